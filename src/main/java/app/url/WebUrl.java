/*
 * Immutable URL value built from a b7.a_2 builder. It keeps the host, an effective port and the
 * builder's string form, and that string alone decides equality and hashing.
 */
package app.url;

public final class WebUrl {
    public final String host;
    public final int port;
    public final String url;

    public WebUrl(b7.a_2 builder) {
        String scheme = builder.b;
        this.host = builder.c;
        int port = builder.d;
        int defaultPort = -1;
        // A port of -1 means none was given: http gets 80, https gets 443, and any other scheme
        // keeps -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                defaultPort = 80;
            } else if (scheme.equals("https")) {
                defaultPort = 443;
            }
            port = defaultPort;
        }
        this.port = port;
        this.url = builder.toString();
    }

    /**
     * Returns 0 to 15 for a hex digit and -1 otherwise. For example, 'a' (97) minus 'W' (87) gives
     * 10, and 'F' (70) minus '7' (55) gives 15.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'W';
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - '7';
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WebUrl) && ((WebUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
