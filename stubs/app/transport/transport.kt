/*
 * Stand-in for Google datatransport's runtime (TransportRuntime, its uploader and transport
 * context) under the names DispatchTask's opcode 11 uses; datatransport is not served here.
 */
package app.transport

import app.priority.UploadPriority

class TransportKey(@JvmField val backend: String, @JvmField val priority: UploadPriority) {
    fun withPriority(value: UploadPriority): TransportKey = TransportKey(backend, value)
}

class TransportHub {
    class Uploader {
        fun upload(key: TransportKey, attempt: Int) {}
    }

    @JvmField val uploader = Uploader()

    companion object {
        private val instance = TransportHub()
        @JvmStatic fun getInstance(): TransportHub = instance
    }
}
