/*
 * Stand-in part of ObjectBox (its native library is not served for Arm): its open-files check under
 * the names TaskRunnable kind 24 uses. i0 hands on to the in-memory BoxStore.isFileOpenSync, and K is
 * BoxStore's checker-thread field.
 */
package io.objectbox

object BoxStoreInternals {
    @JvmStatic fun i0(canonicalPath: String, runFinalization: Boolean): Boolean = BoxStore.isFileOpenSync(canonicalPath, runFinalization)

    @JvmStatic var K: Thread?
        get() = BoxStore.openFilesCheckerThread
        set(value) {
            BoxStore.openFilesCheckerThread = value
        }
}
