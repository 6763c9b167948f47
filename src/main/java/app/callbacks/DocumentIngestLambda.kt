/*
 * Runs eleven small coroutine bodies from one suspend-lambda class, and variant chooses which body
 * runs. The bodies are a version comparison, two thread-blocking bridges, a migration-key check,
 * document import from a content Uri, deduplicated dataset storage, prompt building, a
 * mic-sensitivity write, a permission request and an image decode. Each invoke first calls create
 * to build a fresh instance, so receiver and captured never leak between runs. Variants differ in
 * whether receiver comes from the invoke argument or is carried over from this instance. No body
 * keeps a resume label, so each finishes within a single invokeSuspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.callbacks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.asImageBitmap
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.audio.AudioPermissions
import app.awaiting.AwaitLambda
import app.coroutines.CoroutineCalls
import app.coroutines.InterruptState
import app.flow.Holder
import app.knowledge.Added
import app.knowledge.DatasetRepository
import app.knowledge.Dataset_
import app.knowledge.Duplicate
import app.migration.MigrationKeys
import app.pipeline.PipelineSupport
import app.prompt.PromptBuilder
import app.settings2.AssistantSettings
import app.settings2.MicSensitivity
import app.settings2.SettingKeys
import app.voice.ShownImage
import com.garbetec.assistant.knowledge.store.DatasetEntity
import ingest.DocumentFormat
import ingest.DocumentImporter
import ingest.IngestException
import ingest.StoredSource
import io.objectbox.query.Query
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope

/**
 * Suspend lambdas that share one class; [variant] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class DocumentIngestLambda(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null, and create fills it afterwards for the variants whose receiver is the
     * invoke argument.
     */
    constructor(captured: Any?, completion: Continuation<*>?, variant: Int) : this(null, captured, completion, variant)

    /**
     * Wraps a two-argument block as variant 1, whose body launches the block and waits for its
     * result.
     */
    constructor(block: Function2<*, *, *>, completion: Continuation<*>?) : this(null, block, completion, 1)

    /**
     * Variants 4, 6, 7 and 9 copy this instance's receiver and ignore value, so their receiver
     * must already be set before invoke; the other variants take value as receiver, such as a
     * CoroutineScope or Preferences.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (variant) {
            0 -> DocumentIngestLambda(captured, completion, 0).also { it.receiver = value }
            1 -> DocumentIngestLambda(captured as Function2<*, *, *>, completion).also { it.receiver = value }
            2 -> DocumentIngestLambda(captured, completion, 2).also { it.receiver = value }
            3 -> DocumentIngestLambda(captured, completion, 3).also { it.receiver = value }
            4 -> DocumentIngestLambda(receiver, captured, completion, 4)
            5 -> DocumentIngestLambda(captured, completion, 5).also { it.receiver = value }
            6 -> DocumentIngestLambda(receiver, captured, completion, 6)
            7 -> DocumentIngestLambda(receiver, captured, completion, 7)
            8 -> DocumentIngestLambda(captured, completion, 8).also { it.receiver = value }
            9 -> DocumentIngestLambda(receiver, captured, completion, 9)
            else -> DocumentIngestLambda(captured, completion, 10).also { it.receiver = value }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Variants 3, 8 and 9 discard the body's return and always give Unit; the others hand the
     * body's result, such as a Boolean or an Added or Duplicate, back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as DocumentIngestLambda
        return when (variant) {
            3, 8, 9 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                // True only when the receiver is a Value that is no newer than the captured
                // one: version 3 against 5 gives true, 6 against 5 gives false, and any receiver
                // that is not a Value gives false.
                val counter = receiver as StoreState
                result.getOrThrow()
                counter is Value && counter.version <= (captured as Value).version
            }
            1 -> {
                result.getOrThrow()
                val it = receiver as CoroutineScope
                // The context's interceptor serves both as the dispatcher for the launched block
                // and as the context of the blocking wait below.
                val parentJob = it.coroutineContext[ContinuationInterceptor]!!
                // The block starts undispatched on GlobalScope and completes deferred with its
                // outcome.
                val deferred = CoroutineCalls.newDeferred()
                CoroutineCalls.launch(
                    GlobalScope, parentJob, CoroutineStart.UNDISPATCHED,
                    DeferredCompletionLambda(deferred, captured as Function2<*, *, *>, null))
                // Block on the interceptor until the deferred completes; an interrupt restarts the wait.
                while (!deferred.isDone()) {
                    try {
                        return CoroutineCalls.runBlocking(parentJob, AwaitLambda(deferred, null, 0))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached only if deferred was already done before the first wait.
                deferred.completedValue()
            }
            2 -> {
                val s = receiver as Preferences
                result.getOrThrow()
                // Compares by key name: requesting {a, b} when only a is stored yields true, and
                // passing the ALL set itself yields true whatever is stored.
                s.asMap().keys.map { it.name }.let { present ->
                    val keys = captured as Set<String>
                    // True while some requested key is not stored yet.
                    keys === MigrationKeys.ALL || keys.any { key -> key !in present }
                }
            }
            3 -> {
                val scope = receiver as CoroutineScope
                result.getOrThrow()
                val context = scope.coroutineContext
                val action = captured as () -> Any?
                try {
                    // The state is registered as a completion handler on the scope's job, and an
                    // InterruptedException thrown while action runs is turned into cancellation
                    // below.
                    val state = InterruptState()
                    state.cancelHandle = CoroutineCalls.invokeOnCompletion(CoroutineCalls.jobOf(context), true, state)
                    val updater = InterruptState.STATE
                    // Loops until the state reads 0, or until a nonzero value is confirmed as 2 or
                    // 3; any other value goes to invalidState.
                    while (true) {
                        val current = updater.get(state)
                        if (current != 0) {
                            if (current != 2 && current != 3) InterruptState.invalidState(current)
                            break
                        }
                        if (updater.compareAndSet(state, current, 0)) break
                    }
                    try {
                        action.invoke()
                    } finally {
                        state.clearInterrupt()
                    }
                    Unit
                } catch (e: InterruptedException) {
                    // Keeps the interrupt as the cause, so callers see a CancellationException
                    // instead of a bare thread interrupt.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            4 -> {
                val importer = captured as DocumentImporter
                result.getOrThrow()
                val uri = receiver as Uri
                val path = uri.lastPathSegment
                // The fallback name is the text after the last slash of the Uri's last path
                // segment, or document when the Uri has no path; a display name from the provider
                // replaces it.
                var name = path?.let { p ->
                    p.substringAfterLast('/')
                } ?: "document"
                var size: Long? = null
                // A null cursor, an empty cursor or a missing column leaves the fallback name and
                // an unknown size in place.
                importer.context.contentResolver.query(
                    uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE), null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val nameIndex = c.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0) c.getString(nameIndex)?.let { name = it }
                        val sizeIndex = c.getColumnIndex(android.provider.OpenableColumns.SIZE)
                        if (sizeIndex >= 0 && !c.isNull(sizeIndex)) size = c.getLong(sizeIndex)
                    }
                }
                val knownSize = size
                // An unknown size counts as 0 and passes; the limit is 10 × 1024 × 1024 bytes, so
                // a reported size of 10485761 is rejected before the file is opened.
                if ((knownSize ?: 0L) > 10485760L) throw IngestException(
                    "This file is larger than 10 MB. Split it into smaller files.")
                // Strips case and parameters, so "Text/Plain; charset=utf-8" becomes text/plain.
                val mime = importer.context.contentResolver.getType(uri)?.lowercase()?.substringBefore(';')
                    ?.trim()
                val extension = name.substringAfterLast('.', "").lowercase()
                // Either the MIME type or the extension is enough, checked in the order PDF, DOCX,
                // Markdown, text; notes.md served as text/plain becomes MARKDOWN because that
                // branch comes first.
                var format =
                    if (mime == "application/pdf" || extension == "pdf") DocumentFormat.PDF
                else if (mime == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" || extension == "docx")
                    DocumentFormat.DOCX
                else if (mime == "text/markdown" || mime == "text/x-markdown" || extension == "md" || extension == "markdown")
                    DocumentFormat.MARKDOWN
                else if (mime == "text/plain" || extension == "txt") DocumentFormat.TEXT
                else null
                // A format recognized above is still refused unless the importer lists it as
                // supported.
                format = format?.takeIf { it in DocumentImporter.supportedTypes }
                if (format == null) throw IngestException(
                    "\"$name\" cannot be added. Use a PDF, Word (.docx), text (.txt) or Markdown (.md) file.")
                val stream = importer.context.contentResolver.openInputStream(uri) ?: throw IngestException(
                    "The file could not be opened.")
                // use closes the stream after the import, including when importStream throws.
                stream.use { input -> importer.importStream(input, name, format) }
            }
            5 -> {
                result.getOrThrow()
                val it = receiver as CoroutineScope
                val holder = captured as Holder
                // The job taken out of the slot is passed to the new coroutine body.
                val previous = holder.current.getAndSet(null)
                val ref = holder.current
                val job = CoroutineCalls.launchDefault(it, null, null, IndexedLambda(previous, holder, null, 22), 3)
                var swapped = true
                // Stores the new job only while the slot is empty; if another caller filled it
                // first, the result is false and that caller's job stays.
                while (!ref.compareAndSet(null, job)) if (ref.get() != null) {
                    swapped = false
                    break
                }
                swapped
            }
            6 -> {
                result.getOrThrow()
                val repo = receiver as DatasetRepository
                val staged = captured as StoredSource
                val sha256 = staged.sha256
                val stagedFile = staged.file
                // Looks for an existing dataset with the same SHA-256, so identical content is
                // stored only once.
                val query: Query<DatasetEntity> = repo.datasetBox.query(Dataset_.sha256.equal(sha256)).build()
                val entity = query.use { q -> q.findFirst() }
                val existing = if (entity != null) DatasetRepository.toInfo(entity) else null
                // For a duplicate, the staged copy is deleted, nothing is written and the result
                // carries the existing title.
                if (existing != null) {
                    stagedFile.delete()
                    Duplicate(existing.title)
                } else {
                    val box = repo.datasetBox
                    // Inserting first yields the id that names the storage folder,
                    // datasetsDir/<id>/original.
                    val id = box.put(
                        DatasetEntity(sha256 = staged.sha256, title = staged.displayName, fileName = staged.displayName, type = staged.type.name, sizeBytes = staged.sizeBytes, createdAt = System.currentTimeMillis()))
                    try {
                        val original = File(File(repo.datasetsDir, id.toString()), "original")
                        original.parentFile?.mkdirs()
                        // A rename can fail, for example across file systems, so the file is
                        // copied instead and the staged copy removed.
                        if (!stagedFile.renameTo(original)) {
                            stagedFile.copyTo(original)
                            stagedFile.delete()
                        }
                    } catch (error: Exception) {
                        // Removes the new row so that no dataset entry is left without its file,
                        // then reports a user-facing error.
                        box.remove(id)
                        throw IngestException(
                            "The file could not be saved on this device.", error)
                    }
                    // Listeners of datasetsFlow see the new row through the box subscription.
                    Added(id, staged.displayName)
                }
            }
            7 -> {
                result.getOrThrow()
                (receiver as PromptBuilder).buildInstructions(captured as AssistantSettings)
            }
            8 -> {
                val storee = receiver as MutablePreferences
                result.getOrThrow()
                val value = captured as MicSensitivity
                // The setting is stored as the enum constant's name, so renaming a constant
                // changes what is persisted.
                storee.set(SettingKeys.MIC_SENSITIVITY, value.name)
                Unit
            }
            9 -> {
                result.getOrThrow()
                val context = captured as Context
                // Collects only permissions that are not granted: record audio always, Bluetooth
                // connect from API 31 (S) on, and notifications from API 33 (Tiramisu) on.
                val missing = buildList {
                    if (!AudioPermissions.hasRecordAudio(context)) add(Manifest.permission.RECORD_AUDIO)
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.S && PipelineSupport.checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT) !=
                        PackageManager.PERMISSION_GRANTED) add(Manifest.permission.BLUETOOTH_CONNECT)
                    if (sdk >= Build.VERSION_CODES.TIRAMISU && PipelineSupport.checkPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) add(
                        Manifest.permission.POST_NOTIFICATIONS)
                }
                // Nothing is requested when every permission is already granted.
                if (missing.isNotEmpty()) (receiver as ActivityResultLauncher<Array<String>>).launch(missing.toTypedArray())
                Unit
            }
            else -> {
                result.getOrThrow()
                (captured as ShownImage).runCatching {
                    val bitmap = BitmapFactory.decodeFile(path)
                    bitmap?.asImageBitmap()
                }.getOrNull()
            }
        }
    }
}
