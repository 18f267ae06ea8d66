// Stand-in for the app's server: one HTTPS server on 127.0.0.1:443 for every host of
// the app's own server (stubs/hosts maps those names here), with the certificate stubs/server/standin.p12,
// and the same server over plain HTTP on 127.0.0.1:80 for the file links it hands out (http://, as the
// app's code reads them). It answers the RemoteApiService endpoints and the inline OkGo URLs in the
// envelope that ApiInterceptor, RxUtils and OkGoUtils read ({"status":1,"code":200,"msg":..,"data":..}),
// answers from the JSON files in stubs/server/data and from what arrives, keeps what arrives (drafts,
// labels, bookmarks and tags, favourites, feedback, reports, device and paper bindings, uploads) in
// memory and gives it back on the list endpoints. Question photos are read with Tesseract (as the
// OCR stand-in reads pictures); users are told apart by the session token they send.
// The key: api/language/code hands out an AES key and IV of the stand-in's own, made when it starts,
// as plain data (an AesDecodeEntity), which the app's code takes as it is (OkGoUtils.requestNewKey; on
// the Retrofit path ApiInterceptor passes on a key reply that does not RSA-decrypt). Bodies the app
// encrypts with it ({"data":"..."}, AES/CBC/PKCS5, key and IV as UTF-8 bytes, as AesUtil does) are
// decrypted and their fields kept as plain fields are. The data of a reply goes out encrypted where the
// app's code decrypts it: on OkGo (OkGoUtils.handleResponse and the inline callers that call
// AesUtil.decrypt), and on the Retrofit path (ApiInterceptor; its requests ask for identity encoding)
// when the request's body showed that the app holds the key. Callers that read the data plain get it
// plain, and so does a request sent before the app held a key (its data arrives empty).
package serverstandin;

import com.baidu.ocr.sdk.OCR;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

public final class ServerStandIn {

    public static final int PORT = 443;
    /** Plain HTTP, for the file links. */
    public static final int HTTP_PORT = 80;
    /** Password of standin.p12 and truststore.p12. */
    public static final String PASSWORD = "standin";
    /** Where uploads (and the pictures the data files name) are served from. */
    public static final String FILES = "http://api.example/files/";

    /** Paths whose callers read the reply's data plain (the key reply, the question bank's searches, the rating count). */
    private static final Set<String> READ_PLAIN = Set.of("api/language/code", "api/xue2/textSearch",
            "api/xue2/unstructuredSearchQuestionNew", "api/xue2/tppSearch", "api/xue2/similarRecommend", "api/incutio/rate");

    /** One request as it arrived: what could be read of it (query, form, multipart and plain JSON fields) and its files. */
    public static final class Received {
        public final String host;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject fields = new JsonObject();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The body was encrypted with the stand-in's key: the app holds it. */
        public boolean sealed;
        /** The body's data arrived empty: the app encrypted it before it held a key. */
        public boolean keyless;

        Received(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String text(String name) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    /** A reply that is not a success. */
    private static final class Refusal {
        final int status;
        final String msg;
        /**
         * Empty text, as the inline OkGo callers read data before they look at the status; null
         * where the app's Gson reads the data as an object.
         */
        final JsonElement data;

        Refusal(int status, String msg) {
            this(status, msg, new JsonPrimitive(""));
        }

        Refusal(int status, String msg, JsonElement data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A success with nothing to hand back: empty data under a code of its own. */
    private static final class Nothing {
        final int code;
        final String msg;

        Nothing(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    private interface Route {
        Object answer(Received request) throws IOException;
    }

    private static ServerStandIn running;

    private final Gson gson = new Gson();
    private final Path dir;
    private final JsonObject answers = new JsonObject();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> stores = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    /** The stand-in's own user ids, by the session token the app sends (Authorization). */
    private final Map<String, String> users = new HashMap<>();
    /** The text recognitions each user recorded (api/ocr/record), by user id. */
    private final Map<String, Integer> scans = new HashMap<>();
    private final List<Received> received = new ArrayList<>();
    private long nextId = 1000;
    private HttpsServer server;
    private HttpServer plain;
    /** The AES key and IV handed out through api/language/code, made at start (16 characters each: AES-128). */
    private final String key = token();
    private final String iv = token();
    private final long keyTime = now();

    private ServerStandIn(Path dir) {
        this.dir = dir;
    }

    /** Starts the server once (later calls return the running one). The folder is stubs/server or -Dserverstandin.dir. */
    public static synchronized ServerStandIn start() {
        if (running == null) {
            ServerStandIn standIn = new ServerStandIn(Paths.get(System.getProperty("serverstandin.dir", "stubs/server")));
            try {
                standIn.open();
            } catch (BindException e) {
                throw new IllegalStateException("Port " + PORT + " on 127.0.0.1 is taken (another stand-in server running?)", e);
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("The stand-in server did not start", e);
            }
            running = standIn;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.plain.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in server on https://127.0.0.1:" + PORT + "/ and http://127.0.0.1:" + HTTP_PORT + "/");
    }

    /** The requests received on a path (without the leading slash), oldest first. */
    public synchronized List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received request : received) {
            if (request.path.equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    /** What a store holds now: drafts, labels, tags, pages, favorites, feedback, exceptions, pens, cups, papers, album, shipments. */
    public synchronized List<JsonObject> stored(String store) {
        return new ArrayList<>(store(store));
    }

    /** An uploaded file by the name its uri ends with. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    private void open() throws IOException, GeneralSecurityException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir.resolve("data"), "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        answers.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        routes();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("standin.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        // The JDK's own TLS, whatever providers the test host put first.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        // The JDK's TLS sets up its named groups once, through the first "EC" provider: under
        // Robolectric (from a test's start on) that is Conscrypt, which refuses some of the JDK's
        // curves, so the set-up is done here, with Conscrypt stepped aside if it is there already.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        int position = java.util.Arrays.asList(java.security.Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) {
            java.security.Security.removeProvider("Conscrypt");
        }
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                java.security.Security.insertProviderAt(conscrypt, position);
            }
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        try {
            plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HTTP_PORT), 0);
        } catch (IOException e) {
            server.stop(0);
            throw e;
        }
        plain.setExecutor(server.getExecutor());
        plain.createContext("/", this::handle);
        server.start();
        plain.start();
    }

    /** The endpoints that keep or compute; every other known path is answered from the data files. */
    private void routes() {
        // Sign-in only goes through outside accounts (ShareSDK, LINE, Google), which stay refused.
        routes.put("api/user/login", r -> new Refusal(0, "Sign-in through outside accounts is not available"));
        // The key as plain data: the stand-in holds no private key for the RSA form, which the app's code
        // does without (see the header).
        routes.put("api/language/code", r -> {
            JsonObject entity = new JsonObject();
            entity.addProperty("key", key);
            entity.addProperty("iv", iv);
            entity.addProperty("update_time", keyTime);
            return entity;
        });
        routes.put("api/basic/firmware", this::firmware);
        routes.put("api/cn_words/detail", this::word);
        routes.put("mbrush/tattoo/template", r -> matching(answers.getAsJsonArray(r.path), "cate_id", r.text("cate_id")));
        // The C1 templates of the tag asked; tag -1 is the "all" tab.
        routes.put("mbrush/template/skin", r -> "-1".equals(r.text("tag_id")) ? answers.get(r.path).deepCopy()
                : matching(answers.getAsJsonArray(r.path), "tag_id", r.text("tag_id")));
        // The Discover materials whose name or category holds the keyword.
        routes.put("api/chat/search", r -> search(r.text("keyword")));
        // The PLP and label templates of the category asked, and the details of the template asked.
        routes.put("api/ccm_template", r -> matching(answers.getAsJsonArray(r.path), "cate_id", r.text("cate_id")));
        routes.put("api/label/template", r -> matching(answers.getAsJsonArray(r.path), "cate_id", r.text("cate_id")));
        routes.put("api/ccm_template/detail", r -> {
            JsonArray found = matching(answers.getAsJsonArray(r.path), "id", r.text("template_id"));
            return found.size() > 0 ? found.get(0) : new Refusal(0, "No such template: " + r.text("template_id"));
        });
        // The question bank's searches read the photo's text (see questions()).
        routes.put("api/xue2/textSearch", r -> questions(r, true));
        routes.put("api/xue2/unstructuredSearchQuestionNew", r -> questions(r, false));
        routes.put("api/xue2/tppSearch", r -> questions(r, false));
        // The text recognition quota: each user starts with the data file's count, and each
        // recognition recorded lowers it.
        routes.put("api/basic/ocr", r -> {
            JsonObject quota = answers.getAsJsonObject(r.path).deepCopy();
            quota.addProperty("count", Math.max(0, quota.get("count").getAsInt() - scans.getOrDefault(user(r), 0)));
            return quota;
        });
        routes.put("api/ocr/record", r -> {
            scans.merge(user(r), 1, Integer::sum);
            return new JsonArray();
        });

        routes.put("api/pb/draft", r -> keep("drafts", "dra_id", r));
        routes.put("api/pb/draft_list", r -> list("drafts", r.path));
        routes.put("api/pb/draft_del", r -> drop("drafts", "dra_id", r.fields.get("dra_id")));

        routes.put("api/ccm_label/modify", r -> {
            labelId(keep("labels", "label_id", r));
            return new JsonObject();
        });
        routes.put("api/ccm_material/label", r -> labelId(keep("labels", "label_id", r)));
        routes.put("api/ccm_label/user", r -> {
            JsonArray labels = new JsonArray();
            for (JsonObject label : store("labels")) {
                labels.add(userLabel(label));
            }
            return labels;
        });
        routes.put("api/ccm_label/detail", r -> find("labels", "label_id", r.text("label_id"), r.path));
        routes.put("api/ccm_label/deleted", r -> drop("labels", "label_id", r.fields.get("label_ids")));

        // A group is kept with its maker's id (mid), which marks it as the user's own; a user lists
        // and deletes only their own groups besides the data file's.
        routes.put("api/webpage/tag_add", r -> {
            keep("tags", "id", r).addProperty("mid", user(r));
            return new JsonArray();
        });
        routes.put("api/webpage/tag_delete", r -> {
            store("tags").removeIf(tag -> tag.get("id").getAsString().equals(r.text("tag_id")) && tag.get("mid").getAsString().equals(user(r)));
            return bookmarks(user(r));
        });
        routes.put("api/webpage/web_add", r -> webAdded(keep("pages", "id", r)));
        routes.put("api/webpage/web_delete", r -> drop("pages", "id", r.fields.get("web_id")));
        routes.put("api/webpage", r -> bookmarks(user(r)));

        routes.put("api/chat/favorite", r -> favorite(r.text("wc_id")));
        routes.put("api/chat/user_favorites", r -> list("favorites", r.path));

        // Kept with the member who wrote it, as the message list shows the writer, and with its
        // id as event_id, by which the list's row opens its thread.
        routes.put("api/feedback/ask", r -> {
            JsonObject member = new JsonObject();
            member.addProperty("screen_name", user(r));
            member.addProperty("head_uri", "");
            JsonObject feedback = keep("feedback", "id", r);
            feedback.add("member", member);
            feedback.add("event_id", feedback.get("id"));
            return new JsonArray();
        });
        routes.put("api/feedback/message", r -> list("feedback", r.path));
        routes.put("api/feedback/detail", r -> thread(find("feedback", "event_id", r.text("feedback_id"), r.path)));
        routes.put("api/feedback/exception", r -> keep("exceptions", "id", r));
        // The troubleshooting wizard's report: kept, and answered with the id it is kept under.
        routes.put("api/bluetooth/feedback", r -> {
            JsonObject report = new JsonObject();
            report.add("bluetooth_id", keep("reports", "bluetooth_id", r).get("bluetooth_id"));
            return report;
        });

        routes.put("electron/user/bind", this::bindPen);
        routes.put("electron/user/devices", r -> list("pens", r.path));
        routes.put("electron/device/modify", r -> keep("pens", "device_id", r));

        // The cup arrives as device_sn, device_name and mac_address; the device list reads sn, name and mac.
        routes.put("wa/device/bind", this::bindCup);
        // The asking user's cups: each is kept with its binder's id (mid).
        routes.put("wa/children/device", r -> {
            JsonArray cups = new JsonArray();
            for (JsonObject cup : store("cups")) {
                if (cup.get("mid").getAsString().equals(user(r))) {
                    cups.add(cup(cup));
                }
            }
            return cups;
        });
        routes.put("wa/device/mac", r -> flag("is_bind", bound("cups", "mac_address", r.text("mac_address"))));
        routes.put("wa/device/has", r -> cupHas(r));

        routes.put("api/ccm_paper/bind", r -> paper(r));
        routes.put("api/ccm_paper/active", r -> active(r));

        routes.put("api/file/oss", r -> uri("uri", r));
        routes.put("openapi/v1/picture/upload_file", r -> uri("aliyunUrl", r));
        routes.put("openapi/v1/picture/doc_scan", r -> docScan(r));
        routes.put("openapi/v1/file/upload_aliyun_doc", r -> document(r));
        routes.put("openapi/v1/file/print_preview", r -> preview(r));
        routes.put("api/ar/images", r -> albumAdd(r));
        routes.put("api/ar/files", r -> arFiles(r));
        routes.put("api/ar/cloud_album", r -> list("album", r.path));
        routes.put("api/ar/delete_image", r -> {
            drop("album", "id", r.fields.get("ar_id"));
            return "deleted";
        });

        routes.put("api/erase/image", r -> erase(r));
        routes.put("api/ar/scan_file", r -> arVideo(r.text("file_identify")));
        routes.put("api/kerry/shipment", r -> shipment(keep("shipments", "con_no", r)));

        // Counts events by name; the reply's data is JSON text, as WrongExtrapolationPresenter reads it.
        routes.put("api/incutio/rate", r -> "{\"count\":" + counts.merge(r.text("event"), 1, Integer::sum) + "}");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Received request = read(exchange);
            byte[] body;
            int code = 200;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                received.add(request);
                Route route = routes.get(request.path);
                byte[] file = request.path.startsWith("files/") ? file(request.path.substring(6)) : null;
                if (route != null || answers.has(request.path)) {
                    body = envelope(route != null ? route.answer(request) : answers.get(request.path).deepCopy(), sealed(request));
                } else if (file != null) {
                    body = file;
                    type = String.valueOf(URLConnection.guessContentTypeFromName(request.path)).replace("null", "application/octet-stream");
                } else {
                    code = 404;
                    // No data member; ApiInterceptor takes a 404 without data for an expired session.
                    body = ("{\"status\":404,\"msg\":\"No such endpoint on the stand-in server: " + request.path + "\"}").getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * Whether the reply's data goes out encrypted: never where the caller reads it plain or the app
     * sent its body before it held a key; on the Retrofit path (identity encoding, ApiInterceptor)
     * when the body arrived encrypted with the key; on OkGo, whose callers decrypt, always.
     */
    private static boolean sealed(Received request) {
        if (READ_PLAIN.contains(request.path) || request.keyless) {
            return false;
        }
        return request.sealed || !"identity".equalsIgnoreCase(request.headers.getOrDefault("accept-encoding", ""));
    }

    private byte[] envelope(Object reply, boolean sealed) {
        JsonObject envelope = new JsonObject();
        if (reply instanceof Nothing) {
            envelope.addProperty("status", 1);
            envelope.addProperty("code", ((Nothing) reply).code);
            envelope.addProperty("msg", ((Nothing) reply).msg);
            envelope.add("data", new JsonArray());
        } else if (reply instanceof Refusal) {
            envelope.addProperty("status", ((Refusal) reply).status);
            envelope.addProperty("msg", ((Refusal) reply).msg);
            envelope.add("data", ((Refusal) reply).data);
        } else {
            JsonElement data = reply instanceof JsonElement ? (JsonElement) reply : gson.toJsonTree(reply);
            envelope.addProperty("status", 1);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            // Only objects and lists: ApiInterceptor puts back what parses as one, and leaves a
            // value it cannot decrypt as it came.
            if (sealed && (data.isJsonObject() || data.isJsonArray())) {
                envelope.addProperty("data", aes(Cipher.ENCRYPT_MODE, data.toString()));
            } else {
                envelope.add("data", data);
            }
        }
        return envelope.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- the key ----

    private static String token() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            token.append(letters.charAt(random.nextInt(letters.length())));
        }
        return token.toString();
    }

    /** AES/CBC/PKCS5 with the handed-out key, on Base64 text as AesUtil writes it; null when the text does not decrypt. */
    private String aes(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A "data" field that holds the app's encrypted text: its fields join the plain ones. Empty, it
     * tells that the app had no key yet; text that does not decrypt stays as it came.
     */
    private void open(Received request) {
        JsonElement data = request.fields.get("data");
        if (data == null || !data.isJsonPrimitive()) {
            return;
        }
        if (data.getAsString().isEmpty()) {
            request.keyless = true;
            request.fields.remove("data");
            return;
        }
        String text = aes(Cipher.DECRYPT_MODE, data.getAsString());
        try {
            JsonElement fields = text == null ? null : JsonParser.parseString(text);
            if (fields != null && fields.isJsonObject()) {
                request.fields.remove("data");
                for (Map.Entry<String, JsonElement> entry : fields.getAsJsonObject().entrySet()) {
                    request.fields.add(entry.getKey(), entry.getValue());
                }
                request.sealed = true;
            }
        } catch (RuntimeException notJson) {
            // decrypted, but not the JSON object the app sends
        }
    }

    // ---- reading a request ----

    private Received read(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        Received request = new Received(host, exchange.getRequestURI().getPath().replaceFirst("^/", ""));
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
        }
        form(exchange.getRequestURI().getRawQuery(), request.fields);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), request.fields);
        } else if (body.length > 0) {
            json(new String(body, StandardCharsets.UTF_8), request.fields);
        }
        open(request);
        return request;
    }

    private static void form(String text, JsonObject fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            fields.addProperty(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
    }

    /** A JSON body; the app's wrapper {"data": ...} is opened by open() when it holds encrypted text, here when it holds JSON. */
    private static void json(String text, JsonObject fields) {
        try {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject() && body.getAsJsonObject().size() == 1 && body.getAsJsonObject().has("data")
                    && body.getAsJsonObject().get("data").isJsonObject()) {
                body = body.getAsJsonObject().get("data");
            }
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
                    fields.add(entry.getKey(), entry.getValue());
                }
            }
        } catch (RuntimeException unreadable) {
            // Not JSON: nothing of it can be read.
        }
    }

    private static void multipart(byte[] body, String boundary, Received request) {
        // ISO-8859-1 maps each byte to one char, so the parts' bytes survive the string round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                request.files.put(fileName.isEmpty() ? name : fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.fields.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- stores ----

    private List<JsonObject> store(String name) {
        return stores.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The stand-in's id for the user whose session token arrived, made when the token is first seen; "" for a guest. */
    private String user(Received request) {
        String token = request.headers.getOrDefault("authorization", "");
        return token.isEmpty() ? "" : users.computeIfAbsent(token, t -> String.valueOf(nextId++));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Keeps what arrived under a new id, or updates the kept item whose id arrived. An item is
     * only stored when something of it arrived; the answer (the item) carries its id either way.
     */
    private JsonObject keep(String store, String idKey, Received request) {
        String id = request.text(idKey);
        for (JsonObject item : store(store)) {
            if (!id.isEmpty() && item.get(idKey).getAsString().equals(id)) {
                for (Map.Entry<String, JsonElement> entry : request.fields.entrySet()) {
                    item.add(entry.getKey(), entry.getValue());
                }
                item.addProperty("update_time", now());
                return item;
            }
        }
        JsonObject item = request.fields.deepCopy();
        item.addProperty(idKey, nextId++);
        item.addProperty("create_time", now());
        item.addProperty("update_time", now());
        item.addProperty("record_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        if (request.fields.size() > 0 || !request.files.isEmpty()) {
            store(store).add(item);
        }
        return item;
    }

    /** The entries of a data file's list followed by what the store keeps. */
    private JsonArray list(String store, String seed) {
        JsonArray list = seed != null && answers.has(seed) ? answers.get(seed).getAsJsonArray().deepCopy() : new JsonArray();
        for (JsonObject item : store(store)) {
            list.add(item.deepCopy());
        }
        return list;
    }

    /** The kept item with the id that arrived, else the data file's answer, else the first kept item. */
    private JsonElement find(String store, String idKey, String id, String seed) {
        for (JsonObject item : store(store)) {
            if (item.get(idKey).getAsString().equals(id)) {
                return item;
            }
        }
        if (answers.has(seed)) {
            return answers.get(seed).deepCopy();
        }
        return store(store).isEmpty() ? new JsonObject() : store(store).get(0);
    }

    /** Removes the kept items with the id (or ids) that arrived; the answer is what is left. */
    private JsonArray drop(String store, String idKey, JsonElement ids) {
        List<String> gone = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : List.of(ids)) {
            gone.add(id.getAsString());
        }
        store(store).removeIf(item -> gone.contains(item.get(idKey).getAsString()));
        return list(store, null);
    }

    private boolean bound(String store, String key, String value) {
        for (JsonObject item : store(store)) {
            if (!value.isEmpty() && item.has(key) && item.get(key).getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject flag(String name, boolean value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value ? 1 : 0);
        return object;
    }

    // ---- computed answers ----

    private static JsonObject labelId(JsonObject label) {
        JsonObject answer = new JsonObject();
        answer.addProperty("label_id", label.get("label_id").getAsString());
        label.add("id", label.get("label_id"));
        return answer;
    }

    private static JsonObject webAdded(JsonObject page) {
        JsonObject answer = new JsonObject();
        answer.addProperty("web_id", page.get("id").getAsString());
        answer.addProperty("tag_id", page.has("tag_id") ? page.get("tag_id").getAsString() : "");
        return answer;
    }

    /** The tags of the data file and the user's kept ones, each with its pages; a page without a known tag goes to the first. */
    private JsonArray bookmarks(String user) {
        JsonArray tags = answers.has("api/webpage") ? answers.getAsJsonArray("api/webpage").deepCopy() : new JsonArray();
        for (JsonObject tag : store("tags")) {
            if (tag.get("mid").getAsString().equals(user)) {
                tags.add(tag.deepCopy());
            }
        }
        for (JsonElement tag : tags) {
            if (!tag.getAsJsonObject().has("web")) {
                tag.getAsJsonObject().add("web", new JsonArray());
            }
        }
        for (JsonObject page : store("pages")) {
            JsonObject home = tags.size() > 0 ? tags.get(0).getAsJsonObject() : null;
            for (JsonElement tag : tags) {
                if (page.has("tag_id") && tag.getAsJsonObject().get("id").getAsString().equals(page.get("tag_id").getAsString())) {
                    home = tag.getAsJsonObject();
                }
            }
            if (home != null) {
                home.getAsJsonArray("web").add(page.deepCopy());
            }
        }
        return tags;
    }

    /** Adds the Discover entry with that id to the favourites, or takes it out when it is there. */
    private JsonArray favorite(String id) {
        if (!store("favorites").removeIf(item -> item.get("id").getAsString().equals(id)) && answers.has("api/chat")) {
            for (JsonElement item : answers.getAsJsonArray("api/chat")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject favorite = item.getAsJsonObject().deepCopy();
                    favorite.addProperty("user_favorite", 1);
                    store("favorites").add(favorite);
                }
            }
        }
        return list("favorites", "api/chat/user_favorites");
    }

    /** The Discover entries (api/chat) whose name (content) or category name holds the keyword, ignoring case. */
    private JsonArray search(String keyword) {
        JsonArray found = new JsonArray();
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonElement entry : answers.has("api/chat") ? answers.getAsJsonArray("api/chat") : new JsonArray()) {
            JsonObject material = entry.getAsJsonObject();
            String text = (material.get("content").getAsString() + " " + material.get("cate_name").getAsString()).toLowerCase(Locale.ROOT);
            if (!wanted.isEmpty() && text.contains(wanted)) {
                found.add(material.deepCopy());
            }
        }
        return found;
    }

    /**
     * A kept label as the drafts list reads it (GetUserPlpLabelBean): the editor's label that
     * arrived as content text (its items, frame and length settings), under the kept label's own
     * fields (id, title, pictures, times).
     */
    private static JsonObject userLabel(JsonObject kept) {
        JsonObject label = new JsonObject();
        try {
            JsonElement content = JsonParser.parseString(kept.has("content") ? kept.get("content").getAsString() : "");
            if (content.isJsonObject()) {
                label = content.getAsJsonObject();
            } else if (content.isJsonArray()) {
                label.add("content", content);
            }
        } catch (RuntimeException unreadable) {
            // content that is no JSON: the label without items
        }
        for (Map.Entry<String, JsonElement> entry : kept.entrySet()) {
            if (!entry.getKey().equals("content")) {
                label.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return label;
    }

    /**
     * The questions of the data's question bank that hold every word read off the photo that
     * arrived (Base64, as "image_base64" or "image"), best match first, at most five: as they are
     * for the structured search, else in the unstructured form. With none, the bank's "nothing
     * found" (code 1200), which the app shows as such.
     */
    private Object questions(Received request, boolean structured) throws IOException {
        String photo = request.text(request.fields.has("image") ? "image" : "image_base64");
        String text = read(photo);
        if (text == null) {
            return new Refusal(0, "No text recognition here (Tesseract's English data is not installed)");
        }
        List<String> read = words(text);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : answers.getAsJsonArray("question bank")) {
            JsonObject question = entry.getAsJsonObject();
            StringBuilder all = new StringBuilder(question.get("content").getAsString());
            for (JsonElement option : question.getAsJsonArray("option")) {
                all.append(' ').append(option.getAsJsonObject().get("optionValue").getAsString());
            }
            List<String> holds = words(all.toString().replaceAll("<[^>]*>", " "));
            if (!read.isEmpty() && holds.containsAll(read)) {
                JsonObject match = structured ? question.deepCopy() : new JsonObject();
                if (!structured) {
                    match.add("id", question.get("id"));
                    match.add("course_id", question.get("course_id"));
                    match.add("stem", question.get("stem"));
                    match.add("question", question.get("content"));
                    match.add("answer", question.get("answer"));
                    match.add("explanation", question.get("analysis"));
                    match.addProperty("hint", "");
                }
                match.addProperty("matchPercent", Math.min(1.0, (double) read.size() / holds.size()));
                found.add(match);
            }
        }
        found.sort((a, b) -> Double.compare(b.get("matchPercent").getAsDouble(), a.get("matchPercent").getAsDouble()));
        if (found.isEmpty()) {
            return new Nothing(1200, "No matching question found");
        }
        JsonArray answer = new JsonArray();
        found.stream().limit(5).forEach(answer::add);
        return answer;
    }

    /** The words of a text: its runs of letters and digits, in lower case. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * The text Tesseract reads off a Base64 picture, as the OCR stand-in (com.baidu.ocr.sdk.OCR)
     * reads pictures: "" when the picture does not decode, null when Tesseract's English data is
     * not installed (TESSDATA_PREFIX or Debian's folders).
     */
    private static String read(String base64) throws IOException {
        File data = OCR.tessdataDir();
        if (data == null) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException notBase64) {
            return "";
        }
        if (image == null) {
            return "";
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(data.getPath());
        tesseract.setLanguage("eng");
        try {
            return tesseract.doOCR(image);
        } catch (TesseractException e) {
            throw new IOException("Tesseract could not read the photo", e);
        }
    }

    /**
     * A kept feedback as its thread, as MessageDetailsActivity reads it (MessageDetailEntity): the
     * picture links that arrived as JSON text as a list, the product model as devices_no, and no
     * answers yet. The data file's thread is one already.
     */
    private static JsonObject thread(JsonElement found) {
        JsonObject thread = found.getAsJsonObject().deepCopy();
        if (!thread.has("answer")) {
            thread.add("image_uri", thread.has("image_uri") ? JsonParser.parseString(thread.get("image_uri").getAsString()) : new JsonArray());
            thread.add("devices_no", thread.get("devices"));
            thread.add("answer", new JsonArray());
        }
        return thread;
    }

    /** The EPen's QR code (sent unencrypted) names the pen; its last path or query value is kept as the device number. */
    private Object bindPen(Received request) {
        String uri = request.text("uri");
        if (uri.isEmpty()) {
            return new Refusal(0, "No device code arrived");
        }
        String number = uri.replaceFirst(".*[/=]", "");
        if (bound("pens", "device_no", number)) {
            return list("pens", "electron/user/devices");
        }
        JsonObject pen = new JsonObject();
        pen.addProperty("device_id", nextId++);
        pen.addProperty("imei", number);
        pen.addProperty("device_no", number);
        pen.addProperty("device_version", "1.0");
        pen.addProperty("device_name", "EPen " + number);
        pen.addProperty("lang_type", 3);
        pen.addProperty("uri", uri);
        store("pens").add(pen);
        // The account's pens, as DevicePresenter reads a bind that went through.
        return list("pens", "electron/user/devices");
    }

    /**
     * Binds the cup that arrived to the user who sent it (kept with their id as mid); a cup that
     * another user has bound (the same mac_address) is refused with 41000.
     */
    private Object bindCup(Received request) {
        String mac = request.text("mac_address");
        for (JsonObject kept : store("cups")) {
            if (!mac.isEmpty() && kept.has("mac_address") && kept.get("mac_address").getAsString().equalsIgnoreCase(mac)
                    && !kept.get("mid").getAsString().equals(user(request))) {
                return new Refusal(41000, "This cup is bound to another user");
            }
        }
        JsonObject cup = keep("cups", "id", request);
        cup.addProperty("mid", user(request));
        return cup(cup);
    }

    /** A kept cup in the form the device list reads: what arrived as device_sn, device_name, mac_address. */
    private static JsonObject cup(JsonObject kept) {
        JsonObject cup = kept.deepCopy();
        cup.addProperty("sn", kept.has("device_sn") ? kept.get("device_sn").getAsString() : "");
        cup.addProperty("name", kept.has("device_name") ? kept.get("device_name").getAsString() : "");
        cup.addProperty("mac", kept.has("mac_address") ? kept.get("mac_address").getAsString() : "");
        cup.addProperty("status", 1);
        cup.addProperty("isPaired", 1);
        cup.addProperty("is_manage", 1);
        return cup;
    }

    private JsonObject cupHas(Received request) {
        boolean bound = bound("cups", "device_sn", request.text("device_sn"));
        JsonObject has = flag("has_bind", bound);
        has.addProperty("has_data", bound ? 1 : 0);
        has.addProperty("is_user_bind", bound ? 1 : 0);
        has.addProperty("wifi_status", 0);
        has.addProperty("bind_type", 0);
        return has;
    }

    /**
     * Binds a paper roll to the printer it arrived with: the data file's paper details with what
     * arrived of the roll. A roll already bound to another printer is refused as an invalid code
     * (status 2); scanned again on its own printer, it answers its kept binding.
     */
    private Object paper(Received request) {
        String code = request.text("qrcode");
        if (code.isEmpty()) {
            return new Refusal(0, "No paper code arrived");
        }
        JsonObject kept = null;
        for (JsonObject roll : store("papers")) {
            if (code.equals(roll.get("qrcode").getAsString())) {
                if (!request.text("device_sn").equals(roll.has("device_sn") ? roll.get("device_sn").getAsString() : "")) {
                    return new Refusal(2, "This paper roll is bound to another printer");
                }
                kept = roll;
            }
        }
        if (kept == null) {
            kept = keep("papers", "active_record_id", request);
        }
        JsonObject paper = answers.has("api/ccm_paper/bind") ? answers.getAsJsonObject("api/ccm_paper/bind").deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : kept.entrySet()) {
            paper.add(entry.getKey(), entry.getValue());
        }
        return paper;
    }

    /** Marks the kept roll whose record id arrived as activated. */
    private Object active(Received request) {
        JsonObject active = new JsonObject();
        active.addProperty("active_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        for (JsonObject paper : store("papers")) {
            if (paper.get("active_record_id").getAsString().equals(request.text("active_record_id"))) {
                paper.addProperty("active_time", active.get("active_time").getAsString());
                paper.addProperty("status", request.text("status"));
                return active;
            }
        }
        return new Refusal(0, "No paper roll with record " + request.text("active_record_id"));
    }

    /**
     * The newest firmware of the printer's model in the data, with its file, when the version that
     * arrived is older; otherwise empty data (the app then offers no upgrade).
     */
    private Object firmware(Received request) {
        JsonObject newest = null;
        for (JsonElement record : answers.getAsJsonArray(request.path)) {
            JsonObject firmware = record.getAsJsonObject();
            if (firmware.get("mode").getAsString().equalsIgnoreCase(request.text("mode"))
                    && (newest == null || older(newest.get("version").getAsString(), firmware.get("version").getAsString()))) {
                newest = firmware;
            }
        }
        if (newest == null || !older(request.text("version"), newest.get("version").getAsString())) {
            return "";
        }
        JsonObject upgrade = newest.deepCopy();
        upgrade.remove("size");
        upgrade.addProperty("file_uri", FILES + newest.get("file_name").getAsString());
        return upgrade;
    }

    /** Compares the numbers in two version texts ("V1.0.8_HD" against "1.0.9"), part by part. */
    private static boolean older(String version, String than) {
        String[] mine = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] theirs = than.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            long a = i < mine.length && !mine[i].isEmpty() ? Long.parseLong(mine[i]) : 0;
            long b = i < theirs.length && !theirs[i].isEmpty() ? Long.parseLong(theirs[i]) : 0;
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    /**
     * The character asked (its name arrives), from the data file's details, with a stroke picture
     * per stroke (plain pictures the stand-in draws, see file()).
     */
    private Object word(Received request) {
        for (JsonElement entry : answers.getAsJsonArray(request.path)) {
            JsonObject word = entry.getAsJsonObject();
            if (word.get("name").getAsString().equals(request.text("name"))) {
                JsonObject detail = word.deepCopy();
                JsonArray strokes = new JsonArray();
                for (int i = 1; i <= word.get("stroke_count").getAsInt(); i++) {
                    strokes.add(FILES + "stroke-" + word.get("id").getAsString() + "-" + i + ".png");
                }
                detail.add("stroke_order_img", strokes);
                return detail;
            }
        }
        return new Refusal(0, "No such character: " + request.text("name"));
    }

    /** The entries of a data list whose field has the value that arrived. */
    private static JsonArray matching(JsonArray entries, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(entry.deepCopy());
            }
        }
        return found;
    }

    /**
     * No handwriting remover exists here: the picture whose link arrived (an upload of the app's)
     * comes back as it was, as the Base64 image data the screens decode.
     */
    private Object erase(Received request) {
        String uri = request.text("image_uri");
        byte[] picture = uri.startsWith(FILES) ? uploads.get(uri.substring(FILES.length())) : null;
        if (picture == null) {
            return new Refusal(0, "No uploaded picture at " + uri);
        }
        JsonObject erased = new JsonObject();
        erased.addProperty("original_image_uri", uri);
        erased.addProperty("return_image_data", Base64.getEncoder().encodeToString(picture));
        return erased;
    }

    private static JsonObject shipment(JsonObject kept) {
        JsonObject shipment = new JsonObject();
        shipment.addProperty("con_no", "SI" + kept.get("con_no").getAsString());
        shipment.addProperty("ref_no", kept.has("ref_no") ? kept.get("ref_no").getAsString() : "");
        shipment.addProperty("status_code", "000");
        shipment.addProperty("status_desc", "Shipment created");
        JsonObject res = new JsonObject();
        res.add("shipment", shipment);
        JsonObject answer = new JsonObject();
        answer.add("res", res);
        return answer;
    }

    // ---- uploads ----

    /** Keeps the files that arrived and answers the uri of the first one. */
    private String save(Received request) {
        String first = null;
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            String name = (nextId++) + "-" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(name, file.getValue());
            first = first == null ? FILES + name : first;
        }
        return first;
    }

    private Object uri(String key, Received request) {
        String uri = save(request);
        if (uri == null) {
            return new Refusal(100003, "No file arrived");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(key, uri);
        return answer;
    }

    /** The scan comes back as it was uploaded: the stand-in does no image enhancement. */
    private Object docScan(Received request) {
        String uri = save(request);
        if (uri == null) {
            return new Refusal(100003, "No file arrived");
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("fileId", Long.parseLong(uri.replaceFirst(".*/(\\d+)-.*", "$1")));
        scan.addProperty("fileUrl", uri);
        return scan;
    }

    private Object document(Received request) {
        String uri = save(request);
        if (uri == null) {
            return new Refusal(100003, "No file arrived");
        }
        long id = Long.parseLong(uri.replaceFirst(".*/(\\d+)-.*", "$1"));
        JsonObject document = new JsonObject();
        document.addProperty("sourceFileId", id);
        JsonArray fileIds = new JsonArray();
        fileIds.add(id);
        document.add("fileIds", fileIds);
        document.addProperty("totalPage", 1);
        document.addProperty("url", uri);
        return document;
    }

    /** print_preview is sent unencrypted: its fileId names an upload, whose uri is the preview. */
    private Object preview(Received request) {
        String prefix = request.text("fileId") + "-";
        for (String name : uploads.keySet()) {
            if (name.startsWith(prefix)) {
                JsonObject preview = new JsonObject();
                preview.addProperty("url", FILES + name);
                return preview;
            }
        }
        return new Refusal(100004, "No uploaded file " + request.text("fileId"));
    }

    private Object albumAdd(Received request) {
        String uri = save(request);
        if (uri == null) {
            return new Refusal(100003, "No file arrived");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("id", nextId++);
        photo.addProperty("file_id", Long.parseLong(uri.replaceFirst(".*/(\\d+)-.*", "$1")));
        photo.addProperty("image_uri", uri);
        photo.addProperty("thumb_uri", uri);
        photo.addProperty("file_size", request.files.values().iterator().next().length);
        photo.addProperty("create_time", now());
        photo.addProperty("status", 1);
        store("album").add(photo);
        // The photo kept, as the video editor reads it (ARPhotoFileInfoEntity).
        JsonObject answer = new JsonObject();
        answer.addProperty("uri", uri);
        answer.add("ar_id", photo.get("id"));
        return answer;
    }

    /** The video, kept with the photo whose ar_id arrived (asset_file_uri, as the album reads it). */
    private Object arFiles(Received request) {
        String uri = save(request);
        for (JsonObject photo : store("album")) {
            if (uri != null && photo.get("id").getAsString().equals(request.text("ar_id"))) {
                photo.addProperty("asset_file_uri", uri);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", uri != null);
        answer.addProperty("msg", uri == null ? "No file arrived" : uri);
        answer.addProperty("count", store("album").size());
        return answer;
    }

    /**
     * The video kept with the photo the recogniser read (its file_id), as ARScanPresenter reads it
     * (ARVideoInfoEntity); a photo without one is refused with no data, so the app's Gson reads the
     * refusal.
     */
    private Object arVideo(String fileIdentify) {
        for (JsonObject photo : store("album")) {
            if (photo.get("file_id").getAsString().equals(fileIdentify) && photo.has("asset_file_uri")) {
                JsonObject video = new JsonObject();
                video.add("file_path", photo.get("asset_file_uri"));
                video.add("create_time", photo.get("create_time"));
                return video;
            }
        }
        return new Refusal(0, "No video is kept for photo " + fileIdentify, JsonNull.INSTANCE);
    }

    /**
     * An upload; a firmware file of the data; a font file of the data, as a copy of a font this
     * machine has; or for the pictures the data files name, a plain drawn picture.
     */
    private byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        for (JsonElement record : answers.getAsJsonArray("api/basic/firmware")) {
            JsonObject firmware = record.getAsJsonObject();
            if (firmware.get("file_name").getAsString().equals(name)) {
                // A plain image: the model and version, then a counting pattern up to the size the data gives.
                byte[] image = new byte[firmware.get("size").getAsInt()];
                byte[] head = (firmware.get("mode").getAsString() + " " + firmware.get("version").getAsString() + "\n").getBytes(StandardCharsets.US_ASCII);
                for (int i = 0; i < image.length; i++) {
                    image[i] = i < head.length ? head[i] : (byte) i;
                }
                return image;
            }
        }
        if (answers.has("font files") && answers.getAsJsonObject("font files").has(name)) {
            return font(answers.getAsJsonObject("font files").getAsJsonArray(name));
        }
        if (!name.matches("[A-Za-z0-9_-]+\\.(png|jpg)")) {
            return null;
        }
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 240, 240);
        graphics.setColor(new Color(name.hashCode() & 0x7f7f7f));
        graphics.fillOval(40, 40, 160, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    /** The first of the named fonts found on this machine: the system's fonts, then the fonts the test runtime brings. */
    private static byte[] font(JsonArray names) throws IOException {
        for (JsonElement name : names) {
            Path fonts = Paths.get("/usr/share/fonts");
            if (Files.isDirectory(fonts)) {
                try (Stream<Path> found = Files.walk(fonts)) {
                    Path font = found.filter(p -> p.getFileName().toString().equals(name.getAsString())).findFirst().orElse(null);
                    if (font != null) {
                        return Files.readAllBytes(font);
                    }
                }
            }
            try (InputStream in = ServerStandIn.class.getClassLoader().getResourceAsStream("fonts/" + name.getAsString())) {
                if (in != null) {
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }
}
