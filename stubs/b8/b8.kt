/*
 * Stand-in for b8.w0_2, the shrunk name of Dagger's bundled ImmutableMap (RegularImmutableMap), a
 * library Hilt brings; Hilt is not used here, and this hands on to a plain Kotlin map.
 */
package b8

class w0_2 private constructor(map: Map<Any?, Any?>) : Map<Any?, Any?> by map {
    companion object {
        /** RegularImmutableMap.create(size, alternating keys and values, builder) */
        @JvmStatic fun a(size: Int, keysAndValues: Array<Any?>, builder: Any?): w0_2 =
            w0_2(LinkedHashMap<Any?, Any?>().apply { for (i in 0 until size) put(keysAndValues[2 * i], keysAndValues[2 * i + 1]) })
    }
}

/** Guava's MapMaker strength (c0_2), which keyset.KeysetHandler only prints. */
open class c0_2
