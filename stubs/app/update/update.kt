/*
 * Stand-in for Compose foundation text selection under the app.update names the decompiled build
 * gave it (its selection helpers sit in ApkDownloader.kt), a renderer: see
 * androidx/compose/foundation/text/text.kt. There is no text layout here, so a selection lookup
 * resolves nothing. t_2's b and c are the smart-selection inputs and f what h.d_2.d made of them
 * (UpdateCheckCoroutine kind 3 fills it).
 */
package app.update

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** a text selection provider */
open class p_2
/** the provider that resolves selections on context a */
class t_2(@JvmField val a: CoroutineContext) : p_2() {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var f: Any? = null
}
/** the lookup of the selection at range in text: nothing is laid out, so none */
class s_2(@JvmField val range: Long, @JvmField val text: String, @JvmField val completion: Any?, @JvmField val resolver: t_2) : () -> s2.l0_2? {
    override fun invoke(): s2.l0_2? = null
}
/** the coroutine body that runs the lookup on the resolver's context */
class r_2(@JvmField val resolver: t_2, @JvmField val lookup: () -> s2.l0_2?, completion: Any?) : suspend (CoroutineScope) -> s2.l0_2? {
    override suspend fun invoke(scope: CoroutineScope): s2.l0_2? = lookup()
}
/** TextFieldValue: a is its text, b (selection) its packed selection */
class FieldValue(@JvmField val a: FieldText, @JvmField val selection: Long) {
    val b: Long get() = selection
}
/** AnnotatedString: b is its plain text */
class FieldText(@JvmField val b: String)
/** TextFieldSelectionManager: n is the current value, b the offset mapping, c onValueChange, w the last selection */
class d1_2(@JvmField val b: x2.q_2, @JvmField val c: (Any?) -> Any?, private val value: FieldValue) {
    @JvmField var w: s2.l0_2? = null
    fun n(): FieldValue = value

    // the drag state SelectionDragObserver shares
    /** the handle being dragged (b0.w0_2) and the drag's current point (n1.b_2), as states */
    @JvmField val r: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField val s: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    /** the last raw drag offset, -1 when a drag starts */
    @JvmField var t_3: Int = -1
    /** the drag's start point and its summed delta, packed offsets */
    @JvmField var o: Long = 0L
    @JvmField var q: Long = 0L
    /** the selection the drag made, not yet committed */
    @JvmField var p: s2.l0_2? = null
    /** the text field's state and the haptic feedback: none before the field is laid out */
    @JvmField var d: app.coroutine.j1_2? = null
    @JvmField var k: w1.c_2? = null
    /** whether the field is enabled */
    @JvmField var enabled: Boolean = true
    fun k(): Boolean = enabled
    /** the current drag point */
    fun i(): n1.b_2? = s.value as n1.b_2?
    /** sets the field's handle state */
    fun q(state: app.coroutine.x0_2) { d?.k?.value = state }
    /** focuses the field, hides (h) or updates (t) the floating toolbar: nothing is shown */
    fun o() {}
    fun h(show: Boolean) {}
    fun t(show: Boolean) {}

    companion object {
        /** a copy of the value with text and a new selection */
        @JvmStatic fun e(text: FieldText, selection: Long): FieldValue = FieldValue(text, selection)
        /** updateSelection: nothing is laid out, so the value's selection stays as it is */
        @JvmStatic fun c(manager: d1_2, value: Any?, position: Long, isStartOfSelection: Boolean, isStartHandle: Boolean,
                         adjustment: b0_2, isTouchBasedSelection: Boolean, haptic: w1.b_2): Long = (value as FieldValue).selection
        /** what ends a drag that did not move the selection: nothing is laid out, so nothing changes */
        @JvmStatic fun b(manager: d1_2, selection: s2.l0_2?) {}
    }
}

/** SelectionAdjustment, and two of its values (d, e) */
open class b0_2
object a0_2 {
    @JvmField val d = b0_2()
    @JvmField val e = b0_2()
}

/** TextFieldPreparedSelection over a value (BoundCallback kind 1): f its selection (packed), g its text */
class u0_2(value: x2.x_2, offsetMapping: Any?, layout: Any?, state: Any?) {
    @JvmField var f: Long = value.b
    @JvmField var g: Any? = value.a
}
