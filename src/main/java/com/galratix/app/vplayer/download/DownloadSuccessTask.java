/*
 * Runs after a download finishes: in the background it moves the file into `afterDirPath` when it
 * sits in the internal temp directory. Then, on the UI thread, it calls the subclass's `dbinsert`
 * only if that step succeeded.
 */
package com.galratix.app.vplayer.download;

import android.content.Context;
import android.os.AsyncTask;

import com.galratix.app.vplayer.utility.MyLibraryUtil;
import com.galratix.app.vplayer.utility.StorageUtil;

import java.io.File;

/**
 * ダウンロード完了後の処理クラス
 */
abstract public class DownloadSuccessTask extends AsyncTask<File, Integer, Boolean> {

	private final Context context;
	private final String afterDirPath;

	/**
	 *
	 * @param context
	 *            既存のコンテキスト
	 * @param afterDirPath
	 *            移動先ディレクトリパス
	 */
	public DownloadSuccessTask(Context context, String afterDirPath) {
		this.context = context;
		this.afterDirPath = afterDirPath;
	}

	@Override
	protected Boolean doInBackground(File... params) {

		// Defaults to true, so a file outside the internal temp directory counts as success
		// without being moved.
		Boolean result = true;

		// 内部ストレージのtempディレクトリの場合は、ファイルの移動を行う
		if (params[0].getParent().equals(StorageUtil.getInternalStorageTempPath(context))) {
			MyLibraryUtil util = new MyLibraryUtil();
			// Only the first file passed to `execute` is examined; the move's result decides
			// whether `dbinsert` runs.
			result = util.moveTmpFile(params[0], afterDirPath);
		}

		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A failed move skips `dbinsert`, leaving no database record for the file.
		if (result) {
			this.dbinsert();
		}
		super.onPostExecute(result);
	}

	/**
	 * DBinsertの処理を外出しにするラッパ
	 */
	abstract public void dbinsert();
}
