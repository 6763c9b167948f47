/*
 * Limits how many items a query stage passes on, and serialises the limit as one encoded integer
 * value.
 */
package app.query

import app.dispatch3.Dispatcher
import app.evaluation.EvalContext
import com.google.firebase.firestore.model.Values
import com.google.firestore.v1.Value

// ══════════════════════════════════════════════════════════════════════
// limit — restrict output count
// ══════════════════════════════════════════════════════════════════════

data class LimitOp(
    val limit: Int,
    override val options: DefaultOptions,
) : QueryOp("limit", options) {
    /**
     * A positive limit keeps the first items and a negative one keeps the last, so -2 on [a, b, c]
     * gives [b, c]; a zero limit gives an empty list.
     */
    override fun process(context: EvalContext, inputs: List<Any>): List<Any?> {
        return when {
            limit > 0  -> inputs.take(limit)
            limit < 0  -> inputs.takeLast(-limit)
            else       -> emptyList()
        }
    }

    /**
     * The flow always holds exactly one value, the limit widened to Long.
     */
    override fun toFlow(dispatcher: Dispatcher): Sequence<Value> =
        sequenceOf(Values.encodeValue(limit.toLong()))

    override fun describe(): String = "$name($limit)"
}
