/*
 * Stand-in for Firestore pipelines' stage base and expressions under the names app.query's stages
 * use (not in the first commit; Firestore is not served). QueryOp is a stage: its name, its options,
 * process runs it over documents, toFlow gives its arguments as values, describe its text; result()
 * is the one member ValueDecoder kind 2 calls (the value it was made with). Expr is an expression
 * (compile gives its evaluation over a document, bind its value), EvalResult an evaluation's outcome,
 * FieldRef the document key an unqualified sort orders by, SortDirection a sort's direction. Plain.
 */
package app.query

import app.dispatch3.Dispatcher
import app.evaluation.EvalContext
import com.google.firebase.firestore.model.MutableDocument
import com.google.firestore.v1.Value

abstract class QueryOp(
    @JvmField val name: String,
    open val options: DefaultOptions,
    @JvmField val value: Any? = null,
) {
    abstract fun process(context: EvalContext, inputs: List<Any>): List<Any?>

    abstract fun toFlow(dispatcher: Dispatcher): Sequence<Value>

    abstract fun describe(): String

    fun result(): Any? = value
}

class EvalResult(private val result: Value?, private val error: Boolean) {
    fun isError(): Boolean = error

    fun isUnset(): Boolean = !error && result == null

    fun value(): Value? = result
}

interface Expr {
    fun compile(context: EvalContext): (MutableDocument) -> EvalResult

    fun describe(): String

    fun bind(dispatcher: Dispatcher): Value
}

enum class SortDirection { ASCENDING, DESCENDING }

object FieldRef : Expr {
    override fun compile(context: EvalContext): (MutableDocument) -> EvalResult =
        { document -> EvalResult(Value.of(document.key), false) }

    override fun describe(): String = "__name__"

    override fun bind(dispatcher: Dispatcher): Value = Value.of(describe())
}
