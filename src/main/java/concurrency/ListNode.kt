/*
 * Keeps each node's next and previous links in volatile fields that are changed through field
 * updaters, so unlinking can splice a node out while other threads work on the list. unlink skips
 * removed neighbours on both sides, points the successor back at the nearest live predecessor and
 * that predecessor forward at the successor, then starts again if either neighbour was removed
 * meanwhile.
 */
package concurrency

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Node of a concurrent doubly linked list whose links are updated atomically. */
abstract class ListNode(prev: je.t_2?) {
    @Volatile private var `_next$volatile`: Any? = null
    @Volatile private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    fun nextNode(): ListNode? {
        val value = NEXT_UPDATER.get(this)
        // A marker value in the next slot reads as having no successor.
        return if (value === je.b_2.a) null else value as ListNode?
    }

    abstract fun isRemoved(): Boolean

    fun unlink() {
        // A node with no successor is left linked.
        if (nextNode() == null) {
            return
        }

        while (true) {
            var pred = PREV_UPDATER.get(this) as ListNode?
            while (pred != null && pred.isRemoved()) {
                pred = PREV_UPDATER.get(pred) as ListNode?
            }
            var succ = nextNode()!!
            while (succ.isRemoved()) {
                succ = succ.nextNode() ?: break
            }
            var updated = false
            // compareAndSet is retried until the successor's back link changes without another
            // thread changing it first.
            while (!updated) {
                val succPred = PREV_UPDATER.get(succ)
                // A successor without a predecessor keeps none.
                updated = PREV_UPDATER.compareAndSet(succ, succPred, if (succPred == null) null else pred)
            }
            if (pred != null) {
                NEXT_UPDATER.set(pred, succ)
            }
            if ((succ.isRemoved() && succ.nextNode() != null) || (pred != null && pred.isRemoved())) {
                continue
            }
            return
        }
    }

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java, Any::class.java, "_next\$volatile",
        )

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java, Any::class.java, "_prev\$volatile",
        )
    }
}
