/*
 * Stand-in for the update server (not reachable here): the feed latest.json is the content of a
 * file given to it, and release files under /apk/ are served from a folder given to it, honouring
 * a Range header (206 with Content-Range, 416 past the end) as the app's resumable download expects.
 * cutNextDownload makes the next release response stop half-way, as a dropped connection does.
 */
package localserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class UpdateFeed {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public volatile Path feedFile;
    public volatile Path releaseDir;
    public volatile boolean cutNextDownload;

    public UpdateFeed register(LocalServer server) {
        server.route("/latest.json", this::feed);
        server.route("/apk/", this::release);
        return this;
    }

    private MockResponse feed(RecordedRequest request) {
        try {
            if (feedFile == null || !Files.exists(feedFile)) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(Files.readString(feedFile));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private MockResponse release(RecordedRequest request) {
        try {
            String name = request.getRequestUrl().pathSegments().get(1);
            Path file = releaseDir == null ? null : releaseDir.resolve(name);
            if (file == null || !Files.isRegularFile(file)) return new MockResponse().setResponseCode(404);
            byte[] all = Files.readAllBytes(file);
            int from = 0;
            int to = all.length - 1;
            int code = 200;
            String range = request.getHeader("Range");
            if (range != null) {
                Matcher m = RANGE.matcher(range.trim());
                if (!m.matches()) return new MockResponse().setResponseCode(416);
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
                if (from > to) {
                    return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + all.length);
                }
                code = 206;
            }
            Buffer body = new Buffer().write(all, from, to - from + 1);
            MockResponse response = new MockResponse().setResponseCode(code)
                    .setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setHeader("Accept-Ranges", "bytes")
                    .setBody(body);
            if (code == 206) response.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            if (cutNextDownload) {
                cutNextDownload = false;
                response.setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
            }
            return response;
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
