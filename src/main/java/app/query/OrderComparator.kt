/*
 * Orders two documents by evaluating each spec's expression on both and ranking the two results
 * with Values.compare. It returns at the first spec where they differ.
 */
package app.query

import app.evaluation.EvalContext
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.Values

// ══════════════════════════════════════════════════════════════════════
// Comparator helper for sort
// ══════════════════════════════════════════════════════════════════════

class OrderComparator(
    private val orders: Array<out OrderSpec>,
    private val context: EvalContext,
) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Both items must be MutableDocument; any other type throws ClassCastException.
        val doc1 = o1 as MutableDocument
        val doc2 = o2 as MutableDocument
        for (order in orders) {
            // The expression is compiled again for each spec on every comparison.
            val expr = order.expr
            // Errors and unset results sort as null.
            val v1 = expr.compile(context)(doc1).let { if (it.isError() || it.isUnset()) Values.NULL_VALUE else it.value()!! }
            val v2 = expr.compile(context)(doc2).let { if (it.isError() || it.isUnset()) Values.NULL_VALUE else it.value()!! }
            val cmp = Values.compare(v1, v2)
            // A descending spec negates the result, so a cmp of 1 becomes -1 and the larger value
            // comes first.
            if (cmp != 0) return if (order.dir == SortDirection.ASCENDING) cmp else -cmp
        }
        // Zero means every spec tied.
        return 0
    }
}
