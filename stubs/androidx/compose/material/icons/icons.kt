/*
 * Stand-in for Material icons (androidx.compose.material.icons), a renderer: see
 * androidx/compose/runtime/runtime.kt. Icons are named ImageVector values.
 */
package androidx.compose.material.icons

object Icons {
    object Filled
    object Default
}
