/*
 * Starts AcquireRightsActivityLv8 with a content ID and rights issuer, then feeds its
 * WebViewClient an SSL error that carries two problems, an expired certificate and a host
 * mismatch. The dialog that follows must list one line per problem in its placeholder view, and
 * its positive button must call proceed on the handler and nothing else.
 */
package jp.co.ixnerex.drm.typical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** On an SSL error the typical activity lists what is wrong and goes on only if the user says so. */
@RunWith(RobolectricTestRunner.class)
public class AcquireRightsActivityLv8Test {

    @Test
    public void sslWarningListsTheErrorsAndContinueProceeds() {
        Intent intent = new WsdAcquireRightsInteraction.StartParam("cid:x", "http://127.0.0.1:9/issuer")
                .putExtra(new Intent(ApplicationProvider.getApplicationContext(), AcquireRightsActivityLv8.class));
        AcquireRightsActivityLv8 activity = Robolectric.buildActivity(AcquireRightsActivityLv8.class, intent).setup().get();
        // This relies on the WebView being the content frame's first child, not nested inside
        // another layout.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        List<String> calls = new ArrayList<>();
        // The handler only records calls, so the test can see whether the dialog proceeded or
        // cancelled.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { calls.add("proceed"); }
            @Override public void cancel() { calls.add("cancel"); }
        };
        // The certificate's names and dates only have to exist; the two errors come from
        // SSL_EXPIRED here and SSL_IDMISMATCH added next.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("to", "by", "2000-01-01", "2001-01-01"));
        error.addError(SslError.SSL_IDMISMATCH);
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, error);
        // Idling the main looper runs the posted work, so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup items = dialog.findViewById(R.id.wsdrm_typical_placeholder);
        assertEquals(2, items.getChildCount());
        // The first line must be exactly the item format wrapped around the expired text; the
        // second only has to contain the mismatch text.
        assertEquals(activity.getString(R.string.wsdrm_typical_ssl_warning_item, activity.getString(R.string.wsdrm_typical_ssl_expired)),
                ((TextView) items.getChildAt(0)).getText().toString());
        assertTrue(((TextView) items.getChildAt(1)).getText().toString().contains(activity.getString(R.string.wsdrm_typical_ssl_id_mismatch)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing with List.of("proceed") also shows that cancel was never called.
        assertEquals(List.of("proceed"), calls);
    }
}
