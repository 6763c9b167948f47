/*
 * Stand-in for the enum-ordinal comparison helper under the name DispatchTask's opcode 2 calls
 * (Firestore's online-state check; not served under this name). Also Compose UI's ViewCompat shim
 * under the name DispatchingFunction kind 1 calls (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt); hands on to the platform's View.setImportantForContentCapture.
 */
package app.compat

import android.view.View

object Flags {
    @JvmStatic
    fun matches(state: Any?, flag: Int): Boolean = when (state) {
        is Int -> state == flag
        is Enum<*> -> state.ordinal == flag
        else -> false
    }
}

object ViewCaptureCompat {
    @JvmStatic fun markImportant(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
