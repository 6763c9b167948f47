/*
 * Coroutine body that fetches the prebuilt voice list from the Generative Language API with the
 * stored API key and returns the parsed voices. A missing key, a network failure, a non-2xx
 * status, or a read, parse or close failure each yields the empty list. Only the exception's class
 * name is logged. invoke builds a fresh instance bound to the same owner and runs invokeSuspend
 * directly. There are no suspension points, so the HTTP call blocks the calling thread.
 */
package app.gemini;

import kotlin.ResultKt;

import android.util.Log;

import app.server.ServerOverride;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import media.AudioUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import yb.Identity;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class VoiceListFetcher extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final FirstNameProvider owner;

    public VoiceListFetcher(FirstNameProvider owner, Continuation c) {
        super(2, c);
        this.owner = owner;
    }

    /**
     * The value argument is not kept; each new instance shares only the owner.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new VoiceListFetcher(
                this.owner, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((VoiceListFetcher) create(
                (CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in from the previous resume before any work starts.
        ResultKt.throwOnFailure(result);

        // 1. Retrieve the API key
        String myApiKey = this.owner.apiKeyStore.read();
        // Without a key no request is made at all.
        if (myApiKey == null) {
            return CollectionsKt.emptyList();
        }

        Response response;
        try {
            // 2. Build the request and let the identity add its headers
            Identity stylist = this.owner.identity;
            Request.Builder requestContext = new Request.Builder();
            requestContext.url(ServerOverride.url("https://generativelanguage.googleapis.com/v1beta/voices?type=prebuilt&gender=male&language_code=hi-IN&page_size=100"));
            requestContext.header("x-goog-api-key", myApiKey);
            // The identity is applied after the key header, so it sees and can change the header
            // set before build.
            stylist.applyTo(requestContext);

            Request request = requestContext.build();
            OkHttpClient client = this.owner.client;
            // A RealCall built directly, not a WebSocket call; execute runs the request
            // synchronously on this thread.
            RealCall call = new RealCall(client, request, false);

            // 3. Execute the call
            response = call.execute();
        } catch (Exception errorType) {
            Log.w("VoiceLibrary", "voice list failed: " + errorType.getClass().getSimpleName());
            return CollectionsKt.emptyList();
        }

        // 4. Read the body; the response is closed on every path
        List voices;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A missing body is passed to the parser as an empty string, never null.
                String responseBody = (body != null) ? body.string() : null;

                voices = AudioUtils.parseVoices(
                        responseBody != null ? responseBody : ""
                );
            } else {
                // Non-successful responses are not parsed; their body is discarded when the
                // response is closed.
                voices = CollectionsKt.emptyList();
            }
        } catch (Exception errorType) {
            // closeFinally closes the response and attaches any close failure to the original
            // exception before the empty list is returned.
            CloseableKt.closeFinally(response, errorType);
            Log.w("VoiceLibrary", "voice list failed: " + errorType.getClass().getSimpleName());
            return CollectionsKt.emptyList();
        } catch (Error fatal) {
            // Errors are not swallowed: the response is closed, then the Error is rethrown.
            CloseableKt.closeFinally(response, fatal);
            throw fatal;
        }

        try {
            // The success path closes here. A failure while closing discards the parsed voices and
            // returns the empty list.
            response.close();
            return voices;
        } catch (Exception errorType) {
            Log.w("VoiceLibrary", "voice list failed: " + errorType.getClass().getSimpleName());
            return CollectionsKt.emptyList();
        }
    }
}
