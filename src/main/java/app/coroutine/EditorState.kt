/*
 * Holds editable text, its selection, paragraph and span styles and a tag, together with an
 * observable dirty flag that starts out true. copy writes new text, selection and span style back
 * into this same instance rather than building a new one, and sets the flag when any of them
 * changed. Text is compared by identity and the other values by equality.
 */
package app.coroutine

import e3.c_2
import e3.m_2
import s2.m0_2
import w2.d_2

class EditorState(
    var text: m_2,
    var selection: c_2,
    var paragraphStyle: d_2,
    var spanStyle: m0_2,
    var tag: Any?
) {
    val dirtyState: r0.e1_2 = r0.p_2.u(true)
    /**
     * Computed once from the initial values; copy never recomputes it.
     */
    var layoutKey: Long = y1_2.b(
        spanStyle, selection, paragraphStyle
    )

    fun copy(
        text: m_2 = this.text,
        selection: c_2 = this.selection,
        spanStyle: m0_2 = this.spanStyle
    ) {
        val paragraphStyle = this.paragraphStyle
        val tag = this.tag
        val dirtyState = this.dirtyState
        if (text === this.text && selection == this.selection &&
            paragraphStyle == this.paragraphStyle && spanStyle == this.spanStyle
        ) {
            if (tag != this.tag) {
                this.tag = tag
                dirtyState.value = true
            }
        } else {
            this.text = text
            this.selection = selection
            this.paragraphStyle = paragraphStyle
            this.spanStyle = spanStyle
            dirtyState.value = true
        }
    }
}
