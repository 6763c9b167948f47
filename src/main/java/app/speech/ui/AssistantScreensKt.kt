/*
 * Draws the voice assistant's home UI: a license and activation gate, the home screen wiring, an
 * animated mic button, a call timer, status text, an update banner and a waveform ribbon.
 * HomeScreen collects the SetupViewModel flows as State objects and hands them to HomeContent. A
 * mic tap checks the RECORD_AUDIO permission; it then either calls onMicClicked or launches a
 * permission request whose result goes to onMicPermissionResult. MicButton and VoiceRibbon both
 * take their gradient colors from voiceStateColors, so they animate toward the same pair.
 * VoiceRibbon runs a per-frame loop that updates its phase and level states, which its Canvas
 * turns into a path through ribbonHeight and rippleAmplitude.
 */
@file:JvmName("AssistantScreensKt")
package app.speech.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.license.LicenseState
import app.setup.SetupButton as PrimaryActionButton
import app.setup.SetupViewModel
import app.ui.components.activationFieldColors
import app.ui.theme.Accent
import app.ui.theme.ButtonContainer
import app.ui.theme.ButtonShape
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.theme.Warning
import app.update.isUpdateRequired
import app.update2.Available
import app.update2.Downloading
import app.update2.Failed
import app.update2.Idle
import app.update2.Ready
import app.update2.UpdateState
import util.normalizeLicenseCode as normalizeActivationCode
import app.voice.SessionState
import app.voice.ShownImage
import kotlinx.coroutines.delay
import kotlin.math.sin

/**
 * Picks the UI from the license state. CHECKING shows a spinner, NEEDS_INTERNET and EXPIRED show a
 * message with a retry, and every other state shows the code entry form. The Activate control is
 * enabled only while normalizeActivationCode returns non-null for the typed text. activate still
 * receives the raw text as typed, not the normalized result.
 */
@Composable
fun LicenseGate(
    state: LicenseState,
    viewModel: SetupViewModel
) {
    val activation by viewModel.activationState.collectAsState()
    // Held with remember, so the typed code survives recomposition but not a configuration change
    // that recreates the composition.
    var code by remember { mutableStateOf(TextFieldValue("")) }
    val codeText = code.text
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any state other than the three named ones falls to the entry form, including ACTIVE and
        // NOT_REQUIRED.
        when (state) {
            LicenseState.CHECKING -> {
                CircularProgressIndicator()
                Text("Checking this phone", style = MaterialTheme.typography.bodyMedium)
            }
            LicenseState.NEEDS_INTERNET -> {
                Text(
                    "This phone could not be checked. Connect to the internet and try again.",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Both retry buttons call the same method, so NEEDS_INTERNET and EXPIRED recover
                // the same way.
                TextButton(onClick = viewModel::reload) {
                    Text("Try again")
                }
            }
            LicenseState.EXPIRED -> {
                Text(
                    "Your Vela access has ended. Renew it at vela.example and tap Try again. Your activation code stays the same.",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                TextButton(onClick = viewModel::reload) {
                    Text("Try again")
                }
            }
            else -> {
                // KeyboardCapitalization.Characters only asks the soft keyboard for capitals. The
                // text itself is never transformed, so lowercase input still reaches
                // normalizeActivationCode and activate.
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 1.sp
                    ),
                    label = { Text("Activation code") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = activationFieldColors()
                )
                // The error comes from the view model's activation state, so it stays shown until
                // that state clears it, even while the user edits the field.
                val error = activation.message
                if (error != null) {
                    Text(
                        error,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The second argument gates enabling on a normalizable code. The third reflects
                // activation.running, so the button can show progress while a request runs.
                PrimaryActionButton(
                    "Activate",
                    normalizeActivationCode(codeText) != null,
                    activation.running,
                    { viewModel.activate(codeText) }
                )
            }
        }
    }
}

/**
 * Sizes are inverted relative to the flag: enabled gives the smaller 24sp text on 32sp lines, and
 * disabled gives 30sp on 40sp. Width is capped at 620dp before filling, then padded by 28dp on
 * each side.
 */
@Composable
fun ActivationHint(
    text: String,
    enabled: Boolean
) {
    Text(
        text,
        modifier = Modifier.widthIn(max = 620.dp).fillMaxWidth().padding(horizontal = 28.dp),
        color = TextPrimary,
        fontSize = if (enabled) 24.sp else 30.sp,
        textAlign = TextAlign.Center,
        lineHeight = if (enabled) 32.sp else 40.sp,
        style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Light)
    )
}

/**
 * A fixed 48dp slot that centers whatever content it is given.
 */
@Composable
fun ContentBox(content: @Composable () -> Unit) {
    Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * The flows are collected into State objects, and those objects, not their current values, are
 * passed down. The value is therefore read wherever HomeContent reads it, and the click lambda
 * sees the latest settings.
 */
@Composable
fun HomeScreen(
    viewModel: SetupViewModel,
    onOpenSettings: () -> Unit,
    onOpenUpdate: () -> Unit,
    modifier: Modifier
) {
    val settings = viewModel.settings.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()
    val transcript = viewModel.transcript.collectAsState()
    val licenseState = viewModel.licenseState.collectAsState()
    val isMuted = viewModel.isMuted.collectAsState()
    val voiceState = viewModel.voiceState.collectAsState()
    val updateState = viewModel.updateState.collectAsState()
    // Recomputed on every recomposition from the current update state.
    val updateRequired = isUpdateRequired(updateState.value)
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onMicPermissionResult(granted)
    }
    // The keys are stable objects, so the lambda is rarely rebuilt. It reads settings.value only
    // at click time, so it still acts on the latest settings.
    val onMicClick: () -> Unit = remember(context, settings, viewModel, launcher) {
        {
            // The permission is checked on every tap, so a permission revoked in system settings
            // leads to a fresh request instead of a failing start.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            if (granted) {
                viewModel.onMicClicked(settings.value)
            } else {
                launcher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }
    // Only ACTIVE and NOT_REQUIRED count as licensed. CHECKING, NEEDS_INTERNET and EXPIRED all give
    // false.
    val licenseOk = licenseState.value == LicenseState.ACTIVE || licenseState.value == LicenseState.NOT_REQUIRED
    val configured = viewModel.licenseAccepted.collectAsState().value
    // Starts as null and is updated by the effect after each composition that changes configured.
    // This lets a reader tell the first composition (null) from later ones. Example: when
    // configured goes from false to true, the composition that sees true still reads false here
    // once, then the effect writes true.
    val lastConfigured = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(configured) {
        lastConfigured.value = configured
    }
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Arguments are positional, so their order must match HomeContent's parameter list
        // exactly.
        HomeContent(
            onOpenUpdate,
            viewModel,
            licenseOk,
            updateRequired,
            onMicClick,
            voiceState,
            onOpenSettings,
            transcript,
            settings,
            isMuted,
            lastConfigured,
            licenseState,
            errorMessage,
            configured,
            updateState
        )
    }
}

/**
 * While shownImage becomes null, AnimatedVisibility keeps its content composed for the fadeOut.
 * During that fade ShownImageContent gets a null shownImage alongside lastImage, which still holds
 * the previous image.
 */
@Composable
fun ModalDialog(
    shownImage: ShownImage?,
    onClose: () -> Unit,
    modifier: Modifier
) {
    // Keeps the last image so it can still be drawn while the dialog fades out.
    val lastImage = remember { arrayOfNulls<ShownImage>(1) }
    // Written only for non-null input, so the slot always holds the last image shown. It is a
    // plain array, not state, so writing to it never triggers recomposition.
    if (shownImage != null) {
        lastImage[0] = shownImage
    }
    AnimatedVisibility(
        visible = shownImage != null,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ShownImageContent(shownImage, lastImage, onClose)
    }
}

@Composable
fun MicButton(
    voiceState: SessionState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Every state except IDLE and ERROR shows the stop icon. For example, in CONNECTING and
    // RESETTING a tap acts as cancel, matching the status text.
    val full = voiceState != SessionState.IDLE && voiceState != SessionState.ERROR
    val colors = voiceStateColors(voiceState)
    // A state change blends the gradient ends over 900ms instead of jumping.
    val leftColor by animateColorAsState(colors.first, tween(900), label = "micGradientLeft")
    val rightColor by animateColorAsState(colors.second, tween(900), label = "micGradientRight")
    val interactionSource = remember { MutableInteractionSource() }
    var pressed by remember { mutableStateOf(false) }
    // The same interaction source is given to the button below, so its press and release events
    // drive the pressed flag. Cancel also clears the flag, so a drag off the button does not leave
    // it shrunk.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressed = true
                is PressInteraction.Release, is PressInteraction.Cancel -> pressed = false
            }
        }
    }
    // Shrinks to 90 percent while pressed and returns over 120ms.
    val scale by animateFloatAsState(if (pressed) 0.9f else 1.0f, tween(120), label = "micPressScale")
    Box(modifier.size(72.dp), contentAlignment = Alignment.Center) {
        // The pulse is declared before the button in the Box, so it draws underneath the button
        // and shows only in LISTENING.
        if (voiceState == SessionState.LISTENING) {
            MicPulse(leftColor)
        }
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier
                .size(60.dp)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .background(Brush.linearGradient(listOf(leftColor, rightColor)), CircleShape),
            shape = CircleShape,
            containerColor = Color.Transparent,
            contentColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            interactionSource = interactionSource
        ) {
            Icon(
                imageVector = if (full) Icons.Filled.Stop else Icons.Filled.Mic,
                contentDescription = null
            )
        }
    }
}

/**
 * Shows the not-set-up warning with a button that runs onClick.
 */
@Composable
fun NotSetUpMessage(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Vela is not set up yet. Add the Gemini API key in Settings and the documents in Knowledge.",
            color = Warning,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(10.dp))
        Button(
            onClick = onClick,
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = ButtonContainer, contentColor = Color.White)
        ) {
            Text("Open Settings")
        }
    }
}

/**
 * Progress restarts from 0 to 1 every 1400ms. The circle grows from 70 to 100 percent of half the
 * canvas size while its alpha falls from 0.4 to 0. Example: at progress 0.5 on the 72dp canvas,
 * the radius is 36 × 0.85 = 30.6dp and the alpha is 0.2.
 */
@Composable
fun MicPulse(
    color: Color
) {
    val transition = rememberInfiniteTransition(label = "micPulse")
    val progress by transition.animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(tween(1400)),
        label = "micPulseProgress"
    )
    Canvas(Modifier.size(72.dp)) {
        val radius = size.minDimension / 2f * (0.7f + 0.3f * progress)
        drawCircle(color = color.copy(alpha = 0.4f * (1f - progress)), radius = radius)
    }
}

@Composable
fun CallTimer(
    elapsed: Long?,
    running: Boolean
) {
    // Keyed on elapsed, so a new start timestamp resets the counter to 0.
    val seconds = remember(elapsed) { mutableLongStateOf(0L) }
    // elapsed is treated as a SystemClock.elapsedRealtime start. When it is null the counter stays
    // at 0 and shows 0:00. The loop is cancelled when elapsed changes or the timer leaves
    // composition.
    LaunchedEffect(elapsed) {
        if (elapsed == null) return@LaunchedEffect
        while (true) {
            // Recomputed from the clock on each tick rather than incremented, so a late delay
            // never accumulates drift.
            seconds.longValue = (SystemClock.elapsedRealtime() - elapsed) / 1000L
            delay(1000L)
        }
    }
    // Minutes are not wrapped into hours. Example: 125 seconds gives 2:05, and 3700 seconds gives
    // 61:40.
    val text = String.format("%d:%02d", seconds.longValue / 60L, seconds.longValue % 60L)
    Text(
        text,
        modifier = Modifier.padding(horizontal = 28.dp),
        color = Accent,
        fontSize = if (running) 28.sp else 36.sp,
        fontFamily = FontFamily.Monospace,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Light)
    )
}

@Composable
fun VoiceStatusText(
    state: SessionState,
    muted: Boolean,
    partial: String?,
    heard: String?
) {
    // The first matching branch wins, so order sets priority. ERROR shows partial as its message
    // when present. Muted overrides a heard transcript while listening. heard replaces Listening
    // and Thinking only in LISTENING or PROCESSING; for example, PROCESSING with heard set to
    // "hello" shows "hello". partial is read only in the ERROR branch.
    val (text, color) = when {
        state == SessionState.ERROR -> (partial ?: "Something went wrong") to Warning
        state == SessionState.CONNECTING -> "Connecting... Tap the mic to cancel." to TextSecondary
        state == SessionState.RESETTING -> "Refreshing the connection... Tap the mic to cancel." to TextSecondary
        muted && state == SessionState.LISTENING -> "Your mic is muted." to Warning
        heard != null && (state == SessionState.LISTENING || state == SessionState.PROCESSING) -> heard to TextSecondary
        state == SessionState.LISTENING -> "Listening..." to Accent
        state == SessionState.PROCESSING -> "Thinking..." to TextSecondary
        state == SessionState.SPEAKING -> "Speaking..." to Accent
        else -> "Tap the mic to talk." to TextSecondary
    }
    Text(
        text,
        modifier = Modifier.fillMaxWidth(0.85f),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun UpdateBanner(
    state: UpdateState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Idle returns before anything is composed, so the banner vanishes entirely. The when has no
    // else, so it must cover every UpdateState case for this to compile. Despite its name,
    // required holds the label text.
    val required = when (state) {
        Idle -> return
        is Available -> if (isUpdateRequired(state)) "Update required" else "Update available"
        is Downloading -> "Downloading update"
        is Ready -> "Update ready to install"
        is Failed -> "Update failed, tap to retry"
    }
    // Fifty percent corners give a pill shape.
    val shape = RoundedCornerShape(50)
    Row(
        modifier = modifier
            .clip(shape)
            .background(Accent.copy(alpha = 0.16f))
            .border(BorderStroke(1.dp, Accent.copy(alpha = 0.5f)), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 8dp accent dot followed by a 10dp gap before the label.
        Spacer(Modifier.size(8.dp).background(Accent, CircleShape))
        Spacer(Modifier.size(10.dp))
        Text(
            required,
            color = TextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The ribbon moves only in LISTENING or SPEAKING; in other states its level eases back to 0 and
 * the line flattens, while the phase keeps advancing.
 */
@Composable
fun VoiceRibbon(
    voiceState: SessionState,
    amplitude: () -> Float,
    modifier: Modifier
) {
    val animating = voiceState == SessionState.LISTENING || voiceState == SessionState.SPEAKING
    val colors = voiceStateColors(voiceState)
    val leftColor by animateColorAsState(colors.first, tween(900), label = "ribbonLeft")
    val rightColor by animateColorAsState(colors.second, tween(900), label = "ribbonRight")
    val phase = remember { mutableFloatStateOf(0.0f) }
    val level = remember { mutableFloatStateOf(0.0f) }
    // rememberUpdatedState lets the loop, which is started once, read the current state and
    // amplitude source without being restarted.
    val currentAnimating by rememberUpdatedState(animating)
    val currentAmplitude by rememberUpdatedState(amplitude)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle) {
        // The frame loop runs only while the lifecycle is RESUMED and is suspended otherwise.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                // Waits for one frame, so each pass below runs once per frame. This makes the wave
                // speed depend on the frame rate.
                withFrameNanos { }
                val target = if (currentAnimating) currentAmplitude() else 0f
                // Eases 15 percent of the remaining gap each frame. Example: from 0 toward a
                // target of 1, the level is 0.15 after one frame and 0.2775 after two.
                level.floatValue += (target - level.floatValue) * 0.15f
                phase.floatValue += 0.04f
            }
        }
    }
    // One Path is reused and reset on every draw, so drawing allocates no new path.
    val path = remember { Path() }
    // phase and level are read inside the draw lambda, so their per-frame changes redraw the
    // Canvas without recomposing.
    Canvas(modifier) {
        path.reset()
        // Steps 0 through 48 give 49 points, with t running from 0 to 1 across the width.
        val steps = 48
        for (step in 0..steps) {
            val t = step / steps.toFloat()
            val x = size.width * t
            // The phase is passed as ribbonHeight's amplitude parameter and the level as its
            // flicker, while t is the wave position. rippleAmplitude gets the level and t.
            val y = ribbonHeight(phase.floatValue, level.floatValue, t) + rippleAmplitude(level.floatValue, t)
            if (step == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        drawPath(
            path,
            Brush.horizontalGradient(listOf(leftColor, rightColor)),
            style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}

/**
 * sin(πt) is 0 at both ends and 1 in the middle, so the offset peaks at mid-width. Example: with
 * level 0 and a 100px height, the midpoint shifts down by 3px.
 */
fun DrawScope.rippleAmplitude(
    amplitude: Float,
    ripplePos: Float
): Float {
    return (amplitude * 0.03f + 0.03f) * size.height * sin(ripplePos * Math.PI).toFloat()
}

/**
 * The centerline sits at half the height. A slow wave (5.2 radians across the width) moves against
 * the phase, and a fast wave (9 radians) moves with it; both grow with flicker. For flicker
 * between 0 and 1, the result stays between 0.18 and 0.82 of the height. Adding the ripple's 0 to
 * 0.06 keeps the line inside the canvas.
 */
fun DrawScope.ribbonHeight(
    amplitude: Float,
    flicker: Float,
    wave: Float
): Float {
    val height = size.height
    val base = (0.2f * flicker + 0.07f) * sin(5.2f * wave - amplitude) + 0.5f
    return ((flicker * 0.03f + 0.02f) * sin(wave * 9.0f + amplitude) + base) * height
}

/**
 * Only LISTENING, SPEAKING and PROCESSING get their own pairs. Every other state shares the
 * fallback pair, whose first color equals LISTENING's first, so going from idle to listening
 * changes only the right-hand color.
 */
fun voiceStateColors(voiceState: SessionState): Pair<Color, Color> {
    return when (voiceState) {
        SessionState.LISTENING -> Pair(Color(0xFF7A3CE0), Color(0xFFC9A0FF))
        SessionState.SPEAKING -> Pair(Color(0xFF9B5CF0), Color(0xFFE0C6FF))
        SessionState.PROCESSING -> Pair(Color(0xFFD9650F), Color(0xFFFFB347))
        else -> Pair(Color(0xFF7A3CE0), Color(0xFFA975F5))
    }
}
