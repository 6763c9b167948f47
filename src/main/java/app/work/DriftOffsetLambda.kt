/*
 * DriftBackground's draw block (the only kind, 1): fills the background colour, then draws each of
 * DriftBackground.orbs as a soft circle in its colour from orbColors, its centre carried round the
 * orb's origin by the drift angle the state holds (turned by the orb's direction, offset by its
 * phase, at a distance of its speed), with a radius of its scale.
 */
package app.work

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.speech.ui.DriftBackground
import app.speech.ui.OrbSpec
import kotlin.math.cos
import kotlin.math.sin

class DriftOffsetLambda(private val angle: r0.k2, private val kind: Int) : ud.c_2 {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val width = draw.size.width
        val height = draw.size.height
        draw.drawRect(Color(DriftBackground.backgroundColor))
        val turn = angle.value as Float
        DriftBackground.orbs.forEachIndexed { index, orb ->
            orb as OrbSpec
            val t = turn * orb.direction + orb.phase
            val center = Offset((orb.originX + orb.speed * cos(t)) * width, (orb.originY + orb.speed * sin(t)) * height)
            val radius = orb.scale * maxOf(width, height)
            val color = Color((DriftBackground.orbColors[index] as o1.s_2).a)
            draw.drawCircle(Brush.radialGradient(listOf(color, Color.Transparent), center, radius), radius, center)
        }
        return Unit
    }
}
