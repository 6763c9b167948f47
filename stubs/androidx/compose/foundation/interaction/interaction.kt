/*
 * Stand-in for Compose foundation interactions (androidx.compose.foundation.interaction), a
 * renderer: see androidx/compose/runtime/runtime.kt. No pointer input arrives, so only emitted
 * interactions flow.
 */
package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction
interface InteractionSource { val interactions: Flow<Interaction> }
interface MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction)
    fun tryEmit(interaction: Interaction): Boolean
}
fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {
    // Compose drops the oldest interaction on overflow; this buffer suspends emit and fails
    // tryEmit past 16 pending.
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}

object PressInteraction {
    class Press(val pressPosition: Any? = null) : Interaction
    class Release(val press: Press) : Interaction
    class Cancel(val press: Press) : Interaction
}
