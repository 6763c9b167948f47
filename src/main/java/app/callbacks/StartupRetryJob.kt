/*
 * Runs the repository's initialization task after capturing the current version. If the task
 * fails, that version and the error are stored in the cache before the error is rethrown.
 */
package app.callbacks

import kotlinx.coroutines.withContext

class StartupRetryJob(
    private val repo: DataRepository
) {

    suspend operator fun invoke() {
        // The version read before initialization is reported with any failure.
        val version = if (repo.flags.isReady()) {
            (repo.versionTracker().currentVersion() as Number).toInt()
        } else {
            (withContext(repo.scope.coroutineContext, ReadVersionJob(repo, null, null)) as Number).toInt()
        }

        try {
            repo.initTask.run()
        } catch (e: Throwable) {
            repo.cache.update(ReadFailure(version, e))
            throw e
        }
    }
}
