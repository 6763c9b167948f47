/*
 * Stand-in for j, the shrunk name of androidx.collection (a Compose dependency, handed to the
 * renderer stand-in's collectors): g0_2 is MutableObjectList, a is add, j is remove; the property a
 * is its content array and b its size.
 */
package j

class g0_2 {
    private val items = ArrayList<Any?>()
    fun a(element: Any?): Boolean = items.add(element)
    fun j(element: Any?): Boolean = items.remove(element)
    val a: Array<Any?> get() = items.toTypedArray()
    val b: Int get() = items.size
}

/** MutableObjectIntMap (a snapshot observer's reads of one scope) */
class c0_2 : java.util.HashMap<Any?, Int>()

/** ScatterSet: a its metadata words, b its elements (SwitchedLambda opcode 22) */
class l0_2(@JvmField val a: LongArray = longArrayOf(-9187201950435737345L), @JvmField val b: Array<Any?> = arrayOfNulls(0)) {
    /** add: this set's arrays are fixed, so nothing is added */
    fun a(element: Any?): Boolean = false
}

// LruCache (androidx.collection) under its shrunk name s_2, as DispatchRunnable kind 23 resizes it:
// c the lock, a the maximum size, f trims to a size.
class s_2 {
    @JvmField val c = Any()
    @JvmField var a: Int = 0

    fun f(maxSize: Int) {}
}

/** MutableScatterMap: a its metadata words, c its values, a() clears it (BoundCallback kind 5) */
class ScatterMap {
    @JvmField var a: LongArray = longArrayOf(-9187201950435737345L)
    @JvmField var c: Array<Any?> = arrayOfNulls(0)
    fun a() { a = longArrayOf(-9187201950435737345L); c = arrayOfNulls(0) }
}
