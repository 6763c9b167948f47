/*
 * Stand-in for kc.b_2, the shrunk name of Dagger's LazyClassKeyMap (Hilt is not used here): a map
 * keyed by class names, asked whether it holds a class.
 */
package kc

class b_2(private val map: Map<*, *>) {
    fun containsKey(type: Class<*>): Boolean = map.containsKey(type.name)
}
