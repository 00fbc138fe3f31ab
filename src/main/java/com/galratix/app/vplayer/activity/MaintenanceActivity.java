/*
 * Shows a maintenance page in a WebView until the maintenance display ends, then closes with
 * RESULT_NORMAL_FINISH. On creation it loads the last saved Maintenance record, sets up the
 * WebView, applies that record and starts observing live Maintenance updates. Each accepted update
 * re-runs the same setup, which reloads the page and reschedules the closing timer. Back press
 * goes through a confirmation dialog, and confirming it closes with RESULT_TERMINATE_APP, so the
 * caller can tell the two exits apart.
 */
package com.galratix.app.vplayer.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.firebase.FirestoreManager;
import com.galratix.app.vplayer.firebase.model.Maintenance;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.vplayer.utility.MaintenanceUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class MaintenanceActivity extends AppCompatActivity implements BaseDialogFragment2.DialogListener2 {

    private static final int REQ_APP_FINISH_DIALOG = 100;

    /**
     * Result codes for the caller: 0 for an ordinary close and RESULT_FIRST_USER for a
     * user-confirmed exit; neither equals RESULT_OK.
     */
    public static final int RESULT_NORMAL_FINISH = 0;
    public static final int RESULT_TERMINATE_APP = RESULT_FIRST_USER;

    private Timer timer = null;

    private WebView webView;
    /**
     * Set just before each loadUrl and consumed by the next history update, so the WebView history
     * is cleared once per load.
     */
    private final AtomicBoolean isClearHistory = new AtomicBoolean(false);
    private Maintenance maintenance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance);

        maintenance = MaintenanceUtil.getLastMaintenance(this);
        webView = findViewById(R.id.maintenance_web_view);
        initWebView();
        setupWithMaintenance();
        observeMaintenanceUpdate();
    }

    @Override
    public void onBackPressed() {
        DialogHelper dialogHelper = new DialogHelper(getSupportFragmentManager());
        dialogHelper.showFinishAppDialog(REQ_APP_FINISH_DIALOG, R.string.dialog_finish_confirm_title);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        // Any other dialog result, such as a cancel, leaves the page open.
        if (requestCode == REQ_APP_FINISH_DIALOG && resultCode == RESULT_OK) {
            setResult(RESULT_TERMINATE_APP);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending timer from calling finish after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void setupWithMaintenance() {
        // A record that is not in its showing state closes the screen at once, the same path taken
        // below for an empty URL.
        if (!maintenance.isShowing()) {
            normalFinish();
            return;
        }
        String url = maintenance.getUrl();
        if (url.isEmpty()) {
            // URLが空の場合はメンテナンス中ページを表示しない
            // メンテナンス中ページ表示は終了させる
            normalFinish();
            return;
        }
        isClearHistory.set(true);
        webView.loadUrl(url);
        initTimerToFinish();
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(
            new WebViewClient() {
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    if (isClearHistory.compareAndSet(true, false)) {
                        webView.clearHistory(); // 新しいURLを読み込んだ直後に一度だけ履歴を消す
                    }
                }
            }
        );
    }

    private void observeMaintenanceUpdate() {
        FirestoreManager.getInstance().
            maintenanceNoticeLiveData.
                observe(
                    this,
                    new Observer<Maintenance>() {
                        @Override
                        public void onChanged(Maintenance maintenanceUpdate) {
                            if (maintenanceUpdate == null) {
                                return;
                            }
                            Maintenance m;
                            // Committed updates are saved and always applied, since m is then the
                            // update itself. An uncommitted update is applied only when it equals
                            // the current record: with current A, an uncommitted copy equal to A
                            // is reapplied, while an uncommitted B is ignored and the saved record
                            // stays unchanged.
                            if (maintenanceUpdate.isCommit()) {
                                MaintenanceUtil.setLastMaintenance(MaintenanceActivity.this, maintenanceUpdate);
                                m = maintenanceUpdate;
                            } else {
                                m = maintenance;
                            }
                            if (m.equals(maintenanceUpdate)) {
                                maintenance = maintenanceUpdate;
                                // Re-running setup reloads the page and replaces the closing
                                // timer, or finishes if the update is no longer showing.
                                setupWithMaintenance();
                            }
                        }
                    }
                );
    }

    private void initTimerToFinish() {
        // The old timer is cancelled first, so at most one close is pending.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's own background thread, not on the main thread.
                        normalFinish();
                    }
                },
                remainingTime()
        );
    }

    private void normalFinish() {
        setResult(RESULT_NORMAL_FINISH);
        finish();
    }

    private long remainingTime() {
        Calendar now = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The delay is the display end minus now, in milliseconds: with an end of 10:30:00 and a
        // current time of 10:00:00, it returns 1,800,000.
        end.setTime(maintenance.getDisplayEnd().toDate());
        return end.getTimeInMillis()- now.getTimeInMillis();
    }

}
