/* Stand-in for Compose's AndroidParagraphIntrinsics (Compose is the renderer here): nothing is measured. */
package platformtext

class PlatformParagraphIntrinsics(
    val text: String,
    val style: textlayout.TextStyling,
    val spans: List<*>,
    val placeholders: List<*>,
    val fontResolver: fonts.FontResolver,
    val density: units.DensityScale
) : textlayout.TextIntrinsics {
    override fun getFirstFloat(): Float = 0f
    override fun getSecondFloat(): Float = 0f
    override fun hasAnyItem(): Boolean = false
}
