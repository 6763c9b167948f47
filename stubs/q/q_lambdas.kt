/*
 * Stand-in for Compose foundation's scroll animation state under its shrunk name (q.q3_2), a
 * renderer: see androidx/compose/foundation/foundation.kt. Nothing animates: the spec ends each
 * animation at once at its target, so a frame hands on the whole amount left. Added beside q.kt
 * (owned by the Compose stand-in) for the merged lambdas of app/coroutine and app/motion.
 */
package q

/** e the amount left to scroll, b the last frame's time, c the velocity, a the animation spec */
class q3_2 {
    @JvmField var e: Float = 0f
    @JvmField var b: Long = Long.MIN_VALUE
    @JvmField var c: m.l_2 = f
    @JvmField val a = Spec()

    /** VectorizedAnimationSpec: b its duration, f its value and d its velocity at a play time */
    class Spec {
        fun b(initial: m.l_2, target: m.l_2, velocity: m.l_2): Long = 0L
        fun f(playTime: Long, initial: m.l_2, target: m.l_2, velocity: m.l_2): Any = target
        fun d(playTime: Long, initial: m.l_2, target: m.l_2, velocity: m.l_2): Any = m.l_2(0f)
    }

    companion object {
        /** the zero vector */
        @JvmField val f = m.l_2(0f)
    }
}
