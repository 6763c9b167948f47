/*
 * Stand-in for the Kotlin standard library's Unit under the shrunk name gd.t_2, read as gd.t_2.a by
 * decompiled code; a hands on to kotlin.Unit.
 */
package gd

object t_2 {
    @JvmField val a: Unit = Unit
}
