/*
 * Compose foundation's PaddingValues and vertical Arrangement under the names
 * app.support.ParcelHelpers uses (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): PaddingSpec is the stand-in's PaddingValues.
 */
package app.spacing

typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues

interface ArrangementSpec
