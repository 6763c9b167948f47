/*
 * Runs when the activity gets its context, before onCreate: the activity's component is made once
 * (from the activity's retained component and the application's component); the injected flag
 * keeps it from running twice.
 */
package main

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.garbetec.assistant.MainActivity

class ContextAvailableListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.g() as ActivityComponent
        }
    }
}
