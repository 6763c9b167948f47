/*
 * Stand-ins for Firebase App Check's token refresher and its failure listener under the names
 * Dispatcher's refresh kind uses; Firebase is not served. Plain holders of the refresh state.
 */
package tokens

import android.os.Handler
import android.os.Looper

class TokenRefresher(@JvmField val refreshTask: Runnable) {
    @JvmField var delaySeconds: Long = 30L
    @JvmField var nextRefreshMillis: Long = -1L
    @JvmField val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField val LOG = logging.Logger("FirebaseAppCheck")
    }
}

class RefreshListener(@JvmField val refresher: Any?)
