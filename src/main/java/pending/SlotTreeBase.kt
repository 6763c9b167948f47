/*
 * An abstract measurement host whose single container field holds something different depending on
 * which constructor ran. With a MeasurementComponent it hands out the component's config, store,
 * scheduler, session and context. With a kind code it becomes an identity set that tracks active
 * items, a bare object, or a list that collects frames. searchChild walks a source-group tree and
 * appends frames while the recursion unwinds. Subclasses supply the activation callbacks and leaf
 * lookups.
 */
package pending

import android.content.Context
import com.google.android.gms.internal.measurement.r9_2
import common.Checks
import config.Config
import documents.EmbeddedDocument
import measurement.MeasurementComponent
import measurement.MeasurementHost
import measurement.Scheduler
import runtime.Sentinel
import sourceinfo.SourceGroup
import sourceinfo.SourceLeaf
import storage.Store
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap

abstract class SlotTreeBase : MeasurementHost {

    /**
     * Every accessor casts this field to the type it expects. Calling a method meant for another
     * constructor therefore throws ClassCastException.
     */
    @JvmField
    val container: Any

    constructor(component: MeasurementComponent) {
        Checks.checkNotNull(component)
        container = component
    }

    /**
     * Kind 1 gives an identity-based set used by setActive, and kind 2 gives a plain object. Any
     * other value gives the ArrayList that addFrame appends to.
     */
    constructor(kind: Int) {
        container = when (kind) {
            1 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            2 -> Any()
            else -> ArrayList<Any>()
        }
    }

    override fun config(): Config = (container as MeasurementComponent).config

    override fun store(): Store = (container as MeasurementComponent).store

    /**
     * Unlike config, store and context, the scheduler and session go through checkInitialized
     * before they are returned.
     */
    override fun scheduler(): Scheduler {
        val scheduler = (container as MeasurementComponent).scheduler
        MeasurementComponent.checkInitialized(scheduler)
        return scheduler
    }

    override fun session(): r9_2 {
        val session = (container as MeasurementComponent).session
        MeasurementComponent.checkInitialized(session)
        return session
    }

    override fun context(): Context = (container as MeasurementComponent).context

    /**
     * This is a depth-first search for key. On a hit, frames are added from the innermost matching
     * group outward, so the deepest group comes first and each enclosing group follows as the
     * calls return.
     */
    open fun searchChild(index: Int, sourceGroup: SourceGroup, key: Any?): Boolean {
        val children = sourceGroup.children
        if (children == null) {
            if (!sourceGroup.isRanged) {
                addFrame(index, sourceGroup, null as Any?)
                return true
            }
            // A ranged group without children matches an Int key in [start, end), or exactly start
            // when the range is empty. For example, start=2, end=5 matches 2, 3 and 4, while
            // start=end=5 matches only 5.
            val start = sourceGroup.start()
            val end = sourceGroup.end()
            if (key is Int) {
                val intKey = key.toInt()
                val inRange = if (start <= intKey) intKey < end else false
                val matches = if (inRange) true else start == end && start == intKey
                if (matches) addFrame(sourceGroup.key(), sourceGroup, null as Any?)
                return matches
            }
            // A key that is not an Int never matches a ranged group.
            return false
        }
        val childCount = children.size
        for (i in 0 until childCount) {
            val child = children[i]
            if (child is SourceLeaf) {
                // Leaves are compared with equals. Any child that is neither a leaf nor a group
                // aborts the whole search.
                if (child == key) {
                    addFrame(sourceGroup.key(), sourceGroup, child)
                    return true
                }
            } else if (child is SourceGroup) {
                if (searchChild(index, child, key)) {
                    addFrame(sourceGroup.key(), sourceGroup, child)
                    return true
                }
            } else {
                throw IllegalStateException("Unexpected child source info $child")
            }
        }
        return false
    }

    open fun addFrame(index: Int, sourceGroup: SourceGroup, key: Any?) {
        (container as ArrayList<Any>).add(ComposeStackTraceFrame(index, null, null))
    }

    /**
     * Values not equal to Sentinel.value are ignored.
     */
    open fun addIfSentinel(index: Int, value: Any?, sourceGroup: SourceGroup, key: Any?) {
        if (value != Sentinel.value) return
        addFrame(index, sourceGroup, null as Any?)
    }

    /**
     * Leaves are resolved through the subclass's findSourceInfo, and groups are returned
     * unchanged.
     */
    open fun toSourceInfo(sourceInfo: Any?): SourceGroup = when (sourceInfo) {
        is SourceLeaf -> findSourceInfo(sourceInfo)
        is SourceGroup -> sourceInfo
        else -> throw IllegalStateException("Unexpected child source info $sourceInfo")
    }

    /**
     * The size is read before the change. So onActivated fires only when the set goes from empty
     * to non-empty, and onDeactivated only when a real removal empties it. Re-adding an item that
     * is already present fires nothing.
     */
    open fun setActive(item: Any?, active: Boolean) {
        val set = container as MutableSet<Any?>
        val size = set.size
        if (active) {
            set.add(item)
            if (size == 0) onActivated()
        } else {
            val removed = set.remove(item)
            if (removed && size == 1) onDeactivated()
        }
    }

    open fun flush() {
        session().t()
    }

    abstract fun onActivated()

    abstract fun onDeactivated()

    abstract fun findSourceInfo(sourceInfo: SourceLeaf): SourceGroup

    abstract fun findChildIndex(sourceInfo: SourceLeaf): Int

    abstract fun createNode(space: EmbeddedDocument): Function1<Any?, Any?>

    abstract fun handleNode(node: EmbeddedDocument)

    abstract fun onStart()

    abstract fun onEnd()
}
