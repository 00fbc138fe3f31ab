/*
 * Builds a `DownloadRequest` carrying the URL, ids, title, file name and download directory, and
 * the listener. It also attaches a `DownloadContentEntity` holding the same values, which
 * `DownloadMaker`'s success callback casts back and inserts into the database.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;

import com.galratix.app.download.DownloadRequest;

import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.utility.DownloadUtil;

public final class DownloadRequestFactory {

	private DownloadRequestFactory() {
		// nothing to do
	}

	/**
	 * ダウンロードリクエストを作成して返す。
	 *
	 * @param context コンテキスト
	 * @param url DL先URL
	 * @param listEntityContents getListエンティティ
	 * @param bitrate bitrate
	 * @param part パート番号
	 * @param isDrmFlg drmフラグ
	 * @param listener リクエストリスナ
	 */
	public static DownloadRequest makeDownloadRequest(Context context, String url, GetListEntityContents listEntityContents,
			String bitrate, int part, boolean isDrmFlg,
			DownloadRequest.DownloadRequestListener listener) {

		// getList取得
		GetListEntityContents.Contents cnt = listEntityContents.getContents();
		// Uses the same naming helper as `DownloadMaker`, so the request's file matches the name
		// checked there for status.
		String fileName = DownloadUtil.getDownloadFileName(cnt.contentId, bitrate, String.valueOf(part), isDrmFlg);
		String dirPath = DownloadUtil.getDownloadPath(context);

		DownloadRequest req = new DownloadRequest();
		req.setUrl(url);
		req.setContentId(cnt.contentId);
		req.setTitle(cnt.title);
		req.setFileName(fileName);
		req.setDownloadDirPath(dirPath);
		req.setListener(listener);
		req.setProductId(cnt.productId);

		DownloadContentEntity dlCntEntity = new DownloadContentEntity();
		dlCntEntity.title = cnt.title;
		dlCntEntity.productId = cnt.productId;
		dlCntEntity.contentId = cnt.contentId;
	    // `bitrate` must be numeric, e.g. "1500" becomes 1500; otherwise `Integer.valueOf` throws
	    // `NumberFormatException` and no request is returned.
	    dlCntEntity.bitrate = Integer.valueOf(bitrate);
		dlCntEntity.part = Integer.valueOf(part);
		dlCntEntity.dirPath = dirPath; dlCntEntity.fileName = fileName;
		// Type comes from the URL suffix, the same value `DownloadMaker` uses to decide the DRM
		// flag.
		dlCntEntity.fileType = DownloadUtil.getSuffixFromURL(url);

		String imgUrl=cnt.packageImageUrl;
		dlCntEntity.thumbnailUrl = imgUrl;

		// Carried through the download and read back via `getObject` in the success callback.
		req.setObject(dlCntEntity);

		return req;
	}

}
