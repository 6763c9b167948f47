/*
 * Stand-in for gRPC's stream, header and name-resolution types under the names DispatchTask's
 * opcodes 0, 1, 20, 21 and 28 read (gRPC's internals are not served under these names). Only the
 * members those branches use.
 */
package app.rpc

import app.work.WorkToken

/** The listener a transport stream reports to; holder is the stream it belongs to. */
class StreamCallback(@JvmField val holder: Any?)

enum class StreamState { Initial, Starting, Open, Error }

abstract class StreamHolder {
    abstract fun isStarted(): Boolean
    abstract fun close(state: StreamState, status: StreamStatus)
}

object ReadableHeaders {
    @JvmField val set: Set<String> = emptySet()
}

class HeaderKey(@JvmField val name: String, @JvmField val marshaller: Any?)

class HeaderBlock(private val names: List<ByteArray>, private val values: List<Any?>) {
    val size: Int get() = names.size
    fun nameAt(i: Int): ByteArray = names[i]
    fun get(key: HeaderKey): Any? {
        for (i in names.indices) {
            if (String(names[i], Charsets.ISO_8859_1).equals(key.name, ignoreCase = true)) return values[i]
        }
        return null
    }

    companion object {
        @JvmField val asciiMarshaller: Any = Any()
    }
}

class StreamStatus(@JvmField val code: Int, @JvmField val description: String?, @JvmField val cause: Throwable?) {
    fun isOk(): Boolean = code == 0
    fun withDescription(text: String): StreamStatus = StreamStatus(code, text, cause)
    fun withCause(error: Throwable): StreamStatus = StreamStatus(code, description, error)
    override fun toString(): String = "Status{code=$code, description=$description, cause=$cause}"

    companion object {
        @JvmField val UNAVAILABLE = StreamStatus(14, null, null)
    }
}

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
