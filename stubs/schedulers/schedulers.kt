/*
 * WorkManager's Scheduler and Schedulers (served) under the names BackgroundTask kind 2 gives them;
 * schedule hands on to the real Schedulers.schedule.
 */
package schedulers

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

typealias WorkScheduler = Scheduler

object WorkScheduling {
    @JvmStatic
    fun schedule(configuration: Configuration, db: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, db, schedulers)
}
