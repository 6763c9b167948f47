/*
 * Stand-in for structs.TableSupport, the model builder's helper that writes an id/uid pair. ObjectBox
 * (whose io.objectbox.model.IdUid.createIdUid this was) is no longer in the build, its native library
 * not being served for Arm; this writes the same IdUid struct (uint id, 4 bytes padding, ulong uid,
 * aligned to 8) with the FlatBuffers builder.
 */
package structs

object TableSupport {
    @JvmStatic fun m(builder: xc.b_2, id: Int, uid: Long): Int {
        builder.prep(8, 16)
        builder.putLong(uid)
        builder.pad(4)
        builder.putInt(id)
        return builder.offset()
    }
}
