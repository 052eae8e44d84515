// Stands in for the shop's backend server (the app's /api on :1711, its PHP side on :1780 and the
// SMS gateway behind message_xsend), which can't be had. Test-scope code; never part of the app.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop's server on 127.0.0.1: port 1711 answers the JSON API (POST /api/Controller/Action) and
 * serves /about.html, /appset.html, banner pages, images, uploaded avatars and the APK; port 1780
 * answers the form calls under /shop/index.php/. State is in memory, seeded from seed.json.
 * <p>
 * Run it with {@code mvn -B -q test-compile exec:java -Dexec.mainClass=shopserver.ShopServer
 * -Dexec.classpathScope=test}; tests call {@link #ensureStarted()} and the hooks below.
 */
public final class ShopServer {
    public static final int API_PORT = 1711, SHOP_PORT = 1780;
    private static final String SHOP_PREFIX = "/shop/index.php/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static HttpServer api, shop;
    private static ShopState state;

    private ShopServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        String host = api.getAddress().getHostString();
        log("listening on http://" + host + ":" + API_PORT + "/api and http://" + host + ":" + SHOP_PORT + "/shop/index.php");
        Thread.currentThread().join();
    }

    /** Starts both ports once, with the seed state; later calls do nothing. */
    public static synchronized void ensureStarted() {
        if (api != null) return;
        reset();
        try {
            String host = System.getProperty("ixtalin.host", "127.0.0.1");
            api = HttpServer.create(new InetSocketAddress(host, API_PORT), 0);
            shop = HttpServer.create(new InetSocketAddress(host, SHOP_PORT), 0);
        } catch (IOException e) {
            if (api != null) api.stop(0);
            api = null;
            throw new IllegalStateException("ports " + API_PORT + "/" + SHOP_PORT + " are taken (is the shop server already running?)", e);
        }
        api.createContext("/", ex -> handle(ex, false));
        shop.createContext("/", ex -> handle(ex, true));
        for (HttpServer s : new HttpServer[]{api, shop}) {
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    // ------------------------------------------------------------ test hooks

    /** Drops everything the requests changed and goes back to the seed data. */
    public static void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (LOCK) {
                state = new ShopState(seed);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** The last SMS code "sent" to mobile (any type), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (LOCK) {
            return state.lastSms.get(mobile);
        }
    }

    /** Marks an unpaid online order paid (status 等待系统确认); false if it is not such an order. */
    public static boolean markPaid(String orderCode) {
        synchronized (LOCK) {
            return state.markPaid(orderCode);
        }
    }

    /** Moves a paid or cash-on-delivery order on to 40 准备出库, 50 配送中 or 100 已完成. */
    public static boolean setOrderStatus(String orderCode, int status) {
        synchronized (LOCK) {
            return state.moveOrder(orderCode, status);
        }
    }

    /** The version GetCurrenVersion offers (the seed offers the app's own "1.0"). */
    public static void setOfferedVersion(String versionCode) {
        synchronized (LOCK) {
            state.versionCode = versionCode;
        }
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    // ------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex, boolean shopPort) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "127.0.0.1" : host.startsWith("[") ? host.substring(0, host.indexOf(']') + 1)
                    : host.replaceFirst(":\\d+$", "");
            String base = "http://" + host + ":" + API_PORT;
            log(ex.getRequestMethod() + " :" + (shopPort ? SHOP_PORT : API_PORT) + path + " "
                    + (body.length > 400 ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8)));
            if (shopPort) {
                if (!path.startsWith(SHOP_PREFIX)) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                Req r = new Req(new JsonObject(), base);
                readForm(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
                JsonElement out;
                synchronized (LOCK) {
                    out = state.shop(path.substring(SHOP_PREFIX.length()), r);
                }
                sendJson(ex, out);
            } else if (path.startsWith("/api/")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject json;
                try {
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    send(ex, 400, "text/plain", "bad JSON".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonElement out;
                synchronized (LOCK) {
                    out = state.api(path.substring(5), new Req(json, base));
                }
                sendJson(ex, out);
            } else {
                serveFile(ex, path);
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        Matcher m = Pattern.compile("/(images|upload/head|news|download)/([\\w.-]+)").matcher(path);
        byte[] data = null;
        String name = path.substring(1);
        if (path.equals("/about.html") || path.equals("/appset.html")) {
            data = resource("web" + path);
        } else if (m.matches()) {
            name = m.group(2);
            synchronized (LOCK) {
                switch (m.group(1)) {
                    case "images": data = resource("img/" + name); break;
                    case "upload/head": data = state.uploads.get(name); break;
                    case "download": data = name.equals(state.apkName) ? resource(name) : null; break;
                    default:
                        String page = state.newsPage(name.replaceFirst("\\.html$", ""));
                        data = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Form fields (urlencoded or multipart) into r.body as strings; file parts into r.files. */
    private static void readForm(String contentType, byte[] body, Req r) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (b.find()) readMultipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), r);
            return;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            r.body.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] data, byte[] delimiter, Req r) {
        Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(data, delimiter, start);
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    r.files.put(n.group(1), content);
                    r.fileNames.put(n.group(1), f.group(1));
                } else {
                    r.body.addProperty(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, JsonElement out) throws IOException {
        if (out == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
