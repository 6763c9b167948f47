/*
 * Stand-in for Compose UI text's TextAlign under its shrunk name d3.k_2 (a renderer: see
 * androidx/compose/runtime/runtime.kt): a value, 3 is Center; nothing is laid out.
 */
package d3

class k_2(@JvmField val a: Int)
