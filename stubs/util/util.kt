/*
 * Stand-in for Crashlytics' stream helper under the name BackgroundTask's last kind calls
 * (Firebase is not served).
 */
package util

import android.util.Log

object StreamUtils {
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
