/*
 * Stand-in for Compose UI's Modifier and Alignment (androidx.compose.ui), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is laid out or drawn, so a Modifier is a chainable
 * no-op value: every modifier function hands back the one Modifier value, which is also every
 * shrunk and facade Modifier name (h1.o_2, app.compose.ui.Modifier).
 */
package androidx.compose.ui

interface Modifier {
    infix fun then(other: Modifier): Modifier = this
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
    fun any(predicate: (Element) -> Boolean): Boolean = false
    fun all(predicate: (Element) -> Boolean): Boolean = true
    interface Element : Modifier

    /** Modifier.Node: the base of modifier nodes (decompiled library code extends it). */
    abstract class Node {
        @JvmField var node: Node = this
        var isAttached: Boolean = false
        open val shouldAutoInvalidate: Boolean get() = true
        open fun onAttach() {}
        open fun onDetach() {}
        open fun onReset() {}
    }

    companion object : h1.l_2() {
        init { h1.l_2.a = this }
        override fun toString() = "Modifier"
    }
}

/** Marks a composable's content: composition runs its content lambdas in this order. */
interface Alignment {
    interface Horizontal
    interface Vertical
    companion object {
        private class A(val name: String) : Alignment, Horizontal, Vertical { override fun toString() = name }
        val TopStart: Alignment = A("TopStart"); val TopCenter: Alignment = A("TopCenter"); val TopEnd: Alignment = A("TopEnd")
        val CenterStart: Alignment = A("CenterStart"); val Center: Alignment = A("Center"); val CenterEnd: Alignment = A("CenterEnd")
        val BottomStart: Alignment = A("BottomStart"); val BottomCenter: Alignment = A("BottomCenter"); val BottomEnd: Alignment = A("BottomEnd")
        val Top: Vertical = A("Top"); val CenterVertically: Vertical = A("CenterVertically"); val Bottom: Vertical = A("Bottom")
        val Start: Horizontal = A("Start"); val CenterHorizontally: Horizontal = A("CenterHorizontally"); val End: Horizontal = A("End")
    }
}

fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = this

/** The scope lowered layouts hand their content: every layout scope at once (Column, Row, Box ...). */
object LayoutScopes : androidx.compose.foundation.layout.ColumnScope, androidx.compose.foundation.layout.RowScope,
    androidx.compose.foundation.layout.BoxScope
