/*
 * Stand-in for Compose runtime's slot-table helpers under shrunk names (u0.*), a renderer: see
 * g1/g1.kt. j_2.b(group, groups) is a group's slot start, field 4 of its five-int record.
 */
package u0

object j_2 {
    @JvmStatic fun b(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
