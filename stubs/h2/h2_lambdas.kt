/*
 * Stand-in for Compose UI's draw scope under the shrunk names the merged lambdas of
 * app/coroutine call (h2.h0_2, LayoutNodeDrawScope), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is drawn: the canvas records nothing and the
 * transform moves nothing. Added beside h2.kt (owned by the Compose stand-in) for those files.
 */
package h2

/** LayoutNodeDrawScope: a is its CanvasDrawScope, a() draws the node's content (nothing to draw) */
class h0_2(@JvmField val a: CanvasDrawScope = CanvasDrawScope()) {
    fun a() {}
    /** its layout direction (SwitchedLambda opcode 15) */
    @JvmField val layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr
}

/** CanvasDrawScope: b its draw context, e(path, brush) drawPath */
class CanvasDrawScope {
    @JvmField val b = DrawContext()
    fun e(path: Any?, brush: Any?) {}
    /** its packed size (SwitchedLambda opcode 15): none, nothing is drawn */
    fun d(): Long = 0L
}

/** DrawContext: u() its size, o() its canvas, b its transform */
class DrawContext {
    @JvmField val b: Any = ka.c_2()
    fun u(): Long = 0L
    fun o(): o1.c_2 = o1.c_2(android.graphics.Canvas())
}
