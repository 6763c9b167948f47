/*
 * Exposes the live backing array; only the first size() bytes hold written data.
 */
package app.files

import java.io.ByteArrayOutputStream

/** [ByteArrayOutputStream] that gives access to its backing array without copying it. */
internal class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray get() = buf
}
