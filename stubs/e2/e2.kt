/*
 * Stand-in for e2.a_2, Compose UI's InlineClassHelper (not served here: Compose is the renderer
 * stand-in, see androidx/compose/runtime/runtime.kt); b throws the IllegalStateException it names.
 */
package e2

object a_2 {
    /** throwIllegalStateException(message) */
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}
