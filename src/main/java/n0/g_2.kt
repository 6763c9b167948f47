/*
 * A merged suspend block: kind 20 is the app's licence activation that SetupViewModel.activate and
 * SwitchedLambda kind 28 launch in the view model's scope once they have marked the activation as
 * running; it asks the licence manager to activate the code and publishes the refusal or failure
 * message (null on success) with running cleared. Kind 15 (a Compose frame-clock block that
 * StepContinuation kind 16 would run) is named by its caller only: nothing in this build builds
 * that StepContinuation kind, so it has no body here. Kind 22 is WorkManager's network-constraint
 * timeout (2.10): when no network arrives within the controller's wait, the flow is sent
 * ConstraintsNotMet (real androidx.work 2.9.1 state). Kind 1 fades a ripple's state layer (b2.z_2)
 * out; nothing animates (a renderer), so its alpha is set to 0.
 */
package n0

import app.license.ActivationResult
import app.setup.Activation
import app.setup.SetupViewModel
import androidx.work.impl.constraints.ConstraintsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

class g_2(private val a: Any?, private val b: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    constructor(a: Any?, completion: Continuation<*>?, kind: Int) : this(a, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> ((a as b2.z_2).c as m.c_2).e(0f)
            20 -> {
                val viewModel = a as SetupViewModel
                val message = when (viewModel.licenseManager.activate(b as String)) {
                    ActivationResult.SUCCESS -> null
                    ActivationResult.INVALID_CODE -> "This code is not valid. Check it and try again."
                    ActivationResult.ALREADY_USED -> "This code is already used on another phone."
                    ActivationResult.UNREACHABLE -> "Could not reach the activation service. Check the internet connection and try again."
                    ActivationResult.FAILED -> "Activation did not complete. Try again."
                }
                viewModel.activationState.value = Activation(message = message)
            }
            22 -> {
                delay((a as w5.d_2).b)
                s5.u_2.e().a(w5.i_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback")
                (b as SendChannel<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
            }
            else -> error("n0.g_2 kind $kind is not built in this program")
        }
        return Unit
    }
}
