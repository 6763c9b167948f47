/*
 * Stand-in for the sentinel value Compose runtime's slot-table source info marks a slot with,
 * under the name pending.SlotTreeBase compares with (a renderer: see
 * androidx/compose/runtime/runtime.kt; no source information is kept).
 */
package runtime

object Sentinel {
    @JvmField val value: Any = Any()
}
