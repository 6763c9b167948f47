/*
 * Stand-in for Firestore's document (Firestore is not served) under the name
 * app.sort.ChainedComparator uses: an item ordered by its key once the delegate ties; and the empty
 * document-key set app.callbacks2.DelegatingCallbacks starts from.
 */
package model

class KeyedItem(@JvmField val key: Comparable<Any>)

object KeySets {
    @JvmField
    val EMPTY: collection.KeySet = collection.KeySet(collection.SortedKeyMap(java.util.TreeSet()))
}

// Firestore's database id, field path, parsed object and value factory under the names
// Dispatcher's user-data parser uses (Firebase is not served). Plain.
data class DatabaseRef(@JvmField val projectId: String, @JvmField val databaseName: String)

class DocumentFieldPath(@JvmField val segments: List<String>) {
    fun isEmpty(): Boolean = segments.isEmpty()

    fun append(segment: String): DocumentFieldPath = DocumentFieldPath(segments + segment)
}

class ParsedObject(@JvmField val value: protos.ProtoValue)

object ValueFactory {
    private fun value(set: (protos.ProtoValueBuilder) -> Unit): protos.ProtoValue {
        val builder = protos.ProtoValue.newBuilder()
        set(builder)
        return builder.b() as protos.ProtoValue
    }

    @JvmField val NULL: protos.ProtoValue = value { it.setNullValue() }
    @JvmField val VECTOR_TYPE: protos.ProtoValue = value { it.setStringValue("__vector__") }

    @JvmStatic fun fromDocumentRef(ref: userdata.DocRef): protos.ProtoValue = value { it.setStringValue(ref.path) }

    @JvmStatic fun fromBinary(binary: userdata.BinaryValue): protos.ProtoValue =
        value { it.d(); protos.ProtoValue.setBytes(it.b as protos.ProtoValue, binary.data) }

    @JvmStatic fun fromScalarWrapper(wrapped: Any?): protos.ProtoValue = fromPrimitive(wrapped)

    @JvmStatic fun fromNumericWrapper(wrapped: Any?): protos.ProtoValue = fromPrimitive(wrapped)

    /** Strings and whole numbers; anything else is not a primitive. */
    @JvmStatic fun fromPrimitive(input: Any?): protos.ProtoValue = when (input) {
        null -> NULL
        is String -> value { it.setStringValue(input) }
        is Int, is Long, is Short, is Byte -> value { it.setIntegerValue((input as Number).toLong()) }
        else -> throw IllegalArgumentException("Unsupported value: " + input.javaClass.name)
    }
}

// A Compose value restored as itself, under the name ValueDecoder kind 1 casts to (Compose is the
// renderer): only its type is named.
interface Item

// Firestore's MutableDocument under the name app.core2.CryptoParamsBuilder keeps
// per key (Firebase is not served). Plain.
class DocRecord
