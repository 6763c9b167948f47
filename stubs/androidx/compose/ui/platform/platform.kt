/*
 * Stand-in for Compose UI's Android platform pieces (androidx.compose.ui.platform), a renderer:
 * see androidx/compose/runtime/runtime.kt. ComposeView is the root host: it owns one Composition,
 * provides the Android locals (Context, View, lifecycle owner, clipboard) and composes its content
 * once when it is attached to a window (or at once when content is set while attached); detaching
 * disposes the composition. Nothing is drawn.
 */
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f) }
val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf { error("CompositionLocal LocalClipboardManager not present") }
val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf { error("CompositionLocal LocalUriHandler not present") }
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> get() = androidx.lifecycle.compose.LocalLifecycleOwner

interface ClipboardManager {
    fun setText(annotatedString: AnnotatedString)
    fun getText(): AnnotatedString?
}
interface UriHandler { fun openUri(uri: String) }

/** The Android clipboard behind LocalClipboardManager. */
class AndroidClipboardManager(context: Context) : ClipboardManager {
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    override fun setText(annotatedString: AnnotatedString) {
        clipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.text))
    }
    override fun getText(): AnnotatedString? = clipboard.primaryClip?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}

/** The Compose root view. */
open class ComposeView @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var content: (Composition.() -> Unit)? = null
    /** The current composition, made when the content is composed. */
    var composition: Composition? = null
        private set

    fun setContent(content: @Composable () -> Unit) = setComposition { setContent(content) }

    /** Lowered content: a (composer, changed) lambda such as b1.h_2. */
    fun setContent(content: Function2<Any?, Any?, Any?>) = setComposition { setContent(content) }

    fun setParentCompositionContext(parent: Any?) {}

    private fun setComposition(body: Composition.() -> Unit) {
        content = body
        if (isAttachedToWindow) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (content != null && composition == null) compose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    fun disposeComposition() { composition?.dispose(); composition = null }

    private fun compose() {
        disposeComposition()
        val c = Composition(context)
        c.provide(LocalContext, context)
        c.provide(LocalView, this)
        c.provide(LocalDensity, Density(resources.displayMetrics.density))
        c.provide(LocalClipboardManager, AndroidClipboardManager(context))
        c.provide(LocalUriHandler, object : UriHandler {
            override fun openUri(uri: String) {
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
        (findViewTreeLifecycleOwner() ?: context as? LifecycleOwner)?.let { c.provide(androidx.lifecycle.compose.LocalLifecycleOwner, it) }
        composition = c
        content!!.invoke(c)
    }
}
