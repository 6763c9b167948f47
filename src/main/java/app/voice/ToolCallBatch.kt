/*
 * The fresh calls of one toolCall event: their ids, and the responses gathered as each call
 * finishes. VoiceSession.completeToolBatch sends the gathered responses in one toolResponse once
 * none of the ids is pending any more (finished or cancelled).
 */
package app.voice

import org.json.JSONObject

class ToolCallBatch(val ids: List<String>) {
    val responses = LinkedHashMap<String, JSONObject>()
}
