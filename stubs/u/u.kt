/*
 * Stand-in for Compose foundation layout under shrunk names (u.*), a renderer: see
 * androidx/compose/foundation/layout/layout.kt. Size and padding functions hand the modifier
 * back, measure policies are markers, Spacer and an empty Box emit nothing, FlowRow runs its
 * content with the layout scope.
 */
package u

import androidx.compose.runtime.invokeContent
import androidx.compose.ui.LayoutScopes

private val M: h1.l_2 get() = h1.l_2.a

/** PaddingKt / SpacerKt / WindowInsetsPaddingKt / FlowLayoutKt */
object b_2 {
    /** Spacer(modifier) */
    @JvmStatic fun f(modifier: Any?, composer: Any?) {}
    /** padding(all) */
    @JvmStatic fun w(modifier: Any?, all: Number): h1.o_2 = M
    /** padding(horizontal, vertical) with a defaults mask */
    @JvmStatic fun y(modifier: Any?, horizontal: Number, vertical: Number, mask: Int): h1.o_2 = M
    /** padding(start, top, end, bottom) with a defaults mask */
    @JvmStatic fun A(modifier: Any?, start: Number, top: Number, end: Number, bottom: Number, mask: Int): h1.o_2 = M
    /** windowInsetsPadding(insets) */
    @JvmStatic fun G(modifier: Any?, insets: Any?): h1.o_2 = M
    /** the status-bar and navigation-bar insets */
    @JvmField val d: Any = "statusBars"
    @JvmField val e: Any = "navigationBars"
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content) */
    @JvmStatic fun b(modifier: Any?, horizontal: Any?, vertical: Any?, alignment: Any?, maxItems: Int, maxLines: Int,
                     content: Any?, composer: Any?, changed: Int) = invokeContent(content, LayoutScopes, composer, 0)
}

/** FillElement's type */
class c0_2 internal constructor(val name: String) : h1.o_2, app.compose.ui.Modifier

/** SizeKt */
object v1_2 {
    /** fillMaxWidth(fraction) */
    @JvmStatic fun b(modifier: Any?, fraction: Number): h1.o_2 = M
    /** height(dp) */
    @JvmStatic fun c(modifier: Any?, height: Number): h1.o_2 = M
    /** size(dp) */
    @JvmStatic fun g(modifier: Any?, size: Number): h1.o_2 = M
    /** width(dp) on the Modifier companion */
    @JvmStatic fun k(width: Number): h1.o_2 = M
    /** FillWholeMaxSize */
    @JvmField val c = c0_2("fillMaxSize")
}

/** Arrangement */
object h_2 {
    @JvmField val a: Any = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val c: Any = androidx.compose.foundation.layout.Arrangement.Top
    /** spacedBy(dp) */
    @JvmStatic fun g(space: Number): Any = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space.toFloat()))
}

/** MeasurePolicy of a Column / Row */
class u_2 internal constructor()
class r1_2 internal constructor()

/** ColumnKt: columnMeasurePolicy */
object t_2 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = u_2() }
/** RowKt: rowMeasurePolicy */
object q1_2 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = r1_2() }

/** BoxKt */
object n_2 {
    /** Box(modifier) with no content */
    @JvmStatic fun a(modifier: Any?, composer: Any?, changed: Int) {}
    /** maybeCachedBoxMeasurePolicy */
    @JvmStatic fun d(alignment: Any?, propagateMinConstraints: Boolean): Any = alignment ?: Any()
}

/** one side of the window insets */
class LayoutState(val name: String)
object LayoutKt {
    /** WindowInsetsSides.Horizontal */
    @JvmField val FLAGS: Int = 0x0F
}

/** LayoutWeightElement(weight, fill): a modifier; nothing is measured */
class d1_2(@JvmField val weight: Float, @JvmField val fill: Boolean) : h1.o_2, app.compose.ui.Modifier

/** UnionInsets(a, b): each side the larger of the two */
class b0_2(@JvmField val a: f2_2, @JvmField val b: f2_2) : f2_2 {
    override fun a(density: e3.c_2): Int = maxOf(a.a(density), b.a(density))
    override fun b(density: e3.c_2, layoutDirection: e3.m_2): Int = maxOf(a.b(density, layoutDirection), b.b(density, layoutDirection))
    override fun c(density: e3.c_2, layoutDirection: e3.m_2): Int = maxOf(a.c(density, layoutDirection), b.c(density, layoutDirection))
    override fun d(density: e3.c_2): Int = maxOf(a.d(density), b.d(density))
}

/** OffsetPxNode: E the offset block (hands back an e3.j_2), F whether it follows the layout direction */
class h1_2(@JvmField var E: (Any?) -> Any?, @JvmField var F: Boolean)

/** OffsetNode: E/F the x/y offset in dp, I whether it follows the layout direction */
class j1_2(@JvmField var E: Float, @JvmField var F: Float, @JvmField var I: Boolean)

/** the window insets holder: a(view) starts listening to the view's insets (none arrive here) */
open class g2_2 {
    fun a(view: android.view.View) {}
}
