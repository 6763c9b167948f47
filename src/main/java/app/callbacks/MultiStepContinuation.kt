/*
 * Runs one of several suspend blocks chosen by kind, with first, second and third holding that
 * block's inputs in the layout each constructor fixes. Kind 0 runs an update block for a
 * CachedFileStore and completes the message's acknowledgement, and kind 1 hands a scoped block to
 * f7.a_2.P. Kind 2 reads a FileSource through its serializer, and kinds 3 and up drive tooltip and
 * state steps, with every kind above 4 taking the last branch.
 */
package app.callbacks

import androidx.compose.foundation.MutatePriority
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

// Several suspend blocks share this class; kind selects the one to run.
class MultiStepContinuation(
    var first: Any?,
    var second: Any?,
    val third: Any?,
    val kind: Int,
) : suspend () -> Any? {

    /**
     * Kind 0 layout: second is the store and third the message, while first stays null.
     */
    constructor(store: CachedFileStore, message: UpdateMessage) : this(null, store, message, 0)

    /**
     * Kind 1 layout: first holds the context, second the store and third the transform.
     */
    constructor(
        store: CachedFileStore,
        value: n5.b_2?,
        context: CoroutineContext,
        transform: ud.e_2,
    ) : this(context, store, transform, 1)

    constructor(source: FileSource) : this(null, null, source, 2)

    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val store = second as CachedFileStore
            val message = third as UpdateMessage
            val ack = message.ack
            // The acknowledgement receives either the block's result or its failure.
            ack.completeWith(
                runCatching {
                    // When contexts are added, the right side wins, so elements of the running
                    // coroutine replace any element of the caller's context with the same key.
                    withContext(message.callerContext + coroutineContext, UpdateBlock(store, message, null, null))
                }
            )
        }
        1 -> f7.a_2.P(ScopedBlock(second as CachedFileStore, first as CoroutineContext, third as ud.e_2, null))
        2 -> {
            val source = third as FileSource
            try {
                FileInputStream(source.file).use { stream -> source.serializer.readFrom(stream) }
            } catch (e: FileNotFoundException) {
                val file = source.file
                val serializer = source.serializer
                // The file may exist by now: read it again, otherwise fall back to the default value.
                if (file.exists()) {
                    try {
                        FileInputStream(source.file).use { stream -> serializer.readFrom(stream) }
                    } catch (error: Exception) {
                        // A missing file on the retry is passed through h7.g_2.c0 together with
                        // the parent directory, and any other error is rethrown unchanged.
                        throw if (error is FileNotFoundException) h7.g_2.c0(source.file.parent, error) else error
                    }
                } else {
                    serializer.defaultValue()
                }
            }
        }
        3 -> {
            val priority = third as MutatePriority
            val host = second as TooltipHost
            val tooltip = first as o0.l6
            try {
                // withTimeout counts in milliseconds, so this step gets 1.5 seconds, and the
                // finally block runs whether it finishes, times out or is cancelled.
                withTimeout(1500L, a5.u_2(host, null, 15))
            } finally {
                if (priority != MutatePriority.PreventUserInput) {
                    tooltip.a()
                }
            }
            Unit
        }
        4 -> {
            val state = first as p0.q_2
            state.k(second)
            p0.j_2.e(p0.k_2(state, 4), SuspendStep(third as ud.g_2, state, null, 22, false))
            Unit
        }
        else -> {
            val targetValue = second
            val state = first as p0.q_2
            state.h.value = targetValue
            q.i_2.e(q.n_2(state, 3), SuspendStep(third as ud.g_2, state, null, 25, false))
            // Only when state.b accepts the target is the offset applied and the value stored in
            // d, while h has already been set either way.
            if (state.b.invoke(targetValue)) {
                val offset = state.e().c(targetValue)
                state.o.a(offset, state.g.g())
                state.d.value = targetValue
                state.j(targetValue)
            }
            Unit
        }
    }
}
