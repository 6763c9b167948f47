/*
 * Stand-in for Compose Material 3's merged lambdas under the shrunk package be (a renderer: nothing
 * is drawn). m_2 wraps a sheet's positional threshold (kind 6); nothing is dragged, so it is never run.
 */
package be

class m_2(@JvmField val kind: Int, @JvmField val target: Any?)
