/*
 * Snapshot of what the voice screen shows, copied and swapped as a whole by the session code.
 */
package app.voice

data class VoiceUiState(
    @JvmField val voiceState: SessionState = SessionState.IDLE,
    val errorMessage: String? = null,
    @JvmField val isMicMuted: Boolean = false,
    val canSpeakEarly: Boolean = false,
    /** Non-null while a tool is executing. */
    val activeTool: String? = null,
    /** Live captions for each side. */
    val liveUserText: String? = null,
    val liveAssistantText: String? = null,
    val turns: List<Turn> = emptyList(),
    val shownImage: ShownImage? = null,
) {
    /**
     * Only IDLE and ERROR count as inactive, so the session watchers skip their work once either
     * state is reached.
     */
    val isActive: Boolean
        get() = voiceState != SessionState.IDLE && voiceState != SessionState.ERROR
}
