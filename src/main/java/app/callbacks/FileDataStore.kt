/*
 * Pairs a file with its serializer; closing only sets a flag, which is never cleared.
 */
package app.callbacks

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataStore<T>(val file: File, val serializer: androidx.datastore.core.Serializer<T>) :
    StoreScope<T> {

    val closed = AtomicBoolean(false)

    final override fun close() {
        closed.set(true)
    }
}
