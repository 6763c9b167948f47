/*
 * Stand-in for EmojiCompat's FontRequestEmojiCompatConfig loader under the name TaskRunnable kind 9
 * uses (emoji2 is not in the build): its lock, callback, font fetch and clean-up, and the metadata
 * reader.
 */
package emoji

import android.content.Context
import android.net.Uri
import app.auth.internal.ValueHolder

class FontResult(@JvmField val resultCode: Int, @JvmField val uri: Uri?)

interface LoaderCallback {
    fun onLoaded(holder: ValueHolder)
    fun onFailed(error: Throwable)
}

abstract class FontMetadataLoader(@JvmField val context: Context) {
    @JvmField val lock = Any()
    @JvmField var callback: LoaderCallback? = null
    abstract fun fetchFont(): FontResult
    abstract fun cleanUp()
}

// EmojiCompat's MetadataListReader.read: the emoji metadata table of the mapped font. emoji2 is not
// in the build, so the buffer is kept as the metadata.
object MetadataListReader {
    @JvmStatic fun read(buffer: java.nio.ByteBuffer): Any? = buffer
}
