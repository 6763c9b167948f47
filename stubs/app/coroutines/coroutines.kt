/*
 * Stand-in for a bundled library's result receiver under the name DispatchTask's opcode 12 calls
 * (not served under this name).
 */
package app.coroutines

import app.results.ResultRef

interface ContinuationHolder {
    fun deliver(result: ResultRef)
}
