package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.galratix.stub.server.StubServer.obj;

/**
 * Stands in for the sign-in service that com.galratix.android.lib.auth calls out to: the authorize page
 * ({@code /my/-/authorize}, a form that checks a member's id and password from catalog.json and
 * redirects with a one-time code to the redirect_uri named, else to the one registered for the
 * client_id), the registration page ({@code /my/-/register/}, a form that
 * adds a member with a new id and sends the browser on to the member portal's login screen), and
 * the connect API ({@code /connect/v1/token} for the authorization_code, refresh_token and
 * exchange_token grants, {@code /connect/v1/issueSessionId} for the session pair), answering
 * {@code {"header":{"result_code":"0",...},"body":{...}}}. The access tokens it issues name the
 * member for the other APIs (Authorization: Bearer).
 */
public final class SignIn {

    static final String CONNECT_PATH = "/connect/v1/";
    static final String AUTHORIZE_PATH = "/my/-/authorize";
    static final String REGISTER_PATH = "/my/-/register/";
    /** The member portal's login screen, which the app opens itself rather than loading it. */
    static final String LOGIN_SCREEN = "https://www.member-portal.example/my/-/login/";
    static final int EXPIRES_IN = 3600;
    /** The redirect URI registered for each client, where a code goes when no redirect_uri is named. */
    static final Map<String, String> REDIRECTS = Map.of("vplayer", "dmmplayer://android/auth");

    private final StubServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The unique id of each session pair issued, by its secure id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    SignIn(StubServer server) {
        this.server = server;
    }

    /** The member an access token was issued to, or null. */
    public String userIdFor(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    /** Whether the pair is a session this service issued. */
    public boolean isSession(String uniqueId, String secureId) {
        return uniqueId != null && secureId != null && uniqueId.equals(sessions.get(secureId));
    }

    /** Issues a session pair to the member as issueSessionId would: {unique_id, secure_id}. */
    public String[] issueSession(String userId) {
        String[] pair = {Media.hex(Media.mac("unique:" + userId), 16),
                Media.hex(Media.mac("secure:" + userId + ":" + UUID.randomUUID()), 16)};
        sessions.put(pair[1], pair[0]);
        return pair;
    }

    /** Signs the member in as the token API would, for a test that needs a token. */
    public String issueAccessToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, userId);
        return token;
    }

    void handle(StubServer.Exchange ex) throws IOException {
        if (ex.path.startsWith(AUTHORIZE_PATH)) {
            authorize(ex);
            return;
        }
        if (ex.path.startsWith(REGISTER_PATH)) {
            register(ex);
            return;
        }
        String call = ex.path.substring(CONNECT_PATH.length());
        JsonElement json = ex.json();
        JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (call.equals("token")) {
            token(ex, body);
        } else if (call.equals("issueSessionId")) {
            String auth = ex.header("Authorization");
            String userId = auth == null ? null : userIdFor(auth.replaceFirst("^Bearer ", "").trim());
            if (userId == null) {
                fail(ex, "invalid_token", "the access token is not valid");
                return;
            }
            String[] pair = issueSession(userId);
            ok(ex, obj("unique_id", pair[0], "secure_id", pair[1]));
        } else {
            ex.text(404, "no such call: " + call);
        }
    }

    private void token(StubServer.Exchange ex, JsonObject body) throws IOException {
        String grant = str(body, "grant_type");
        String userId = null;
        if ("authorization_code".equals(grant)) {
            userId = codes.remove(str(body, "code") == null ? "" : str(body, "code"));
        } else if ("refresh_token".equals(grant)) {
            userId = refreshTokens.get(str(body, "refresh_token") == null ? "" : str(body, "refresh_token"));
        } else if ("exchange_token".equals(grant)) {
            String old = str(body, "access_token");
            userId = userIdFor(old);
            if (userId != null) {
                accessTokens.remove(old);
                ok(ex, obj("access_token", issueAccessToken(userId), "token_type", "Bearer",
                        "expires_in", EXPIRES_IN, "scope", "openid"));
                return;
            }
        }
        if (userId == null) {
            fail(ex, "invalid_grant", "the grant is not valid");
            return;
        }
        String refresh = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refresh, userId);
        long now = System.currentTimeMillis() / 1000;
        ok(ex, obj("access_token", issueAccessToken(userId), "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", EXPIRES_IN, "scope", "openid",
                "id_token", jwt(obj("iss", server.url(), "user_id", userId, "aud", "vplayer",
                        "exp", String.valueOf(now + EXPIRES_IN), "iat", String.valueOf(now)))));
    }

    private void authorize(StubServer.Exchange ex) throws IOException {
        if (ex.method.equals("POST")) {
            Map<String, String> form = ex.form();
            User user = server.catalog.user(form.get("user_id"));
            if (user != null && user.password.equals(form.get("password"))) {
                String code = UUID.randomUUID().toString().replace("-", "");
                codes.put(code, user.user_id);
                String back = form.getOrDefault("redirect_uri", "");
                if (back.isEmpty()) {
                    back = REDIRECTS.get(ex.query.getOrDefault("client_id", ""));
                }
                if (back == null) {
                    ex.text(400, "no redirect_uri, and no client with a registered one");
                    return;
                }
                ex.redirect(back + (back.contains("?") ? "&" : "?") + "code=" + code);
                return;
            }
            loginForm(ex, form.getOrDefault("redirect_uri", ""), "The id or password is wrong.");
            return;
        }
        loginForm(ex, ex.query.getOrDefault("redirect_uri", ""), "");
    }

    /** A new member with a free id and a password; once added, the login screen follows. */
    private void register(StubServer.Exchange ex) throws IOException {
        String error = "";
        if (ex.method.equals("POST")) {
            Map<String, String> form = ex.form();
            String id = form.getOrDefault("user_id", "").trim();
            String password = form.getOrDefault("password", "");
            synchronized (server.catalog.users) {
                if (id.isEmpty() || password.isEmpty()) {
                    error = "Enter an id and a password.";
                } else if (server.catalog.user(id) != null) {
                    error = "That id is taken.";
                } else {
                    User user = new User();
                    user.user_id = id;
                    user.password = password;
                    user.name = id;
                    server.catalog.users.add(user);
                    ex.redirect(LOGIN_SCREEN + "?id=" + URLEncoder.encode(id, StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1>Register</h1><p>" + escape(error) + "</p>"
                + "<form method=\"post\" action=\"" + escape(server.url() + "/" + ex.host + REGISTER_PATH) + "\">"
                + "<p><input name=\"user_id\" placeholder=\"id\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"password\"></p>"
                + "<p><button type=\"submit\">Register</button></p></form>"
                + "<p><a href=\"" + LOGIN_SCREEN + "\">Already a member? Sign in</a></p></body></html>";
        ex.html(error.isEmpty() ? 200 : 400, html);
    }

    private void loginForm(StubServer.Exchange ex, String redirect, String error) throws IOException {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1>Sign in</h1><p>" + escape(error) + "</p>"
                + "<form method=\"post\" action=\"" + escape(server.url() + "/" + ex.host + AUTHORIZE_PATH + "/?client_id="
                        + URLEncoder.encode(ex.query.getOrDefault("client_id", ""), StandardCharsets.UTF_8)) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + escape(redirect) + "\">"
                + "<p><input name=\"user_id\" placeholder=\"id\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"password\"></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form></body></html>";
        ex.html(error.isEmpty() ? 200 : 401, html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(StubServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        String signature = b64.encodeToString(Media.mac(header + "." + payload));
        return header + "." + payload + "." + signature;
    }

    private static void ok(StubServer.Exchange ex, Map<String, Object> body) throws IOException {
        ex.json(200, obj("header", obj("result_code", "0", "response_id", UUID.randomUUID().toString()), "body", body));
    }

    private static void fail(StubServer.Exchange ex, String code, String reason) throws IOException {
        ex.json(200, obj("header", obj("result_code", "1", "response_id", UUID.randomUUID().toString()),
                "body", obj("code", code, "reason", reason)));
    }
}
