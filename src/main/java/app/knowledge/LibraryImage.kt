/*
 * Read-only image metadata, as ImageStore builds it from an ImageEntity row.
 */
package app.knowledge

data class LibraryImage(
    val id: Long,
    val title: String,
    val description: String,
    val sizeBytes: Long,
    val enabled: Boolean,
    val sha256: String,
    val createdAt: Long,
    /** `true` when the image entity has an embedding vector stored. */
    val embedded: Boolean,
)
