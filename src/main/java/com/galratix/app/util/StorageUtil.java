/*
 * Chooses app-specific storage directories, checks whether a download fits the file-size limits of
 * the SD card, and logs how deep a saved file sits to Firebase Analytics. The internal path
 * prefers emulated storage among getExternalFilesDirs. The external path prefers removable storage
 * and falls back to the first entry of FileUtil.getRemovableStoragePaths. Each chosen path is
 * logged to Crashlytics. Downloads over the 4 GB limit are allowed only when the card's total
 * capacity is at least 32 GiB.
 */
package com.galratix.app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.FileUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;

public final class StorageUtil {
    /** 4GB制限 */
    private static final long GIGA_BYTE_4 = 4294967296L;
    /**
     * Limit in MB for the size of one item: 4096 MB is 4 GB.
     */
    private static final double MAX_DOWNLOAD_SIZE = 4096.0;
    /**
     * Multiplier that adds a 10% margin to the total size.
     */
    private static final double PADDING_RATE = 1.1;
    /**
     * Padding applies only when more than 5 items are downloaded, that is 6 or more.
     */
    private static final int DOWNLOAD_SIZE_PADDING_THRESHOLD = 5;

    /**
     * コンストラクタ
     */
    private StorageUtil() {
        // 何もしない
    }

    /**
     * 内部ストレージパスを取得する
     *
     * @param context
     * @return 内部ストレージパス
     */
    public static String getInternalStoragePath(Context context) {
        // Stays empty when no directory is found, and canUseInternalStorage relies on that.
        String path = "";

        // メディア格納領域
        File dirs = context.getExternalFilesDir(null);

        // 外部ストレージ格納領域
        File[] fileDirs;
        fileDirs = context.getExternalFilesDirs(null);

        // The primary external files directory is taken first, as a fallback.
        if (!DmmCommonUtil.isEmpty(dirs)) {
            path = dirs.getPath();
            FirebaseCrashlytics.getInstance().log("set path with externalDir: " + path);
        }

        // ストレージが存在しない場合はnullが返ってくるための回避
        if (DmmCommonUtil.isEmpty(fileDirs)) {
            // With no directory array, the primary path (or "") is returned as is.
            return path;
        }

        for (File file : fileDirs) {
            if (DmmCommonUtil.isEmpty(file)) {
                continue;
            }
            // The first emulated entry replaces the primary path. If there is none, the primary
            // path stays.
            if (Environment.isExternalStorageEmulated(file)) {
                path = file.getPath();
                FirebaseCrashlytics.getInstance().log("set path dir: " + path);
                break;
            }
        }

        return path;
    }

    /**
     * 外部ストレージパスを取得する
     *
     * @param context
     * @return 外部ストレージパス
     */
    public static String getExternalStoragePath(Context context) {
        String path;

        // Result is either a removable directory, the first FileUtil path, or "".
        path = getRemovableStoragePath(context);
        // パスが存在しない場合に生成
        try {
            File dirs = new File(path);
            // The directory is created when missing. The result of mkdirs is not checked, and ""
            // never exists.
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
        } catch (NullPointerException ne) {
            // A null path makes new File throw NullPointerException. It is recorded and the path
            // is still returned.
            FirebaseCrashlytics.getInstance().recordException(ne);
            ne.printStackTrace();
        }

        return path;
    }

    /**
     * リムーバブルストレージのパスを取得する
     *
     * @param context コンテキスト
     * @return SDカードのパス
     */
    private static String getRemovableStoragePath(Context context) {
        // パスが複数取れる場合は、取れる順に間違いもある為
        // Environment.isExternalStorageRemovableで弾く
        File[] dirs;
        dirs = context.getExternalFilesDirs(null);

        String path = "";

        for (File file : dirs) {
            if (DmmCommonUtil.isEmpty(file)) {
                continue;
            }

            // The first removable entry wins, so the order of getExternalFilesDirs does not decide
            // the result by itself.
            if (Environment.isExternalStorageRemovable(file)) {
                path = file.getPath();
                FirebaseCrashlytics.getInstance().log("set path with dir: " + path);
                break;
            }
        }

        // Environmentの判定等でSDカード保存領域が取れない場合は別の方法で取得する.
        if (DmmCommonUtil.isEmpty(path)) {
            // Used only when no removable directory was found through Environment.
            path = getRemovableStoragePathByReflection(context);
            FirebaseCrashlytics.getInstance().log("set path with getRemovableStoragePathByReflection :" + path);
        }

        return path;
    }

    /**
     * リムーバブルストレージパスの一覧からSDカードの保存場所を取り出す
     *
     * @param context コンテキスト
     * @return SDカードのパス
     */
    private static String getRemovableStoragePathByReflection(Context context) {
        String path = "";
        // リムーバブルストレージパスを一覧で取得する
        List<String> mountPaths = FileUtil.getRemovableStoragePaths(context);

        // 一覧の先頭を選ぶ
        if (hasSDCard(mountPaths)) {
            // With several mounts, only the first listed path is used.
            path = mountPaths.get(0);
        }
        return path;
    }

    /**
     * sdカード所持判断
     *
     * @param sdPaths sdパス一覧
     * @return true = sdカード所持あり
     */
    private static boolean hasSDCard(List<String> sdPaths) {
        // True for any non-empty list.
        return !DmmCommonUtil.isEmpty(sdPaths);
    }

    /**
     * 内部ストレージを使用可能か判定する
     *
     * @param context
     * @return true = 使用可能 false = 使用不可能
     */
    public static boolean canUseInternalStorage(Context context) {
        // True whenever the internal path is non-empty.
        return !DmmCommonUtil.isEmpty(getInternalStoragePath(context));
    }

    /**
     * SDXCカードの判定を行う
     *
     * @param context コンテキスト
     * @return true = SDXCカード, false = SDカード
     */
    private static boolean decisionSDTypeOnSDXC(Context context) {
        // SDXCの有効容量
        long usableStorage = Long.parseLong("34359738368");

        // Compares the card's total capacity, not its free space, with 32 GiB (34359738368 bytes).
        // Getting the card path may also create that directory.
        long sdCardCapacity = getAllBlockCountOnSdCard(context);

        // 32GB以上であればtrue
        return sdCardCapacity >= usableStorage;
    }

    /**
     * SDカード上の全ブロックの数を取得する
     *
     * @param context
     * @return SDカードサイズ
     */
    private static long getAllBlockCountOnSdCard(Context context) {
        // SDカードのパスを取得
        String sdCardPath = getExternalStoragePath(context);

        // SDカードの容量を取得
        StatFs wifiCardStatFs = new StatFs(sdCardPath);

        // Both values come from StatFs's int-returning methods and are widened to long before
        // multiplying.
        long blockSize = getBlockSize(wifiCardStatFs);
        long blockCount = getBlockCount(wifiCardStatFs);

        // Long multiplication avoids int overflow. For example, 4096 × 15,000,000 gives
        // 61,440,000,000 bytes, which is at least 32 GiB, so the card counts as SDXC.
        return blockSize * blockCount;
    }

    /**
     * ブロックのサイズを返す
     *
     * @param statFs ファイルシステム情報
     * @return ブロックのサイズ
     */
    private static long getBlockSize(StatFs statFs) {
        return statFs.getBlockSize();
    }

    /**
     * ファイルシステムの総ブロック数を返す
     *
     * @param statFs ファイルシステム情報
     * @return ブロック数
     */
    private static long getBlockCount(StatFs statFs) {
        return statFs.getBlockCount();
    }

    /**
     * SDカードへのダウンロード可否を判断する
     *
     * @param context コンテキスト
     * @param downloadSize ダウンロードサイズ
     * @param downloadCount ダウンロード数
     * @return true = SDカードに保存可能, false = 保存不可能
     */
    public static boolean canDownloadToExternalStorage(Context context, String downloadSize, int downloadCount) {
        // ダウンロード数が閾値を超える場合、サイズに10%バッファを加える
        double dlSize = Double.parseDouble(downloadSize);
        // downloadSize must parse as a number. For example, "2000" with 6 items becomes 2200, and
        // floor(2200/6) = 366 MB per item, which passes.
        if (downloadCount > DOWNLOAD_SIZE_PADDING_THRESHOLD) {
            dlSize *= PADDING_RATE;
        }

        // 1件あたりのサイズを算出
        double sizeInMB = Math.floor(dlSize / downloadCount);

        // 4GB未満の検証
        if (!(sizeInMB >= MAX_DOWNLOAD_SIZE)) {
            // Written as a negated >=, so with 0 items and a size of "0" the NaN result passes. A
            // positive size with 0 items gives Infinity, which goes on to the SDXC check.
            return true;
        }

        // SDXCの場合も保存可能とする
        return decisionSDTypeOnSDXC(context);
    }

    /**
     * 4GB or 32GBの判定を行う
     *
     * @param context コンテキスト
     * @param fileSize ファイルサイズ
     * @return true = SDカードへ保存可能, false = SDカードへ保存不可能
     */
    public static boolean isSdxcNecessary(Context context, long fileSize) {
        // 4GB以下はtrue
        if (fileSize <= GIGA_BYTE_4) {
            // fileSize is in bytes, and exactly 4294967296 is still allowed. For example,
            // 5,000,000,000 goes to the SDXC check.
            return true;
        } else {
            return decisionSDTypeOnSDXC(context);
        }
    }

    /**
     * ファイルの保存階層をFirebaseへ送信する.
     *
     * @param context コンテキスト
     * @param path 保存先のパス
     */
    public static void sendFireBaseStorageLevelInfo(Context context, String path) {
        String internalStorageDirPath = getInternalStoragePath(context);
        // Getting the external path may create its directory as a side effect.
        String externalStorageDirPath = getExternalStoragePath(context);
        int dirLevel = 0;
        File file = null;
        // The internal path is checked first by plain string prefix. When the internal path is "",
        // every path matches here, with a directory level of 0.
        if (path.startsWith(internalStorageDirPath)) {
            // 内部ストレージ
            dirLevel = getFolderLevel(new File(internalStorageDirPath));
            file = new File(path);
        } else if (path.startsWith(externalStorageDirPath)) {
            // 外部ストレージ
            dirLevel = getFolderLevel(new File(externalStorageDirPath));
            file = new File(path);
        }
        // The level is the path's split part count, minus one for the leading empty part, minus
        // the directory's depth. For a directory /a/b (depth 2) and file /a/b/c.mp4, that is 4 − 1
        // − 2 = 1, so event_level 2 is sent. A path equal to the directory gives 0, and negative
        // values send nothing.
        if (file != null) {
            // パスの階層数から不要な階層数を引き、保存階層を算出
            int fileLevel = file.getAbsolutePath().split(File.separator).length - 1 - dirLevel;

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            if (fileLevel == 0) {
                // 直下
                params.putInt("event_level", 1);
                // A level of 0 is reported as event_level 1.
                firebaseAnalytics.logEvent("download_directory_first_level", params);
            } else if (fileLevel > 0) {
                // ２階層以上
                params.putInt("event_level", fileLevel + 1);
                // Positive levels are sent as level + 1.
                firebaseAnalytics.logEvent("download_directory_second_level", params);
            }
        }
    }

    /**
     * 階層のレベルを数値化
     *
     * @param file ファイル
     * @return 階層数
     */
    public static int getFolderLevel(File file) {
        // Counts ancestors until getParentFile returns null. For /a/b that is 2 (/a, then /). A
        // name with no parent gives 0.
        int level = 0;
        File parentFile = file;
        while (parentFile.getParentFile() != null) {
            parentFile = parentFile.getParentFile();
            level++;
        }
        return level;
    }

}
