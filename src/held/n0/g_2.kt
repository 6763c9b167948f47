/*
 * A merged suspend block: kind 20 is the app's licence activation that SetupViewModel.activate and
 * SwitchedLambda kind 28 launch in the view model's scope once they have marked the activation as
 * running; it asks the licence manager to activate the code and publishes the refusal or failure
 * message (null on success) with running cleared. Kind 15 (a Compose frame-clock block that
 * StepContinuation kind 16 would run) is named by its caller only: nothing in this build builds
 * that StepContinuation kind, so it has no body here.
 */
package n0

import app.license.ActivationResult
import app.setup.Activation
import app.setup.SetupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class g_2(private val a: Any?, private val b: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    constructor(a: Any?, completion: Continuation<*>?, kind: Int) : this(a, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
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
            else -> error("n0.g_2 kind $kind is not built in this program")
        }
        return Unit
    }
}
