/*
 * Stand-in for okio's Sink and Buffer under shrunk names (ye.*), as gRPC OkHttp's frame writer holds
 * them and DispatchRunnable kind 17 flushes and closes it (the writer is not in the build; plain):
 * b_2 a sink (I writes byteCount bytes of a buffer, close), f_2 a buffer (b its size).
 */
package ye

abstract class b_2 {
    @Throws(java.io.IOException::class)
    abstract fun I(byteCount: Long, source: f_2)

    @Throws(java.io.IOException::class)
    abstract fun close()
}

class f_2 {
    @JvmField var b: Long = 0
}
