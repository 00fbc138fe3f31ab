/*
 * Keeps a process-wide list of storage directory paths in the StorageSnapshot singleton. The list
 * starts as the primary external storage path when it is mounted. fetch later replaces it on a
 * background thread with the result of TbProcMounts and, when the list changed, broadcasts
 * ACTION_LIST_UPDATED within the app's own package. list returns a copy, so callers may modify it
 * freely.
 */
package jp.co.ixnerex.drm.android.os;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toolbox.os.TbProcMounts;

/**
 * 再生に適したコンテンツが入っている可能性のあるストレージのディレクトリを列挙する。<br/>
 * 列挙結果の取得は {@link #list()} を用いる。<br/>
 * 列挙結果の再取得はブロートキャストイベントを嗅ぎ、{@link #fetch(Context)} を用いる。
 */
public class StorageListKeeper {

	/**
	 * ストレージディレクトリのリストの変化通知ブロードキャスト。
	 */
	public static final String ACTION_LIST_UPDATED = "jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED";

	/**
	 * ストレージディレクトリのリストを別スレッドで更新する。<br/>
	 * 前回の更新から7.5秒以内の呼び出しは無視される。
	 * 
	 * @param context コンテキスト
	 */
	public static void fetch(Context context) {
		StorageSnapshot ss = StorageSnapshot.INSTANCE;
		final long MIN_WAIT = 7500; // 7.5sec.
		long now = System.currentTimeMillis();
		// lastUpdateMillis starts at 0, so the first call always passes; a call made 5000 ms after
		// the last accepted one returns here.
		if (now - ss.lastUpdateMillis <= MIN_WAIT) {
			return;
		}
		// Stamped before the thread starts, so calls that arrive during a slow scan are throttled
		// too.
		ss.lastUpdateMillis = now;
		// The thread gets the application context, so it does not hold on to an activity or other
		// short-lived context.
		Context appContext = context.getApplicationContext();
		(new Thread(new StorageRefresher(ss, appContext))).start();
	}
	
	/**
	 * ストレージディレクトリのリストを取得する。
	 * 
	 * @return ストレージディレクトリへのパスのリスト
	 */
	public static List<String> list() {
		StorageSnapshot ss = StorageSnapshot.INSTANCE;
		return new ArrayList<String>(ss.directories);
	}
	
	private StorageListKeeper() {
		// NOP
	}

	public static final class StorageSnapshot {
		public ArrayList<String> directories;
		public long lastUpdateMillis;
		
		public static final StorageSnapshot INSTANCE = new StorageSnapshot();
		StorageSnapshot() {
			lastUpdateMillis = 0;
			directories = scanStorageDirectories();
		}

		public static void refreshDirectories(StorageSnapshot ss, Context context) {
			ArrayList<String> scannedDir = TbProcMounts.getSdCardDirectories();
			ArrayList<String> registeredDir = ss.directories;
			ss.directories = scannedDir;
			// ArrayList.equals compares elements in order, so a reordered list also counts as a
			// change.
			if (!scannedDir.equals(registeredDir)) {
				// setPackage limits delivery to receivers in this app.
				context.sendBroadcast(new Intent(ACTION_LIST_UPDATED).setPackage(context.getPackageName()));
			}
		}
		
		public static ArrayList<String> scanStorageDirectories() {
			ArrayList<String> directories = new ArrayList<String>();
			String externalState = Environment.getExternalStorageState();
			// Both read-write and read-only mounts count; any other state leaves the list empty.
			boolean mounted = Environment.MEDIA_MOUNTED.equals(externalState)
					|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalState);
			if (mounted) {
				directories.add(Environment.getExternalStorageDirectory().getPath());
			}
			return directories;
		}
	}

}
