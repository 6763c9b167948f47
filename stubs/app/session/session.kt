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
