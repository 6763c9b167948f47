/*
 * Stand-in for gRPC's base-64 encoder under the name Dispatcher's stream kind uses: hands on to
 * Guava's BaseEncoding (served).
 */
package encoding

import com.google.common.io.BaseEncoding

object BaseEncoder {
    @JvmField val BASE64: BaseEncoding = BaseEncoding.base64()
}
