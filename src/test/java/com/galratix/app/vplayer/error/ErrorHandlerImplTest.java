/*
 * Checks ErrorHandlerImpl by handing it throwables and reading the toast Robolectric records.
 * Network failures, sign-in API errors and other failures each map to their own string resource,
 * and a repeat of an error still waiting to show is dropped. JUnit builds a new instance per test
 * method, so each test gets a fresh handler.
 */
package com.galratix.app.vplayer.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.vplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The error handler tells each failure to the user by its kind, once while the same error waits.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerImplTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ErrorHandlerImpl handler = new ErrorHandlerImpl();

    /**
     * Handling posts the toast to the main looper, so the looper is idled before the newest toast
     * text is read. Several calls in one test therefore check one mapping each.
     */
    private String shown(Throwable throwable) {
        handler.handle(context, throwable);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failuresMapToTheirMessages() {
        // An IOException maps to the disconnected network message.
        assertEquals(context.getString(R.string.error_msg_disconnected_network), shown(new IOException()));
        // OpenAPI codes 500, 1000 and 100002 are sign-in failures; other codes are unknown.
        assertEquals(context.getString(R.string.error_msg_authentication), shown(new DmmApiError(100002)));
        // Code 1004 is not among the sign-in codes, so it gets the unknown message, as an
        // IllegalStateException does.
        assertEquals(context.getString(R.string.error_msg_unknown), shown(new DmmApiError(1004)));
        assertEquals(context.getString(R.string.error_msg_unknown), shown(new IllegalStateException()));
    }

    @Test
    public void theSameErrorWaitingIsShownOnce() {
        // Both errors are handled before the looper runs, so the second arrives while the first
        // still waits and yields no second toast.
        handler.handle(context, new IOException());
        handler.handle(context, new IOException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theSameUnknownErrorWaitingIsShownOnce() {
        // The same holds for the unknown kind, so duplicate checking is not limited to network
        // failures.
        handler.handle(context, new IllegalStateException());
        handler.handle(context, new IllegalStateException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
