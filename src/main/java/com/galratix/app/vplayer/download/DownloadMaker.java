/*
 * Turns a resolved download URL into a queued download for one listed content item. It first
 * checks whether that content is already downloading or downloaded, and if so shows a toast and
 * queues nothing. `execute` must run first: it sets `mDownloadUrl`, which `startDownload` reads
 * both for DRM detection and as the request URL. When a nonzero download id comes back, it raises
 * the purchased-tab badge and records the bitrate in the "Bitrate Pref" preferences. The request's
 * listener later moves or reverts that badge and removes the same preference keys.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.vplayer.R;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.utility.DownloadUtil;
import com.galratix.app.download.DownloadRequest;

/**
 * 
 * ダウンロードのリクエストファイルを作って送るまでの役割を持つ
 * 
 * 
 */
public class DownloadMaker {

	/**
	 * Source of the content id, rate and part number for every request, and it is captured by the
	 * listener callbacks; `startDownload` reads the content id from here rather than from
	 * `mContentId`.
	 */
	private final GetListEntityContents mListEntityContents;
	/**
	 * Request last handed to `DownloadClient`; it stays null until `startDownload` gets past the
	 * status check.
	 */
	private DownloadRequest mRequest;

	private Context mContext;
	private String mDownloadUrl;
	private String mContentId;
	private String mFileName;
	/**
	 * Id returned by `addDownloadRequest`, or 0 when the status check stopped the download, in
	 * which case `execute` skips badge and preference updates.
	 */
	private long mDownloadId;
	private String mNotifyTitle;

	public static final String RATE_PATTERN_PRODUCT_ID = "product_id";

	public DownloadMaker(Context context, GetListEntityContents listEntityContents){
		this.mContext = context;
		this.mListEntityContents = listEntityContents;
		// Title and content id are copied once here; the setters can later change these copies
		// without affecting what `startDownload` uses.
		mNotifyTitle = listEntityContents.getContents().title;
		mContentId = listEntityContents.getContents().contentId;
	}

	/**
	 * Returns the `DownloadClient` id, or 0 if the content is already LOADING or SUCCESS. Needs
	 * `mDownloadUrl` set beforehand.
	 */
	private long startDownload() {

		long result = 0;

		// Drmコンテンツのフラグを取得
		boolean isDrmContent = DownloadUtil.isDrmContent(DownloadUtil.getSuffixFromURL(mDownloadUrl));

		// リクエストを組み立て
		String contentId = mListEntityContents.getContents().contentId;
		// Rate and part number arrive as strings; `partNo` is parsed with `Integer.valueOf` below,
		// so a non-numeric value throws `NumberFormatException`.
		String bitRate = mListEntityContents.getContents().dlRate;
		String partNo = mListEntityContents.getContents().dlPartNo;

		// The same name is kept in `mFileName` for `getFileName`, and `DownloadStatus` uses it to
		// find the existing state of this exact content, rate and part.
		final String fileName = mFileName = DownloadUtil.getDownloadFileName(contentId, bitRate, partNo, isDrmContent);

		// ダウンロードステータスを確認
		DownloadStatus status = new DownloadStatus(mContext, contentId, fileName);

		// 0 means "no message": any status other than LOADING or SUCCESS leaves it at 0 and lets
		// the download proceed.
		int statusMessage = 0;
		switch (status.getStatus()) {
			// ダウンロード中なら、処理を終了
			case LOADING:
				statusMessage = R.string.download_message_nowloading;
				break;

			// ダウンロード完了済みなら、処理を終了
			case SUCCESS:
				statusMessage = R.string.download_message_completed;
				break;
		}

		// A message means no request is built, so `result` stays 0.
		if (statusMessage != 0) {
			Toast.makeText(mContext, mContext.getString(statusMessage), Toast.LENGTH_LONG).show();

		} else {

			// リクエストを組み立て
			final String fileBitrate = bitRate;
			final String filePart = partNo;

			// On success the callback stores the attached entity and moves the badge; on failure
			// it reverts the badge. Either way it clears the saved bitrate.
			mRequest = DownloadRequestFactory.makeDownloadRequest(mContext,
					mDownloadUrl, mListEntityContents, bitRate, Integer.valueOf(partNo), isDrmContent,
					new DownloadRequest.DownloadRequestListener() {

						@Override
						public void downloadSuccess(
								DownloadRequest request) {

							downloadSuccessed(request,mListEntityContents,filePart,fileBitrate);
						}

						@Override
						public void downloadFailed(DownloadRequest request) {

							DownloadMaker.this.downloadFailed(request,mListEntityContents);
						}
					});

			// ダウンロードをするには、インスタンス生成か、シングルトンを呼び出すとインスタンス生成をします
			DownloadClient downloadClient = DownloadClient.getInstance(mContext);

			// ダウンロードリクエストを追加すると、ダウンロードIDを返します
			result = downloadClient.addDownloadRequest(mRequest);
		}
		return result;
	}

	public void execute(GetUrlEntity response) {

		// Must be assigned before `startDownload`, which derives the DRM flag and request URL from
		// it.
		mDownloadUrl = response.getData().getRedirect();
		String contentId = mListEntityContents.getContents().contentId;
		String bitRate = mListEntityContents.getContents().dlRate;


//    	ダウンロードが終了した場合にアプリ内のダウンロードタブのバッジをインクリメントするために
//    	ダウンロード開始のタイミングでバッジをインクリメントしておく
		mDownloadId = startDownload();

		//ダウンロードIDが０だったらダウンロードが開始されていないため。
		if(mDownloadId != 0) {
			// バッジをインクリメント
			DownloadBadgeManager badgeManager = DownloadBadgeManager.getInstance();
			// Counts a download in progress on the purchased tab; `downloadSuccessed` or
			// `downloadFailed` later decrements it.
			String tag = Define.TabENum.PURCHASED.getTag();
			badgeManager.incrementBadgeCount(tag);

			// ダウンロード中のビットレートを保存する（完了・失敗時に削除する）
			SharedPreferences settings = mContext.getSharedPreferences("Bitrate Pref", Context.MODE_PRIVATE);
			// Writes two keys that `removeBitrateSave` deletes again: for content "abc" at rate
			// "1500", "abc"→"abc" and "abcdownloading bitrate"→"1500". `commit` writes
			// synchronously.
			settings.edit().putString(contentId, contentId).commit();
			settings.edit().putString(contentId+"downloading bitrate", bitRate).commit();
		}
	}

	/**ダウンロードが成功したときの処理*/
	private void downloadSuccessed(DownloadRequest request,GetListEntityContents listEntityContents,String filePart,String fileBitrate){

		DownloadContentsDao downloadContentsDao = new DownloadContentsDao(mContext);
		// The object is the `DownloadContentEntity` that `DownloadRequestFactory` attached; the
		// cast fails if another type was set on the request.
		DownloadContentEntity dlCntEntity = (DownloadContentEntity)request.getObject();


		// ダウンロード情報をデータ保存
		downloadContentsDao.insert(dlCntEntity);

		DownloadBadgeManager badgeManager = DownloadBadgeManager.getInstance();
		String tag = Define.TabENum.PURCHASED.getTag();

		//ダウンロードが成功したのでマイライブラリタブのバッジを増やす
		badgeManager.decrementBadgeCount(tag);
		// One count moves from the purchased tab, raised in `execute`, to the my-library tab.
		tag = Define.TabENum.MYLIBRARY.getTag();
		badgeManager.incrementBadgeCount(tag);

		//もしビットレートの設定を保存していたならもう用済みなので消去する。
		removeBitrateSave(listEntityContents);

	}

	/**ダウンロードが失敗したときの処理*/
	private void downloadFailed(DownloadRequest request,GetListEntityContents listEntityContents){

		//ダウンロードが失敗したらバッジをもとに戻す
		DownloadBadgeManager badgeManager = DownloadBadgeManager.getInstance();
		String tag = Define.TabENum.PURCHASED.getTag();
		// Failure only undoes the increment made in `execute`; no stored record is written.
		badgeManager.decrementBadgeCount(tag);

		removeBitrateSave(listEntityContents);
	}

	private void removeBitrateSave(GetListEntityContents listEntityContents){

		//もしビットレートの設定を保存していたならもう用済みなので消去する。
		SharedPreferences settings = mContext.getSharedPreferences("Bitrate Pref", Context.MODE_PRIVATE);
		// Key strings must match the ones written in `execute` exactly, or stale entries remain.
		settings.edit().remove(listEntityContents.getContents().contentId).commit();
		settings.edit().remove(listEntityContents.getContents().contentId+"downloading bitrate").commit();
	}






	/***************************************************** ここより下ゲッター等 **********************************************************************/
	public void setContext(Context context) {
		// Replaces the context used for later preference access and DAO creation in the callbacks.
		this.mContext = context;
	}

	public String getDownloadUrl() {
		return mDownloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.mDownloadUrl = downloadUrl;
	}

	public String getContentId() {
		return mContentId; }

	public void setContentId(String contentId) {
		this.mContentId = contentId;}

	public String getFileName() {
		return mFileName; }

	public void setFileName(String fileName) {
		this.mFileName = fileName; }

	public String getNotifyTitle() {
		return mNotifyTitle;}

	public void setNotifyTitle(String title) {
		this.mNotifyTitle = title; }

	synchronized public DownloadRequest getRequest() {
		return mRequest; }

	public void setRequest(DownloadRequest request) {
		this.mRequest = request; }

	public long getDownloadId() {
		return mDownloadId;}

	public void setDownloadId(long id) {
		this.mDownloadId = id; }

}
