/*
 * Stand-ins for shrunk androidx.core names (served) in app.pipeline, each handing on to the real
 * library: PipelineSupport is the permission check under the facade name DocumentIngestLambda
 * uses (ContextCompat), and runIn kotlinx.coroutines' withContext in compiled form; a0_2 is WindowInsetsControllerCompat's implementation as MainActivity
 * calls it, and its companion's q is kotlin.io's closeFinally; DatabaseCalls is Room's
 * DBUtil.performBlocking as BackgroundTask kind 2 calls it. The rest of app.pipeline is Firestore's
 * decompiled code in src/main/java.
 * CloseableKt.collectFrames is Compose runtime's reading of a slot cursor's source-information
 * frames (a renderer: no source information is kept, so none).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object PipelineSupport {
    @JvmStatic fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** withContext(context, block) in its compiled form, as ScopedWriteLambda and ScopedCloseLambda call it */
    @JvmStatic fun runIn(context: kotlin.coroutines.CoroutineContext, block: suspend (kotlinx.coroutines.CoroutineScope) -> Any?,
                         completion: kotlin.coroutines.Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(completion)
    }
}

// Room's DBUtil.performBlocking under the name BackgroundTask kind 2 calls: runs the block on the
// database, in a transaction when asked.
object DatabaseCalls {
    @JvmStatic
    fun perform(db: androidx.work.impl.WorkDatabase, readOnly: Boolean, inTransaction: Boolean, block: (androidx.work.impl.WorkDatabase) -> Any?): Any? =
        if (inTransaction) db.runInTransaction(java.util.concurrent.Callable { block(db) }) else block(db)
}

abstract class a0_2(window: Window, keyboard: lc.k_2) {
    private val controller = WindowInsetsControllerCompat(window, keyboard.view)

    /** setAppearanceLightStatusBars */
    fun M(light: Boolean) { controller.isAppearanceLightStatusBars = light }
    /** setAppearanceLightNavigationBars */
    fun L(light: Boolean) { controller.isAppearanceLightNavigationBars = light }
    /** show(Type.systemBars()), the one argument the app passes (its bars are coloured, so shown) */
    fun S() = controller.show(WindowInsetsCompat.Type.systemBars())
    /** setSystemBarsBehavior(BEHAVIOR_DEFAULT), the one argument the app passes */
    fun D() { controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT }

    companion object {
        /** closeFinally: closes, adding a failure while closing to cause when there is one. */
        @JvmStatic fun q(closeable: java.io.Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
    }
}

object CloseableKt {
    @JvmStatic fun collectFrames(cursor: app.motion.SlotCursor, group: Any?, index: Int, unused: Any?): List<Any?> = emptyList()
}

// Firestore's ArrayValue and MapValue messages and PipelineValue's setters, under the names
// Dispatcher's user-data parser and ValueBuilder use (Firebase is not served): plain messages, see
// protos.PlainMessage.
class ArrayValue : protos.PlainMessage() {
    @JvmField val values = ArrayList<protos.ProtoValue>()

    override fun newInstance(): protos.PlainMessage = ArrayValue()

    companion object {
        @JvmField val DEFAULT: ArrayValue = com.google.protobuf.z_2.immutable(ArrayValue())

        @JvmStatic fun newBuilder(): ArrayValueBuilder = ArrayValueBuilder()

        @JvmStatic fun addValue(target: ArrayValue, value: protos.ProtoValue) {
            target.values.add(value)
        }
    }
}

class ArrayValueBuilder : protos.PlainMessageBuilder(ArrayValue.DEFAULT)

class MapValue : protos.PlainMessage() {
    @JvmField val fields = LinkedHashMap<String, protos.ProtoValue?>()

    override fun newInstance(): protos.PlainMessage = MapValue()

    companion object {
        @JvmField val DEFAULT: MapValue = com.google.protobuf.z_2.immutable(MapValue())

        @JvmStatic fun newBuilder(): MapValueBuilder = MapValueBuilder()

        @JvmStatic fun getDefaultInstance(): MapValue = DEFAULT
    }
}

class MapValueBuilder : protos.PlainMessageBuilder(MapValue.DEFAULT) {
    fun putField(key: String, value: protos.ProtoValue?) {
        d()
        (b as MapValue).fields[key] = value
    }
}

class PipelineValue : protos.PlainMessage() {
    @JvmField var value: Any? = null

    override fun newInstance(): protos.PlainMessage = PipelineValue()

    companion object {
        @JvmField val DEFAULT: PipelineValue = com.google.protobuf.z_2.immutable(PipelineValue())

        @JvmStatic fun getDefaultInstance(): PipelineValue = DEFAULT
        @JvmStatic fun setArrayValue(value: ArrayValue, target: PipelineValue) { target.value = value }
        @JvmStatic fun setDoubleValue(target: PipelineValue, value: Double) { target.value = value }
        @JvmStatic fun setIntegerValue(target: PipelineValue, value: Long) { target.value = value }
        @JvmStatic fun setMapValue(target: PipelineValue, value: MapValue) { target.value = value }
        @JvmStatic fun setNullValue(target: PipelineValue) { target.value = null }
        @JvmStatic fun setReferenceValue(value: String, target: PipelineValue) { target.value = value }
        @JvmStatic fun setStringValue(value: String, target: PipelineValue) { target.value = value }
    }
}

// Firestore's Pipeline message and a stage's label message under the names StructuredPipeline and
// LabelBuilder use (Firebase is not served): plain messages, see protos.PlainMessage. PipelineType
// is also p0_2, as StageChain builds it (v newBuilder, s addAllStages); o0_2 is a pipeline stage
// message (x newBuilder, s setName, u addArgs; its builder's putOptions); u0_2 is StructuredPipeline.
class PipelineType : protos.PlainMessage() {
    @JvmField val stages = ArrayList<o0_2>()

    override fun newInstance(): protos.PlainMessage = PipelineType()

    companion object {
        @JvmField val DEFAULT: PipelineType = com.google.protobuf.z_2.immutable(PipelineType())

        @JvmStatic fun getDefaultInstance(): PipelineType = DEFAULT

        @JvmStatic fun v(): com.google.protobuf.z_2 = protos.PlainMessageBuilder(DEFAULT)

        @JvmStatic fun s(target: PipelineType, stages: List<o0_2>) {
            target.stages.addAll(stages)
        }
    }
}

typealias p0_2 = PipelineType

typealias u0_2 = StructuredPipeline

class o0_2 : protos.PlainMessage() {
    @JvmField var name: String = ""
    @JvmField val args = ArrayList<protos.ProtoValue>()
    @JvmField val options = LinkedHashMap<String, Any>()

    override fun newInstance(): protos.PlainMessage = o0_2()

    class Builder : protos.PlainMessageBuilder(DEFAULT) {
        fun putOptions(key: String, value: Any) {
            d()
            (b as o0_2).options[key] = value
        }
    }

    companion object {
        @JvmField val DEFAULT: o0_2 = com.google.protobuf.z_2.immutable(o0_2())

        @JvmStatic fun x(): Builder = Builder()

        @JvmStatic fun s(target: o0_2, name: String) {
            target.name = name
        }

        @JvmStatic fun u(target: o0_2, arg: protos.ProtoValue) {
            target.args.add(arg)
        }
    }
}

class Label : protos.PlainMessage() {
    @JvmField var name: String = ""

    override fun newInstance(): protos.PlainMessage = Label()

    companion object {
        @JvmStatic fun setName(target: Label, value: String) {
            target.name = value
        }
    }
}

// Firestore's pipeline option maps (a stage's options and a pipeline's state entries) under the
// names FunctionDispatcher variants 3 and 4 fill (Firebase is not served): plain messages, see
// protos.PlainMessage; mutableEntries is the map a builder's message puts into.
class PipelineConfig : protos.PlainMessage() {
    @JvmField val entries = LinkedHashMap<String, PipelineValue>()

    override fun newInstance(): protos.PlainMessage = PipelineConfig()

    companion object {
        @JvmField val DEFAULT: PipelineConfig = com.google.protobuf.z_2.immutable(PipelineConfig())

        @JvmStatic fun mutableEntries(message: PipelineConfig): MutableMap<String, PipelineValue> = message.entries
    }
}

class PipelineConfigBuilder : protos.PlainMessageBuilder(PipelineConfig.DEFAULT)

class PipelineState : protos.PlainMessage() {
    @JvmField val entries = LinkedHashMap<String, PipelineValue>()

    override fun newInstance(): protos.PlainMessage = PipelineState()

    companion object {
        @JvmField val DEFAULT: PipelineState = com.google.protobuf.z_2.immutable(PipelineState())

        @JvmStatic fun mutableEntries(message: PipelineState): MutableMap<String, PipelineValue> = message.entries
    }
}

class PipelineStateBuilder : protos.PlainMessageBuilder(PipelineState.DEFAULT)
// an outlined StringBuilder append of four strings
object f2_2 {
    @JvmStatic fun h(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}

/** a Firestore request message naming a document (BoundCallback kind 10): a0 its builder, n sets the name, b builds */
class g2_2(@JvmField val name: String) {
    class Builder {
        private var name = ""
        fun n(value: String) { name = value }
        fun b(): g2_2 = g2_2(name)
    }
    companion object {
        @JvmStatic fun a0(): Builder = Builder()
    }
}
