/*
 * Stand-in for app.session.DataCollectionStatus, Firebase Sessions' data-collection status (Firebase
 * is not served); app.session.SessionInfo only names it. SessionViewModel, SessionSnapshot and
 * RefreshReason are Firebase Sessions' session holder, its snapshot and the refresh cause, as
 * StateEffectHandler kind 5 calls them (plain: no sessions service runs here).
 */
package app.session

class DataCollectionStatus

class SessionSnapshot(val profile: Profile) {
    class Profile(val id: String)
}

enum class RefreshReason { GENERAL }

class SessionViewModel {
    var snapshot: SessionSnapshot? = null
    var resetPending = false

    fun reset() {}

    companion object {
        fun refresh(viewModel: SessionViewModel, profileId: String, reason: RefreshReason) {}
    }
}

// b0_2, a shared instance of a bundled library's type under its shrunk name (audio.ProviderFactory
// kind 23 wraps it in te.h_2). Plain.
class b0_2 private constructor() {
    companion object {
        @JvmField val a: b0_2 = b0_2()
    }
}

// Compose UI's text input session pieces as app.coroutine.ScopedLambda kind 3 builds them (a
// renderer: see androidx/compose/runtime/runtime.kt; no input method connects): the session over a
// view, its callbacks and their adapter, the input method bridge, and the holder of the current one.
interface SessionCallbacks

class CallbackAdapter(@JvmField val callbacks: SessionCallbacks)

class InputMethodBridge(@JvmField val view: android.view.View)

class TextInputSession(@JvmField val view: android.view.View, @JvmField val callbacks: CallbackAdapter, @JvmField val bridge: InputMethodBridge)

class SessionHolder {
    @JvmField var current: TextInputSession? = null
}
