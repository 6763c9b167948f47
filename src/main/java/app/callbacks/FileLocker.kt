/*
 * Takes an exclusive lock over a whole file stream and waits out deadlock errors before a final
 * attempt.
 */
package app.callbacks

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

object FileLocker : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {
    // Retries while the platform reports a false deadlock, doubling the wait each time.
    @JvmStatic
    suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
        val buggyPlatformTimeout = 60_000L
        var delayMs = 10L

        // The waits run 10, 20, 40 … 40960 ms, which is 81910 ms in all before the last try.
        while (delayMs <= buggyPlatformTimeout) {
            try {
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                // An IOException with no message is rethrown at once.
                val message = e.message ?: throw e
                if (!ce.h_2.B0(message, "Resource deadlock would occur", false)) throw e
                delay(delayMs)
            }

            delayMs *= 2
        }

        // This is the last attempt, and any exception it raises propagates.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }
}
