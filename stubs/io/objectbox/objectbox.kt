/*
 * ObjectBox's own open-files check (served; package-private in io.objectbox.BoxStore) under the
 * names TaskRunnable kind 24 uses: i0 hands on to BoxStore.isFileOpenSync, and K writes
 * BoxStore's checker-thread field.
 */
package io.objectbox

object BoxStoreInternals {
    @JvmStatic fun i0(canonicalPath: String, runFinalization: Boolean): Boolean = BoxStore.isFileOpenSync(canonicalPath, runFinalization)

    @JvmStatic var K: Thread?
        get() = checker.get(null) as Thread?
        set(value) = checker.set(null, value)

    private val checker = BoxStore::class.java.getDeclaredField("openFilesCheckerThread").apply { isAccessible = true }
}
