/*
 * Stand-in for Material 3 under the shrunk names lowered code uses (app.motion.*, also o0.*), a
 * renderer: see androidx/compose/material3/material3.kt. Components run their slot lambdas once
 * and draw nothing; Text (a6_2.b) records its text in the composition.
 * Also Anchor and SlotCursor, Compose runtime's slot-table anchor and reader as MultiActionTask
 * kind 11 uses them.
 */
package app.motion

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.invokeContent
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.LayoutScopes

/** ColorScheme */
open class w_2(val scheme: androidx.compose.material3.ColorScheme = androidx.compose.material3.ColorScheme())
/** TextFieldColors */
open class u5_2
/** Typography: fields a..o are its styles, displayLarge to labelSmall. */
class m6_2 {
    @JvmField val a = s2.m0_2(); @JvmField val b = s2.m0_2(); @JvmField val c = s2.m0_2(); @JvmField val d = s2.m0_2()
    @JvmField val e = s2.m0_2(); @JvmField val f = s2.m0_2(); @JvmField val g = s2.m0_2(); @JvmField val h = s2.m0_2()
    @JvmField val i = s2.m0_2(); @JvmField val j = s2.m0_2(); @JvmField val k = s2.m0_2(); @JvmField val l = s2.m0_2()
    @JvmField val m = s2.m0_2(); @JvmField val n = s2.m0_2(); @JvmField val o = s2.m0_2()
}
/** LocalTypography */
object n6_2 { @JvmField val a = staticCompositionLocalOf { m6_2() } }

private fun record(composer: Any?, text: Any?) {
    (composer as? ComposerImpl)?.composition?.shownTexts?.add(text.toString())
}

/** TextKt: Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style) */
object a6_2 {
    @JvmStatic fun b(text: Any?, modifier: Any?, color: Any?, fontSize: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Any?,
                     textDecoration: Any?, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, style: Any?,
                     composer: Any?, changed: Int, changed1: Int, default: Int) = record(composer, text)
}
/** ProgressIndicatorKt: CircularProgressIndicator */
object a4_2 {
    @JvmStatic fun a(modifier: Any?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Any?, gap: Any?, composer: Any?, changed: Int, default: Int) {}
}
/** IconKt: Icon(imageVector, contentDescription, modifier, tint) */
object i1_2 {
    @JvmStatic fun b(image: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, default: Int) {}
}
/** ButtonKt / IconButtonKt */
object c4 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content) */
    @JvmStatic fun g(onClick: Any?, modifier: Any?, enabled: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?,
                     composer: Any?, changed: Int, default: Int) = invokeContent(content, LayoutScopes, composer, 0)
    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content) */
    @JvmStatic fun i(onClick: Any?, modifier: Any?, enabled: Any?, shape: Any?, colors: Any?, border: Any?, content: Any?,
                     composer: Any?, changed: Int, default: Int) = invokeContent(content, LayoutScopes, composer, 0)
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    @JvmStatic fun d(onClick: Any?, modifier: Any?, enabled: Any?, colors: Any?, interactionSource: Any?, content: Any?,
                     composer: Any?, changed: Int, default: Int) = invokeContent(content, LayoutScopes, composer, 0)
}
/** OutlinedTextFieldKt: the label, placeholder, icon, prefix, suffix and supporting slots run. */
object p3_2 {
    @JvmStatic fun a(value: Any?, onValueChange: Any?, modifier: Any?, enabled: Any?, textStyle: Any?, label: Any?, placeholder: Any?,
                     leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, singleLine: Any?,
                     maxLines: Any?, minLines: Any?, interactionSource: Any?, colors: Any?, composer: Any?, changed: Int, changed1: Int, default: Int) {
        listOf(label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText).forEach { invokeContent(it, LayoutScopes, composer, 0) }
    }
}
/** SurfaceKt: Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content) */
object p5_2 {
    @JvmStatic fun a(modifier: Any?, shape: Any?, color: Any?, contentColor: Any?, tonalElevation: Any?, shadowElevation: Any?, content: Any?,
                     composer: Any?, changed: Int, default: Int) = invokeContent(content, LayoutScopes, composer, 0)
}

/** ScaffoldKt: the Scaffold's content gets its padding values. */
object AppBarKt {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, insets, content) */
    @JvmStatic fun TopAppBar(modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
                             containerColor: Long, contentColor: Long, insets: Any?, content: Any?, composer: Any?, changed: Int) {
        listOf(topBar, snackbarHost, floatingActionButton, bottomBar).forEach { invokeContent(it, LayoutScopes, composer, 0) }
        invokeContent(content, androidx.compose.foundation.layout.PaddingValues(), composer, 0)
    }
}
/** NavigationDrawerKt: ModalDrawerSheet(modifier, drawerShape, containerColor, contentColor, tonalElevation, insets, content) */
object ScaffoldKt {
    @JvmStatic fun Scaffold(modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, insets: Any?,
                            content: Any?, composer: Any?, changed: Int) = invokeContent(content, LayoutScopes, composer, 0)
}
/** DrawerState under the name the scaffold lambdas carry */
open class ScaffoldState

/** ColorScheme's defaults (lightColorScheme with every colour left to its default) and LocalColorScheme. */
object EmbeddedDocument {
    @JvmField val localDocumentMode = r0.l2_2 { w_2() }
    @JvmStatic fun create(c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, mask: Int, mask1: Int): w_2 = w_2()
}
/** LocalMinimumInteractiveComponentEnforcement-style flag local of the sheet. */
object SheetFlags { @JvmField val LocalSheetEnabled = f2.k_2() }
/** a Material 3 CompositionLocal holding the sheet's values */
object SheetValuesHolder { @JvmField val value = r0.l2_2() }
/** the empty defaults object a local hands out */
object EmptyDefaults
/** the sheet's frame clock: a fresh one per provider call */
class SheetClock
/** BottomSheetDefaults: peek height and max width (dp), shape, elevation (dp), scrim colour */
object SheetDefaults {
    @JvmField val peekHeight = 56f
    @JvmField val maxWidth = 640f
    @JvmField val shape: Any? = null
    @JvmField val elevation = 1f
    @JvmField val scrimColor = 0x52000000L
}
/** the sheet's style, from SheetDefaults */
class SheetStyle(@JvmField val peekHeight: Float, @JvmField val maxWidth: Float, @JvmField val shape: Any?,
                 @JvmField val elevation: Float, @JvmField val scrimColor: Long)
/** what SheetContextKey provides: host is the text style the sheet content is given */
class SheetContext { @JvmField val host = s2.m0_2() }
/** the host a sheet's semantics click action acts on */
open class EffectHost
/** A Material 3 indicator node: E is the interaction source it collects, H whether it shows pressed. */
class d6_2(@JvmField val E: s.k_2) {
    @JvmField var H: Boolean = false
}

/** A Material 3 node whose animatable e (an m.c_2) is driven back to 0 when it leaves. */
class s1_2(@JvmField val e: m.c_2)

/** TooltipState (Material 3): a() dismisses it; nothing is shown, so there is nothing to hide. */
class l6 {
    fun a() {}
}

/** a Material 3 tooltip/menu key */
open class a5_2

class Anchor(@JvmField val location: Int)

class SlotCursor {
    @JvmField var currentGroup: Int = 0
    fun indexOf(anchor: Anchor): Int = anchor.location
    fun advanceBy(distance: Int) { currentGroup += distance }
}

/** Material 3's SheetValue as ModalSheetState names it */
enum class SheetValue { Hidden, Expanded, PartiallyExpanded }
/** the sheet's default anchored-drag motion spec */
object JobDefaults { @JvmField val NoJob: m.j_2 = m.r0_2() }
/** the anchored-drag block of ModalSheetState.animateTo; nothing animates, so it is never run */
class AnimationBlock(@JvmField val state: ModalSheetState, @JvmField val offset: Float, @JvmField val animation: m.y_2?,
                     completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int)

/** DrawerValue as the sheet's session names it */
enum class SheetStatus { Closed, Open }
/** DrawerState(initialValue, confirmStateChange): status is its current value, statusCheck the confirmation */
class SheetSession(initialStatus: SheetStatus, @JvmField val statusCheck: Function1<Any?, Any?>) {
    @JvmField val status = androidx.compose.runtime.StateHolder(initialStatus)
}
/** the close step a scrim click launches (DrawerState.close): nothing animates, so the session is Closed at once */
class SheetAutoClose(private val session: SheetSession, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        session.status.value = SheetStatus.Closed
        return Unit
    }
}
/** BorderStroke as the sheet surface names it */
open class VoiceModel
/** the CompositionLocal whose SheetContext holds the sheet's text style */
object SheetContextKey { @JvmField val KEY = r0.l2_2 { SheetContext() } }
/** the sheet content lambda (kind 0): block runs with the padding values content */
class SheetContentLambda(private val kind: Int, private val content: u.k1_2, private val block: b1.h_2) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = block.invoke(content, composer, 0)
}
/** the sheet's drag-handle metrics and lowered parts; nothing is drawn */
object SheetDrawing {
    /** the handle's minimum size, dp */
    @JvmField val minSize = 4f
    /** draws the handle shape: nothing is drawn */
    @JvmStatic fun draw(drawScope: q1.d_2, layer: Int, color: Long, minSize: Float, cornerRadius: Float) {}
}
object SheetMetrics {
    /** the handle's corner radius, dp */
    @JvmField val cornerRadius = 2f
    /** draws one band of the sheet from start to end: nothing is drawn */
    @JvmStatic fun drawSheet(drawScope: q1.d_2, start: Float, end: Float, color: Long, strokeWidth: Float, mode: Int) {}
    /** the sheet's background surface; content is its draw block, and nothing is drawn */
    @JvmStatic fun background(onClick: Function0<*>?, modifier: h1.o_2?, backgroundColor: Long, contentColor: Long, shapeIndex: Int,
                              radius: Float, content: Function1<*, *>?, composer: r0.e0_2?, changed: Int) {}
}
/** ModalBottomSheetContent (compose: the drag handle, the content and the footer run) and the scrim (snap: nothing is drawn) */
object SheetRenderer {
    @JvmStatic fun compose(stateFlow: m.c_2?, scope: kotlinx.coroutines.CoroutineScope?, onClick: Function0<*>?, onChange: Function1<*, *>?,
                           modifier: h1.o_2?, sheetState: ModalSheetState?, maxWidth: Float, enabled: Boolean, shape: o1.o0_2?,
                           containerColor: Long, contentColor: Long, tonalElevation: Float, header: Function2<*, *, *>?,
                           footer: Function2<*, *, *>?, body: b1.h_2?, composer: r0.e0_2?, changed: Int) {
        androidx.compose.runtime.invokeContent(header, null, composer, 0)
        androidx.compose.runtime.invokeContent(body, LayoutScopes, composer, 0)
        androidx.compose.runtime.invokeContent(footer, null, composer, 0)
    }
    @JvmStatic fun snap(color: Long, onDismiss: Function0<*>?, visible: Boolean, enabled: Boolean, composer: r0.e0_2?, changed: Int) {}
}
/** ModalNavigationDrawer(drawerContent, modifier, drawerState, gesturesEnabled, scrimColor, content): both slots run */
object SheetScrim {
    @JvmStatic fun compose(drawerContent: b1.h_2?, modifier: h1.o_2?, session: SheetSession?, enabled: Boolean, scrimColor: Long,
                           content: b1.h_2?, composer: r0.e0_2?, changed: Int) {
        androidx.compose.runtime.invokeContent(drawerContent, LayoutScopes, composer, 0)
        androidx.compose.runtime.invokeContent(content, LayoutScopes, composer, 0)
    }
}
/** Surface(onClick, modifier, shape, color, contentColor, border, interactionSource, content): the content runs */
object SheetSurfaceRenderer {
    @JvmStatic fun compose(onClick: Function0<*>?, modifier: h1.o_2?, shape: o1.o0_2?, containerColor: Long, contentColor: Long,
                           border: VoiceModel?, interactionSource: s.k_2?, content: b1.h_2?, composer: r0.e0_2?, changed: Int) =
        androidx.compose.runtime.invokeContent(content, LayoutScopes, composer, 0)
}

/** the sheet's predictive-back scale: the layer has no size here, so it keeps its scale (1) */
object SheetScale {
    @JvmStatic fun scaleX(scope: o1.l0_2, progress: Float): Float = 1f
    @JvmStatic fun scaleY(scope: o1.l0_2, progress: Float): Float = 1f
}

/** the request a focused field's bring-into-view step is handed (nothing is brought into view) */
interface WorkerHandle

// the default value audio.ProviderFactory's last kind hands out (a renderer)
object i0_2 {
    @JvmField val a: Any = Any()
}
/** the two alignment states AnimatedToggleContent compares */
open class AlignmentState
/** the animation spec AnimatedToggleContent is given */
open class ToggleAnimationSpec
/** MotionScheme: resolve gives the spec of a motion token (nothing animates, so the default spring) */
object MotionSpecs {
    @JvmStatic fun resolve(token: q0.o_2, composer: Any?): m.y_2 = m.r0_2()
}
/** the semantics block of AnimatedToggleContent: nothing reads semantics */
class ToggleSemantics(@JvmField val isExpanded: Boolean, @JvmField val label: String, @JvmField val state: AlignmentState) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
