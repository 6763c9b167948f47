/* Stand-in for Firebase Auth's reCAPTCHA continuation (Firebase is not served): passes the task on. */
package verification

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ActionContinuation(val owner: Any?, val action: Any?) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
