/*
 * Runs one deferred action per task, chosen by opcode when run() is called on whatever thread
 * executes it. The two untyped slots, first and second, are cast to the types each branch expects,
 * so a task built with the wrong pair fails only when it runs. Most branches are short hand-offs:
 * logging stream headers and closes, releasing semaphores and latches, completing futures and task
 * sources, and registering observers or providers. Opcode 10 replays a batch of live-session
 * server events onto the owning VoiceSession's state flow, audio player and tool-call bookkeeping.
 * Opcode 26 and the default branch update sync-engine and local-store state after a user change or
 * a view change.
 */
package app.core2

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import android.util.LongSparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ToolCallBlock
import app.activity.ActivityEntry
import app.activity.ActivityHost
import app.activity.ActivityStep
import app.audio.AudioChunk
import app.audio.AudioPlayer
import app.audio.ChunkBuffer
import app.auth.User
import app.checks.Checks
import app.checks.UnmatchedBranchException
import app.collections.SortedKeyIterator
import app.collections.SortedKeySet
import app.compat.Flags
import app.compose.LifecycleObserverImpl
import app.concurrent.ResultFuture
import app.coroutines.ContinuationHolder
import app.sort.BackoffRetry
import app.sort.BoundedExecutor
import app.dispatch.DispatchLock
import app.dispatch.DispatchLockImpl
import app.firestore.FirestoreError
import app.firestore.FirestoreErrorCode
import app.firestore.client.MetadataTask
import app.firestore.core.SyncEngine
import app.firestore.local.DocReference
import app.firestore.local.LocalStore
import app.firestore.local.LocalStoreStartTask
import app.firestore.local.TargetChangeItem
import app.firestore.local.TargetData
import app.firestore.model.DocKey
import app.firestore.mutation.WriteBatchRecord
import app.firestore.mutation.WriteRecord
import app.firestore.remote.OnlineStateTracker
import app.firestore.remote.ReachabilityState
import app.firestore.remote.RemoteStore
import app.flow.FlowSink
import app.flow.FlowSinkHolder
import app.futures.ListenableHolder
import app.gemini.BinaryPart
import app.gemini.FunctionCall
import app.gemini.GoAway
import app.gemini.InputTranscript
import app.gemini.InterruptedEvent
import app.gemini.LiveSession
import app.gemini.OutputTranscript
import app.gemini.ServerError
import app.gemini.ServerEvent
import app.gemini.Resumption
import app.gemini.SetupCompleteEvent
import app.gemini.ToolCall
import app.gemini.ToolCallCancellation
import app.gemini.TurnCompleteEvent
import app.host.HostBase
import logging.LogSanitizer
import app.inject.ValueProvider
import app.log.Logger
import app.priority.UploadPriority
import app.providers.ProvideHolder
import app.providers.ProviderSet
import app.recorder.RecorderHolder
import app.results.ResultRef
import app.rpc.ClientHolder
import app.rpc.ConfigResult
import app.rpc.HeaderBlock
import app.rpc.HeaderKey
import app.rpc.LockHolder
import app.rpc.RecordAttributes
import app.rpc.ResponseRecord
import app.rpc.ResultOrStatus
import app.rpc.StreamCallback
import app.rpc.StreamHolder
import app.rpc.StreamState
import app.rpc.StreamStatus
import app.rpc.ReadableHeaders
import app.rpc.Transformer
import app.rpc.dns.HostHolder
import app.sizing.ByteUtils
import app.sources.ListenableSource
import app.sparse.SparseArrayHandler
import app.sparse.SparseArrayTarget
import app.tasks.ErrorHolder
import app.tasks.SessionHolderKt
import app.threads.FutureHolder
import app.threads.ThreadHolder
import app.transport.TransportHub
import app.transport.TransportKey
import app.util.Assert
import app.voice.SessionState
import app.voice.watchSpeakingStall
import app.voice.ToolCallBatch
import app.voice.VoiceSession
import app.work.ListenerEvent
import app.work.ListenerHolder
import app.work.ListenerOwner
import app.work.SessionHolder
import app.work.WorkToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.Measurement
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import io.objectbox.query.Query
import io.objectbox.query.QueryConsumer
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/**
 * Runnable that performs one of several small deferred actions, chosen by [opcode],
 * on the two objects it carries.
 */
class DispatchTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * Builds an opcode 13 task with owner as first and future as second.
     */
    constructor(owner: ListenableHolder, tag: Int, future: ListenableFuture<*>) : this(13, owner, future)

    /**
     * Builds an opcode 10 task with the event list as first and the session as second.
     */
    constructor(events: List<*>, session: LiveSession, timestamp: Long) : this(10, events, session)

    /**
     * Each branch casts first and second to its own types, so a task built with the wrong objects
     * fails with ClassCastException here. Opcode values outside 0 to 28 reach the else branch.
     */
    override fun run() {
        when (opcode) {
            // Opcode 0 only logs. Header names are collected and filtered against
            // ReadableHeaders.set, and the matching name/value pairs are logged in one line.
            // Nothing is logged when no header passes the filter.
            0 -> {
                // Logs the allowed headers a stream received
                val stage = first as StreamCallback
                val headers = second as HeaderBlock
                val holder = stage.holder as StreamHolder
                val map = HashMap<String, String>()
                val size = headers.size
                // Names go into a set, so a header name sent several times is looked up and logged
                // once. An empty block skips building the set.
                val keySet: Set<String> =
                    if (size == 0) emptySet()
                    else buildSet(ByteUtils.size(size)) {
                        for (i in 0 until headers.size) {
                            // Header names are single-byte characters
                            add(String(headers.nameAt(i), Charsets.ISO_8859_1))
                        }
                    }
                for (key in keySet) {
                    // Matching is case-insensitive through a fixed English-locale lowercase, but
                    // the map keys on the name as received. For example, "Content-Type" is checked
                    // as "content-type" but logged as "Content-Type".
                    val lower = key.lowercase(Locale.ENGLISH)
                    val isReadableStreamHeader = ReadableHeaders.set.contains(lower)
                    if (isReadableStreamHeader) {
                        val marshaller = HeaderBlock.asciiMarshaller
                        // The value is read back through an ASCII-marshalled key built from the
                        // original name and cast to String.
                        map[key] = headers.get(HeaderKey(key, marshaller)) as String
                    }
                }
                if (map.isNotEmpty()) {
                    // identityHashCode printed with %x lets log lines from the same stream holder
                    // be matched up.
                    Logger.log(
                        1,
                        holder.javaClass.simpleName,
                        "(%x) Stream received headers: %s",
                        System.identityHashCode(holder),
                        map,
                    )
                }
            }

            // Opcode 1 logs the close, at a different log level when the status is not OK, and
            // then closes the holder.
            1 -> {
                // Handles the server closing a stream
                val stage = first as StreamCallback
                val status = second as StreamStatus
                val holder = stage.holder as StreamHolder
                if (status.isOk()) {
                    Logger.log(1, holder.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(holder))
                } else {
                    Logger.log(
                        2,
                        holder.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(holder),
                        status,
                    )
                }
                // A close may only be applied to a stream that was started; Assert.check enforces
                // that before any state change.
                Assert.check(holder.isStarted(), "Can't handle server close on non-started stream!")
                // The holder moves to StreamState.Error with the status whether or not the status
                // is OK, so a normal server close takes the same path.
                holder.close(StreamState.Error, status)
            }

            // Opcode 2 reacts to a reachability report on the remote store.
            2 -> {
                // Restarts the streams when reachability no longer matches the online state
                val remoteStore = first as RemoteStore
                val state = second as ReachabilityState
                val tracker = remoteStore.onlineStateTracker as OnlineStateTracker
                // Three cases return early: reachable while Flags.matches(onlineState, 2),
                // unreachable while Flags.matches(onlineState, 3), or networking disabled. Streams
                // restart only when the report disagrees with the tracked online state and the
                // network is enabled.
                if ((state == ReachabilityState.REACHABLE && Flags.matches(tracker.onlineState, 2)) ||
                    (state == ReachabilityState.UNREACHABLE && Flags.matches(tracker.onlineState, 3)) ||
                    !remoteStore.networkEnabled
                ) {
                    return
                }
                Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.")
                remoteStore.restartNetwork()
            }

            3 -> {
                // Hands a message to the player's error callback
                val player = first as AudioPlayer
                val chunk = second as String
                // The string is passed unchanged to the player's error callback on the thread running
                // this task.
                player.onError(chunk)
            }

            4 -> {
                // Schedules a step for an entry
                val host: HostBase = first as ActivityHost
                val entry = second as ActivityEntry
                // The entry is not handled here. An ActivityStep built from 0, the entry and the
                // host is queued on the host's scheduler.
                host.scheduler.schedule(
                    ActivityStep(0, entry, host),
                )
            }

            5 -> {
                // Cancels by id
                val holder = first as SessionHolder
                // The UUID is passed in its standard string form, because cancelById takes a
                // String.
                val uUIDToString = (second as UUID).toString()
                SessionHolderKt.cancelById(holder, uUIDToString)
            }

            // Opcode 6 turns the result of a Callable into the result of a TaskCompletionSource.
            6 -> {
                // Completes a task with the result of a callable
                val source = first as TaskCompletionSource<Any?>
                val callable = second as Callable<*>
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    // The failure is recorded on the task first and then rethrown wrapped in
                    // RuntimeException. Both the task's listeners and the thread running this task
                    // see it.
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }

            7 -> {
                // Runs a block and always releases the lock afterwards
                val block = first as Runnable
                val lock = second as DispatchLock
                // The return inside try still runs finally, so the semaphore permit is released
                // whether the block returns or throws.
                try {
                    block.run()
                    return
                } finally {
                    (lock as DispatchLockImpl).semaphore.release()
                }
            }

            8 -> {
                // Records the attempt time, then runs the block
                val retry = first as BackoffRetry
                val block = second as Runnable
                // The wall-clock time is stored before the block runs, so a block that throws
                // still counts as an attempt in BackoffRetry.
                retry.lastAttemptTime = Date().time
                block.run()
            }

            9 -> {
                // Runs the block, then frees a permit
                val executor = first as BoundedExecutor
                val block = second as Runnable
                // The permit goes back to the executor's semaphore only after the block returns.
                block.run()
                val semaphore = executor.resource as Semaphore
                semaphore.release()
            }

            // Opcode 10 applies a batch of server events in list order. Each event type has its
            // own branch, and most branches end in continue.
            10 -> {
                // Applies Gemini Live server events to the voice session that owns this client
                val events = first as List<ServerEvent>
                val session = second as LiveSession
                for (event in events) {
                    // The client is read again for every event. While it is null, each remaining
                    // event is skipped one at a time; the loop is not aborted.
                    val receiver = session.listener
                    if (receiver == null) {
                        continue
                    } else {
                        // SetupCompleteEvent is compared by equality as a single object, unlike
                        // the data-carrying events that are checked with is.
                        if (event == SetupCompleteEvent) {
                            // Setup has arrived, so the pending setup timeout is cancelled before
                            // anything else happens.
                            session.cancelTimeout()
                            Log.i(
                                "GeminiLiveClient",
                                "setupComplete after ${SystemClock.elapsedRealtime() - session.reconnectDelay}ms",
                            )
                            val turns = session.history
                            // History is taken and cleared before sending, so each stored turn is
                            // seeded at most once even if setup completes again.
                            session.history = emptyList()
                            if (turns.isNotEmpty()) {
                                // Each turn becomes {"role": role, "parts": [{"text": text}]}. For
                                // example, two stored turns produce a two-element turns array.
                                val json = org.json.JSONArray().apply {
                                    for (msg in turns) {
                                        put(
                                            org.json.JSONObject()
                                                .put("role", msg.role)
                                                .put(
                                                    "parts",
                                                    org.json.JSONArray().put(
                                                        org.json.JSONObject().put("text", msg.text),
                                                    ),
                                                ),
                                        )
                                    }
                                }
                                // The turns are wrapped in one clientContent message with
                                // turnComplete set to false.
                                val json2 = org.json.JSONObject().put(
                                    "clientContent",
                                    org.json.JSONObject()
                                        .put("turns", json)
                                        .put("turnComplete", false),
                                )
                                val webSocket = session.webSocket
                                // accepted is false both when there is no socket and when send
                                // returns false. It is only logged; the history is not restored
                                // when sending fails.
                                val accepted = webSocket?.send(json2.toString()) == true
                                Log.i(
                                    "GeminiLiveClient",
                                    "history seeded turns=${turns.size} accepted=$accepted",
                                )
                            }
                            // The receiver is a triple: first the VoiceSession, second the
                            // LiveSession it expects, third the ChunkBuffer of held audio.
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            // Events from a LiveSession that is no longer the voice session's
                            // current sessionJob are ignored; the same identity check guards every
                            // branch below. History seeding above runs before this check.
                            if (voice.sessionJob !== expected) {
                                continue
                            }
                            val buffer = forwarder.third
                            if (voice.sessionJob !== expected) {
                                continue
                            } else if (voice.micCapture == null) {
                                // Without microphone capture nothing is released, and held chunks
                                // stay queued.
                                continue
                            } else {
                                // Sends the audio held back while the connection was being set up
                                val sentWhileConnecting = synchronized(buffer) {
                                    // The count is taken inside the buffer's monitor before
                                    // draining, so it equals the number of chunks the loop below
                                    // sends.
                                    val held = (buffer.queue as ArrayDeque<Any?>).size
                                    // Chunks leave the queue in arrival order through the buffer's
                                    // sender.
                                    while (!(buffer.queue as ArrayDeque<Any?>).isEmpty()) {
                                        buffer.sender.invoke(
                                            (buffer.queue as ArrayDeque<Any?>).removeFirst(),
                                        )
                                    }
                                    // ready is set while the buffer's lock is still held. Other
                                    // code that locks the buffer sees either an undrained queue or
                                    // ready already true, never a drained queue with ready false.
                                    buffer.ready = true
                                    held
                                }
                                Log.i(
                                    "VoiceSession",
                                    "ready ${SystemClock.elapsedRealtime() - voice.startedAt} ms " +
                                        "after start, sent $sentWhileConnecting chunks held while connecting",
                                )
                                // The idle timer restarts from the moment the session became
                                // ready.
                                voice.restartIdleTimer()
                                // This is a compare-and-set retry loop. If another thread changed
                                // uiState between the read and the write, the copy is rebuilt from
                                // the new value, so no concurrent update is lost. Every uiState
                                // change below uses the same pattern.
                                while (true) {
                                    val flowValue = voice.uiState.value
                                    if (voice.uiState.compareAndSet(
                                            flowValue,
                                            flowValue.copy(
                                                voiceState = SessionState.LISTENING,
                                            ),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                continue
                            }
                        }

                        // BinaryPart carries model audio as PCM bytes.
                        if (event is BinaryPart) {
                            val pcm = event.bytes
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob !== expected) {
                                continue
                            } else {
                                // Any audio counts as activity, so the timestamp is refreshed and
                                // the stall timer cleared.
                                voice.lastActivityTime = SystemClock.elapsedRealtime()
                                voice.clearStallTimer()
                                // Until SPEAKING is set, the player's lastPlaybackPosition is set
                                // to this arrival time.
                                if (voice.uiState.value.voiceState != SessionState.SPEAKING) {
                                    val player = voice.speakerPlayback
                                    player?.bytesWritten?.set(voice.lastActivityTime)
                                }
                                // While reconnecting, audio is dropped rather than queued to the
                                // player.
                                if (!voice.reconnecting) {
                                    val player = voice.speakerPlayback
                                    player?.chunkChannel?.trySend(AudioChunk(pcm))
                                }
                                // This block runs only for the first chunk of a reply. It ends by
                                // setting SPEAKING, so later chunks fail this test.
                                if (voice.uiState.value.voiceState != SessionState.SPEAKING) {
                                    val now = voice.lastActivityTime
                                    val turnEnded = voice.lastTurnTime
                                    // 0 means no timestamp was recorded and is logged as -1. For
                                    // example, a turn ending at 3800 ms with audio at 5000 ms logs
                                    // 1200.
                                    val turnToReply = if (turnEnded == 0L) -1L else now - turnEnded
                                    val toolAccepted = voice.lastToolAcceptedAt
                                    val toolToReply = if (toolAccepted == 0L) -1L else now - toolAccepted
                                    Log.i(
                                        "VoiceSession",
                                        "reply started $turnToReply ms after speech ended, " +
                                            "$toolToReply ms after the search answer",
                                    )
                                    // The timestamps are zeroed after logging, so the next reply
                                    // measures from fresh values or reports -1.
                                    voice.lastTurnTime = 0L
                                    voice.callStartedAt = 0L
                                    voice.lastToolAcceptedAt = 0L
                                    // Status text is cleared only when no tool calls are pending,
                                    // so a running search keeps its label while the model talks.
                                    if (voice.pendingCallIds.isEmpty()) {
                                        while (true) {
                                            val flowValue = voice.uiState.value
                                            if (voice.uiState.compareAndSet(
                                                    flowValue,
                                                    flowValue.copy(activeTool = null),
                                                )
                                            ) {
                                                break
                                            }
                                        }
                                    }
                                    // With interruptions disabled, the microphone is muted while
                                    // the model speaks.
                                    if (!voice.sessionConfig.allowInterruptions) {
                                        voice.micCapture?.muted?.set(true)
                                    }
                                    while (true) {
                                        val flowValue = voice.uiState.value
                                        if (voice.uiState.compareAndSet(
                                                flowValue,
                                                flowValue.copy(voiceState = SessionState.SPEAKING),
                                            )
                                        ) {
                                            break
                                        }
                                    }
                                    // The previous reset job is cancelled before a new
                                    // StallWatchdogBlock is launched, so jobs launched here never
                                    // overlap for one session.
                                    voice.resetJob?.cancel(null)
                                    voice.resetJob = voice.scope.launch(
                                        block = { voice.watchSpeakingStall() },
                                    )
                                }
                            }
                        } else if (event is InputTranscript) {
                            // InputTranscript delivers the user's speech as text fragments.
                            val text = event.text
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob !== expected) {
                                continue
                            } else {
                                val state1 = voice.uiState.value
                                // The listening timestamp is recorded only when the state is
                                // LISTENING.
                                if (state1.voiceState == SessionState.LISTENING) {
                                    voice.micIsListening = true
                                    voice.listeningAt = SystemClock.elapsedRealtime()
                                }
                                // Emptiness is read before the append. The first fragment of a new
                                // utterance clears the shown image; later fragments keep it.
                                val isEmpty = voice.userTranscript.length == 0
                                // Fragments accumulate. For example, "What ti" and then "me is it"
                                // publish "What ti" and then "What time is it".
                                voice.userTranscript.append(text)
                                while (true) {
                                    val flowValue = voice.uiState.value
                                    val loaded = flowValue
                                    // The transcript string is built inside the retry loop, so
                                    // every attempt publishes the full current text.
                                    val transcript = voice.userTranscript.toString()
                                    if (voice.uiState.compareAndSet(
                                            flowValue,
                                            loaded.copy(
                                                liveUserText = transcript,
                                                shownImage = if (isEmpty) null else loaded.shownImage,
                                            ),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                // Speech from the user pushes back the idle timeout.
                                voice.restartIdleTimer()
                                continue
                            }
                        } else if (event is OutputTranscript) {
                            // Model transcript fragments accumulate the same way. This branch has
                            // no continue, but it is the last work done for the event.
                            val text = event.text
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob === expected) {
                                voice.modelTranscript.append(text)
                                while (true) {
                                    val flowValue = voice.uiState.value
                                    val loaded = flowValue
                                    val transcript = voice.modelTranscript.toString()
                                    if (voice.uiState.compareAndSet(
                                            flowValue,
                                            loaded.copy(liveAssistantText = transcript),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                voice.restartIdleTimer()
                            }
                        } else if (event == InterruptedEvent) {
                            // InterruptedEvent means the model's reply was cut off.
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob !== expected) {
                                continue
                            } else {
                                voice.clearStallTimer()
                                voice.restartIdleTimer()
                                // As elsewhere, the status label survives while tool calls are
                                // still pending.
                                if (voice.pendingCallIds.isEmpty()) {
                                    while (true) {
                                        val flowValue = voice.uiState.value
                                        if (voice.uiState.compareAndSet(
                                                flowValue,
                                                flowValue.copy(activeTool = null),
                                            )
                                        ) {
                                            break
                                        }
                                    }
                                }
                                // The turn is finished first, and then the player's flush is
                                // called.
                                VoiceSession.finishTurn(voice)
                                val player = voice.speakerPlayback
                                player?.flush()
                                continue
                            }
                        } else if (event is ToolCall) {
                            // ToolCall carries one or more function calls for the app to run.
                            val calls = event.calls
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob !== expected) {
                                continue
                            } else {
                                voice.clearStallTimer()
                                voice.restartIdleTimer()
                                val fresh = ArrayList<FunctionCall>()
                                for (call in calls) {
                                    // pendingCallIds.add returns false for an id already pending,
                                    // so a repeated call is not started twice. For example, with
                                    // {a} pending, calls [a, b] leave fresh = [b].
                                    if (voice.pendingCallIds.add(call.id)) {
                                        fresh.add(call)
                                    }
                                }
                                // If every call was a repeat, nothing changes and no status is
                                // shown.
                                if (fresh.isEmpty()) {
                                    continue
                                }
                                val sentAt = SystemClock.elapsedRealtime()
                                voice.callStartedAt = sentAt
                                val speechEnded = voice.lastTurnTime
                                // The gap is -1 when no speech end time was recorded; otherwise it
                                // is the time from speech end to this tool call.
                                val sinceSpeech = if (speechEnded == 0L) -1L else sentAt - speechEnded
                                Log.i(
                                    "VoiceSession",
                                    "tool call after $sinceSpeech ms of model thinking",
                                )
                                val declared = ArrayList<String>(fresh.size)
                                for (call in fresh) {
                                    declared.add(call.id)
                                }
                                // One ToolCallBatch holds the ids of this event's fresh calls and
                                // is appended to toolCallLog. The same record is later handed to
                                // completeToolBatch.
                                val record = ToolCallBatch(declared)
                                voice.toolCallLog.add(record)
                                // The label depends on whether all fresh calls share a name. All
                                // show_image gives "Finding picture...", all get_date_time gives
                                // "Fetching...", and any mix or other name gives "Searching...".
                                // For example, [show_image, get_date_time] shows "Searching...".
                                val progress = if (fresh.all { it.name == "show_image" }) {
                                    "Finding picture..."
                                } else if (fresh.all { it.name == "get_date_time" }) {
                                    "Fetching..."
                                } else {
                                    "Searching..."
                                }
                                while (true) {
                                    val flowValue = voice.uiState.value
                                    if (voice.uiState.compareAndSet(
                                            flowValue,
                                            flowValue.copy(activeTool = progress),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                // toolClient is the same LiveSession already checked as current.
                                val toolClient = forwarder.second
                                // Each call gets its own coroutine in toolScope and is registered
                                // in pendingLookups by id, so a later cancellation can find and
                                // cancel it.
                                for (call in fresh) {
                                    val scope = voice.toolScope
                                    val job = if (scope != null) {
                                        scope.launch(
                                            block = ToolCallBlock(voice, call, toolClient, record, null, 3),
                                        )
                                    } else {
                                        null
                                    }
                                    if (job != null) {
                                        voice.pendingLookups.put(call.id, job)
                                    } else {
                                        // Without a tool scope the call cannot run, so its id is
                                        // released and completeToolBatch runs at once for this
                                        // record.
                                        voice.pendingCallIds.remove(call.id)
                                        VoiceSession.completeToolBatch(voice, toolClient, record)
                                    }
                                }
                                continue
                            }
                        } else if (event is ToolCallCancellation) {
                            // ToolCallCancellation lists call ids the server withdrew.
                            val ids = event.ids
                            val forwarder = receiver
                            val voice = forwarder.first
                            val expected = forwarder.second
                            if (voice.sessionJob !== expected) {
                                continue
                            } else {
                                for (id in ids) {
                                    // Ids are dropped from the pending set and their jobs
                                    // cancelled. An unknown id makes remove return null, and ?.
                                    // then skips cancel.
                                    voice.pendingCallIds.remove(id)
                                    voice.pendingLookups.remove(id)?.cancel(null)
                                }
                                // completeToolBatch runs for every logged batch over a copy of
                                // toolCallLog, so changes to the log during those calls don't
                                // disturb this loop.
                                val records = voice.toolCallLog.toList()
                                for (record in records) {
                                    VoiceSession.completeToolBatch(voice, expected, record)
                                }
                                // Status text clears only once no call remains pending.
                                if (voice.pendingCallIds.isEmpty()) {
                                    while (true) {
                                        val flowValue = voice.uiState.value
                                        if (voice.uiState.compareAndSet(
                                                flowValue,
                                                flowValue.copy(activeTool = null),
                                            )
                                        ) {
                                            break
                                        }
                                    }
                                }
                                continue
                            }
                        } else {
                            // TurnCompleteEvent means the model finished its turn.
                            if (event == TurnCompleteEvent) {
                                val forwarder = receiver
                                val voice = forwarder.first
                                val expected = forwarder.second
                                if (voice.sessionJob !== expected) {
                                    continue
                                }
                                voice.clearStallTimer()
                                // With calls still pending, the turn stays open. The status label
                                // stays, finishTurn and the retry reset are skipped, and only the
                                // player is told that the audio stream ended.
                                if (voice.pendingCallIds.isNotEmpty()) {
                                    voice.restartIdleTimer()
                                    val player = voice.speakerPlayback
                                    if (player != null) {
                                        // endOfStream is set before the empty chunk is offered, so
                                        // the flag is already true when the player takes that
                                        // zero-length chunk.
                                        player.ready.set(true)
                                        player.chunkChannel.trySend(AudioChunk(ByteArray(0)))
                                    }
                                    continue
                                }
                                while (true) {
                                    val flowValue = voice.uiState.value
                                    if (voice.uiState.compareAndSet(
                                            flowValue,
                                            flowValue.copy(activeTool = null),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                VoiceSession.finishTurn(voice)
                                // A completed turn resets retryCount to 0.
                                voice.retryCount = 0
                                voice.restartIdleTimer()
                                val player = voice.speakerPlayback
                                if (player != null) {
                                    player.ready.set(true)
                                    player.chunkChannel.trySend(AudioChunk(ByteArray(0)))
                                }
                                continue
                            }
                            if (event is ServerError) {
                                // The server's error is sanitized before logging. The user sees
                                // only a fixed message through reportError, and this branch does
                                // no session check.
                                Log.e("AppError", "Gemini Live server error: " + LogSanitizer.sanitize(event.message))
                                receiver.setError("The assistant ran into a problem. Please try again.")
                            } else if (event is GoAway) {
                                Log.i(
                                    "GeminiLiveClient",
                                    "goAway (timeLeft=${event.timeLeft}) -- closing to reconnect",
                                )
                                val webSocket = session.webSocket
                                // GoAway closes the socket with status 1000, the WebSocket
                                // normal-closure code. Anything that follows the close is not done
                                // here.
                                webSocket?.close(1000, "server goAway")
                            } else {
                                // An event type not handled above throws UnmatchedBranchException
                                // rather than being dropped silently.
                                if (event !is Resumption) {
                                    throw UnmatchedBranchException(5)
                                }
                                // A resumption handle is stored only when resumable, non-empty and
                                // from the current session; otherwise the previous handle remains.
                                if (event.resumable && event.handle.length > 0) {
                                    val id = event.handle
                                    val forwarder = receiver
                                    val voice = forwarder.first
                                    val expected = forwarder.second
                                    if (voice.sessionJob === expected) {
                                        voice.resumeHandle = id
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Opcode 11 requests an upload for the recorder's transport key at
            // UploadPriority.HIGHEST.
            11 -> {
                // Requests an upload at the highest priority, then releases the latch
                val holder = first as RecorderHolder
                val latch = second as CountDownLatch
                try {
                    val transport = holder.transport
                    val highest = UploadPriority.HIGHEST
                    val key = (transport.context as TransportKey).withPriority(highest)
                    TransportHub.getInstance().uploader.upload(key, 1)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way
                }
                // countDown sits after the catch, so a waiter on the latch is released whether the
                // upload request succeeded or threw an Exception.
                latch.countDown()
            }

            12 -> {
                (first as ContinuationHolder).deliver(second as ResultRef)
            }

            // Opcode 13 is what the (owner, tag, future) constructor creates.
            13 -> {
                (first as ListenableHolder).attachFuture(second as ListenableFuture<*>)
            }

            14 -> {
                (first as ListenableHolder).attachSource(second as ListenableSource)
            }

            15 -> {
                // Observes the lifecycle unless already disposed
                val observer = first as LifecycleObserverImpl
                val lifecycle = second as Lifecycle
                // A disposed observer is never attached. The lifecycle is stored on the observer
                // before addObserver is called.
                if (!observer.disposed) {
                    observer.lifecycle = lifecycle
                    lifecycle.addObserver(observer)
                }
            }

            16 -> {
                // Runs the query's forEach with the consumer on this task's thread.
                (first as Query<Any?>).forEach(second as QueryConsumer<Any?>)
            }

            17 -> {
                SparseArrayHandler.handle(first as SparseArrayTarget, second as LongSparseArray<*>)
            }

            18 -> {
                (first as FlowSinkHolder).emit(second as FlowSink, Unit)
            }

            19 -> {
                // Marks the job as finished without rescheduling
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false tells JobScheduler not to reschedule the job.
                service.jobFinished(params, false)
            }

            // Opcode 20 forwards a resolved record to the holder's listener unchanged.
            20 -> {
                // Delivers a resolution result
                val holder = first as ErrorHolder
                val record = second as ResponseRecord
                (holder.listener as ClientHolder).onResult(record)
            }

            21 -> {
                // Reports a failed host lookup as an error result
                val holder = first as ErrorHolder
                val error = second as IOException
                val listener = holder.listener as ClientHolder
                val builder = ResponseRecord.newBuilder()
                // The failure becomes an UNAVAILABLE status naming the host, with the IOException
                // as its cause, so the listener gets it as a result instead of an exception.
                val status = StreamStatus.UNAVAILABLE
                    .withDescription("Unable to resolve host " + (holder.resolver as HostHolder).host)
                    .withCause(error)
                val result = ResultOrStatus(status, null)
                // The check requires a non-OK status; UNAVAILABLE always passes here.
                Checks.argument(status, "cannot use OK status: %s", !status.isOk())
                // The error result is stored as the builder's addresses, and the record takes its
                // attributes and config from the same new builder.
                builder.addresses = result
                listener.onResult(
                    ResponseRecord(result, builder.attributes as RecordAttributes, builder.config as ConfigResult),
                )
            }

            22 -> {
                // Supplies the provider once and notifies the waiting handler
                val providers = first as ProvideHolder
                val contextual = second as ValueProvider
                // provide() may run once. Any delegate other than NOT_PROVIDED means it already
                // ran, and this call fails.
                if (providers.delegate !== ProvideHolder.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Handler and delegate are swapped under the holder's lock, so only one thread
                // takes the waiting handler. The handler is called after the lock is released.
                val pending = synchronized(providers) {
                    val current = providers.handler
                    providers.handler = null
                    providers.delegate = contextual
                    current
                }
                // The handler receives the same provider that just became the delegate.
                pending!!.handle(contextual)
            }

            23 -> {
                // Adds a provider, or its value once values are available
                val providers = first as ProviderSet
                val provider = second as ValueProvider
                // Until values exists, the provider is queued in pending; afterwards it is
                // resolved at once with get() and its value added. Both checks and adds run under
                // the set's monitor.
                synchronized(providers) {
                    val raw = providers.values
                    if (raw == null) {
                        providers.pending.add(provider)
                    } else {
                        raw.add(provider.get())
                    }
                }
            }

            24 -> {
                // Applies the thread settings, then runs the block
                val holder = first as ThreadHolder
                val runnable = second as Runnable
                // Priority and StrictMode policy apply to the current thread and stay on it after
                // the block returns. A null policy leaves the thread's policy as it was.
                android.os.Process.setThreadPriority(holder.priority)
                val policy = holder.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            25 -> {
                // Completes a future with the result of a callable
                val callable = first as Callable<*>
                val futureHolder: ResultFuture = (second as LockHolder).future as FutureHolder
                // Unlike opcode 6, a failure completes the future exceptionally and is not
                // rethrown.
                try {
                    futureHolder.complete(callable.call())
                } catch (e: Exception) {
                    futureHolder.fail(e)
                }
            }

            // Opcode 26 handles a credential change.
            26 -> {
                // Switches the sync engine to a new user
                val task = first as MetadataTask
                val newUser = second as User
                // A credential change that arrives before the sync engine exists fails this
                // assertion.
                Assert.check(task.syncEngine != null, "SyncEngine not yet initialized")
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", newUser.uid)
                val syncEngine = task.syncEngine as SyncEngine
                // Equality, not identity, decides whether the user changed. For the same user,
                // only the network restart below runs.
                val isTheSameUser = syncEngine.currentUser == newUser
                syncEngine.currentUser = newUser
                if (!isTheSameUser) {
                    // Every waitForPendingWrites callback is failed with CANCELLED, and then the
                    // map is emptied so none of them fires again.
                    val mapSubscribers = syncEngine.pendingWriteCallbacks
                    for (entry in mapSubscribers.entries) {
                        for (callback in entry.value) {
                            (callback as TaskCompletionSource<*>).setException(
                                FirestoreError(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirestoreErrorCode.CANCELLED,
                                ),
                            )
                        }
                    }
                    mapSubscribers.clear()
                    val localStore = syncEngine.localStore
                    val keepAsync = localStore.persistence
                    // The previous user's mutation batches are read before switchUser, because
                    // after the switch the queue is read for the new user.
                    val docBatches = localStore.mutationQueue.allBatches()
                    localStore.switchUser(newUser)
                    // The index manager and then the mutation queue are started, each in its own
                    // persistence transaction, before the new user's batches are read.
                    keepAsync.runTransaction(
                        "Start IndexManager",
                        LocalStoreStartTask(localStore, 0),
                    )
                    keepAsync.runTransaction(
                        "Start MutationQueue",
                        LocalStoreStartTask(localStore, 1),
                    )
                    val mutations = localStore.mutationQueue.allBatches()
                    // changedKeys collects the keys written by both users' batches. For example,
                    // old batches touching A and B and new batches touching B and C give A, B and
                    // C. insert returns a new set, so the variable is reassigned.
                    var changedKeys: SortedKeySet = DocKey.EMPTY_KEY_SET
                    for (batches in Arrays.asList(docBatches, mutations)) {
                        val batchIterator = (batches as List<*>).iterator()
                        while (batchIterator.hasNext()) {
                            for (write in (batchIterator.next() as WriteBatchRecord).writes as List<*>) {
                                changedKeys = changedKeys.insert((write as WriteRecord).key)
                            }
                        }
                    }
                    // Documents for all those keys are read from local storage under the new user
                    // and passed to emitChanges with null.
                    syncEngine.emitChanges(localStore.localDocuments.getDocuments(changedKeys), null)
                }
                val streams = syncEngine.remoteStore
                // Streams restart after any credential change, same user or not, but only while
                // networking is enabled.
                if (streams.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.")
                    streams.restartNetwork()
                }
            }

            27 -> {
                // Notifies a snapshot of the listeners
                val owner = first as ListenerOwner
                val result = second as ListenerEvent
                // The listener list is copied under the owner's lock and listeners run outside it,
                // so a listener can change the registered list without affecting this iteration.
                val listeners = synchronized(owner.lock) {
                    ArrayList(owner.listeners)
                }
                for (listener in listeners) {
                    (listener as ListenerHolder).onExecuted(result, false)
                }
            }

            28 -> {
                val measurement = first as Measurement
                val token = second as WorkToken
                (measurement.handler as Transformer).process(token, 3)
            }

            else -> {
                // Applies view changes to the reference set and the limbo-free versions
                val localStore = first as LocalStore
                // Any opcode not listed above, including negatives, lands here. first must be a
                // LocalStore and second a list of TargetChangeItem.
                val targetChanges = second as ArrayList<*>
                val targets = localStore.targetDataById
                // localViewReferences keeps two sorted indexes, byKey and byTarget, that hold the
                // same DocReference entries. Each insert or remove is applied to both, and the
                // returned sets are reassigned.
                val references = localStore.localViewReferences
                for (item in targetChanges) {
                    val change = item as TargetChangeItem
                    val targetId = change.targetId
                    val added = change.addedKeys
                    val addedIterator = added.iterator()
                    while (true) {
                        val cursor = addedIterator as SortedKeyIterator
                        // Iteration is driven by hasNext on the SortedKeyIterator's inner
                        // iterator.
                        if (!cursor.inner.hasNext()) {
                            break
                        }
                        val key = cursor.next() as DocKey
                        val reference = DocReference(key, targetId)
                        references.byKey = (references.byKey as SortedKeySet).insert(reference)
                        references.byTarget = (references.byTarget as SortedKeySet).insert(reference)
                    }
                    val removed = change.removedKeys
                    val removedIterator = removed.iterator()
                    while (true) {
                        val cursor = removedIterator as SortedKeyIterator
                        if (!cursor.inner.hasNext()) {
                            break
                        }
                        val key = cursor.next() as DocKey
                        // Removed keys are first reported to the persistence reference delegate,
                        // and then removed from both indexes in a second pass.
                        localStore.persistence.referenceDelegate().removeReference(key)
                    }
                    val removedIterator2 = removed.iterator()
                    while (true) {
                        val cursor = removedIterator2 as SortedKeyIterator
                        if (!cursor.inner.hasNext()) {
                            break
                        }
                        val key = cursor.next() as DocKey
                        val reference = DocReference(key, targetId)
                        references.byKey = (references.byKey as SortedKeySet).remove(reference)
                        references.byTarget = (references.byTarget as SortedKeySet).remove(reference)
                    }
                    // When current is false, the target's limbo-free snapshot version is set to
                    // its snapshot version.
                    if (!change.current) {
                        // A change for a target missing from targetDataById fails the assertion.
                        val targetData = targets.get(targetId) as TargetData?
                        Assert.check(
                            targetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId,
                        )
                        val snapshotVersion = targetData!!.snapshotVersion
                        // snapshotVersion fills both version slots, and every other field is
                        // copied unchanged.
                        val updated = TargetData(
                            targetData.target,
                            targetData.targetId,
                            targetData.sequenceNumber,
                            targetData.purpose,
                            snapshotVersion,
                            snapshotVersion,
                            targetData.resumeToken,
                            targetData.expectedCount,
                        )
                        // The in-memory map always gets the updated data. The target cache is
                        // written only when shouldPersist accepts the old and new pair.
                        targets.put(targetId, updated)
                        if (LocalStore.shouldPersist(targetData, updated, null)) {
                            localStore.targetCache.update(updated)
                        }
                    }
                }
            }
        }
    }
}
