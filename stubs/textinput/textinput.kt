/*
 * Stand-in for Compose UI's TextInputServiceAndroid and its queued commands under the names
 * TaskRunnable kind 25 uses, a renderer: see androidx/compose/runtime/runtime.kt.
 */
package textinput

import android.view.View

enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

class CommandQueue {
    @JvmField var items: Array<Any?> = arrayOfNulls(16)
    @JvmField var size = 0
    fun clear() {
        items.fill(null)
        size = 0
    }
}

class InputScope(@JvmField val inputMethodManager: Any?, @JvmField val view: Any?, @JvmField val dispatcher: Any?)

class TextInputService(@JvmField val view: View, @JvmField val scope: InputScope) {
    @JvmField var pendingFrame: Any? = null
    @JvmField val commands = CommandQueue()
}
