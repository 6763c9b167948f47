/*
 * Wraps license and voice repository calls as suspend lambdas with a CoroutineScope receiver,
 * ready to launch. The Forced variants pass true to refresh and the others pass false; the voice
 * list has no cache, so both voice variants load it afresh.
 */
package app.setup

import kotlinx.coroutines.CoroutineScope

// Follows the license state; the collection never ends on its own.
fun SetupViewModel.watchLicenseState(): suspend CoroutineScope.() -> Unit = {
  licenseManager.status.collect { onLicenseState(it) }
}

fun SetupViewModel.refreshLicense(): suspend CoroutineScope.() -> Unit = {
  licenseManager.refresh(false)
}

fun SetupViewModel.refreshVoices(): suspend CoroutineScope.() -> Unit = voiceLoadJob(this, 0)

fun SetupViewModel.refreshVoicesForced(): suspend CoroutineScope.() -> Unit = voiceLoadJob(this, 0)

fun SetupViewModel.refreshLicenseForced(): suspend CoroutineScope.() -> Unit = {
  licenseManager.refresh(true)
}

/** The view model's jobs by number, in this file's order: 0 follows the licence, 1 and 2 refresh licence and voices, 3 and 4 force them. */
fun setupJob(viewModel: SetupViewModel, which: Int): suspend CoroutineScope.() -> Unit = when (which) {
  0 -> viewModel.watchLicenseState()
  1 -> viewModel.refreshLicense()
  2 -> viewModel.refreshVoices()
  3 -> viewModel.refreshVoicesForced()
  else -> viewModel.refreshLicenseForced()
}
