/*
 * Registers BackCallbacks with a lazily built state and wires back inputs from a platform
 * dispatcher. addCallback wraps the callback in a LifecycleCallback, records it in the callback's
 * children and hands it to the state. It then observes the lifecycle. Removing that observer is
 * stored as a cancellable, so BackCallback.destroy undoes the registration.
 */
package app.backpress

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.h_2
import androidx.lifecycle.p_2
import androidx.lifecycle.u_2
import app.callbacks.DispatcherStateLambda
import app.measurement.w0_2

/**
 * Dispatcher that [BackCallback] instances can be registered with for handling back events.
 *
 * @param fallbackCallback a [Runnable] kept by this dispatcher.
 */
class OnBackPressedDispatcher(
    val fallbackCallback: Runnable,
) {

    val state by lazy(DispatcherStateLambda(this, 4))

    /**
     * Adds [onBackPressedCallback], tied to the lifecycle of [owner].
     *
     * Nothing is added if that lifecycle is already destroyed.
     */
    fun addCallback(
        owner: u_2,
        onBackPressedCallback: BackCallback,
    ) {
        val lifecycle = owner.n()
        if (lifecycle.c == p_2.DESTROYED) {
            return // Already destroyed, nothing to do
        }
        val onBackPressedCallbackInfo = CallbackRegistration(owner, onBackPressedCallback)
        val lifecycleCallback = LifecycleCallback(
            onBackPressedCallback,
            onBackPressedCallbackInfo
        )
        onBackPressedCallback.children.add(lifecycleCallback)
        // The new handler starts with its own flag off, whatever the callback's enabled state is.
        lifecycleCallback.setEnabled(false)
        w0_2.b(state.c, lifecycleCallback)
        val observer = h_2(lifecycleCallback,this,lifecycle)
        lifecycle.a(observer)
        // The observer stays attached until BackCallback.destroy closes this cancellable.
        onBackPressedCallback.cancellables += AutoCloseable { lifecycle.f(observer) }
    }

    /**
     * Adds back inputs for [dispatcher] at the default and at the overlay priority.
     */
    fun registerCallbacks(
        dispatcher: OnBackInvokedDispatcher,
    ) {
        // The default-priority input is registered with 1 and the overlay-priority input with 0 as
        // the second argument.
        state.c.d(
            v4.j_2(
                dispatcher,
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ), 1
        )
        state.c.d(
            v4.j_2(
                dispatcher,
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            ), 0
        )
    }
}
