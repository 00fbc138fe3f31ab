/*
 * Binds purchased-content items to list rows, keeping the looked-up child views of each row in a
 * holder stored on the row's tag so that recycled rows skip the lookups. Each bind fills in the
 * title, expiry text, reservation mark, package image and marking icon, and attaches a tap
 * handler. The tap handler flips the marking on both the icon and the item, then sends an update
 * request under a tag that every row shares. For download-type items, each bind starts a thread
 * that reads the download status and posts the result to the UI thread. A row drops that result if
 * it has since been rebound to another item. The context must be a PurchasedActivity, because both
 * the tap handler and the status thread cast it to that class.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.player.common.Define;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.PurchasedActivity;
import com.galratix.app.vplayer.connection.UpdateMarkingConnection;
import com.galratix.app.vplayer.download.DownloadStatus;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PurchasedAdapter extends ArrayAdapter<GetListEntityContents> {

	/**
	 * Cast to PurchasedActivity when reading user info and when posting to the UI thread, so a
	 * plain Context fails with ClassCastException at those points.
	 */
	private final Context mContext;
	private final LayoutInflater mInflater;
	/**
	 * Layout inflated for new rows; it must contain every view id looked up in getView.
	 */
	private final int resource;
	/**
	 * Shared Volley loader handed to each row's NetworkImageView.
	 */
	private final ImageLoader mImageLoader;

	/** コネクションタグ */
	private static final String CONN_MARKING_TAG = "marking";

	public PurchasedAdapter(Context context, int resource,
			ArrayList<GetListEntityContents> items, ImageLoader imageLoader) {
		super(context, resource, items);
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.resource = resource;
		mImageLoader = imageLoader;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder holder;

		if (view == null) {
			// Runs only when no recycled row is offered; recycled rows reuse the holder and the
			// layout inflated here.
			view = mInflater.inflate(this.resource, null);

			TextView title = (TextView) view
					.findViewById(R.id.mylibListItemTxtTitle);

			NetworkImageView image = (NetworkImageView) view
					.findViewById(R.id.mylistItemImage);
			// Volley shows this drawable while the image loads and whenever the URL is set to
			// null.
			image.setDefaultImageResId(R.drawable.pake_nowprinting);

			TextView expTxt = (TextView) view
					.findViewById(R.id.mylibListItemTxtDl);

			TextView reservationMark = (TextView) view
					.findViewById(R.id.mylibListItemReservationMark);

			ImageView downloadStatusLoading = (ImageView) view
					.findViewById(R.id.downloadLoading);
			ImageView downloadStatusFailed = (ImageView) view
					.findViewById(R.id.downloadFailed);

			ImageView marking = (ImageView) view.findViewById(R.id.list_marking);
			RelativeLayout markingTapArea = (RelativeLayout) view.findViewById(R.id.list_marking_tap_area);

			holder = new ViewHolder();

			holder.title = title;
			holder.image = image;
			holder.expTxt = expTxt;
			holder.reservationMark = reservationMark;
			holder.downloadStatusLoading = downloadStatusLoading;
			holder.downloadStatusFailed = downloadStatusFailed;
			holder.marking = marking;
			holder.markingTapArea = markingTapArea;


			// The holder rides on the row view, so the else branch can recover it without calling
			// findViewById again.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final GetListEntityContents item = getItem(position);

		holder.title.setText(item.getContents().title);
		holder.title.setTag(item.getContents().mylibraryId);
		holder.expTxt.setText(item.getContents().expireScreenView);

		// Reset to hidden first, because a recycled row may still show the mark from its previous
		// item.
		holder.reservationMark.setVisibility(View.GONE);
		if (item.getContents().reserveFlag) {
			holder.reservationMark.setVisibility(View.VISIBLE);
		}

		// Only URLs with a host are loaded; for example "img/a.jpg" parses with a null host and
		// falls back to the default image. Passing null also replaces the image request left by a
		// recycled row's old item.
		if (item.getContents().packageImageUrl != null) {
			Uri imageUri = Uri.parse(item.getContents().packageImageUrl);
			if(imageUri.getHost() != null){
				holder.image.setImageUrl(item.getContents().packageImageUrl, mImageLoader);
			} else {
				holder.image.setImageUrl(null, mImageLoader);
			}
		} else {
			holder.image.setImageUrl(null, mImageLoader);
		}

		final ViewHolder viewHolder = holder;

		// The icon is selected only when marking is exactly "1"; any other value shows it
		// unselected.
		holder.marking.setSelected(item.getContents().marking.equals("1"));

		// The listener is replaced on every bind, so it captures the item now shown rather than
		// one from an earlier bind.
		holder.markingTapArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// findViewById searches the tapped area and its descendants, so the marking icon
				// must sit inside the tap area in the layout.
				ImageView marking = (ImageView) v.findViewById(R.id.list_marking);

				// Storing "0"/"1" on the item keeps the icon correct when the row is rebound after
				// scrolling.
				if (marking.isSelected()){
					marking.setSelected(false);
					item.getContents().marking = "0";
				} else {
					marking.setSelected(true);
					item.getContents().marking = "1";
				}

				Map<String, Object> params = new HashMap<String, Object>();

				// The activity's user unique id is sent as exploit_id, and the library id is sent
				// as a string.
				params.put("exploit_id", ((PurchasedActivity)mContext).getUserInfo()
						.getUniqueId());
				params.put("mylibrary_id", String.valueOf(item.getContents().mylibraryId));
				params.put("product_id", item.getContents().productId);
				params.put("get_result_status", "true");
				params.put("device", "android");

				UpdateMarkingConnection<ApiResult> conn = new UpdateMarkingConnection<ApiResult>(mContext.getApplicationContext(), params, ApiResult.class,
						new DmmListener<ApiResult>() {
							@Override
							public void onResponse(ApiResult result) {
							}

							@Override
							public void onErrorResponse(DmmApiError err) {
							}
						}, null);
				// Requests under the shared "marking" tag are cancelled before this one is sent
				// under that same tag, so a tap on one row also affects requests still pending
				// from other rows.
				conn.cancelAll(CONN_MARKING_TAG);
				conn.connection(CONN_MARKING_TAG);
			}
		});

		// Both status icons are hidden before the background check, so a recycled row never shows
		// the previous item's status.
		viewHolder.downloadStatusLoading.setVisibility(View.GONE);
		viewHolder.downloadStatusFailed.setVisibility(View.GONE);
		// The bound item is tagged on the loading icon, and the UI-thread checks compare against
		// it by identity.
		viewHolder.downloadStatusLoading.setTag(item);
		// A new thread starts on every bind, so the status lookup runs off the UI thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Only items whose transType equals the download play type get a status lookup;
				// all others just hide both icons.
				if (Define.PlayType.download.toString().equals(item.getContents().transType)) {
					final DownloadStatus status = new DownloadStatus();
					status.updateContentsStatus(getContext(), item.getContents().mylibraryId, getItem(position)
							.getContents().productId);

					((PurchasedActivity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Skips the update when the row was rebound while the lookup ran, so a
							// slow result cannot mark the wrong item.
							if (viewHolder.downloadStatusLoading.getTag() != item) {
								return;
							}
							// Loading and failed are checked separately, so both icons can show
							// together.
							if (status.isContentsLoading()) {
								viewHolder.downloadStatusLoading
										.setVisibility(View.VISIBLE);
								viewHolder.downloadStatusLoading
										.setBackgroundResource(R.drawable.mark_download);
							}

							if (status.isContentsFailed()) {
								viewHolder.downloadStatusFailed
										.setVisibility(View.VISIBLE);
								viewHolder.downloadStatusFailed
										.setBackgroundResource(R.drawable.mark_error);
							}
						}
					});
				} else {
					((PurchasedActivity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Same identity check as the download branch, so a stale non-download
							// bind does not hide icons that a newer bind has set.
							if (viewHolder.downloadStatusLoading.getTag() != item) {
								return;
							}
							viewHolder.downloadStatusLoading
									.setVisibility(View.GONE);
							viewHolder.downloadStatusFailed
									.setVisibility(View.GONE);
						}
					});
				}
			}
		}).start();
		return view;
	}

	/** 一覧行のビューを保持する */
	private static class ViewHolder {
		ImageView downloadStatusFailed;
		ImageView downloadStatusLoading;
		TextView expTxt;
		NetworkImageView image;
		ImageView marking;
		RelativeLayout markingTapArea;
		TextView reservationMark;
		TextView title;
	}
}
