/*
 * Keeps one file observer per `DownloadObserverEnum` value in a map keyed by the enum's string
 * form. `addDownloadObserver` creates and starts a `DownloadFileObserver` whose `closeWrite` marks
 * the file's button as finished. Those view changes are posted through a Handler created in the
 * constructor, so they run on the constructing thread's looper. `dispatchAllObserver` clears
 * monitored files and stops every observer but leaves them in the map.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.galratix.app.download.DownloadObserver;
import com.galratix.app.download.DownloadObserverEnum;
import com.galratix.app.download.DownloadObserverHolder;
import com.galratix.app.vplayer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * ダウンロードを管理するクラス
 *
 */
public class DownloadObserverHolderImpl implements DownloadObserverHolder {

	private final Context context;
	private final Handler mHandler;

	/**
	 * Keyed by `DownloadObserverEnum.toString()`; adding a key twice replaces the stored observer.
	 */
	private final Map<String, DownloadObserver> observerMap = new HashMap<String, DownloadObserver>();

	/**
	 * コンストラクタ
	 *
	 * @param context
	 */
	public DownloadObserverHolderImpl(Context context) {
		this.context = context;
		// The no-argument Handler binds to the current thread's Looper, so the holder must be
		// constructed on a looper thread, normally the UI thread.
		this.mHandler = new Handler();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.galratix.app.download.DownloadObserverHolder#addDownloadObserver(com.galratix
	 * .app.download.DownloadObserverEnum, java.lang.String, java.lang.String)
	 */
	@Override
	public void addDownloadObserver(DownloadObserverEnum key,
			String folderPath, String contentId) {

		DownloadFileObserver fileObserver = new DownloadFileObserver(context, folderPath, contentId) {

			@Override
			public void closeWrite(final DownloadObserver.MonitoringFile file) {

				mHandler.post(new Runnable() {
					@Override
					public void run() {

						// Final button state after a file finishes writing: disabled, visible,
						// with the download-end background, and with the progress text hidden.
						file.getButton().setEnabled(false);
						file.getButton().setVisibility(View.VISIBLE);
						file.getButton().setBackgroundResource(R.drawable.btn_purchase_dlend);
						file.getTextProgress().setVisibility(View.GONE);
					}
				});
			}

		};

		// Watching begins before the observer is stored, so events can arrive before
		// `getDownloadObserver` can return it.
		fileObserver.startWatching();

		observerMap.put(key.toString(), fileObserver);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.galratix.app.download.DownloadObserverHolder#getDownloadObserver(com.galratix
	 * .app.download.DownloadObserverEnum)
	 */
	@Override
	public DownloadObserver getDownloadObserver(DownloadObserverEnum condition) {

		DownloadObserver ret = null;

		// Returns null for a key never added; a null `condition` throws `NullPointerException` in
		// the switch.
		switch (condition) {
			case INTERNAL:
				ret = observerMap.get(DownloadObserverEnum.INTERNAL.toString());
				break;

			case EXTERNAL:
				ret = observerMap.get(DownloadObserverEnum.EXTERNAL.toString());
				break;
		}

		return ret;
	}

	@Override
	public boolean hasDownloadObserver(DownloadObserverEnum key) {
		// マップのキーは列挙子の文字列表現
		return key != null && observerMap.containsKey(key.toString());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.galratix.app.download.DownloadObserverHolder#dispatchAllObserver()
	 */
	@Override
	public void dispatchAllObserver() {
		// Observers stay in the map after stopping, so `hasDownloadObserver` still returns true
		// for them.
		for (Map.Entry<String, DownloadObserver> item : observerMap.entrySet()) {
			item.getValue().removeAllMonitorFile();
			item.getValue().stopWatching();
		}
	}

}
