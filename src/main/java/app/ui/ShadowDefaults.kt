/*
 * The one elevation the app's shadow layers cast: painting.ShadowLayerElement reads it for every
 * layer it builds and for its hash and label.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ShadowDefaults {
    val Elevation: Dp = 8.dp
}
