/*
 * Runs one transaction step: when j3_2.b reports code 1 or 3, it calls k on the transaction with a
 * mark taken before that check. If k throws p_2, it launches a coroutine in the caller's scope and
 * then continues through j3_2.i; other codes do nothing.
 */
package app.work

import app.callbacks.z_2
import b2.l0_2
import b2.o_2
import b2.p_2
import ee.f0_2
import he.a1_2
import he.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import app.motion.l6
import app.coroutines.j3_2

class TransactionRetryJob(
    val scope: CoroutineScope,
    val action: l6,
) : suspend (l0_2) -> Unit {
    override suspend operator fun invoke(transaction: l0_2) {
        val deferred = r0_2.b(false)
        val mark = transaction.f().c()
        val requestedMode = o_2.Initial
        val result = j3_2.b(transaction, 1)
        if (result.i == 1 || result.i == 3) {
            // the state is set back to false once this gesture is handled, also on failure
            try {
                try {
                    transaction.k(mark, f0.b_2(requestedMode, null, 3))
                } catch (retryException: p_2) {
                    // UNDISPATCHED starts the launched block on this thread at once, before j3_2.i
                    // runs.
                    f0_2.z(scope, null, CoroutineStart.UNDISPATCHED, z_2(deferred, action, null, 23), 1)
                    j3_2.i(transaction, requestedMode)?.a()
                }
            } finally {
                (deferred as a1_2<*>).l(null, false)
            }
        }
    }
}
