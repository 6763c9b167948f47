/*
 * Stand-ins for gRPC's client stream and its transport state under the names Dispatcher's
 * header-writing kind uses; gRPC is not in the build. Plain: headers are kept on the state.
 */
package stream

class MethodInfo(@JvmField val fullName: String)

class StreamState {
    @JvmField val lock = Any()
    @JvmField var headers: Any? = null
    @JvmField var path: String? = null

    companion object {
        @JvmStatic fun sendHeaders(state: StreamState, metadata: Any?, path: String) {
            state.headers = metadata
            state.path = path
        }
    }
}

class ClientStream(@JvmField val method: MethodInfo) {
    @JvmField var useGet = false
    @JvmField val transportState = StreamState()
}
