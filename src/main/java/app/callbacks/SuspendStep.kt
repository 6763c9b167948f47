/*
 * A suspend block run by StateEffectHandler kind 6 on the IO dispatcher whenever the library's
 * documents or pictures change (after the debounce of AssistantContext's prompt loading): it
 * rebuilds the system prompt and keeps it as a new prompt version when its text changed.
 */
package app.callbacks

import app.prompt.AssistantContext
import app.prompt.DocumentSyncTask
import app.settings2.AssistantSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Built only as kind 17, with the AssistantContext as target; completion is always null.
 */
class SuspendStep(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns DocumentSyncTask's answer: true when a new version was stored, false when the text
     * matches the current one. AssistantContext holds no settings store, so the prompt is built
     * with the default settings.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = target as AssistantContext
        val text = context.provider.buildInstructions(AssistantSettings())
        return DocumentSyncTask(0, context.repository, text).call()
    }
}
