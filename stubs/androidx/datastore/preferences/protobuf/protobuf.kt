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
