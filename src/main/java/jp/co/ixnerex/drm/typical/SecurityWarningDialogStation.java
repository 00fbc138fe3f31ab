/*
 * Builds an alert dialog for an SSL error in a WebView, lists one line for each error type found
 * in the SslError, and answers the SslErrorHandler from the user's choice. The same object listens
 * for clicks and for dismissal: OK calls proceed, and the dismissal that follows any way of
 * closing the dialog calls cancel unless OK has already answered. fireHandler clears the handler
 * before calling it, so the handler hears at most one answer.
 */
package jp.co.ixnerex.drm.typical;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

/**
 * webview上でSSLエラーが発生した際に、エラーの内容を並べて続行か中止かを尋ねる{@link Dialog}を構築する。
 */
public class SecurityWarningDialogStation implements DialogInterface.OnDismissListener,
        DialogInterface.OnClickListener {
    /**
     * Button ids equal DialogInterface's, so onClick can compare which directly.
     */
    static final int BUTTON_OK = DialogInterface.BUTTON_POSITIVE;
    static final int BUTTON_CANCEL = DialogInterface.BUTTON_NEGATIVE;

    /** SslError のエラー種別と、その説明の文字列。 */
    private static final int[][] ERROR_MESSAGES = {
            {SslError.SSL_NOTYETVALID, R.string.wsdrm_typical_ssl_not_yet_valid},
            {SslError.SSL_EXPIRED, R.string.wsdrm_typical_ssl_expired},
            {SslError.SSL_IDMISMATCH, R.string.wsdrm_typical_ssl_id_mismatch},
            {SslError.SSL_UNTRUSTED, R.string.wsdrm_typical_ssl_untrusted},
            {SslError.SSL_DATE_INVALID, R.string.wsdrm_typical_ssl_date_invalid},
            {SslError.SSL_INVALID, R.string.wsdrm_typical_ssl_invalid},
    };

    /**
     * Not final, because fireHandler sets it to null once it has answered.
     */
    private SslErrorHandler mHandler;
    private final SslError mError;

    public SecurityWarningDialogStation(SslErrorHandler handler, SslError error) {
        mHandler = handler;
        mError = error;
    }

    /**
     * The field is cleared before the call, so proceed or cancel runs exactly once.
     */
    void fireHandler(boolean isOk) {
        SslErrorHandler handler = mHandler;
        mHandler = null;
        if (null != handler) {
            if (isOk) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * 警告の本文。エラーごとに1行を placeholder に加える。どの種別にも当たらなければ不明なエラーの1行になる。
     */
    View createContentView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View content = inflater.inflate(R.layout.wsdrm_typical_ssl_warning, null);
        final ViewGroup placeholder = (ViewGroup) content.findViewById(R.id.wsdrm_typical_placeholder);
        boolean any = false;
        // Rows are checked in table order, so an error with both SSL_EXPIRED and SSL_UNTRUSTED
        // gets two lines, expired first.
        for (int[] entry : ERROR_MESSAGES) {
            // A null error matches no row, so only the unknown-error line appears.
            if (mError != null && mError.hasError(entry[0])) {
                addItem(context, inflater, placeholder, entry[1]);
                any = true;
            }
        }
        if (!any) {
            addItem(context, inflater, placeholder, R.string.wsdrm_typical_ssl_unknown);
        }
        return content;
    }

    private static void addItem(Context context, LayoutInflater inflater, ViewGroup placeholder, int messageId) {
        // Inflating with placeholder as parent gives the layout params, and attachToRoot false
        // lets addView below attach it exactly once.
        final TextView item = (TextView) inflater.inflate(R.layout.wsdrm_typical_ssl_warning_item, placeholder, false);
        // Each line is the item format string with the error's description filled in.
        item.setText(context.getString(R.string.wsdrm_typical_ssl_warning_item, context.getString(messageId)));
        placeholder.addView(item);
    }

    public Dialog createDialog(Context context) {
        // The content is built before the anonymous dialog so that its initializer can use it.
        final View content = createContentView(context);
        // The instance initializer configures the dialog as it is constructed.
        return new AlertDialog(context) {
            {
                setIcon(android.R.drawable.ic_dialog_alert);
                setTitle(R.string.wsdrm_typical_dlgSecurityWarningTitle);
                setView(content);
                setOnDismissListener(SecurityWarningDialogStation.this);
                // Both buttons report to this object's onClick.
                setButton(BUTTON_CANCEL, context.getString(android.R.string.cancel), SecurityWarningDialogStation.this);
                setButton(BUTTON_OK, context.getString(R.string.wsdrm_typical_dlgSecurityWarningContinue), SecurityWarningDialogStation.this);
            }
        };
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After OK the handler is already cleared, so this cancels only for Cancel, back or
        // outside touches.
        fireHandler(false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_OK:
                fireHandler(true);
                break;
            // Cancel is left to the dismiss that follows the click.
            default:
                break;
        }
    }
}
