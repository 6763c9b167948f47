/*
 * Stand-in for Compose UI fonts (androidx.compose.ui.text.font), a renderer: see
 * androidx/compose/runtime/runtime.kt. Small plain values.
 */
package androidx.compose.ui.text.font

/**
 * Any weight is accepted, whereas Compose's FontWeight rejects values outside 1 to 1000.
 */
data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    companion object {
        val Thin = FontWeight(100); val ExtraLight = FontWeight(200); val Light = FontWeight(300)
        val Normal = FontWeight(400); val Medium = FontWeight(500); val SemiBold = FontWeight(600)
        val Bold = FontWeight(700); val ExtraBold = FontWeight(800); val Black = FontWeight(900)
    }
}
class FontFamily private constructor(val name: String) {
    override fun toString() = name
    companion object {
        val Default = FontFamily("Default"); val SansSerif = FontFamily("SansSerif"); val Serif = FontFamily("Serif")
        val Monospace = FontFamily("Monospace"); val Cursive = FontFamily("Cursive")
    }
}
enum class FontStyle { Normal, Italic }
