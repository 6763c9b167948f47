/*
 * Stand-in for Compose foundation nodes under shrunk names in app.coroutine (l1_2, l0_2), a
 * renderer: see androidx/compose/runtime/runtime.kt. Nothing is drawn, so the interactions they
 * collect change nothing on screen.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** An indication node: a is the interaction source it collects, b the interaction flags it keeps. */
class l1_2(@JvmField val a: s.k_2) {
    @JvmField val b = r0.b1_2(0)
}

/** The collector an o.e0_2 node runs over its interactions, keeping its state in three holders. */
class l0_2(
    private val first: Ref.ObjectRef<Any?>,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val node: o.e0_2,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

// a composition local whose holder audio.ProviderFactory kind 2 initialises (a renderer)
object x_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}

// kotlinx.coroutines and kotlin.coroutines calls under the names app.support.ParcelHelpers uses
// (served, handed on): context plus, an unintercepted coroutine of a lowered suspend block,
// Dispatchers.IO, CoroutineScope and SupervisorJob.
object CoroutineHelpers {
    @JvmStatic fun plus(a: kotlin.coroutines.CoroutineContext, b: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext = a + b

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun createUnintercepted(
        receiver: Any?,
        completion: kotlin.coroutines.Continuation<Unit>,
        block: (Any?, Any?) -> Any?,
    ): kotlin.coroutines.Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion)
}

object DispatcherSet {
    @JvmField val instance: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}

object ScopeFactory {
    @JvmStatic fun scopeOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
    @JvmStatic fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
}

// Compose foundation's legacy text field pieces and the recomposer's apply observer as ScopedLambda
// names them in this package (a renderer: see androidx/compose/runtime/runtime.kt): the field state and its
// core (text, style, fonts), the laid-out text under app.selection's LayoutHolder (nothing is laid
// out, so every cursor is the empty rectangle and nothing measures), the session collector and end,
// the snapshot read of one value, and the gesture state and config (types only).
class TextCore(@JvmField val text: Any?, @JvmField val style: Any?, @JvmField val fonts: Any?)

class FieldState(@JvmField val delegate: TextCore)

class TextContent(@JvmField val content: CharSequence)
class LayoutInput(@JvmField val text: TextContent)
class LaidOutText(@JvmField val input: LayoutInput) {
    fun cursorRect(offset: Int): app.geometry.Rect = app.geometry.Bounds.EMPTY
}

typealias LayoutHolder = app.selection.LayoutHolder
val app.selection.LayoutHolder.layout: LaidOutText get() = layoutResult() as LaidOutText

object TextSizes {
    /** the measured size, packed (width high, height low): nothing is measured */
    @JvmStatic fun measure(text: Any?, style: Any?, fonts: Any?): Long = 0L
}

object FieldSessions {
    @JvmStatic fun finish(state: FieldState) {}
}

class StateReader(@JvmField val value: app.runtime.MutableValue, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value.value
}

class SessionCollector(
    @JvmField val state: FieldState,
    @JvmField val service: app.input.InputService,
    @JvmField val selection: app.selection.SelectionManager,
    @JvmField val options: app.input.InputOptions,
    private val kind: Int,
) : app.streams.Collector {
    override fun emit(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}

class GestureState
class GestureConfig

class ApplyObserver(@JvmField val recomposer: app.runtime.Recomposer, private val kind: Int)
