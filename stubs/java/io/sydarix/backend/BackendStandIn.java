// Stand-in for the app's own backend (not available here): serves the endpoints of unnamed.AuthApi on
// loopback, keeping users, tokens, per-user data, shared links, media blobs and purchase receipts in memory.
// Every user is also served the server's catalog (catalog.json beside this file: global exercises and
// their body-part tags), as the real server's user data holds them.
package io.sydarix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Answers the app's API from memory: handle reads each body, runs route under a lock on this
 * instance and sends whatever Reply comes back or is thrown, so the maps are touched by one
 * request at a time. A session pairs an access token with a refresh token, and a refresh spends
 * both and issues a new pair. Mail and second-factor codes are never sent. Links and codes go to
 * standard error, and passwordResetRequests, emailVerificationRequests and mfaCode let a test read
 * them back.
 */
public final class BackendStandIn {

    /** Entity types of UserEmbeds, and the path segment each one lives under. */
    static final Map<String, String> TYPES = new LinkedHashMap<>();
    static {
        TYPES.put("log", "logs");
        TYPES.put("template", "templates");
        TYPES.put("measurement", "measurements");
        TYPES.put("tag", "tags");
        TYPES.put("folder", "folders");
        TYPES.put("widget", "widgets");
        TYPES.put("measuredValue", "measuredValues");
        TYPES.put("metric", "metrics");
    }
    /** ServerUser fields a client may write (the rest are the server's). */
    static final List<String> WRITABLE = Arrays.asList("username", "email", "name", "avatar", "preferences",
            "firstWeekDay", "legacyGoals", "legacyCustomBarTypes", "startHistoryFromDate", "lastChanged");
    /** The catalog by type and id (tag, measurement), served to every user under the user's own copies. */
    static final Map<String, LinkedHashMap<String, JsonObject>> CATALOG = catalog();
    static final long REFRESH_TTL = 30L * 24 * 3600, UPLOAD_TTL = 3600, MFA_TTL = 600, MAX_MEDIA = 50L << 20;
    static final int MAX_FAILURES = 5, LOCK_SECONDS = 60;

    static final class User {
        String id, username, email, passwordHash, created;
        boolean emailVerified, mfa;
        JsonObject profile = new JsonObject();
        JsonArray purchases = new JsonArray();
        Map<String, LinkedHashMap<String, JsonObject>> data = new HashMap<>();
    }
    static final class Session { String userId, access, refresh, deviceId; long accessExp, refreshExp; }
    static final class Challenge { String userId, deviceId, code, token; long exp; int attempts; }
    static final class Link { String id, userId, type, objectId; }
    static final class Blob { String userId, path, contentType, md5; long length, exp; byte[] bytes; }
    static final class Lockout { int failures; long until; }
    static final class Replay { String request; Reply reply; long exp; }

    /** A finished answer; thrown to leave a handler early. */
    static final class Reply extends RuntimeException {
        final int code; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        Reply(int code, String type, byte[] body) { super(null, null, false, false); this.code = code; this.type = type; this.body = body; }
        static Reply json(int code, Object body) { return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8)); }
        static Reply error(int code, String error) { JsonObject o = new JsonObject(); o.addProperty("error", error); return json(code, o); }
        static Reply html(int code, String body) { return new Reply(code, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)); }
        Reply header(String name, String value) { headers.put(name, value); return this; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final long accessTtl;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Challenge> challenges = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, Blob> uploads = new HashMap<>(), blobs = new HashMap<>();
    private final Map<String, String> verifyTokens = new HashMap<>(), resetTokens = new HashMap<>();
    private final Map<String, Lockout> lockouts = new HashMap<>();
    private final Map<String, Replay> replays = new HashMap<>();
    private final List<String> mfaLogins = new ArrayList<>();
    private final List<String> resetRequests = new ArrayList<>();
    private final List<String> verifyRequests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStandIn() { this(3600); }

    /** @param accessTtlSeconds lifetime of an access token (expiresIn of LoginResponse) */
    public BackendStandIn(long accessTtlSeconds) { this.accessTtl = accessTtlSeconds; }

    /** Binds to the loopback address; port 0 takes a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); server = null; }
    }

    /** Turns the second login step on or off for a user (there is no client endpoint for it). */
    public synchronized boolean setMfaEnabled(String usernameOrEmail, boolean enabled) {
        User u = findLogin(usernameOrEmail);
        if (u != null) u.mfa = enabled;
        return u != null;
    }

    /** Ends the access tokens of a user's sessions now (as their lifetime would); with refreshToo the refresh tokens as well. */
    public synchronized boolean expireSessions(String usernameOrEmail, boolean refreshToo) {
        User u = findLogin(usernameOrEmail);
        if (u == null) return false;
        long past = System.currentTimeMillis() - 1;
        for (Session s : byAccess.values()) {
            if (!s.userId.equals(u.id)) continue;
            s.accessExp = past;
            if (refreshToo) s.refreshExp = past;
        }
        return true;
    }

    /** The e-mail addresses a password reset was asked for, in order. */
    public synchronized List<String> passwordResetRequests() { return new ArrayList<>(resetRequests); }

    /** The e-mail addresses a verification link was sent to, in order. */
    public synchronized List<String> emailVerificationRequests() { return new ArrayList<>(verifyRequests); }

    /** The code of a user's open second-factor challenge, as it was sent to the user; null if none. */
    public synchronized String mfaCode(String usernameOrEmail) {
        User u = findLogin(usernameOrEmail);
        for (Challenge c : challenges.values()) if (u != null && c.userId.equals(u.id) && c.token == null) return c.code;
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 1 ? Long.parseLong(args[1]) : 3600);
        // Further arguments name logins (username or e-mail) that get MFA when they register.
        for (int i = 2; i < args.length; i++) backend.mfaLogins.add(args[i]);
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) { reply = route(ex, body); }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "INTERNAL_ERROR");
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean empty = reply.body == null || reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) { if (!empty) out.write(reply.body); }
    }

    private Reply route(HttpExchange ex, byte[] raw) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
        String[] p = path.substring(1).split("/");
        if (path.startsWith("/auth/")) return auth(ex, method, path, raw, query);
        if (path.equals("/mfa")) return mfaPage(ex, method, raw, query);
        // The upload and media URLs that createMedia hands out point back at this server, which
        // answers the blob store's PUT and GET itself rather than a separate storage service.
        if (p.length == 2 && p[0].equals("blob") && method.equals("PUT")) return putBlob(ex, p[1], raw);
        if (p.length == 4 && p[0].equals("media") && (method.equals("GET") || method.equals("HEAD"))) return getBlob(path);
        if (p.length == 3 && path.startsWith("/api/links/") && method.equals("GET")) return getLink(ex, p[2]);
        if (p.length < 3 || !p[0].equals("api") || !p[1].equals("users")) throw Reply.error(404, "NOT_FOUND");
        String userId = decode(p[2]);
        if (p.length == 3) {
            switch (method) {
                case "GET": return getUserPage(ex, userId, query);
                case "PUT": return updateUser(ex, userId, object(raw));
                case "DELETE": return deleteUser(ex, userId);
            }
        } else if (p.length == 4 && p[3].equals("media") && method.equals("POST")) {
            return createMedia(ex, userId, object(raw));
        } else if (p.length == 5 && p[3].equals("purchases") && p[4].equals("google") && method.equals("POST")) {
            return addGooglePurchase(ex, userId, object(raw));
        } else if (p.length == 5 && p[3].equals("logins")) {
            return providerLogin(ex, userId, p[4], method);
        } else if (p.length == 5 && p[3].equals("measurements") && method.equals("PUT")) {
            return updateMeasurement(ex, userId, decode(p[4]), object(raw));
        } else if ((p.length == 5 || p.length == 6 && p[5].equals("link")) && method.equals("GET")
                && (p[3].equals("logs") || p[3].equals("templates"))) {
            String type = p[3].equals("logs") ? "log" : "template";
            return p.length == 5 ? getLog(ex, userId, type, decode(p[4]), query) : getLogLink(ex, userId, type, decode(p[4]));
        }
        throw Reply.error(404, "NOT_FOUND");
    }

    // ---- /auth

    private Reply auth(HttpExchange ex, String method, String path, byte[] raw, Map<String, List<String>> query) {
        if (path.equals("/auth/verifyemail") && method.equals("GET")) {
            User u = users.get(verifyTokens.remove(first(query, "token")));
            if (u == null) return Reply.html(404, "<p>This link is not valid any more.</p>");
            u.emailVerified = true;
            return Reply.html(200, "<p>Your e-mail address is verified.</p>");
        }
        if (!method.equals("POST")) throw Reply.error(405, "METHOD_NOT_ALLOWED");
        switch (path) {
            case "/auth/login": return login(ex, object(raw));
            case "/auth/register": return register(ex, object(raw));
            case "/auth/login/refresh": return refresh(ex, object(raw), new String(raw, StandardCharsets.UTF_8));
            case "/auth/mfa/verify": return verifyMfa(ex, object(raw));
            case "/auth/logout": {
                JsonObject body = object(raw);
                Session s = byRefresh.get(str(body, "refreshToken"));
                if (s == null) s = byAccess.get(str(body, "accessToken"));
                if (s == null) s = byAccess.get(bearer(ex));
                if (s != null) revoke(s);
                return status(s != null ? "LOGGED_OUT" : "NO_SESSION");
            }
            case "/auth/requestemailverification": {
                User u = users.get(authenticate(ex).userId);
                if (u.emailVerified) return status("ALREADY_VERIFIED");
                String token = token(24);
                verifyTokens.put(token, u.id);
                verifyRequests.add(u.email);
                // The link is printed to standard error rather than mailed. verifyRequests keeps
                // the address for emailVerificationRequests.
                System.err.println("[backend] e-mail verification link for " + u.email + ": " + base(ex) + "/auth/verifyemail?token=" + token);
                return status("SENT");
            }
            case "/auth/forgotpassword": {
                JsonObject body = object(raw);
                String email = required(body, "email");
                resetRequests.add(email);
                for (User u : users.values()) {
                    if (email.equalsIgnoreCase(u.email)) {
                        String token = token(24);
                        resetTokens.put(token, u.id);
                        // The reset link is printed with the client's resetUrl instead of being
                        // mailed. An unknown address gets no token, but it is still recorded in
                        // resetRequests.
                        System.err.println("[backend] password reset for " + u.email + ": " + str(body, "resetUrl") + "?token=" + token
                                + " (POST " + base(ex) + "/auth/resetpassword {token, password})");
                    }
                }
                // The same answer whether or not the address is known.
                return status("SENT");
            }
            case "/auth/resetpassword": {
                JsonObject body = object(raw);
                User u = users.get(resetTokens.remove(required(body, "token")));
                if (u == null) throw Reply.error(400, "INVALID_TOKEN");
                u.passwordHash = hash(required(body, "password"));
                new ArrayList<>(byAccess.values()).stream().filter(s -> s.userId.equals(u.id)).forEach(this::revoke);
                return status("PASSWORD_CHANGED");
            }
            case "/auth/google": case "/auth/facebook": case "/auth/apple":
                // Verifying a provider's id token needs that provider, which is not reachable here.
                throw Reply.error(503, "PROVIDER_UNAVAILABLE");
        }
        throw Reply.error(404, "NOT_FOUND");
    }

    private Reply login(HttpExchange ex, JsonObject body) {
        String login = required(body, "usernameOrEmail"), password = required(body, "password");
        String key = login.toLowerCase();
        Lockout lock = lockouts.computeIfAbsent(key, k -> new Lockout());
        long now = System.currentTimeMillis();
        if (lock.until > now) throw Reply.error(429, "TOO_MANY_ATTEMPTS").header("Retry-After", String.valueOf((lock.until - now + 999) / 1000));
        User u = findLogin(login);
        if (u == null || !u.passwordHash.equals(hash(password, u.passwordHash))) {
            if (++lock.failures >= MAX_FAILURES) { lock.failures = 0; lock.until = now + LOCK_SECONDS * 1000L; }
            throw Reply.error(401, "INVALID_CREDENTIALS");
        }
        lockouts.remove(key);
        if (u.mfa) {
            Challenge c = new Challenge();
            c.userId = u.id; c.deviceId = str(body, "deviceId"); c.exp = now + MFA_TTL * 1000;
            c.code = String.format("%06d", random.nextInt(1_000_000));
            String id = token(18);
            challenges.put(id, c);
            // The six-digit code is printed to standard error instead of being sent. mfaCode
            // returns it for as long as the challenge has no token.
            System.err.println("[backend] MFA code for " + login + ": " + c.code);
            JsonObject o = new JsonObject();
            o.addProperty("redirectUrl", base(ex) + "/mfa?challenge=" + id);
            throw Reply.json(403, o);
        }
        return issue(u.id, str(body, "deviceId"));
    }

    private Reply register(HttpExchange ex, JsonObject body) {
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        String password = required(body, "password"), email = required(user, "email"), username = str(user, "username");
        if (password.length() < 6) throw Reply.error(400, "PASSWORD_TOO_SHORT");
        checkUnique(null, username, email);
        User u = new User();
        String id = str(user, "id");
        u.id = id == null || id.isEmpty() || users.containsKey(id) ? token(12) : id;
        u.created = now();
        u.passwordHash = hash(password);
        for (String field : WRITABLE) if (user.has(field)) u.profile.add(field, user.get(field).deepCopy());
        u.username = username; u.email = email;
        u.mfa = mfaLogins.stream().anyMatch(l -> l.equalsIgnoreCase(email) || l.equalsIgnoreCase(username));
        users.put(u.id, u);
        return issue(u.id, str(body, "deviceId"));
    }

    private Reply refresh(HttpExchange ex, JsonObject body, String text) {
        String key = ex.getRequestHeaders().getFirst("Idempotency-Key");
        long now = System.currentTimeMillis();
        replays.values().removeIf(r -> r.exp < now);
        if (key != null && replays.containsKey(key)) {
            Replay r = replays.get(key);
            if (!r.request.equals(text)) throw Reply.error(422, "IDEMPOTENCY_KEY_REUSED");
            return r.reply;
        }
        Session s = byRefresh.get(str(body, "refreshToken"));
        if (s == null || s.refreshExp < now || !s.access.equals(str(body, "accessToken"))) throw Reply.error(401, "INVALID_REFRESH_TOKEN");
        revoke(s);
        Reply reply = issue(s.userId, s.deviceId);
        if (key != null) { Replay r = new Replay(); r.request = text; r.reply = reply; r.exp = now + 300_000; replays.put(key, r); }
        return reply;
    }

    private Reply verifyMfa(HttpExchange ex, JsonObject body) {
        String id = required(body, "challenge");
        Challenge c = challenges.get(id);
        if (c == null || c.exp < System.currentTimeMillis() || c.token == null || !c.token.equals(str(body, "token")))
            throw Reply.error(401, "INVALID_CHALLENGE");
        challenges.remove(id);
        return issue(c.userId, c.deviceId);
    }

    /** The page the redirectUrl of a 403 opens: asks for the code, then sends the app its deep link. */
    private Reply mfaPage(HttpExchange ex, String method, byte[] raw, Map<String, List<String>> query) {
        if (method.equals("POST")) query = parseQuery(new String(raw, StandardCharsets.UTF_8));
        String id = first(query, "challenge");
        Challenge c = challenges.get(id);
        if (c == null || c.exp < System.currentTimeMillis() || c.attempts >= MAX_FAILURES) {
            challenges.remove(id);
            return Reply.html(410, "<p>This sign-in request has expired. Sign in again in the app.</p>");
        }
        String note = "";
        if (method.equals("POST")) {
            if (c.code.equals(first(query, "code"))) {
                c.token = token(24);
                return new Reply(302, null, null).header("Location", "sydarix://mfa-redirect?challenge=" + id + "&token=" + c.token);
            }
            c.attempts++;
            note = "<p>Wrong code.</p>";
        }
        return Reply.html(200, "<form method=post action=/mfa>" + note + "<input type=hidden name=challenge value=" + id
                + "><label>Code <input name=code inputmode=numeric></label><button>Verify</button></form>");
    }

    // ---- /api/users

    private Reply getUserPage(HttpExchange ex, String userId, Map<String, List<String>> query) {
        User u = owner(ex, userId);
        int limit;
        try { limit = Integer.parseInt(first(query, "limit")); } catch (NumberFormatException e) { throw Reply.error(400, "INVALID_LIMIT"); }
        if (limit < 1) throw Reply.error(400, "INVALID_LIMIT");
        List<String> include = new ArrayList<>();
        for (String t : query.getOrDefault("include", List.of())) if (TYPES.containsKey(t) && !include.contains(t)) include.add(t);
        // The continuation names the last entity sent: "type/id", base64url.
        String after = first(query, "continuation"), afterType = null, afterId = null;
        if (after != null) {
            String[] parts;
            try { parts = new String(Base64.getUrlDecoder().decode(after), StandardCharsets.UTF_8).split("/", 2); }
            catch (IllegalArgumentException e) { throw Reply.error(400, "INVALID_CONTINUATION"); }
            afterType = parts[0]; afterId = parts.length > 1 ? parts[1] : "";
        }
        JsonObject embedded = new JsonObject();
        String next = null, last = null;
        int count = 0;
        boolean skipping = afterType != null && include.contains(afterType);
        for (String type : include) {
            JsonArray list = new JsonArray();
            embedded.add(type, list);
            if (next != null) continue;
            for (Map.Entry<String, JsonObject> e : entities(u, type).entrySet()) {
                if (skipping) { skipping = !(type.equals(afterType) && e.getKey().equals(afterId)); continue; }
                if (count == limit) { next = Base64.getUrlEncoder().withoutPadding().encodeToString(last.getBytes(StandardCharsets.UTF_8)); break; }
                list.add(e.getValue().deepCopy());
                last = type + "/" + e.getKey();
                count++;
            }
        }
        JsonObject out = userJson(u);
        out.add("_embedded", embedded);
        JsonObject links = new JsonObject();
        links.add("self", href("/api/users/" + u.id));
        if (next != null) {
            out.addProperty("continuation", next);
            StringBuilder q = new StringBuilder("/api/users/" + u.id + "?limit=" + limit + "&continuation=" + next);
            for (String t : include) q.append("&include=").append(t);
            links.add("next", href(q.toString()));
        }
        out.add("_links", links);
        return Reply.json(200, out);
    }
    private Reply updateUser(HttpExchange ex, String userId, JsonObject body) {
        User u = owner(ex, userId);
        String username = body.has("username") ? str(body, "username") : u.username;
        String email = body.has("email") ? str(body, "email") : u.email;
        if (email == null || email.isEmpty()) throw Reply.error(400, "EMAIL_REQUIRED");
        checkUnique(u, username, email);
        // Check every embedded entity before storing any of them.
        JsonObject embedded = body.has("_embedded") && body.get("_embedded").isJsonObject() ? body.getAsJsonObject("_embedded") : new JsonObject();
        for (String type : TYPES.keySet()) {
            if (!embedded.has(type) || embedded.get(type).isJsonNull()) continue;
            if (!embedded.get(type).isJsonArray()) throw Reply.error(400, "INVALID_" + type.toUpperCase());
            for (JsonElement e : embedded.getAsJsonArray(type))
                if (!e.isJsonObject() || str(e.getAsJsonObject(), "id") == null) throw Reply.error(400, "MISSING_ID");
        }
        for (String field : WRITABLE) if (body.has(field)) u.profile.add(field, body.get(field).deepCopy());
        // An avatar sent inline (base64 "upload") is kept as a media blob; the user's avatar gets its url.
        JsonObject avatar = u.profile.has("avatar") && u.profile.get("avatar").isJsonObject() ? u.profile.getAsJsonObject("avatar") : null;
        if (avatar != null && str(avatar, "upload") != null) {
            Blob b = new Blob();
            b.userId = u.id; b.contentType = str(avatar, "contentType"); b.bytes = Base64.getDecoder().decode(str(avatar, "upload"));
            b.length = b.bytes.length; b.path = "/media/" + u.id + "/" + token(12) + "/avatar";
            blobs.put(b.path, b);
            avatar.remove("upload");
            avatar.addProperty("url", base(ex) + b.path);
        }
        if (email != null && !email.equalsIgnoreCase(u.email)) u.emailVerified = false;
        u.username = username; u.email = email;
        for (String type : TYPES.keySet())
            if (embedded.has(type) && embedded.get(type).isJsonArray())
                for (JsonElement e : embedded.getAsJsonArray(type)) store(u, type, e.getAsJsonObject().deepCopy(), false);
        return status("UPDATED");
    }

    private Reply deleteUser(HttpExchange ex, String userId) {
        User u = owner(ex, userId);
        users.remove(u.id);
        new ArrayList<>(byAccess.values()).stream().filter(s -> s.userId.equals(u.id)).forEach(this::revoke);
        links.values().removeIf(l -> l.userId.equals(u.id));
        blobs.values().removeIf(b -> b.userId.equals(u.id));
        uploads.values().removeIf(b -> b.userId.equals(u.id));
        return status("DELETED");
    }

    private Reply updateMeasurement(HttpExchange ex, String userId, String id, JsonObject body) {
        User u = owner(ex, userId);
        String bodyId = str(body, "id");
        if (bodyId != null && !bodyId.equals(id)) throw Reply.error(400, "ID_MISMATCH");
        body.addProperty("id", id);
        store(u, "measurement", body, true);
        return status("UPDATED");
    }

    private Reply getLog(HttpExchange ex, String userId, String type, String id, Map<String, List<String>> query) {
        User u = users.get(userId);
        JsonObject o = u == null ? null : u.data.getOrDefault(type, new LinkedHashMap<>()).get(id);
        String caller = bearer(ex) == null ? null : authenticate(ex).userId;
        boolean shared = links.values().stream().anyMatch(l -> l.userId.equals(userId) && l.type.equals(type) && l.objectId.equals(id));
        if (caller == null && !shared) throw unauthorized("MISSING_TOKEN");
        if (o == null || isHidden(o) || !userId.equals(caller) && !shared) throw Reply.error(404, "NOT_FOUND");
        return Reply.json(200, expand(u, o, query.getOrDefault("include", List.of()).contains("measurement")));
    }

    private Reply getLogLink(HttpExchange ex, String userId, String type, String id) {
        // a link already made is answered to any signed-in user, who may read what it shares (as getLog lets them); only the owner makes one
        Link made = links.values().stream().filter(l -> l.userId.equals(userId) && l.type.equals(type) && l.objectId.equals(id)).findFirst().orElse(null);
        if (made != null && !authenticate(ex).userId.equals(userId)) return getLink(ex, made.id);
        User u = owner(ex, userId);
        JsonObject o = u.data.getOrDefault(type, new LinkedHashMap<>()).get(id);
        if (o == null || isHidden(o)) throw Reply.error(404, "NOT_FOUND");
        Link link = links.values().stream().filter(l -> l.userId.equals(userId) && l.type.equals(type) && l.objectId.equals(id)).findFirst().orElse(null);
        if (link == null) {
            link = new Link();
            link.id = token(9); link.userId = userId; link.type = type; link.objectId = id;
            links.put(link.id, link);
        }
        return Reply.json(200, linkJson(ex, link));
    }

    private Reply getLink(HttpExchange ex, String linkId) {
        Link link = links.get(decode(linkId));
        User u = link == null ? null : users.get(link.userId);
        JsonObject o = u == null ? null : u.data.getOrDefault(link.type, new LinkedHashMap<>()).get(link.objectId);
        if (o == null || isHidden(o)) throw Reply.error(404, "NOT_FOUND");
        return Reply.json(200, linkJson(ex, link));
    }

    private JsonObject linkJson(HttpExchange ex, Link link) {
        User u = users.get(link.userId);
        JsonObject out = new JsonObject(), links = new JsonObject(), embedded = new JsonObject(), user = new JsonObject();
        out.addProperty("id", link.id);
        out.addProperty("type", link.type);
        out.addProperty("url", base(ex) + "/api/links/" + link.id);
        links.add("self", href("/api/links/" + link.id));
        links.add("user", href("/api/users/" + u.id));
        links.add(link.type, href("/api/users/" + u.id + "/" + TYPES.get(link.type) + "/" + link.objectId));
        out.add("_links", links);
        user.addProperty("id", u.id);
        user.addProperty("username", u.username);
        if (u.profile.has("name")) user.add("name", u.profile.get("name"));
        embedded.add("user", user);
        embedded.add(link.type, expand(u, u.data.get(link.type).get(link.objectId), true));
        out.add("_embedded", embedded);
        return out;
    }

    private Reply providerLogin(HttpExchange ex, String userId, String provider, String method) {
        owner(ex, userId);
        if (!Arrays.asList("google", "facebook", "apple").contains(provider)) throw Reply.error(404, "NOT_FOUND");
        // No provider login can be verified here, so none is ever linked: adding fails, removing finds nothing.
        if (method.equals("DELETE")) throw Reply.error(404, "LOGIN_NOT_FOUND");
        throw Reply.error(503, "PROVIDER_UNAVAILABLE");
    }

    private Reply addGooglePurchase(HttpExchange ex, String userId, JsonObject body) {
        User u = owner(ex, userId);
        String token = required(body, "purchaseToken"), product = required(body, "productId");
        for (User other : users.values())
            for (JsonElement e : other.purchases)
                if (token.equals(str(e.getAsJsonObject(), "purchaseId"))) {
                    if (other != u) throw Reply.error(409, "PURCHASE_BELONGS_TO_ANOTHER_USER");
                    return status("ALREADY_RECORDED");
                }
        // Google cannot be asked here, so the receipt is kept as received and unverified: no expiry is
        // set and nothing is granted by it.
        JsonObject p = new JsonObject();
        p.addProperty("purchaseId", token);
        p.addProperty("sku", product);
        p.addProperty("startTime", now());
        p.addProperty("source", "google");
        p.addProperty("paymentState", "UNVERIFIED");
        u.purchases.add(p);
        return status("RECORDED");
    }

    // ---- media

    private Reply createMedia(HttpExchange ex, String userId, JsonObject body) {
        User u = owner(ex, userId);
        String target = required(body, "targetObjectHref");
        if (!target.contains("/api/users/" + u.id + "/")) throw Reply.error(403, "TARGET_NOT_OWNED");
        if (!body.has("media") || !body.get("media").isJsonArray() || body.getAsJsonArray("media").isEmpty()) throw Reply.error(400, "NO_MEDIA");
        JsonArray list = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            Blob b = new Blob();
            b.userId = u.id; b.contentType = required(m, "contentType"); b.md5 = required(m, "contentMD5");
            String fileName = required(m, "fileName");
            b.length = m.has("contentLength") ? m.get("contentLength").getAsLong() : -1;
            if (b.length < 1) throw Reply.error(400, "INVALID_CONTENT_LENGTH");
            if (b.length > MAX_MEDIA) throw Reply.error(413, "MEDIA_TOO_LARGE");
            b.path = "/media/" + u.id + "/" + token(12) + "/" + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
            b.exp = System.currentTimeMillis() + UPLOAD_TTL * 1000;
            String upload = token(24);
            uploads.put(upload, b);
            JsonObject info = new JsonObject();
            info.addProperty("fileName", fileName);
            info.addProperty("url", base(ex) + b.path);
            info.addProperty("uploadUrl", base(ex) + "/blob/" + upload);
            info.addProperty("expires", Instant.ofEpochMilli(b.exp).truncatedTo(ChronoUnit.MILLIS).toString());
            list.add(info);
        }
        JsonObject out = new JsonObject();
        out.addProperty("targetObjectHref", target);
        out.add("uploads", list);
        return Reply.json(200, out);
    }

    /** The pre-signed upload: a block-blob PUT whose length and MD5 must match what was announced. */
    private Reply putBlob(HttpExchange ex, String token, byte[] bytes) {
        Blob b = uploads.get(token);
        if (b == null) throw Reply.error(404, "BlobNotFound");
        if (b.exp < System.currentTimeMillis()) { uploads.remove(token); throw Reply.error(403, "AuthenticationFailed"); }
        if (!"BlockBlob".equals(ex.getRequestHeaders().getFirst("x-ms-blob-type"))) throw Reply.error(400, "MissingRequiredHeader");
        if (bytes.length != b.length) throw Reply.error(400, "InvalidContentLength");
        String md5;
        try { md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes)); } catch (Exception e) { throw new IllegalStateException(e); }
        String sent = ex.getRequestHeaders().getFirst("Content-MD5");
        if (!md5.equals(sent != null ? sent : b.md5)) throw Reply.error(400, "Md5Mismatch");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null) b.contentType = type;
        b.bytes = bytes;
        blobs.put(b.path, b);
        // Answers 201 with only Content-MD5. Azure Blob Storage's Put Blob also returns headers
        // such as ETag and Last-Modified, which are left out here.
        return new Reply(201, null, null).header("Content-MD5", md5);
    }

    private Reply getBlob(String path) {
        Blob b = blobs.get(path);
        if (b == null) throw Reply.error(404, "BlobNotFound");
        return new Reply(200, b.contentType, b.bytes);
    }

    // ---- store

    /** Upserts an entity; an older copy (by lastChanged) does not replace a newer one unless merging. */
    private void store(User u, String type, JsonObject o, boolean merge) {
        String id = str(o, "id");
        LinkedHashMap<String, JsonObject> map = u.data.computeIfAbsent(type, k -> new LinkedHashMap<>());
        JsonObject old = map.get(id);
        if (old != null && merge) {
            JsonObject m = old.deepCopy();
            o.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            o = m;
        } else if (old != null && isOlder(str(o, "lastChanged"), str(old, "lastChanged"))) {
            return;
        }
        if (!o.has("created") || o.get("created").isJsonNull()) o.addProperty("created", old != null && old.has("created") ? str(old, "created") : now());
        JsonObject links = o.has("_links") && o.get("_links").isJsonObject() ? o.getAsJsonObject("_links") : new JsonObject();
        links.add("self", href("/api/users/" + u.id + "/" + TYPES.get(type) + "/" + id));
        links.add("user", href("/api/users/" + u.id));
        o.add("_links", links);
        map.put(id, o);
    }

    /** A user's entities of a type: the catalog's (each replaced by the user's own copy of it), then the user's own. */
    private static LinkedHashMap<String, JsonObject> entities(User u, String type) {
        LinkedHashMap<String, JsonObject> all = new LinkedHashMap<>(CATALOG.getOrDefault(type, new LinkedHashMap<>()));
        all.putAll(u.data.getOrDefault(type, new LinkedHashMap<>()));
        return all;
    }

    private static Map<String, LinkedHashMap<String, JsonObject>> catalog() {
        Map<String, LinkedHashMap<String, JsonObject>> catalog = new HashMap<>();
        try (InputStreamReader in = new InputStreamReader(BackendStandIn.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            JsonObject all = JsonParser.parseReader(in).getAsJsonObject();
            for (String type : all.keySet())
                for (JsonElement e : all.getAsJsonArray(type)) catalog.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return catalog;
    }

    /** A copy of a log or template; with measurements, each set group gets the exercise its link names. */
    private JsonObject expand(User u, JsonObject o, boolean measurements) {
        JsonObject copy = o.deepCopy();
        if (!measurements || !copy.has("_embedded") || !copy.get("_embedded").isJsonObject()) return copy;
        JsonElement groups = copy.getAsJsonObject("_embedded").get("cellSetGroup");
        if (groups == null || !groups.isJsonArray()) return copy;
        for (JsonElement g : groups.getAsJsonArray()) {
            if (!g.isJsonObject()) continue;
            JsonObject group = g.getAsJsonObject();
            JsonElement l = group.has("_links") && group.get("_links").isJsonObject() ? group.getAsJsonObject("_links").get("measurement") : null;
            String href = l != null && l.isJsonObject() ? str(l.getAsJsonObject(), "href") : null;
            if (href == null) continue;
            JsonObject m = entities(u, "measurement").get(href.substring(href.lastIndexOf('/') + 1));
            if (m == null) continue;
            if (!group.has("_embedded") || !group.get("_embedded").isJsonObject()) group.add("_embedded", new JsonObject());
            group.getAsJsonObject("_embedded").add("measurement", m.deepCopy());
        }
        return copy;
    }

    private JsonObject userJson(User u) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("emailVerified", u.emailVerified);
        o.addProperty("created", u.created);
        // a user no client has changed yet was last changed when it was created
        if (!o.has("lastChanged") || o.get("lastChanged").isJsonNull()) o.addProperty("lastChanged", u.created);
        o.add("purchases", u.purchases.deepCopy());
        o.add("availableLogins", new JsonArray());
        return o;
    }

    // ---- tokens

    private Reply issue(String userId, String deviceId) {
        Session s = new Session();
        long now = System.currentTimeMillis();
        s.userId = userId; s.deviceId = deviceId; s.access = token(32); s.refresh = token(32);
        s.accessExp = now + accessTtl * 1000; s.refreshExp = now + REFRESH_TTL * 1000;
        byAccess.put(s.access, s); byRefresh.put(s.refresh, s);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.access);
        o.addProperty("refreshToken", s.refresh);
        o.addProperty("expiresIn", accessTtl);
        o.addProperty("userId", userId);
        return Reply.json(200, o);
    }

    private void revoke(Session s) { byAccess.remove(s.access); byRefresh.remove(s.refresh); }

    private Session authenticate(HttpExchange ex) {
        String token = bearer(ex);
        if (token == null) throw unauthorized("MISSING_TOKEN");
        Session s = byAccess.get(token);
        if (s == null) throw unauthorized("INVALID_TOKEN");
        if (s.accessExp < System.currentTimeMillis()) throw unauthorized("TOKEN_EXPIRED");
        return s;
    }

    /** The caller's own user, named by the path. */
    private User owner(HttpExchange ex, String userId) {
        Session s = authenticate(ex);
        if (!s.userId.equals(userId)) throw Reply.error(403, "FORBIDDEN");
        return users.get(userId);
    }

    private static Reply unauthorized(String error) {
        return Reply.error(401, error).header("WWW-Authenticate", "Bearer error=\"invalid_token\", error_description=\"" + error + "\"");
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    private User findLogin(String login) {
        for (User u : users.values())
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private void checkUnique(User self, String username, String email) {
        for (User u : users.values()) {
            if (u == self) continue;
            if (username != null && !username.isEmpty() && (username.equalsIgnoreCase(u.username) || username.equalsIgnoreCase(u.email)))
                throw Reply.error(409, "USERNAME_EXISTS");
            if (email != null && (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.username))) throw Reply.error(409, "EMAIL_EXISTS");
        }
    }

    private String hash(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return hash(password, Base64.getEncoder().encodeToString(salt) + "$");
    }

    /** PBKDF2 with the salt of stored (the part before '$'). */
    private static String hash(String password, String stored) {
        String salt = stored.substring(0, stored.indexOf('$'));
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10_000, 256);
            return salt + "$" + Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static Reply status(String status) { JsonObject o = new JsonObject(); o.addProperty("status", status); return Reply.json(200, o); }

    private static JsonObject href(String href) { JsonObject o = new JsonObject(); o.addProperty("href", href); return o; }

    private static String now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString(); }

    private static boolean isHidden(JsonObject o) { return o.has("isHidden") && o.get("isHidden").isJsonPrimitive() && o.get("isHidden").getAsBoolean(); }

    private static boolean isOlder(String incoming, String stored) {
        try { return incoming != null && stored != null && OffsetDateTime.parse(incoming).toInstant().isBefore(OffsetDateTime.parse(stored).toInstant()); }
        catch (RuntimeException e) { return false; }
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static JsonObject object(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw Reply.error(400, "INVALID_JSON");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) throw Reply.error(400, "MISSING_" + key.toUpperCase());
        return s;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
