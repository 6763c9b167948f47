/*
 * Builds a BM25 keyword index over chunks, matching their source and content text, and returns the
 * ids of the best-scoring chunks for a query. Construction fixes the term counts, average length
 * and document frequencies, and search only reads them.
 */
package app.search

import kotlin.math.ln

class SearchIndex(chunks: List<TextChunk>) {
    val documents: List<DocTerms> = chunks.map { chunk ->
        val terms = Tokenizer.tokenize(listOf(chunk.source, chunk.text).joinToString(" "))
        DocTerms(chunk.id, terms.groupingBy { it }.eachCount(), terms.size)
    }
    /**
     * The average of an empty list is NaN, so an empty index or one with only zero-length
     * documents falls back to 1.0, which keeps the length normalisation from dividing by zero.
     */
    val averageLength = documents.map { it.length }.average().takeIf { !it.isNaN() && it > 0.0 } ?: 1.0
    val documentFrequency = HashMap<String, Int>()

    /**
     * Each term is counted once per document, because the loop walks the keys of the count map
     * rather than the tokens.
     */
    init { for (document in documents) for (term in document.termCounts.keys) documentFrequency.merge(term, 1) { first, second -> (first + second) } }
    fun search(query: String, limit: Int, threshold: Double): List<Long> {
        val count = documents.size
        if (count == 0 || limit <= 0) return emptyList()
        val distinctQueryTerms = Tokenizer.tokenize(query).distinct()
        // Skip terms that are unknown or, in larger indexes, occur in more than half of the documents
        val queryTerms = distinctQueryTerms.filter { term ->
            val frequency = documentFrequency[term] ?: 0
            frequency > 0 && (count < 8 || frequency * 2 <= count)
        }
        if (queryTerms.isEmpty()) return emptyList()
        // Unknown query words of four or more characters still enlarge the denominator, so with
        // two kept terms and one such word, a document matching both kept terms reaches only 2/3.
        val unknownVariants = distinctQueryTerms.count { it !in documentFrequency && it.length >= 4 }
        val denominator = queryTerms.size + unknownVariants.toDouble()
        val k1 = 1.2
        val b = 0.75
        return documents.mapNotNull { document ->
            val matches = queryTerms.count { it in document.termCounts }
            if (matches / denominator < threshold) return@mapNotNull null
            // BM25 score with k1 = 1.2 and b = 0.75
            val score = queryTerms.sumOf { term ->
                val termFrequency = document.termCounts[term] ?: return@sumOf 0.0
                val docsWithTerm = documentFrequency.getValue(term)
                // The added one keeps idf positive: with 10 documents and 2 containing the term,
                // ln(8.5 / 2.5 + 1) = ln 4.4 ≈ 1.48.
                val idf = ln(((count - docsWithTerm + 0.5) / (docsWithTerm + 0.5)) + 1.0)
                // 2.2 is k1 + 1.
                idf * termFrequency * 2.2 / ((document.length * b / averageLength + (1.0 - b)) * k1 + termFrequency)
            }
            // Only positive scores survive, and the stable descending sort keeps ties in document
            // order before the top limit ids are taken.
            if (score > 0.0) Pair(document.id, score) else null
        }.sortedByDescending { it.second }.take(limit).map { it.first }
    }
}
