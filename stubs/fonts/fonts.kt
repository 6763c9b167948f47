/*
 * Stand-in for androidx.core's TypefaceCompat implementation under the name TaskRunnable kind 9
 * uses: createFromFontInfo hands on to Typeface.Builder with the font's Uri.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import emoji.FontResult

open class CoroutineUtils {
    open fun createFromFontInfo(context: Context, fonts: Array<FontResult>): Typeface? {
        val uri = fonts.firstOrNull()?.uri ?: return null
        return context.contentResolver.openFileDescriptor(uri, "r")?.use { Typeface.Builder(it.fileDescriptor).build() }
    }
}

/** Compose's FontFamily.Resolver under the name MultiHolder uses (Compose is the renderer): plain. */
interface FontResolver
