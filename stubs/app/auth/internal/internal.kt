/*
 * Stand-in for the merged holder of bundled library values (not in the first commit) under the
 * name TaskRunnable builds and reads: EmojiCompat's typeface and metadata pair, and the holder
 * whose fourth slot is a message producer; and Compose's VectorizedFloatAnimationSpec over a
 * per-dimension spec provider, as Dispatcher's kind 16 builds it (Compose has one plain stand-in
 * here and nothing is animated: it settles at once, at the target with the initial velocity).
 */
package app.auth.internal

class ValueHolder(@JvmField val primary: Any?, @JvmField val secondary: Any?) {
    @JvmField var quaternary: Any? = null

    constructor(specs: animation.SpecProvider) : this(specs, null)

    fun sampleAt(playTimeNanos: Long, initialValue: animation.ValueVector, targetValue: animation.ValueVector, initialVelocity: animation.ValueVector): animation.ValueVector =
        targetValue

    fun computeDuration(initialValue: animation.ValueVector, targetValue: animation.ValueVector, initialVelocity: animation.ValueVector): Long = 0L

    fun updateEndVelocity(initialValue: animation.ValueVector, targetValue: animation.ValueVector, initialVelocity: animation.ValueVector): animation.ValueVector =
        initialVelocity

    fun updateValueVector(playTimeNanos: Long, initialValue: animation.ValueVector, targetValue: animation.ValueVector, initialVelocity: animation.ValueVector): animation.ValueVector =
        initialVelocity
}
