/*
 * More Compose UI node names under h2 (a renderer: see h2.kt), as first-commit library files name
 * them: x0_2 is ModifierNodeElement, f() makes its node and g(node) updates one.
 */
package h2

/** ModifierNodeElement */
abstract class x0_2 : h1.o_2 {
    abstract fun f(): h1.n_2
    abstract fun g(node: h1.n_2)
}
