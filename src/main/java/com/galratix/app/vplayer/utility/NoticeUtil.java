/*
 * Keeps three values about the latest pre-read notice in the app's default SharedPreferences: its
 * id, whether it was opened, and whether it expired. Each setter writes one key with apply, which
 * saves in the background. The matching getter returns -1 for the id, or false for the flags,
 * until a value has been stored.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * お知らせに関する処理
 */
public class NoticeUtil {

  private static final String ADVANCE_NOTICE_ID_KEY = "advance_notice_id";
  private static final String ADVANCE_NOTICE_ALREADY_READ = "advance_notice_already_read";
  private static final String ADVANCE_NOTICE_EXPIRED = "advance_notice_expired";

  /**
   * 直近先読みお知らせで表示しているお知らせIDを保存
   */
  public static void setLatestAdvanceNoticeId(int latestAdvanceNoticeId, Context context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt(ADVANCE_NOTICE_ID_KEY, latestAdvanceNoticeId).apply();
  }

  /**
   * 直近先読みお知らせで表示しているお知らせIDを取得
   */
  public static int getLatestAdvanceNoticeId(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(ADVANCE_NOTICE_ID_KEY, -1);
  }

  /**
   * 直近先読みお知らせを開いているかを保存
   */
  public static void setLatestAdvanceAlreadyRead(Boolean alreadyRead, Context context) {
    // alreadyRead must not be null, because putBoolean takes a primitive and unboxing null throws.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(ADVANCE_NOTICE_ALREADY_READ, alreadyRead).apply();
  }

  /**
   * 直近先読みお知らせを開いているかを取得
   */
  public static boolean isLatestAdvanceAlreadyRead(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(ADVANCE_NOTICE_ALREADY_READ, false);
  }

  /**
   * 直近先読みお知らせが期限切れかを保存
   */
  public static void setLatestAdvanceExpired(Boolean expired, Context context) {
    // expired must not be null, for the same unboxing reason.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(ADVANCE_NOTICE_EXPIRED, expired).apply();
  }

  /**
   * 直近先読みお知らせが期限切れかを取得
   */
  public static boolean isLatestAdvanceExpired(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(ADVANCE_NOTICE_EXPIRED, false);
  }
}
