/*
 * Merges several id rankings into one by summing each id's reciprocal-rank scores across the
 * lists.
 */
package app.search

/** Reciprocal-rank fusion of id rankings and the pattern for "all of something" phrasing. */
object RankFusion {
    /** Fuses the rankings by reciprocal rank (k = 60, ranks counted from 1) and keeps the top [limit] ids. */
    fun fuseRankings(lists: Array<List<Long>>, limit: Int): List<Long> {
        val merged = mutableMapOf<Long, Double>()
        for (ranking in lists) {
            for ((position, id) in ranking.withIndex()) {
                // An id first in one list and third in another scores 1/61 + 1/63, about 0.0323.
                merged.merge(id, 1.0 / (60 + position + 1)) { mine, theirs -> mine + theirs }
            }
        }
        // Ids with equal scores keep the order in which they were first seen, since the map keeps
        // insertion order and the sort is stable.
        return merged.entries.sortedByDescending { it.value }.take(limit).map { it.key }
    }

    /** Quantifier words asking for all of something; \b is applied only to the Latin-script words. */
    val ALL_PATTERN = Regex(
        """\b(all|every|list|complete|entire|full|schedule|timetable|remaining|saare|sabhi)\b|""" +
            "सभी|सारे|पूरा|पूरी",
    )
}
