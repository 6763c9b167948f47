/*
 * Stand-in for Compose animation's spline-based decay spec under the name
 * app.support.ParcelHelpers builds (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): it keeps the density holder it was made with.
 */
package app.animation

class DecaySpec(@JvmField val density: app.common.ValueWrapper)
