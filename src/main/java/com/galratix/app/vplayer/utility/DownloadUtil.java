/*
 * Helpers for downloaded video files. They tell DRM files from plain mp4 either by suffix or by
 * the content's rate pattern, extract that suffix from a URL and build the file name. They also
 * pick the storage directory from the saved setting. getSuffixFromURL and getDownloadFileName
 * produce the same two suffixes that isDrmContent(String) tests.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;

public final class DownloadUtil {

    private static final String MP4 = "mp4";
    private static final String WSDCF = "wsdcf";
    /** 同時にダウンロードできる数 */
    private static final int MAX_DOWNLOAD_COUNT = 3;


    private DownloadUtil() {

    }

    /**
     * 購入済みコンテンツがDRMコンテンツか否かを判定する。
     */
    public static boolean isDrmContent(GetListEntityContents contents) {
        // The Android DRM pattern, when present, is the one the download bitrates are read from
        // (DetailDialogFragment.getDownloadBitrates), so its files are wsdcf.
        return contents.getContents().ratePattern.androidDrmPattern != null;
    }

    /**
     * DRMコンテンツか否かを判定する。
     *
     * @param suffix サフィックス
     * @return true:DRMコンテンツ false:DRMコンテンツでない場合
     */
    public static boolean isDrmContent(String suffix) {
        boolean result = false;

        // The comparison is exact and case-sensitive: only "wsdcf" gives true, while "mp4", an
        // empty string and any other suffix give false.
        if (suffix.equals(MP4)) {
            return result;
        }

        if (suffix.equals(WSDCF)) {
            result = true;
        }
        return result;
    }

    /**
     * URLからDRM種別を取得.
     * @param url URL
     * @return DRM種別
     */
    public static String getSuffixFromURL(String url) {
        if (DmmCommonUtil.isEmpty(url)) {
            return null;
        }
        // Only the text after the last dot is tested, and wsdcf is checked before mp4. So
        // "v/a.wsdcf?t=1" yields "wsdcf", a URL with no dot yields "", and an empty URL yields
        // null.
        int dotpos = url.lastIndexOf(".");
        String suffix = "";
        if (dotpos != -1) {
            if (url.substring(dotpos + 1).contains(WSDCF)) {
                suffix = WSDCF;
            } else if (url.substring(dotpos + 1).contains(MP4)) {
                suffix = MP4;
            }
        }
        return suffix;
    }

    /**
     * ダウンロードファイル名を返す: contentId_bitrate_part.(wsdcf|mp4)
     * ("c1", "1500", "1", true) gives "c1_1500_1.wsdcf".
     */
    public static String getDownloadFileName(String contentId, String bitrate, String part, boolean isDrm) {
        return contentId + "_" + bitrate + "_" + part + "." + (isDrm ? WSDCF : MP4);
    }

    /**
     * 保存先設定（内部/外部）に従ったダウンロード先ディレクトリを返す。
     */
    public static String getDownloadPath(Context context) {
        // Any save-path state other than SAVEPATH_EXTERNAL selects internal storage.
        if (DownloadSettingEntity.getInstance(context).getSavePathState() == DownloadSettingEntity.SAVEPATH_EXTERNAL) {
            return StorageUtil.getExternalStoragePath(context);
        }
        return StorageUtil.getInternalStoragePath(context);
    }

    /**
     * 同時ダウンロード数の上限を返す。
     */
    public static int getMaxDonwloadCount(Context context) {
        // Returns the fixed MAX_DOWNLOAD_COUNT whatever context is passed.
        return MAX_DOWNLOAD_COUNT;
    }
}
