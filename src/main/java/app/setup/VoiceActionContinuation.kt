/*
 * Wraps license and voice repository calls as suspend lambdas with a CoroutineScope receiver,
 * ready to launch. The Forced variants pass true to refresh and the others pass false.
 */
package app.setup

import kotlinx.coroutines.CoroutineScope

// Follows the license state; the collection never ends on its own.
fun VoiceModel.watchLicenseState(): suspend CoroutineScope.() -> Unit = {
  licenseRepository.state.collect { onLicenseState(it) }
}

fun VoiceModel.refreshLicense(): suspend CoroutineScope.() -> Unit = {
  licenseRepository.refresh(false)
}

fun VoiceModel.refreshVoices(): suspend CoroutineScope.() -> Unit = {
  voiceRepository.refresh(false)
}

fun VoiceModel.refreshVoicesForced(): suspend CoroutineScope.() -> Unit = {
  voiceRepository.refresh(true)
}

fun VoiceModel.refreshLicenseForced(): suspend CoroutineScope.() -> Unit = {
  licenseRepository.refresh(true)
}
