/*
 * Stand-in for Compose UI text under shrunk names (s2.*), a renderer: see
 * androidx/compose/ui/text/text.kt. m0_2 is TextStyle.
 */
package s2

class m0_2(val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle())
