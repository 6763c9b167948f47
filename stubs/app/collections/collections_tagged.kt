/*
 * Stand-ins for androidx.collection's MutableLongList and MutableLongObjectMap under the names
 * app.dispatch2.TaggedAdapter uses (androidx.collection is not in the build): the list's backing
 * array and size, the map handed on to java.util.HashMap.
 */
package app.collections

class LongList(initialCapacity: Int = 16) {
    @JvmField var content = LongArray(initialCapacity)
    @JvmField var size = 0
}

class LongMap(initialCapacity: Int = 6) {
    private val map = HashMap<Long, Any?>(initialCapacity)

    fun get(key: Long): Any? = map[key]
    fun put(key: Long, value: Any?) { map[key] = value }
    fun remove(key: Long): Any? = map.remove(key)
}
