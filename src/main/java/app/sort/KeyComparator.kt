/*
 * Orders values of many element types through one Comparator<Any>: kind, fixed at construction,
 * picks a branch that casts both arguments to that branch's type and compares one or two of its
 * keys. Kinds 0 to 18 each have a branch, and any other kind orders Map entries by key. Elements
 * must be non-null and of the branch's type, or the casts throw instead of returning a result.
 */
package app.sort

import catalog.CatalogEntry
import catalog.CatalogItem
import catalog.CatalogKey
import catalog.CatalogKeys
import identified.IdentifiedValue
import items.SortableItem
import named.NamedValue
import nodes.ToolCallState
import queue.QueuedItem
import ranking.RankedEntry
import records.KeyedRecord
import records.SortRecord
import reports.FileNameSorter
import search.SearchHit
import spans.TextSpan
import java.io.File
import java.util.Comparator

/** Shared comparator; [kind] selects which element type and ordering is used. */
class KeyComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        when (this.kind) {
            0 -> {
                val x = a as Comparable<Any>
                @Suppress("UNCHECKED_CAST")
                val y = b as Comparable<Any>
                return x.compareTo(y)
            }
            1 -> {
                val fa = a as File
                val fb = b as File
                // The arguments are swapped, so names sort in descending order: "b.txt" comes
                // before "a.txt".
                return fb.name.compareTo(fa.name)
            }
            2 -> {
                val fa = a as File
                val fb = b as File
                val an = fa.name
                val bn = fb.name
                val n = FileNameSorter.prefixLength
                // Only the first prefixLength characters are compared, so names that share that
                // prefix tie. With prefixLength 4, "abcdX" and "abcdY" compare equal. A name
                // shorter than prefixLength makes substring throw StringIndexOutOfBoundsException.
                val a2 = an.substring(0, n)
                val b2 = bn.substring(0, n)
                return a2.compareTo(b2)
            }
            3 -> {
                val ta = a as ToolCallState
                val tb = b as ToolCallState
                val ma = ta.owner.placement.level
                val mb = tb.owner.placement.level
                // The owner's placement level decides first. order() is consulted only when both
                // levels are equal, so levels 1 and 2 sort by level whatever order() returns.
                if (ma == mb) {
                    return ta.order().compareTo(tb.order())
                }
                return ma.compareTo(mb)
            }
            4 -> {
                val prefixA = a as ByteArray
                val prefixB = b as ByteArray
                // A shorter array always sorts first, and bytes are compared only between arrays
                // of equal length.
                if (prefixA.size != prefixB.size) {
                    return prefixA.size - prefixB.size
                }
                for (i in prefixA.indices) {
                    if (prefixA[i] != prefixB[i]) {
                        // Kotlin bytes are signed, so 0x80 (-128) sorts before 0x7F (127). The
                        // difference of two bytes always fits in an Int.
                        return prefixA[i] - prefixB[i]
                    }
                }
                return 0
            }
            5 -> {
                val x = a as SortableItem
                val y = b as SortableItem
                return x.rank.compareTo(y.rank)
            }
            6 -> {
                val range1 = a as TextSpan
                val range2 = b as TextSpan
                // Spans are ordered by length (end minus start), shortest first. Spans of equal
                // length tie whatever their positions: 2..5 and 10..13 both have length 3.
                val size1 = range1.end - range1.start
                val size2 = range2.end - range2.start
                return size1 - size2
            }
            7 -> {
                val ea = a as RankedEntry
                val eb = b as RankedEntry
                // key is the primary criterion and position only breaks ties. Kind 8 uses the same
                // two fields with the priority reversed.
                val tc = ea.key.compareWith(eb.key)
                if (tc == 0) {
                    return ea.position.compareTo(eb.position)
                }
                return tc
            }
            8 -> {
                val ea = a as RankedEntry
                val eb = b as RankedEntry
                val tc = ea.position.compareTo(eb.position)
                if (tc == 0) {
                    return ea.key.compareWith(eb.key)
                }
                return tc
            }
            9 -> {
                // Descending order
                val x = a as Long
                val y = b as Long
                return y.compareTo(x)
            }
            10 -> {
                val u1 = a as CatalogEntry
                val u2 = b as CatalogEntry
                val s1 = u1.version.number
                val s2 = u2.version.number
                val ts = s1.compareTo(s2)
                if (ts == 0) {
                    return u1.name.compareTo(u2.name)
                }
                return ts
            }
            11 -> {
                val a2 = a as QueuedItem
                val b2 = b as QueuedItem
                // Lower priority values sort first, so a java.util.PriorityQueue built with kind
                // 11 yields the smallest priority first.
                return a2.priority.compareTo(b2.priority)
            }
            12 -> {
                val ea = a as CatalogKey
                val eb = b as CatalogKey
                return ea.compareWith(eb)
            }
            13 -> {
                val sa = a as CatalogItem
                val sb = b as CatalogItem
                val pa = CatalogKeys.keyOf(sa)
                val pb = CatalogKeys.keyOf(sb)
                return pa.compareWith(pb)
            }
            14 -> {
                val ua = a as SearchHit
                val ub = b as SearchHit
                return ua.relevance.compareRelevance(ub.relevance)
            }
            15 -> {
                // Descending order
                val va = a as NamedValue
                val vb = b as NamedValue
                return vb.order.compareTo(va.order)
            }
            16 -> {
                val va = a as IdentifiedValue
                val vb = b as IdentifiedValue
                return va.id.compareTo(vb.id)
            }
            17 -> {
                // Newest file first
                val fa = a as File
                val fb = b as File
                // File.lastModified returns 0 for a missing or unreadable file, so such files sort
                // after every existing file here.
                val ima = fa.lastModified()
                val imb = fb.lastModified()
                return imb.compareTo(ima)
            }
            18 -> {
                val x = a as SortRecord
                val y = b as SortRecord
                // Both records must also be KeyedRecord, because the key is read through a second
                // cast.
                return (x as KeyedRecord).key.compareTo((y as KeyedRecord).key)
            }
            else -> {
                // Every kind outside 0..18 lands here. Entries are ordered by their String keys
                // only, so equal keys with different values tie.
                val ea = a as Map.Entry<String, String>
                val eb = b as Map.Entry<String, String>
                return ea.key.compareTo(eb.key)
            }
        }
    }
}
