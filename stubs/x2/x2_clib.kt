/*
 * More Compose UI text input names under x2 (a renderer: see x2.kt), as ComposeLambda names them:
 * x_2 is the text field value it lays out. Nothing is laid out.
 */
package x2

/** TextFieldValue */
open class x_2 {
    /** as SwitchedLambda opcode 0 reads it: b its packed selection, c its composition range */
    @JvmField val b: Long = 0L
    @JvmField val c: Any? = null
    /** its text (an AnnotatedString, s2.g_2), as ViewModelCallback reads it */
    @JvmField val a: s2.g_2 = s2.g_2("")

    companion object {
        /** copy$default(value, text, selection): a copy with the selection replaced */
        @JvmStatic fun a(value: Any?, text: Any?, selection: Long, mask: Int): Any? =
            if (value is app.update.FieldValue) app.update.FieldValue(value.a, selection) else value
    }
}

/** ImeAction, boxed: a its value */
class j_2(@JvmField val a: Int)

/** ImeOptions */
open class k_2
/** PlatformTextInputService: c(value, options, onEditCommand, onImeAction) starts input; no keyboard is shown */
open class PlatformTextInput {
    fun c(value: x_2, options: k_2, onEditCommand: (Any?) -> Any?, onImeAction: Any?) {}
}
/** TextInputService: a its platform service, b the session now open */
open class y_2(@JvmField val a: PlatformTextInput = PlatformTextInput()) {
    @JvmField val b = java.util.concurrent.atomic.AtomicReference<d0_2?>(null)
}
/** TextInputSession: the service and platform service it was opened on */
class d0_2(@JvmField val a: y_2, @JvmField val b: PlatformTextInput)

/** CommitTextCommand(text, newCursorPosition) */
class a_2(@JvmField val a: String, @JvmField val b: Int)
