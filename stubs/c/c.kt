/*
 * Stand-in for activity-compose under shrunk names (c.*), a renderer: see
 * androidx/activity/compose/compose.kt. f_2.a is the layout the activity's Compose root gets;
 * g_2 a back handler's holder.
 */
package c

import android.view.ViewGroup

object f_2 {
    @JvmField val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** a back handler's holder (SwitchedLambda opcode 4): c its current action */
class g_2(@JvmField var c: () -> Any?) {
    /** its callback (a: the inputs registered on it) and the handler it was given (b) */
    @JvmField val a = Callback()
    @JvmField var b: Any? = null
    class Callback { @JvmField val a: MutableList<Any?> = ArrayList() }
}

// Composition locals of activity-compose (a renderer) whose holders audio.ProviderFactory kinds 8
// and 9 initialise; nothing reads them here.
object h_2 {
    @JvmField val a: r0.s_2? = null
}

object i_2 {
    @JvmField val a: r0.s_2? = null
}
