/*
 * The work GarbetecApp starts with the process, one variant per launch: 0 applies the telemetry
 * setting to Analytics and Crashlytics whenever it changes (StateEffectHandler kind 1), 1 queues
 * ingestion again when datasets are waiting from an earlier run (UpdateCheckCoroutine kind 2). The
 * caller passes no continuation: each launch runs the body afresh.
 */
package main

import app.audio.UpdateCheckCoroutine
import app.callbacks.StateEffectHandler
import app.voice.IndexedFlow
import com.garbetec.assistant.GarbetecApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class StartupTask(
    private val app: GarbetecApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // IndexedFlow kind 1 reads the telemetry switch out of each settings value.
            0 -> IndexedFlow(app.settingsStore.settings, 1).collect(StateEffectHandler(app, 1))
            else -> withContext(
                Dispatchers.IO,
                UpdateCheckCoroutine(app.documentImporter, null, 2) as suspend CoroutineScope.() -> Any?,
            )
        }
    }
}
