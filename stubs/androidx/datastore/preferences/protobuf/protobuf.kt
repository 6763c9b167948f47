/*
 * Stand-ins for DataStore's shaded protobuf under the shrunk names Dispatcher's kind 3 reads:
 * hand on to the real classes of datastore-preferences (served).
 */
package androidx.datastore.preferences.protobuf

/** Internal's empty byte array. */
object w_2 {
    @JvmField val a: ByteArray = Internal.EMPTY_BYTE_ARRAY
}

/** The empty extension registry. */
object r_2 {
    @JvmField val b: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}

// Compose foundation's SelectableInfo, shrunk into this package's name k_2, as
// app.core2.ProviderFactory reads it: b and c the raw start and end offsets, b(offset) the anchor at
// an offset (a renderer: nothing is laid out, so the anchor is the offset).
class k_2(@JvmField val b: Int, @JvmField val c: Int) {
    fun b(offset: Int): kotlin.Any? = offset
}
