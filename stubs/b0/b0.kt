/*
 * Stand-ins under shrunk names in b0: f2_2 is a Compose foundation scroll step (a renderer, see
 * androidx/compose/runtime/runtime.kt; nothing scrolls, so it ends at once); k1_2 is a merged flow
 * collector of the bundled libraries, whose kind 9 is WorkManager's constraints-tracker listener
 * call, handed on to the real OnConstraintsStateChangedListener. w0_2 (Handle), l2_2 (a slider's
 * offset and its bound, float states) and o0_2 (a disposable effect's result, by kind) are Compose
 * foundation names SwitchLambda uses (a renderer: nothing is drawn). j1_2 is the legacy text field
 * state, app.coroutine.j1_2 under its other name, and x0_2 its handle state (app.coroutine.x0_2).
 */
package b0

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class f2_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?, completion: Continuation<Any?>?) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null

    fun invokeSuspend(result: Result<Any?>): Any? = Unit
}

class k1_2(private val kind: Int, private val a: Any?, private val b: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 9) {
            (a as OnConstraintsStateChangedListener).onConstraintsStateChanged((b as a6.p_2).spec, value as ConstraintsState)
        }
    }
}

/** Handle */
enum class w0_2 { Cursor, SelectionStart, SelectionEnd }

/** a clamped float offset (a) and its bound (b) */
class l2_2(@JvmField val a: r0.FloatStateValue, @JvmField val b: r0.FloatStateValue) {
    /** its orientation (a q.d2), Vertical unless set */
    @JvmField val f: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.StateHolder(q.d2.Vertical)
}

/** a DisposableEffect's result, by kind, over what it disposes (a) */
class o0_2(@JvmField val a: Any?, private val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

/** the legacy text field state (ViewModelCallback, SwitchAction): the one in app.coroutine */
typealias j1_2 = app.coroutine.j1_2
typealias x0_2 = app.coroutine.x0_2

/** a text field's tap callback as tapPressTextFieldModifier (UiLambda case 0) captures it */
open class b2_2

/**
 * the tap-and-press handler of a text field (scope, pressed-interaction holder, interaction source,
 * latest tap callback): no pointer events arrive, so it ends at once
 */
class g2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) :
    androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {}
}

/** the dispose side of merged effects (b0.h2_2(kind, a, b)): kind 8 stops a view's insets listening, kind 9 a state's key; nothing was started here, so nothing is undone */
class h2_2(private val kind: Int, private val a: Any?, private val b: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

/** a text's inline content measured: a its placeables */
class m1_2(@JvmField val a: Any?)

/** the inline content's placements: l(items, measured) pairs each placeable with its offset; nothing is measured, so none */
object g1_2 {
    @JvmStatic fun l(items: List<*>, measured: Any?): List<Any?>? = null
}

/** a link's interaction state: b its flags (g(): focused 1, hovered 2, pressed 4) */
class l1_2(@JvmField val b: Flags) {
    class Flags { @JvmField var value: Int = 0; fun g(): Int = value }
}

/** the text annotator's scope: a the builder (b(block) adds a style updater), b the text built */
class q1_2(@JvmField val a: Builder) {
    @JvmField var b: Any? = null
    class Builder { fun b(block: (Any?) -> Any?): Any? = block }
}
/** a merged no-argument Compose lambda by kind; kind 19 is AnimatedToggleContent's change callback, which changes nothing drawn */
class l_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Any? {
    override fun invoke(): Any? = Unit
}
