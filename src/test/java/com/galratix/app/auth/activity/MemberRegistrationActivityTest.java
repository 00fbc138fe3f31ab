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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The registration web view hands its login link to LoginActivity and closes once the member is signed in. */
@RunWith(RobolectricTestRunner.class)
public class MemberRegistrationActivityTest {

    @Test
    public void loginLinkOpensLoginAndASignedInReturnClosesRegistration() {
        MemberRegistrationActivity activity = Robolectric.buildActivity(MemberRegistrationActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.member_registration_web_view);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.portal.example/my/-/register/?client_id="));

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://www.member-portal.example/my/-/login/?path=register"));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(activity.isFinishing());

        new UserInfo(activity).setAccessToken("token");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }
}
