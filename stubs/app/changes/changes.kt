/*
 * Stand-in for Compose runtime's change list and trace source under the readable internal names
 * MultiActionTask kinds 5 and 11 use (app.changes.*), a renderer: no changes are applied.
 */
package app.changes

/** A composer's change list. */
class App

/** The frames a composition adds below a cursor's, and its details. */
interface TraceSource {
    fun frames(offset: Int?): List<Any?>
    fun details(): Any?
}
