/*
 * Immutable UI state for one document, where blocks default to null and flags to false.
 */
package app.documents.ui

import app.knowledge.Block as DocumentBlock

data class DocumentState(
    val id: Long,
    val blocks: List<DocumentBlock>? = null,
    val title: String = "",
    val editing: Boolean = false,
    val saving: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
)
