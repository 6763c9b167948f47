/*
 * ObjectBox's own open-files check (served; package-private in io.objectbox.BoxStore) under the
 * names TaskRunnable kind 24 uses: i0 hands on to BoxStore.isFileOpenSync, and K writes
 * BoxStore's checker-thread field.
 */
package objectbox

import io.objectbox.BoxStore

object BoxStoreInternals {
    @JvmStatic fun i0(canonicalPath: String, runFinalization: Boolean): Boolean =
        isFileOpenSync.invoke(null, canonicalPath, runFinalization) as Boolean

    @JvmStatic var K: Thread?
        get() = checker.get(null) as Thread?
        set(value) = checker.set(null, value)

    private val isFileOpenSync = BoxStore::class.java
        .getDeclaredMethod("isFileOpenSync", String::class.java, Boolean::class.javaPrimitiveType).apply { isAccessible = true }
    private val checker = BoxStore::class.java.getDeclaredField("openFilesCheckerThread").apply { isAccessible = true }
}
