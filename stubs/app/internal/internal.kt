/*
 * Stand-in for Compose's internal precondition helper under the readable name MultiActionTask uses
 * (app.internal.Preconditions), a renderer.
 */
package app.internal

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
