/*
 * Stand-ins for Compose's Android fling calculator and spline under the names Dispatcher's
 * fling kind (14) uses; Compose has one plain stand-in here, so this is the fling arithmetic of
 * Android's scroller, as Compose's FlingCalculator and AndroidFlingSpline do it.
 */
package fling

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object FlingConstants {
    /** ln(0.78) / ln(0.9) */
    @JvmField val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)
}

object FlingDefaults {
    /** ViewConfiguration's scroll friction. */
    @JvmField val FRICTION: Float = 0.015f
}

class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

/** FlingCalculator: friction and density give the deceleration of a fling. */
class FlingMath(@JvmField val friction: Float, density: units.ScreenDensity) {
    /** gravity (m/s^2) * inches per meter * pixels per inch * 0.84 */
    @JvmField val physicalCoefficient: Float = 9.80665f * 39.37f * density.density * 160f * 0.84f

    fun logDeceleration(velocity: Float): Double = ln(0.35 * abs(velocity) / (friction * physicalCoefficient))

    fun flingInfo(velocity: Float): FlingInfo {
        val l = logDeceleration(velocity)
        val rate = FlingConstants.DECELERATION_RATE
        val distance = friction * physicalCoefficient * exp(rate / (rate - 1.0) * l)
        return FlingInfo(velocity, distance.toFloat(), (1000.0 * exp(l / (rate - 1.0))).toLong())
    }
}

class SplinePoint(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

/** AndroidFlingSpline: distance and slope of the fling curve at a fraction of its time. */
object SplineTable {
    private const val SAMPLES = 100
    private val positions = FloatArray(SAMPLES + 1)

    init {
        val p1 = 0.175f
        val p2 = 0.35f
        var xMin = 0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * 0.5f + x) + x * x * x
                if (abs(tx - alpha) < 1e-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1f - x) * p1 + x * p2) + x * x * x
        }
        positions[SAMPLES] = 1f
    }

    @JvmStatic fun at(time: Float): SplinePoint {
        val index = (SAMPLES * time).toInt()
        var distance = 1f
        var velocity = 0f
        if (index < SAMPLES) {
            val tInf = index.toFloat() / SAMPLES
            val tSup = (index + 1).toFloat() / SAMPLES
            val dInf = positions[index]
            velocity = (positions[index + 1] - dInf) / (tSup - tInf)
            distance = dInf + (time - tInf) * velocity
        }
        return SplinePoint(distance, velocity)
    }
}
