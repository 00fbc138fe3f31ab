/*
 * Helpers for the notice list screen: finding the newest notice id, ordering the list for display,
 * checking the overlay permission, and turning automatic Firebase Cloud Messaging initialization
 * on or off. Both sorting methods reorder the caller's list in place.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.galratix.app.vplayer.notification.connection.PullNotificationEntity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * お知らせ一覧画面のUtilityクラス
 */
public class NotificationUtil {

  private static final String FORMAT = "yyyy/MM/dd";

  /**
   * 表示する通知の中でのIDをソートして一番高いIDを取得
   *  高ければそれが最新のお知らせ
   */
  public static int getMaxId(List<PullNotificationEntity> notificationList) {
    // Sorts the passed list ascending by id in place, so the caller sees the new order too.
    // Example: ids 3, 7, 5 become 3, 5, 7 and 7 is returned; an empty list gives 0.
    Collections.sort(notificationList, new Comparator<PullNotificationEntity>() {
      @Override
      public int compare(PullNotificationEntity lhs, PullNotificationEntity rhs) {
        return lhs.id - rhs.id;
      }
    });
    int maxId = 0;
    if (notificationList.size() > 0) {
      PullNotificationEntity entity = notificationList.get(notificationList.size() - 1);
      maxId = entity.id;
    }

    return maxId;
  }

  /**
   * お知らせ一覧の表示のソート
   *  ID降順に並べた後、表示日付の新しい順に並べる
   */
  public static List<PullNotificationEntity> sort(List<PullNotificationEntity> res) {
    // This first pass orders by id, highest first.
    Collections.sort(res, new Comparator<PullNotificationEntity>() {
      @Override
      public int compare(PullNotificationEntity lhs, PullNotificationEntity rhs) {
          return rhs.id - lhs.id;
      }
    });

    // Collections.sort is stable, so notices with equal dates keep the id-descending order from
    // the first pass. Example: (id 2, 2020/01/05), (id 9, 2020/01/01), (id 4, 2020/01/05) ends as
    // 4, 2, 9.
    Collections.sort(res, new Comparator<PullNotificationEntity>() {
      // The format instance belongs to this comparator and is used only within this one sort call.
      SimpleDateFormat format = new SimpleDateFormat(FORMAT);
      @Override
      public int compare(PullNotificationEntity lhs, PullNotificationEntity rhs) {
        try {
          Date left = format.parse(lhs.expressionDate);
          Date right = format.parse(rhs.expressionDate);
          if (left.getTime() < right.getTime()) {
            return 1;
          } else if (left.getTime() == right.getTime()) {
            return 0;
          } else {
            return -1;
          }
        } catch (ParseException e) {
          e.printStackTrace();
        }
        // A date that fails to parse makes the pair compare as equal.
        return 0;
      }
    });
    return res;
  }

  public static boolean hasDrawOverlaysPermission(Context context) {
    // Below API 23 there is no runtime overlay permission, so the check always passes there.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
  }

  /**
   * プッシュ通知の受信を開始する（FCM の自動初期化を有効にする）
   */
  public static void start() {
    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
  }

  /**
   * プッシュ通知の受信を停止する（FCM の自動初期化を止める）
   */
  public static void stop() {
    FirebaseMessaging.getInstance().setAutoInitEnabled(false);
  }
}
