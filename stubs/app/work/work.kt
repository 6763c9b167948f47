/*
 * Stand-in for WorkManager's and a bundled library's holder and listener types under the names
 * DispatchTask's opcodes 5, 27 and 28 use (not served under these names).
 */
package app.work

import androidx.work.WorkManager

class SessionHolder(@JvmField val workManager: WorkManager)

class ListenerEvent

interface ListenerHolder {
    fun onExecuted(event: ListenerEvent, fromCache: Boolean)
}

class ListenerOwner {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}

class WorkToken

// Firestore pipelines' mapping of a sort's order to its wire value, under the name SortOp uses
// (Firestore is not served): the expression's value and the direction.
class SortMapper(private val dispatcher: app.dispatch3.Dispatcher) : (app.query.OrderSpec) -> com.google.firestore.v1.Value {
    override fun invoke(order: app.query.OrderSpec): com.google.firestore.v1.Value =
        com.google.firestore.v1.Value.of(listOf(order.expr.bind(dispatcher), order.dir.name.lowercase()))
}
