/*
 * Keeps push-notification settings and the read state of pull notifications in the default
 * SharedPreferences, behind a process-wide singleton. Preference reads default to enabled. Changes
 * to the adult setting or the Adult tag are also sent to FCM as a user property through
 * FirebaseUtil. Read IDs are stored as one comma-joined string: saveIds merges new IDs into it,
 * getUnReadList filters API results against it, and getSavedIds parses it back into a set.
 */
package com.galratix.app.vplayer.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.notification.connection.PullNotificationEntity;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DMMNotificationManager {
    /**
     * シングルトンインスタンス保持
     */
    private static DMMNotificationManager INSTANCE = null;

    /** pullNotification既読書き込み用キー */
    private static final String NOTIFICATION_READ_IDS = "pull_notification_read_ids";

    /** pullNotification既読書き込み用キー */
    private static final String PULL_CURRENT_ID = "pull_current_read_id";

    /** 成人向けコンテンツのプッシュ配信タグ */
    private static final String ADULT_TAG = "Adult";

    /** 既読ID保持件数の上限 */
    private static final int SAVE_IDS_LIMIT = 21;

    private SharedPreferences mSharedPreferences;

    private Context mContext;

    /**
     * コンストラクタ
     */
    private DMMNotificationManager(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * シングルトンインスタンス取得
     */
    public static DMMNotificationManager getInstance(Context context){
        // Created lazily on the first call; the context passed then is kept, and the context
        // argument of later calls is ignored.
        if(INSTANCE == null){
            INSTANCE = new DMMNotificationManager(context);
        }

        return INSTANCE;
    }

    /**
     * 通知をするかどうか
     *
     * @return true:通知する false:通知しない
     */
    public boolean useNotification(){
        // A missing preference counts as enabled, so notifications stay on until the user turns
        // them off.
        return mSharedPreferences.getBoolean(mContext.getString(R.string.setting_push_notification),true);
    }

    /**
     * R18の通知をするかどうか
     *
     * @return true:通知する false:通知しない
     */
    public boolean useR18Notification(){
        //デフォルトとしてR18の通知が表示されるとする
        return mSharedPreferences.getBoolean(mContext.getString(R.string.setting_push_r18_title),true);
    }

    /**
     * APIのgetnotifyコネクションにてR18通知するかどうかを取得でパラメータを埋めるメソッド
     */
    public String getR18(){
        // Example: with the R18 preference unset, useR18Notification returns true and this returns
        // "1".
        String r18 = "0";
        if(useR18Notification()){
            r18 = "1";
        }

        return r18;
    }

    /**
     * 全通知をキャンセルするメソッド
     */
    public static void cancelAllNotification(Context context){
        // Static, so callers need no singleton; cancelAll removes every notification this app has
        // posted, including those from DMMFirebaseMessagingService.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 通知された時に、R18通知が表示されるかどうかをセット
     *
     * @param adultNotification true:通知する false:通知しない
     */
    public void setAdultNotification(boolean adultNotification){
        // apply writes the preference asynchronously, and the same value is then sent to FCM.
        mSharedPreferences.edit().putBoolean(mContext.getString(R.string.setting_push_r18_title), adultNotification).apply();
        FirebaseUtil.sendFCMAdultProperty(mContext, adultNotification);
    }


    /**
     * プッシュ配信のタグを付ける。"Adult" は成人向けコンテンツの通知（FCM の adult プロパティ）。
     */
    public void addTag(String tag) {
        if (ADULT_TAG.equals(tag)) {
            FirebaseUtil.sendFCMAdultProperty(mContext, true);
        }
    }

    /**
     * プッシュ配信のタグを外す。
     */
    public void removeTag(String tag) {
        if (ADULT_TAG.equals(tag)) {
            FirebaseUtil.sendFCMAdultProperty(mContext, false);
        }
    }

    /**
     * 最後までプルした時の既読ID保持
     *
     * @param id ID
     */
    public void setCurrentId(int id){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PULL_CURRENT_ID, id);
        // commit writes synchronously, so the value is stored by the time this returns.
        editor.commit();
    }

    /**
     * 既読IDを保持するメソッド
     *
     * @param entities 既読リスト
     */
    public void saveIds(List<PullNotificationEntity> entities){
        // The limit is checked before merging. With 22 or more saved IDs the stored list is
        // cleared first, so the result holds only this batch. With 21 or fewer, the batch is added
        // and the stored set may pass 21 until the next save.
        if(checkOver20()){
            removeAllIds();
        }

        // 既存に追加していくので既読リストを取得
        Set<String> readIds = getSavedIds();

        // セット、コミット
        for(PullNotificationEntity entity : entities){
            readIds.add(String.valueOf(entity.id));
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(NOTIFICATION_READ_IDS, toStringSavedIds(readIds));
        editor.commit();

    }

    /**
     * 未読リストを返却するメソッド
     *
     * @param entities APIから受け取ったリスト
     */
    public List<PullNotificationEntity> getUnReadList(final List<PullNotificationEntity> entities){
        // 既読リスト取得
        Set<String> readIds = getSavedIds();

        // Goes from the end so that removing index i does not shift entries not yet checked; the
        // passed list itself is changed and returned, e.g. IDs [5, 7, 9] with read {7} become [5,
        // 9].
        for(int i = entities.size() - 1; i >= 0; i--){
            String id = String.valueOf(entities.get(i).id);
            for(String readId : readIds){
                if(id.equals(readId)) entities.remove(i);

            }
        }

        return entities;
    }

    /**
     * 既読IDリストを返却するメソッド
     *
     * @return 既読IDリスト
     */
    public Set<String> getSavedIds(){
        Set<String> set = new HashSet<>();
        // A missing key reads as an empty string and returns an empty set without splitting.
        String value = mSharedPreferences.getString(NOTIFICATION_READ_IDS, "");
        if(value.equals("")){
            return set;
        }

        // Example: "3,7,12" splits into {3, 7, 12}.
        String[] strArray = value.split(",");

        for(String str : strArray){
            set.add(str);
        }

        // 1つの場合は[,]入らない
        if(strArray.length == 1){
            set.add(strArray[0]);
        }

        return set;
    }

    /**
     * 保持件数が上限を超えているかどうか判別するメソッド
     *
     * @return true:超えている false:超えていない
     */
    private boolean checkOver20(){
        // Strictly greater than SAVE_IDS_LIMIT: 21 saved IDs is not over the limit, 22 is.
        return (getSavedIds().size() > SAVE_IDS_LIMIT);
    }

    /**
     * PREFから既読IDを削除するメソッド
     */
    private void removeAllIds(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(NOTIFICATION_READ_IDS);
        editor.commit();
    }

    /**
     * 既読IDを文字列で返却するメソッド
     *
     * @param ids 既読ID
     */
    private String toStringSavedIds(Set<String> ids){
        // Each ID gets a trailing comma and the last one is cut off, so {3, 7} becomes "3,7"; the
        // order follows HashSet iteration and is not fixed, and an empty set gives an empty
        // string.
        StringBuffer sb = new StringBuffer();
        for(String str : ids){
            sb.append(str + ",");
        }

        String result = "";

        if(sb.length() > 0){
            String value = sb.toString();
            result = value.substring(0, value.length() -1);
        }

        return result;
    }

}
