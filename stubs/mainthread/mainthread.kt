/* Stand-in for WorkManager's main-thread executor under the name MultiHolder (kind 5) uses: posts to the main looper. */
package mainthread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainExecutor(val owner: Any?, val kind: Int) : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
