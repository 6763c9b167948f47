/*
 * Firestore pipelines' Sort stage and the comparator of its orderings under the names
 * search.SearchFilter uses (Firestore is not served): the stage is app.query's SortOp; the
 * comparator hands on to app.query's OrderComparator.
 */
package app.stages

import app.model.Document
import app.query.OrderComparator
import app.query.OrderSpec

typealias SortStage = app.query.SortOp

class OrderingComparator(orders: Array<OrderSpec>, context: y9.g_2) : Comparator<Document> {
    private val comparator = OrderComparator(orders, app.evaluation.EvalContext())
    override fun compare(a: Document, b: Document): Int = comparator.compare(a, b)
}
