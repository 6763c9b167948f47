/*
 * Stand-in for datatransport's JobScheduler service (Google datatransport is not served here): a
 * JobService that starts no work; DispatchTask's opcode 19 only calls jobFinished on it.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false
    override fun onStopJob(params: JobParameters?): Boolean = true
}
