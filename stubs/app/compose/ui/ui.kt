/*
 * Stand-in for Compose UI's Modifier under the facade names lowered code uses
 * (app.compose.ui.*), a renderer: see androidx/compose/ui/ui.kt.
 */
package app.compose.ui

interface Modifier : androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Alignment under its facade name; DEFAULT is TopStart. */
interface Alignment {
    companion object {
        @JvmField val DEFAULT: Alignment = h1.b_2.e
    }
}

object ModifierUtils {
    /** materializeModifier: hands the one Modifier value back. */
    @JvmStatic fun rememberModifier(key: Any?, composer: Any?): Modifier = h1.l_2.a
}
