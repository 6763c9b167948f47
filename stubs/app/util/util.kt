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

/** Compose's precondition helper (InlineClassHelper's throwIllegalArgumentException), as PageContent calls it. */
object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
// Firestore's pipeline source helpers (Firestore is not served) and a string concatenation the
// shrunk build emits, as app.support.ParcelHelpers calls them: kind reads the source from the first
// stage's name; the stages here carry no readable document list, so documentPaths has none.
object PipelineUtils {
    @JvmStatic fun kind(pipeline: app.firestore.StageChain): app.firestore.TargetKind =
        when (pipeline.getStages().firstOrNull()?.a_3) {
            "collection_group" -> app.firestore.TargetKind.COLLECTION_GROUP
            "database" -> app.firestore.TargetKind.DATABASE
            "documents" -> app.firestore.TargetKind.DOCUMENTS
            else -> app.firestore.TargetKind.COLLECTION
        }

    @JvmStatic fun documentPaths(pipeline: app.firestore.StageChain): Array<String>? = null
}

object StringBuilding {
    @JvmStatic fun concat(value: Int, prefix: String): String = prefix + value
}
