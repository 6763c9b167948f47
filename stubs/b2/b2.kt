/*
 * Stand-in for Compose UI names under the shrunk package b2, a renderer: see
 * androidx/compose/ui/ui.kt and androidx/compose/runtime/runtime.kt. z_2 is a node holding the
 * animatable FadeCoroutine's last kind reads, and a ripple's state layer (a bounded, b its alpha
 * provider, c the alpha animatable, d the interactions in progress, e the one last shown); j0_2
 * the block animating an Offset animatable to a target (nothing animates: it is set); n0_2 is the view holder for an embedded Android view,
 * whose G is the suspend block run with the holder (invoked with the holder and a continuation).
 * Nothing is drawn.
 */
package b2

class z_2(@JvmField var c: Any?) {
    @JvmField var a: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    constructor() : this(null)
}

class j0_2(private val animation: m.c_2, private val target: Long, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        animation.e(n1.b_2(target))
        return Unit
    }
}

open class n0_2 {
    @JvmField var G: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
    /** sets the pointer-input handler, G */
    fun N0(handler: Function2<Any?, Any?, Any?>) { G = handler }
}

/** a scroll offset holder: c is the value handed on */
class w_2(@JvmField val c: Any?) {
    /** consume(): nothing handles it further */
    fun a() {}
}

/** the bounds provider bring-into-view is given */
open class d_2

/** SuspendingPointerInputFilterKt: a(modifier, key, handler) is pointerInput(key, handler); no pointer events arrive, so it hands the modifier back */
object h0_2 {
    @JvmStatic fun a(modifier: Any?, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): h1.o_2 =
        (modifier as? h1.o_2) ?: h1.l_2.a
}

/** a draw block (block, kind): invoke runs it on the draw scope */
class m0_2(private val block: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = block(scope)
}
/** PointerInputScope */
interface b0_2
/** AwaitPointerEventScope: f() its view configuration, k(time, block) withTimeout */
interface l0_2 {
    fun f(): ViewConfiguration
    suspend fun k(timeMillis: Long, block: Any?): Any?
}
/** ViewConfiguration (its shrunk name is not known here): c() the long-press timeout, ms */
interface ViewConfiguration { fun c(): Long }
/** PointerInputChange (its shrunk name is not known here): i its pointer type, a() consumes it */
class PointerInputChange(@JvmField val i: Int) { fun a() {} }
/** PointerEventPass */
enum class o_2 { Initial, Main, Final }
/** PointerEventTimeoutCancellationException */
class p_2 : java.util.concurrent.CancellationException("Timed out waiting for pointer event")
/** PointerId's equals (v_2.e) and a PointerInputChange (y_2: a its id, h whether it is pressed). */
object v_2 {
    @JvmStatic fun e(first: Long, second: Long): Boolean = first == second
}

class y_2(@JvmField val a: Long, @JvmField val h: Boolean)
