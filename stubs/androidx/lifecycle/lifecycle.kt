/*
 * Stand-ins for lifecycle's shrunk names (androidx.lifecycle.a1_2, s0_2), served as AARs: each
 * hands on to the real lifecycle library. a1_2 is ViewModelProvider.Factory; s0_2 gathers the
 * view-tree owners and viewModelScope. Also lifecycle-process's ProcessLifecycleOwner (not in the
 * build) under the shrunk names TaskRunnable kind 3 uses: its counters and flags, and its registry,
 * whose d() hands on to the real LifecycleRegistry.handleLifecycleEvent; o_2 is the real
 * Lifecycle.Event.
 */
package androidx.lifecycle

import android.view.View
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias o_2 = Lifecycle.Event

class i0_2 : LifecycleOwner {
    class Registry(@JvmField val registry: LifecycleRegistry) {
        fun d(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }

    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry(LifecycleRegistry(this))
    override val lifecycle: Lifecycle get() = f.registry
}

/** ViewModelProvider.Factory. */
typealias a1_2 = ViewModelProvider.Factory

object s0_2 {
    /** findViewTreeLifecycleOwner */
    @JvmStatic fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    /** setViewTreeLifecycleOwner */
    @JvmStatic fun j(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
    /** findViewTreeViewModelStoreOwner */
    @JvmStatic fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
    /** viewModelScope */
    @JvmStatic fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
    /** repeatOnLifecycle, in its compiled form with the caller's continuation */
    @JvmStatic fun i(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { lifecycle.repeatOnLifecycle(state) { block() } }.startCoroutineUninterceptedOrReturn(continuation)
}

/** ViewModel under its shrunk name (MultiHolder kind 3): the real ViewModel. */
open class y0_2 : ViewModel()

/*
 * LifecycleOwner, Lifecycle.State and the back-callback observer under the shrunk names
 * app.backpress.OnBackPressedDispatcher uses, handed on to the real lifecycle library: u_2.n()
 * gives the owner's lifecycle in the form that file reads (c the current state, a adds and f
 * removes an observer); h_2 turns the handler on while the owner is started and removes it when
 * the owner is destroyed.
 */
interface u_2 : LifecycleOwner {
    fun n(): OwnerLifecycle = OwnerLifecycle(lifecycle)
}

class OwnerLifecycle(private val lifecycle: Lifecycle) {
    val c: Lifecycle.State get() = lifecycle.currentState
    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)
    fun f(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}

typealias p_2 = Lifecycle.State

class h_2(
    private val handler: app.backpress.LifecycleCallback,
    private val dispatcher: app.backpress.OnBackPressedDispatcher,
    private val lifecycle: OwnerLifecycle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> handler.setEnabled(true)
            Lifecycle.Event.ON_STOP -> handler.setEnabled(false)
            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.f(this)
                handler.e()
            }
            else -> {}
        }
    }
}

// Lifecycle under the shrunk name app.coroutine.ScopedLambda hands to s0_2.i (repeatOnLifecycle).
typealias w_2 = Lifecycle
