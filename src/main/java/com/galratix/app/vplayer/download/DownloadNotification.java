/*
 * Drives one status-bar notification for a single file, identified by `mId`. `start` posts an
 * ongoing notification with a 0–100 progress bar, and `progressUpdate` re-posts it with a
 * percentage. `complete` and `error` rebuild it as dismissible, and `cancel` removes it. `start`,
 * `complete` and `error` go through `initBuilder`, which cancels the old notification and makes a
 * fresh builder. `progressUpdate` reuses the existing builder, so it must follow `start`, or it
 * dereferences a null `mBuilder`. The `downloaded` flag is read only when a builder is made, so
 * `setDownloaded(true)` must come before `complete` for the tap intent to carry the completed
 * extra.
 */
package com.galratix.app.vplayer.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;

/**
 * ステータスバーの表示する
 */
public class DownloadNotification {

	/**
	 * Extra keys for the `MainActivity` intent: exactly one is put as true, chosen by
	 * `downloaded`.
	 */
	public static final String CALLED_NOTIFICATION_DOWNLOADING = "called_notification_downloading";
	public static final String CALLED_NOTIFICATION_DOWNLOADED = "called_notification_downloaded";

	private static final String CHANNEL_ID = "download";

	/**
	 * Scale of the progress bar; `progressUpdate` takes a percent, e.g. 45 shows "ダウンロード中... 45%"
	 * with the bar at 45/100.
	 */
	private static final int MAX = 100;

	/**
	 * Decides which extra `initBuilder` puts on the tap intent.
	 */
	private boolean downloaded = false;

	// Context
	private final Context mContext;

	// モニタリングするファイルID
	private final int mId;

	private final String mFileName;

	// 通知制御
	private final NotificationManager mNotificationManager;

	// 通知ビルダー
	private NotificationCompat.Builder mBuilder;

	private Notification mNotification;

	/**
	 * コンストラクタ
	 *
	 * @param ctx
	 *            Context
	 * @param id
	 *            モニタリングするファイルID
	 * @param fileName
	 *            状態表示させるファイルの名称
	 */
	public DownloadNotification(Context ctx, int id, String fileName) {
		this.mNotificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from API 26; the builder always names `CHANNEL_ID`, so
		// the channel is registered before any notification is posted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					"ダウンロード", NotificationManager.IMPORTANCE_LOW));
		}

		this.mContext = ctx;
		this.mId = id;
		this.mFileName = fileName;
	}

	/**
	 * 任意のid通知を作成する
	 */
	public void start() {

		initBuilder();

		mBuilder.setContentText("ダウンロード中...");

		// プログレスバー
		mBuilder.setProgress(MAX, 0, false);
		// ダウンロード中は通知をキャンセルされない
		mBuilder.setOngoing(true);
		notificate();
	}

	/**
	 * 通知内容を更新する。paramに設定された内容でプログレスバーが前に進む。
	 *
	 * @param progress
	 *            進捗率
	 */
	public void progressUpdate(int progress) {

		mBuilder.setContentText("ダウンロード中... " + progress + "%");

		// Determinate bar; values above `MAX` are passed through unchanged.
		mBuilder.setProgress(MAX, progress, false);

		notificate();
	}

	/**
	 * 通知を完了ステータスにする。
	 */
	public void complete() {
		initBuilder();

		mBuilder.setContentText("ダウンロードが完了しました。");
		mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
		// ダウンロード完了後は通知をキャンセルできる
		mBuilder.setOngoing(false);
		mBuilder.setAutoCancel(true);

		notificate();
	}

	/**
	 * 通知をキャンセルする。
	 */
	public void cancel() {
		// Uses the same id as `notificate`, so it removes exactly this file's notification.
		mNotificationManager.cancel(mId);
	}

	public void error() {
		initBuilder();

		mBuilder.setContentText("ダウンロードが失敗しました。");
		// Failure reuses the download-done icon in place of the downloading icon set by
		// `initBuilder`.
		mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
		// ダウンロード完了後は通知をキャンセルできる
		mBuilder.setOngoing(false);
		mBuilder.setAutoCancel(true);

		notificate();

	}

	/**
	 * ビルダーの初期設定を行う。
	 */
	private void initBuilder() {

		// 既存の通知を削除
		mNotificationManager.cancel(mId);

		// ビルダーの初期化
		mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
		// アイコン ステータスバーに表示されるアイコン
		mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
		// ティッカー
		mBuilder.setTicker(mContext.getString(R.string.app_name));
		// 時間
		mBuilder.setWhen(System.currentTimeMillis());

		// 通知タイトル
		mBuilder.setContentTitle(mFileName);

		// インテントの作成
		Intent intent = new Intent(mContext, MainActivity.class);
		// ダウンロード完了通知 or ダウンロード中通知を判断する
		if (!isDownloaded()) {
			// ダウンロード中通知 isDownloadedがfalseなら、
			intent.putExtra(CALLED_NOTIFICATION_DOWNLOADING, true);
		} else {
			// ダウンロード完了通知 isDownloadedがtrueなら、
			intent.putExtra(CALLED_NOTIFICATION_DOWNLOADED, true);
		}

		// FLAG_UPDATE_CURRENT:既にインテントがある場合に内容を書き換える。
		PendingIntent pending = PendingIntent.getActivity(mContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Every instance requests code 0 for the same `MainActivity` intent, and extras don't
		// distinguish PendingIntents. With `FLAG_UPDATE_CURRENT`, the most recently built
		// notification's extras therefore apply to all of them.
		mBuilder.setContentIntent(pending);
	}

	/**
	 * 生成した通知を画面に知らせる。
	 */
	private void notificate() {

		// NotificationCompatからNotificationを生成
		mNotification = mBuilder.build();

		// 通知を表示
		mNotificationManager.notify(mId, mNotification);
	}

	/**
	 * @return ダウンロード完了かどうか
	 */
	public boolean isDownloaded() {
		return downloaded;
	}

	/**
	 * @param downloaded
	 *            ダウンロード完了状態
	 */
	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

}
