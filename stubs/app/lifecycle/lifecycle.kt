/*
 * Stand-in for Compose UI's ComposeView under the shrunk name MainActivity uses
 * (app.lifecycle.i1_2), a renderer: see androidx/compose/ui/platform/platform.kt, whose ComposeView
 * is the root host.
 */
package app.lifecycle

import android.content.Context

open class i1_2 @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.compose.ui.platform.ComposeView(context, attrs, defStyleAttr)
