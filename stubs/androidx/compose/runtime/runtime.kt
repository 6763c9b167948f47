/*
 * Stand-in for Compose runtime (androidx.compose.runtime), a renderer: no Compose artifact and no
 * Compose compiler plugin are in this build, because the decompiled lowered code hands composers,
 * states and lambdas to readable code under shrunk names (r0.e0_2, r0.Composer,
 * app.compose.runtime.Composer ...) that no real runtime answers to. So one plain runtime serves
 * every name: @Composable is a plain annotation and composable functions are ordinary functions.
 *
 * Composition runs once, top down, on the thread that calls Composition.setContent. The one
 * composer class (ComposerImpl, which is every composer name through inheritance) answers
 * "execute" to every shouldExecute, reports every argument as changed and hands out the empty
 * marker as each remembered value, so lowered code computes and stores its values afresh; readable
 * `remember` computes its value. States hold values; nothing recomposes when they change.
 * Effects run after the content has been composed: SideEffect and DisposableEffect blocks run
 * then, and LaunchedEffect blocks are launched on the composition's CoroutineScope
 * (SupervisorJob + Dispatchers.Main, i.e. the main looper: under Robolectric they run when the
 * main looper is idled). Composition.dispose cancels that scope and runs the onDispose blocks.
 * Nothing is drawn; Text calls are recorded (Composition.shownTexts) so a host can tell what shows.
 */
@file:JvmName("ComposablesKt")
package androidx.compose.runtime

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ReadOnlyComposable

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class Stable

@Target(AnnotationTarget.CLASS)
annotation class Immutable

// ---------------------------------------------------------------- composer

/** A composition's composer: every composer name (see r0, app.compose.runtime) is this class. */
open class Composer {
    @JvmField var composition: Composition? = null
    /** Inserting: always true, every node is new. Lowered code reads it as S, readable as inserting. */
    @JvmField var S: Boolean = true
    @JvmField var inserting: Boolean = true
    @JvmField var T: Long = 0L
    @JvmField var compoundKeyHash: Long = 0L
    /** The applier (lowered name a); there are no nodes to apply to. */
    @JvmField var a: h2.f2_2 = h2.f2_2()
    internal val locals = HashMap<CompositionLocal<*>, Any?>()

    // readable names
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    fun skipToGroupEnd() {}
    fun skipCurrentGroup() {}
    fun rememberedValue(): Any? = app.compose.runtime.ComposerEmpties.EMPTY
    fun updateRememberedValue(value: Any?) {}
    fun changed(value: Any?): Boolean = true
    fun changed(value: Boolean): Boolean = true
    fun changed(value: Int): Boolean = true
    fun changed(value: Long): Boolean = true
    fun changed(value: Float): Boolean = true
    fun changedInstance(value: Any?): Boolean = true
    fun changedInt(value: Int): Boolean = true
    fun changedFloat(value: Float): Boolean = true
    fun startRestartGroup(key: Int): Composer = this
    fun endRestartGroup(): r0.n1_2? = null
    fun startReplaceableGroup(key: Int) {}
    fun startReplaceGroup(key: Int) {}
    fun endReplaceableGroup() {}
    fun endReplaceGroup() {}
    fun startMovableGroup(key: Int, dataKey: Any?) {}
    fun endMovableGroup() {}
    fun endGroup() {}
    fun endGroup(isNode: Boolean) {}
    fun end(isNode: Boolean) {}
    fun startDefaults() {}
    fun endDefaults() {}
    fun isDefaultsInvalid(): Boolean = false
    fun getDefaultsInvalid(): Boolean = false
    fun getSkipping(): Boolean = false
    fun startNode() {}
    fun startReusableNode() {}
    fun createNode(factory: Any?) {}
    fun useNode() {}
    fun endNode() {}
    fun currentCompositionLocalScope(): app.compose.runtime.CompositionLocalMap = app.compose.runtime.CompositionLocalMap(this)
    fun getCurrentCompositionLocalMap(): app.compose.runtime.CompositionLocalMap = app.compose.runtime.CompositionLocalMap(this)
    fun <T> consume(key: CompositionLocal<T>): T = key.valueIn(this)
    fun recordSideEffect(effect: () -> Unit) { composition?.sideEffects?.add(effect) }

    // shrunk names (the lowered code's ComposerImpl): O shouldExecute, R skipToGroupEnd,
    // L rememberedValue, h0 updateRememberedValue, f/h/g/d/e/i changed, Y startRestartGroup,
    // r endRestartGroup, X startReplaceGroup, p end(isNode), a0 startReusableNode, k createNode,
    // k0 useNode, l currentCompositionLocalMap, j consume.
    fun O(parametersChanged: Int, flags: Boolean): Boolean = true
    fun R() {}
    fun L(): Any? = app.compose.runtime.ComposerEmpties.EMPTY
    fun h0(value: Any?) {}
    fun f(value: Any?): Boolean = true
    fun h(value: Any?): Boolean = true
    fun g(value: Boolean): Boolean = true
    fun d(value: Int): Boolean = true
    fun e(value: Long): Boolean = true
    fun c(value: Float): Boolean = true
    fun Y(key: Int): Composer = this
    fun r(): r0.n1_2? = null
    fun X(key: Int) {}
    fun p(isNode: Boolean) {}
    fun q(isNode: Boolean) {}
    fun a0() {}
    fun k(factory: Any?) {}
    fun k0() {}
    fun l(): app.compose.runtime.CompositionLocalMap = app.compose.runtime.CompositionLocalMap(this)
    fun <T> j(key: CompositionLocal<T>): T = key.valueIn(this)
    fun Z() {}
    fun W(key: Int) {}
    fun t() {}
    fun s(isNode: Boolean) {}

    companion object {
        private val current = ThreadLocal<ComposerImpl?>()
        /** The composer of the composition running on this thread. */
        @JvmStatic fun current(): ComposerImpl = current.get() ?: error("Not inside a composition")
        internal fun swap(c: ComposerImpl?): ComposerImpl? { val old = current.get(); current.set(c); return old }
        @JvmField val Empty: Any = app.compose.runtime.ComposerEmpties.EMPTY
    }
}

/** The one composer instance type: it is androidx Composer, app.compose.runtime.Composer, r0.Composer and r0.e0_2. */
class ComposerImpl internal constructor(composition: Composition) : r0.e0_2() {
    init { this.composition = composition }
}

val currentComposer: Composer get() = Composer.current()

/** The composition's locals as lowered code hands them to nodes. */
open class CompositionLocalMap(val composer: Composer)

/**
 * Runs a lowered content lambda: (scope, composer, changed) when it takes a scope, else
 * (composer, changed), else (). Lowered components use it for their slots.
 */
fun invokeContent(content: Any?, scope: Any?, composer: Any?, changed: Int = 0) {
    when {
        content == null -> {}
        content is b1.h_2 -> content.invokeWith(scope, composer, changed)
        content is Function3<*, *, *, *> -> @Suppress("UNCHECKED_CAST") (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
        content is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST") (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        content is Function0<*> -> content.invoke()
    }
}

// ---------------------------------------------------------------- the composition (root)

/**
 * One composition: composes its content once, then applies the effects the content asked for.
 * Hosts (ComposeView, ComponentActivity.setContent) own one each.
 */
class Composition(val context: Context?, parentContext: CoroutineContext = EmptyCoroutineContext) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + parentContext)
    val composer = ComposerImpl(this)
    internal val sideEffects = ArrayList<() -> Unit>()
    internal val launched = ArrayList<suspend CoroutineScope.() -> Unit>()
    private val disposables = ArrayList<DisposableEffectResult>()
    /** Text the content has shown, in composition order. */
    val shownTexts = ArrayList<String>()
    var composed = false
        private set

    fun <T> provide(local: CompositionLocal<T>, value: T) { composer.locals[local] = value }

    fun setContent(content: @Composable () -> Unit) = compose { content() }

    /** Lowered content: a (composer, changed) lambda such as b1.h_2. */
    fun setContent(content: Function2<Any?, Any?, Any?>) = compose { content.invoke(composer, 1) }

    private fun compose(body: () -> Unit) {
        shownTexts.clear()
        val old = Composer.swap(composer)
        try { body() } finally { Composer.swap(old) }
        composed = true
        val effects = ArrayList(sideEffects); sideEffects.clear()
        effects.forEach { it() }
        val blocks = ArrayList(launched); launched.clear()
        blocks.forEach { scope.launch(block = it) }
    }

    internal fun addDisposable(result: DisposableEffectResult) { disposables.add(result) }

    fun dispose() {
        scope.cancel()
        disposables.reversed().forEach { it.dispose() }
        disposables.clear()
    }
}

// ---------------------------------------------------------------- state

interface SnapshotMutationPolicy<T> { fun equivalent(a: T, b: T): Boolean }
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> { override fun equivalent(a: T, b: T) = a == b }
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> { override fun equivalent(a: T, b: T) = a === b }
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> { override fun equivalent(a: T, b: T) = false }

/** The one state holder; it is every state name (r0.v0_2, r0.MutableState, app.compose.runtime.MutableState ...). */
open class StateHolder(@Volatile private var held: Any?) : r0.v0_2 {
    override fun getValue(): Any? = held
    override fun setValue(value: Any?) { held = value }
    override fun toString() = "State($held)"
}
class IntStateHolder(@Volatile private var held: Int) : MutableIntState {
    override fun getIntValue() = held
    override fun setIntValue(value: Int) { held = value }
}
class LongStateHolder(@Volatile private var held: Long) : MutableLongState {
    override fun getLongValue() = held
    override fun setLongValue(value: Long) { held = value }
}
class FloatStateHolder(@Volatile private var held: Float) : MutableFloatState {
    override fun getFloatValue() = held
    override fun setFloatValue(value: Float) { held = value }
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    StateHolder(value) as MutableState<T>
fun mutableIntStateOf(value: Int): MutableIntState = IntStateHolder(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongStateHolder(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatStateHolder(value)
fun <T> derivedStateOf(calculation: () -> T): State<T> = State { calculation() }
fun <T> mutableStateListOf(vararg elements: T): MutableList<T> = elements.toMutableList()
fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = mutableMapOf(*pairs)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) { longValue = value }
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }

/** Current value of a StateFlow; later values are collected into the state on the composition's scope. */
@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    (this as Flow<T>).collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = mutableStateOf(initial)
    LaunchedEffect(this) { kotlinx.coroutines.withContext(context) { collect { state.value = it } } }
    return state
}

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = mutableStateOf(newValue)

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = mutableStateOf(initialValue)
    LaunchedEffect(*keys) { object : ProduceStateScope<T>, MutableState<T> by state, CoroutineScope by this {}.producer() }
    return state
}
interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

// ---------------------------------------------------------------- remember

@Composable inline fun <T> remember(calculation: () -> T): T = calculation()
@Composable inline fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()
@Composable inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = calculation()
@Composable inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T = calculation()
@Composable inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T = calculation()
@Composable inline fun <T> key(vararg keys: Any?, block: () -> T): T = block()

// ---------------------------------------------------------------- effects

@Composable
fun SideEffect(effect: () -> Unit) { currentComposer.recordSideEffect(effect) }

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() { onDisposeEffect() } }
}
interface DisposableEffectResult { fun dispose() }

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val composition = currentComposer.composition ?: return
    composition.sideEffects.add { composition.addDisposable(DisposableEffectScope().effect()) }
}
@Composable fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1), effect = effect)
@Composable fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1, key2), effect = effect)

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    currentComposer.composition?.launched?.add(block)
}
@Composable fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)
@Composable fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1, key2), block = block)
@Composable fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1, key2, key3), block = block)

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope =
    currentComposer.composition?.scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** A frame every 16 ms: suspends on the caller's dispatcher, so per-frame loops never spin. */
suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    delay(16L)
    return onFrame(System.nanoTime())
}
suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R = withFrameNanos { onFrame(it / 1_000_000L) }

// ---------------------------------------------------------------- composition locals

abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    @Suppress("UNCHECKED_CAST")
    internal fun valueIn(composer: Composer): T =
        if (composer.locals.containsKey(this)) composer.locals[this] as T else defaultFactory()
    val current: T @Composable get() = valueIn(currentComposer)
}
open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}
class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer
    val saved = HashMap(composer.locals)
    values.forEach { composer.locals[it.compositionLocal] = it.value }
    try { content() } finally { composer.locals.clear(); composer.locals.putAll(saved) }
}

/** The locals of the root host: Context, lifecycle owner and friends are read through these. */
object HostLocals {
    val LocalHostContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
}
