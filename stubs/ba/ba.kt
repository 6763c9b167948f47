/*
 * Stand-in for two shrunk callback types of the bundled libraries (not served under these names),
 * as CursorConsumer uses them: l_2 a consumer of one value (accept), g_2 a task queue (b queues a
 * task on its executor). Plain.
 */
package ba

import java.util.concurrent.Executor

interface l_2 {
    fun accept(value: Any?)
}

class g_2(private val executor: Executor) {
    fun b(task: Runnable) = executor.execute(task)
}

// Firestore's exceptionFromStatus under its shrunk name (w_2.e), as
// app.core2.ProviderFactory maps a gRPC status: description, code by number, cause.
object w_2 {
    @JvmStatic fun e(status: app.dispatch3.n1_2): Exception = q9.s_2(status.description, q9.r_2.fromValue(status.code), status.cause)
}
