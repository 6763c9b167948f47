/*
 * Stand-in for Compose UI vector images (androidx.compose.ui.graphics.vector), a renderer: see
 * androidx/compose/runtime/runtime.kt. An ImageVector is a named value; nothing is drawn.
 */
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String) { override fun toString() = "ImageVector($name)" }
