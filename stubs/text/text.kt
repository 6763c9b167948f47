/*
 * Stand-in for text.StringMatchers, Kotlin's CharSequence.contains (kotlin.text, served) under a name the
 * decompiled code gives it; it hands on to the real function. Also Compose's annotated-text values
 * and their savers under the names ValueDecoder uses (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt): plain values, see below.
 */
package text

object StringMatchers {
    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

// AnnotatedString.Annotation, StringAnnotation, AnnotatedString.Range, SpanStyle, TextLinkStyles,
// AnnotatedString, LinkAnnotation.Url and TextRange under ValueDecoder's names: plain values.

interface AnnotationItem

class PlainAnnotation(@JvmField val value: String) : AnnotationItem

class AnnotationRange

class StyleSpan

data class LinkStyles(@JvmField val style: StyleSpan?, @JvmField val focusedStyle: StyleSpan?, @JvmField val hoveredStyle: StyleSpan?, @JvmField val pressedStyle: StyleSpan?)

data class AnnotatedText(@JvmField val annotations: List<*>?, @JvmField val text: String)

data class UrlLink(@JvmField val url: String, @JvmField val styles: LinkStyles?)

/** TextRange: start in the high and end in the low 32 bits. */
data class SelectionRange(@JvmField val packedValue: Long)

object TextRanges {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    /** the larger of the packed start and end */
    @JvmStatic fun max(range: Long): Int = maxOf((range ushr 32).toInt(), range.toInt())
}

/** A start and an end, as ValueDecoder kind 9 prints them. */
class Interval(@JvmField val start: Int, @JvmField val end: Int)

/** A Saver's restore function, under both names the callers read. */
class ValueSaver(@JvmField val restore: (Any?) -> Any?) {
    @JvmField val c: Any = restore
}

/**
 * Compose's text savers, restore side only. Where ValueDecoder holds the restore lambda its kind
 * is used; the span-style and range restores are not in the first commit, so those saved values
 * pass through as they are, and a locale is restored from its language tag.
 */
object Savers {
    @JvmField val styleSaver = ValueSaver { it }
    @JvmField val rangeSaver = ValueSaver { it }
    @JvmField val annotationListSaver = ValueSaver(app.coroutines.ValueDecoder(23))
    @JvmField val linkStylesSaver = ValueSaver(app.coroutines.ValueDecoder(10))
    @JvmField val unitSaver = ValueSaver(app.coroutines.ValueDecoder(26))
    @JvmField val unitTypeSaver = ValueSaver(app.coroutines.ValueDecoder(27))
    @JvmField val offsetSaver = ValueSaver(app.coroutines.ValueDecoder(28))
    @JvmField val localeSaver = ValueSaver { intl.LocaleTag(it as String) }
}

// the three-part concatenation app.core2.CryptoParamsBuilder builds an error with.
object Texts {
    @JvmStatic fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
