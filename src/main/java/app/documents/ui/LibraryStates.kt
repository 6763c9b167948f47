/*
 * State holders the library view model declares: an editor draft (one block of a document under
 * the editor's id), the prompt versions page and the screen's overall state.
 */
package app.documents.ui

import app.knowledge.Block

data class Draft(val id: Int, val block: Block)

class PromptsState

class LibraryUiState
