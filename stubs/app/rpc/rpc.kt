/*
 * Stand-in for gRPC's stream, header and name-resolution types under the names DispatchTask's
 * opcodes 0, 1, 20, 21 and 28 read (gRPC's internals are not served under these names). Only the
 * members those branches use. The stream, its listener, status and headers are aliases of the
 * classes the app/core2 runnables name (app.core2.ManagedStream and CallState, app.dispatch3.n1_2
 * and y0_2).
 */
package app.rpc

import app.work.WorkToken

/** The listener a transport stream reports to; holder is the stream it belongs to. */
typealias StreamCallback = app.core2.CallState

enum class StreamState { Initial, Starting, Open, Error }

typealias StreamHolder = app.core2.ManagedStream

object ReadableHeaders {
    @JvmField val set: Set<String> = emptySet()
}

class HeaderKey(@JvmField val name: String, @JvmField val marshaller: Any?)

typealias HeaderBlock = app.dispatch3.y0_2

typealias StreamStatus = app.dispatch3.n1_2

class ResultOrStatus(@JvmField val status: StreamStatus?, @JvmField val value: Any?)

class RecordAttributes

class ConfigResult

class ResponseRecord(
    @JvmField val addresses: ResultOrStatus?,
    @JvmField val attributes: RecordAttributes,
    @JvmField val config: ConfigResult?,
) {
    class Builder {
        @JvmField var addresses: ResultOrStatus? = null
        @JvmField var attributes: Any? = RecordAttributes()
        @JvmField var config: Any? = null
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

interface ClientHolder {
    fun onResult(record: ResponseRecord)
}

class LockHolder(@JvmField val future: Any?)

interface Transformer {
    fun process(token: WorkToken, mode: Int)
}
