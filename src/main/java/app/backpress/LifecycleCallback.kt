/*
 * Adapts a handler base class to a BackCallback. Each incoming back event is turned into the
 * matching callback call, with event objects wrapped in BackEventData. The handler's own enabled
 * flag is combined with the callback's flag.
 */
package app.backpress

/**
 * Forwards the back events received as a [v4.d_2] handler to a [BackCallback].
 */
class LifecycleCallback(
    val callback: BackCallback,
    cancellable: CallbackRegistration,
) : v4.d_2() {

    @JvmField
    var enabled = true

    init {
        a = cancellable
        b = callback.enabled
    }

    override fun d(event: v4.b_2) {
        callback.onBackProgressed(BackEventData(event))
    }

    override fun c(event: v4.b_2) {
        callback.onBackStarted(BackEventData(event))
    }

    override fun b() {
        callback.onBackPressed()
    }

    override fun a() {
        callback.onBackCancelled()
    }

    /**
     * Sets this handler's own flag; it is only active while [callback] is enabled as well.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // f receives the AND of both flags. For example, setEnabled(true) while callback.enabled
        // is false still passes false.
        f(enabled && callback.enabled)
    }
}
