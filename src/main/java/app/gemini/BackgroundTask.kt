/*
 * Runs one of four unrelated jobs chosen by kind, each reading its inputs by casting the four
 * untyped fields. The jobs are handling a live socket failure, scheduling an event on a delivery
 * backend, rescheduling work after a database check, and writing session user, key and rollout
 * data to files. Callers must pass objects in exactly the order and types each branch casts to,
 * since any mismatch throws ClassCastException when run. No branch returns a value: results leave
 * only through callbacks, schedulers or files.
 */
package app.gemini

import android.util.Log
import androidx.work.impl.WorkDatabase
import app.core.LiveSessionListener
import common.IndexedAction
import app.pipeline.DatabaseCalls
import callbacks.ScheduleCallback
import config.WorkConfig
import delivery.DeliveryBackend
import events.EventRecord
import events.EventTarget
import logging.LogSanitizer
import metadata.CrashFileStore
import metadata.UserMetadata
import persistence.EventStore
import reports.MetadataTask
import scheduling.EventScheduler
import schedulers.WorkScheduler
import schedulers.WorkScheduling
import util.StreamUtils
import work.WorkId
import work.WorkQuery
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference
import okhttp3.Response

/** Runnable whose work depends on [kind]; the other fields are that work's arguments. */
class BackgroundTask(
    val target: Any,
    val data: Any?,
    val state: Any,
    val extra: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val a = this.target as LiveSession
                val response = this.data as Response?
                val cb = this.state as LiveSessionListener
                val t = this.extra as Exception
                // The timeout is cancelled in both outcomes, before an error is shown or a
                // reconnect is requested.
                a.cancelTimeout()
                val httpCode = response?.code
                // Only 400, 401, 403 and 404 are treated as final: they produce a user message and
                // stop. Any other code, or no response at all, is treated as retryable and
                // reconnects. For example, a null response gives httpCode null and leads to
                // reconnect.
                if (httpCode != null && (httpCode == 400 || httpCode == 401 || httpCode == 403 || httpCode == 404)) {
                    val httpMessage = LogSanitizer.sanitize(response.message.orEmpty())
                    Log.e("GarbetecError", "WebSocket failure: HTTP $httpCode $httpMessage")
                    // Inside this branch the code is one of the four listed. So 401 or 403 yields
                    // the key message, 404 the model message and 400 the request message.
                    val message = when (httpCode) {
                        401, 403 -> "The Gemini API key was not accepted. Check the key in settings."
                        404 -> "The selected voice model is not available for this key. Check the key in Google AI Studio."
                        429 -> "Too many requests right now. Please wait a moment and try again."
                        400 -> "The request was rejected. Check the voice model in settings."
                        else -> if (httpCode in 500..599) {
                            "The service is temporarily unavailable. Please try again shortly."
                        } else {
                            "Something went wrong. Please try again."
                        }
                    }
                    cb.setError(message)
                } else {
                    // Only the exception's class name is logged, not its message.
                    val errorDetail = t.javaClass.simpleName
                    Log.w("GeminiLiveClient", "onFailure treated as retryable (httpCode=$httpCode): $errorDetail")
                    cb.reconnect()
                }
            }
            1 -> {
                val scheduler = this.target as EventScheduler
                val event = this.data as EventTarget
                val backend = event.backendName
                val future = this.state as ScheduleCallback
                val context = this.extra as EventRecord
                val logger = EventScheduler.logger
                try {
                    // An unknown backend name is reported to the callback as
                    // IllegalArgumentException, and the store is never touched.
                    val factory = scheduler.backends.find(backend)
                    if (factory == null) {
                        val errorMsg = "Transport backend '$backend' is not registered"
                        logger.warning(errorMsg)
                        future.onSchedule(IllegalArgumentException(errorMsg))
                    } else {
                        val transport = (factory as DeliveryBackend).decorate(context)
                        val lock = scheduler.guard
                        // The store action runs inside runLocked, and success is reported only
                        // after it returns. Any exception from the lookup, the decoration or the
                        // locked run goes to the catch and is passed to the callback.
                        val task = IndexedAction(4, scheduler, event, transport)
                        (lock as EventStore).runLocked(task)
                        future.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    future.onSchedule(e)
                }
            }
            2 -> {
                val db = this.target as WorkDatabase
                val params = this.data as WorkId
                @Suppress("UNCHECKED_CAST")
                val schedulers = this.state as List<WorkScheduler>
                val configuration = this.extra as WorkConfig
                val uid = params.id
                // WorkQuery(uid, 10) is run through DatabaseCalls.perform. Only when it yields
                // false is every scheduler told to cancel this id, after which scheduling is run
                // again from the configuration. A true result leaves everything unchanged.
                if (!(DatabaseCalls.perform(db, true, false, WorkQuery(uid, 10)) as Boolean)) {
                    for (scheduler in schedulers) {
                        scheduler.cancel(params.id)
                    }
                    WorkScheduling.schedule(configuration, db, schedulers)
                }
            }
            else -> {
                val task = this.target as MetadataTask
                val sessionId = this.data as String
                val keysData = this.state as Map<*, *>
                val rolloutsStates = this.extra as List<*>
                val fileStorage = task.store as CrashFileStore
                val sessionData = task.userIdRef as AtomicMarkableReference<*>
                // A null user id skips the user-data file entirely; keys and rollouts are still
                // handled below.
                val userId = sessionData.reference as String?
                if (userId != null) {
                    val userMetadataFile = fileStorage.files.sessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    // The user id is serialised through UserMetadata and written as one string. A
                    // failure here is only logged and the file is kept, unlike the rollouts file
                    // below.
                    try {
                        val userMetadata = UserMetadata()
                        userMetadata.put("userId", userId)
                        val jsonString = userMetadata.toString()
                        val outputStream = FileOutputStream(userMetadataFile)
                        val streamWriter = OutputStreamWriter(outputStream, CrashFileStore.CHARSET)
                        writer = BufferedWriter(streamWriter)
                        writer.write(jsonString)
                        writer.flush()
                    } catch (e: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // This runs even when opening the stream failed, in which case writer is
                        // still null.
                        StreamUtils.closeQuietly(writer, "Failed to close user metadata file.")
                    }
                }
                // An empty keys map writes nothing; otherwise the map is handed to writeKeys with
                // the false flag.
                if (!keysData.isEmpty()) {
                    fileStorage.writeKeys(sessionId, keysData, false)
                }
                if (!rolloutsStates.isEmpty()) {
                    val rolloutsFile = fileStorage.files.sessionFile(sessionId, "rollouts-state")
                    if (rolloutsStates.isEmpty()) {
                        val msg = "Rollout state is empty for session: $sessionId"
                        CrashFileStore.clearFile(rolloutsFile, msg)
                    } else {
                        var writer: BufferedWriter? = null
                        try {
                            // On a serialisation or write failure, the rollouts file is deleted
                            // after logging.
                            val jsonString = CrashFileStore.rolloutsToJson(rolloutsStates)
                            val outputStream = FileOutputStream(rolloutsFile)
                            val streamWriter = OutputStreamWriter(outputStream, CrashFileStore.CHARSET)
                            writer = BufferedWriter(streamWriter)
                            writer.write(jsonString)
                            writer.flush()
                        } catch (e: Exception) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e)
                            CrashFileStore.deleteFile(rolloutsFile)
                        } finally {
                            StreamUtils.closeQuietly(writer, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
        }
    }
}
