/* Stand-in for Play services' task-completing callback binder under the name app.dispatch2.TaggedAdapter passes (not served). */
package app.binder

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultBinder(@JvmField val source: TaskCompletionSource<Any?>) : Binder()
