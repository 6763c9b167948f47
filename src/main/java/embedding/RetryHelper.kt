/*
 * Runs a suspending block and retries transient failures after a pause, while cancellation is
 * rethrown at once.
 */
package embedding

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

object RetryHelper {

    suspend fun <T> retryWithBackoff(
        sleep: suspend (Long) -> Unit = { delay(it) },
        block: suspend () -> T,
    ): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // HTTP 408, 429 and 5xx are retried, NonRetryableException never is, and other
                // IOExceptions are.
                val isRetryable = when {
                    e is HttpException -> e.statusCode == 429 || e.statusCode in 500..599 || e.statusCode == 408
                    e is NonRetryableException -> false
                    else -> e is IOException
                }
                // After four retries, meaning five runs in total, a retryable failure is wrapped
                // in RetryExhaustedException.
                if (!isRetryable || attempt >= 4) {
                    if (isRetryable) throw RetryExhaustedException(e)
                    throw e
                }
                attempt++
                val httpEx = e as? HttpException
                // Without a server hint the wait is 5000 ms, and a negative hint becomes 0.
                val retryAfter = httpEx?.retryAfterMillis ?: 5000L
                // Cap the server's retry-after delay at one minute
                sleep(retryAfter.coerceIn(0L, 60000L))
            }
        }
    }
}
