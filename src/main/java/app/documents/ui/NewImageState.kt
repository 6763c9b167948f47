/*
 * Holds a picked image's URI with its saving flag and optional error.
 */
package app.documents.ui

import android.net.Uri

data class NewImage(
    val uri: Uri,
    val saving: Boolean,
    val error: String?,
)
