/*
 * Stand-in for Compose UI's haptic feedback under shrunk names (w1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. b_2 is HapticFeedbackType, boxed; c_2 HapticFeedback, whose
 * a performs one (nothing is felt: no feedback is ever set here).
 */
package w1

class b_2(@JvmField val a: Int)

interface c_2 {
    fun a(type: Int)
}
