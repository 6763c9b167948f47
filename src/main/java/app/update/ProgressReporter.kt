/*
 * Reports download progress: the bytes counted so far against the expected size, as a fraction,
 * handed to the progress callback only when the whole percent changes, so the parts' many small
 * reads don't flood the update state.
 */
package app.update

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

internal class ProgressReporter(
    private val size: Long,
    private val downloaded: AtomicLong,
    private val lastReported: AtomicInteger,
    private val progress: (Float) -> Any?,
) : () -> Unit {
    override fun invoke() {
        // Without a known size there is nothing to measure against.
        if (size <= 0L) return
        val percent = (downloaded.get() * 100 / size).toInt().coerceIn(0, 100)
        if (lastReported.getAndSet(percent) != percent) progress(percent / 100f)
    }
}
