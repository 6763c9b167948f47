/*
 * Stand-in for s, the shrunk name of Compose foundation's interactions
 * (androidx.compose.foundation.interaction), a renderer: see
 * androidx/compose/foundation/interaction. No pointer input arrives, so only emitted interactions
 * flow. Only the names the files use (VoiceSessionCoroutine kind 1 emits press, release and cancel
 * through a()).
 */
package s

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.MutableSharedFlow

/** Interaction. */
interface j_2 : Interaction

/** MutableInteractionSource: a is its interactions flow, b is tryEmit; a() emits. */
class k_2 : MutableInteractionSource {
    @JvmField val a = MutableSharedFlow<j_2>(extraBufferCapacity = 16)
    fun b(interaction: j_2): Boolean = a.tryEmit(interaction)
    suspend fun a(interaction: j_2) = a.emit(interaction)
    override val interactions get() = a
    override suspend fun emit(interaction: Interaction) = a.emit(interaction as j_2)
    override fun tryEmit(interaction: Interaction): Boolean = a.tryEmit(interaction as j_2)
}

/** HoverInteraction.Enter / Exit (a: the enter it ends). */
class h_2 : j_2
class i_2(@JvmField val a: h_2) : j_2

/** FocusInteraction.Focus / Unfocus (a: the focus it ends). */
class d_2 : j_2
class e_2(@JvmField val a: d_2) : j_2

/** PressInteraction.Press / Release / Cancel (a: the press they end). */
class m_2 : j_2
class n_2(@JvmField val a: m_2) : j_2
class l_2(@JvmField val a: m_2) : j_2
