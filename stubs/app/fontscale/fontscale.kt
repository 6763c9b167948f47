/*
 * Stand-in for Compose UI's font-scale converter table under the name app.support.ParcelHelpers
 * asks (Compose is a renderer here): hands on to the platform's FontScaleConverterFactory, which
 * has a non-linear table for the larger scales and null for the linear ones.
 */
package app.fontscale

import android.content.res.FontScaleConverter
import android.content.res.FontScaleConverterFactory

object ScaleConverters {
    @JvmStatic fun forScale(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
