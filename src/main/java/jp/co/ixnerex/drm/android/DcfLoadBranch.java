/*
 * Completion handler for loading a DCF header from one URI into a DrmActivity. On success, or on a
 * failure it tolerates, it installs an input source, records uri2 as the source URI and asks the
 * activity to check rights, passing playOnLoad on. It reads and writes the activity's branch,
 * source and sourceUri fields directly.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.net.URI;

import jp.co.ixnerex.drm.android.proxy.InputBranch;
import jp.co.ixnerex.drm.android.pub.exceptions.HttpStatusCodeException;
import jp.co.ixnerex.drm.android.pub.exceptions.LoadDcfHeaderFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.SchemeNotSupportedException;

public final class DcfLoadBranch extends InputBranch {

	//
	// 読み込み成功時にActivityへ設定するソースのURI
	//
	public final Uri uri2;
	
	//
	// 応答を受け取った際の挙動を分岐するために使用する。
	//
	public final boolean playOnLoad;

	//
	// Activity操作のためアウタークラスのインスタンスを保持する
	//
	public final DrmActivity activity;
	
	// ---------------------------------------------------------------------------

	public DcfLoadBranch(DrmActivity activity, Context context, URI uri, Uri uri2, boolean playOnLoad) throws SchemeNotSupportedException {
		super(context, uri);
		this.activity = activity;
		this.uri2 = uri2;
		this.playOnLoad = playOnLoad;
	}

	// ---------------------------------------------------------------------------

	@Override
	public void onLoadResult(final LoadDcfHeaderFailureException exception) {

		// 別の処理が始まっているなら何もしない。
		if (activity.branch != this) {
			// A newer load has replaced this one in activity.branch, so this stale result is
			// dropped.
			return;
		}
		
		// Clearing the field before any outcome marks the load finished, so a repeated callback
		// stops at the guard above.
		activity.branch = null;
		
		// 成功すれば問題ない。
		if (exception == null) {
			activity.source = this.inputSource;
				
		} else if (HttpStatusCodeException.class.isInstance(exception.getCause())) {
			activity.sink.onError((HttpStatusCodeException)exception.getCause());
			return;
		} else if (FileNotFoundException.class.isInstance(exception.getCause())) {
			activity.sink.onError((FileNotFoundException)exception.getCause());
			return;
		
		// 失敗したらDCFを諦める
		} else {
			
			// 非DRM入力を許可していなければエラー
			if (activity.openParams.allowNonDrmInput == false) {
				activity.sink.onError(exception);
				return;
			}
			// Falls back to reading the same input as non-DRM content. HTTP status and
			// missing-file causes never reach here, because they return above.
			activity.source = newDcfNonInputSource();
		}

		// 読み込んだソースのURLをセットする。
		activity.sourceUri = uri2;
		
		// 読み込んだソースの権利情報を確認する。
		activity.checkRights(playOnLoad);
	}
}
