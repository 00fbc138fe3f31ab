/*
 * Adds a bitrate-quality popup to a streaming MediaController and switches the player's stream
 * when an entry is picked. setup wraps the controller in a MediaControllerLayoutExtender, adds its
 * volume control, inflates the assets layout into the controller's assetsFrame, and hands
 * AssetsPopupMenu a BpsRegistry tied to a new instance. On each queryEntries call the registry
 * builds its entry list from the player's first program, and it forwards a picked entry's stream
 * id to SelectStream. The player is held only weakly, so every player access first checks that it
 * is still reachable.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.galratix.app.player.R;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.mobile.widget.AssetsPopupMenu;
import com.galratix.app.player.mobile.widget.MediaControllerLayoutExtender;
import com.visualon.OSMPBasePlayer.voOSBasePlayer;
import com.visualon.OSMPUtils.voOSProgramInfo;
import com.visualon.OSMPUtils.voOSStreamInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 映像アセット.
 */
public final class VideoAssets {

    /**
     * Weak so this popup does not keep the player alive; each use re-reads it and does nothing
     * once it is gone.
     */
    private final WeakReference<voOSBasePlayer> mPlayerRef;
    private final Resources mRes;

    /**
     * @param player プレイヤー
     * @param res リソース
     */
    private VideoAssets(voOSBasePlayer player, Resources res) {
        mPlayerRef = new WeakReference<>(player);
        mRes = res;
    }

    /**
     * セットアップする.
     * @param playActivity プレイ画面.
     * @param player プレイヤー
     * @param mediaController メディアコントローラ
     */
    public static void setup(
        final Activity playActivity, final voOSBasePlayer player, MediaController mediaController,
        MediaController.MediaPlayerControl mediaPlayerControl
        ) {
        MediaControllerLayoutExtender mce = new MediaControllerLayoutExtender(playActivity, mediaController,
                Define.PlayType.streaming);
        mce.setupVolumeController(mediaPlayerControl);

        Context ctx = mce.getContext();
        // Labels are later read from the application context's resources, which the instance keeps
        // in mRes.
        final Resources res = ctx.getApplicationContext().getResources();
        final VideoAssets self = new VideoAssets(player, res);

        View view = LayoutInflater.from(mce.getContext()).inflate(R.layout.onstream_video_assets, (ViewGroup)mce.findViewById(R.id.assetsFrame));
        // The instance exists only to back the inner BpsRegistry, which needs its mPlayerRef and
        // mRes; setup itself keeps no reference and returns nothing.
        AssetsPopupMenu.setup(
            view,
            R.id.bpsQualityFrame,
            R.id.ibBpsQuality,
            R.id.hsvBpsQualityPopupMenu,
            R.id.llBpsQualityPopupMenu,
            mce,
            self.new BpsRegistry());
    }

    /** ビットレート指定なし. */
    private static final int STREAMID_AUTO = -1;

    /** ビットレートレジストリ. */
    private class BpsRegistry implements AssetsPopupMenu.Registry<BpsEntry> {

        /** 指定するストリームID. 初期値は{@link #STREAMID_AUTO} */
        private int mSelectedId = STREAMID_AUTO;

        /**
         * コンストラクタ.
         */
        private BpsRegistry() {
        }

        @Override
        public void onEntrySelected(BpsEntry entry) {
            // The choice is remembered even when the player has been collected; picking the auto
            // entry sends STREAMID_AUTO (-1) to SelectStream.
            mSelectedId = entry.id;

            voOSBasePlayer player = mPlayerRef.get();
            if (player != null)
                player.SelectStream(entry.id);
        }

        @Override
        public List<BpsEntry> queryEntries() {
            // A fresh list is built on every call, so the entries reflect the player's current
            // streams and selection flags.
            ArrayList<BpsEntry> result = new ArrayList<>();
            queryBpsEntries(result, mSelectedId);
            return result;
        }
    }

    /**
     * ビットレート結果要素.
     */
    private static class BpsEntry implements AssetsPopupMenu.Entry {
        private final int id;
        private final String label;
        private final boolean selected;

        BpsEntry(int entryId, String entryLabel, boolean entrySelected) {
            id = entryId;
            label = entryLabel;
            selected = entrySelected;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * ビットレートのエントリ一覧をresultに追加する.
     *
     * @param result プログラムエントリの出力先
     * @param selectedId 選択されているストリームID
     */
    private void queryBpsEntries(ArrayList<BpsEntry> result, int selectedId) {
        voOSBasePlayer player = mPlayerRef.get();
        if (player == null)
            return;

        // Each guard below returns with result left empty, so a missing player, program or stream
        // list yields no entries at all.
        int nPgrCount = player.GetProgramCount();
        if(nPgrCount < 1)
            return;

        // Only the streams of the first program are listed.
        voOSProgramInfo pPgrInfo = (voOSProgramInfo) player.GetProgramInfo(0);
        if(pPgrInfo == null)
            return;

        int nStreamCount = pPgrInfo.getStreamCount();
        if(nStreamCount < 1)
            return;

        voOSStreamInfo[] streamInfo = pPgrInfo.getStreamInfo();
        if (streamInfo == null || streamInfo.length < 1)
            return;

        // The auto entry is put first, and only when there is more than one stream to choose
        // between; its check mark follows isVideoAutoMode, not mSelectedId.
        if (1 < streamInfo.length) {
            String autoLabel = mRes.getString(R.string.Player_BpsQuality_Auto);
            result.add(new BpsEntry(STREAMID_AUTO, autoLabel, isVideoAutoMode(player)));
        }

        for (voOSStreamInfo si : streamInfo) {
            // 選択中ストリームを示すビット
            boolean selected = (si.getSelInfo() & 2) != 0;
            result.add(new BpsEntry(si.getStreamID(), bitrateToString(si.getBitrate()), selected));
        }
    }

    private static boolean isVideoAutoMode(voOSBasePlayer player) {
        // BAのワークモード取得
        Object objWorkModeInfo = player.GetParam(50331670);
        if(objWorkModeInfo == null) {
            Log.e("VideoAssets", "BA work mode return null.");
            return false;
        }

        // The value is cast to Integer and counts as auto mode exactly when it is zero.
        int nWorkMode = (Integer) objWorkModeInfo;
        return nWorkMode == 0;
    }

    /**
     * Turns a rate in bits per second into a label, truncating rather than rounding: 512000 gives
     * "512k", 1500000 gives "1.5m", 2345678 gives "2.3m", and anything from 4000000 up gives "HD".
     */
    private static String bitrateToString(int bps) {
        bps /= 1000;
        if (bps < 1000)
            return Integer.toString(bps) + "k";
        if (bps < 1000 || 4000 <= bps)
            return "HD";

        // One digit after the point is kept: 2345 becomes "2.345" and is cut to "2.3", while 1000
        // becomes "1.0" and is left as it is.
        String mStr = Float.toString((float)bps / 1000);
        int dotPos = mStr.indexOf('.');
        if (0 <= dotPos && dotPos < mStr.length() - 2)
            mStr = mStr.substring(0, dotPos + 2);
        return mStr + "m";
    }

}
