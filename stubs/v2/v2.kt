/*
 * Stand-in for Compose UI's platform text spans under shrunk names (v2.*), a renderer: b_2 is the
 * span that sets a typeface on the text it covers (real android.text.style behaviour).
 */
package v2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class b_2(@JvmField val a: Typeface, private val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = a }
    override fun updateMeasureState(paint: TextPaint) { paint.typeface = a }
}
