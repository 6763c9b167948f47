/*
 * Stand-in for the bug-report endpoint (not reachable here): it records the body of every request it
 * gets (as text, so tests in the Robolectric sandbox can read it) and answers with the status and body set on it (accepted by default), so the app's success and
 * failure messages can both be reached.
 */
package localserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class BugReportEndpoint {
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile int status = 201;
    public volatile String body = "{\"ok\":true}";

    public BugReportEndpoint register(LocalServer server) {
        server.route("/api/public/app/bug-reports", this::report);
        return this;
    }

    private MockResponse report(RecordedRequest request) {
        received.add(request.getBody().readUtf8());
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }
}
