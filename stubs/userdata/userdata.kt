/*
 * Stand-ins for Firestore's user-facing value types (field sentinels, document reference, vector,
 * min/max keys, object id, request timestamp, binary, regex, numeric wrappers) under the names
 * Dispatcher's user-data parser checks; Firebase is not served. Plain holders.
 */
package userdata

import com.google.protobuf.ByteString

abstract class FieldSentinel {
    abstract fun methodName(): String
}

class DeleteSentinel : FieldSentinel() {
    override fun methodName(): String = "FieldValue.delete"
}

class TransformSentinel : FieldSentinel() {
    override fun methodName(): String = "FieldValue.serverTimestamp"
}

class DocStore(@JvmField val databaseId: model.DatabaseRef)

class DocRef(@JvmField val store: DocStore, @JvmField val path: String)

class VectorData(@JvmField val values: DoubleArray)

class MinKeyValue

class MaxKeyValue

class ObjectIdValue(@JvmField val id: String)

class RequestTimestampValue(@JvmField val seconds: Long, @JvmField val increment: Long)

class BinaryValue(@JvmField val subtype: Int, @JvmField val data: ByteString)

class RegexValue(@JvmField val pattern: String, @JvmField val options: String)

class ScalarWrapper(@JvmField val value: Any?)

class NumericWrapper(@JvmField val value: Any?)
