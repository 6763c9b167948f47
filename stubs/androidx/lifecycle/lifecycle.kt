/*
 * Stand-ins for lifecycle's shrunk names (androidx.lifecycle.a1_2, s0_2), served as AARs: each
 * hands on to the real lifecycle library. a1_2 is ViewModelProvider.Factory; s0_2 gathers the
 * view-tree owners and viewModelScope. Also lifecycle-process's ProcessLifecycleOwner (not in the
 * build) under the shrunk names TaskRunnable kind 3 uses: its counters and flags, and its registry,
 * whose d() hands on to the real LifecycleRegistry.handleLifecycleEvent; o_2 is the real
 * Lifecycle.Event. j0_2 is a merged suspend block under this package name (kind 2: WorkManager's
 * workForeground, handed on to the real androidx.work; kind 16: the library's document save, handed
 * on to the app's SaveDocumentAction).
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
    /** repeatOnLifecycle, in its compiled form with the caller's continuation (added for scoped) */
    @JvmStatic fun i(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { lifecycle.repeatOnLifecycle(state) { block() } }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * j0_2 is not lifecycle: it is a merged suspend block. Kind 2 is WorkManager's workForeground: it
 * asks the worker for its ForegroundInfo and hands it to the foreground updater, both through the
 * real androidx.work 2.9.1. Kind 16 is the app's save of an edited document (MultiActionTask kind 6).
 */
class j0_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        if (kind == 16) {
            return app.documents.ui.SaveDocumentAction(a as app.documents.ui.LibraryViewModel, b as app.documents.ui.DocumentState,
                c as String, d as List<*>).invoke()
        }
        check(kind == 2) { "no block of kind $kind here" }
        val worker = (a as s5.t_2).worker
        val spec = b as a6.p_2
        val info = t5.e0_2.await(worker.foregroundInfoAsync as com.google.common.util.concurrent.ListenableFuture<Any>)
            as androidx.work.ForegroundInfo?
            ?: throw IllegalStateException("Worker was marked important (" + spec.c + ") but did not provide ForegroundInfo")
        t5.e0_2.await((c as androidx.work.ForegroundUpdater).setForegroundAsync(d as android.content.Context, worker.id, info)
            as com.google.common.util.concurrent.ListenableFuture<Any>)
        return Unit
    }
}

/** ViewModel under its shrunk name (MultiHolder kind 3): the real ViewModel. */
open class y0_2 : ViewModel()

// added for libtink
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

// added for scoped
// Lifecycle under the shrunk name app.coroutine.ScopedLambda hands to s0_2.i (repeatOnLifecycle).
typealias w_2 = Lifecycle
