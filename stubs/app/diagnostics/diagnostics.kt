/*
 * Stand-in for Compose UI's internal error helper (InlineClassHelper's throwIllegalStateException)
 * under the name DispatchingFunction calls; Compose is a renderer here (see
 * androidx/compose/runtime/runtime.kt).
 */
package app.diagnostics

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
