/*
 * Hands out one OkHttpClient held in a Lazy, built on first use and reused by every getHttpClient
 * caller.
 */
package app.gemini;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static final Lazy httpClientLazy =
            LazyKt.lazy(() -> new OkHttpClient());

    public static OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClientLazy.getValue();
    }
}
