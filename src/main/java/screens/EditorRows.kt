/*
 * The document editor list's item parts (ComposeLazyListLambda): the screen's view model is the
 * library's, a draft's key is its id (app.documents.ui.ComposeLambda kind 0), items carry no
 * content type, and each row is the draft's text field, whose edits replace the draft at its index
 * (DraftUpdateCallback). Rows follow the list's enabled flag.
 */
package screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.Modifier
import app.documents.ui.ComposeLambda
import app.documents.ui.Draft
import app.documents.ui.DraftUpdateCallback
import app.documents.ui.LibraryViewModel

typealias ScreenModel = LibraryViewModel

class KeySelector(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Byte) :
    Function2<Any?, Any?, Any?> by ComposeLambda(kind)

class ContentTypeLambda(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

class RowContentLambda(
    private val items: List<*>,
    private val enabled: Boolean,
    private val drafts: f1.s_2<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as r0.e0_2
        if (c.O((changed as Int) and 1, (changed and 0x91) != 144)) {
            val i = index as Int
            val draft = items[i] as Draft
            OutlinedTextField(draft.block.text, DraftUpdateCallback(drafts as f1.s_2<Draft>, i, draft), Modifier.fillMaxWidth(),
                enabled = enabled)
        } else c.R()
        return Unit
    }
}
