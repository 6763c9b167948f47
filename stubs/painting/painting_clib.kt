/*
 * Stand-in for Compose UI's painter node under the name PainterElement gives it (a renderer: see
 * androidx/compose/ui/ui.kt): PainterModifierNode holds the settings the element copies onto it.
 * Nothing is drawn.
 */
package painting

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class PainterModifierNode : Modifier.Node() {
    lateinit var painter: Painter
    var sizeToIntrinsics: Boolean = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    var alpha: Float = 1f
    var colorFilter: ColorFilter? = null
}
