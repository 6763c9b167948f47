/*
 * Runs fetchVersion for every url concurrently in one coroutine scope. All jobs share results, the
 * done counter and the progress listener.
 */
package app.update2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * Starts one async job per entry of [urls], each given the entry's index,
 * and waits for all of them.
 */
internal suspend fun fetchVersions(
    checker: UpdateChecker,
    urls: List<LongRange>,
    release: ReleaseInfo?,
    results: ArrayList<Any?>,
    allowNetwork: Boolean,
    done: AtomicLong,
    onProgress: () -> Unit,
) = coroutineScope {
    // coroutineScope returns only after every job has finished, and a job that fails cancels the
    // others.
    urls.indices.map { index ->
        async {
            fetchVersion(checker, release, urls, index, results, allowNetwork, done, onProgress)
        }
    }.awaitAll()
}

/**
 * Fetches one part: the byte range at [index] of urls into the file at the same index of results,
 * through the checker's resumable range download.
 */
internal fun fetchVersion(
    checker: UpdateChecker,
    release: ReleaseInfo?,
    urls: List<LongRange>,
    index: Int,
    results: ArrayList<Any?>,
    allowNetwork: Boolean,
    done: AtomicLong,
    onProgress: () -> Unit,
) {
    checker.download(release!!.apkUrl, urls[index], results[index] as File, allowNetwork, done, onProgress)
}
