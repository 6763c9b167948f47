/*
 * Stand-in for Compose UI's Modifier under the facade names lowered code uses
 * (app.compose.ui.*), a renderer: see androidx/compose/ui/ui.kt.
 */
package app.compose.ui

interface Modifier : androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
