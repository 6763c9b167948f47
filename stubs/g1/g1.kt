/*
 * Stand-in for Compose's tooling lookup under shrunk names (g1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. SwitchedLambda opcode 11 searches a composition's slot table
 * for a value: e_2 holds the composition (a), j_2 a hit (group a, slot b), a_2 the result (the path
 * and the composition's C). The slot table is empty here: nothing is composed into it.
 */
package g1

class e_2(@JvmField val a: Composition)

/** a composition: c its slot table, E() its parent path, C its key */
class Composition(@JvmField val c: SlotTable = SlotTable(), @JvmField val C: Any? = null) {
    fun E(): List<Any?> = emptyList()
}

/** a slot table: b its group count, g() opens a reader */
class SlotTable(@JvmField val b: Int = 0) {
    fun g(): Reader = Reader(this)
}

/**
 * a slot table reader: b the groups (five ints a group), c the group count, e the slot count;
 * l(group) whether it holds a node, n(group) that node, h(group, slot) a slot, c() closes it
 */
class Reader(table: SlotTable) {
    @JvmField val b: IntArray = IntArray(table.b * 5)
    @JvmField val c: Int = table.b
    @JvmField val e: Int = 0
    fun l(group: Int): Boolean = false
    fun n(group: Int): Any? = null
    fun h(group: Int, slot: Int): Any? = null
    fun c() {}
}

class j_2(@JvmField val a: Int, @JvmField val b: Int?)

class a_2(@JvmField val a: List<Any?>, @JvmField val b: Any?)

// composition locals whose holders audio.ProviderFactory kinds 14 and 15 initialise (a renderer)
object f_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}

object h_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}
