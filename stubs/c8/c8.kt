/*
 * Stand-ins for Guava's hashing as Play services measurement bundles it, under shrunk names (c8.*),
 * as keyset.KeysetHandler's kind 25 hashes a flag name: not served here. d_2 is the streaming
 * hasher (a its buffer, d puts bytes, b processes a full chunk, a finishes); c_2.a and e_2.b are
 * class-load markers. The hash function itself is not served, so a() refuses.
 */
package c8

import java.nio.ByteBuffer
import java.nio.ByteOrder

object c_2 {
    @JvmField val a: Int = 0
}

object e_2 {
    @JvmField val b: Int = 0
}

class d_2(seed: Int) {
    @JvmField val a: ByteBuffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN)

    fun d(bytes: ByteArray): d_2 {
        a.put(bytes)
        return this
    }

    fun b() {}

    fun a(): HashCode = throw UnsupportedOperationException("Guava's hash functions are not served here")
}

/** A hash result: b its bytes. */
class HashCode(@JvmField val b: ByteArray)
