/*
 * Turns a retriever search into a text reply that starts with a status line and then gives either
 * the matched passages with answering rules or guidance to retry and then report no answer. A
 * separate path requests a query embedding directly.
 */
package app.search

class AnswerTool(private val kind: Int, val retriever: HybridSearch, val query: String) {
    // A missing API key stops the request with GeminiKeyMissingException before any embedding call.
    suspend fun embed(): Any? = retriever.embedder.embedQuery(query)
    /**
     * The first line, status=results or status=no_match, lets the reader branch on the outcome,
     * and the passages are separated by blank lines.
     */
    suspend fun answer(): String { val bundle = retriever.search(query); return if (bundle == null) "status=no_match\nThis search returned no matching passages. If you have not already, search once more with different words or synonyms. If that also finds nothing, tell the user you could not find the answer in the documents. Do not answer from general knowledge and do not guess." else "status=results\n" + bundle.passages.joinToString("\n\n") + "\n\nAnswer only from the passages above, using only the ones that fit the question. Keep names, numbers, dates and conditions exact. Never say where the information comes from: do not name the document, page, section or source. Just answer naturally. If they do not contain the answer, search once more with different words if you have not already retried, then say what you could not find. Never use general knowledge." }
}
