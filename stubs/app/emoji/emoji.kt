/*
 * Stand-in for androidx.emoji2's EmojiCompat under the name app.dispatch2.TaggedAdapter uses (not in
 * the build): no emoji font is served here, so loading has failed (state 2) and callbacks are told so.
 */
package app.emoji

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantReadWriteLock

class EmojiLoader private constructor() {
    @JvmField val lock: Any = ReentrantReadWriteLock()
    @JvmField var state = 2
    @JvmField val callbacks = ArrayList<Any?>()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    fun loadState(): Int = state

    companion object {
        private val loader by lazy { EmojiLoader() }
        @JvmStatic fun getInstance(): EmojiLoader = loader
    }
}
