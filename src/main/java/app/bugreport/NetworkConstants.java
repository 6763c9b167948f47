/*
 * Holds the JSON media type and the lazily built HTTP client that bug report requests share, both
 * set once when the class first loads.
 */
package app.bugreport;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.motion.SheetDefaultProvider;

import okhttp3.MediaType;

public abstract class NetworkConstants {

    public static final MediaType jsonMediaType;

    // Lazily created OkHttpClient used for the bug report requests
    public static final Lazy httpClient;

    static {
        jsonMediaType = MediaType.Companion.get("application/json; charset=utf-8");
        httpClient = LazyKt.lazy(new SheetDefaultProvider(12));
    }
}
