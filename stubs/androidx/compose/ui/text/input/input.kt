/*
 * Stand-in for Compose UI text input values (androidx.compose.ui.text.input), a renderer: see
 * androidx/compose/runtime/runtime.kt. Small plain values; no keyboard is shown.
 */
package androidx.compose.ui.text.input

data class TextRange(val start: Int, val end: Int = start) { companion object { val Zero = TextRange(0) } }
data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length), val composition: TextRange? = null)

enum class KeyboardType { Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal }
enum class KeyboardCapitalization { None, Characters, Words, Sentences }
enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }

interface VisualTransformation {
    companion object { val None: VisualTransformation = object : VisualTransformation {} }
}
class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation
