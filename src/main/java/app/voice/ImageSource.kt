/*
 * Where show_image finds pictures: the ids of library pictures matching a query within a distance
 * threshold, best first; null when the query could not be embedded.
 */
package app.voice

interface ImageSource {
    suspend fun searchImageIds(query: String, threshold: Double): List<Long>?
}
