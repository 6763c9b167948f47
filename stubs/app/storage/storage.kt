/*
 * Stand-in for DataStore's file-error helper under the name FileWriteJob mode 0 calls
 * (app.storage.FileErrors; the library's own is internal to the served datastore-core): a file
 * that can't be opened for writing is reported with the path of its parent directory.
 */
package app.storage

import java.io.FileNotFoundException
import java.io.IOException

object FileErrors {
    @JvmStatic fun missingParentError(parent: String?, cause: FileNotFoundException): Throwable =
        IOException("Unable to open the file: its parent directory $parent is missing or not writable", cause)
}
