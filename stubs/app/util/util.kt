/*
 * Stand-in for Firestore's internal assertion helper under the name DispatchTask calls (not served
 * under this name).
 * Also kotlin.collections.listOf under the name MultiActionTask kind 11 calls (served, handed on).
 */
package app.util

object Assert {
    @JvmStatic
    fun check(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}

object KotlinHelpers {
    @JvmStatic fun listOf(item: Any?): List<Any?> = kotlin.collections.listOf(item)
}

// added for jsetup
/** Compose's precondition helper (InlineClassHelper's throwIllegalArgumentException), as PageContent calls it. */
object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
