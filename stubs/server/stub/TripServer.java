/*
 * Stand-in for the two servers the app talks to, which cannot be reached from here: the app's own
 * backend (https://api.example/LihoService/api_app/<path>, JSON POSTs: accounts, places, buses,
 * per-user collections and reminders, beacon/location alerts) and the city bus API
 * (https://bus.example/BusAPI/API/TravelPlan.ashx and keyword.ashx: trip plans and place search).
 * It serves both under the same paths on http://127.0.0.1:<port>/, works from the seed data in
 * /stub/seed.json (on the class path) and keeps accounts and per-user state in memory.
 *
 * Run (from the repo root; gson 2.8.6 from the local Maven repository; port defaults to 8080):
 *   G=~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar
 *   javac -d /tmp/stub-classes -cp $G stubs/server/stub/*.java
 *   java -cp $G:/tmp/stub-classes:stubs/server stub.TripServer 8080
 * In tests: TripServer.start(0) (or start(0, clock)), then port(), requests() and stop().
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TripServer {
    static final String API = "/LihoService/api_app/";
    static final String IMAGES = "/LihoService/images/";
    static final String BUS = "/BusAPI/API/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Api api;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private TripServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        TripServer server = start(port);
        System.out.println("Trip stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), with the clock of Taipei. */
    public static TripServer start(int port) throws IOException {
        return start(port, Clock.system(ZoneId.of("Asia/Taipei")));
    }

    /** Starts with the given clock; bus estimates and default trip times are taken from it, in its zone. */
    public static TripServer start(int port, Clock clock) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TripServer server = new TripServer(http, new Api(Seed.load(), clock));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The paths asked for so far, in order; the app's backend paths without their prefix (e.g. "reminder"). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(path.startsWith(API) ? path.substring(API.length()) : path);
            String base = "http://" + firstNonNull(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            if (path.startsWith(API)) {
                JsonObject body = jsonBody(ex);
                if (body == null) {
                    send(ex, 400, "application/json", GSON.toJson(Map.of("res", 0, "resCode", 1, "msg", "Body is not a JSON object")));
                    return;
                }
                Object reply;
                synchronized (api) {
                    reply = api.call(path.substring(API.length()), body, base);
                }
                if (reply == null) send(ex, 404, "application/json", GSON.toJson(Map.of("res", 0, "resCode", 404, "msg", "No such path")));
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            } else if (path.equals(BUS + "keyword.ashx")) {
                String keyword = query(ex.getRequestURI().getRawQuery()).get("keyword");
                Object reply;
                synchronized (api) {
                    reply = api.keyword(keyword);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            } else if (path.equals(BUS + "TravelPlan.ashx")) {
                Map<String, String> form = form(ex);
                String reply;
                synchronized (api) {
                    reply = api.travelPlan(form);
                }
                if (reply == null) send(ex, 400, "text/plain; charset=utf-8", "SLat, SLon, ELat and ELon are required");
                else send(ex, 200, "application/json; charset=utf-8", reply);
            } else if (path.startsWith(IMAGES)) {
                send(ex, 200, "image/png", Images.png(path.substring(IMAGES.length())));
            } else {
                send(ex, 404, "text/plain", "No such path");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The parts of a multipart/form-data body; an urlencoded body or the query string are read too. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = firstNonNull(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            // ISO-8859-1 keeps one char per byte, so each value's bytes can be decoded as UTF-8 afterwards.
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                out.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            out.putAll(query(new String(raw, StandardCharsets.UTF_8)));
        }
        return out;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }

    /** Plain coloured PNGs for the image paths in the replies, so that image loaders get a picture. */
    static final class Images {
        static byte[] png(String name) throws IOException {
            System.setProperty("java.awt.headless", "true");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
            g.fillRect(0, 0, 120, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
    }
}
