/*
 * Stand-in for a Compose UI node under its shrunk name (i1.f_2), a renderer: see
 * androidx/compose/runtime/runtime.kt. a is the description SemanticsCallback reads: whether the
 * node is a toggle and, if so, its value.
 */
package i1

class f_2(@JvmField val a: Description) {
    class Description(val isToggle: Boolean, val toggleValue: Boolean?)
}
