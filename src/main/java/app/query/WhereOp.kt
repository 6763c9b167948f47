/*
 * Filters documents with a predicate expression compiled once per process call. It serialises the
 * predicate, bound to a dispatcher, as a one-value flow.
 */
package app.query

import app.dispatch3.Dispatcher
import app.evaluation.EvalContext
import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value

// ══════════════════════════════════════════════════════════════════════
// where — predicate filter
// ══════════════════════════════════════════════════════════════════════

data class WhereOp(
    val predicate: Expr,
    override val options: DefaultOptions,
) : QueryOp("where", options) {
    override fun process(context: EvalContext, inputs: List<Any>): List<Any?> {
        val predFn = predicate.compile(context)
        // Only a result whose value is boolean true keeps the item; a null value or any other
        // value drops it.
        return inputs.filter { item ->
            predFn(item as MutableDocument).value()?.booleanValue == true
        }
    }

    override fun toFlow(dispatcher: Dispatcher): Sequence<Value> =
        sequenceOf(predicate.bind(dispatcher))

    override fun describe(): String = "$name(${predicate.describe()})"
}
