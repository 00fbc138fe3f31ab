/*
 * A compound view that inflates an image-and-badge layout into itself and exposes both children
 * through getters. Callers then set the icon and the badge count on them directly.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

public class ImageBadgeView extends LinearLayout {

	private ImageView imageView;
	private BadgeView badgeView;

	public ImageBadgeView(Context context) {
		super(context);
		init();
	}

	public ImageBadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Both constructors come here. Inflating with this view as the root attaches the children
	 * directly, so findViewById can locate them right away.
	 */
	private void init() {
		inflate(getContext(), R.drawable.view_image_badge, this);
		imageView = (ImageView) findViewById(R.id.view_image_badge_image);
		badgeView = (BadgeView) findViewById(R.id.view_image_badge_badge);
    }

	public ImageView getImageView() {
		return imageView;
	}
	public BadgeView getBadgeView() {
		return badgeView;
	}
}
