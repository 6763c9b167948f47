/*
 * The full-width bar ButtonLambda id 0 draws: its style gives the bar's colour, the defaults its
 * height and the space above and below it.
 */
package app.ui

/** A bar's colour, packed as the lowered background call takes it. */
class BarStyle(@JvmField val color: Long)

object BarDefaults {
    const val height = 1f
    const val verticalPadding = 8f
}
