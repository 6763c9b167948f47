/*
 * Stand-in for Compose UI under shrunk names (i2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt: the type a node's suspending step receives, and the UriHandler,
 * clipboard and span-style encoder SwitchedLambda opcodes 2 and 24 use.
 */
package i2

open class q0_2

/** the composition locals of Compose UI: b is the one kind 9 reads */
object j0_2 {
    @JvmField val b: Any = Any()
}

/** UriHandler: a the context links are opened from (SwitchedLambda opcode 2) */
class r0_2(@JvmField val a: android.content.Context)

/** Clipboard (SwitchedLambda opcode 24); i_2 is the Android one */
interface f1_2

/** the Android clipboard: a() its ClipboardManager */
class i_2(private val context: android.content.Context) : f1_2 {
    fun a(): android.content.ClipboardManager =
        context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
}

/** the span-style encoder: a its parcel; c writes a byte, d a float, e a text unit, f a colour */
class s1_2 {
    lateinit var a: android.os.Parcel
    fun c(value: Byte) { a.writeByte(value) }
    fun d(value: Float) { a.writeFloat(value) }
    fun e(unit: Long) { a.writeLong(unit) }
    fun f(color: Long) { a.writeLong(color) }
}

// AndroidComposeView under its shrunk name u_2 (a renderer), as DispatchRunnable kind 4 replays its
// last motion event: L0 the event, M0 its time, I sends it on (nothing receives it here).
open class u_2(context: android.content.Context) : android.view.View(context) {
    @JvmField var L0: android.view.MotionEvent? = null
    @JvmField var M0: Long = 0

    open fun I(event: android.view.MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {}
}

/** SoftwareKeyboardController: b shows the keyboard; no keyboard is shown here */
open class o1_2 {
    fun b() {}
}
