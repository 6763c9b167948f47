/*
 * Stand-in for Material 3 layout helpers under shrunk names (p0.*), a renderer: see
 * app/motion/motion.kt. b_2 holds two dp paddings, a_2 a placement block (not run: nothing is
 * placed).
 */
package p0

/** paddings, dp */
object b_2 {
    @JvmField val a: Float = 8f
    @JvmField val b: Float = 8f
}

/** places a child at an offset on one axis */
class a_2(val offset: Int, val axis: Int, val placeable: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

/**
 * AnchoredDraggableState(initialValue, positionalThreshold, velocityThreshold, snapAnimationSpec,
 * confirmValueChange): c holds the current value, g the offset (g() reads it), d() the anchors
 * (nothing is laid out, so none). Nothing is dragged or animated: a(target, ...) moves the value to
 * the target at once without running the block. b is confirmValueChange.
 */
class q_2(initialValue: Any?, positionalThreshold: Any?, velocityThreshold: Any?, snapAnimationSpec: Any?,
          @JvmField val b: (Any?) -> Boolean) {
    @JvmField val c = androidx.compose.runtime.StateHolder(initialValue)
    @JvmField val g = r0.FloatStateValue(0f)
    /** the offset as ActionLambda kind 0 reads it (the same state as g) */
    val f: r0.FloatStateValue get() = g
    private val anchors = Anchors(emptyMap())

    fun d(): Anchors = anchors

    // as MultiStepContinuation kinds 4 and 5 (anchoredDrag's blocks) reach it
    /** the drag target (h; k sets it), the settled value (d), j sets the current value, e() the anchors */
    @JvmField val h = androidx.compose.runtime.StateHolder(null)
    @JvmField val d = androidx.compose.runtime.StateHolder(initialValue)
    fun k(target: Any?) { h.value = target }
    fun j(value: Any?) { c.value = value }
    fun e(): Anchors = anchors
    /** the drag scope: a (dragTo) moves the offset */
    @JvmField val o: q.p_2 = object : q.p_2() {
        override fun a(offset: Float, velocity: Float) = g.h(offset)
    }

    /** anchoredDrag(targetValue, dragPriority, block) */
    fun a(targetValue: Any?, dragPriority: Any?, block: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        c.value = targetValue
        return Unit
    }

    /** DraggableAnchors: a maps each value to its offset */
    class Anchors(@JvmField val a: Map<Any?, Float>) {
        /** positionOf(value) */
        fun c(value: Any?): Float = a[value] ?: Float.NaN
    }
}

/** the tooltip's show step SwitchedLambda opcode 20 launches: nothing is shown */
class u_2(private val tooltipState: o0.l6, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** ElevationKt: a (animateElevation) moves the animatable to the target at once, nothing animates */
object e0_2 {
    @JvmStatic suspend fun a(animatable: m.c_2, target: Float, from: s.j_2?, to: s.j_2?) {
        animatable.e(e3.f_2(target))
    }
}
/** FloatProducer */
fun interface f0_2 {
    fun invoke(): Float
}
/** ProvideContentColorTextStyle(contentColor, textStyle, content): the content runs */
object j_2 {
    @JvmStatic fun b(contentColor: Long, textStyle: s2.m0_2?, content: Any?, composer: Any?, changed: Int) =
        androidx.compose.runtime.invokeContent(content, null, composer, 0)
    /** restartable(inputs, block): block runs on the inputs; nothing changes them, so it runs once */
    @JvmStatic suspend fun e(inputs: () -> Any?, block: suspend (Any?) -> Any?) { block(inputs()) }
}
/** ProvideTextStyle-like provider the sheet's text goes through: the content runs */
object x0_2 {
    @JvmStatic fun b(contentColor: Long, textStyle: s2.m0_2?, content: Any?, composer: Any?, changed: Int) =
        androidx.compose.runtime.invokeContent(content, null, composer, 0)
}

/** a holder of the insets a sheet pads by (a: the insets) */
class k0_2(@JvmField val a: androidx.compose.runtime.MutableState<Any?>)

/** a fling's owner: a its scroll state (o the settle step, h(delta) consumes a delta; nothing scrolls) */
class p_2(@JvmField val a: ScrollState) {
    class ScrollState {
        @JvmField var o: Any? = null
        fun h(delta: Float): Any? = delta
    }
}

/** a settle step: a(step, value) hands the value on; nothing moves */
class n_2 {
    companion object {
        @JvmStatic fun a(step: n_2, value: Any?): Any? = value
    }
}

/** k_2 kind 4: anchoredDrag's restartable inputs, the anchors and the drag target (or the current value) */
class k_2(private val state: q_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Pair(state.d(), state.h.value ?: state.c.value)
}
