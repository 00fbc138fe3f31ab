/*
 * Robolectric test that sends Auth.IsLogin through IsLoginConnection to a StubServer on a free
 * port. The server issues a session for a member as a pair of unique id and secure id. The same
 * pair must be reported as logged in, while the unique id with a different secure id must not.
 * isLogin sends the ids as exploit_id and secure_id and pumps the main looper until the listener
 * stores a response.
 */
package com.galratix.app.auth.connection;

import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.auth.entity.connection.IsLoginResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * MyLibraryActivity asks Auth.IsLogin with the member's unique and secure ids before it plays a
 * DRM download: a session the sign-in issued is logged in, another secure id is not.
 */
@RunWith(RobolectricTestRunner.class)
public class IsLoginConnectionTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void onlyASessionTheSignInIssuedIsLoggedIn() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
        try {
            String[] session = server.signIn.issueSession("100001");
            // session[0] is the unique id and session[1] the secure id, in the order isLogin takes
            // them.
            assertTrue(isLogin(session[0], session[1]));
            // Only the secure id differs from the issued pair, so the server must check it and not
            // just the unique id.
            assertFalse(isLogin(session[0], "0123456789abcdef"));
        } finally {
            System.clearProperty(ServerSetting.PROPERTY);
            server.stop();
        }
    }

    private boolean isLogin(String uniqueId, String secureId) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", uniqueId);
        params.put("secure_id", secureId);
        IsLoginResult[] answer = new IsLoginResult[1];
        new IsLoginConnection<>(context, params, IsLoginResult.class, new DmmListener<IsLoginResult>() {
            @Override
            public void onResponse(IsLoginResult response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
            }
        }).connection();
        // Only onResponse fills answer; onErrorResponse records nothing, so a failed request never
        // ends this wait with a value.
        until(() -> answer[0] != null);
        return answer[0].getData().getIsLogin();
    }
}
