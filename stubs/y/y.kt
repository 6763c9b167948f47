/*
 * Stand-in for Compose foundation's bring-into-view responder under shrunk names (y.*), a renderer:
 * see androidx/compose/runtime/runtime.kt. Nothing is laid out: a rectangle's bounds are unknown
 * (null), so a request ends at once.
 */
package y

/** the responder: E is its content-in-view node */
class h_2 {
    @JvmField val E = ContentInViewNode()
}

/** ContentInViewNode: I is its request queue, L whether an animation runs, Q0 starts one */
class ContentInViewNode {
    @JvmField val I = BringIntoViewQueue()
    @JvmField var L = false
    fun Q0(velocity: Long) {}
}

/** BringIntoViewRequestPriorityQueue: a_3 holds the requests */
class BringIntoViewQueue {
    @JvmField val a_3 = s0.b_2()
}

/** the local rectangle of a request: nothing is laid out, so there is none */
class f_2(private val responder: h_2, private val coordinates: h2.h1_2, private val bounds: b2.d_2) : Function0<Any?> {
    override fun invoke(): Any? = null
}
