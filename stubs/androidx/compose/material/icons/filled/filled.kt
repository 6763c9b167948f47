/*
 * Stand-in for Material filled icons (androidx.compose.material.icons.filled), a renderer: see
 * androidx/compose/runtime/runtime.kt. Named ImageVector values.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val mic = ImageVector("Filled.Mic")
private val stop = ImageVector("Filled.Stop")
val Icons.Filled.Mic: ImageVector get() = mic
val Icons.Filled.Stop: ImageVector get() = stop
