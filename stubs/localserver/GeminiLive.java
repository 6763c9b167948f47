/*
 * Stand-in for the Gemini Live WebSocket (a server not reachable here). It answers the setup
 * message with setupComplete, sends the audio it receives back as the model's audio (24 kHz PCM
 * label) and ends that turn with turnComplete. It keeps every message it receives, and a test may
 * send other server events (toolCall, goAway, ...) or drop the open sockets.
 */
package localserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.mockwebserver.MockResponse;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GeminiLive {
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<String> urls = new CopyOnWriteArrayList<>();
    private final List<WebSocket> open = new CopyOnWriteArrayList<>();

    public GeminiLive register(LocalServer server) {
        server.route("/ws/", request -> {
            urls.add(request.getPath());
            return new MockResponse().withWebSocketUpgrade(new Peer());
        });
        return this;
    }

    /** Sends [json] to every open socket. */
    public void send(String json) {
        for (WebSocket socket : open) socket.send(json);
    }

    /**
     * Breaks every open socket, as a dropped connection would. A server-side socket has no call to
     * cancel, so its streams are failed instead; the client then reads the end of its stream.
     */
    public void drop() {
        for (WebSocket socket : open) ((RealWebSocket) socket).failWebSocket(new java.io.IOException("dropped"), null);
        open.clear();
    }

    public int openSockets() {
        return open.size();
    }

    private final class Peer extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
            try {
                JSONObject msg = new JSONObject(text);
                if (msg.has("setup")) {
                    webSocket.send(new JSONObject().put("setupComplete", new JSONObject()).toString());
                    return;
                }
                JSONObject input = msg.optJSONObject("realtimeInput");
                JSONObject audio = input == null ? null : input.optJSONObject("audio");
                if (audio != null && !audio.optString("data").isEmpty()) {
                    JSONObject inline = new JSONObject().put("mimeType", "audio/pcm;rate=24000").put("data", audio.getString("data"));
                    JSONObject turn = new JSONObject().put("parts", new JSONArray().put(new JSONObject().put("inlineData", inline)));
                    webSocket.send(new JSONObject().put("serverContent", new JSONObject().put("modelTurn", turn)).toString());
                    webSocket.send(new JSONObject().put("serverContent", new JSONObject().put("turnComplete", true)).toString());
                }
            } catch (org.json.JSONException ignored) {
                // A frame that is not JSON is kept in [received] and otherwise ignored.
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            open.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            open.remove(webSocket);
        }
    }
}
