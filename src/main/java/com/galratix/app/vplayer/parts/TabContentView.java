/*
 * A tab icon view. It inflates a tab layout that holds an ImageBadgeView and sets its icon, and as
 * a DownloadBadgeManager.RefreshListener it updates the badge count on each refresh.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.download.DownloadBadgeManager;

public class TabContentView extends FrameLayout implements DownloadBadgeManager.RefreshListener {

	private ImageBadgeView mImageBadgeView;
	/**
	 * Field initializers run after super returns, so getContext already has the constructor's
	 * context here.
	 */
	private final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	/**
	 * Leaves mImageBadgeView unset; only the two-argument constructor builds the tab content.
	 */
	public TabContentView(Context context) {
		super(context);
	}

	public TabContentView(Context context,int icon) {
		this(context);
		View tabView = inflater.inflate(R.drawable.tab_parts, null);
		mImageBadgeView = (ImageBadgeView) tabView.findViewById(R.id.tab_content_view_image);
		mImageBadgeView.getImageView().setImageResource(icon);
		addView(tabView);
	}

	public ImageBadgeView getImageBadgeView(){
		return mImageBadgeView;
	}

	@Override
	public void onBadgeRefresh(String tag, int count) {
		getImageBadgeView().getBadgeView().setBadge(count);
	}

}
