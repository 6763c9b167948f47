/*
 * Writes a short summary of a document from its title, text sample and headings, or null.
 */
package summarizer

interface DocumentSummarizer {
    suspend fun summarize(document: SummaryDocument): String?
}

/** A document to summarise: [value] its title, [store] a text sample, [extra] its headings. */
class SummaryDocument(val value: String, val store: String, val extra: List<String>)
