/*
 * Stand-in for WorkManager's and a bundled library's holder and listener types under the names
 * DispatchTask's opcodes 5, 27 and 28 use (not served under these names).
 */
package app.work

import androidx.work.WorkManager

class SessionHolder(@JvmField val workManager: WorkManager)

class ListenerEvent

interface ListenerHolder {
    fun onExecuted(event: ListenerEvent, fromCache: Boolean)
}

class ListenerOwner {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}

class WorkToken
