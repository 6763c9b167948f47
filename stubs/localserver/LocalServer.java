/*
 * Stand-in for the servers the app calls (Gemini REST and Live, the update feed, the bug-report
 * endpoint): they are not reachable here, so one server on this machine (OkHttp's MockWebServer)
 * answers them. Each replacement registers its routes by path prefix; start() points the app at it
 * through the "garbetec.server" setting.
 */
package localserver;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LocalServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<RecordedRequest, MockResponse>> routes = new ConcurrentHashMap<>();

    public LocalServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() == null ? "/" : request.getPath();
                String best = null;
                for (String prefix : routes.keySet()) {
                    if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                if (best == null) return new MockResponse().setResponseCode(404).setBody("no route for " + path);
                return routes.get(best).apply(request);
            }
        });
    }

    /** Serves every request whose path starts with [prefix] (the longest prefix wins). */
    public LocalServer route(String prefix, Function<RecordedRequest, MockResponse> handler) {
        routes.put(prefix, handler);
        return this;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and sets the app's server setting to it. */
    public LocalServer start(int port) throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), port);
        System.setProperty("garbetec.server", baseUrl());
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        System.clearProperty("garbetec.server");
        server.shutdown();
    }
}
