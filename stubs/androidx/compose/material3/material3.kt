/*
 * Stand-in for Material 3 (androidx.compose.material3), a renderer: see
 * androidx/compose/runtime/runtime.kt. Components compose their slot lambdas once, in order, and
 * draw nothing; Text records its text in the composition (Composition.shownTexts). Theme values
 * are plain defaults.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// ---------------------------------------------------------------- theme

data class Typography(
    val displayLarge: TextStyle = TextStyle(), val displayMedium: TextStyle = TextStyle(), val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(), val headlineMedium: TextStyle = TextStyle(), val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(), val titleMedium: TextStyle = TextStyle(), val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(), val bodyMedium: TextStyle = TextStyle(), val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(), val labelMedium: TextStyle = TextStyle(), val labelSmall: TextStyle = TextStyle(),
)

data class ColorScheme(
    val primary: Color = Color(0xFF6750A4), val onPrimary: Color = Color.White, val primaryContainer: Color = Color(0xFFEADDFF),
    val onPrimaryContainer: Color = Color(0xFF21005D), val secondary: Color = Color(0xFF625B71), val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color(0xFFE8DEF8), val onSecondaryContainer: Color = Color(0xFF1D192B),
    val tertiary: Color = Color(0xFF7D5260), val onTertiary: Color = Color.White,
    val background: Color = Color(0xFFFFFBFE), val onBackground: Color = Color(0xFF1C1B1F), val surface: Color = Color(0xFFFFFBFE),
    val onSurface: Color = Color(0xFF1C1B1F), val surfaceVariant: Color = Color(0xFFE7E0EC), val onSurfaceVariant: Color = Color(0xFF49454F),
    val error: Color = Color(0xFFB3261E), val onError: Color = Color.White, val outline: Color = Color(0xFF79747E),
    val outlineVariant: Color = Color(0xFFCAC4D0), val surfaceContainer: Color = Color(0xFFF3EDF7),
)
fun lightColorScheme(primary: Color = ColorScheme().primary, onPrimary: Color = ColorScheme().onPrimary, secondary: Color = ColorScheme().secondary,
                     background: Color = ColorScheme().background, surface: Color = ColorScheme().surface, onBackground: Color = ColorScheme().onBackground,
                     onSurface: Color = ColorScheme().onSurface, error: Color = ColorScheme().error) =
    ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, background = background, surface = surface,
        onBackground = onBackground, onSurface = onSurface, error = error)
/**
 * Only these eight roles get dark values; the others keep ColorScheme's light defaults, so
 * darkColorScheme().surfaceVariant is 0xFFE7E0EC, while Compose fills every role with a dark
 * value.
 */
fun darkColorScheme(primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72), secondary: Color = Color(0xFFCCC2DC),
                    background: Color = Color(0xFF1C1B1F), surface: Color = Color(0xFF1C1B1F), onBackground: Color = Color(0xFFE6E1E5),
                    onSurface: Color = Color(0xFFE6E1E5), error: Color = Color(0xFFF2B8B5)) =
    ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, background = background, surface = surface,
        onBackground = onBackground, onSurface = onSurface, error = error)

/**
 * Every size defaults to RectangleShape, and extraSmall and extraLarge are absent; Compose's
 * defaults have rounded corners.
 */
data class Shapes(val small: Shape = RectangleShape, val medium: Shape = RectangleShape, val large: Shape = RectangleShape)

private val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { ColorScheme() }
private val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
private val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }
val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.Black }
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = staticCompositionLocalOf { TextStyle.Default }

object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = LocalColorScheme.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
}

/**
 * Only these three locals are provided; Compose's MaterialTheme also sets LocalTextStyle to
 * typography.bodyLarge, which stays TextStyle.Default here.
 */
@Composable
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, typography: Typography = MaterialTheme.typography,
                  shapes: Shapes = MaterialTheme.shapes, content: @Composable () -> Unit) =
    androidx.compose.runtime.CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography,
        LocalShapes provides shapes, content = content)

// ---------------------------------------------------------------- text and icons

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
         fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
         textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified,
         overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
         onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = TextStyle.Default) {
    currentComposer.composition?.shownTexts?.add(text)
}

@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
         fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
         textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified,
         overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
         inlineContent: Map<String, Any> = emptyMap(), onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = TextStyle.Default) {
    // Only the plain characters are recorded; span styles and inlineContent are dropped.
    currentComposer.composition?.shownTexts?.add(text.text)
}

/**
 * Draws nothing and records nothing, so contentDescription never reaches shownTexts.
 */
@Composable fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {}
@Composable fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {}

// ---------------------------------------------------------------- buttons

data class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
class ButtonElevation
class FloatingActionButtonElevation

object ButtonDefaults {
    val ContentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
    val TextButtonContentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    /**
     * Compose's button shape is fully rounded; here it is RectangleShape.
     */
    val shape: Shape @Composable get() = RectangleShape
    /**
     * Defaults are Color.Unspecified where Compose takes the container and content colors from the
     * theme.
     */
    @Composable fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
                                 disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun outlinedButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                                         disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    @Composable fun textButtonColors(containerColor: Color = Color.Transparent, contentColor: Color = Color.Unspecified,
                                     disabledContainerColor: Color = Color.Transparent, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    /**
     * Every elevation argument is ignored; an empty ButtonElevation comes back.
     */
    @Composable fun buttonElevation(defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp, focusedElevation: Dp = 0.dp,
                                    hoveredElevation: Dp = 0.dp, disabledElevation: Dp = 0.dp) = ButtonElevation()
}
object FloatingActionButtonDefaults {
    @Composable fun elevation(defaultElevation: Dp = 6.dp, pressedElevation: Dp = 6.dp, focusedElevation: Dp = 6.dp, hoveredElevation: Dp = 8.dp) =
        FloatingActionButtonElevation()
}

/**
 * onClick is never invoked and enabled is ignored; content runs once against the shared RowScope
 * companion.
 */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
           colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
           contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: MutableInteractionSource? = null,
           content: @Composable RowScope.() -> Unit) = RowScope.content()

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
               colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
               contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding, interactionSource: MutableInteractionSource? = null,
               content: @Composable RowScope.() -> Unit) = RowScope.content()

@Composable
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape,
                   colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
                   contentPadding: PaddingValues = ButtonDefaults.ContentPadding, interactionSource: MutableInteractionSource? = null,
                   content: @Composable RowScope.() -> Unit) = RowScope.content()

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) = content()

@Composable
fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified,
                         contentColor: Color = Color.Unspecified, elevation: FloatingActionButtonElevation? = null,
                         interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit) = content()

// ---------------------------------------------------------------- indicators, fields, dialogs, drawers

@Composable fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) {}
/**
 * progress is never called, since nothing is drawn.
 */
@Composable fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) {}
@Composable fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {}
@Composable fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {}

class TextFieldColors
object OutlinedTextFieldDefaults {
    @Composable fun colors(focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
                           focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
                           cursorColor: Color = Color.Unspecified, focusedLabelColor: Color = Color.Unspecified,
                           unfocusedLabelColor: Color = Color.Unspecified, focusedContainerColor: Color = Color.Unspecified,
                           unfocusedContainerColor: Color = Color.Unspecified) = TextFieldColors()
}

@Composable
fun OutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                      readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, label: (@Composable () -> Unit)? = null,
                      placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
                      trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
                      visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                      keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                      minLines: Int = 1, shape: Shape = RectangleShape, colors: TextFieldColors? = null) {
    // Each slot is composed whatever the state, where Compose shows placeholder only while the
    // input is empty; value is not recorded in shownTexts and onValueChange is never called.
    label?.invoke(); placeholder?.invoke(); leadingIcon?.invoke(); trailingIcon?.invoke(); supportingText?.invoke()
}

@Composable
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                      readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, label: (@Composable () -> Unit)? = null,
                      placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
                      trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false,
                      visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                      keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                      minLines: Int = 1, shape: Shape = RectangleShape, colors: TextFieldColors? = null) {
    label?.invoke(); placeholder?.invoke(); leadingIcon?.invoke(); trailingIcon?.invoke(); supportingText?.invoke()
}

@Composable
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
                dismissButton: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null, title: (@Composable () -> Unit)? = null,
                text: (@Composable () -> Unit)? = null, shape: Shape = RectangleShape, containerColor: Color = Color.Unspecified,
                iconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified, textContentColor: Color = Color.Unspecified,
                tonalElevation: Dp = 0.dp) {
    // Slots compose in this order whatever the state, so shownTexts gets icon, title, text,
    // confirm, then dismiss texts; onDismissRequest is never called.
    icon?.invoke(); title?.invoke(); text?.invoke(); confirmButton(); dismissButton?.invoke()
}

enum class DrawerValue { Closed, Open }
/**
 * confirmStateChange is stored but never consulted, and targetValue always equals currentValue.
 */
class DrawerState(initialValue: DrawerValue, val confirmStateChange: (DrawerValue) -> Boolean = { true }) {
    var currentValue: DrawerValue = initialValue
        private set
    val targetValue: DrawerValue get() = currentValue
    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed
    // Switches at once without suspending, where Compose animates the drawer and returns when it
    // settles.
    suspend fun open() { currentValue = DrawerValue.Open }
    suspend fun close() { currentValue = DrawerValue.Closed }
    suspend fun snapTo(targetValue: DrawerValue) { currentValue = targetValue }
}
/**
 * Builds a new DrawerState on each call; Compose remembers it across recompositions.
 */
@Composable fun rememberDrawerState(initialValue: DrawerValue, confirmStateChange: (DrawerValue) -> Boolean = { true }) =
    DrawerState(initialValue, confirmStateChange)

@Composable
fun ModalNavigationDrawer(drawerContent: @Composable () -> Unit, modifier: Modifier = Modifier, drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
                          gesturesEnabled: Boolean = true, scrimColor: Color = Color.Unspecified, content: @Composable () -> Unit) {
    drawerContent(); content()
}

@Composable
fun ModalDrawerSheet(modifier: Modifier = Modifier, drawerContainerColor: Color = Color.Unspecified, content: @Composable ColumnScope.() -> Unit) =
    ColumnScope.content()

class SnackbarHostState {
    var currentMessage: String? = null
        private set
    // Returns Dismissed at once and keeps message in currentMessage, where Compose suspends until
    // the snackbar is dismissed or its action taken; ActionPerformed never comes back here.
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false, duration: Any? = null): SnackbarResult {
        currentMessage = message
        return SnackbarResult.Dismissed
    }
}
enum class SnackbarResult { Dismissed, ActionPerformed }
@Composable fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // currentMessage is never cleared, so after showSnackbar("Saved") each later composition of
    // the host records Saved again.
    hostState.currentMessage?.let { currentComposer.composition?.shownTexts?.add(it) }
}

@Composable
fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
            tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp, border: BorderStroke? = null, content: @Composable () -> Unit) = content()

@Composable fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) {}
@Composable fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {}

/** A bottom sheet composes its content as a column (nothing slides). */
@Composable
fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, containerColor: Color = Color.Unspecified,
                     content: @Composable ColumnScope.() -> Unit) = ColumnScope.content()
