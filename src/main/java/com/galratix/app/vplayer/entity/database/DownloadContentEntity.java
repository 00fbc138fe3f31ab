/*
 * Describes one downloaded item stored on the device, holding its database row values and file
 * location. getFullPath joins the directory and file name; for files whose type is wsdcf,
 * getLicense and isLicenseExpires read the DRM metadata from that path and ask the device rights
 * store for constraints. Any other file type yields an empty license label and is never reported
 * as expired.
 */
package com.galratix.app.vplayer.entity.database;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;

import jp.co.ixnerex.drm.android.pub.WsdConstraints;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

public class DownloadContentEntity implements Serializable {
    private static final long serialVersionUID = 6515449990459711647L;
    public static final String IS_FOLDER = "folder";
    /**
     * Only entries whose fileType equals this string are checked against the DRM rights store.
     */
    private static final String FILE_DRM = "wsdcf";
    private int id;
    private String title;
    private String productId;
    private String contentId;
    private int bitrate;
    private int part;
    private String dirPath;
    private String fileName;
    private String fileType;
    private String thumbnailUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String url) {
        thumbnailUrl = url;
    }

    public String getFullPath() {
        // Uses the platform separator while the license methods join with a slash; on Android both
        // are a slash. A null part appears as the text null.
        return dirPath + File.separator + fileName;
    }

    public String getLicense(Context context) {
        String path = dirPath + "/" + fileName;
        String licence = "";
        if (FILE_DRM.equals(fileType)) {
            WsdcfPackage.WsdcfExtractor info = WsdcfPackage.extractor();
            WsdMetadata metaData = info.readMetadataOrNull(path);
            // Looks up constraints with false as the second argument, the same call
            // isLicenseExpires makes, so both methods judge the same rights record.
            WsdConstraints constraits = WsdTerminalStorage.getRightsStore(context).getConstraintsOrNull(metaData, false);

            // Non-null constraints pick the first escaped label and null picks the second; a
            // non-DRM type keeps the empty string.
            if (constraits != null) {
                licence = "\u8a8d\u8a3c\u6e08";
            } else {
                licence = "\u8a8d\u8a3c\u524d";
            }
        }
        return licence;
    }

    public boolean isLicenseExpires(Context context) {
        String path = dirPath + "/" + fileName;
        boolean isLicence = false;
        if (FILE_DRM.equals(fileType)) {

            WsdcfPackage.WsdcfExtractor info = WsdcfPackage.extractor();
            WsdMetadata metaData = info.readMetadataOrNull(path);
            WsdConstraints constraits = WsdTerminalStorage.getRightsStore(context).getConstraintsOrNull(metaData, false);

            // No constraints means false, so a DRM file with no license is reported as not
            // expired.
            if (constraits != null) {
                Calendar calendar = Calendar.getInstance();
                long current = calendar.getTimeInMillis();
                long end = constraits.term.end;
                // Expired only when the current time in milliseconds is strictly past term.end;
                // for example, with end 1000, now 1000 gives false and now 1001 gives true.
                if (current > end) {
                    isLicence = true;
                }
            }
        }
        return isLicence;
    }
}
