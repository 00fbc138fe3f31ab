package com.galratix.app.download.entity;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;

import jp.co.ixnerex.drm.android.pub.WsdConstraints;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

/**
 * ダウンロード情報保持クラス.
 */
@SuppressWarnings("WeakerAccess")
public class DownloadContentEntity implements Serializable {

    private static final long serialVersionUID = 6515449990459711647L;

    public static final String IS_FOLDER = "folder";
    public String productId = "";
    public String contentId = "";
    public String shopName = "";
    public String title = "";
    public String fileName = "";
    public String dirPath = "";
    public String fileType = "";
    public String qualityName = "";
    public int bitrate;
    public int part;
    /**
     * Unlike the other strings, thumbnailUrl starts as null rather than an empty string.
     */
    public String thumbnailUrl;
    public int adultFlg;

    /**
     * No check for empty parts: with both fields empty this returns only the separator, for
     * example "/" on Android.
     */
    public String getFullPath() {
        return dirPath + File.separator + fileName;
    }

    /**
     * True only for a wsdcf file whose rights were found and whose term has ended; a file with no
     * rights does not count as expired. (MyLibraryActivity asks this before playing offline.)
     */
    public boolean isLicenseExpires(Context context) {
        if (!fileName.endsWith("wsdcf")) {
            return false;
        }
        WsdConstraints constraints = WsdTerminalStorage.getRightsStore(context)
                .getConstraintsOrNull(WsdcfPackage.extractor().readMetadataOrNull(getFullPath()), false);
        return constraints != null && Calendar.getInstance().getTimeInMillis() > constraints.term.end;
    }
}
