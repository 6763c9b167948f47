/*
 * Stand-in for Compose UI's Density and its font-scaled form under the names
 * app.support.ParcelHelpers uses (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): density() as the lowered code reads it, the linear
 * converter that scales sp by the font scale.
 */
package app.unit

import android.content.res.FontScaleConverter

interface Density : androidx.compose.ui.unit.Density {
    fun density(): Float = density
}

class LinearScaleConverter(@JvmField val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale
    override fun convertDpToSp(dp: Float): Float = if (fontScale == 0f) 0f else dp / fontScale
}

class ScaledDensity(
    override val density: Float,
    override val fontScale: Float,
    @JvmField val converter: FontScaleConverter,
) : Density
