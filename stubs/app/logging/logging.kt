/* Stand-in for Crashlytics' Logger under the name app.dispatch2.TaggedAdapter uses (Firebase is not served); hands on to android.util.Log. */
package app.logging

import android.util.Log

class CrashLogger(private val tag: String) {
    fun isLoggable(level: Int): Boolean = Log.isLoggable(tag, level)
    fun debug(message: String) { if (isLoggable(Log.DEBUG)) Log.d(tag, message) }
    fun error(message: String, throwable: Throwable?) { if (isLoggable(Log.ERROR)) Log.e(tag, message, throwable) }

    companion object {
        @JvmField val shared = CrashLogger("FirebaseCrashlytics")
    }
}
