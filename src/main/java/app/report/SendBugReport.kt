/*
 * Sends a bug report to the report endpoint through BugReportSender, on the IO dispatcher because
 * the request blocks. Success when the server accepts it; otherwise a failure whose message is the
 * text the form shows.
 */
package app.report

import app.bugreport.BugReportSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun sendBugReport(report: BugReport): Result<Unit> {
    val message = withContext(Dispatchers.IO, BugReportSender(report, null) as suspend CoroutineScope.() -> String?)
    return if (message == null) Result.success(Unit) else Result.failure(Exception(message))
}
