/*
 * Runs one function call of a toolCall event in the session's tool scope (DispatchTask opcode 10
 * launches one per fresh call, registered in pendingLookups so a cancellation can stop it). The
 * result is gathered into the call's batch; once the call is no longer pending, completeToolBatch
 * sends the batch's responses when none of its calls is left. A failing tool answers with an error
 * text rather than leaving the model waiting, as does a tool that passes its own time limit.
 */
package androidx.lifecycle

import android.util.Log
import app.gemini.FunctionCall
import app.gemini.LiveSession
import app.voice.ToolCallBatch
import app.voice.VoiceSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ToolCallBlock(
    val session: VoiceSession,
    val call: FunctionCall,
    val client: LiveSession,
    val batch: ToolCallBatch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            VoiceSession.runTool(session, call)
        } catch (e: Exception) {
            // A tool's own time limit answers as a failure; a cancellation from outside propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Log.w("VoiceSession", "tool ${call.name} failed: ${e.javaClass.simpleName}")
            "status=error\nThe ${call.name} tool failed. Tell the user it did not work this time."
        }
        withContext(Dispatchers.Main) {
            // A call cancelled meanwhile is no longer pending, and its result is dropped.
            if (session.pendingLookups.remove(call.id) == null) return@withContext
            synchronized(batch) {
                batch.responses[call.id] = JSONObject()
                    .put("id", call.id)
                    .put("name", call.name)
                    .put("response", JSONObject().put("result", result))
            }
            session.pendingCallIds.remove(call.id)
            VoiceSession.completeToolBatch(session, client, batch)
        }
    }
}
