/*
 * Static file and storage helpers: existence, free-space checks, the app's removable-storage
 * directories, reading a boolean from an asset properties file, and writing and reading text files
 * in the app's private storage. I/O failures come back as false or null.
 */
package com.galratix.app.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * ファイル・ストレージ操作
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /**
     * path のあるストレージの空きが size バイトに足りないとき true
     */
    public static boolean isFreeSpaceExceeded(String path, long size) {
        File dir = new File(path);
        // The target may not exist yet, so the nearest existing ancestor is measured; a download
        // path whose folders are not made yet is checked on the volume of its first existing
        // parent.
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            // With no existing ancestor at all, the space is treated as too little.
            return true;
        }
        return new StatFs(dir.getPath()).getAvailableBytes() < size;
    }

    /**
     * isFreeSpaceExceeded と同じ判定
     */
    public static boolean isFileSize(String path, long size) {
        return isFreeSpaceExceeded(path, size);
    }

    /**
     * 取り外し可能なストレージ(SDカード)上のアプリ用ディレクトリ
     */
    public static List<String> getRemovableStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            // getExternalFilesDirs can hold null for a volume that is not mounted, so such entries
            // are skipped.
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                paths.add(dir.getPath());
            }
        }
        return paths;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * assets のプロパティファイルから真偽値を読む。ファイルかキーがなければ false
     */
    public static boolean getPropertiesBoolean(Context context, String fileName, String key) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            return false;
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing key gives
        // null and so false.
        return Boolean.parseBoolean(properties.getProperty(key));
    }

    /**
     * file の親ディレクトリを作る
     */
    public static boolean createDir(File file) {
        File parent = file.getParentFile();
        // True when the parent already is a directory or mkdirs made it; a file with no parent
        // path gives false.
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }

    public static boolean removeFile(String path) {
        return new File(path).delete();
    }

    /**
     * アプリ内部領域のファイルに文字列を書く
     */
    public static boolean createFileToPhone(Context context, String fileName, String data) {
        // MODE_PRIVATE replaces whatever the file held before.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * アプリ内部領域のファイルを読む。なければ null
     */
    public static String readFileFromPhone(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            // Sized to the file's length and filled in a loop, since one read may return fewer
            // bytes; an early end of stream keeps only what was read.
            byte[] buffer = new byte[(int) in.getChannel().size()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
