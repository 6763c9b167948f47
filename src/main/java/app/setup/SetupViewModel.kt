/*
 * Holds the setup screen's state. It passes on flows from the voice session, license manager, key
 * store, settings store and update checker. It also owns mutable flows for voices, key tests,
 * activation and one-off events. Its work runs as blocks built by setupJob and saveKeyJob,
 * launched in viewModelScope, so that work is cancelled when the view model is cleared. saveKey
 * uses keyTestState.running to keep key checks from overlapping.
 */
package app.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gemini.FirstNameProvider
import app.voice.VoiceSession
import embedding.Embedder2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.license.LicenseManager2
import app.settings2.ApiKeyExtractor
import app.settings2.AssistantSettings
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import app.coroutines.saveKeyJob
import app.update2.UpdateChecker

class SetupViewModel(
    val controller: VoiceSession,
    val apiKeyStore: SecureApiKeyStore,
    val settingsStore: SettingsStore,
    val embedder: Embedder2,
    val licenseManager: LicenseManager2,
    val updates: UpdateChecker,
    val voiceLibrary: FirstNameProvider,
) : ViewModel() {

    /**
     * The voice loading job writes this flow. Callers read voices, which is the read-only view.
     */
    val voicesState = MutableStateFlow<List<Any>>(emptyList())
    val voices: StateFlow<List<Any>> = voicesState.asStateFlow()
    val controllerState = controller.state
    val controllerStatus = controller.status
    val licenseState = licenseManager.status
    val licensePlan = licenseManager.plan
    val licenseExpiry = licenseManager.expiry
    val apiKey = apiKeyStore.apiKey
    /**
     * Stays collected for five seconds after the last subscriber leaves. Until the store emits, it
     * holds a default AssistantSettings.
     */
    val settings = settingsStore.settings.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        AssistantSettings(),
    )
    val keyTestState = MutableStateFlow(KeyTest())
    val keyTest: StateFlow<KeyTest> = keyTestState.asStateFlow()

    init {
        // Properties declared below this block are not yet set when the block runs.
        viewModelScope.launch(block = setupJob(this, 0))
    }

    val updateState = updates.state
    val updateProgress = updates.progress
    val activationState = MutableStateFlow(Activation())
    /**
     * With no replay, events emitted while no one is collecting are lost. The one-slot buffer lets
     * a single event wait for a slow collector.
     */
    val eventsFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = eventsFlow.asSharedFlow()
    val activation: StateFlow<Activation> = activationState.asStateFlow()

    fun refresh() {
        viewModelScope.launch(block = setupJob(this, 1))
        viewModelScope.launch(block = setupJob(this, 2))
    }

    fun reload() {
        viewModelScope.launch(block = setupJob(this, 4))
    }

    fun saveKey(typed: String, onDone: () -> Unit) {
        val state = keyTestState
        // A key check is already running.
        if (state.value.running) {
            return
        }
        // A null result means the text holds no complete key. Nothing is saved, and the message
        // says why.
        val key = ApiKeyExtractor.extract(typed)
        if (key == null) {
            state.value = KeyTest(message = "Invalid key. It does not look like a complete API key, so it was not saved.")
            return
        }
        // Setting running before the launch makes a second saveKey call return at once, even
        // before the job has started.
        state.value = KeyTest(running = true)
        viewModelScope.launch(block = saveKeyJob(this, key, onDone, 5))
    }

    fun runTask(block: suspend () -> Unit) {
        // The block runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch { block() }
    }
}
