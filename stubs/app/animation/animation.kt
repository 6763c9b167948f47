/*
 * Stand-in for Compose animation's spline-based decay spec under the name
 * app.support.ParcelHelpers builds (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): it keeps the density holder it was made with.
 */
package app.animation

class DecaySpec(@JvmField val density: app.common.ValueWrapper)

/*
 * Stand-ins for Compose animation-core (a renderer, see stubs/animation/animation.kt) under the names
 * app.dispatch2.TaggedAdapter uses: the float spec and the per-dimension lookup are animation's own
 * (joined), ArcSegment is ArcSpline's arc, which only holds its numbers here (nothing is animated).
 */
typealias FloatSpec = animation.FloatSpec
typealias AnimationLookup = animation.SpecProvider

/** One arc of an ArcSpline: its mode, time range and start and end points. */
class ArcSegment(
    @JvmField val mode: Int, @JvmField val time1: Float, @JvmField val time2: Float,
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float
)
