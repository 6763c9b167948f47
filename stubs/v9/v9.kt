/*
 * Stand-in for Firestore's document model under shrunk names (v9.*), as TaskCallable kind 0 uses it
 * (Firebase is not served): j_2 a field path, l_2 a document's fields (e reads a path, f writes
 * one), Document a read document whose e holds its fields.
 */
package v9

class j_2(@JvmField val segments: List<String>) {
    override fun equals(other: Any?): Boolean = other is j_2 && other.segments == segments
    override fun hashCode(): Int = segments.hashCode()
    override fun toString(): String = segments.joinToString(".")
}

class l_2 {
    private val fields = LinkedHashMap<j_2, Any>()

    fun e(path: j_2): Any? = fields[path]

    fun f(value: Any, path: j_2) {
        fields[path] = value
    }
}

class Document(@JvmField val e: l_2)

// Firestore's FieldIndex (a_2: id, collection group, segments, index state; e the initial state) and
// its IndexState (c_2) under the shrunk names CursorConsumer's index-row kind builds. Plain.
open class c_2

class a_2(
    @JvmField val id: Int,
    @JvmField val collectionGroup: String,
    @JvmField val segments: List<Any?>,
    @JvmField val state: c_2,
) {
    companion object {
        @JvmField val e: c_2 = c_2()
    }
}

/** a resource path (BoundCallback kind 10): e its canonical string */
class m_2(@JvmField val segments: List<String>) {
    fun e(): String = segments.joinToString("/")
}
/** the path holder BoundCallback kind 10 reads before it builds a request */
object s_2 {
    @JvmField val a: Any? = null
}
