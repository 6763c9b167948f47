/*
 * Stand-in for Compose foundation text selection under the app.update names the decompiled build
 * gave it (its selection helpers sit in ApkDownloader.kt), a renderer: see
 * androidx/compose/foundation/text/text.kt. There is no text layout here, so a selection lookup
 * resolves nothing.
 */
package app.update

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** a text selection provider */
open class p_2
/** the provider that resolves selections on context a */
class t_2(@JvmField val a: CoroutineContext) : p_2()
/** the lookup of the selection at range in text: nothing is laid out, so none */
class s_2(@JvmField val range: Long, @JvmField val text: String, @JvmField val completion: Any?, @JvmField val resolver: t_2) : () -> s2.l0_2? {
    override fun invoke(): s2.l0_2? = null
}
/** the coroutine body that runs the lookup on the resolver's context */
class r_2(@JvmField val resolver: t_2, @JvmField val lookup: () -> s2.l0_2?, completion: Any?) : suspend (CoroutineScope) -> s2.l0_2? {
    override suspend fun invoke(scope: CoroutineScope): s2.l0_2? = lookup()
}
/** TextFieldValue: a is its text */
class FieldValue(@JvmField val a: FieldText, @JvmField val selection: Long)
/** AnnotatedString: b is its plain text */
class FieldText(@JvmField val b: String)
/** TextFieldSelectionManager: n is the current value, b the offset mapping, c onValueChange, w the last selection */
class d1_2(@JvmField val b: x2.q_2, @JvmField val c: (Any?) -> Any?, private val value: FieldValue) {
    @JvmField var w: s2.l0_2? = null
    fun n(): FieldValue = value
    companion object {
        /** a copy of the value with text and a new selection */
        @JvmStatic fun e(text: FieldText, selection: Long): FieldValue = FieldValue(text, selection)
    }
}
