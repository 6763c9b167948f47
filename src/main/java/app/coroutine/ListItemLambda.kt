/*
 * The document editor list's header and footer rows (ComposeLazyListLambda). The header is the
 * document's title field, written back into the title state; the footer is the "Add section" button,
 * which appends an empty draft under the next id (SwitchedLambda opcode 25). Both follow the
 * list's enabled flag.
 */
package app.coroutine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import app.documents.ui.ContentLambda8
import app.ui.ButtonLambda
import screens.ScreenModel

class ListItemLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /** The header: the title field; the view model is held with it. */
    constructor(enabled: Boolean, title: r0.v0_2, model: ScreenModel) : this(0, title, model, enabled)

    /** The footer: the button adding a draft to [drafts], its id taken from [counter]. */
    constructor(drafts: f1.s_2<*>, counter: r0.b1_2, enabled: Boolean) : this(1, drafts, counter, enabled)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as r0.e0_2
        if (c.O((changed as Int) and 1, (changed and 0x11) != 16)) {
            if (kind == 0) {
                val title = first as r0.v0_2
                OutlinedTextField(title.value as String, { title.value = it }, Modifier.fillMaxWidth(), enabled = enabled,
                    label = { ContentLambda8.invoke(c, 6) })
            } else {
                TextButton({ SwitchedLambda(25, first, second).invoke() }, enabled = enabled) {
                    b1.h_2(0, ButtonLambda(11), false).invoke(this, c, 6)
                }
            }
        } else c.R()
        return Unit
    }
}
