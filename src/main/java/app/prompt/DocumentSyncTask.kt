/*
 * Both jobs cast first and second to the types their branch expects, so a kind that does not match
 * its arguments fails with a ClassCastException. The prompt job compares a SHA-256 hash of the
 * text with the single state row and trims the version history, while the transaction job wires a
 * runner to the queue, backend and a backoff and schedules its first step.
 */
package app.prompt

import client.ClientCore

import com.google.android.gms.tasks.TaskCompletionSource
import com.garbetec.assistant.knowledge.store.PromptStateEntity
import com.garbetec.assistant.knowledge.store.PromptVersionEntity

import java.security.MessageDigest
import java.util.concurrent.Callable

import app.knowledge.PromptVersionEntity_

import remote.RetryStep
import remote.TransactionBody

import scheduling.Backoff
import scheduling.TimerKind
import scheduling.WorkQueue

import sync.RemoteLink

import transactions.RetryingTransaction

/**
 * Runs one of two background jobs selected by [kind]: 0 stores a new prompt
 * version when the prompt text has changed and returns whether it did, any other
 * value starts a retried transaction and returns its task.
 */
class DocumentSyncTask(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Callable<Any> {

    override fun call(): Any = when (kind) {
        0 -> {
            val repository = first as PromptRepository
            val content = second as String
            val stateBox = repository.stateBox
            val versionBox = repository.versionBox
            // A missing state row is replaced by a fresh entity that the put below stores.
            val state = stateBox.get(1L) ?: PromptStateEntity()
            // Lowercase hex of the digest: 32 bytes give a 64-character string compared with the
            // stored hash.
            val contentHash = MessageDigest.getInstance("SHA-256")
                .digest(content.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
            if (contentHash == state.currentHash) {
                false
            } else {
                state.currentHash = contentHash
                state.version = state.version + 1
                state.updatedAt = System.currentTimeMillis()
                repository.stateBox.put(state)
                versionBox.put(PromptVersionEntity(0L, state.version, content, "documents changed", state.updatedAt))
                // Only the ten highest versions are kept.
                val ids = versionBox.query().order(PromptVersionEntity_.version).build().use { it.findIds() }
                // Ids come back in version order, so with 13 ids the first 3 are removed and with 10
                // or fewer none are.
                val stale = ids.take((ids.size - 10).coerceAtLeast(0))
                if (stale.isNotEmpty()) {
                    versionBox.removeByIds(stale)
                }
                true
            }
        }
        else -> {
            val clientCore = first as ClientCore
            val body = second as TransactionBody
            val remote = clientCore.remote as RemoteLink
            val queue = clientCore.queue as WorkQueue
            val backend = remote.backend
            val runner = RetryingTransaction(0)
            val source = TaskCompletionSource<Any>()
            runner.source = source
            runner.queue = queue
            runner.backend = backend
            runner.body = body
            runner.attemptsLeft = 5
            val timer = TimerKind.RETRY_TRANSACTION
            val backoff = Backoff(queue, timer, 1000L, 60000L)
            runner.backoff = backoff
            // One attempt is counted before the first step is scheduled, leaving 4 in the runner.
            runner.attemptsLeft--
            backoff.schedule(RetryStep(runner, 20))
            // Returned at once, and it completes through the source the runner holds.
            source.task
        }
    }
}
