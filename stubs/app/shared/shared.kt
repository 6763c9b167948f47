/*
 * Stand-ins under the names app.support.ParcelHelpers uses: Compose foundation's click counter and
 * selection adjustment (Compose is a renderer here, see androidx/compose/runtime/runtime.kt), and
 * Play services' client settings, which the API builder receives (not served).
 */
package app.shared

class ClickState(@JvmField var clickCount: Int)

interface SelectionAdjustment

class ClientConfig
