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
import app.update2.Available
import app.update2.Downloading
import app.update2.Failed
import app.update2.Idle
import app.update2.Ready
import app.update2.UpdateChecker
import app.callbacks.ResumableTask
import app.callbacks.StateEffectHandler
import app.settings2.MicSensitivity
import app.license.LicenseState
import app.menu.DispatchingFunction
import kotlinx.coroutines.flow.map
import voices.Voice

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
    val voicesState = MutableStateFlow<List<Voice>>(emptyList())
    val voices: StateFlow<List<Voice>> = voicesState.asStateFlow()
    val controllerState = controller.state
    val controllerStatus = controller.status
    val licenseState = licenseManager.status
    val licensePlan = licenseManager.profile.map { it?.planLabel() }
    val licenseExpiry = licenseManager.profile.map { it?.validUntil }
    val licenseProfile = licenseManager.profile
    val name = licenseManager.ownerName
    /** Setup takes over until a key is stored, as well as while the licence is not ready. */
    val licenseAccepted = apiKeyStore.hasKey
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
    /** The refusal or failure of the last activation, as the setup and drawer show it. */
    val licenseMessage = activationState.map { it.message }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The voice session's state, one field at a time, as the home screen reads it.
    val voiceState = controller.state.map { it.voiceState }.stateIn(viewModelScope, SharingStarted.Eagerly, controller.state.value.voiceState)
    val errorMessage = controller.state.map { it.errorMessage }.stateIn(viewModelScope, SharingStarted.Eagerly, controller.state.value.errorMessage)
    val transcript = controller.state.map { it.liveUserText }.stateIn(viewModelScope, SharingStarted.Eagerly, controller.state.value.liveUserText)
    val isMuted = controller.state.map { it.isMicMuted }.stateIn(viewModelScope, SharingStarted.Eagerly, controller.state.value.isMicMuted)

    val updateCheckMessage = MutableStateFlow<String?>(null)

    fun refresh() {
        viewModelScope.launch(block = setupJob(this, 1))
        viewModelScope.launch(block = setupJob(this, 2))
        // The unforced update check, at most every six hours, for Home's card and the required-update gate.
        viewModelScope.launch { updates.check(false) }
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

    /** As SwitchedLambda opcode 28: the activation itself is the n0.g_2 block (kind 20). */
    fun activate(code: String) {
        // A running activation is not started again.
        if (activationState.value.running) return
        activationState.value = Activation(running = true)
        viewModelScope.launch { n0.g_2(this@SetupViewModel, code, null, 20).invoke(this) }
    }

    /** Licence changes reach the key wipe of a lapsed licence (StateEffectHandler kind 8). */
    suspend fun onLicenseState(state: LicenseState) = StateEffectHandler(this, 8).emit(state)

    fun onMicClicked(settings: AssistantSettings) {
        // The session reads the stored settings itself when it starts.
        if (controller.state.value.isActive) controller.stop() else controller.start(false)
    }

    /** The permission was asked for on a mic tap; once granted, that tap goes ahead. */
    fun onMicPermissionResult(granted: Boolean) {
        if (granted) onMicClicked(settings.value)
    }

    fun onMuteToggled() {
        controller.toggleMute()
    }

    /** Installs a downloaded update, or downloads an available or failed one (DispatchingFunction kind 5). */
    fun installUpdate() {
        DispatchingFunction(0, this, SetupViewModel::class.java, "installUpdate", "installUpdate()V", 0, 5).invoke()
    }

    /** Tests the stored key unless a test runs (DispatchingFunction kind 11). */
    fun testApiKey() {
        DispatchingFunction(0, this, SetupViewModel::class.java, "testApiKey", "testApiKey()V", 0, 11).invoke()
    }

    /** Stops the session and removes the stored key (DispatchingFunction kind 12). */
    fun removeApiKey() {
        DispatchingFunction(0, this, SetupViewModel::class.java, "removeApiKey", "removeApiKey()V", 0, 12).invoke()
    }

    fun checkForUpdate() {
        viewModelScope.launch {
            updates.check(true)
            // A download running, done or failed still offers its release: only Idle found nothing newer.
            val release = when (val state = updates.state.value) {
                Idle -> null
                is Available -> state.release
                is Downloading -> state.release
                is Ready -> state.release
                is Failed -> state.release
            }
            updateCheckMessage.value =
                if (release != null) "Version ${release.versionName} is available." else "This is the latest version."
        }
    }

    /** Saves the chosen voice when it is a catalogue voice or one of the fetched ones (ResumableTask kind 9). */
    fun setVoice(id: String) {
        runTask { ResumableTask(id, this, 9).invoke() }
    }

    /** ResumableTask kind 8 writes the setting. */
    suspend fun saveMicSensitivity(sensitivity: MicSensitivity) {
        ResumableTask(this, sensitivity, 8).invoke()
    }

    fun runTask(block: suspend () -> Unit) {
        // The block runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch { block() }
    }
}
