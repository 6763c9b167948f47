/*
 * Stand-in for FirebaseApp under its shrunk name (j8.g_2): Firebase is not served here, and no
 * Firebase app is ever initialised, so d (getApps) lists none. p_2 is Firebase's Timestamp (the
 * plain stand-in), as TaskCallable kind 0 reads validUntil.
 */
package j8

class g_2 {
    // b the app's name; a checks that it was not deleted (it never is)
    @JvmField val b: String = "[DEFAULT]"

    fun a() {}

    companion object {
        @JvmStatic fun d(): List<g_2> = emptyList()
    }
}

typealias p_2 = com.google.firebase.Timestamp

/**
 * Under the same name Compose's DrawScope.withTransform ending (a renderer: nothing is drawn):
 * u(drawContext, size) restores the canvas and the size taken before the transform.
 */
object l_2 {
    @JvmStatic fun u(drawContext: Any?, previousSize: Long) {}

    // outlined string concatenations
    @JvmStatic fun j(value: Int, start: String, end: String): String = start + value + end

    @JvmStatic fun m(first: String, second: String, third: String): String = first + second + third
}
