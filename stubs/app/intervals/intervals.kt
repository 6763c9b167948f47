/*
 * Stand-in for Compose foundation's lazy list intervals under the readable names DelegatingLambda's
 * item kind uses, a renderer: see androidx/compose/runtime/runtime.kt. IntervalContent is
 * LazyListIntervalContent (callState its IntervalList), Intervals the IntervalList (getItem: the
 * interval holding an index), ItemInfo an interval (offset its first index, holder its
 * LazyListInterval, whose renderer is the item content).
 */
package app.intervals

class IntervalContent(@JvmField val callState: Intervals)

class Intervals(private val intervals: List<ItemInfo>) {
    fun getItem(index: Int): ItemInfo = intervals.last { it.offset <= index }
}

class ItemInfo(@JvmField val offset: Int, @JvmField val holder: IntervalHolder)

class IntervalHolder(@JvmField val renderer: Any?)
