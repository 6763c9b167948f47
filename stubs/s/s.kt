/*
 * Stand-in for s, the shrunk name of Compose foundation's interactions
 * (androidx.compose.foundation.interaction), a renderer: see
 * androidx/compose/foundation/interaction. No pointer input arrives, so only emitted interactions
 * flow. Only the names the files use.
 */
package s

import kotlinx.coroutines.flow.MutableSharedFlow

/** Interaction. */
interface j_2

/** MutableInteractionSource: a is its interactions flow, a(..) is emit, b is tryEmit. */
class k_2 {
    @JvmField val a = MutableSharedFlow<j_2>(extraBufferCapacity = 16)
    suspend fun a(interaction: j_2) = a.emit(interaction)
    fun b(interaction: j_2): Boolean = a.tryEmit(interaction)
}

/** HoverInteraction.Enter / Exit (a: the enter it ends). */
class h_2 : j_2
class i_2(@JvmField val a: h_2) : j_2

/** FocusInteraction.Focus / Unfocus (a: the focus it ends). */
class d_2 : j_2
class e_2(@JvmField val a: d_2) : j_2

/** PressInteraction (o_2) .Press / Release / Cancel (a: the press they end). */
interface o_2 : j_2
class m_2 : o_2
class n_2(@JvmField val a: m_2) : o_2
class l_2(@JvmField val a: m_2) : o_2

/** DragInteraction.Start / Stop / Cancel (a: the start they end). */
class b_2 : j_2
class c_2(@JvmField val a: b_2) : j_2
class a_2(@JvmField val a: b_2) : j_2
