/*
 * Stand-in for androidx.tracing's API 29 helper under the name app.support.ParcelHelpers calls
 * (androidx.tracing is not in the build): hands on to android.os.Trace.
 */
package app.tracing

object TraceApi29 {
    @JvmStatic fun isEnabled(): Boolean = android.os.Trace.isEnabled()
}
