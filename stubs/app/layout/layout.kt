/*
 * Stand-in for Compose text's layout pieces under the readable internal names MultiActionTask
 * kind 12 uses (app.layout.*), a renderer: nothing is measured.
 */
package app.layout

class LayoutParams(@JvmField val range: Any?)
class LayoutScope(@JvmField val params: LayoutParams)
class LayoutConfig
class LayoutValue
class LayoutResult(@JvmField val scope: LayoutScope, @JvmField val value: LayoutValue, @JvmField val config: LayoutConfig, @JvmField val selection: Any?)

// added for cinternals
/** LayoutCoordinates as the context menu reads them: isAttached, and localToRoot of a packed offset */
interface LayoutPosition {
    val isAttached: Boolean
    fun localToRoot(offset: Long): Long
}
