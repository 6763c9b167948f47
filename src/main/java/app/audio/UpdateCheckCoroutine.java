/*
 * Runs one of seven background jobs as a coroutine body, chosen by kind and acting on target. The
 * jobs are: resetting audio playback, loading a stored API key, scheduling document processing,
 * updating a field, running a callback, returning the target, and fetching update information over
 * HTTP. invoke calls create to get a fresh instance bound to the same target and kind, then runs
 * invokeSuspend once with Unit. No branch suspends, so each finishes within that single call. The
 * caller must pass a target whose type matches the kind, or the casts fail.
 */
package app.audio;

import a9.b2_2;

import android.media.AudioTrack;
import android.util.Log;

import app.knowledge.DocumentImporter;
import app.server.ServerOverride;
import app.update2.UpdateChecker;
import app.voice.VoiceSession;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.update.t_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.motion.l6;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import app.pipeline.a0_2;

import kotlin.jvm.functions.Function2;

public final class UpdateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses both the cast applied to target and the invokeSuspend branch.
     */
    public final int kind;
    public final Object target;

    public UpdateCheckCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores obj and copies target and kind into a new instance with the given continuation,
        // so each invoke starts from fresh state.
        switch (this.kind) {
            case 0:
                return new UpdateCheckCoroutine((AudioPlayer) this.target, continuation, 0);
            case 1:
                return new UpdateCheckCoroutine((VoiceSession) this.target, continuation, 1);
            case 2:
                return new UpdateCheckCoroutine((DocumentImporter) this.target, continuation, 2);
            case 3:
                return new UpdateCheckCoroutine((t_2) this.target, continuation, 3);
            case 4:
                return new UpdateCheckCoroutine((l6) this.target, continuation, 4);
            case 5:
                return new UpdateCheckCoroutine((pa.g_2) this.target, continuation, 5);
            default:
                return new UpdateCheckCoroutine((UpdateChecker) this.target, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 4 discard the body's result and always return Unit; the other
                // kinds return what invokeSuspend produced, such as the loaded key or the response
                // body.
                UpdateCheckCoroutine updateCheckCoroutine = (UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updateCheckCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                return ((UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                UpdateCheckCoroutine updateCheckCoroutine2 = (UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                updateCheckCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                UpdateCheckCoroutine updateCheckCoroutine3 = (UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                updateCheckCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 5:
                // Kind 5 casts its first argument to pa.g_2 instead of CoroutineScope; create
                // ignores that argument either way.
                return ((UpdateCheckCoroutine) create((pa.g_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                AudioTrack audioTrack = ((AudioPlayer) this.target).track;
                if (audioTrack != null) {
                    AudioPlayer audioPlayer = (AudioPlayer) this.target;
                    // Holding the player lock keeps the pause, flush, play sequence and the
                    // position reset together, so code that also takes this lock sees either the
                    // old state or the fully reset one.
                    synchronized (audioPlayer.lock) {
                        // flush only discards queued data on a paused or stopped track, so pause
                        // must come first; play then restarts with an empty buffer.
                        audioTrack.pause();
                        audioTrack.flush();
                        audioTrack.play();
                        // Stores the head position right after the restart as the new baseline.
                        audioPlayer.lastPlaybackPosition = audioTrack.getPlaybackHeadPosition();
                        SyncCache syncCache = (SyncCache) audioPlayer.syncCache.getValue();
                        // The cache lock is taken inside the player lock; other code that takes
                        // both should use the same order to avoid deadlock.
                        synchronized (syncCache.lock) {
                            syncCache.pages.clear();
                        }
                    }
                }
                AudioPlayer audioPlayer2 = (AudioPlayer) this.target;
                // Posted even when there is no track, so the callback runs on the main handler's
                // thread in every case.
                audioPlayer2.mainHandler.post(new ActionTask(audioPlayer2, 1));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                return ((VoiceSession) this.target).apiKeyStore.load();
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                DocumentImporter documentImporter = (DocumentImporter) this.target;
                // Schedules work when at least one dataset exists or some dataset is ready; with
                // neither, nothing is scheduled.
                if (documentImporter.store.findFirstDataset() != null || !documentImporter.store.listReadyDatasets().isEmpty()) {
                    documentImporter.scheduler.enqueueIngest();
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                t_2 receiver = (t_2) this.target;
                // Assigns the result to receiver.f and returns that same value.
                return receiver.f = h.d_2.d(receiver.b, receiver.c);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                ((l6) this.target).a();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                return (pa.g_2) this.target;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                b2_2.a0(obj);
                UpdateChecker updateChecker = (UpdateChecker) this.target;
                // Fetches the latest release description; any failure yields null.
                try {
                    Request.Builder builder = new Request.Builder();
                    builder.url(ServerOverride.url("https://updates.example/latest.json"));
                    Request request = builder.build();
                    OkHttpClient client = updateChecker.checkClient;
                    // execute() blocks the calling thread until a response arrives or the call
                    // fails.
                    Response response = new RealCall(client, request, false).execute();
                    String body;
                    try {
                        // A non-2xx status or a missing body gives null rather than an error.
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                body = responseBody.string();
                            } else {
                                body = null;
                            }
                        } else {
                            body = null;
                        }
                    } catch (Throwable th) {
                        // On a failure while reading, a0_2.q receives the response and the failure
                        // before the failure is rethrown. Exceptions then reach the outer catch,
                        // and Errors propagate out of invokeSuspend.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            a0_2.q(response, th);
                            throw th2;
                        }
                    }
                    // Closed only after the body has been read fully into a String, so the
                    // returned text doesn't depend on the open response.
                    response.close();
                    return body;
                } catch (Exception e) {
                    // Logs only the exception's class name, not its message, and reports the
                    // failure as null, the same as a bad status.
                    Log.w("Update", "update check failed: ".concat(e.getClass().getSimpleName()));
                    return null;
                }
        }
    }
}
