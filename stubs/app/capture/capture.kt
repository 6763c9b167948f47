/*
 * Stand-in for Compose UI's content-capture helper under the name DispatchingFunction kind 1
 * calls (Compose is a renderer here, see androidx/compose/runtime/runtime.kt); hands on to the
 * platform's View.getContentCaptureSession (API 29).
 */
package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureHelper {
    @JvmStatic fun sessionOf(view: View): ContentCaptureSession? = view.contentCaptureSession
}
