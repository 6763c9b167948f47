/*
 * Stand-in for the Gemini REST API (a server not reachable here). embedContent and
 * batchEmbedContents answer a deterministic vector computed from the text (hashed words, unit
 * length), so texts that share words lie near each other. generateContent works on the last part
 * it is sent (a text, or a PDF whose text PDFBox reads) and never repeats the instructions before
 * it: asked for a JSON object (a response schema), it answers {"summary": the text's first two
 * sentences}; otherwise it answers the text's sections as "# heading | text" lines. The voices list
 * is the content of a file given to it. A key in the refused set gets the API's "key not valid"
 * error.
 */
package localserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GeminiRest {
    public final Set<String> refusedKeys = ConcurrentHashMap.newKeySet();
    public volatile int dimensions = 768;
    public volatile Path voicesFile;
    /** When set, every call answers this HTTP status (to drive the app's failure paths). */
    public volatile int failWith = 0;

    public GeminiRest register(LocalServer server) {
        server.route("/v1beta/models/", this::models);
        server.route("/v1beta/voices", this::voices);
        return this;
    }

    private MockResponse models(RecordedRequest request) {
        MockResponse refused = refusal(request);
        if (refused != null) return refused;
        try {
            String path = request.getPath();
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            if (path.contains(":batchEmbedContents")) {
                JSONArray out = new JSONArray();
                JSONArray requests = body.getJSONArray("requests");
                for (int i = 0; i < requests.length(); i++) {
                    out.put(new JSONObject().put("values", vector(textOf(requests.getJSONObject(i).getJSONObject("content")))));
                }
                return json(new JSONObject().put("embeddings", out));
            }
            if (path.contains(":embedContent")) {
                return json(new JSONObject().put("embedding", new JSONObject().put("values", vector(textOf(body.getJSONObject("content"))))));
            }
            if (path.contains(":generateContent")) {
                JSONArray contents = body.getJSONArray("contents");
                JSONArray parts = contents.getJSONObject(contents.length() - 1).getJSONArray("parts");
                String material = material(parts.getJSONObject(parts.length() - 1));
                JSONObject config = body.optJSONObject("generationConfig");
                String answer = config != null && config.has("responseSchema")
                        ? new JSONObject().put("summary", summary(material)).toString()
                        : sections(material);
                JSONObject part = new JSONObject().put("text", answer);
                JSONObject content = new JSONObject().put("role", "model").put("parts", new JSONArray().put(part));
                return json(new JSONObject().put("candidates", new JSONArray().put(new JSONObject().put("content", content).put("finishReason", "STOP"))));
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(error(400, "Invalid request: " + e.getMessage(), "INVALID_ARGUMENT"));
        }
    }

    private MockResponse voices(RecordedRequest request) {
        MockResponse refused = refusal(request);
        if (refused != null) return refused;
        try {
            String body = voicesFile == null ? "{\"voices\":[]}" : new String(Files.readAllBytes(voicesFile), StandardCharsets.UTF_8);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
        } catch (java.io.IOException e) {
            return new MockResponse().setResponseCode(500).setBody(error(500, String.valueOf(e.getMessage()), "INTERNAL"));
        }
    }

    private MockResponse refusal(RecordedRequest request) {
        if (failWith != 0) return new MockResponse().setResponseCode(failWith).setBody(error(failWith, "Service unavailable", "UNAVAILABLE"));
        String key = request.getHeader("x-goog-api-key");
        if (key == null || key.isEmpty() || refusedKeys.contains(key)) {
            return new MockResponse().setResponseCode(400)
                    .setBody(error(400, "API key not valid. Please pass a valid API key.", "INVALID_ARGUMENT"));
        }
        return null;
    }

    private static String textOf(JSONObject content) throws org.json.JSONException {
        StringBuilder text = new StringBuilder();
        JSONArray parts = content.optJSONArray("parts");
        for (int i = 0; parts != null && i < parts.length(); i++) text.append(parts.getJSONObject(i).optString("text"));
        return text.toString();
    }

    /** A part's text, or the text of the PDF it carries as inline data. */
    private static String material(JSONObject part) throws Exception {
        JSONObject inline = part.has("inline_data") ? part.getJSONObject("inline_data") : part.optJSONObject("inlineData");
        if (inline == null) return part.optString("text");
        try (PDDocument pdf = Loader.loadPDF(Base64.getDecoder().decode(inline.getString("data")))) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    /**
     * The text's sections as "# heading | text" lines: a line starting with '#', or a short line
     * without closing punctuation, heads the lines after it, a blank line ends a section, and a
     * section without a heading is named by its first three words. A lone label ("Document:") is
     * left out.
     */
    private static String sections(String text) {
        StringBuilder out = new StringBuilder();
        StringBuilder body = new StringBuilder();
        String heading = null;
        for (String line : (text + "\n").split("\\R", -1)) {
            String t = line.trim();
            if (t.matches("\\p{L}+:")) continue;
            boolean isHeading = t.startsWith("#") || (!t.isEmpty() && t.length() <= 40 && !t.matches(".*[.!?:;,]"));
            if ((t.isEmpty() || isHeading) && body.length() > 0) {
                String[] words = body.toString().replaceAll("[^\\p{L}\\p{N}\\s]", "").split("\\s+");
                String name = heading != null ? heading : String.join(" ", Arrays.copyOf(words, Math.min(3, words.length)));
                out.append("# ").append(name).append(" | ").append(body).append('\n');
                body.setLength(0);
                heading = null;
            }
            if (isHeading) heading = t.replaceFirst("^#+\\s*", "");
            else if (!t.isEmpty()) body.append(body.length() > 0 ? " " : "").append(t);
        }
        return out.toString();
    }

    /** The first two sentences of the text's lines that end as a sentence does, at most 35 words. */
    private static String summary(String text) {
        StringBuilder sentences = new StringBuilder();
        for (String line : text.split("\\R")) {
            if (line.trim().matches(".*[.!?]")) sentences.append(line.trim()).append(' ');
        }
        String[] split = sentences.toString().trim().split("(?<=[.!?])\\s+");
        String[] words = String.join(" ", Arrays.copyOf(split, Math.min(2, split.length))).split(" ");
        return String.join(" ", Arrays.copyOf(words, Math.min(35, words.length)));
    }

    /** Hashed bag of words, scaled to unit length; an empty text gives a fixed unit vector. */
    JSONArray vector(String text) throws org.json.JSONException {
        double[] v = new double[dimensions];
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) continue;
            v[Math.floorMod(word.hashCode(), dimensions)] += 1;
        }
        double norm = 0;
        for (double x : v) norm += x * x;
        if (norm == 0) { v[0] = 1; norm = 1; }
        JSONArray out = new JSONArray();
        for (double x : v) out.put(x / Math.sqrt(norm));
        return out;
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static String error(int code, String message, String status) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message).put("status", status)).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
