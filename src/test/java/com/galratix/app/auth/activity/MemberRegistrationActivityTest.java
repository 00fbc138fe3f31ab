/*
 * Robolectric test for MemberRegistrationActivity against a StubServer on a free port whose URL
 * reaches the app through the ServerSetting property. The test posts the registration form itself
 * and hands the resulting redirect to the web view's client. It then answers the LoginActivity
 * request that followed: a cancel keeps registration open, and OK after an access token is stored
 * closes it. register returns the connection with its response still unread, so the caller checks
 * the status code and the Location header.
 */
package com.galratix.app.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.galratix.app.auth.entity.UserInfo;
import com.galratix.app.common.R;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registering on the page the registration web view loads from the server stand-in leads to the
 * login screen, which LoginActivity takes over; the registration closes once the member is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRegistrationActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void registeringLeadsToLoginAndASignedInReturnClosesRegistration() throws Exception {
        MemberRegistrationActivity activity = Robolectric.buildActivity(MemberRegistrationActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.member_registration_web_view);
        String page = shadowOf(webView).getLastLoadedUrl();
        // The register URL must carry a client_id query, and the page is served by the StubServer
        // under a host-style path.
        assertTrue(page, page.startsWith(server.url() + "/www.portal.example/my/-/register/?client_id="));

        // A new id registers the member, and the page sends the browser on to the login screen,
        // which the web view hands to LoginActivity.
        HttpURLConnection registered = register(page, "newcomer", "paper-lantern-5");
        // A 302 means the post was accepted, and the stored password shows that the catalog now
        // holds the new member.
        assertEquals(302, registered.getResponseCode());
        assertEquals("paper-lantern-5", server.catalog.user("newcomer").password);
        // A true return means the client handled the login URL itself instead of letting the web
        // view load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                registered.getHeaderField("Location")));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // A cancelled login with no token stored must leave registration open.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(activity.isFinishing());

        // Storing a token the server issued for the new member makes the following OK result count
        // as signed in.
        new UserInfo(activity).setAccessToken(server.signIn.issueAccessToken("newcomer"));
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }

    /** Reads the registration form from the page and posts it as the browser would, without following a redirect. */
    private static HttpURLConnection register(String page, String userId, String password) throws Exception {
        String html = new String(new URL(page).openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1).replace("&amp;", "&")).openConnection();
        // Without this the connection would follow the 302, and the caller could not see the
        // status code or the Location header.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("user_id=" + URLEncoder.encode(userId, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Returned unread; the caller's first getResponseCode reads the server's reply.
        return post;
    }
}
