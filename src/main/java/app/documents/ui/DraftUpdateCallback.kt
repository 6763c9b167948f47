/*
 * Replaces the draft at a fixed index with a copy holding new text, keeping both the draft id and
 * the block's original index.
 */
package app.documents.ui

import app.knowledge.Block

class DraftUpdateCallback(private val drafts: f1.s_2<Draft>, private val index: Int, private val draft: Draft) : Function1<String, Unit> {
    override fun invoke(arg1: String) {
        drafts[index] = Draft(draft.id, Block(draft.block.originalIndex, arg1))
    }
}
