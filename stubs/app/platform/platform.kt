/*
 * Stand-in for Compose UI's ContentCaptureSessionCompat under the name DispatchingFunction kind 1
 * builds (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): the platform
 * session and the view it belongs to.
 */
package app.platform

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.view.View
import android.view.contentcapture.ContentCaptureSession

class CaptureSessionWrapper(val session: ContentCaptureSession, val view: View)

// Compose UI's LocalDensity as app.support.ParcelHelpers consumes it (app.unit's Density); nothing
// provides it, so it is the default density.
object UiLocals {
    @JvmField val density: androidx.compose.runtime.ProvidableCompositionLocal<app.unit.Density> =
        androidx.compose.runtime.staticCompositionLocalOf { app.unit.ScaledDensity(1f, 1f, app.unit.LinearScaleConverter(1f)) }
}

// Compose UI's platform text input session (its view; startInputMethod never returns, so start
// waits until cancelled) and the recomposer's platform context, as app.coroutine.ScopedLambda
// names them (a renderer: see androidx/compose/runtime/runtime.kt).
interface InputHost {
    val view: View
    fun start(session: app.session.TextInputSession, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        run { suspend { kotlinx.coroutines.awaitCancellation() }.startCoroutineUninterceptedOrReturn(continuation) }
}

class PlatformContext
