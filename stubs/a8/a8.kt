/*
 * Stand-in for a8, shrunk names of gRPC and Guava helpers (not in this build): b_2.D is Guava's
 * Strings.isNullOrEmpty, j_2 a gRPC CallOptions key with its name and default value; b0_2 the
 * exception shrunk code throws where no branch matched (its int tells the site apart).
 */
package a8

object b_2 {
    @JvmStatic fun D(text: String?): Boolean = text == null || text.isEmpty()

    // MoreObjects.toStringHelper(object) and Ascii.toLowerCase
    @JvmStatic fun F(owner: Any): l_2 = l_2(owner.javaClass.simpleName)

    @JvmStatic fun E(text: String): String = text.map { if (it in 'A'..'Z') it + 32 else it }.joinToString("")

    // checkState(condition, message) as DispatchRunnable kinds 8 and 19 call it
    @JvmStatic fun t(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}

class j_2(@JvmField val a: String, @JvmField val b: Any?)

class b0_2(@JvmField val a: Int) : RuntimeException()

/** Guava's Supplier. */
interface u_2 {
    fun get(): Any?
}

/** Guava's Equivalence, which keyset.KeysetHandler only tests for. */
class g_2

/**
 * l_2 is a merged builder: kind 2 is Tink's KeysetHandle.Builder (c its entries, d its configuration,
 * b built once, e its annotations); made by b_2.F it is Guava's ToStringHelper (e the last value
 * holder, a3.m_2; b adds a named value).
 */
class l_2(kind: Int, unused: Byte) {
    @JvmField var b = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    private var className = ""
    private val head = a3.m_2(2, false)

    init {
        if (kind == 2) {
            c = ArrayList<Any?>()
            e = HashMap<Any?, Any?>()
        }
    }

    internal constructor(className: String) : this(0, 0) {
        this.className = className
        e = head
    }

    fun b(value: Any?, name: String): l_2 {
        val holder = a3.m_2(2, false)
        (e as a3.m_2).c = holder
        e = holder
        holder.d = value
        holder.b = name
        return this
    }

    override fun toString(): String {
        val parts = ArrayList<String>()
        var holder = head.c as a3.m_2?
        while (holder != null) {
            parts.add(if (holder.b != null) "${holder.b}=${holder.d}" else holder.d.toString())
            holder = holder.c as a3.m_2?
        }
        return parts.joinToString(", ", "$className{", "}")
    }
}
