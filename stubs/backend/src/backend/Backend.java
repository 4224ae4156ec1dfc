// Part of the stand-in for the app's backend, which can't be had (see README.md, "The backend replacement").
package backend;

import static backend.Store.o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had: one HTTP server on 127.0.0.1 whose path
 * prefixes stand for the app's bases (config/, customer/, business/, lms/, btd-n/, btd-a/) plus
 * static/ for the pages and images that answers link to. Answers are computed from the data files
 * and the runtime state kept by {@link Store}; the wire encryption matches the app's AESHelper.
 */
public final class Backend {
    static final String BOOTSTRAP_KEY = "zenromex-customer-configuration";
    static final Gson WIRE = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Store store;
    private final Api api;

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.api = new Api(store, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static Backend start(int port, File dataDir, File runtimeDir) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend b = new Backend(server, new Store(dataDir, runtimeDir));
        server.createContext("/", b::handle);
        server.start();
        return b;
    }

    public String url() {
        return api.base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend b = start(port, new File("stubs/backend/data"), new File("stubs/backend/runtime"));
        System.out.println(b.url());
    }

    /** An answer other than 200: HTTP status and message (sent as the error envelope). */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ---- the one router: prefix decides key and token rule, Api decides the answer

    private void handle(HttpExchange x) throws IOException {
        String key = null;
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            int cut = path.indexOf('/');
            String prefix = cut < 0 ? path : path.substring(0, cut), rest = cut < 0 ? "" : path.substring(cut + 1);
            JsonObject q = query(x.getRequestURI().getRawQuery());
            switch (prefix) {
                case "static":
                    staticFile(x, rest);
                    return;
                case "config":
                case "customer":
                case "business":
                    if (prefix.equals("config") || rest.equals("configData")) {
                        key = BOOTSTRAP_KEY;
                        if (!rest.equals("configData")) throw new Fail(404, "Unknown route " + path);
                        if (store.obj("config").get("maintenance").getAsBoolean())
                            throw new Fail(503, "Service under maintenance, please try again later");
                        send(x, 200, key, api.config());
                        return;
                    }
                    if (rest.startsWith("api/downloadprogresscard/") || rest.startsWith("api/downloadcertificate/")) {
                        download(x, rest);
                        return;
                    }
                    key = store.secrets.get("encryptkey").getAsString();
                    String token = x.getRequestHeaders().getFirst("token");
                    if (token == null || token.isEmpty() || !(token.equals(Store.s(store.secrets, "headerTokenCustomer"))
                            || token.equals(Store.s(store.secrets, "headerTokenBusiness"))
                            || token.equals(Store.s(store.secrets, "notificationToken"))))
                        throw new Fail(401, "Missing or unknown token");
                    if (x.getRequestMethod().equals("POST")) {
                        JsonElement wrapper = parse(body(x));
                        JsonElement p = wrapper.isJsonObject() ? wrapper.getAsJsonObject().get("bodyparams") : null;
                        if (p == null || !p.isJsonPrimitive()) throw new Fail(400, "Missing bodyparams");
                        String plain;
                        try {
                            plain = decrypt(key, p.getAsString());
                        } catch (Exception e) {
                            throw new Fail(400, "Undecryptable bodyparams");
                        }
                        q = object(plain);
                    }
                    send(x, 200, key, api.route(prefix, rest, q));
                    return;
                case "lms":
                    if (rest.startsWith("view/")) {
                        html(x, api.lmsPage(rest.substring(5), q, x.getRequestMethod().equals("POST") ? query(body(x)) : null));
                        return;
                    }
                    // other lms/ paths: plain JSON like the BTD services
                case "btd-n":
                case "btd-a":
                    if (x.getRequestMethod().equals("POST")) q = object(body(x));
                    send(x, 200, null, api.route(prefix, rest, q));
                    return;
                default:
                    throw new Fail(404, "Unknown route " + path);
            }
        } catch (Fail f) {
            send(x, f.status, key, o("code", f.status, "status", "ERROR", "error", Api.reason(f.status), "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, key, o("code", 500, "status", "ERROR", "error", "Internal Server Error", "message", String.valueOf(e)));
        }
    }

    private void send(HttpExchange x, int status, String key, JsonElement body) throws IOException {
        String text = WIRE.toJson(body);
        if (key != null) text = encrypt(key, text);
        reply(x, status, key == null ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void html(HttpExchange x, String page) throws IOException {
        reply(x, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String body(HttpExchange x) throws IOException {
        try (InputStream in = x.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static JsonElement parse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Fail(400, "Malformed JSON");
        }
    }

    private static JsonObject object(String text) {
        JsonElement e = parse(text);
        if (!e.isJsonObject()) throw new Fail(400, "A JSON object is expected");
        return e.getAsJsonObject();
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject q = new JsonObject();
        if (raw != null && !raw.isEmpty())
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                q.addProperty(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        return q;
    }

    // ---- wire encryption: AES/CBC/PKCS5Padding, key = SHA-256(key text), Base64(IV + cipher text)

    static String encrypt(String key, String plain) {
        byte[] iv = new byte[16], ct;
        Store.RND.nextBytes(iv);
        try {
            ct = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        byte[] all = new byte[16 + ct.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(ct, 0, all, 16, ct.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String decrypt(String key, String wire) throws Exception {
        byte[] all = Base64.getDecoder().decode(wire.replaceAll("\\s", ""));
        byte[] iv = new byte[16];
        System.arraycopy(all, 0, iv, 0, 16);
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }

    // ---- static pages, generated images, PDF downloads

    private void staticFile(HttpExchange x, String rest) throws IOException {
        if (rest.startsWith("img/") && rest.endsWith(".png")) {
            String name = rest.substring(4, rest.length() - 4);
            BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
            g.fillRect(0, 0, 320, 200);
            g.setColor(Color.DARK_GRAY);
            g.drawString(name, 16, 100);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            reply(x, 200, "image/png", png.toByteArray());
            return;
        }
        String page = api.staticPage(rest);
        if (page == null) reply(x, 404, "text/plain;charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
        else html(x, page);
    }

    private void download(HttpExchange x, String rest) throws IOException {
        try {
            byte[] pdf = api.download(rest);
            x.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + rest.substring(rest.lastIndexOf('/') + 1).replace(".pdf", "") + ".pdf\"");
            reply(x, 200, "application/pdf", pdf);
        } catch (Fail f) {
            reply(x, f.status, "text/plain;charset=UTF-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A one-page PDF with a title and lines of Helvetica text. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 18 Tf 50 790 Td (" + pdfText(title) + ") Tj /F1 11 Tf 16 TL 0 -12 Td\n");
        for (String l : lines) c.append("(").append(pdfText(l)).append(") '\n");
        c.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n");
        Map<Integer, Integer> offsets = new TreeMap<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.put(i, p.length());
            p.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = p.length();
        p.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets.values()) p.append(String.format("%010d 00000 n \n", off));
        p.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return p.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
