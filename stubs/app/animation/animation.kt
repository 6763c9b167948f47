/*
 * Stand-ins for Compose animation-core (a renderer, see stubs/animation/animation.kt) under the names
 * app.dispatch2.TaggedAdapter uses: the float spec and the per-dimension lookup are animation's own
 * (joined), ArcSegment is ArcSpline's arc, which only holds its numbers here (nothing is animated).
 */
package app.animation

typealias FloatSpec = animation.FloatSpec
typealias AnimationLookup = animation.SpecProvider

/** One arc of an ArcSpline: its mode, time range and start and end points. */
class ArcSegment(
    @JvmField val mode: Int, @JvmField val time1: Float, @JvmField val time2: Float,
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float
)
