/*
 * Stand-in for Firestore's/gRPC's logger facade under the name DispatchTask calls (not served under
 * this name): hands on to android.util.Log, level 1 debug, 2 warning, otherwise error.
 */
package app.log

import android.util.Log

object Logger {
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        val text = if (args.isEmpty()) format else String.format(format, *args)
        when (level) {
            1 -> Log.d(tag, text)
            2 -> Log.w(tag, text)
            else -> Log.e(tag, text)
        }
    }
}
