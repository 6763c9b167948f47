/*
 * Shares one set of stores and builders among assistant components, and work launched on its scope
 * runs on the default dispatcher.
 */
package app.prompt

import app.media.AudioEventListener

import app.knowledge.DatasetRepository
import app.knowledge.ImageStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the knowledge stores, the prompt builder and the prompt repository the
 * assistant works with, together with a background coroutine scope.
 */
class AssistantContext(
    val store: DatasetRepository,
    val imageStore: ImageStore,
    val provider: PromptBuilder,
    val repository: PromptRepository,
    val client: AudioEventListener?,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var started = false
}
