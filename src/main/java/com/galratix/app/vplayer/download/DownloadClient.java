/*
 * Keeps one process-wide list of running DownloadTask objects, starts a task for each accepted
 * DownloadRequest, and reports each task's start, cancel, success or failure with Toast messages.
 * addDownloadRequest enforces the limit from DownloadUtil. start then skips a request whose file
 * exists while a task for the same URL is running, clears failed leftovers in other storage
 * folders, and registers and executes the task. Each task's cancel and finish callbacks remove it
 * from the list, and updateAutoSleep holds a dim-screen wake lock exactly while the list is
 * non-empty.
 */
package com.galratix.app.vplayer.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.widget.Toast;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.DownloadUtil;
import com.galratix.app.vplayer.utility.MyLibraryUtil;
import com.galratix.app.download.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DownloadClient {

	/**
	 * Tag passed to newWakeLock to label the lock.
	 */
	private static String WEB_LOCK_TAG = "vplayer";
	
	/**
	 * Context from the first getInstance call, used for Toasts, storage lookups and new tasks for
	 * the whole life of the singleton.
	 */
	private final Context context;
	/**
	 * Running tasks: start adds each one, and its onCancelled or onPostExecute callback removes
	 * it. The list drives id choice, the download limit and the wake lock.
	 */
	private final List<DownloadTask> tasks;
	private final PowerManager.WakeLock wakeLock;
	
	private static DownloadClient INSTANCE;

	/**
	 * シングルトンクラスのインスタンスを取得する
	 */
	public static synchronized DownloadClient getInstance(Context context) {
		// Only the first call's context is used; later calls return the same instance whatever
		// context they pass.
		if (INSTANCE == null) {
			INSTANCE = new DownloadClient(context);
		}
		return INSTANCE;
	}
	
	private DownloadClient(Context context) {
		this.context = context;
		tasks = new LinkedList<DownloadTask>();
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// Created here but not acquired; updateAutoSleep acquires and releases it.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, WEB_LOCK_TAG);
	}
	
	public int getTaskCount() {
		return tasks.size();
	}

	/**
	 * ダウンロードリクエストの追加
	 */
	public synchronized int addDownloadRequest(DownloadRequest req) {
		
		int id = 0;
		int download_limit = DownloadUtil.getMaxDonwloadCount(context);
		// Once the running count reaches the limit the request is refused with a Toast, e.g. with
		// a limit of 2 and two tasks running, a third call starts nothing and returns 0.
		if (getTaskCount() >= download_limit) {
			Toast.makeText(context, R.string.download_limit_over, Toast.LENGTH_LONG).show();
		}else{
			id = start(req);
		}		
		
		// 0 means nothing was started, since start numbers real tasks from 1 upward.
		return id;
	}
	
	//Download Failed時の削除処理
	private void clearDownloadFailedFile(DownloadRequest req) {
		//クライアントのストレージ一覧取得
		MyLibraryUtil util = new MyLibraryUtil();

		for(File storage: util.getStorageAllFolder(context)) {
			//ファイルがあるにもかかわらず、ダウンロードに失敗している場合は、ファイルを削除する。
			DownloadStatus status = new DownloadStatus(context,
					req.getContentId(), req.getFileName());
			// The status depends only on the request, not on the folder, so it is the same on
			// every pass. When it is FAILED, the file of that name is deleted from each folder
			// except the current download path.
			if (DownloadStatus.Status.FAILED.equals(status.getStatus())) {
				File failed = new File(storage.getAbsolutePath()+File.separator+req.getFileName());
				//現在のDL先以外
				String nowDownload = DownloadUtil.getDownloadPath(context);
				if (!nowDownload.equals(storage.getAbsolutePath())) {
					if (failed.exists()) {
						failed.delete();
					}
				}	
			}
		}
	}
	
	private int start(DownloadRequest request) {
		File file = new File(request.getDownloadDirPath(), request.getFileName());
		// Only a file that already exists and still has a running task for the same URL counts as
		// a duplicate and returns 0; an existing file with no such task is downloaded again.
		if(file.exists()){
			DownloadTask downloadTask = findDownloadTaskFromUrl(request.getUrl());
			if(downloadTask != null){
				return 0;
			}
		}
		
		//Download Failed時の削除処理
		clearDownloadFailedFile(request);
		final int id = getNewId();
		DownloadTask task = new DownloadTask(context, request, id, new DownloadTask.DownloadTaskListener() {
			
			@Override
			public void onPreExecute(DownloadTask task) {
				String title = task.getRequest().getTitle();
				String message = task.getContext().getString(R.string.download_start_from_browser_title);
				Toast.makeText(task.getContext(), title + message, Toast.LENGTH_LONG).show();
				updateAutoSleep();
			}
			
			@Override
			public void onCancelled(DownloadTask task) {
				String title = task.getRequest().getTitle();
				String message = task.getContext().getString(R.string.download_cancel_from_browser_title);
				Toast.makeText(task.getContext(), title + message, Toast.LENGTH_LONG).show();
				
				tasks.remove(task);
				updateAutoSleep();
			}
			
			@Override
			public void onPostExecute(DownloadTask task, Boolean ok) {
				if (ok.booleanValue()) {
					String title = task.getRequest().getTitle();
					String message = task.getContext().getString(R.string.download_end_from_browser_title);
					Toast.makeText(task.getContext(), title + message, Toast.LENGTH_LONG).show();
				}else{
					String title = task.getRequest().getTitle();
					String message = task.getContext().getString(R.string.download_error_from_browser_title);
					Toast.makeText(task.getContext(), title + message, Toast.LENGTH_LONG).show();
					// Besides the generic error Toast, a second Toast names the cause; any other
					// error value adds nothing.
					switch (task.getErrorStatus()) {
						case SYSTEM:
							Toast.makeText(task.getContext(), R.string.error_system_message, Toast.LENGTH_LONG).show();
							break;
						case STORAGE:
							Toast.makeText(task.getContext(), R.string.download_storage_over, Toast.LENGTH_LONG).show();
							break;
						case CONNECT:
							Toast.makeText(task.getContext(), R.string.error_network_message, Toast.LENGTH_LONG).show();
							break;
						case FILE_DAMAGE:
							Toast.makeText(task.getContext(), R.string.download_file_damage, Toast.LENGTH_LONG).show();
							break;
						default:
							break;
					}
				}
				// The task is removed before updateAutoSleep, so the wake lock is released once
				// the last download ends.
				tasks.remove(task);
				updateAutoSleep();
			}
		});
		
		// The task joins the list before execute, so any callback it triggers finds it there and
		// updateAutoSleep sees a non-empty list.
		tasks.add(task);
		task.execute();
		
		return id;
	}
	
	public void cancel(int id) {
		DownloadTask task = findDownloadTaskFromId(id);
		if (task != null) {
			// An id with no running task is ignored.
			task.cancel(true);
		}
	}
	
	private int getNewId() {
		// One more than the largest running id, or 1 when none run; e.g. running ids 1 and 3 give
		// 4. Ids are reused once their tasks have left the list.
		int id = 1;
		for (DownloadTask task : tasks) {
			if (task.getId() >= id) {
				id = task.getId() + 1;
			}
		}
		return id;
	}
	
	@SuppressLint("Wakelock")
	public void updateAutoSleep() {
		if (!tasks.isEmpty()) {
			// Acquiring only when not already held keeps the lock held once, so a single release
			// frees it.
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
			}
			return;
		}
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}
	
	/**
	 * 指定したURLのタスクを取得する
	 */
	public DownloadTask findDownloadTaskFromUrl(String url) {
		for (DownloadTask task : tasks) {
			// Returns the first task whose request URL matches.
			if (task.getRequest().getUrl().equals(url)) {
				return task;
			}
		}
		return null;
	}
	/**
	 * 指定したIDのタスクを取得する
	 */
	public DownloadTask findDownloadTaskFromId(long id) {
		// The long argument is compared with each task's id, so int ids from start can be passed
		// directly.
		for (DownloadTask task : tasks) {
			if (task.getId() == id) {
				return task;
			}
		}
		return null;
	}
	
	/**
	 * 指定したファイル名のタスクを取得する
	 */
	public DownloadTask findDownloadTaskFromFileName(String name) {
		// A name that DmmCommonUtil.isEmpty rejects returns null without scanning.
		if (!DmmCommonUtil.isEmpty(name)) {
			for (DownloadTask task : tasks) {
				if (name.equals(task.getRequest().getFileName())) {
					return task;
				}
			}
		}
		return null;
	}
	
	/**
	 * 指定したコンテンツIDのタスクを取得する
	 */
	public List<DownloadTask> findDownloadTasksFromContentId(String contentId) {
		List<DownloadTask> list = new ArrayList<DownloadTask>();
		// Never returns null: an empty id or no match gives an empty list, and several tasks of
		// one content can be returned.
		if (!DmmCommonUtil.isEmpty(contentId)) {
			for (DownloadTask task : tasks) {
				if (contentId.equals(task.getRequest().getContentId())) {
					list.add(task);
				}
			}
		}
		return list;
	}
}
