/*
 * Stand-in for ka.c_2, the shrunk Firebase common library-version registrar (not served here): it
 * holds the set of registered library versions, b, that app.dispatch2.LibraryVersionSet reads. Under
 * the same name Compose's draw transform (t scales, u translates; a renderer: nothing is drawn).
 */
package ka

class c_2 {
    @JvmField val b: Any? = java.util.HashSet<Any?>()

    /** scale(x, y, pivot): the draw transform of Compose's CanvasDrawScope under this name (a renderer: nothing is drawn) */
    fun t(scaleX: Float, scaleY: Float, pivot: Long) {}
    /** translate(x, y), the same transform */
    fun u(left: Float, top: Float) {}
    /** rotate(degrees, pivot), the same transform */
    fun s(degrees: Float, pivot: Long) {}

    // the shared registrar app.core2.ProviderFactory creates once (c), with the
    // kind it is built with
    constructor()

    constructor(kind: Int)

    companion object {
        @JvmField var c: c_2? = null
    }
}

// Firebase's LibraryVersion (a_2) and DefaultUserAgentPublisher (b_2: the
// registered versions and the registrar) as app.core2.ProviderFactory builds them. Plain.
class a_2

class b_2(@JvmField val versions: Set<*>, @JvmField val registrar: c_2)
