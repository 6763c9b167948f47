/*
 * Stand-in for Compose UI's ComposeView under the shrunk name MainActivity uses
 * (app.lifecycle.i1_2), a renderer: see androidx/compose/ui/platform/platform.kt, whose ComposeView
 * is the root host. Also the view, semantics-check and deferred-callback names TaskRunnable kinds
 * 10 to 12 use (nothing is laid out).
 */
package app.lifecycle

import android.content.Context

open class i1_2 @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.compose.ui.platform.ComposeView(context, attrs, defStyleAttr)

/** AndroidComposeView as TaskRunnable sees it: measureAndLayout and its semantics owner; nothing is laid out. */
open class Density {
    class SemanticsOwner {
        fun rootNode(): Any? = null
    }

    @JvmField val semanticsOwner = SemanticsOwner()
    open fun measureAndLayout(sendPointerUpdate: Boolean) {}
    /** screenToLocal (app.dispatch2.TaggedAdapter): the view sits at the origin. */
    open fun toLocal(position: Long): Long = position
}

/** AndroidComposeViewAccessibilityDelegate's semantics check: view and the pending flag. */
abstract class SemanticsChangeChecker(@JvmField val view: Density) {
    @JvmField var pendingSemanticsCheck = false
    abstract fun checkForSemanticsChanges()
}

/** a deferred callback run by TaskRunnable kind 10 */
fun interface DeferredCallback {
    fun execute()
}

/**
 * A Compose UI node under a shrunk name (StateEffectHandler kind 3 sends it sound levels): c is its
 * float state, h sets it; nothing is drawn from it.
 */
class c2_2(@JvmField val c: Level) {
    class Level {
        @JvmField var value: Float = 0f
        fun h(level: Float) { value = level }
    }
}
