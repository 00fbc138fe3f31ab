/*
 * Supplies a player activity base whose video view is a VosVideoViewLike, created on first request
 * and reused afterwards. The outer class only holds the nested type and a switch that currently
 * always selects this view.
 */
package com.galratix.app.player.mobile.wsdcf.activity.base;

import com.galratix.app.player.mobile.wsdcf.parts.VosVideoViewLike;

import jp.co.ixnerex.drm.android.video.VideoViewLike;
import jp.co.ixnerex.drm.android.video.WsdBasicPlayerActivity;
import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * VosVideoViewを使用する派生プレイヤーActivity基底です。
 * 
 */
public class BaseOfPlayerActivity {

	private BaseOfPlayerActivity() {
	}

	private static boolean useVos() {
		return true;
	}

	public static abstract class VideoViewSelectable extends
			WsdBasicPlayerActivity {
		private VideoViewLike mVideoViewLike;

		@Override
		public VideoViewLike getVideoViewLike() {
			if (!useVos())
				return super.getVideoViewLike();
			// The view is created once per activity instance and cached, so repeated calls return
			// the same object.
			if (mVideoViewLike == null) {
				mVideoViewLike = new VosVideoViewLike(this);
				TbLog.from(this).i("created VosVideoViewLike");
			}
			return mVideoViewLike;
		}
	};
}
