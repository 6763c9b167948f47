/*
 * Stand-in for Compose UI's ContentCaptureSessionCompat under the name DispatchingFunction kind 1
 * builds (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): the platform
 * session and the view it belongs to.
 */
package app.platform

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class CaptureSessionWrapper(val session: ContentCaptureSession, val view: View)
