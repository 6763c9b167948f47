/*
 * Runs one of many small deferred jobs, chosen by kind, against an untyped payload that run()
 * casts to the type that job expects, so a payload that does not match its kind fails with a
 * ClassCastException. Several jobs reschedule themselves by posting a new TaskRunnable with the
 * same payload and kind, so each run queues the next. Other jobs load an emoji typeface and report
 * to a callback read under a lock. Others emit content-capture disappear and appear events, apply
 * queued text-input commands in order, or flush a marked key-value snapshot to a metadata writer.
 */
package app.core2

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.i0_2
import androidx.lifecycle.o_2
import app.audio.AudioRecorder
import app.auth.User
import app.auth.internal.ValueHolder
import app.backpress.ActivityCallbacks
import app.backpress.PendingRunnableHolder
import app.callbacks2.DelegatingCallbacks
import app.dispatch3.Dispatcher
import app.dispatch3.TaskState
import app.lifecycle.DeferredCallback
import app.lifecycle.Density
import app.lifecycle.SemanticsChangeChecker
import app.measurement.BackfillScheduler
import app.measurement.DocumentView
import app.menu.ActionModeHost
import app.sort.Pending
import app.sort.RetryExecutor
import app.sort.RetryScheduler
import emoji.MetadataListReader
import app.tasks.DeferredTask
import batches.MutationBatch
import buffers.BufferUtils
import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureManager
import com.google.android.gms.tasks.Task
import common.IndexedAction
import common.NoBranchException
import common.StateHolder
import coroutines.CancellableWork
import emoji.FontMetadataLoader
import fonts.CoroutineUtils
import holders.ValueTriple
import objectbox.BoxStoreInternals
import app.firestore.remote.Datastore
import app.firestore.remote.OnlineStateTracker
import app.firestore.remote.RemoteStream
import app.firestore.remote.StreamObserver
import app.firestore.remote.StreamTask
import app.firestore.remote.TransactionFunction
import app.firestore.remote.TransactionRunner
import app.rpc.StreamState
import common.CompletionTask
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import logging.IconFactory
import messaging.MessageProducer
import metadata.KeyValueStore
import metadata.MetadataWriter
import persistence.GarbageCollector
import persistence.GcPolicy
import persistence.IndexBackfiller
import persistence.RowConsumer
import persistence.SqlitePersistence
import producers.MessageProducerImpl
import reporting.MetadataTask
import scheduling.CancellationHolder
import scheduling.RefreshablePanel
import scheduling.RefreshableView
import search.Transaction
import textinput.InputCommand
import textinput.TextInputService
import trace.TraceSupport
import typeface.TypefaceCompat
import util.MathUtils

/** Runnable that performs one of several deferred tasks on [payload], selected by [kind]. */
class TaskRunnable(val payload: Any?, val kind: Int) : Runnable {

    /**
     * Fetches the font, builds a typeface and a metadata holder from it, and hands the holder to
     * the callback. Any throwable along the way goes to the callback's onFailed instead. The
     * callback is re-read under state.lock each time, so a callback that has been cleared in the
     * meantime is never invoked.
     */
    private fun loadEmojiTypeface() {
        val state = payload as FontMetadataLoader
        synchronized(state.lock) {
            // A null callback means no result is awaited, so the fetch is skipped entirely.
            if (state.callback == null) {
                return
            }
        }
        try {
            val result = state.fetchFont()
            val resultCode: Int = result.resultCode
            if (resultCode == 2) {
                synchronized(state.lock) {}
            }
            // Any nonzero result code becomes an exception, which the catch below reports through
            // onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val level = TraceSupport.level
            // Each Trace.beginSection is closed in a finally, so the sections stay balanced even
            // when a step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val e: ValueHolder
            try {
                val context: Context = state.context
                val fonts = arrayOf(result)
                val typefaceImpl: CoroutineUtils = TypefaceCompat.impl
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceCompat.impl.createFromFontInfo(context, fonts)
                } finally {
                    Trace.endSection()
                }

                // The font file is memory-mapped separately from building the typeface; both must
                // succeed or the load fails.
                val buffer: MappedByteBuffer? = BufferUtils.mmap(state.context, result.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    // The holder pairs the typeface with the metadata read from the mapped buffer.
                    e = ValueHolder(typeface, MetadataListReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(state.lock) {
                val h = state.callback
                if (h != null) {
                    h.onLoaded(e)
                }
            }
            // cleanUp is called after onLoaded here and after onFailed in the catch below.
            state.cleanUp()
        } catch (t: Throwable) {
            synchronized(state.lock) {
                val h = state.callback
                if (h != null) {
                    h.onFailed(t)
                }
            }
            state.cleanUp()
        }
    }

    /**
     * Each branch casts payload to its own type, so the kind given at construction fixes what
     * payload must be. Any kind outside 0 to 25, negative ones included, falls through to the
     * final branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Marks the stream open and resets its backoff. It schedules a health check only
                // if none is pending, so repeated opens do not stack checks.
                val d: RemoteStream = (payload as StreamObserver).stream as RemoteStream
                IconFactory.log(1, d.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(d))
                d.state = StreamState.Open
                d.backoff.reset()
                if (d.healthCheck == null) {
                    d.healthCheck = d.queue.schedule(
                        RetryExecutor.HEALTH_CHECK_TIMEOUT,
                        RemoteStream.HEALTH_CHECK_DELAY,
                        StreamTask(d, 1)
                    )
                }
            }

            1 -> {
                val df = payload as OnlineStateTracker
                // The timer reference is cleared before the check. checkState throws with the
                // given message unless state is still 1, and only if it passes is the warning
                // logged and the state set to 3.
                df.timer = null
                MathUtils.checkState(
                    df.state == 1,
                    "Timer should be canceled if we transitioned to a different state.",
                )
                val locale = Locale.ENGLISH
                df.warn("Backend didn't respond within 10 seconds\n")
                df.setState(3)
            }

            2 -> {
                val state = payload as AudioRecorder
                // Lost microphone access is reported through ioDispatcher only while the noise
                // gate is active; otherwise nothing happens.
                val noise = state.noiseGate
                val active = noise.running
                if (active) {
                    state.ioDispatcher.invoke("Lost access to the microphone. Please try again.")
                }
            }

            3 -> {
                val state = payload as i0_2
                val lifecycle = state.f
                // The first step sets c. The second needs both a == 0 and c, so ON_STOP is
                // dispatched only after an ON_PAUSE has been recorded, either in this run or
                // earlier.
                if (state.b == 0) {
                    state.c = true
                    lifecycle.d(o_2.ON_PAUSE)
                }
                if (state.a == 0 && state.c) {
                    lifecycle.d(o_2.ON_STOP)
                    state.d = true
                }
            }

            4 -> {
                val state = payload as PendingRunnableHolder
                val r: Runnable? = state.pending
                // The pending runnable is cleared only after it runs, so it stays pending if it
                // throws.
                if (r != null) {
                    r.run()
                    state.pending = null
                }
            }

            5 -> ActivityCallbacks.dispatch(payload as ActivityCallbacks)

            6 -> {
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with a fuller message and the original as its cause. Anything
                // else is wrapped in a RuntimeException.
                val message: Throwable = payload as Throwable
                if (message is OutOfMemoryError) {
                    val e: OutOfMemoryError = OutOfMemoryError(
                        "Firestore (27.2.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    e.initCause(message)
                    throw e
                }
                throw RuntimeException("Internal error in Cloud Firestore (27.2.0).", message)
            }

            7 -> {
                val pending = payload as Pending
                // The task runs only while a scheduled future is still set. markDone comes before
                // the task, so it happens even if the task throws.
                pending.queue.verify()
                if (pending.scheduledFuture != null) {
                    pending.markDone()
                    pending.task.run()
                }
            }

            // A null actionMode makes this a no-op.
            8 -> (payload as ActionModeHost).actionMode?.finish()

            9 -> this.loadEmojiTypeface()

            10 -> (payload as DeferredCallback).execute()

            11 -> {
                // The view is measured and laid out before the semantics check, so the check sees
                // the current layout. pendingSemanticsCheck is cleared last, so it stays set if
                // either step throws.
                val state: SemanticsChangeChecker = payload as SemanticsChangeChecker
                Trace.beginSection("measureAndLayout")
                try {
                    state.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    state.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                state.pendingSemanticsCheck = false
            }

            12 -> {
                val state = payload as ContentCaptureManager
                // While content capture is disabled, all of this work is skipped, including the
                // reset of checkingForChanges.
                val isChanged = state.isEnabled()
                val d: Density = state.view
                if (isChanged) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        d.measureAndLayout(true)
                        val l = state.previousIds
                        val elements: IntArray = l.elements
                        val metadata: LongArray = l.metadata
                        // With four metadata words, lastIndex is 2. Words 0 and 1 give count 8 and
                        // word 2 gives count 7, because (j - lastIndex).inv() ushr 31 is 0 for a
                        // negative difference and 1 at zero.
                        val lastIndex = metadata.size - 2
                        // Walk the occupied slots of the previous id set; a metadata byte below 0x80 marks a full slot.
                        if (lastIndex >= 0) {
                            var j = 0
                            while (true) {
                                var word = metadata[j]
                                // The mask test lets a word of eight slot bytes be skipped in one
                                // step, and only when none of its bytes is full. Otherwise its
                                // bytes are examined lowest first, shifting by 8 after each.
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    val count = 8 - ((j - lastIndex).inv() ushr 31)
                                    for (k in 0 until count) {
                                        if ((word and 0xFFL) < 128L) {
                                            // Slot k of word j maps to elements[j * 8 + k]; for
                                            // example, slot 3 of word 2 is element 19.
                                            val id = elements[(j shl 3) + k]
                                            // An id that was present before but is missing from
                                            // the current nodes gets a VIEW_DISAPPEAR event. Unit
                                            // is offered to the channel to signal that new events
                                            // are waiting.
                                            if (!state.currentNodes().contains(id)) {
                                                state.pendingEvents.add(
                                                    CaptureEvent(
                                                        id,
                                                        state.eventTime,
                                                        CaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                state.eventChannel.offer(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // A count below 8 occurs only on the last word, so the scan
                                    // ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (j == lastIndex) {
                                    break
                                }
                                j++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent after all disappear events, by comparing the
                            // current root with the previous one.
                            state.sendAppearEvents(d.semanticsOwner.rootNode(), state.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The current nodes and semantics copy become the baseline for the next
                        // check. checkingForChanges is cleared only when every step before it
                        // succeeded.
                        state.updateNodes(state.currentNodes())
                        state.updateSemanticsCopy()
                        state.checkingForChanges = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            13 -> DeferredTask.runTask(payload as DeferredTask)

            14 -> {
                val state = payload as ValueHolder
                // Posts an IndexedAction of kind 12, wrapping this same holder, to the producer
                // held in quaternary.
                val messageProducerImpl = state.quaternary as MessageProducer
                (messageProducerImpl as MessageProducerImpl).post(IndexedAction(state, 12))
            }

            15 -> {
                val k = payload as CancellationHolder
                // The job is cancelled only while its state is neither completed nor cancelled.
                // The handle is dropped in every case, even when there was no job.
                val worker = k.job
                if (worker != null) {
                    val samePrioritySpace = worker.state as TaskState
                    if (!samePrioritySpace.completed && !samePrioritySpace.cancelled) {
                        worker.cancel()
                    }
                }
                k.handle = null
            }

            16 -> (payload as RefreshablePanel).refresh()

            17 -> (payload as RefreshableView).refresh()

            18 -> {
                val view = payload as View
                val imm: InputMethodManager =
                    view.getContext().getSystemService("input_method") as InputMethodManager
                // Asks the input method manager to show the soft keyboard for this view, with no
                // flags.
                imm.showSoftInput(view, 0)
            }

            // A null payload is allowed here and makes this a no-op.
            19 -> (payload as CancellableWork?)?.cancel(null)

            20 -> {
                val foo = payload as ValueTriple
                val fail = foo.second as TransactionRunner
                // Runs the transaction function against a fresh Transaction on the datastore. A
                // completion handler is then attached on the scheduler's executor, and it receives
                // the same triple and transaction.
                val transaction: Transaction = Transaction(fail.datastore as Datastore)
                @Suppress("UNCHECKED_CAST")
                val task = (foo.third as TransactionFunction).apply(transaction) as Task<Any?>
                task.addOnCompleteListener(
                    (foo.first as RetryScheduler).executor,
                    CompletionTask(9, foo, transaction)
                )
            }

            21 -> {
                val state = payload as BackfillScheduler
                // Backfills indexes in one persistence transaction and logs how many documents
                // were written. It then schedules the same kind with the same state after
                // backfillDelay. If the transaction throws, nothing is rescheduled.
                val backfiller = state.backfiller as IndexBackfiller
                val docsWritten = backfiller.persistence
                    .runTransaction("Backfill Indexes", IndexedAction(backfiller, 22)) as Int
                IconFactory.log(1, "IndexBackfiller", "Documents written: %s", docsWritten)
                (state.queue as RetryScheduler).schedule(
                    RetryExecutor.INDEX_BACKFILL,
                    IndexBackfiller.backfillDelay,
                    TaskRunnable(state, 21)
                )
            }

            22 -> {
                val l = payload as StateHolder
                // Collects garbage under the policy inside a transaction, sets flag, and
                // reschedules itself after GcPolicy.initialDelay with the same holder. As with
                // backfill, an exception in the transaction skips both the flag and the
                // reschedule.
                val collector = l.second as GarbageCollector
                val policy = l.third as GcPolicy
                val results = collector.persistence
                    .runTransaction(
                        "Collect garbage",
                        CompletionTask(12, collector, policy)
                    )
                l.flag = true
                (l.first as RetryScheduler).schedule(
                    RetryExecutor.GARBAGE_COLLECTION,
                    GcPolicy.initialDelay,
                    TaskRunnable(l, 22)
                )
            }

            23 -> {
                val callbacks = payload as DelegatingCallbacks
                // A one-element array lets the row consumer set the flag from inside forEach.
                val needsOverlayMigration = arrayOf(false)
                val persistence = callbacks.delegate as SqlitePersistence
                persistence
                    .query("SELECT migration_name FROM data_migrations")
                    .forEach(RowConsumer(needsOverlayMigration, 1))

                // Overlays are rebuilt only when the migration rows call for it. The migration row
                // is deleted only after every user's overlays are built, so a failure midway
                // leaves it in place for a later run.
                if (needsOverlayMigration[0]) {
                    val users: MutableSet<String> = HashSet()

                    // Find any remaining users with queued mutations and add them to users.
                    val mutationQueuesSql = "SELECT DISTINCT uid FROM mutation_queues"
                    persistence.query(mutationQueuesSql).startCursor().use {
                        cursor -> run {
                            while (cursor.moveToNext()) {
                                users.add(cursor.getString(0))
                            }
                        }
                    }

                    val overlays = persistence.documents
                    for (uid: String in users) {
                        val user = User(uid)

                        val queue = persistence.mutationQueue(user, persistence.indexManager(user))
                        // Collects the document keys touched by every queued batch of this user;
                        // the set drops keys shared by several batches.
                        val batchIDs: MutableSet<Any?> =
                            HashSet()
                        for (batch in queue.items()) {
                            batchIDs.addAll((batch as MutationBatch).keys())
                        }
                        val queueCache = persistence.overlayCache(user)
                        val backfiller = DocumentView(
                            overlays,
                            queue,
                            queueCache,
                            persistence.indexManager(user)
                        )
                        // Builds overlays from the stored documents loaded for those keys.
                        backfiller.buildOverlays(overlays.loadAll(batchIDs))
                    }

                    // Clear the pending BUILD_OVERLAYS migration.
                    persistence.execute(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        "BUILD_OVERLAYS"
                    )
                }
            }

            24 -> {
                BoxStoreInternals.i0(payload as String, true)
                BoxStoreInternals.K = null
            }

            25 -> {
                val state = payload as TextInputService

                val update = state.scope
                state.pendingFrame = null

                val todo = state.commands

                // If the view is not focused and another text editor holds focus, drop the queued commands.
                val view = state.view
                // If focus is elsewhere but not in a text editor, the queued commands are still
                // applied.
                if (!view.isFocused()) {
                    val currentFocus: View? = view.getRootView().findFocus()
                    if (currentFocus != null && currentFocus.onCheckIsTextEditor()) {
                        todo.clear()
                        return
                    }
                }

                val items = todo.items
                val size = todo.size
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Later commands override earlier ones. Ordinal 0 sets both flags true and ordinal
                // 1 sets both false. Ordinals 2 and 3 only set showKeyboard to whether the command
                // is ShowKeyboard, and are ignored while startInput is false. For example,
                // ordinals 1 then 2 leave both flags false.
                for (i in 0 until size) {
                    val request = items[i] as InputCommand
                    when (request.ordinal) {
                        0 -> {
                            showKeyboard = true
                            startInput = true
                        }

                        1 -> {
                            showKeyboard = false
                            startInput = false
                        }

                        2, 3 -> if (startInput != false) {
                            showKeyboard = request == InputCommand.ShowKeyboard
                        }

                        else -> throw NoBranchException(5)
                    }
                }

                // Do some state cleanup before we start sending notifications.

                todo.clear()

                // restartInput runs before the keyboard change when input starts, and after it
                // when input stops. A null startInput leaves input untouched.
                if (startInput == true) {
                    ((update.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(update.view as View)
                }

                val code = showKeyboard

                // A null showKeyboard means no command touched the keyboard, so focus is neither
                // requested nor hidden.
                if (code != null) {
                    if (code) {
                        ((update.dispatcher as Dispatcher).target as DelegatingCallbacks).requestViewFocus()
                    } else {
                        ((update.dispatcher as Dispatcher).target as DelegatingCallbacks).hideKeyboard()
                    }
                }

                if (startInput == false) {
                    ((update.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(update.view as View)
                }
            }

            else -> {
                // The pending reference is cleared first. Then, under the holder's lock, a marked
                // reference has its store's values copied, under the store's own lock, into an
                // unmodifiable HashMap snapshot and is unmarked. An unmarked reference produces no
                // snapshot.
                val state = this.payload as StateHolder
                @Suppress("UNCHECKED_CAST")
                (state.second as AtomicReference<Any?>).set(null)
                var newState: Map<String, String>? = null
                synchronized(state) {
                    @Suppress("UNCHECKED_CAST")
                    if ((state.first as AtomicMarkableReference<KeyValueStore>).isMarked) {
                        @Suppress("UNCHECKED_CAST")
                        val reference = state.first.reference
                        synchronized(reference) {
                            newState = Collections.unmodifiableMap(HashMap(reference.values))
                        }
                        @Suppress("UNCHECKED_CAST")
                        state.first.set(
                            state.first.reference,
                            false
                        )
                    }
                }
                // Nothing is written when the reference was unmarked. Otherwise the snapshot goes
                // to the writer outside both locks, together with the session id and the flag.
                if (newState != null) {
                    ((state.third as MetadataTask).writer as MetadataWriter).writeKeyData(
                        state.third.sessionId as String,
                        newState,
                        state.flag
                    )
                }
            }
        }
    }
}
