/*
 * Provides an event handler for a text field and a lazy-list builder. The handler either invokes
 * the scope or acts on the keyboard, then in non-Selection mode moves the cursor to a mapped
 * offset. The builder emits one header, one row per item and one footer.
 */
package app.coroutine

import app.coroutine.j1_2
import app.coroutine.x0_2
import screens.ContentTypeLambda
import screens.KeySelector
import screens.RowContentLambda
import screens.ScreenModel

fun ComposeLazyLambda(
    state: j1_2,
    scope: m1.r_2,
    composeTextAutoSize: Boolean,
    selection: m0.d1_2,
    scale: x2.q_2,
) = { event: n1.b_2 ->
    if (!state.b()) {
        // When state.b() is true, state.c is cast to i2.o1_2 instead. A value of another type
        // throws ClassCastException.
        m1.r_2.a(scope)
    } else {
        val keyboard = state.c
        if (keyboard != null) {
            (keyboard as i2.o1_2).b()
        }
    }

    if (state.b() && composeTextAutoSize) {
        // Selection mode forwards the whole event to selection.g. Other modes recompute the cursor
        // only if state.d() is non-null.
        when (state.a()) {
            x0_2.Selection -> {
                selection.g(event)
            }
            else -> {
                state.d()?.let { v ->
                    val info = event.a
                    val getPositionOfAdjacentWord = state.d
                    val updateCursor = state.v

                    val getEndPositionOfPreviousWord = v.b(true, info)
                    val newCursor = scale.o(getEndPositionOfPreviousWord)
                    // Both arguments are the same mapped offset, for example 7 and 7.
                    val composeWordsCut = s2.d0_2.b(newCursor, newCursor)

                    val getCursor = getPositionOfAdjacentWord.b
                    val value = x2.x_2.a(getCursor, null, composeWordsCut, 5)
                    updateCursor.invoke(value)

                    // Mode switches to Cursor only when the text is non-empty; otherwise the mode
                    // is left as it was.
                    if (state.a.a.b.isNotEmpty()) {
                        val x0 = x0_2.Cursor
                        state.k.value = x0
                    }
                }
            }
        }
    }
}

/**
 * The middle section holds items.size rows, each keyed by ItemKeyLambda and typed by
 * ContentTypeLambda.
 */
fun ComposeLazyListLambda(
    items: f1.s_2<*>,
    enabled: Boolean,
    headerState: r0.v0_2,
    model: ScreenModel,
    footerState: r0.b1_2,
) = { listScope: w.f_2 ->
    val flag = enabled
    val header = ListItemLambda(flag, headerState, model)
    w.f_2.a(listScope, b1.h_2(560640632, header, true))
    val keySelector = KeySelector(0, 0.toByte())
    val size = items.size
    val keyLambda = ItemKeyLambda(4, keySelector, items)
    val contentType = ContentTypeLambda(0, items)
    val rowContent = RowContentLambda(items, flag, items)
    val itemContent = b1.h_2(2039820996, rowContent, true)
    listScope.a.a(size, lc.e1_2(21, keyLambda, contentType, itemContent))
    val footer = ListItemLambda(items, footerState, flag)
    w.f_2.a(listScope, b1.h_2(-1809633105, footer, true))
}
