/*
 * Stand-in for Compose foundation interactions under shrunk names (s.*), a renderer: the same
 * interactions as androidx/compose/foundation/interaction/interaction.kt (see there). Only what
 * VoiceSessionCoroutine kind 1 uses: a source that emits through a(), and press, release and
 * cancel.
 */
package s

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Interaction */
interface j_2 : Interaction

/** MutableInteractionSource: a() emits */
interface k_2 : MutableInteractionSource {
    suspend fun a(interaction: j_2) = emit(interaction)
}

/** PressInteraction.Press */
class m_2(@JvmField val pressPosition: Any? = null) : j_2

/** PressInteraction.Release */
class n_2(@JvmField val press: m_2) : j_2

/** PressInteraction.Cancel */
class l_2(@JvmField val press: m_2) : j_2
