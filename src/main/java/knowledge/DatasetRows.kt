/*
 * The library's document rows as the status row (UiLambda case 7) names them: the library view model
 * that retries a document, its retry click (RetryLambda kind 0 requeues the document), the status
 * line of a document and the retry button's label.
 */
package knowledge

import app.knowledge.Dataset
import app.knowledge.SessionState
import app.motion.a6_2
import kotlin.math.roundToInt

typealias DatasetController = app.documents.ui.LibraryViewModel
typealias RetryAction = app.documents.ui.RetryLambda

object DatasetRows {
    /** Where the document stands: the stage with its detail and percentage while it is read, the error once it failed. */
    @JvmStatic fun statusText(item: Dataset): String = when (item.status) {
        SessionState.QUEUED -> "Queued"
        SessionState.EXTRACTING, SessionState.EMBEDDING -> {
            val stage = item.statusDetail ?: if (item.status == SessionState.EXTRACTING) "Reading" else "Indexing"
            stage + " " + (item.progress * 100).roundToInt() + "%"
        }
        SessionState.READY -> "Ready"
        SessionState.FAILED -> item.error ?: "Failed"
    }

    /** The retry button's label (composer, changed). */
    @JvmField val retryLabel: (Any?, Any?, Any?) -> Any? = { _, composer, changed ->
        if ((composer as r0.e0_2).O((changed as Int) and 1, (changed and 0x11) != 16)) {
            a6_2.b("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.R()
        }
        Unit
    }
}
