/*
 * Stand-in for net.FailureMarker, a shrunk holder of a bundled library not identified here (not
 * served under this name), as ScrollClamp's failure listener uses it: lastValue, an AtomicLong the
 * listener publishes its stored value to. Plain.
 */
package net

class FailureMarker(@JvmField val lastValue: Any?)

// gRPC's ConnectivityState under the name app.core2.CryptoParamsBuilder uses
// (gRPC is not in the build).
enum class ChannelState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
