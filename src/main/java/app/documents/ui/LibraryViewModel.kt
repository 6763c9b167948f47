/*
 * Holds the library screen's shared state for the action classes. Those classes reach the
 * importer, the store and the image manager through it. Flows mirror the datasets, the images and
 * the API key, and mutable flows hold the open document, the prompts and the drafts. Work goes
 * through launchAction, which turns any failure other than cancellation into a message on the
 * event channel.
 */
package app.documents.ui

import app.knowledge.Dataset
import app.knowledge.DocumentImporter
import app.knowledge.LibraryImage
import app.memory.ImageEmbeddingManager
import app.prompt.AssistantContext
import app.prompt.PromptBuilder
import app.prompt.PromptRepository
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import app.knowledge.DatasetRepository as DocumentStore
import telemetry.Telemetry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LibraryViewModel(
    val library: DocumentImporter,
    promptRepository: PromptRepository,
    promptCoordinator: AssistantContext,
    promptProvider: PromptBuilder,
    settingsStore: SettingsStore,
    telemetry: Telemetry,
    val database: DocumentStore,
    imageLibrary: ImageEmbeddingManager,
    apiKeyStore: SecureApiKeyStore,
) : ViewModel() {

    val settingsStore: SettingsStore = settingsStore
    val telemetry: Telemetry = telemetry

    val imageLibrary: ImageEmbeddingManager = imageLibrary
    val apiKeyStore: SecureApiKeyStore = apiKeyStore

    val apiKey: StateFlow<String?> = apiKeyStore.keyState
    /**
     * Upstream collection stops five seconds after the last subscriber leaves. Until the first
     * value arrives, the list is empty.
     */
    val libraryState: StateFlow<List<Dataset>> =
        library.store.datasetsFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    val imageState: StateFlow<List<LibraryImage>> =
        imageLibrary.repository.images.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * With unlimited capacity, trySend never fails for lack of room. receiveAsFlow gives each
     * message to one collector only.
     */
    val events = Channel<String>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()
    /**
     * Null means no document detail is open, and detailState is its read-only view.
     */
    val documentState = MutableStateFlow<DocumentState?>(null)
    val detailState: StateFlow<DocumentState?> = documentState.asStateFlow()
    val promptState = MutableStateFlow<PromptsState?>(null)
    val promptFlow: StateFlow<PromptsState?> = promptState.asStateFlow()
    val draftState = MutableStateFlow<Draft?>(null)
    val draftFlow: StateFlow<Draft?> = draftState.asStateFlow()
    /** The library picture picked on the screen, by id; null when none is. */
    val selectedImage = MutableStateFlow<Long?>(null)
    /** A picture being added: picked, then saving, or refused with an error. */
    val newImageState = MutableStateFlow<NewImage?>(null)

    init {
        MutableStateFlow(LibraryUiState())
    }

    /** Reads the open document again, so a changed or deleted one shows as it now is. */
    fun refresh() {
        val open = documentState.value ?: return
        launchAction("The document could not be loaded.") { LoadDocumentAction(this, open.id).invoke() }
    }

    fun clearPrompt() {
        // A document in editing mode is kept open here.
        if (documentState.value?.editing == true) return
        documentState.value = null
    }

    /** Runs [block] in the view model scope and posts [label] if it fails. */
    fun launchAction(label: String, block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                postMessage(label)
            }
        }
    }

    fun postMessage(message: String) {
        events.trySend(message)
    }

    /** Whether the library screen shows its dialog; the screen reports hiding it here. */
    val dialogVisible = MutableStateFlow(false)

    fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    fun setLoading(loading: Boolean) {
        // Nothing happens when no document is open or while it is being edited.
        val current = documentState.value ?: return
        if (!current.editing) {
            documentState.value = current.copy(loading = loading)
        }
    }
}
