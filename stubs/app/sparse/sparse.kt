/*
 * Stand-in for a bundled library's LongSparseArray consumer under the names DispatchTask's
 * opcode 17 calls (not served under these names).
 */
package app.sparse

import android.util.LongSparseArray

interface SparseArrayTarget {
    fun accept(values: LongSparseArray<*>)
}

object SparseArrayHandler {
    @JvmStatic fun handle(target: SparseArrayTarget, values: LongSparseArray<*>) = target.accept(values)
}
