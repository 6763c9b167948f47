/*
 * Stand-in for a bundled library's activity-lifecycle scheduling types under the names
 * DispatchTask's opcode 4 uses (not served under these names). Only the members it calls.
 */
package app.activity

import app.host.HostBase

class ActivityEntry

class ActivityHost(scheduler: HostBase.Scheduler) : HostBase(scheduler)

class ActivityStep(@JvmField val kind: Int, @JvmField val entry: ActivityEntry, @JvmField val host: HostBase) : Runnable {
    override fun run() {}
}

// androidx.activity's ActivityResultContract.SynchronousResult, the result a contract may give up
// front, as app.support.ParcelHelpers names it (the real class).
typealias ImmediateResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
