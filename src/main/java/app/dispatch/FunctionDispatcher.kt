/*
 * Adapts two-argument calls to one of five actions picked by variant, using the reference held by
 * the superclass. Variant 0 renders with the composer and change flags, variants 1 and 2 launch a
 * GestureAction on the gesture host's coroutine scope and differ only in its final argument, and
 * variants 3 and 4 put a key and value into the entries of a PipelineConfig or PipelineState being
 * built. Any variant above 3 takes the PipelineState path.
 */
package app.dispatch

import app.concurrent.TaskLauncher
import app.coroutines.Continuation2
import app.flow.Function2
import app.foundation.GestureAction
import app.foundation.GestureNode
import app.pipeline.PipelineConfig
import app.pipeline.PipelineConfigBuilder
import app.pipeline.PipelineState
import app.pipeline.PipelineStateBuilder
import app.pipeline.PipelineValue
import app.runtime.Composer
import app.units.IntOffsetValue

import com.google.protobuf.z_2

import java.util.Objects

class FunctionDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val variant: Int) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2 {
    override fun invoke(first: Any?, second: Any?): Any {
        when (variant) {
            0 -> {
                val composer = first as Composer
                // The second argument carries the changed flags as a Number and is passed to
                // render as an Int.
                val changed = (second as Number).toInt()
                (this.receiver as ComposeBlock).render(changed, composer)
                return Unit
            }
            1 -> {
                val offset = (first as IntOffsetValue).packedValue
                val continuation = second as Continuation2
                val node = this.receiver as GestureNode
                // The gesture offset is passed on packed, exactly as it arrived.
                TaskLauncher.launch(node.host.coroutineScope(), null, null, GestureAction(node, offset, null, 2), 3)
                return Unit
            }
            2 -> {
                val offset = (first as IntOffsetValue).packedValue
                val continuation = second as Continuation2
                val node = this.receiver as GestureNode
                TaskLauncher.launch(node.host.coroutineScope(), null, null, GestureAction(node, offset, null, 1), 3)
                return Unit
            }
            3 -> {
                val key = first as String
                val value = second as PipelineValue
                val builder: z_2 = this.receiver as PipelineConfigBuilder
                // A null key or value fails here, before the builder or its entries are touched.
                Objects.requireNonNull(key)
                Objects.requireNonNull(value)
                builder.d()
                PipelineConfig.mutableEntries(builder.b as PipelineConfig).put(key, value)
                return Unit
            }
            else -> {
                val key = first as String
                val value = second as PipelineValue
                val builder: z_2 = this.receiver as PipelineStateBuilder
                Objects.requireNonNull(key)
                Objects.requireNonNull(value)
                builder.d()
                PipelineState.mutableEntries(builder.b as PipelineState).put(key, value)
                return Unit
            }
        }
    }
}
