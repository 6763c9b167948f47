/*
 * Stand-in for Firestore's local index manager and serializer under shrunk names (Firebase is not
 * served), as CursorConsumer's index-row kind calls them: r_2.h adds a field index, e_2.c decodes an
 * index proto's segments (the stand-in proto, ra.c_2, carries them as a list). Plain.
 */
package u9

interface r_2 {
    fun h(index: v9.a_2)
}

object e_2 {
    @JvmStatic fun c(index: ra.c_2): ArrayList<Any?> = ArrayList(index.fields)
}
