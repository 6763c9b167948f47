/*
 * Stand-ins for Firestore's Value message and a string helper under the names Dispatcher's
 * user-data parser (its kind for Firestore) uses; Firebase is not served. Plain messages on the
 * real protobuf-javalite base (GeneratedMessageLite, as com.google.protobuf.b0_2): they hold their
 * value without message info, so PlainMessage answers only what building needs, and
 * PlainMessageBuilder builds without a schema.
 */
package protos

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.b0_2
import com.google.protobuf.z_2

/** A message without message info: makes new instances and answers "initialised". */
abstract class PlainMessage : b0_2() {
    abstract fun newInstance(): PlainMessage

    override fun h(method: Int): Any? = when (method - 1) {
        GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal -> newInstance()
        GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal -> 1.toByte()
        else -> null
    }
}

/** Builds a PlainMessage by marking the instance immutable (no schema to ask). */
open class PlainMessageBuilder(defaultInstance: PlainMessage) : z_2(defaultInstance) {
    override fun buildPartial(): b0_2 = z_2.immutable(instance)
}

/** Firestore's Value: one of null, string, integer, bytes, map or array. */
class ProtoValue : PlainMessage() {
    @JvmField var value: Any? = null

    override fun newInstance(): PlainMessage = ProtoValue()

    fun hasMapValue(): Boolean = value is app.pipeline.MapValue

    /** the boolean held, false for any other value (Firestore's getBooleanValue) */
    val booleanValue: Boolean get() = value == true

    companion object {
        @JvmField val DEFAULT: ProtoValue = z_2.immutable(ProtoValue())

        @JvmStatic fun newBuilder(): ProtoValueBuilder = ProtoValueBuilder()

        /** a value holding the given one, as Firestore's Values and app.query's stages make them */
        @JvmStatic fun of(value: Any?): ProtoValue = ProtoValue().also { it.value = value }

        @JvmStatic fun setBytes(target: ProtoValue, bytes: ByteString) {
            target.value = bytes
        }
    }
}

class ProtoValueBuilder : PlainMessageBuilder(ProtoValue.DEFAULT) {
    private fun set(value: Any?) {
        d()
        (b as ProtoValue).value = value
    }

    fun setNullValue() = set(null)
    fun setStringValue(value: String) = set(value)
    fun setIntegerValue(value: Long) = set(value)
    fun setMapValue(value: app.pipeline.MapValue) = set(value)
    fun setMapValueBuilder(builder: app.pipeline.MapValueBuilder) = set(builder.b())
    fun setArrayValueBuilder(builder: app.pipeline.ArrayValueBuilder) = set(builder.b())
}

object StringJoin {
    @JvmStatic fun join(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
