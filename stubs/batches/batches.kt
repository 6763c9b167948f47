/*
 * Stand-in for Firestore's MutationBatch under the name TaskRunnable kind 23 reads (Firestore is not
 * served).
 */
package batches

class MutationBatch(private val documentKeys: Set<Any?>) {
    fun keys(): Set<Any?> = documentKeys
}
