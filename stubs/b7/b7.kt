/*
 * Stand-in for b7.a_2, the shrunk URL builder of a bundled HTTP library that is not identified here;
 * app.url.WebUrl reads its scheme (b), host (c) and port (d, -1 when none) and its string form.
 */
package b7

class a_2 {
    @JvmField var b: String = "http"
    @JvmField var c: String = ""
    @JvmField var d: Int = -1

    override fun toString(): String = if (d == -1) "$b://$c" else "$b://$c:$d"

    // under the same name Play services' Logger, a logging an error
    fun a(message: String, t: Throwable?) {
        android.util.Log.e("FirebaseAuth", message, t)
    }
}
