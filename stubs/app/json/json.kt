/*
 * Stand-ins for Firebase encoders-json's settings and encoder context under the names
 * app.dispatch2.TaggedAdapter uses (Firebase is not served): values are written through
 * android.util.JsonWriter; strings, numbers and booleans as JSON values, other objects as their string.
 */
package app.json

import android.util.JsonWriter
import java.io.Writer

class JsonSettings(
    @JvmField val objectEncoders: Map<Class<*>, Any?>,
    @JvmField val valueEncoders: Map<Class<*>, Any?>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNulls: Boolean
)

class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Any?>,
    private val valueEncoders: Map<Class<*>, Any?>,
    private val fallbackEncoder: Any?,
    private val ignoreNulls: Boolean
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    fun encode(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            else -> jsonWriter.value(value.toString())
        }
        return this
    }

    fun finish() {
        jsonWriter.flush()
    }
}
