package app.knowledge

/** The item is already in the library under [existingTitle]. */
data class Duplicate(val existingTitle: String) : IngestResult
