/*
 * Stand-in for app.query.QueryOp (not in the first commit) under the one member ValueDecoder
 * kind 2 calls: a value handed back by result(). Plain.
 */
package app.query

open class QueryOp(@JvmField val value: Any? = null) {
    fun result(): Any? = value
}
