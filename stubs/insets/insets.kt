/*
 * Stand-in for Compose's window-insets holder for API 30+ under the name Dispatcher's kind 26
 * builds; Compose has one plain stand-in here. Holds its view.
 */
package insets

import android.view.View

class ViewInsetsImpl(view: View) {
    @JvmField var view: View? = view
}
