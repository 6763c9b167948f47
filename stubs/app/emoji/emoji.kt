/*
 * Stand-in for emoji2's flatbuffers MetadataList under the name app.support.ParcelHelpers reads the
 * font's metadata into (emoji2 is not in the build): the buffer, the table position and its vtable.
 */
package app.emoji

class MetadataTable(@JvmField val kind: Int) {
    @JvmField var buffer: java.nio.ByteBuffer? = null
    @JvmField var tablePosition: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0
}

/*
 * Stand-in for androidx.emoji2's EmojiCompat under the name app.dispatch2.TaggedAdapter uses (not in
 * the build): no emoji font is served here, so loading has failed (state 2) and callbacks are told so.
 */
class EmojiLoader private constructor() {
    @JvmField val lock: Any = java.util.concurrent.locks.ReentrantReadWriteLock()
    @JvmField var state = 2
    @JvmField val callbacks = ArrayList<Any?>()
    @JvmField val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    fun loadState(): Int = state

    companion object {
        private val loader by lazy { EmojiLoader() }
        @JvmStatic fun getInstance(): EmojiLoader = loader
    }
}
