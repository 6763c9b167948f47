/*
 * Stand-in for a pointer-input target under a shrunk name (y1.b_2), as SwitchAction kind 27 hit-tests
 * it; no pointer arrives (a renderer: see androidx/compose/runtime/runtime.kt).
 */
package y1

open class b_2
