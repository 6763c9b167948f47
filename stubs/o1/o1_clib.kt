/*
 * More Compose UI graphics names under o1 (a renderer: see o1.kt), as first-commit library files
 * name them: t_2 is ColorProducer (a() the colour, a packed long). Nothing is drawn.
 */
package o1

/** ColorProducer */
interface t_2 {
    fun a(): Long
}
