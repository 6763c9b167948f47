/*
 * Stand-in for Material 3 under its o0.* shrunk names, a renderer: the same components as
 * app/motion/motion.kt (see there).
 */
package o0


object a6_2 {
    @JvmStatic fun b(text: Any?, modifier: Any?, color: Any?, fontSize: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Any?,
                     textDecoration: Any?, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, style: Any?,
                     composer: Any?, changed: Int, changed1: Int, default: Int) =
        app.motion.a6_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow,
            softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}
object a4_2 {
    @JvmStatic fun a(modifier: Any?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Any?, gap: Any?, composer: Any?, changed: Int, default: Int) {}
}
object i1_2 {
    @JvmStatic fun b(image: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, default: Int) {}
}
/** ButtonKt: b is Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); its content runs */
object c4 {
    @JvmStatic fun b(onClick: Any?, modifier: Any?, enabled: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     contentPadding: Any?, content: Any?, composer: Any?, changed: Int, default: Int) =
        app.motion.c4.g(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)
}
/** divider colours: a(color, color) */
object p_2 { @JvmStatic fun a(color: Any?, other: Any?, composer: Any?): Any = listOf(color, other) }
/** Material 3's payload type named by lowered lambdas: b its anchored state (f its offset), c() whether it is settled */
open class p0_2 {
    lateinit var b: Anchored
    open fun c(): Boolean = false

    class Anchored(@JvmField val f: r0.FloatStateValue) {
        /** its current value (a q0_2) */
        @JvmField val d: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.StateHolder(q0_2.Closed)
        /** its current offset (SwitchedLambda opcode 18) */
        fun i(): Float = f.g()
    }
}

/** DialogWrapper: a platform dialog */
open class t1_2(context: android.content.Context) : android.app.Dialog(context)

/** a tooltip/menu entry whose a is its key */
class s0_2(@JvmField val a: Any?)

/** a Material 3 size in dp (b) */
object m0_2 { @JvmField val b: Float = 0f }

/** a pull-to-refresh indicator's layer: c its transform origin, d its progress and e its distance (nothing is pulled) */
object k2 {
    @JvmField val c: Long = 0L
    @JvmStatic fun d(layer: o1.l0_2, value: Float): Float = 0f
    @JvmStatic fun e(layer: o1.l0_2, value: Float): Float = 0f
}

/**
 * A merged one-argument lambda of the bundled libraries, by kind: 7 drops a bring-into-view request
 * from its queue when its continuation is cancelled; 20 is WorkManager's network-constraint state
 * callback (cancels the timeout job, sends the state into the flow's channel); 9 is a drag callback,
 * and nothing is dragged.
 */
class w1_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> (a as y.BringIntoViewQueue).a_3.remove(b)
            20 -> {
                (a as kotlinx.coroutines.Job).cancel(null)
                (b as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(p1)
            }
        }
        return Unit
    }
}

/** A merged no-argument lambda of the bundled libraries: kind 6 runs the unregister action it holds (awaitClose's block). */
class y1_2(private val kind: Int, private val a: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (a as Function0<Any?>).invoke()
}

/** the ripple alpha provider a ripple's state layer calls before it changes (nothing is drawn) */
fun interface j0_2 { fun invoke(): Any? }

/** SheetValue (SwitchedLambda opcode 17) */
enum class v4_2 { Hidden, Expanded, PartiallyExpanded }

/** SheetState: d its anchored state, whose b says whether a target value is accepted */
class u4_2(@JvmField val d: Anchors) {
    class Anchors(@JvmField val b: (Any?) -> Any?) {
        /** its current value (a v4_2) */
        @JvmField val c: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.StateHolder(v4_2.Hidden)
    }
}

/** the sheet's partial-expand step SwitchedLambda opcode 17 launches: nothing is animated */
class d2(private val sheetState: u4_2, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** a fade-in-fade-out key (SwitchedLambda opcode 19) */
class a5_2

/** the fade-in-fade-out state: a its current key, b its items, c the scope to invalidate */
class t0_2(@JvmField var a: Any?, @JvmField val b: MutableList<Any?>, @JvmField val c: Scope?) {
    /** an item: a its key */
    class Item(@JvmField val a: Any?)
    fun interface Scope {
        fun c()
    }
}

/** TooltipState (SwitchedLambda opcode 20) */
class l6 {
    /** dismiss (MultiStepContinuation kind 3): nothing is shown */
    fun a() {}
}

/** DrawerValue */
enum class q0_2 { Closed, Open }
/** DrawerState.close() on the drawer state p0_2: the drawer slides shut; nothing is drawn, so it returns at once. */
suspend fun p0_2.close() {}

// a Material 3 default size whose holder audio.ProviderFactory's last kind initialises (a renderer)
object j_2 {
    @JvmField val a: Float = 0f
}

/** DrawerState.open() on the drawer state p0_2: the drawer slides open; nothing is drawn, so it returns at once. */
suspend fun p0_2.open() {}
