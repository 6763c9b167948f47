/*
 * Stand-in for WorkManager's generational work id and the query its rescheduling runs, under the
 * names BackgroundTask kind 2 uses (WorkManager's internals are not served under these names). The
 * query reads the real WorkSpec table: true when the work has finished or is gone, so it needs no
 * rescheduling.
 */
package work

import androidx.work.impl.WorkDatabase

class WorkId(@JvmField val id: String)

class WorkQuery(@JvmField val id: String, @JvmField val kind: Int) : (WorkDatabase) -> Any? {
    override fun invoke(db: WorkDatabase): Any? = db.workSpecDao().getWorkSpec(id)?.state?.isFinished ?: true
}

// WorkItem, the item a ScrollClamp holds when built by its one-argument item constructor (a bundled
// library's type not identified here); nothing is read from it. Plain.
class WorkItem
