/*
 * Stand-in for WorkManager's public classes under the shrunk names (s5.*) that the bundled
 * WorkManager code in SuspendTaskRunner uses; each hands on to the real androidx.work 2.9.1.
 * t_2 is ListenableWorker (b is startWork), u_2 is Logger (e is get(); a debug, b warning, d error),
 * v_2 is NetworkType, e_2 is Constraints (a is the required network type, a() the required network
 * request, which 2.9.1's Constraints does not carry, so none).
 */
package s5

import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.Logger

class t_2(@JvmField val worker: ListenableWorker) {
    fun b() = worker.startWork()
}

object u_2 {
    class Log(private val logger: Logger) {
        fun a(tag: String, message: String) = logger.debug(tag, message)
        fun b(tag: String, message: String, t: Throwable) = logger.warning(tag, message, t)
        fun d(tag: String, message: String, t: Throwable) = logger.error(tag, message, t)
    }

    @JvmStatic fun e(): Log = Log(Logger.get())
}

typealias v_2 = androidx.work.NetworkType

class e_2(@JvmField val constraints: Constraints) {
    @JvmField val a: v_2 = constraints.requiredNetworkType

    fun a(): NetworkRequest? = null
}

/** WorkInfo.State and Data under the names SwitchAction kinds 5 and 6 use (the real androidx.work classes) */
typealias b0_2 = androidx.work.WorkInfo.State
typealias h_2 = androidx.work.Data
/** c0_2, which keyset.KeysetHandler kind 6 only takes as a parameter type. */
class c0_2
