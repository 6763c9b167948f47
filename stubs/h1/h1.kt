/*
 * Stand-in for Compose UI's Modifier under shrunk names (h1.*), a renderer: see
 * androidx/compose/ui/ui.kt. h1.o_2 is Modifier (the one Modifier value implements it), h1.l_2.a
 * the Modifier companion.
 */
package h1

interface o_2 : androidx.compose.ui.Modifier

object l_2 {
    @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
