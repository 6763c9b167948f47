/*
 * Stand-in for Compose runtime under the readable internal names MultiActionTask uses
 * (app.runtime.*), a renderer: nothing is drawn. The composer is the one runtime's composer (see
 * androidx/compose/runtime/runtime.kt) with the change-list fields kind 5 saves and restores; the
 * states are app.compose.runtime's. Only the members called.
 */
package app.runtime

/** The composer's change-list writer: the list it writes to and whether it started a group. */
class ChangeListWriter {
    @JvmField var changeList: app.changes.App? = null
    @JvmField var startedGroup: Boolean = false
}

open class Composer : app.compose.runtime.Composer() {
    @JvmField val changeListWriter = ChangeListWriter()
    @JvmField var pendingState: Any? = null
    @JvmField var nodeCounts: IntArray? = null
    @JvmField var nodeCountOverrides: IntArray? = null
}

/** A composition's identity token. */
class CompositionToken

typealias State = app.compose.runtime.State
typealias MutableState = app.compose.runtime.MutableState

/** derivedStateOf's state: its value computed on read. */
interface ComputedState : State
