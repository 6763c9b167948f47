/*
 * What the voice session's show_image tool asks for pictures: the ids of stored pictures near a
 * query, nearest first, or null when the query could not be embedded.
 */
package app.voice

interface ImageSource {
    suspend fun searchImageIds(query: String, threshold: Double): List<Long>?
}
