/*
 * Streaming player activity that adds resume support and the shared orientation and menu handling
 * to BasicPlayerActivity. On a fresh launch it reads a resume position through ResumeUtil for the
 * ResumeContentsEntity carried by the launching Intent. On pause it writes the current position
 * both to a ResumeStore keyed by package URN and through ResumeUtil. On completion it writes 0 to
 * both and finishes, and on stop it compacts the store. mCompletedAt blocks the pause-time save
 * for 5 seconds after completion, so the finish that follows does not replace the 0.
 */
package com.galratix.app.player.mobile.onstream.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;

import com.galratix.app.player.mobile.VideoActivityOperation;
import com.galratix.app.player.mobile.onstream.activity.base.BasicPlayerActivity;
import com.galratix.app.player.mobile.utility.DeviceUtil;
import com.galratix.app.player.resume.ResumeStore;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.resume.utility.ResumeUtil;

import jp.co.ixnerex.drm.android.video.MediaResumingPosition;
import jp.co.ixnerex.drm.android.video.view.FullScreenModel;

public class StreamPlayerActivity extends BasicPlayerActivity {

	/**
	 * Built during field initialization; it only stores this activity, and its activity calls
	 * happen later from the lifecycle methods.
	 */
	private final VideoActivityOperation mOperation =
			new VideoActivityOperation(this);

	private ResumeStore mResumeStore;
	private ResumeUtil mResumeUtil;
	private long mCompletedAt = 0L;		// 再生完了時刻


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the no-title window feature is requested before content is
		// set.
		mOperation.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);

		init();

		// Skipped when the activity is recreated from saved state, so a stored position does not
		// override the restored one.
		if (savedInstanceState == null) {
	        // A value of 0 or less means no resume point; a positive value is narrowed to int for
	        // MediaResumingPosition.copy.
	        long pos = mResumeUtil.getResumPosition(getResumeContentsEntityFromIntent());
	        if (0 < pos) {
	    		// 復帰時刻の指定
	    		setResumingPosition(MediaResumingPosition.copy(null, (int) pos));
	    	}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mOperation.onRestoreInstanceState(savedInstanceState);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		mOperation.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		// ResumeStore の容量を保つための処理
        getResumeStore().compact();
        super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 表示モードを戻す
		if (DeviceUtil.isFullScreenModeToChange()) {
			((FullScreenModel)getWidgetMediaController()).setFullScreenMode(false);
		}


		// Takes the pending resume position if one is set, otherwise the video view's position.
		int pos = getResumingPositionOrFromVideoView().getPosition();
		saveToResumeStore(pos);

	}

	@Override
	protected void onResume() {
		super.onResume();
		mOperation.onResume();
	}

	/* ------------------------------------------------------------
	 * Event Handler : OptionsMenu
	 * ------------------------------------------------------------ */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		mOperation.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return mOperation.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The shared operation gets the item first; only unhandled items reach the superclass.
		return mOperation.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
	}


	/* ------------------------------------------------------------
	 * Event Handler : MediaPlayerEvent
	 * ------------------------------------------------------------ */

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Recorded for saveToResumeStore; finish() below leads to onPause, and this timestamp
		// keeps that pause from overwriting the 0 stored here.
		mCompletedAt = System.currentTimeMillis();
		getResumeStore().update(getPackageUrnOrNull(), 0);
		mResumeUtil.reflectionResumeContents(getResumeContentsEntityFromIntent(), 0L);
		finish();
	}


	// --------------------------------------------------------------

	private void init() {
		mResumeUtil = new ResumeUtil(this);
	}


	/** ResumeStore の遅延初期化。 */
	private ResumeStore getResumeStore() {
		if (mResumeStore == null) {
			mResumeStore = ResumeStore.from(getApplicationContext(), "HlsVideoResumeStore");
		}
		return mResumeStore;
	}


	/** ResumeStore への更新を行う。
	 * duration が取得できない場合は保存しない。 */
	private void saveToResumeStore(int pos) {
		// 再生完了から5秒以内なら復帰位置を保存しない
		if (mCompletedAt == 0 || 5000 < System.currentTimeMillis() - mCompletedAt) {
			MediaController.MediaPlayerControl control = getMediaPlayerControl();
			if(control.getDuration() > 0){
				// 復帰位置保存
				getResumeStore().update(getPackageUrnOrNull(), pos);
				mResumeUtil.reflectionResumeContents(getResumeContentsEntityFromIntent(), pos);
			}
		}
	}

	/**
	 * IntentからResumeContentsEntityを取得する
	 */
    public ResumeContentsEntity getResumeContentsEntityFromIntent(){
    	return (ResumeContentsEntity) getIntent().getSerializableExtra("intent_key_contents_info");
    }

    /**
     * 現在の復帰位置を取得する
     * @return 再生位置の文字列
     */
    public String getResumePosition(){
    	return String.valueOf(getResumingPositionOrFromVideoView().getPosition());
    }
}
