/*
 * Stand-in for Compose text's annotated string, its ranges, link annotation and TextRange under the
 * names app.support.ParcelHelpers uses (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt).
 */
package app.richtext

class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

class StyledText(@JvmField val text: String, @JvmField val annotations: List<AnnotationRange>?)

abstract class LinkTag

/** A text range packed as start (high 32 bits) and end (low 32 bits). */
class SelectionRange(@JvmField val packed: Long)

object RangeMath {
    /** Compose text's intersect: the ranges overlap, or one contains the other (empty ranges too). */
    @JvmStatic fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd)

    private fun contains(baseStart: Int, baseEnd: Int, targetStart: Int, targetEnd: Int): Boolean =
        (baseStart <= targetStart && targetEnd <= baseEnd) &&
            (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd))
}
