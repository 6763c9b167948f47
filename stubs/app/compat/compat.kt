/*
 * Stand-in for Compose UI's ViewCompat shim under the name DispatchingFunction kind 1 calls
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt); hands on to the
 * platform's View.setImportantForContentCapture.
 */
package app.compat

import android.view.View

object ViewCaptureCompat {
    @JvmStatic fun markImportant(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
