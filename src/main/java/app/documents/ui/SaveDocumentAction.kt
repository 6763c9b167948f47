/*
 * Saves an edited document: the blocks of the state the save started from, in the edit list's
 * order, are cut into chunks the way ingestion cuts Gemini's sections, then embedded and stored under
 * the new title by the importer. The detail then leaves editing with the new title and blocks, or
 * keeps its blocks and shows the error.
 */
package app.documents.ui

import ingest.MarkdownChunker
import ingest.SectionUtils
import ingest.TextChunk
import kotlinx.coroutines.CancellationException

class SaveDocumentAction(
    private val viewModel: LibraryViewModel,
    private val current: DocumentState,
    private val title: String,
    private val ids: List<*>,
) {
    suspend fun invoke() {
        val blocks = current.blocks.orEmpty()
        // Each id is a draft's id: for a block of the document as it was opened, its place there
        // (the editor's counter hands added drafts the ids after the last block, which hold no block of it
        // and are left out).
        val ordered = ids.mapNotNull { id -> blocks.getOrNull(id as Int) }
        val chunks = ArrayList<TextChunk>()
        for (block in ordered) {
            // A block reads "# heading | text" as the document view shows it; ordinals come from the
            // running list size, as in ingestion, and blank blocks are dropped as blank lines are there.
            val (heading, body) = MarkdownChunker.parseBlock(block.text)
            if (body.isEmpty()) continue
            for (piece in MarkdownChunker.splitLongText(body)) {
                chunks.add(TextChunk(chunks.size, heading, null, piece, SectionUtils.joinSection(title, heading, piece)))
            }
        }
        val saved = try {
            viewModel.library.embedDocument(current.id, title, chunks)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        viewModel.documentState.value = if (saved) {
            current.copy(blocks = ordered, title = title, editing = false, saving = false, error = null)
        } else {
            current.copy(saving = false, error = "The document could not be saved.")
        }
    }
}
