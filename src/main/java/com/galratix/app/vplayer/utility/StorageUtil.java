/*
 * Resolves directories for the app's downloads on Android. These include the primary app-specific
 * external files directory (called "internal" here), a secondary one on removable storage (called
 * "external"), a temp subfolder, and the older "<root>/<package>/download" layouts. Most methods
 * compare Context.getExternalFilesDir(null) and getExternalFilesDirs(null) with
 * FileUtil.getRemovableStoragePaths. A non-null primary directory is taken as the sign that
 * storage is usable. Several methods create directories as a side effect.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galratix.app.common.FileUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;

public final class StorageUtil {
    private static final String DOWNLOAD_DIR = "download";
    private static final String TEMP_DIR = "temp";

    private StorageUtil() {
    }

    /**
     * A null primary directory makes getPath throw NullPointerException. That exception is
     * recorded, and the legacy download folder is created and returned instead.
     */
    public static String getInternalStoragePath(Context context) {
        try {
            return context.getExternalFilesDir(null).getPath();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return getExceptionInternalStoragePath(context);
        }
    }

    /**
     * Returns "" when the primary directory is null; otherwise it creates the chosen directory if
     * it is missing. If the resolved path is null, new File throws NullPointerException, which is
     * recorded, and null is returned.
     */
    public static String getExternalStoragePath(Context context) {
        if (!canUseInternalStorage(context)) {
            return "";
        }

        String result;
        result = getKitkatExternalStoragePath(context);
        try {
            File file = new File(result);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With a removable volume present, this returns the first path FileUtil reports; otherwise it
     * returns the primary directory's path.
     */
    public static String getRemovableStoragePath(Context context) {
        List<String> permittedPaths = FileUtil.getRemovableStoragePaths(context);
        if (hasSDCard(context)) {
            return permittedPaths.get(0);
        } else {
            return context.getExternalFilesDir(null).getPath();
        }
    }

    public static String getExceptionInternalStoragePath(Context context) {
        String externalAppPath = new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getPath())
                .append("/")
                .append(context.getPackageName())
                .append("/")
                .append(DOWNLOAD_DIR)
                .toString();
        File externalFile = new File(externalAppPath);
        externalFile.mkdirs();
        return externalAppPath;
    }

    /**
     * The first entry that differs from the primary directory decides the result and ends the
     * loop. Its path is used if it is non-null, else the removable path if that is non-empty, else
     * the primary path. Each entry equal to the primary sets the removable path, so the
     * single-entry array [primary] with no SD card yields the primary path.
     */
    public static String getKitkatExternalStoragePath(Context context) {
        String result = null;
        File baseInternalDirectory = context.getExternalFilesDir(null);
        File externalDirectories[] = context.getExternalFilesDirs(null);
        for (File externalDirectory : externalDirectories) {
            if (!baseInternalDirectory.equals(externalDirectory)) {
                if (externalDirectory != null) {
                    result = externalDirectory.getPath();
                } else if (!TextUtils.isEmpty(getRemovableStoragePath(context))) {
                    result = getRemovableStoragePath(context);
                } else {
                    result = baseInternalDirectory.getPath();
                }
                break;
            } else {
                result = getRemovableStoragePath(context);
            }
        }
        return result;
    }

    /**
     * The loop does not break, so only the last entry's result survives. For example, [primary,
     * null] with no SD card yields true, and true is returned if FileUtil also lists no removable
     * paths. [primary] with an SD card yields false.
     */
    public static boolean isEqualStoragePath(Context context) {
        if (!canUseInternalStorage(context)) {
            return true;
        }

        File baseInternalDirectory = context.getExternalFilesDir(null);
        File externalDirectories[] = context.getExternalFilesDirs(null);
        boolean result = true;
        for (File externalDirectory : externalDirectories) {
            if (!baseInternalDirectory.equals(externalDirectory)) {
                result = externalDirectory == null;
            } else {
                result = !hasSDCard(context);
            }
        }

        if (result) {
            List<String> permittedPaths = FileUtil.getRemovableStoragePaths(context);
            return permittedPaths.isEmpty();
        } else {
            return result;
        }
    }

    /**
     * Queries FileUtil afresh on every call and is true when it lists at least one removable path.
     */
    private static boolean hasSDCard(Context context) {
        return FileUtil.getRemovableStoragePaths(context).size() > 0;
    }

    public static boolean canUseInternalStorage(Context context) {
        return context.getExternalFilesDir(null) != null;
    }

    /**
     * True when the external resolution fell back to the primary directory's own path, meaning no
     * separate volume was chosen.
     */
    public static boolean hasOnlyExternalStorage(Context context) {
        if (!canUseInternalStorage(context)) {
            return false;
        }

        final String externalPath = getKitkatExternalStoragePath(context);
        final String internalPath = context.getExternalFilesDir(null).getPath();
        return internalPath.equals(externalPath);
    }

    /**
     * The internal storage's temp folder, where a download is written before DownloadSuccessTask
     * moves it to its folder. Created if missing.
     */
    public static String getInternalStorageTempPath(Context context) {
        File temp = new File(getInternalStoragePath(context), TEMP_DIR);
        temp.mkdirs();
        return temp.getPath();
    }

    /**
     * Before KitKat the app kept its files in "<primary storage root>/<package>/download".
     */
    public static String getPrevKitkatInternalStoragePath(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName()
                + "/" + DOWNLOAD_DIR;
    }

    /**
     * Before KitKat the app kept its files on the SD card in "<SD root>/<package>/download". ""
     * when there is no SD card.
     */
    public static String getPrevKitkatExternalStoragePath(Context context) {
        if (!hasSDCard(context)) {
            return "";
        }
        // Uses the first removable path, the same entry that getRemovableStoragePath returns.
        return FileUtil.getRemovableStoragePaths(context).get(0) + "/" + context.getPackageName()
                + "/" + DOWNLOAD_DIR;
    }
}
