/* Stand-ins for Compose's text layout helpers (Compose is the renderer here): plain. */
package layoututil

import android.text.Layout

class BidiRun(@JvmField val start: Int, @JvmField val end: Int, @JvmField val isRtl: Boolean)

object LayoutLines {
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}
