/*
 * Stand-in for Compose runtime's persistent ordered set (first, last and the links map) under the
 * names app.coroutine.ScopedLambda kind 7 uses to register a running recomposer, a renderer: see androidx/compose/runtime/runtime.kt.
 * put returns a new map; the old one is unchanged.
 */
package app.orderedset

class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

class LinkMap(private val map: Map<Any?, Links> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)
    fun get(key: Any?): Links? = map[key]
    fun put(key: Any?, value: Links): LinkMap = LinkMap(map + (key to value))
    fun isEmpty(): Boolean = map.isEmpty()
}

class OrderedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: LinkMap) {
    fun isEmpty(): Boolean = links.isEmpty()
}
