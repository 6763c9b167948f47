/*
 * The inner parts of the voice screens in VoiceScreens.kt: the version panel's body, the API key
 * dialog's body, the setup button's label, the two setup steps, the update status line, the drawer
 * sheet, the settings page, and the screen body that shows setup, or the top bar over the chosen
 * section's page (the pages ScreenLambda names: About, Help, Profile, Settings, and Home).
 */
package app.setup

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.settings2.VoiceCatalog
import app.ui2.ListGroup
import app.ui2.showIconRow
import app.ui2.showTextFieldCore
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import pages.PagesScreens
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.documents.ui.ApiKeyActions
import app.documents.ui.DocumentState
import app.documents.ui.VoiceSettingsGroup
import app.documents.ui.LibraryViewModel
import app.license.LicenseProfile
import app.license.LicenseState
import app.settings2.AssistantSettings
import app.speech.ui.HomeScreen
import app.theme.AppColors
import app.theme.ErrorColor
import app.update2.Available
import app.update2.Downloading
import app.update2.Failed
import app.update2.Idle
import app.update2.ReleaseInfo
import app.update2.Ready
import app.update2.UpdateState
import app.voice.VoiceUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.BehaviourCardContent

/** The installed version, the last check's answer, and the update's download or install, or a new check. */
@Composable
fun ColumnScope.VersionPanelContent(voice: SetupViewModel, versionName: String, updateCheckMessage: State<String?>, context: Context) {
    Text("Version $versionName", color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    updateCheckMessage.value?.let {
        Spacer(Modifier.height(6.dp))
        Text(it, color = AppColors.TextSecondary, fontSize = 14.sp)
    }
    Spacer(Modifier.height(14.dp))
    when (voice.updateState.collectAsState().value) {
        is Available -> SetupButton("Download update", onClick = voice::installUpdate)
        // A downloaded update is installed by the same action, under the update card's label.
        is Ready -> SetupButton("Install", onClick = voice::installUpdate)
        else -> SetupButton("Check for updates", onClick = voice::checkForUpdate)
    }
}

/**
 * The key field (hidden unless shown), the key check's message, and the help, cancel and save
 * buttons. Save hands the text to the view model's key check and closes once the key is saved.
 */
@Composable
fun ApiKeyDialogContent(
    voice: SetupViewModel,
    onClose: () -> Unit,
    showHelp: MutableState<Boolean>,
    keyText: String,
    keyVisible: MutableState<Boolean>,
    validating: MutableState<Boolean>,
    draftKey: MutableState<String?>,
    storedKey: State<String?>,
    context: Context,
    scope: CoroutineScope,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    val keyTest = voice.keyTest.collectAsState()
    if (showHelp.value) {
        ApiKeyHelpDialog(onClose = { showHelp.value = false })
    }
    app.ui.SetupPanel(Modifier.fillMaxWidth()) {
        Text("Gemini API key", color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = keyText,
            onValueChange = {
                draftKey.value = it
                error.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Paste your key") },
            trailingIcon = {
                TextButton(onClick = { keyVisible.value = !keyVisible.value }) {
                    Text(if (keyVisible.value) "Hide" else "Show")
                }
            },
            visualTransformation = if (keyVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
        )
        (error.value ?: keyTest.value.message)?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = ErrorColor, fontSize = 13.sp)
        }
        Spacer(Modifier.height(12.dp))
        Row {
            TextButton(onClick = { showHelp.value = true }) { Text("How to get a key", color = AppColors.Primary) }
            TextButton(onClick = onClose) { Text("Cancel", color = AppColors.TextSecondary) }
        }
        SetupButton("Save", enabled = keyText.isNotBlank(), loading = keyTest.value.running) {
            voice.saveKey(keyText, onClose)
        }
    }
}

/** A spinner while the button's work runs, else its text. */
@Composable
fun SetupButtonLabel(text: String, loading: Boolean) {
    if (loading) {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The two setup steps under their indicator: step 1 activates this phone, step 2 saves the Gemini
 * key typed here (or in the key dialog), with the key guide one tap away.
 */
@Composable
fun ColumnScope.SetupSteps(
    showKeyDialog: MutableState<Boolean>,
    step: MutableIntState,
    licenseReady: Boolean,
    voice: SetupViewModel,
    licenseState: State<LicenseState>,
    apiKeyInput: MutableState<String>,
    licenseAccepted: State<Boolean>,
    setupProgress: State<KeyTest>,
    showKeyHelp: MutableState<Boolean>,
) {
    StepIndicator(step.intValue, Modifier.fillMaxWidth())
    Spacer(Modifier.height(20.dp))
    AnimatedContent(
        targetState = step.intValue,
        transitionSpec = { stepTransition(if (targetState > initialState) 1 else -1, false) },
        label = "setupStep",
    ) { current ->
        Column(Modifier.fillMaxWidth()) {
            if (current == 1) {
                Text("Activate this phone", color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                Text("Enter the code from your email.", color = AppColors.TextSecondary, fontSize = 14.sp)
                Spacer(Modifier.height(16.dp))
                ActivationStatusCard(licenseReady, step, voice, licenseState)
            } else {
                Text("Add your Gemini key", color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                Text(
                    if (licenseAccepted.value) "A key is saved on this phone." else "It stays on this phone.",
                    color = AppColors.TextSecondary,
                    fontSize = 14.sp,
                )
                Spacer(Modifier.height(16.dp))
                KeyEntryForm(voice, apiKeyInput, setupProgress.value)
                Row {
                    TextButton(onClick = { showKeyHelp.value = true }) { Text("How to get a free key", color = AppColors.Primary) }
                    TextButton(onClick = { showKeyDialog.value = true }) { Text("Enter key", color = AppColors.Primary) }
                }
            }
        }
    }
}

/**
 * The key step's form: the key field, the key check's message and the Save key button. Saving hands
 * the typed key to the view model, which checks and stores it, and empties the field once done.
 */
@Composable
fun KeyEntryForm(voice: SetupViewModel, apiKeyInput: MutableState<String>, keyTest: KeyTest) {
    OutlinedTextField(
        value = apiKeyInput.value,
        onValueChange = { apiKeyInput.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Gemini API key") },
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
    )
    keyTest.message?.let {
        Spacer(Modifier.height(8.dp))
        Text(it, color = ErrorColor, fontSize = 13.sp)
    }
    Spacer(Modifier.height(12.dp))
    SetupButton("Save key", enabled = apiKeyInput.value.isNotBlank(), loading = keyTest.running) {
        voice.saveKey(apiKeyInput.value) { apiKeyInput.value = "" }
    }
}

/** The update's state in words, with its action: download, install or retry. */
@Composable
fun RowScope.VoiceStatusContent(release: ReleaseInfo?, viewModel: SetupViewModel, updateState: State<UpdateState>) {
    val label = when (val state = updateState.value) {
        Idle -> "This is the latest version."
        is Available -> "Version ${release?.versionName} is available"
        is Downloading -> "Downloading version ${release?.versionName}: ${(state.fraction * 100).toInt()}%"
        is Ready -> "Version ${release?.versionName} is ready to install"
        is Failed -> state.message
    }
    Text(label, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
    val action = when (updateState.value) {
        is Available -> "Download"
        is Ready -> "Install"
        is Failed -> "Retry"
        else -> null
    }
    if (action != null) {
        TextButton(onClick = viewModel::installUpdate) { Text(action, color = AppColors.Primary) }
    }
}

/**
 * The drawer sheet: the section list and the profile card. Picking a section shows it and closes
 * the drawer; About carries a dot while an update is on offer.
 */
@Composable
fun VoiceDrawerContent(
    screen: MutableState<VoiceDestination>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    voiceStatus: State<VoiceUiState>,
    status: State<UpdateState>,
    licenseProfile: State<LicenseProfile?>,
    licenseMessage: State<String?>,
) {
    ModalDrawerSheet(drawerContainerColor = AppColors.Surface) {
        AssistantSelector(
            selected = screen.value,
            assistantName = AssistantSettings().assistantName,
            darkTheme = status.value !is Idle,
            profile = licenseProfile.value,
            fallbackName = null,
            onSelect = { section ->
                screen.value = section
                scope.launch { drawerState.close() }
            },
        )
    }
}

/**
 * The screen under the drawer: setup while it is needed, else the top bar over the chosen
 * section's page, with the snackbar host on top. An open document or picture ([target]) is drawn
 * by the library's detail screens.
 */
@Composable
fun VoiceScreenContent(
    snackbarHostState: SnackbarHostState,
    target: AttachmentId?,
    libVM: LibraryViewModel,
    stateHolder: SaveableStateHolder,
    documentState: State<DocumentState?>,
    needsSetup: Boolean,
    scope: CoroutineScope,
    drawerState: DrawerState,
    screen: MutableState<VoiceDestination>,
    voice: SetupViewModel,
    bugReport: MutableState<Boolean>,
) {
    Box(Modifier.fillMaxSize()) {
        if (needsSetup) {
            SetupScreen(voice, Modifier.fillMaxWidth())
        } else if (target == null) {
            Column(Modifier.fillMaxSize()) {
                TopBar(screen.value.title, onMenuClick = { scope.launch { drawerState.open() } })
                stateHolder.SaveableStateProvider(screen.value.name) {
                    val page = Modifier.fillMaxSize()
                    when (screen.value) {
                        VoiceDestination.HOME -> HomeScreen(
                            voice,
                            onOpenSettings = { screen.value = VoiceDestination.SETTINGS },
                            onOpenUpdate = { screen.value = VoiceDestination.ABOUT },
                            modifier = page,
                        )
                        VoiceDestination.SETTINGS -> VoiceSettingsContent(voice, page)
                        VoiceDestination.HELP -> voiceSection(voice, page, bugReport)
                        VoiceDestination.PROFILE -> VoiceItem(voice, page)
                        // The version panel over the legal pages' list (LegalPages' page).
                        VoiceDestination.ABOUT -> Column(page) {
                            VoiceVersionPanel(voice, Modifier.fillMaxWidth())
                            LegalPages.PolicyScreen(Modifier.weight(1f) as h1.o_2, currentComposer as r0.e0_2, 0)
                        }
                        // The knowledge and reminders pages are the lowered screens PageSwitchContent
                        // names.
                        VoiceDestination.KNOWLEDGE -> PagesScreens.pagesList(libVM, page, currentComposer as r0.e0_2, 0)
                        else -> RemindersScreen.show(voice, page, currentComposer as r0.e0_2, 0)
                    }
                }
            }
        } else {
            // As SetupContent draws a destination: an open document's detail, or a picked picture.
            val document = documentState.value
            if (target is PictureId) PagesScreens.pageEditor(libVM, target.id, Modifier.fillMaxSize(), currentComposer as r0.e0_2, 0)
            else if (document != null) PagesScreens.pageDetail(libVM, document, Modifier.fillMaxSize(), currentComposer as r0.e0_2, 0)
        }
        SnackbarHost(snackbarHostState)
    }
}

/**
 * The settings page: the Gemini key with its save, test and remove actions (ApiKeyActions), then the
 * voice, picked from the built-in and the fetched voices, and the microphone sensitivity
 * (VoiceSettingsGroup); the stored voice stays listed ("Selected voice") when it is in neither. Then the
 * behaviour switches (BehaviourCardContent), saved through the assistant's and the library's view models.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VoiceSettingsContent(voice: SetupViewModel, modifier: Modifier) {
    val settings = voice.settings.collectAsState()
    val voices = voice.voices.collectAsState()
    val savedKey = voice.apiKey.collectAsState()
    val library: LibraryViewModel = hiltViewModel()
    val keyInput = remember { mutableStateOf("") }
    // The key actions read the key test and whether a key is stored from states this page keeps
    // up to date.
    val keyState = remember { mutableStateOf(KeyTest()) }
    val hasKey = remember { mutableStateOf(false) }
    LaunchedEffect(voice) {
        launch { voice.keyTest.collect { keyState.value = it } }
        launch { voice.licenseAccepted.collect { hasKey.value = it } }
        voice.refreshVoices().invoke(this)
    }
    showIconRow(modifier) {
        ListGroup("Gemini API key") {
            showTextFieldCore(keyInput.value, { keyInput.value = it }, placeholder = "Paste your key", singleLine = true)
            keyState.value.message?.let {
                Spacer(Modifier.height(8.dp))
                Text(it, color = ErrorColor, fontSize = 13.sp)
            }
            Spacer(Modifier.height(12.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ApiKeyActions(savedKey.value ?: "", voice, keyInput, keyState, hasKey)
            }
        }
        Spacer(Modifier.height(24.dp))
        ListGroup("Assistant") {
            val builtIn = VoiceCatalog.voiceProfiles.map { it.id to "${it.name} (${it.detail})" }
            val fetched = voices.value
                .filter { !VoiceCatalog.isKnownVoice(it.id) }
                .map { it.id to if (it.detail.isEmpty()) it.name else "${it.name} (${it.detail})" }
            val stored = settings.value.voiceId
            val missing = if ((builtIn + fetched).any { it.first == stored }) emptyList() else listOf(stored to "Selected voice")
            VoiceSettingsGroup(missing, ArrayList(builtIn), ArrayList(fetched), voice, settings)
        }
        Spacer(Modifier.height(24.dp))
        ListGroup("Behaviour") {
            BehaviourCardContent(5, voice, library, settings as r0.k2).d(this, currentComposer, 0)
        }
    }
}
