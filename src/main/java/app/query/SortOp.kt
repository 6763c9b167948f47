/*
 * Sorts documents by a list of order specs applied in array order, so later specs only break ties
 * left by earlier ones. process hands the comparison to OrderComparator, and toFlow maps each spec
 * through a SortMapper bound to the given dispatcher.
 */
package app.query

import app.dispatch3.Dispatcher
import app.evaluation.EvalContext
import app.work.SortMapper
import com.google.firestore.v1.Value

data class SortOp(
    val orders: Array<OrderSpec>,
    override val options: DefaultOptions,
) : QueryOp("sort", options) {
    /**
     * sortedWith is stable, so items that tie under every spec keep their input order.
     */
    override fun process(context: EvalContext, inputs: List<Any>): List<Any?> {
        val comparator = OrderComparator(orders, context)
        return inputs.sortedWith(comparator)
    }

    override fun toFlow(dispatcher: Dispatcher): Sequence<Value> {
        val source = orders.asSequence()
        val mapper = SortMapper(dispatcher)
        return source.map(mapper)
    }

    override fun describe(): String =
        "$name(${orders.joinToString { "${it.expr.describe()} ${it.dir}" }})"

    // The orders array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOp) return false
        if (!orders.contentEquals(other.orders)) return false
        if (options != other.options) return false
        return true
    }

    /**
     * Mixes the array's content hash with the options hash, so two instances that are equal by
     * content also hash equally.
     */
    override fun hashCode(): Int = orders.contentHashCode() * 31 + options.hashCode()

    companion object {
        /**
         * Default sort — ascending by [FieldRef].
         */
        val DEFAULT = SortOp(
            orders  = arrayOf(OrderSpec(FieldRef, SortDirection.ASCENDING)),
            options = DefaultOptions,
        )
    }
}
