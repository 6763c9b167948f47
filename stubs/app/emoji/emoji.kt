/*
 * Stand-in for emoji2's flatbuffers MetadataList under the name app.support.ParcelHelpers reads the
 * font's metadata into (emoji2 is not in the build): the buffer, the table position and its vtable.
 */
package app.emoji

class MetadataTable(@JvmField val kind: Int) {
    @JvmField var buffer: java.nio.ByteBuffer? = null
    @JvmField var tablePosition: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0
}
