/*
 * Stand-ins for the names regex.RegexUtil (a decompiled copy of RE2J's Utils/Simplify/Unicode helpers)
 * uses beside it. RE2J is served (com.google.re2j:re2j), but the classes these stand for are
 * package-private there: RegexNode is its Regexp (a plain node here, fields in the order of Regexp's
 * copy constructor), CharTables hands on to the real UnicodeTables data, ArrayOps to the standard
 * library's array copy.
 */
package regex

/** RE2J's Regexp: kind is the op (R8's unboxed enum value, ordinal + 1). */
class RegexNode() {
    @JvmField var kind: Int = 0
    @JvmField var flags: Int = 0
    @JvmField var children: Array<RegexNode?> = arrayOf()
    @JvmField var minCount: Int = 0
    @JvmField var maxCount: Int = 0
    @JvmField var minChar: IntArray? = null
    @JvmField var maxChar: Int = 0
    @JvmField var extra: String? = null
    @JvmField var cache: Map<String, Int>? = null

    constructor(kind: Int) : this() {
        this.kind = kind
    }
}

/** RE2J's UnicodeTables: letters (L), marks (M), numbers (N), punctuation (P), symbols (S), case orbit. */
object CharTables {
    private val tables: Class<*> = Class.forName("com.google.re2j.UnicodeTables")

    private fun <T> table(name: String): T {
        val field = tables.getDeclaredField(name)
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return field.get(null) as T
    }

    @JvmField val RANGES_I: Array<IntArray> = table("L")
    @JvmField val RANGES_J: Array<IntArray> = table("M")
    @JvmField val RANGES_K: Array<IntArray> = table("N")
    @JvmField val RANGES_E: Array<IntArray> = table("P")
    @JvmField val RANGES_F: Array<IntArray> = table("S")
    @JvmField val CASE_PAIRS: CharArray = table("CASE_ORBIT")
}

object ArrayOps {
    @JvmStatic fun <T> copyRange(array: Array<T>, from: Int, to: Int): Array<T> = array.copyOfRange(from, to)
}
