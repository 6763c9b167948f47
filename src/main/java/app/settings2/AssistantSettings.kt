/*
 * The app's settings as StepEmitter kind 5 reads them from the preferences DataStore; the defaults
 * here are the ones it falls back to. Some callers read the same values under other names.
 */
package app.settings2

data class AssistantSettings(
    val assistantName: String = "Garbetec",
    val speakerName: String = VoiceCatalog.DEFAULT_VOICE,
    val liveModelName: String = VoiceCatalog.DEFAULT_LIVE_MODEL,
    val micSensitivity: MicSensitivity = MicSensitivity.NORMAL,
    val bargeInEnabled: Boolean = true,
    val sessionTimeoutMinutes: Int = 15,
    val telemetryEnabled: Boolean = false,
    val maxRetrievedChunks: Int = 6,
    val matchStrictness: MatchStrictness = MatchStrictness.BALANCED,
    val includeNearbySections: Boolean = true,
    /** True when speakerName is a voice from the fetched (male) voice list. */
    val usesCustomVoice: Boolean = false,
) {
    val voiceName: String get() = speakerName
    val voiceId: String get() = speakerName
    val libraryVoice: Boolean get() = usesCustomVoice
    val topChunks: Int get() = maxRetrievedChunks
    val nearbySections: Boolean get() = includeNearbySections
}
