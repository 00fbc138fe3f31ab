/*
 * Checks that calling handle() on each Error subclass shows a toast with the message expected for
 * its cause. The helper shown runs handle() and then reads Robolectric's latest toast text. Each
 * assertion compares that text with a string resource or an OpenAPI reason.
 */
package com.galratix.app.vplayer.error;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage;
import com.galratix.android.lib.auth.listener.TokenEventCancelReason;
import com.galratix.android.lib.auth.model.HttpError;
import com.galratix.app.vplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each sign-in failure is told to the user with its own message.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * handle() has to run before the read, because ShadowToast reports the most recent toast. A
     * case that showed no toast would be compared with the previous case's text.
     */
    private String shown(Error error) {
        error.handle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInFailuresMapToTheirMessages() {
        String retry = context.getString(R.string.error_msg_login_retry);
        String authentication = context.getString(R.string.error_msg_authentication);

        // An InternalError with code 10000 gives the retry message, but code 1 gives the
        // authentication message, so the choice depends on the code and not only on the type.
        assertEquals(retry, shown(new Error.AuthenticationFailure(context, new HttpError.InternalError(10000, "timeout"))));
        // OpenAPI errors E210001 to E210006 show their own reason; later ones the general message.
        assertEquals(DMMOpenAPIErrorMessage.E210006.getReason(), shown(new Error.AuthenticationFailure(context,
                new HttpError.ServerError(400, DMMOpenAPIErrorMessage.E210006))));
        assertEquals(authentication, shown(new Error.AuthenticationFailure(context,
                new HttpError.ServerError(400, DMMOpenAPIErrorMessage.E210009))));
        assertEquals(authentication, shown(new Error.AuthenticationFailure(context, new HttpError.InternalError(1, "x"))));

        // A network-interrupt cancel gives the same retry message as the code-10000 internal
        // error.
        assertEquals(retry, shown(new Error.AuthenticationCancelError(context, TokenEventCancelReason.NETWORK_INTERRUPT)));
        assertEquals(context.getString(R.string.error_msg_disconnected_network),
                shown(new Error.DisconnectedNetworkError(context)));
    }
}
