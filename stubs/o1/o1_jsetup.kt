/*
 * Stand-in for Compose UI's SolidColor under its shrunk name o1.q0_2, a renderer: see
 * androidx/compose/ui/graphics/graphics.kt (the brush of IconPresets' vector paths; nothing is
 * drawn). Added beside o1.kt (owned by the Compose stand-in) for jsetup.
 */
package o1

/** SolidColor(value): a brush of one colour, the colour packed in a long */
class q0_2(@JvmField val a: Long)
