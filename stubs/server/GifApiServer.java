// Stand-in for the web GIF API's host, which can't be reached from here: a small HTTP server on
// 127.0.0.1 that keeps its own catalogue of GIFs (tags, files it generates and serves itself) and
// answers v2/featured and v2/search (q, limit, pos, key) in the response shape the app's models
// read, searching by tag and paging by position. Tests and the start command run it; the app
// reaches it through the system property pellevex.base_url.
package server;

import com.google.gson.Gson;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GifApiServer {
    private static final String[] TAGS = {"cat", "dog", "happy", "love", "funny"};
    /** The catalogue: 60 GIFs, each a colour and one tag, every fourth also "party". */
    private static final Object[][] CATALOGUE = new Object[60][];

    static {
        for (int i = 0; i < CATALOGUE.length; i++) {
            int color = (i * 67 % 256) << 16 | (i * 131 % 256) << 8 | (i * 29 % 256);
            CATALOGUE[i] = i % 4 == 0 ? new Object[]{color, TAGS[i % TAGS.length], "party"}
                    : new Object[]{color, TAGS[i % TAGS.length]};
        }
    }

    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();

    public GifApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < CATALOGUE.length; i++) files.put("/media/" + i + ".gif", gif((Integer) CATALOGUE[i][0]));
        server.createContext("/v2/featured", exchange -> answer(exchange, null));
        server.createContext("/v2/search", exchange -> answer(exchange, query(exchange).get("q")));
        server.createContext("/media/", this::media);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A 24x24 GIF of two frames: the colour, then its darker shade. */
    private static byte[] gif(int color) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder(out, 24, 24, 0);
        for (int shade : new int[]{color, color >> 1 & 0x7F7F7F}) {
            int[] pixels = new int[24 * 24];
            Arrays.fill(pixels, shade);
            encoder.addImage(pixels, 24, new ImageOptions().setDelay(200, TimeUnit.MILLISECONDS));
        }
        encoder.finishEncoding();
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** The GIFs with the tag (all of them for featured), from pos, limit of them. */
    private void answer(HttpExchange exchange, String tag) throws IOException {
        Map<String, String> query = query(exchange);
        // The key parameter is never read, so any key or none gets results, where the real API
        // refuses a request without a valid key.
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        int pos = query.getOrDefault("pos", "").isEmpty() ? 0 : Integer.parseInt(query.get("pos"));
        List<Integer> matches = new ArrayList<>();
        for (int i = 0; i < CATALOGUE.length; i++) {
            if (tag == null || Arrays.asList(CATALOGUE[i]).contains(tag)) matches.add(i);
        }
        List<Object> results = new ArrayList<>();
        for (int n = pos; n < Math.min(matches.size(), pos + limit); n++) results.add(result(exchange, matches.get(n)));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("results", results);
        body.put("next", pos + limit < matches.size() ? String.valueOf(pos + limit) : "");
        send(exchange, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> result(HttpExchange exchange, int id) {
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/" + id + ".gif";
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("url", url);
        media.put("preview", url);
        media.put("size", files.get("/media/" + id + ".gif").length);
        Map<String, Object> formats = new LinkedHashMap<>();
        // Every format, mp4 and webm included, maps to the same object naming one GIF file, and
        // preview is that GIF's own URL; the real API gives each format its own file of that type
        // and a still image as preview.
        for (String format : new String[]{"gif", "mp4", "tinygif", "webm", "tinymp4", "nanogif"}) formats.put(format, media);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("media_formats", formats);
        result.put("tags", Arrays.asList(CATALOGUE[id]).subList(1, CATALOGUE[id].length));
        return result;
    }

    private void media(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath());
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/gif", file);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
