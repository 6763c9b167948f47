/*
 * Stand-in for Compose foundation's shapes under shrunk names (a0.*), a renderer: e_2.a is CircleShape.
 */
package a0

object e_2 {
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
