/*
 * Runs as a coroutine body that posts a bug report to a fixed endpoint and turns the outcome into
 * a message for the user. create copies the report into a fresh instance, and invoke runs that
 * instance's invokeSuspend straight away. invokeSuspend sends the report's JSON in one blocking
 * call. It returns null when the server accepts it, the server's "error" text for a 400 or 429
 * reply, and a generic retry or no-connection message otherwise.
 */
package app.bugreport;

import app.report.BugReport;
import app.server.ServerOverride;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.io.IOException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

public final class BugReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BugReport reportSource;

    public BugReportSender(BugReport source, Continuation continuation) {
        super(2, continuation);
        this.reportSource = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance that shares only the report, so the state of one run
        // never leaks into another.
        return new BugReportSender(this.reportSource, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Starts the body at once with Unit as the resumed value; the scope argument itself is not
        // used by the body.
        return ((BugReportSender) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object failure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // The request body is the JSON text produced by reportSource, tagged with the shared
            // JSON media type.
            Request request = new Request.Builder().url(ServerOverride.url("https://app.bugreports.example/api/public/app/bug-reports")).method("POST", RequestBody.Companion.create(this.reportSource.toJson(), NetworkConstants.jsonMediaType)).build();
            // execute blocks the calling thread until a response arrives; network failures surface
            // as IOException and are handled by the outer catch.
            Response response = new RealCall((OkHttpClient) NetworkConstants.httpClient.getValue(), request, false).execute();
            // Stays null when the response is successful, so a null return means the report was
            // accepted.
            String message = null;
            try {
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // Only 400 and 429 are read for a server-supplied reason; any other failing
                    // code gets the generic retry text without touching the body.
                    if (code != 400 && code != 429) {
                        message = "Could not send the report. Please try again in a few minutes.";
                    } else {
                        ResponseBody body = response.body();
                        String bodyText = body != null ? body.string() : null;
                        try {
                            // A missing body becomes an empty string, which JSONObject rejects, so
                            // that case lands in the catch like malformed JSON or a missing
                            // "error" key.
                            failure = new JSONObject(bodyText == null ? "" : bodyText).getString("error");
                        } catch (Throwable error) {
                            failure = ResultKt.createFailure(error);
                        }
                        // Any parse failure is turned into null so it falls through to the generic
                        // message below.
                        if (failure instanceof Result.Failure) {
                            failure = null;
                        }
                        message = (String) failure;
                        boolean hasMessage = true;
                        // Null, empty or whitespace-only server text is treated as no message at
                        // all.
                        if (message == null || StringsKt.isBlank(message)) {
                            message = null;
                        }
                        if (message == null) {
                            hasMessage = false;
                        }
                        if (!hasMessage) {
                            message = "Could not send the report. Please try again in a few minutes.";
                        }
                    }
                }
            } catch (Throwable error) {
                // On an exception while reading, the response is closed with that error attached
                // and the error is rethrown.
                CloseableKt.closeFinally(response, error);
                throw error;
            }
            response.close();
            return message;
        } catch (IOException unused) {
            // Only I/O failures map to this text; other exceptions from the request propagate to
            // the caller.
            return "No connection. Check your internet and try again.";
        }
    }
}
