/*
 * Stand-ins for the token listener and the token continuation of Firestore's auth credentials
 * provider under the names AuthTokenProvider uses (Firestore is not served). TokenResultContinuation
 * hands the fetched token on, or asks again when the user changed while it was being fetched.
 */
package app.auth

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TokenListener(@JvmField val provider: AuthTokenProvider)

class TokenResultContinuation(
    private val provider: AuthTokenProvider,
    private val counter: Int,
) : Continuation<Any?, Task<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> = synchronized(provider) {
        when {
            counter != provider.tokenCounter -> provider.getAccessToken() as Task<Any?>
            task.isSuccessful -> Tasks.forResult(task.result)
            else -> Tasks.forException(task.exception!!)
        }
    }
}
