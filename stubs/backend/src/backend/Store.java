// Part of the stand-in for the app's backend, which can't be had (see README.md, "The backend replacement").
package backend;

import backend.Backend.Fail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of the stand-in backend (the real one can't be had): the read-only seed files of the data
 * directory and the runtime state, kept as one JSON array per collection in the runtime directory
 * and written through on every change. Also issues and checks one-time passwords.
 */
final class Store {
    static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final File dataDir, runDir;
    final JsonObject secrets;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, JsonArray> colls = new HashMap<>();

    Store(File dataDir, File runDir) {
        this.dataDir = dataDir;
        this.runDir = runDir;
        runDir.mkdirs();
        File f = new File(runDir, "secrets.json");
        if (f.exists()) {
            secrets = read(f).getAsJsonObject();
        } else {
            secrets = o("encryptkey", random(32), "headerTokenCustomer", random(24), "headerTokenBusiness", random(24),
                    "notificationToken", random(24), "cdpAESKey", random(32), "cdpAESIv", random(16), "cdpInfoKey", random(16));
            write(f, secrets);
        }
    }

    // ---- shipped data and runtime collections

    JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> read(new File(dataDir, n + ".json")));
    }

    JsonObject obj(String file) {
        return data(file).getAsJsonObject();
    }

    List<JsonObject> list(String file, String key) {
        return objs(obj(file).getAsJsonArray(key));
    }

    /** A number from config.json; a system property backend.<key> overrides it (e.g. for tests). */
    int cfg(String key) {
        String v = System.getProperty("backend." + key);
        return v != null ? Integer.parseInt(v) : obj("config").get(key).getAsInt();
    }

    JsonArray coll(String name) {
        JsonArray a = colls.get(name);
        if (a == null) {
            File f = new File(runDir, name + ".json");
            if (f.exists()) a = read(f).getAsJsonArray();
            else if (name.equals("users") || name.equals("reviews")) a = obj("trainees").getAsJsonArray(name).deepCopy();
            else if (name.equals("notifications")) a = data("notifications").getAsJsonArray().deepCopy();
            else a = new JsonArray();
            colls.put(name, a);
        }
        return a;
    }

    List<JsonObject> all(String name) {
        return objs(coll(name));
    }

    void save(String name) {
        write(new File(runDir, name + ".json"), coll(name));
    }

    JsonObject add(String name, JsonObject o) {
        coll(name).add(o);
        save(name);
        return o;
    }

    static JsonObject find(Collection<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }

    static JsonElement read(File f) {
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void write(File f, JsonElement e) {
        try {
            File tmp = new File(f.getPath() + ".tmp");
            Files.write(tmp.toPath(), PRETTY.toJson(e).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException x) {
            throw new UncheckedIOException(x);
        }
    }

    // ---- dates ("today" may be fixed with -Dbackend.today=yyyy-MM-dd or STUB_TODAY for tests)

    LocalDate today() {
        String t = System.getProperty("backend.today", System.getenv("STUB_TODAY"));
        return t == null || t.isEmpty() ? LocalDate.now() : LocalDate.parse(t);
    }

    String day(int offset) {
        return today().plusDays(offset).format(DMY);
    }

    static String now() {
        return LocalDateTime.now().format(ISO);
    }

    static String random(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(RND.nextInt(abc.length())));
        return b.toString();
    }

    // ---- one-time passwords: 4 digits, one live per (mobile, purpose), single use, expiry, attempts

    String issueOtp(String mobile, String purpose, int minutes) {
        long now = System.currentTimeMillis();
        int recent = 0;
        for (JsonObject o : all("otps")) {
            if (!s(o, "mobile").equals(mobile)) continue;
            if (o.get("issuedAt").getAsLong() > now - 600_000) recent++;
            if (s(o, "purpose").equals(purpose) && s(o, "status").equals("live")) o.addProperty("status", "replaced");
        }
        if (recent >= cfg("otpMaxSendsPer10Min")) throw new Fail(429, "Too many OTP requests, please try again later");
        String code = String.format("%04d", RND.nextInt(10000));
        add("otps", o("mobile", mobile, "purpose", purpose, "code", code, "issuedAt", now,
                "expiresAt", now + minutes * 60_000L, "attempts", 0, "status", "live"));
        try {
            Files.write(new File(runDir, "sms-outbox.log").toPath(),
                    (mobile + " " + code + " " + purpose + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return code;
    }

    void checkOtp(String mobile, String purpose, String code) {
        JsonObject live = null;
        for (JsonObject o : all("otps"))
            if (s(o, "mobile").equals(mobile) && s(o, "purpose").equals(purpose) && s(o, "status").equals("live")) live = o;
        if (live == null) throw new Fail(410, "OTP expired, please resend");
        if (live.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            live.addProperty("status", "expired");
            save("otps");
            throw new Fail(410, "OTP expired, please resend");
        }
        if (!s(live, "code").equals(code)) {
            int attempts = live.get("attempts").getAsInt() + 1;
            live.addProperty("attempts", attempts);
            if (attempts >= cfg("otpMaxAttempts")) live.addProperty("status", "void");
            save("otps");
            throw new Fail(401, "Invalid OTP");
        }
        live.addProperty("status", "used");
        save("otps");
    }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }
}
