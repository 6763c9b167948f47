/*
 * Stand-in for Compose foundation layout (androidx.compose.foundation.layout), a renderer: see
 * androidx/compose/runtime/runtime.kt. Layouts call their content lambdas once, in order, with
 * their scope; size and padding modifiers are no-ops.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@RequiresOptIn annotation class ExperimentalLayoutApi

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical
    private class A(val name: String) : HorizontalOrVertical { override fun toString() = name }
    val Start: Horizontal = A("Start"); val End: Horizontal = A("End")
    val Top: Vertical = A("Top"); val Bottom: Vertical = A("Bottom")
    val Center: HorizontalOrVertical = A("Center"); val SpaceBetween: HorizontalOrVertical = A("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = A("SpaceAround"); val SpaceEvenly: HorizontalOrVertical = A("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = A("spacedBy($space)")
    /**
     * The alignment is ignored; only the spacing appears in the name.
     */
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = A("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = A("spacedBy($space)")
}

/**
 * A data class here, so padding is read from its fields; in Compose PaddingValues is an interface
 * read through calculateTopPadding and similar methods.
 */
data class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f)) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f), unused: Unit? = null) : this(horizontal, vertical, horizontal, vertical)
}

enum class IntrinsicSize { Min, Max }

/** weight, shared by RowScope and ColumnScope */
interface WeightScope { fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this }
interface RowScope : WeightScope {
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    companion object : RowScope
}
interface ColumnScope : WeightScope {
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
    companion object : ColumnScope
}
interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
    companion object : BoxScope
}
interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
    val minWidth: Dp; val maxWidth: Dp; val minHeight: Dp; val maxHeight: Dp
}
interface FlowRowScope : RowScope
interface FlowColumnScope : ColumnScope

/**
 * Arrangement and alignment are ignored; content runs against the shared RowScope companion.
 */
@Composable
inline fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
               verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) = RowScope.content()

@Composable
inline fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                  horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) = ColumnScope.content()

@Composable
inline fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
               content: @Composable BoxScope.() -> Unit) = BoxScope.content()

@Composable
fun Box(modifier: Modifier) {}

/** Constraints are unbounded: nothing is measured. */
@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
                       content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // A check such as maxWidth < 600.dp is always false here, whereas in Compose it follows the
    // measured width.
    object : BoxWithConstraintsScope {
        override val constraints = Constraints()
        override val minWidth = Dp(0f); override val maxWidth = Dp.Infinity
        override val minHeight = Dp(0f); override val maxHeight = Dp.Infinity
    }.content()
}

/**
 * maxItemsInEachRow and the arrangements are ignored: items never wrap into rows, and content runs
 * once against a fresh FlowRowScope.
 */
@ExperimentalLayoutApi @Composable
inline fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                   verticalArrangement: Arrangement.Vertical = Arrangement.Top, maxItemsInEachRow: Int = Int.MAX_VALUE,
                   content: @Composable FlowRowScope.() -> Unit) = object : FlowRowScope {}.content()

@Composable fun Spacer(modifier: Modifier) {}

fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.requiredSize(size: Dp): Modifier = this
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally): Modifier = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically): Modifier = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center): Modifier = this
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this
fun Modifier.aspectRatio(ratio: Float): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
