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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Built as kind 17 by StateEffectHandler, with the AssistantContext as target; completion is always
 * null. Kinds 22 and 25 (MultiStepContinuation kinds 4 and 5) are Compose's anchoredDrag
 * restartable block: target is the drag block, run on the state's drag scope with the anchors and
 * target value it is handed.
 */
class SuspendStep(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    private var state: p0.q_2? = null

    constructor(block: ud.g_2, state: p0.q_2, completion: Continuation<*>?, kind: Int,
                @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(block, completion, kind) {
        this.state = state
    }

    /**
     * Returns DocumentSyncTask's answer: true when a new version was stored, false when the text
     * matches the current one. AssistantContext holds no settings store, so the prompt is built
     * with the default settings.
     */
    override suspend fun invoke(scope: Any?): Any? {
        if (kind == 22 || kind == 25) {
            val (anchors, targetValue) = scope as Pair<*, *>
            return suspendCoroutineUninterceptedOrReturn { cont -> (target as ud.g_2).l(state!!.o, anchors, targetValue, cont) }
        }
        val context = target as AssistantContext
        val text = context.provider.buildInstructions(AssistantSettings())
        return DocumentSyncTask(0, context.repository, text).call()
    }
}
