/*
 * Adapts each upstream value before passing it to the wrapped collector, with kind choosing the
 * mapping: unwrap a store state, read a voice or telemetry flag, reduce dataset or image lists to
 * id rows, build settings from preferences, or pair voice state with the mute flag. Each value is
 * cast without a check, so pairing a kind with the wrong upstream type fails with a cast exception
 * on the first emit.
 */
package app.callbacks

import androidx.datastore.preferences.core.Preferences
import app.knowledge.Dataset
import app.knowledge.LibraryImage
import app.knowledge.SessionState
import app.settings2.AssistantSettings
import app.settings2.MatchStrictness
import app.settings2.MicSensitivity
import app.settings2.SettingKeys
import app.settings2.VoiceCatalog
import app.voice.VoiceUiState
import kotlinx.coroutines.flow.FlowCollector

class StepEmitter(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each call maps one value and forwards it at most once, suspending until the delegate has
     * taken it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A Failure is rethrown into the collecting coroutine and a Value is unwrapped; any
            // other state is treated as impossible.
            0 -> when (val h = value as StoreState) {
                is Failure -> throw h.throwable
                is Value -> delegate.emit(h.value)
                else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            1 -> delegate.emit((value as VoiceUiState).isActive)
            2 -> delegate.emit((value as AssistantSettings).telemetryEnabled)
            // Only enabled datasets in the READY state pass, and each becomes a three-element list
            // of id, title and summary; an empty or fully filtered list is still emitted, as an
            // empty list.
            3 -> delegate.emit(
                (value as List<Dataset>)
                    .filter { it.enabled && it.status == SessionState.READY }
                    .map { listOf(it.id, it.title, it.summary) },
            )
            // Same shape as kind 3, but with no status check and only id and title.
            4 -> delegate.emit(
                (value as List<LibraryImage>)
                    .filter { it.enabled }
                    .map { listOf(it.id, it.title) },
            )
            5 -> {
                val prefs = value as Preferences
                val defaultVoice = VoiceCatalog.DEFAULT_VOICE
                val defaultModel = VoiceCatalog.DEFAULT_LIVE_MODEL
                val customSelected = prefs[SettingKeys.CUSTOM_VOICE_SELECTED] == true
                val rawVoice = prefs[SettingKeys.SELECTED_VOICE]
                // Non-null only when the custom flag is exactly true and the stored name is
                // non-blank; a missing flag counts as false.
                val selectedCustomVoice = rawVoice?.takeIf { customSelected && rawVoice.isNotBlank() }
                // A saved voice is kept when it is a custom pick or a known catalog voice.
                val savedVoiceName = prefs[SettingKeys.SELECTED_VOICE]
                    ?.takeIf { selectedCustomVoice != null || VoiceCatalog.isKnownVoice(it) }
                    ?: defaultVoice
                // A stored model id is kept only if the catalog lists it; otherwise the default
                // model is used.
                val liveModel = prefs[SettingKeys.LIVE_MODEL_NAME]
                    ?.takeIf { name -> VoiceCatalog.LIVE_MODELS.any { it.id == name } }
                    ?: defaultModel
                // Each setting falls back when it is absent or out of range: a stored timeout of 7
                // that is not among the session options becomes 15, an unknown strictness name
                // becomes BALANCED, and missing toggles default to barge-in on, telemetry off and
                // nearby sections on.
                delegate.emit(
                    AssistantSettings(
                        assistantName = "Garbetec",
                        speakerName = savedVoiceName,
                        liveModelName = liveModel,
                        micSensitivity = MicSensitivity.fromName(prefs[SettingKeys.MIC_SENSITIVITY]),
                        bargeInEnabled = prefs[SettingKeys.BARGE_IN_ENABLED] ?: true,
                        sessionTimeoutMinutes = prefs[SettingKeys.SESSION_TIMEOUT_MINUTES]
                            ?.takeIf { it in VoiceCatalog.SESSION_MINUTE_OPTIONS } ?: 15,
                        telemetryEnabled = prefs[SettingKeys.TELEMETRY_ENABLED] ?: false,
                        maxRetrievedChunks = prefs[SettingKeys.MAX_RETRIEVED_CHUNKS]
                            ?.takeIf { it in VoiceCatalog.TOP_CHUNK_OPTIONS } ?: 6,
                        matchStrictness = MatchStrictness.entries.firstOrNull { it.name == prefs[SettingKeys.MATCH_STRICTNESS] }
                            ?: MatchStrictness.BALANCED,
                        includeNearbySections = prefs[SettingKeys.INCLUDE_NEARBY_SECTIONS] ?: true,
                        usesCustomVoice = selectedCustomVoice != null,
                    ),
                )
            }
            else -> {
                // Any kind outside 0 to 5 lands here and emits the voice state paired with the
                // mute flag.
                val t = value as VoiceUiState
                delegate.emit(Pair(t.voiceState, t.isMicMuted))
            }
        }
    }
}
