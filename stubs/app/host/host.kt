/*
 * Stand-in for the base of a bundled library's activity host under the name DispatchTask's
 * opcode 4 uses (not served under this name): a host with a step scheduler.
 */
package app.host

open class HostBase(@JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(step: Runnable)
    }
}
