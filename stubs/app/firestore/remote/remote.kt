/*
 * Stand-in for Firestore's RemoteStore, its online-state tracker and connectivity states under the
 * names DispatchTask's opcodes 2 and 26 use (Firestore is not served).
 */
package app.firestore.remote

enum class ReachabilityState { REACHABLE, UNREACHABLE }

class OnlineStateTracker(@JvmField var onlineState: Any?)

abstract class RemoteStore(@JvmField val onlineStateTracker: Any?) {
    @JvmField var networkEnabled = false
    abstract fun restartNetwork()
}
