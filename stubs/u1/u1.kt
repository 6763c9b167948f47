/*
 * Stand-in for Compose UI vector images under shrunk names (u1.*), a renderer: see
 * androidx/compose/ui/graphics/vector/vector.kt. ImageVector is the named value; f_2 is the class
 * every vector is made as, so it converts to both names.
 */
package u1

open class ImageVector(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
open class f_2(name: String) : ImageVector(name)
