/*
 * Stand-in for Firestore's logger under the name TaskRunnable calls (Firestore is not served):
 * hands on to app.log.Logger.
 */
package logging

object IconFactory {
    @JvmStatic fun log(level: Int, tag: String, format: String, vararg args: Any?) = app.log.Logger.log(level, tag, format, *args)
}

// Firebase's logger under the name Dispatcher's token-refresh kind uses (Firebase is not served):
// hands on to android.util.Log.
class Logger(private val tag: String) {
    fun debug(message: String) {
        android.util.Log.d(tag, message)
    }
}
