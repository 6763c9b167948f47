/*
 * Reads a stored document on the phone through TextExtractionJob: its text as titled sections, or
 * for a PDF only its page count.
 */
package ingest

class TextExtractor {
    fun extract(source: StoredSource): DispatcherState = TextExtractionJob(0, source)() as DispatcherState

    fun pageCount(source: StoredSource): Int = TextExtractionJob(1, source)() as Int
}

/** A document's text: its [title] and its [sections] in reading order. */
class DispatcherState(val title: String, val sections: List<Section>)

/** Reshapes a document into "# heading | text" sections; null when it gives no usable answer. */
interface SectionFormatter {
    suspend fun formatDocument(source: StoredSource, text: DispatcherState?): String?
}

/** Gemini could not be reached, or stayed busy; trying again later may help. */
class GeminiUnreachableException(message: String, cause: Throwable?) : Exception(message, cause)

/** Google refused the API key. */
class GeminiKeyRejectedException(message: String) : Exception(message)
