/*
 * Stand-in for Firestore's MutationBatch and Mutation under the names DispatchTask's opcode 26
 * reads (Firestore is not served).
 */
package app.firestore.mutation

import app.firestore.model.DocKey

class WriteRecord(@JvmField val key: DocKey)

class WriteBatchRecord(@JvmField val writes: List<WriteRecord>)
