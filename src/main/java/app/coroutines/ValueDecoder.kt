/*
 * Turns saved values back into text, font, paint and layout objects, and builds content
 * transitions, all from one function object whose kind, fixed at construction, picks the branch on
 * every call. Structured values arrive as lists, and their slots go to the restore functions held
 * by Savers, so nested types decode through other savers. In most slots false or null means
 * absent, but branches that apply !! to such a slot throw NullPointerException. Each call is
 * independent and no state is kept between calls.
 */
package app.coroutines

import actions.ActionHolder
import adapters.LambdaAdapter
import animation.ContentTransform
import animation.ContentTransitionScope
import animation.EnterTransition
import animation.ExitTransition
import animation.Fades
import animation.HorizontalOffset
import animation.Slide
import animation.TransitionData
import app.query.QueryOp
import font.Slant
import font.Synthesis
import font.Weight
import geometry.PackedOffset
import graphics.ColorValue
import graphics.Colors
import graphics.Shadow
import intl.LocaleTag
import intl.LocaleTags
import measure.TextUnits
import model.Item
import motion.Specs
import offsets.DirectionalOffset
import style.Alignment
import style.BaselineShift
import style.Decoration
import style.Direction
import style.GeometricTransform
import style.Indent
import style.LineBreak
import text.AnnotatedText
import text.AnnotationItem
import text.AnnotationRange
import text.Interval
import text.LinkStyles
import text.PlainAnnotation
import text.Savers
import text.SelectionRange
import text.StyleSpan
import text.TextRanges
import text.UrlLink
import app.setup.stepTransition
import units.TextSize
import units.TextSizeType
import util.Strings

/** Shared lambda body; [kind] selects the conversion or transition it performs. */
class ValueDecoder(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Needed because the saver lambdas are cast to (Any?) -> Any? and the input to List<Any?>, and
     * neither cast can be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = run {
        // Any kind outside 0 to 28, including a negative one, falls through to the last branch and
        // decodes a locale list.
        when (kind) {
            // Only checks that the input is a Float, throwing ClassCastException otherwise, and
            // yields Unit.
            0 -> { o as Float; Unit }
            1 -> o as Item
            2 -> (o as QueryOp).result()
            // Runs the holder's action when one is set and skips a null action; the result is
            // always Unit.
            3 -> { val y = o as ActionHolder; y.action?.invoke(); Unit }
            // Passes 1 when the target state is present and -1 when it is null.
            4 -> { val y = o as ContentTransitionScope<*>; stepTransition(if (y.targetState != null) 1 else -1, false) }
            // Integer division truncates, so 30 gives 2 and 13 gives 0.
            5 -> { val y = o as Int; y / 14 }
            6 -> { o as ContentTransitionScope<*>; stepTransition(1, true) }
            7 -> {
                val y = o as ContentTransitionScope<*>
                val cur = y.targetState as Number
                val tgt = y.initialState as Number
                var direction = -1
                // The direction is 1 only when the target state, read as an int, is greater than
                // the initial state, and equal states keep -1. For example, moving from 2 to 5
                // gives 1.
                if (cur.toInt() > tgt.toInt()) {
                    direction = 1
                }
                // Entry and exit are built the same way with different tween values, and both
                // slides take the same direction.
                val enterSpec = Specs.tween(320, 6, null)
                val enterOffset = DirectionalOffset(direction, 3)
                val enterSlide = Slide(HorizontalOffset(2, enterOffset), enterSpec)
                val cr = EnterTransition(TransitionData(null, enterSlide, null, null, null, 125))
                    .plus(Fades.fadeIn(Specs.tween(320, 6, null), 2))
                val exitSpec = Specs.tween(220, 6, null)
                val exitOffset = DirectionalOffset(direction, 4)
                val exitSlide = Slide(LambdaAdapter(exitOffset, 18), exitSpec)
                val cr2 = ExitTransition(TransitionData(null, exitSlide, null, null, null, 125))
                    .plus(Fades.fadeOut(Specs.tween(160, 6, null), 2))
                // Combines the entry, a slide plus a fade-in, with the exit, a slide plus a
                // fade-out, into one transform.
                ContentTransform(cr, cr2)
            }
            // True for every annotation except a PlainAnnotation.
            8 -> (o as AnnotationItem) !is PlainAnnotation
            // Builds "[start, " and lets Strings.appendAndClose add the end and the closing ')',
            // so start 2 and end 5 give "[2, 5)".
            9 -> { val y = o as Interval; Strings.appendAndClose(StringBuilder("[").append(y.start).append(", "), y.end, ')') }
            10 -> {
                val y = o as List<Any?>
                val first = y[0]
                // Each of the four slots is restored through the style saver, and a false or null
                // slot leaves that style null.
                val cc = Savers.styleSaver.c as (Any?) -> Any?
                val a = if (first == false || first == null) null else cc(first) as StyleSpan?
                val second = y[1]
                val b = if (second == false || second == null) null else cc(second) as StyleSpan?
                val third = y[2]
                val c = if (third == false || third == null) null else cc(third) as StyleSpan?
                val fourth = y[3]
                val d = if (fourth != false && fourth != null) cc(fourth) as StyleSpan? else null
                LinkStyles(a, b, c, d)
            }
            11 -> {
                val y = o as List<Any?>
                val second = y[1]
                // Slot 1 holds the saved annotation list and may be absent, while slot 0 is the
                // text and must be non-null.
                val a = if (second == false || second == null) null else (Savers.annotationListSaver.c as (Any?) -> Any?)(second) as List<*>?
                AnnotatedText(a, (y[0] as String?)!!)
            }
            12 -> { val y = o as Int; Decoration(y) }
            13 -> { val y = o as List<Any?>; GeometricTransform((y[0] as Number).toFloat(), (y[1] as Number).toFloat()) }
            14 -> {
                val y = o as List<Any?>
                val first = y[0]
                val cc = Savers.unitSaver.restore
                // Both indent slots must restore to a TextSize, and a null slot throws at the !!.
                val firstLine = (if (first != null) cc(first) as TextSize? else null)!!.packedValue
                val second = y[1]
                val restLine = (if (second != null) cc(second) as TextSize? else null)!!.packedValue
                Indent(firstLine, restLine)
            }
            15 -> { val y = o as Int; Weight(y) }
            16 -> { val y = o as Float; BaselineShift(y) }
            17 -> {
                val y = o as List<Any?>
                // Both ends must be present, and TextRanges.pack folds them into the one value
                // that SelectionRange takes.
                val x0 = (y[0] as Int?)!!
                val x1 = (y[1] as Int?)!!
                SelectionRange(TextRanges.pack(x0, x1))
            }
            18 -> {
                val y = o as List<Any?>
                val amap = y[0]
                // In slot 0, false gives the unspecified color and an Int is read as ARGB, while
                // null throws at the !! below.
                val color = if (amap != null) {
                    if (amap == false) ColorValue(ColorValue.UNSPECIFIED) else ColorValue(Colors.fromArgb(amap as Int))
                } else {
                    null
                }
                val ex = color!!.packedValue
                val second = y[1]
                // Slot 1 holds the saved offset and slot 2 the blur, and both must be present.
                val offset = if (second != null) Savers.offsetSaver.restore(second) as PackedOffset? else null
                val offsetValue = offset!!.packedValue
                val blur = (y[2] as Float?)!!
                Shadow(blur, ex, offsetValue)
            }
            19 -> { val y = o as Int; Alignment(y) }
            20 -> {
                val y = o as List<Any?>
                val url = (y[0] as String?)!!
                val second = y[1]
                // Link styles are optional, and only the URL in slot 0 is required.
                val styles = if (second != false && second != null) (Savers.linkStylesSaver.c as (Any?) -> Any?)(second) as LinkStyles? else null
                UrlLink(url, styles)
            }
            21 -> { val y = o as Int; Direction(y) }
            22 -> { val y = o as Int; LineBreak(y) }
            23 -> {
                val y = o as List<Any?>
                val r = ArrayList<Any?>(y.size)
                for (elem in y) {
                    // Every element must restore to a range, so a false or null element throws at
                    // the !!.
                    val cc = Savers.rangeSaver.c as (Any?) -> Any?
                    val range = if (elem == false || elem == null) null else cc(elem) as AnnotationRange?
                    r.add(range!!)
                }
                r
            }
            24 -> { val y = o as Int; Slant(y) }
            25 -> { val y = o as Int; Synthesis(y) }
            26 -> {
                // A bare false stands for an unspecified size. Otherwise slot 0 is the value and
                // slot 1 the saved unit type.
                if (o == false) TextSize(TextSize.UNSPECIFIED) else {
                    val y = o as List<Any?>
                    val value = (y[0] as Float?)!!
                    val second = y[1]
                    val r = if (second != null) Savers.unitTypeSaver.restore(second) as TextSizeType? else null
                    TextSize(TextUnits.pack(value, r!!.packedValue))
                }
            }
            // Saved codes 0 and 1 map to two distinct unit types, and any other value, including
            // null, maps to 0.
            27 -> if (o == 0) TextSizeType(8589934592L) else if (o == 1) TextSizeType(4294967296L) else TextSizeType(0L)
            28 -> {
                // A bare false stands for the unspecified offset, and otherwise the x and y floats
                // are packed.
                if (o == false) PackedOffset(9205357640488583168L) else {
                    val y = o as List<Any?>
                    val gx = (y[0] as Float?)!!
                    val gy = (y[1] as Float?)!!
                    // The raw float bits of x fill the high 32 bits and those of y the low 32.
                    // Masking y stops a negative value from sign-extending over x. For example, x
                    // = 1f (0x3F800000) and y = 0f give 0x3F80000000000000.
                    PackedOffset((gx.toRawBits().toLong() shl 32) or (gy.toRawBits().toLong() and 0xffffffffL))
                }
            }
            else -> {
                // Rebuilds a locale list, and each element must restore to a tag or the !! throws.
                val y = o as List<Any?>
                val r = ArrayList<Any?>(y.size)
                for (elem in y) {
                    val cc = Savers.localeSaver.c as (Any?) -> Any?
                    val locale = if (elem == false || elem == null) null else cc(elem) as LocaleTag?
                    r.add(locale!!)
                }
                LocaleTags(r)
            }
        }
    }
}
