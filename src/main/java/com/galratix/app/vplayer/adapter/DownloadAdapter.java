/*
 * Shows the parts of one purchased content as list rows and runs the download of each part. Every
 * row gets a progress bar, a cancel button and a download button, drawn from the stored download
 * state of that part's file. A tap checks the cellular setting and storage, asks the proxy API for
 * a redirect URL and queues a DownloadRequest with DownloadClient. The success, failure and cancel
 * paths update the badge counts, the file observers, the saved bitrate preferences and the row.
 * reloadAdapter must run before any row is drawn, because getView reads the bitrate map it sets.
 */
package com.galratix.app.vplayer.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.util.TextProgressBar;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.GetUrlConnection;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.download.DownloadObserverEnum;
import com.galratix.app.download.DownloadObserverHolder;
import com.galratix.app.util2.NetworkUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.PurchasedActivity;
import com.galratix.app.vplayer.connection.params.GetUrlParams;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.download.DownloadBadgeManager;
import com.galratix.app.vplayer.download.DownloadClient;
import com.galratix.app.vplayer.download.DownloadObserverHolderImpl;
import com.galratix.app.download.DownloadRequest;
import com.galratix.app.vplayer.download.DownloadRequestFactory;
import com.galratix.app.vplayer.download.DownloadStatus;
import com.galratix.app.vplayer.download.DownloadTask;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.utility.DownloadUtil;
import com.galratix.app.vplayer.utility.StorageUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each item is a part label, and a row's part number is its position plus one, so row 0 is part 1.
 */
public class DownloadAdapter extends ArrayAdapter<String> {
	public static final String MP4 = "mp4";
	public static final String WSDCF = "wsdcf";
	/**
	 * Keys read from the bitrate map. The "rate" value goes into the file name, the request and
	 * the saved preference, while the "product_id" value is only printed.
	 */
	public static final String RATE_PATTERN_BITRATE = "rate";
	public static final String RATE_PATTERN_PRODUCT_ID = "product_id";
	public static final String RATE_PATTERN_PART = "part";
	/**
	 * Message of the progress dialog shown while the URL request is in flight.
	 */
	public static final String LOADING = "読み込み中";
	public static final String CANNOT_START_DOWNLOAD = "ダウンロードを開始出来ません";
	private final int resource;
	private final PurchasedActivity mActivity;
	private final LayoutInflater mInflater;
	private final GetListEntityContents contents;
	private final String mContentId;
	private final String internalPath;
	private final String externalPath;
	/**
	 * Stays null until reloadAdapter is called, and getView dereferences it for every row.
	 */
	private Map<String, String> bitrate;
	/**
	 * Created once by showLoading and reused for every later URL request.
	 */
	private ProgressDialog progressDialog;
	private final DownloadObserverHolder dlObserverHolder;

	public DownloadAdapter(final Context context, final int resource, final GetListEntityContents contents) {
		super(context, resource);
		this.resource = resource;
		this.contents = contents;
		// The context must be a PurchasedActivity or this cast throws. Its adapter is refreshed
		// whenever a row reaches success or failure.
		mActivity = (PurchasedActivity) context;
		mContentId = contents.getContents().contentId;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.dlObserverHolder = new DownloadObserverHolderImpl(context);
		this.internalPath = StorageUtil.getInternalStoragePath(context);
		this.externalPath = StorageUtil.getExternalStoragePath(context);
		// One observer per storage directory, both scoped to this content id. Later code picks the
		// observer by comparing a task's download directory with these two paths, so a task saved
		// anywhere else is never monitored.
		this.dlObserverHolder.addDownloadObserver(DownloadObserverEnum.INTERNAL, internalPath, mContentId);
		this.dlObserverHolder.addDownloadObserver(DownloadObserverEnum.EXTERNAL, externalPath, mContentId);
	}

	/**
	 * Replaces all rows and the bitrate map in one step, then redraws the list once.
	 */
	public void reloadAdapter(final Map<String, String> bitrate, final ArrayList< String > list) {
		clear();
		this.bitrate = bitrate;
		for (String l : list) {
			this.add(l);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored. As a result, listeners
		// and observer monitoring are set up again each time a row is redrawn.
		final View v = mInflater.inflate(resource, null);
		final TextView title = (TextView) v.findViewById(R.id.partTitle);
		final ImageButton dlBtn = (ImageButton) v.findViewById(R.id.downloadBtn);
		final ImageButton cancelBtn = (ImageButton) v.findViewById(R.id.downloadCanselBtn);
		final TextProgressBar progress = (TextProgressBar) v.findViewById(R.id.downloadProgressBar);
		class ViewHolder {
			private TextView title;
			private ImageButton downloadBtn;
			private TextProgressBar progress;
			private ImageButton cancelBtn;
		}
		final ViewHolder holder = new ViewHolder();
		holder.title = title;
		holder.downloadBtn = dlBtn;
		holder.progress = progress;
		holder.cancelBtn = cancelBtn;
		v.setTag(holder);
		holder.title.setText(String.format(getContext().getString(R.string.streaming_title), getItem(position)));

		// The file name comes from the content id, the bitrate, the part label and the DRM flag.
		// DownloadStatus uses this name to find the stored state and the download id of this part.
		String dlItem = DownloadUtil.getDownloadFileName(mContentId, bitrate.get(RATE_PATTERN_BITRATE), getItem(position), DownloadUtil.isDrmContent(contents));
		DownloadStatus dlStatus = new DownloadStatus(getContext(), contents.getContents().contentId, dlItem);

		// Any status other than the three named ones falls through to the default drawing, which
		// shows the start button.
		switch (dlStatus.getStatus()) {
		case LOADING :
			// The part number is one-based, so position 2 becomes part 3.
			drawLoading(holder.progress, holder.cancelBtn, holder.downloadBtn, dlStatus.getDownloadId(), position + 1);
			break;
		case SUCCESS :
			drawSuccess(holder.progress, holder.cancelBtn, holder.downloadBtn);
			break;
		case FAILED :
			drawFailed(holder.progress, holder.cancelBtn, holder.downloadBtn);
			break;
		default :
			drawDefault(holder.progress, holder.cancelBtn, holder.downloadBtn);
		}

		holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View vBtn) {
				// The cellular check runs first and shows its own toast. The storage check runs
				// only after it passes, and a failed storage check shows the SD card message and
				// stops.
				if (isCheck3g()) {
					if (!StorageUtil.canUseInternalStorage(getContext())) {
						Toast.makeText(getContext(), R.string.msg_required_sdcard, Toast.LENGTH_SHORT).show();
						return;
					}

					getUrl(position + 1, holder.progress, holder.downloadBtn, holder.cancelBtn);
				}
			}
		});

		return v;
	}

	/**
	 * Idle row: only the enabled start button is visible.
	 */
	private void drawDefault(final TextProgressBar progress, final ImageButton cancelBtn, final ImageButton downloadButton) {
		progress.setVisibility(View.GONE);
		cancelBtn.setVisibility(View.GONE);
		downloadButton.setVisibility(View.VISIBLE);
		downloadButton.setEnabled(true);
		downloadButton.setBackgroundResource(R.drawable.btn_purchase_dlstart);
	}

	/**
	 * Attaches an in-progress row to a running download. It hooks the progress bar to the observer
	 * for the task's directory, wires the cancel button and replaces the request's listener.
	 * Replacing the listener matters because getView creates fresh views, and the callbacks must
	 * update the views now on screen.
	 */
	private void drawLoading(final TextProgressBar progress, final ImageButton cancelBtn, final ImageButton downloadButton, final int downloadId, final int partNo) {
		progress.setVisibility(View.VISIBLE);
		cancelBtn.setVisibility(View.VISIBLE);
		downloadButton.setVisibility(View.GONE);

		final DownloadClient client = DownloadClient.getInstance(getContext());
		DownloadTask task = client.findDownloadTaskFromId(downloadId);

		// If no task has this id, nothing is monitored and no listener is attached, but the
		// progress and cancel views stay visible.
		if (task != null && task.getRequest().getDownloadDirPath().equals(internalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.INTERNAL).addMonitorFile(downloadId, progress, downloadButton);
		}
		if (task != null && task.getRequest().getDownloadDirPath().equals(externalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.EXTERNAL).addMonitorFile(downloadId, progress, downloadButton);
		}

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showCancelDialog(progress, cancelBtn, downloadButton, downloadId);
			}
		});

		// The task is looked up a second time, and the listener is set only when a task and its
		// request exist.
		task = client.findDownloadTaskFromId(downloadId);
		DownloadRequest request = null;
		if (task != null) {
			request = task.getRequest();
		}
		DownloadRequest.DownloadRequestListener listener = new DownloadRequest.DownloadRequestListener() {
			@Override
			public void downloadSuccess(final DownloadRequest request) {
				downloadSuccessed(request, progress, downloadButton, cancelBtn);
			}

			@Override
			public void downloadFailed(final DownloadRequest request) {
				DownloadAdapter.this.downloadFailed(request, progress, downloadButton, cancelBtn);
			}
		};
		if (request != null) {
			request.setListener(listener);
		}
	}

	/**
	 * Finished row: the button stays visible but disabled with the finished image, and the
	 * activity's list is refreshed too.
	 */
	private void drawSuccess(final TextProgressBar progress, final ImageButton cancelBtn, final ImageButton downloadButton) {
		progress.setVisibility(View.GONE);
		cancelBtn.setVisibility(View.GONE);
		downloadButton.setEnabled(false);
		downloadButton.setBackgroundResource(R.drawable.btn_purchase_dlend);
		downloadButton.setVisibility(View.VISIBLE);
		mActivity.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Failed row: the button is re-enabled with the retry image, so a tap goes through the same
	 * click path and starts the download again.
	 */
	private void drawFailed(final TextProgressBar progress, final ImageButton cancelBtn, final ImageButton downloadButton) {
		progress.setVisibility(View.GONE);
		cancelBtn.setVisibility(View.GONE);
		downloadButton.setEnabled(true);
		downloadButton.setBackgroundResource(R.drawable.btn_purchase_dlreopen);
		downloadButton.setVisibility(View.VISIBLE);
		mActivity.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Releases both storage observers registered in the constructor.
	 */
	public void stopObserverWatching() {
		this.dlObserverHolder.dispatchAllObserver();
	}

	/**
	 * Builds a request for the part and hands it to DownloadClient. An id of 0 from
	 * addDownloadRequest is treated as not queued: the row is not redrawn, the badge is unchanged
	 * and no preference is saved.
	 */
	private void startDownload(final String url, final int partNo, final TextProgressBar progress, final ImageButton downloadBtn, final ImageButton cancelBtn) {
		DownloadRequest request = DownloadRequestFactory.makeDownloadRequest(getContext(), url, contents, bitrate
				.get(RATE_PATTERN_BITRATE), partNo, DownloadUtil.isDrmContent(contents), new DownloadRequest.DownloadRequestListener() {
					@Override
					public void downloadSuccess(final DownloadRequest request) {
						downloadSuccessed(request, progress, downloadBtn, cancelBtn);
					}

					@Override
					public void downloadFailed(final DownloadRequest request) {
						DownloadAdapter.this.downloadFailed(request, progress, downloadBtn, cancelBtn);
					}
				});

		System.out.println("productId:" + contents.getContents().productId);
		System.out.println("bitrate:" + bitrate.get(RATE_PATTERN_PRODUCT_ID));
		DownloadClient manager = DownloadClient.getInstance(getContext());
		int dlId = manager.addDownloadRequest(request);
		if (dlId != 0) {
			drawLoading(progress, cancelBtn, downloadBtn, dlId, partNo);

			DownloadBadgeManager.getInstance().incrementBadgeCount(Define.TabENum.PURCHASED.getTag());
			// ダウンロード中のビットレートをコンテンツIDをキーにして保存
			SharedPreferences getBitrate = getContext().getSharedPreferences("Bitrate Pref",
					Context.MODE_PRIVATE);
			// Stores two entries keyed by content id. The first maps the id to itself, and the
			// second maps the id followed by "downloading bitrate" to the rate value, so id "abc"
			// gives key "abcdownloading bitrate". removeBitrateSave deletes both keys.
			getBitrate.edit().putString(contents.getContents().contentId,
					contents.getContents().contentId).commit();
			getBitrate.edit().putString(contents.getContents().contentId + "downloading bitrate",
					bitrate.get(RATE_PATTERN_BITRATE)).commit();
		}
	}

	/**
	 * The request's attached object is cast to a DownloadContentEntity and inserted through the
	 * DAO. One badge count then moves from the purchased tab to the library tab, and monitoring
	 * stops for this id before the row is redrawn. The task must still be found by the request id,
	 * because its directory is read directly.
	 */
	private void downloadSuccessed(final DownloadRequest request, final TextProgressBar progress,
			final ImageButton downloadBtn, final ImageButton cancelBtn) {
		DownloadContentsDao downloadContentsDao = new DownloadContentsDao(getContext());
		DownloadContentEntity dlCntEntity = (DownloadContentEntity) request.getObject();
		downloadContentsDao.insert(dlCntEntity);
		DownloadBadgeManager badgeManager = DownloadBadgeManager.getInstance();
		badgeManager.decrementBadgeCount(Define.TabENum.PURCHASED.getTag());
		badgeManager.incrementBadgeCount(Define.TabENum.MYLIBRARY.getTag());
		final DownloadClient client = DownloadClient.getInstance(getContext());
		final DownloadTask task = client.findDownloadTaskFromId(request.getId());
		if (task.getRequest().getDownloadDirPath().equals(internalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.INTERNAL).removeMonitorFile(request.getId());
		}
		if (task.getRequest().getDownloadDirPath().equals(externalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.EXTERNAL).removeMonitorFile(request.getId());
		}
		drawSuccess(progress, cancelBtn, downloadBtn);
		notifyDataSetChanged();
		mActivity.getAdapter().notifyDataSetChanged();
		removeBitrateSave();
	}

	/**
	 * Mirrors the success path without the DAO insert. Only the purchased badge is decremented,
	 * monitoring stops, the row shows the retry state and the saved bitrate is cleared.
	 */
	private void downloadFailed(final DownloadRequest request, final TextProgressBar progress, final ImageButton downloadBtn,
			final ImageButton cancelBtn) {
		DownloadBadgeManager.getInstance().decrementBadgeCount(Define.TabENum.PURCHASED.getTag());
		final DownloadClient client = DownloadClient.getInstance(getContext());
		final DownloadTask task = client.findDownloadTaskFromId(request.getId());
		if (task.getRequest().getDownloadDirPath().equals(internalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.INTERNAL).removeMonitorFile(request.getId());
		}
		if (task.getRequest().getDownloadDirPath().equals(externalPath)) {
			this.dlObserverHolder.getDownloadObserver(DownloadObserverEnum.EXTERNAL).removeMonitorFile(request.getId());
		}
		drawFailed(progress, cancelBtn, downloadBtn);
		notifyDataSetChanged();
		mActivity.getAdapter().notifyDataSetChanged();
		removeBitrateSave();
	}

	/**
	 * The dialog cannot be dismissed by touching outside it, so it stays up until one of the
	 * response listeners in getUrl dismisses it.
	 */
	private void showLoading() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage(LOADING);
			progressDialog.setCanceledOnTouchOutside(false);
		}

		progressDialog.show();
	}

	/**
	 * The button is made unclickable until the request ends. Each of the three ending paths
	 * (success, API error, Volley error) dismisses the dialog and makes the button clickable
	 * again.
	 */
	private void getUrl(final int partNo, final TextProgressBar progress, final ImageButton downloadButton, final ImageButton cancelBtn) {
		showLoading();
		Map<String, Object> params = GetUrlParams.getProxyParameter(getContext(), contents, partNo, bitrate, false, false);
		// The past-download flag selects which proxy API method is called.
		final boolean isPast = contents.getContents().pastDlFlag;
		final String apiMessage;
		if (isPast) {
			apiMessage = "Digital_Api_Proxy.getURLPast";
		} else {
			apiMessage = "Digital_Api_Proxy.getURL";
		}
		DmmListener<GetUrlEntity> listener = new DmmListener<GetUrlEntity>() {
			@Override
			public void onResponse(final GetUrlEntity response) {
				// The redirect from the response is used as the download URL for the part.
				final String url = response.getData().getRedirect();
				progressDialog.dismiss();
				startDownload(url, partNo, progress, downloadButton, cancelBtn);
				downloadButton.setClickable(true);
			}

			@Override
			public void onErrorResponse(final DmmApiError error) {
				progressDialog.dismiss();
				Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
				downloadButton.setClickable(true);
			}
		};
		GetUrlConnection<GetUrlEntity> con = new GetUrlConnection<GetUrlEntity>(getContext(), apiMessage,
				params, GetUrlEntity.class, listener);
		/** Volleyのデフォルトエラーリスナー */
		final Response.ErrorListener defaultErrListener = con.getErrorListener();

		// Wraps Volley's default error listener, so its handling runs first and then the dialog
		// and button are restored.
		con.setErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(final VolleyError e) {
				defaultErrListener.onErrorResponse(e);
				progressDialog.dismiss();
				downloadButton.setClickable(true);
			}
		});
		// Set before connecting, so a second tap cannot start a parallel request for the same row.
		downloadButton.setClickable(false);
		con.connection();
	}

	// ダウンロード中ビットレートのプレファレンス削除
	private void removeBitrateSave() {
		// Clears the two entries that startDownload saved; it is called on success, failure and
		// cancel.
		SharedPreferences getBitrate = getContext().getSharedPreferences("Bitrate Pref",
				Context.MODE_PRIVATE);
		getBitrate.edit().remove(contents.getContents().contentId).commit();
		getBitrate.edit().remove(
				contents.getContents().contentId + "downloading bitrate").commit();
	}

	/**
	 * ダウンロードキャンセル
	 *
	 * @param progress
	 *            プログレスバー
	 * @param cancelBtn
	 *            キャンセルボタン
	 * @param downloadButton
	 *            ダウンロードボタン
	 * @param downloadId
	 *            ダウンロードID
	 */
	private void showCancelDialog(final TextProgressBar progress, final ImageButton cancelBtn, final ImageButton downloadButton,
			final int downloadId) {
		// On OK, monitoring stops and the task is cancelled if it is still found. The progress
		// views are then hidden, the purchased badge is decremented and the saved bitrate is
		// cleared, and these steps run even when no task is found.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
		alertDialogBuilder.setTitle(getContext().getString(R.string.download_cancel_dialog_title));
		alertDialogBuilder.setMessage(getContext().getString(R.string.download_cancel_dialog_msg));
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				DownloadClient client = DownloadClient.getInstance(getContext());
				DownloadTask task = client.findDownloadTaskFromId(downloadId);
				if (task != null) {
					if (task.getRequest().getDownloadDirPath().equals(internalPath)) {
						dlObserverHolder.getDownloadObserver(DownloadObserverEnum.INTERNAL).removeMonitorFile(downloadId);
					}
					if (task.getRequest().getDownloadDirPath().equals(externalPath)) {
						dlObserverHolder.getDownloadObserver(DownloadObserverEnum.EXTERNAL).removeMonitorFile(downloadId);
					}
					client.cancel(downloadId);
				}
				progress.setVisibility(View.GONE);
				cancelBtn.setVisibility(View.GONE);
				DownloadBadgeManager.getInstance().decrementBadgeCount(Define.TabENum.PURCHASED.getTag());
				// Only visibility changes here, so the button keeps whatever enabled state and
				// image it had before it was hidden.
				downloadButton.setVisibility(View.VISIBLE);
				removeBitrateSave();
			}
		});
		alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// cansel none
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Returns false only when cellular downloads are off in the settings and the device is on a
	 * cellular network; in that case it shows a long toast.
	 */
	private boolean isCheck3g() {
		boolean result = true;
		DownloadSettingEntity settingEntity = DownloadSettingEntity.getInstance(getContext());
		// 3Gのダウンロード設定がむこうかつ、3Gの状態になっているとき
		if (!settingEntity.isCellularNetworkEnable() && NetworkUtil.isCellularNetwork(getContext())) {
			Toast.makeText(getContext(), R.string.download_3g_setting_msg, Toast.LENGTH_LONG)
					.show();
			result = false;
		}
		return result;
	}

}
