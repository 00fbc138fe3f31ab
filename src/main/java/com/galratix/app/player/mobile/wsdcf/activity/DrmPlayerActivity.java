/*
 * Plays a DRM file kept on the device and carries the playback position across launches through
 * ResumeUtil, keyed by the ResumeContentsEntity in the launching intent. onCreate applies the
 * stored position only on a fresh start. onRightsChecked shows the title and a toast of the
 * license constraints. onPause stores the current position, and onCompletion resets both the
 * pending position and the stored one to 0. Each of the three resume calls depends on mResumeUtil,
 * which is created in onCreate.
 */
package com.galratix.app.player.mobile.wsdcf.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.galratix.app.digital.player.ui.download.AcquireRightsL8Activity;
import com.galratix.app.player.mobile.wsdcf.activity.base.BaseOfPlayerActivity;
import com.galratix.app.player.mobile.wsdcf.parts.ContentDisplayName;
import com.galratix.app.player.mobile.wsdcf.parts.LicenseDescription;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.resume.utility.ResumeUtil;

import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdVideoInteraction;
import jp.co.ixnerex.drm.android.video.MediaResumingPosition;

/**
 * 端末に保存した DRM ファイル (WSDCF) の再生画面。
 * 権利の確認と取得は DRM ライブラリが行い、復号した内容を VosVideoView で再生する。
 * 再生位置は途中再生情報として保存し、次回はその位置から再生する。
 */
public class DrmPlayerActivity extends BaseOfPlayerActivity.VideoViewSelectable {

    /**
     * Created in onCreate; onPause and onCompletion use it, so neither may run before onCreate.
     */
    private ResumeUtil mResumeUtil;

    @Override
    protected WsdVideoInteraction.Sink getWsdSink() {
        // A new sink is built on every call, each time given the rights-acquisition activity
        // class.
        return new WsdSink(AcquireRightsL8Activity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResumeUtil = new ResumeUtil(this);
        // 新規起動時のみ保存された位置から再生する
        if (savedInstanceState == null) {
            // Only a positive stored value is applied, so 0 leaves playback at the start. For
            // example, a stored 90000 becomes a resuming position of 90000, narrowed from long to
            // int for copy.
            long pos = mResumeUtil.getResumPosition(getResumeContentsEntityFromIntent());
            if (0 < pos) {
                setResumingPosition(MediaResumingPosition.copy(null, (int) pos));
            }
        }
    }

    @Override
    public void onRightsChecked(Uri videoUri) {
        super.onRightsChecked(videoUri);
        // タイトルとライセンスの残りを表示する
        WsdMetadata metadata = getFacade().getMetadataOrNull();
        // A null title leaves the activity title as it was.
        String title = ContentDisplayName.composeOrNull(getResources(), metadata);
        if (title != null) {
            setTitle(title);
        }
        // The constraints are looked up by metadata, so without metadata no toast is shown; with
        // metadata, each constraint text is shown on its own line.
        if (metadata != null) {
            Toast.makeText(this, new LicenseDescription(this).getJoinedText("\n",
                    WsdTerminalStorage.getRightsStore(this).getConstraintsOrNull(metadata, false)),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // 閉じる前の再生位置を保存する
        MediaResumingPosition position = getResumingPositionOrFromVideoView();
        if (position != null) {
            mResumeUtil.reflectionResumeContents(getResumeContentsEntityFromIntent(), position.getPosition());
        }
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 最後まで再生したら次回は先頭から
        setResumingPosition(MediaResumingPosition.copy(null, 0));
        mResumeUtil.reflectionResumeContents(getResumeContentsEntityFromIntent(), 0L);
        super.onCompletion(mp);
    }

    /**
     * IntentからResumeContentsEntityを取得する
     */
    public ResumeContentsEntity getResumeContentsEntityFromIntent() {
        // getSerializableExtra returns null when the extra is absent; the cast result goes
        // unchecked to each ResumeUtil call.
        return (ResumeContentsEntity) getIntent().getSerializableExtra("intent_key_contents_info");
    }
}
