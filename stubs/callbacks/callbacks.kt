/*
 * Stand-in for datatransport's schedule callback under the name BackgroundTask kind 1 reports to
 * (Google datatransport is not served here).
 */
package callbacks

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
