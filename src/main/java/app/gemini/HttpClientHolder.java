/*
 * Hands out one OkHttpClient held in a Lazy, built through a ProviderFactory and reused by every
 * getHttpClient caller.
 */
package app.gemini;

import common.IconFactory;

import app.audio.ProviderFactory;

import lang.Lazy;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static final Lazy httpClientLazy =
            IconFactory.lazyOf(new ProviderFactory(5));

    public static OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClientLazy.getValue();
    }
}
