/*
 * Stand-in for Compose UI's ToggleableState under its shrunk name (r2.a_2), a renderer: see
 * androidx/compose/runtime/runtime.kt.
 */
package r2

enum class a_2 { On, Off, Indeterminate }
