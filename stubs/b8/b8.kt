/*
 * Stand-in for b8.w0_2, the shrunk name of Guava's RegularImmutableMap (served): a builds the map
 * from alternating keys and values and hands it on to Guava's ImmutableMap.
 */
package b8

import com.google.common.collect.ImmutableMap

class w0_2 private constructor(private val map: ImmutableMap<Any, Any>) : Map<Any, Any> by map {
    companion object {
        /** create(size, alternatingKeysAndValues, builder): the first size pairs of the array. */
        @JvmStatic fun a(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): w0_2 {
            val map = ImmutableMap.builder<Any, Any>()
            for (i in 0 until size) map.put(alternatingKeysAndValues[2 * i]!!, alternatingKeysAndValues[2 * i + 1]!!)
            return w0_2(map.buildOrThrow())
        }
    }
}
