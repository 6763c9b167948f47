/*
 * Stand-in for Compose runtime's composition source information under the names
 * pending.SlotTreeBase walks (a renderer: see androidx/compose/runtime/runtime.kt; no source
 * information is kept, so none is made): a group with its key, children and optional range, and a
 * leaf.
 */
package sourceinfo

open class SourceGroup(
    private val key: Int,
    val children: List<Any?>?,
    val isRanged: Boolean,
    private val start: Int,
    private val end: Int,
) {
    fun key(): Int = key
    fun start(): Int = start
    fun end(): Int = end
}

open class SourceLeaf
