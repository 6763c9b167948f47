/*
 * Stand-in for r0.a2_2, a shrunk Compose runtime callback with one flag (b) as
 * app.core2.ProviderFactory implements it (Compose is the renderer: see
 * androidx/compose/runtime/runtime.kt). Kept apart from r0.kt, which the Compose branch owns.
 */
package r0

interface a2_2 {
    fun b(): Boolean
}
