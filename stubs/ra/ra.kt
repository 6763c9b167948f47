/*
 * Stand-in for Firestore's admin Index proto under its shrunk name (ra.c_2; Firebase is not served),
 * as CursorConsumer decodes a stored index with t: the proto schema is not here, so the decoded
 * index carries no field segments. t declares protobuf's decode failure (com.google.protobuf.l0_2).
 */
package ra

class c_2(@JvmField val fields: List<Any?>) {
    companion object {
        @JvmStatic
        @Throws(com.google.protobuf.l0_2::class)
        fun t(bytes: ByteArray): c_2 = c_2(emptyList())
    }
}
