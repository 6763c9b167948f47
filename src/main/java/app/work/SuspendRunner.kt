/*
 * Kind 0 wraps the action in a TransactionRetryJob bound to the given scope and hands it to i_2.j;
 * any other kind casts workManager to n0_2 and calls N0.
 */
package app.work

import b2.b0_2
import b2.n0_2
import kotlinx.coroutines.CoroutineScope
import app.motion.l6
import app.coroutines.i_2

class SuspendRunner(
    val workManager: b0_2,
    val action: l6,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> TransactionRetryJob(scope, action).also {
                i_2.j(workManager, it)
            }
            else -> (workManager as n0_2).N0(j0.c_2(scope, action, null))
        }
    }
}
