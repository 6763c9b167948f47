/*
 * Stand-in for androidx.core's TypefaceCompatUtil.mmap (internal to the served library) under the
 * name TaskRunnable kind 9 calls: maps the font file read-only, null when it can't be opened.
 */
package buffers

import android.content.Context
import android.net.Uri
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object BufferUtils {
    @JvmStatic
    fun mmap(context: Context, uri: Uri?): MappedByteBuffer? = try {
        context.contentResolver.openFileDescriptor(uri ?: return null, "r")?.use { pfd ->
            java.io.FileInputStream(pfd.fileDescriptor).use { input ->
                val channel = input.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    } catch (e: java.io.IOException) {
        null
    }
}
