package app.update2

/**
 * One entry of the release history in a release JSON block.
 *
 * @property releaseDate release date as given in the JSON, trimmed.
 */
data class ReleaseNote(
    val versionName: String,
    val versionCode: Int,
    val releaseDate: String,
    val changelog: String,
)
