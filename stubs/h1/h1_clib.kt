/*
 * More Compose UI names under h1 (a renderer: see h1.kt), as first-commit library files name them:
 * n_2 is Modifier.Node, the base of modifier nodes. Nothing is attached or laid out.
 */
package h1

/** Modifier.Node */
abstract class n_2 : androidx.compose.ui.Modifier.Node()
