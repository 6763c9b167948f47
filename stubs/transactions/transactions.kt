/*
 * Stand-in for Firestore's retrying transaction runner under the name DocumentSyncTask's
 * transaction branch gives it (Firebase is not served here). Plain: it holds what it is given.
 */
package transactions

import com.google.android.gms.tasks.TaskCompletionSource
import remote.TransactionBody
import scheduling.Backoff
import scheduling.WorkQueue

class RetryingTransaction(kind: Int) {
    var source: TaskCompletionSource<Any>? = null
    var queue: WorkQueue? = null
    var backend: Any? = null
    var body: TransactionBody? = null
    var attemptsLeft: Int = 0
    var backoff: Backoff? = null
}
