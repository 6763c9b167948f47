/*
 * Composable screens for a voice app's setup flow and main shell, each driven by state flows
 * collected from a VoiceModel. VoiceScreen decides whether setup must take over from three things:
 * whether an update is required, the licence state, and licence acceptance. It then hosts either
 * setup or content inside a ModalNavigationDrawer and routes both view models' messages to one
 * snackbar host. SetupScreen keeps a two-step counter that moves to step 2 once the licence is
 * ready, and it overlays the API key and help dialogs when their flags are set. The version and
 * status panels read update state, and the two plain functions supply the permission check and the
 * step animation.
 */
package app.setup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.backdrop.VoiceBackground
import app.documents.ui.LibraryViewModel
import app.menu.DispatchingFunction
import app.update.isUpdateRequired
import app.theme.AppColors
import app.theme.AppShapes
import app.ui.PrimaryCtaPill
import app.ui.SetupPanel
import app.license.LicenseState
import app.update2.Available
import app.update2.Downloading
import app.update2.Failed
import app.update2.Idle
import app.update2.Ready
import app.update2.ReleaseInfo
import app.update2.ReleaseNote
import com.garbetec.assistant.R
import kotlinx.coroutines.launch

/* ── Version panel ─────────────────────────────────────── */

@Composable
fun VoiceVersionPanel(voice: SetupViewModel, modifier: Modifier) {
    val context = LocalContext.current
    // The app's shipped version, blank when the package lookup fails.
    val versionName = remember {
        // The elvis covers two cases: a failed lookup and a versionName of null. Because remember
        // has no key, the lookup runs once while the panel stays in composition.
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }
    val updateCheckMessage = voice.updateCheckMessage.collectAsState()
    // Keyed on Unit, this runs the update check once each time the panel enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        voice.checkForUpdate()
    }

    SetupPanel(modifier) {
        VersionPanelContent(voice, versionName, updateCheckMessage, context)
    }
}

/* ── API key dialogs ───────────────────────────────────── */

@Composable
fun ApiKeyDialog(voice: SetupViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val storedKey = voice.apiKey.collectAsState()
    val keyVisible = rememberSaveable { mutableStateOf(false) }
    val validating = rememberSaveable { mutableStateOf(false) }
    // The key typed in the dialog; null until the user edits it.
    val draftKey = rememberSaveable { mutableStateOf<String?>(null) }
    // The precedence is user draft, then the stored key, then empty. For example, with
    // stored key "abc" and no edits the field shows "abc". Once the draft is set to "", the field
    // stays empty, because "" is not null and the elvis does not fall through.
    val keyText = draftKey.value ?: storedKey.value ?: ""
    // The error and saving flags use plain remember, so they reset on rotation, while the
    // visibility, validation, draft and help flags are saved.
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val showHelp = rememberSaveable { mutableStateOf(false) }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        ApiKeyDialogContent(
            voice,
            onClose,
            showHelp,
            keyText,
            keyVisible,
            validating,
            draftKey,
            storedKey,
            context,
            scope,
            error,
            saving,
        )
    }
}

@Composable
fun ApiKeyHelpDialog(onClose: () -> Unit) {
    val context = LocalContext.current
    // Display heights of the step screenshots that are not shown at the default size.
    val imageHeights = mapOf(
        R.drawable.key_step_1 to 52.dp,
        R.drawable.key_step_4 to 84.dp,
        R.drawable.key_step_5 to 44.dp,
    )
    // Each step pairs instruction text with an optional drawable; null means the step is shown as
    // text only. List order is display order.
    val steps = listOf<Pair<String, Int?>>(
        "Open Google AI Studio with the button below and tap Get started." to R.drawable.key_step_1,
        "Sign in with your Google account." to null,
        "Tick the first box and tap Continue." to R.drawable.key_step_3,
        "Tap the key icon on the left." to R.drawable.key_step_4,
        "Tap Create API key." to R.drawable.key_step_5,
        "Keep the name, pick a project and tap Create key." to R.drawable.key_step_6,
        "Tap your new key, then tap Copy key." to R.drawable.key_step_8,
        "Come back to Garbetec, paste the key in the box and tap Save." to null,
    )

    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { OpenAiStudioButton(context) },
        dismissButton = { CloseDialogButton(onClose) },
        title = { ApiKeyHelpTitle() },
        text = { KeyStepList(steps, imageHeights) },
    )
}

/* ── Bottom status banner ──────────────────────────────── */

@Composable
fun StatusBanner(status: ReleaseNote, downloadProgress: Int?) {
    // The banner adds no logic; status and progress pass straight to the label inside the pill.
    PrimaryCtaPill {
        StatusBannerLabel(status, downloadProgress)
    }
}

/* ── Voice screen shell ────────────────────────────────── */

@Composable
fun VoiceScreen(voice: SetupViewModel) {
    // Use the library ViewModel from the injecting activity so state survives configuration changes.
    val libVM: LibraryViewModel = hiltViewModel()
    val voiceStatus = voice.controllerStatus.collectAsState()
    val status = voice.updateState.collectAsState()
    // The destination is saveable, so it survives configuration changes and starts at HOME on
    // first launch.
    val screen = rememberSaveable { mutableStateOf(VoiceDestination.HOME) }
    // Whether Help & Support shows its bug-report page.
    val bugReport = rememberSaveable { mutableStateOf(false) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val licenseState by voice.licenseState.collectAsState()
    val licenseAccepted by voice.licenseAccepted.collectAsState()
    val licenseProfile = voice.licenseProfile.collectAsState()
    val licenseMessage = voice.licenseMessage.collectAsState()
    // This holds the initial value from a direct check. It is later refreshed only by the resume
    // observer and the permission result callback, not on recomposition.
    val micGranted = remember { mutableStateOf(hasRecordAudioPermission(context)) }

    // Re-read the microphone permission whenever the screen resumes.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Resume catches permission changes made in system settings while the app was in the
        // background.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                micGranted.value = hasRecordAudioPermission(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose, so a new lifecycleOwner re-registers cleanly instead
        // of stacking observers.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The granted flag in the result is ignored; the permission is checked again so there is a
        // single source of truth.
        micGranted.value = hasRecordAudioPermission(context)
    }
    // Request permission if not already granted
    LaunchedEffect(Unit) {
        // Runs once on first composition. If permission is already held, no system prompt appears.
        if (!hasRecordAudioPermission(context)) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    val licenseReady = licenseState == LicenseState.ACTIVE || licenseState == LicenseState.NOT_REQUIRED
    // Setup takes over unless a required update does, or the licence is ready and accepted.
    val needsSetup = !isUpdateRequired(status.value) && (!licenseReady || !licenseAccepted)

    LaunchedEffect(Unit) {
        // Each source collects in its own coroutine. showSnackbar suspends until the snackbar is
        // dismissed, so further messages from the same flow wait their turn.
        libVM.eventFlow.collect { snackbarHostState.showSnackbar(it) }
    }
    LaunchedEffect(Unit) {
        voice.events.collect { snackbarHostState.showSnackbar(it) }
    }
    LaunchedEffect(needsSetup) {
        if (needsSetup) {
            // Whenever setup becomes needed, the drawer closes and navigation resets to HOME, so
            // no screen stays reachable behind setup.
            drawerState.close()
            screen.value = VoiceDestination.HOME
        }
    }

    val documentState = libVM.documentState.collectAsState()
    val selectedImage by libVM.selectedImage.collectAsState()
    val document = documentState.value
    // An open document wins. Otherwise a picked picture (selectedImage) becomes a PictureId target, and
    // when both are null there is no target at all.
    val target: AttachmentId? = if (document != null) {
        DocumentId(document.id)
    } else {
        selectedImage?.let { PictureId(it) }
    }

    LaunchedEffect(needsSetup) {
        // Keyed on needsSetup, this reruns on every change and refreshes the library each time
        // setup stops being needed.
        if (!needsSetup) libVM.refresh()
    }

    // Passed down so each destination's saveable state is kept while another destination is shown.
    val stateHolder = rememberSaveableStateHolder()

    BackHandler(enabled = drawerState.isOpen) {
        scope.launch { drawerState.close() }
    }
    // Applies only with the drawer closed, no target open and a destination other than HOME; in
    // every other case back passes on to other handlers.
    BackHandler(enabled = !drawerState.isOpen && target == null && screen.value != VoiceDestination.HOME) {
        screen.value = VoiceDestination.HOME
    }
    // With a document or picture open, back closes it: a document through clearPrompt (which keeps
    // one being edited open), a picture through closeImage (DispatchingFunction kind 10).
    BackHandler(enabled = !drawerState.isOpen && target != null) {
        if (target is DocumentId) libVM.clearPrompt()
        else DispatchingFunction(0, libVM, LibraryViewModel::class.java, "closeImage", "closeImage()V", 0, 10).invoke()
    }

    Box(Modifier.fillMaxSize()) {
        VoiceBackground(Modifier.fillMaxSize())
        ModalNavigationDrawer(
            drawerContent = {
                VoiceDrawerContent(screen, scope, drawerState, voiceStatus, status, licenseProfile, licenseMessage)
            },
            drawerState = drawerState,
            gesturesEnabled = !needsSetup && target == null,
        ) {
            VoiceScreenContent(
                snackbarHostState,
                target,
                libVM,
                stateHolder,
                documentState,
                needsSetup,
                scope,
                drawerState,
                screen,
                voice,
                bugReport,
            )
        }
    }
}

/* ── Setup flow ────────────────────────────────────────── */

@Composable
fun SetupButton(text: String, enabled: Boolean = true, loading: Boolean = false, onClick: () -> Unit) {
    // A loading button is disabled even when enabled is true, which prevents repeat clicks during
    // work.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(1f).height(52.dp),
        enabled = enabled && !loading,
        shape = AppShapes.Button,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.White),
    ) {
        SetupButtonLabel(text, loading)
    }
}

@Composable
fun SetupScreen(voice: SetupViewModel, modifier: Modifier) {
    val licenseState = voice.licenseState.collectAsState()
    val licenseAccepted = voice.licenseAccepted.collectAsState()
    val setupProgress = voice.keyTest.collectAsState()
    // The typed key uses plain remember and is lost on rotation, unlike the saveable dialog flag
    // and step.
    val apiKeyInput = remember { mutableStateOf("") }
    val licenseReady = licenseState.value == LicenseState.ACTIVE || licenseState.value == LicenseState.NOT_REQUIRED
    val showKeyHelp = remember { mutableStateOf(false) }
    val showKeyDialog = rememberSaveable { mutableStateOf(false) }
    val step = rememberSaveable { mutableIntStateOf(1) }

    LaunchedEffect(licenseReady) {
        // This only ever moves forward; returning to step 1 happens through the back handler.
        if (licenseReady) step.intValue = 2
    }
    // At step 2, back returns to step 1. At step 1 the handler is disabled, so back passes on.
    BackHandler(enabled = step.intValue > 1) {
        step.intValue -= 1
    }

    // The dialogs are separate windows, so they overlay the panel whatever their order in
    // composition.
    if (showKeyHelp.value) {
        ApiKeyHelpDialog(onClose = { showKeyHelp.value = false })
    }
    if (showKeyDialog.value) {
        ApiKeyDialog(voice, onClose = { showKeyDialog.value = false })
    }

    SetupPanel(modifier.padding(SetupContentPadding)) {
        SetupSteps(
            showKeyDialog,
            step,
            licenseReady,
            voice,
            licenseState,
            apiKeyInput,
            licenseAccepted,
            setupProgress,
            showKeyHelp,
        )
    }
}

@Composable
fun StepIndicator(currentStep: Int, modifier: Modifier) {
    Row(
        modifier = modifier.semantics { contentDescription = "Step $currentStep of 2" },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The range covers steps 1 and 2. With currentStep 1, dot 1 is 28dp Primary and dot 2 is
        // 8dp Track; with currentStep 2, dot 1 is 8dp Primary and dot 2 is 28dp Primary.
        for (index in 1 until 3) {
            // The active step's dot stretches into a pill.
            val width by animateDpAsState(if (index == currentStep) 28.dp else 8.dp)
            Box(
                Modifier
                    .padding(horizontal = 3.dp)
                    .size(width = width, height = 8.dp)
                    .background(if (index <= currentStep) AppColors.Primary else AppColors.Track, CircleShape),
            )
        }
    }
}

/* ── Onboarding step content ───────────────────────────── */

@Composable
fun VoiceStatusBody(viewModel: SetupViewModel) {
    val updateState = viewModel.updateState.collectAsState()
    // Because the when is used as a value, it must cover every update state. Idle has no release,
    // and every other state exposes the release it carries.
    val release: ReleaseInfo? = when (val state = updateState.value) {
        Idle -> null
        is Available -> state.release
        is Downloading -> state.release
        is Ready -> state.release
        is Failed -> state.release
    }
    PrimaryCtaPill {
        VoiceStatusContent(release, viewModel, updateState)
    }
}

fun hasRecordAudioPermission(context: Context): Boolean {
    // This is true only when the RECORD_AUDIO check returns PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

/**
 * Transition between setup steps: fades in while sliding, vertically or
 * horizontally in [direction], and fades the old step out quickly.
 */
fun stepTransition(direction: Int, vertical: Boolean): ContentTransform {
    val slideSpec = tween<IntOffset>(durationMillis = 320)
    val fade = fadeIn(animationSpec = tween(durationMillis = 260))
    val slide = if (vertical) {
        // A positive offset starts the new step below its final place; with a height of 1200px it
        // rises from 200px down.
        slideInVertically(animationSpec = slideSpec) { fullHeight -> fullHeight / 6 }
    } else {
        // The sign of direction picks the side. With a width of 1080px, direction 1 starts 270px
        // to the right and -1 starts 270px to the left. Integer division truncates the offset.
        slideInHorizontally(animationSpec = slideSpec) { fullWidth -> direction * fullWidth / 4 }
    }
    val enter = fade + slide
    // The old step fades out in 90ms, well before the 320ms slide ends, so the two steps barely
    // overlap visually.
    val exit = fadeOut(animationSpec = tween(durationMillis = 90))
    return ContentTransform(enter, exit)
}
