/*
 * Stand-in for Compose runtime's slot table writer and a slot's entry under the names
 * app.support.ParcelHelpers uses (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): composition runs once and keeps no slot table, so the
 * writer stands at the root.
 */
package app.slots

class SlotEntry

class SlotWriter {
    @JvmField var parent: Int = 0
    @JvmField var currentGroupEnd: Int = 0
    fun skipToGroupEnd() {}
    fun isNode(group: Int): Boolean = false
    fun endGroup() {}
}
