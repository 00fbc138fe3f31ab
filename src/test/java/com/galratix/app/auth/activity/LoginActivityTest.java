/*
 * Robolectric tests for LoginActivity against a StubServer on a free port. The server's URL
 * reaches the app through the ServerSetting system property, which is set before the activity is
 * built. setUp initializes the sign-in settings for the release environment and then creates the
 * activity, so its web view has already loaded the authorize page when each test runs. Tests hand
 * URLs to the web view's client as a browser would and pump the main looper until the activity
 * finishes, then check the result code and what was stored for the member. tearDown clears the
 * property and stops the server.
 */
package com.galratix.app.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.R;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.util.LoginUtil;
import com.galratix.app.vplayer.MainLooper;
import com.galratix.lib.auth.Settings;
import com.galratix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The login web view signs a member in against the server stand-in: authorize page, token, token
 * exchange and session id, then LoginActivity keeps the member and finishes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;
    private LoginActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; server.url() then reports the port that was bound.
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
        // What the app does once before its first sign-in.
        Settings.initialize(ApplicationProvider.getApplicationContext(), "dmmplayer://android/auth", "vplayer",
                "secret", Settings.ENV_RELEASE);
        // The property and Settings must be in place before this line, because setup already loads
        // the first page.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        webView = activity.findViewById(R.id.login_web_view);
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void signInThroughTheLoginPage() throws Exception {
        ShadowWebView web = shadowOf(webView);
        String page = web.getLastLoadedUrl();
        // The page URL is the server's base URL followed by a host-style path, so the authorize
        // page resolves on the StubServer.
        assertTrue(page, page.startsWith(server.url() + "/www.portal.example/my/-/authorize/"));

        // The member fills in the form that page shows; the page redirects with the code.
        String location = submitForm(page, "100001", server.catalog.user("100001").password);
        // Handing the redirect to the client is how the activity receives the callback URL that
        // carries the code.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, location);

        MainLooper.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserInfo userInfo = new UserInfo(activity);
        assertEquals("100001", userInfo.getUserId());
        // The stored access token must be one the server issued for this same member.
        assertEquals("100001", server.signIn.userIdFor(userInfo.getAccessToken()));
        assertFalse(userInfo.getSecureId().isEmpty());
        assertTrue(LoginUtil.isLogin(activity));
    }

    @Test
    public void aCodeTheTokenApiRefusesFailsTheLogin() throws Exception {
        // The server never issued this code, so the token API refuses it and its message must
        // reach the result intent.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "dmmplayer://android/auth?code=unknown");

        MainLooper.until(activity::isFinishing);
        assertEquals(LoginActivity.RESULT_FAILED, shadowOf(activity).getResultCode());
        assertEquals("the grant is not valid",
                shadowOf(activity).getResultIntent().getStringExtra(LoginActivity.EXTRA_KEY_FAILED_MESSAGE));
        assertFalse(LoginUtil.isLogin(activity));
    }

    @Test
    public void aCertificateErrorCancelsTheLoginPageInADevelopEnvironment() {
        // Settings are initialized again for the develop environment after setup; for an untrusted
        // certificate the client must call cancel, not proceed.
        Settings.initialize(activity, "dmmplayer://android/auth", "vplayer", "secret", Settings.ENV_DEVELOP);
        // A one-element array lets the anonymous handler record which of its methods ran.
        String[] answer = {null};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answer[0] = "proceed"; }
            @Override public void cancel() { answer[0] = "cancel"; }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("CN=www.portal.example", "CN=unknown", new Date(), new Date()),
                "https://www.portal.example/my/-/authorize/");

        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, error);
        assertEquals("cancel", answer[0]);
    }

    /** Reads the sign-in form from the page and posts it as the browser would, without following the redirect. */
    private static String submitForm(String page, String userId, String password) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        String html = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The form's action holds an HTML-escaped URL, and &amp; is turned back into & before the
        // URL is opened.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, action.find());

        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1).replace("&amp;", "&")).openConnection();
        // Redirects are not followed, so that the Location header with the callback URL can be
        // returned to the caller.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("user_id=" + URLEncoder.encode(userId, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }
}
