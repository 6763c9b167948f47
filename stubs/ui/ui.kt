/*
 * Stand-in for the task androidx.core's insets controller posts to a focused view to show the
 * keyboard, under the merged name app.callbacks2.DelegatingCallbacks posts (kind 18). Only that
 * kind.
 */
package ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    /** Kind 18: asks the input method manager to show the keyboard for the view. */
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
