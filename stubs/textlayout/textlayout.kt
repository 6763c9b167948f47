/*
 * Stand-ins for Compose's text types (AnnotatedString, TextStyle, ParagraphStyle, Range, the
 * paragraph intrinsics) under the names MultiHolder (kind 12) uses. Compose is the renderer here:
 * plain values, nothing is measured.
 */
package textlayout

class TextContent(@JvmField val text: String, @JvmField val spans: List<*>?) {
    @JvmField
    val paragraphRanges: List<*>? = null
}

class ParagraphSettings(
    @JvmField val alignment: Int,
    @JvmField val direction: Int,
    @JvmField val lineHeight: Long,
    @JvmField val indent: Any?,
    @JvmField val platformStyle: Any?,
    @JvmField val lineHeightStyle: Any?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val motion: Any?
) {
    /**
     * Returns other whole when it is not null, where Compose's ParagraphStyle.merge takes only the
     * fields other sets.
     */
    fun merge(other: ParagraphSettings?): ParagraphSettings = other ?: this
}

class TextStyling(@JvmField val spanStyle: Any?, @JvmField val paragraphStyle: ParagraphSettings)

data class Span(val item: Any?, val start: Int, val end: Int)

class SpanComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as Span).start.compareTo((b as Span).start)
}

interface TextIntrinsics {
    fun getFirstFloat(): Float
    fun getSecondFloat(): Float
    fun hasAnyItem(): Boolean
}

class ParagraphEntry(@JvmField val intrinsics: TextIntrinsics, @JvmField val start: Int, @JvmField val end: Int)

class WidthCalculation(val owner: Any?, val kind: Int) : () -> Float {
    /**
     * Always 0, where Compose measures the paragraphs' widths.
     */
    override fun invoke(): Float = 0f
}

object AnnotationUtils {
    @JvmField
    val EMPTY = TextContent("", null)

    @JvmStatic
    fun localSpans(content: TextContent, start: Int, end: Int, filter: Any?): List<*>? = null

    @JvmStatic
    fun intersects(start1: Int, end1: Int, start2: Int, end2: Int): Boolean =
        maxOf(start1, start2) < minOf(end1, end2) || (start1 == end1 || start2 == end2) && start1 <= end2 && start2 <= end1
}
