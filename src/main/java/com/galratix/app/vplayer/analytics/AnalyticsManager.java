/*
 * Process-wide singleton that sends screen views, events and campaign hits to the application's
 * app tracker in Google Analytics. The first getInstance call stores the application and its
 * context in static fields, and later calls ignore their argument. The public isPush flag chooses
 * which of two screen-name string resources send reports. Callers set it through setIsPush for
 * screens opened from a push notification and clear it with reset afterwards.
 */
package com.galratix.app.vplayer.analytics;

import android.content.Context;

import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * google analyticsの管理を行う
 */
public class AnalyticsManager {
    private static AnalyticsManager INSTANCE = null;
    public boolean isPush = false; // プッシュ通知起因かどうか
    private static DMMApplication application;
    private static Context context;

    private AnalyticsManager(DMMApplication app) {
        application = app;
        context = application.getApplicationContext();
    }

    /**
     * Creates the instance lazily. The app argument is used only on the first call.
     */
    public static AnalyticsManager getInstance(DMMApplication app) {
        if (INSTANCE == null) {
            INSTANCE = new AnalyticsManager(app);
        }
        return INSTANCE;
    }

    // プッシュ通知状態のリセット
    public void reset() {
        isPush = false;
    }

    // プッシュ通知附随の場合のみtrueをセットする
    public void setIsPush(boolean isPush) {
        this.isPush = isPush;
    }

    /**
     * 画面表示時のコール プッシュ通知起因かどうかで飛ばすキーを変更 true:PULL起因PUSH false:PULL起因
     */
    public void send() {
        // プッシュか否かの場合の判定を追加
        if (isPush) {
            // With isPush true the ga_pull_push_action resource is sent, and with false the
            // ga_pull_action resource.
            this.sendScreenName(context.getString(R.string.ga_pull_push_action));
        } else {
            this.sendScreenName(context.getString(R.string.ga_pull_action));
        }
    }

    public void sendScreenName(String screenName){
        // Screenの送信
        Tracker tracker = application.getTracker(DMMApplication.TrackerName.APP_TRACKER);
        // The screen name set on the tracker stays there for later hits, so events sent afterwards
        // through sendEvent carry this name.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    // Eventの送信
    public void sendEvent(String category, String action, String label) {
        // No screen name is set here, so the event goes out under the last one set by
        // sendScreenName or sendCampaign.
        Tracker tracker = application.getTracker(DMMApplication.TrackerName.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public void sendCampaign(String screenName, String url){
        Tracker tracker = application.getTracker(DMMApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName(screenName);
        // Campaign parameters are parsed from the query of the given URL and attached to this
        // single screen-view hit.
        tracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(url).build());
    }

}
