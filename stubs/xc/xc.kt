/*
 * Stand-in for xc, the shrunk name of ObjectBox's bundled FlatBuffers builder
 * (io.objectbox.flatbuffers.FlatBufferBuilder), served by objectbox-java. Each shrunk member hands on
 * to the real builder; the three fields that the decompiled model builder reads and writes inline
 * (nested, vector_num_elems, force_defaults) are package-private in the real class, so they stand
 * here as fields of their own under their shrunk names.
 */
package xc

import io.objectbox.flatbuffers.FlatBufferBuilder

open class b_2 : FlatBufferBuilder() {
    /** nested: set while a vector is being written inline. */
    @JvmField var f: Boolean = false
    /** vector_num_elems. */
    @JvmField var k: Int = 0
    /** force_defaults. */
    @JvmField var l: Boolean = false

    fun a(slot: Int, value: Int) = addInt(slot, value, 0)
    fun c(slot: Int, offset: Int) = addOffset(slot, offset, 0)
    fun d(value: Short) = addShort(value)
    fun e(slot: Int, offset: Int) = addStruct(slot, offset, 0)
    fun f(text: String): Int = createString(text)
    fun g(): Int = endTable()
    fun h(): Int = offset()
    fun i(size: Int, additionalBytes: Int) = prep(size, additionalBytes)
    fun j(value: Int) = putInt(value)
    fun l(slot: Int) = slot(slot)
    fun m(fields: Int) = startTable(fields)
}
