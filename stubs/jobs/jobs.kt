/* Stand-in for the Play datatransport scheduling job (the transport is not served here): reports the event done. */
package jobs

class ScheduledJob(val scheduler: Any?, val target: Any?, val listener: transport.ScheduleCallback, val event: Any?, val kind: Int) : Runnable {
    override fun run() {
        listener.onSchedule(null)
    }
}
