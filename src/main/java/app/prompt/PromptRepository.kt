/*
 * The prompt's stored state: the single state row (persona override, hash and number of the
 * current prompt) and the kept prompt versions, both in the app's one ObjectBox store.
 */
package app.prompt

import android.content.Context
import app.knowledge.DatasetRepository
import com.garbetec.assistant.knowledge.store.PromptStateEntity
import com.garbetec.assistant.knowledge.store.PromptVersionEntity
import io.objectbox.Box

class PromptRepository(context: Context) {
    private val store = DatasetRepository.obtainStore(context)
    val stateBox: Box<PromptStateEntity> = store.boxFor(PromptStateEntity::class.java)
    val versionBox: Box<PromptVersionEntity> = store.boxFor(PromptVersionEntity::class.java)
}
