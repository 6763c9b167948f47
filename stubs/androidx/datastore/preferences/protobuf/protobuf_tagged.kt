/*
 * More shrunk names of DataStore's bundled protobuf (androidx.datastore.preferences.protobuf), as
 * app.dispatch2.TaggedAdapter's writeMessage uses them: CodedOutputStreamWriter (the tag and length
 * writes handed on to the served CodedOutputStream, c the writer's adapter), AbstractMessageLite's
 * serialized size and Schema's writeTo.
 */
package androidx.datastore.preferences.protobuf

open class m_2(@JvmField val a: CodedOutputStream) {
    @JvmField var c: kotlin.Any? = null

    fun B(fieldNumber: Int, wireType: Int) = a.writeTag(fieldNumber, wireType)
    fun D(value: Int) = a.writeUInt32NoTag(value)
}

abstract class a_2 {
    abstract fun a(schema: m0_2): Int
}

interface m0_2 {
    fun h(message: kotlin.Any?, writer: kotlin.Any?)
}
