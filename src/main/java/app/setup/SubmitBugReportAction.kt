/*
 * Handles a press of the send button. It gathers the form text, license details and device facts
 * into a BugReport, checks the input, and only then launches sendBugReport in the given scope. The
 * states it receives are the same ones the form reads, so writing errorState, sendingState or
 * sentState updates the screen directly.
 */
package app.setup

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.license.LicenseProfile
import app.report.BugReport
import app.report.sendBugReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Builds the report, validates the form and, if it is valid, sends the report in the background.
fun submit(
  email: String,
  scope: CoroutineScope,
  titleState: MutableState<String>,
  detailsState: MutableState<String>,
  accountState: State<LicenseProfile?>,
  context: Context,
  errorState: MutableState<String?>,
  sendingState: MutableState<Boolean>,
  sentState: MutableState<Boolean>
) {
  val titleValue = titleState.value
  val detailsValue = detailsState.value
  val report = BugReport(
    title = titleValue,
    details = detailsValue,
    email = email,
    licenseOwner = accountState.value?.name,
    // Activation code grouped in blocks of four behind a fixed prefix.
    licenseCode = accountState.value?.code?.let {
      (listOf("GARBETEC") + it.chunked(4)).joinToString("-")
    },
    appVersion = runCatching {
      // A missing package and a null versionName both end up as an empty string.
      context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrDefault("").orEmpty(),
    phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}",
    androidVersion = Build.VERSION.RELEASE.orEmpty()
  )
  // Checks run in order and only the first failure is reported, so a three-letter title is
  // reported even when the email is also wrong.
  val errorMessage = when {
    titleValue.trim().length < 5 -> "Describe the problem in at least 5 characters."
    detailsValue.trim().length < 10 -> "Add at least 10 characters of detail."
    !BugReport.emailRegex.matches(email.trim()) -> "Enter a valid email address, so we can reply."
    else -> null
  }
  errorState.value = errorMessage
  if (errorMessage != null) {
    return
  }
  sendingState.value = true
  scope.launch {
    val result = sendBugReport(report)
    sendingState.value = false
    if (result.isSuccess) {
      sentState.value = true
    } else {
      // On failure, sentState stays false, so the form stays in place and shows the error for
      // another try.
      errorState.value = result.exceptionOrNull()?.message
    }
  }
}
