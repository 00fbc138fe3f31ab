/*
 * Deletes an app's locally stored data and measures and formats storage sizes. Each public clean
 * method resolves one directory (under the app's data area, the external cache or a caller-given
 * path) and hands it to deleteFilesByDirectory. That helper removes files recursively but leaves
 * the directory tree itself in place. cleanApplicationData runs the internal cleaners in sequence
 * and then any custom paths. getDirectoryDataSize and convertFileSize are independent: the first
 * sums file lengths under a directory, the second renders a byte count with a unit and two
 * truncated decimals.
 */
package com.galratix.app.kpi.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * <KPI缓存清理工具>
 * <pre>
 *     <dl>
 *         <dt>使用说明</dt>
 *         <dd>
 *              在需要调用本工具方法的类中创建ClearDataManagementUtil对象，就可以调用其方法
 *         </dd>
 *     </dl>
 * </pre></br>
 */
public class ClearDataManagementUtil {
    /**
     * Multiplier that turns the remainder into two decimal digits in convertFileSize.
     */
    private static final int NUMBER_100 = 100;

    /**
     * Base unit step; shifted left by 10 and 20 it gives the MB and GB divisors 1048576 and
     * 1073741824.
     */
    private static final int NUMBER_1024 = 1024;

    /**
     * <kpi清理cache目录>
     * <pre>
     *     清理cache文件
     * </pre></br>
     * @param context - 上下文
     */
    // 清理cache文件
    public void cleanCache(Context context) {
        // Only the files go; the cache directory itself and its subdirectories remain.
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * <kpi清理databases目录>
     * <pre>
     *     清理databases文件
     * </pre></br>
     * @param context - 上下文
     */
    // 清理databases文件
    public void cleanDatabases(Context context) {
        // 获取/data/data/<application package>/databases路径
        deleteFilesByDirectory(new File(context.getFilesDir().getParent() + "/databases"));
    }

    /**
     * <kpi清理/data/data/<application package>/shared_prefs目录>
     * <pre>
     *     清理/data/data/<application package>/shared_prefs目录
     * </pre></br>
     * @param context - 上下文
     */
    // 清理/data/data/<application package>/shared_prefs目录
    public void cleanSharedPreference(Context context, String... ignoreFilsNames) {
        // 获取/data/data/<application package>/shared_prefs路径
        File directory = new File(context.getFilesDir().getParent() + "/shared_prefs");
        // Walks the entries here instead of calling deleteFilesByDirectory, so that named
        // preference files can be kept.
        if (null != directory && directory.exists() && directory.isDirectory()) {
            for (String fileName : directory.list()) {
                StringBuffer path = new StringBuffer();
                path.append(directory.getAbsolutePath());
                path.append("/");
                path.append(fileName);
                File file = new File(path.toString());
                boolean isDelete = true;
                if (null != ignoreFilsNames) {
                    for (String ignoreFileName : ignoreFilsNames) {
                        // Ignore names are given without the extension, so "kpiPref" protects
                        // "kpiPref.xml".
                        if (file.getName().equals(ignoreFileName + ".xml")) {
                            isDelete = false;
                            break;
                        }
                    }
                }
                if (isDelete) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        // Subdirectories are emptied through the shared recursive helper, with no
                        // ignore filtering inside them.
                        deleteFilesByDirectory(file);
                    }
                }
            }
        }
    }

    /**
     * <kpi清理/data/data/<application package>/files目录>
     * <pre>
     *     清理/data/data/<application package>/files目录
     * </pre></br>
     * @param context - 上下文
     */
    // 清理/data/data/<application package>/files目录
    public void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * <kpi清理SD的cache目录>
     * <pre>
     *     清理SD的cache目录
     * </pre></br>
     * @param context - 上下文
     */
    // 清理SD的cache目录
    public void cleanExternalCache(Context context) {
        // Does nothing unless external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * <kpi清理自定义输入的目录>
     * <pre>
     *     清理自定义输入的目录
     * </pre></br>
     * @param pathString - 自定义目录
     */
    // 清理自定义输入的目录
    public void cleanCustomCache(String pathString) {
        // isEmpty also rejects the literal text "null", so a path string of "null" is never
        // cleaned.
        if (false == isEmpty(pathString)) {
            deleteFilesByDirectory(new File(pathString));
        }
    }

    /**
     * <kpi清理全部应用的缓存数据>
     * <pre>
     *     清理全部应用的缓存数据
     * </pre></br>
     * @param context - 上下文
     * @param filePath - 需要额外清理的自定义目录
     */
    // 清理全部应用的缓存数据
    public void cleanApplicationData(Context context, String... filePath) {
        cleanCache(context);
        cleanDatabases(context);
        // The "kpiPref" preference file survives a full cleanup; every other top-level preference
        // file is removed.
        cleanSharedPreference(context, "kpiPref");
        cleanFiles(context);

        // An explicit null varargs array adds no custom paths.
        if (null != filePath) {
            for (String path : filePath) {
                cleanCustomCache(path);
            }
        }
    }

    /**
     * <按照目录清理>
     * <pre>
     *     按照目录清理
     * </pre></br>
     * @param directory - 目录
     */
    // 按照目录清理
    private void deleteFilesByDirectory(File directory) {

        // A null, missing or non-directory argument makes the call a no-op.
        if (null != directory && directory.exists() && directory.isDirectory()) {
            for (String bufferString : directory.list()) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(directory.getAbsolutePath());
                buffer.append("/");
                buffer.append(bufferString);
                File file = new File(buffer.toString());

                // Files are deleted and directories are recursed into, but no directory is
                // removed, so the folder structure stays.
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteFilesByDirectory(file);
                }
            }
        }
    }

    /**
     * <按照目录获取存储容量>
     * <pre>
     *     按照目录获取存储容量
     * </pre></br>
     * @param directory - 目录
     * @return 目录下全部文件的字节数
     */
    // 按照目录获取存储容量
    public long getDirectoryDataSize(File directory) {
        // Recursive total of file lengths; directory entries themselves add nothing.
        long size = 0;

        // listFiles returns null for a non-directory or an I/O error, which yields 0; the argument
        // itself must be non-null.
        File[] flist = directory.listFiles();
        if (null != flist) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectoryDataSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }

        return size;
    }

    /**
     * <存储容量转换>
     * <pre>
     *     将获取到的以Bytes形式的文件大小转换成KB/MB/GB的形式
     * </pre></br>
     * @param filesize - 存储容量
     * @return 带单位的容量字符串
     */
    // 将获取到的以Bytes形式的文件大小转换成KB/MB/GB的形式
    public String convertFileSize(long filesize) {
        String strUnit = "Bytes";
        String strAfterComma = "";
        // Divisor 1 stays for values under 1024, including negatives, and selects the plain Bytes
        // output.
        int intDivisor = 1;

        // 判断单位是KB、MB还是GB
        if (NUMBER_1024 <= filesize && NUMBER_1024 << 10 > filesize) {
            strUnit = "KB";
            intDivisor = NUMBER_1024;
        } else if (NUMBER_1024 << 10 <= filesize && NUMBER_1024 << 20 > filesize) {
            strUnit = "MB";
            intDivisor = NUMBER_1024 << 10;
        } else if (NUMBER_1024 << 20 <= filesize) {
            strUnit = "GB";
            intDivisor = NUMBER_1024 << 20;
        }

        // 整数部分
        if (1 == intDivisor) {
            // For example, 512 yields "512 Bytes" with no decimals.
            return filesize + " " + strUnit;
        }

        // 小数点后两位（截断）
        BigDecimal num = new BigDecimal(NUMBER_100 * (filesize % intDivisor) / intDivisor);
        if (num.abs().equals(BigDecimal.ZERO)) {
            strAfterComma = "00";
        } else if (num.compareTo(BigDecimal.TEN) < 0) {
            // Pads single digits, so 7 becomes "07" and 1100 bytes prints "1.07 KB".
            strAfterComma = "0" + num.toString();
        } else {
            strAfterComma = num.toString();
        }
        // The integer part is truncated too, so 1536 prints "1.50 KB".
        return filesize / intDivisor + "." + strAfterComma + " " + strUnit;
    }

    /**
     * 判断字符串是否为空（null、空字符串或"null"）
     * @param str 要判断的字符串
     * @return 为空时返回true
     */
    public static boolean isEmpty(String str) {
        // Treats null, "" and the text "null" as empty; whitespace-only strings count as
        // non-empty.
        if (null == str) {
            return true;
        } else if ("".equals(str)) {
            return true;
        } else if ("null".equals(str)) {
            return true;
        }
        return false;
    }

}
