/*
 * The choices the settings offer: the built-in Gemini Live voices (all male, as the fetched voice
 * list is), the live models, and the allowed session lengths and passage counts.
 */
package app.settings2

object VoiceCatalog {
    class VoiceProfile(val id: String, val name: String, val detail: String)
    class LiveModel(val id: String, val label: String)

    val voiceProfiles = listOf(
        VoiceProfile("Puck", "Puck", "Upbeat"),
        VoiceProfile("Charon", "Charon", "Informative"),
        VoiceProfile("Fenrir", "Fenrir", "Excitable"),
        VoiceProfile("Orus", "Orus", "Firm"),
    )
    const val DEFAULT_VOICE = "Puck"

    val LIVE_MODELS = listOf(
        LiveModel("gemini-2.5-flash-native-audio-preview-09-2025", "Native audio"),
        LiveModel("gemini-live-2.5-flash-preview", "Half cascade"),
    )
    val DEFAULT_LIVE_MODEL = LIVE_MODELS[0].id

    val SESSION_MINUTE_OPTIONS = listOf(5, 10, 15)
    val TOP_CHUNK_OPTIONS = listOf(4, 6, 8, 10)

    fun isKnownVoice(id: String): Boolean = voiceProfiles.any { it.id == id }
}
