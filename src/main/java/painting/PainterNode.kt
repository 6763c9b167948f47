/*
 * PainterNode runs the caller's onDraw block once, lets it choose a draw callback by setting
 * state.listener, and then replays that callback on every later draw. The callback stays cached
 * until something resets the node. Attach, detach, reset, a density change, or a change in any
 * state read during onDraw all clear the cache and request a redraw, so the next draw builds it
 * again. The node also supplies density, size and layout direction from its owner and layout
 * coordinator.
 */
package painting

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize

internal class PainterNode(
    val state: DrawState,
    var onDraw: DrawState.() -> Unit
) : Modifier.Node(), DrawModifierNode, BackEventData, ObserverModifierNode {
    var drawn: Boolean = false

    init {
        state.owner = this
    }

    override fun onAttach() {
        reset()
    }

    override fun onDetach() {
        reset()
    }

    override fun onReset() {
        reset()
    }

    // Drops the cached draw result so the next draw builds it again
    fun reset() {
        drawn = false
        state.listener = null
        invalidateDraw()
    }

    override fun onMeasureResultChanged() {
    }

    override val density: Density
        get() = requireOwner().density

    override val size: Size
        get() = requireCoordinator(Nodes.LayoutAware).size.toSize()

    override val layoutDirection: LayoutDirection
        get() = requireOwner().layoutDirection

    override fun onObservedReadsChanged() {
        reset()
    }

    override fun onDensityChange() {
        reset()
    }

    override fun ContentDrawScope.draw() {
        if (!drawn) {
            state.listener = null
            // Any snapshot state read inside onDraw is tracked, so a later change to it calls
            // onObservedReadsChanged, which resets the node.
            observeReads {
                onDraw(state)
            }
            // Throws IllegalStateException if onDraw set no listener; drawn stays false, so the
            // next draw runs onDraw again.
            check(state.listener != null){ "DrawResult not defined, did you forget to call onDraw?" }
            drawn = true
        }
        // Uses the cached callback with the current scope, so a redraw without a reset skips
        // onDraw entirely.
        state.listener!!.callback(this)
    }
}
