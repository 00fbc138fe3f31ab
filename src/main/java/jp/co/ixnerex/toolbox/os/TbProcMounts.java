package jp.co.ixnerex.toolbox.os;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

/**
 * /proc/mounts を扱うクラス.
 */
public class TbProcMounts {
    /* don't make me */
    private TbProcMounts() {
    }

    /**
     * Find the longest matching mount point for a given path.
     *
     * @param <T> the type of the mount point candidates
     */
    public static class MountPointMatcher<T> {
        /**
         * the path to be matched against (not to be changed).
         */
        public final String path;

        /**
         * best matching mount point (initially null, no match).
         */
        public T best;

        /**
         * length of the best matching mount point.
         */
        public int bestLength;

        /**
         * Ctor: sets up the object with path to be matched against.
         *
         * @param path the path to be matched against
         */
        public MountPointMatcher(final String path) {
            // The path is canonicalized so it can be compared with mount point strings. If that
            // fails, the raw path is used unchanged.
            this.path = getMountPath(new File(path));
            reset();
        }

        /**
         * Fold the contents of the list.
         *
         * @param list the list of candidates.
         *
         * @return <code>this</code>.
         */
        public MountPointMatcher<T> fold(final Iterable<T> list) {
            // Candidates are folded in iteration order. The result builds on any earlier fold
            // until reset() is called.
            for (final T item : list) {
                fold(item);
            }
            return this;
        }

        /**
         * Fold one mount point candidate into the best match.
         *
         * @param item the mount point candidate
         *
         * @return <code>this</code>.
         */
        public MountPointMatcher<T> fold(final T item) {
            final String mountPoint = item.toString();
            // A candidate wins only if its toString() is a prefix of path ending at a path
            // component boundary and strictly longer than the current best, so the first of
            // equal-length candidates is kept.
            // Example: for path "/mnt/sdcard/a", candidates "/" and "/mnt/sdcard" leave
            // "/mnt/sdcard" with length 11.
            if (bestLength < mountPoint.length() && path.startsWith(mountPoint)
                    && (path.length() == mountPoint.length() || mountPoint.endsWith("/")
                    || path.charAt(mountPoint.length()) == '/')) {
                best = item;
                bestLength = mountPoint.length();
            }

            return this;
        }

        /**
         * Get the best matching mount point or null in case there is no match.
         *
         * @return best matching mount point or null in case there is no match.
         */
        public T getBest() {
            return best;
        }

        /**
         * Fold the contents of the list and return the best matching mount
         * point or null in case there is no match.
         *
         * @param list the list of candidates
         *
         * @return best matching mount point or null in case there is no match.
         */
        public T getBest(final Iterable<T> list) {
            return fold(list).getBest();
        }

        /**
         * Clears out the best known match, the best match is reset to null,
         * and thus, no match.
         *
         * @return <code>this</code>.
         */
        public MountPointMatcher<T> reset() {
            best = null;
            // This is -1 rather than 0, so even a zero-length candidate string can become the
            // best.
            bestLength = -1;
            return this;
        }
    }

    /**
     * /proc/mounts のエントリ（行）を扱うクラス.
     */
    public static class Entry {
        /**
         * マウントポイント文字列を保持するフィールド.
         */
        public final String mountPoint;

        /**
         * マウントされているファイルシステム文字列.
         */
        public final String fileSystem;

        /**
         * マウントオプション文字列.
         */
        public final String options;

        /**
         * ctor.
         * @param mountPoint マウントポイント
         * @param fileSystem ファイルシステム
         * @param options オプション
         */
        public Entry(final String mountPoint, final String fileSystem,
                final String options) {
            this.mountPoint = mountPoint;
            this.fileSystem = fileSystem;
            this.options = options;
        }

        /* mount options */
        public String[] attrs;

        /**
         * 文字列からインスタンスを作る.
         *
         * @param text エントリ文字列
         *
         * @return エントリインスタンス
         */
        public static Entry make(final String text) {
            // The split is on a single space or tab, so consecutive separators produce empty
            // columns. Column 1 is the mount point, 2 the file system and 3 the options; column 0
            // is dropped. Lines with fewer than four columns give null, and the caller skips them.
            final String[] cols = text.split("[ \t]");
            if (cols.length < 4) {
                return null;
            }

            return new Entry(cols[1], cols[2], cols[3]);
        }

        /* any readable format */
        @Override
        public String toString() {
            // MountPointMatcher compares item.toString() against the path, so this must stay the
            // bare mount point.
            return mountPoint;
        }

        /**
         * The match is exact and case-sensitive against the comma-separated options.
         */
        public final boolean hasAttribute(final String attribute) {
            for (final String attr : this.getAttrs()) {
                if (attr.equals(attribute)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * get the array of mount options.
         *
         * @return an array of attribute strings
         */
        public String[] getAttrs() {
            // Options are split on the first call only and cached in attrs. Assigning attrs
            // directly bypasses this.
            if (attrs == null) {
                attrs = options.split(",");
            }

            return attrs;
        }

        /**
         * ファイルシステムを得る.
         *
         * @return "ext4" など
         */
        public String getFileSystem() {
            return fileSystem;
        }

        /**
         * マウントポイントを得る.
         *
         * @return マウントポイント
         */
        public String getMountPoint() {
            return mountPoint;
        }

        /**
         * mount point has readonly attribute.
         *
         * @return true if mount point is readonly
         */
        public boolean isReadOnly() {
            return hasAttribute("ro");
        }

        /**
         * mount point has readwrite attribute.
         *
         * @return true if mount point has readwrite attribute
         */
        public boolean isReadWrite() {
            return hasAttribute("rw");
        }
    }

    /**
     * /proc/mounts のエントリリストを扱うクラス.
     */
    public static class EntryList {
        /**
         * リストを保持するフィールド.
         */
        public final ArrayList<Entry> entries
                = new ArrayList<Entry>();

        /**
         * /proc/mounts をロードする.
         *
         * @return EntryListインスタンス
         */
        public static EntryList make() {
            final EntryList list = new EntryList();
            try {
                final BufferedReader reader =
                        new BufferedReader(new FileReader("/proc/mounts"));
                // Lines that Entry.make() rejects are skipped. If the file cannot be opened or
                // read, the entries collected so far are returned, possibly none.
                while (true) {
                    final String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    final Entry entry = Entry.make(line);
                    if (entry != null) {
                        list.entries.add(entry);
                    }
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            }
            return list;
        }

        /**
         * 引数で指定されたパスに該当するエントリを特定する.
         *
         * @param path ファイルパス
         *
         * @return マッチしたEntryインスタンス（なければnull）
         */
        public Entry getBestMatchEntry(final String path) {
            // A fresh matcher is made on each call, so no best match carries over between calls.
            // The result is null if no entry is a prefix of the path.
            return new MountPointMatcher<Entry>(path).getBest(entries);
        }

        public ArrayList<Entry> getList() {
            return entries;
        }
    }

    /**
     * Get canonical path of a file.
     *
     * @param externalStorage 対象のファイル
     *
     * @return 正規化したパス（失敗時は getPath() の値）
     */
    public static String getMountPath(final File externalStorage) {
        try {
            return externalStorage.getCanonicalPath();
        } catch (IOException e) {
            e.getMessage();
            // If canonicalization fails, getPath() is returned, so callers always get a string.
            return externalStorage.getPath();
        }
    }

    /**
     * Get sdcard mount point from /proc/mounts.
     *
     * @return Array of mount point path.
     */
    public static ArrayList<String> getSdCardDirectories() {
        final ArrayList<String> list
                = new ArrayList<String>();
        final File externalStorage = Environment.getExternalStorageDirectory();
        final String mountPath = getMountPath(externalStorage);

        // The primary external storage is added at most once, always at index 0, even if its mount
        // point appears on several lines. The path added is getPath(), not the canonical form.
        boolean uses = false;
        for (final Entry entry : EntryList.make().getList()) {
            final String mountPoint = entry.getMountPoint();

            // Entries for the primary storage skip the file system and owner checks.
            if (mountPoint.equals(mountPath)) {
                if (!uses) {
                    list.add(0, externalStorage.getPath());
                }
                uses = true;
                continue;
            }

            boolean match = false;
            final String fileSystem = entry.getFileSystem();

            // Only vfat and exfat mounts, compared case-insensitively, go on to the owner check.
            for (final String fs : new String[] { "vfat", "exfat" }) {
                if (fs.equalsIgnoreCase(fileSystem)) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                continue;
            }

            // Only the first line of the ls output is read.
            final String cmd = "ls -l -d " + mountPoint;
            String owner = "";

            try {
                // Shell の ls で対象の所有者を返させる
                final Process process = Runtime.getRuntime().exec(cmd);
                final BufferedReader input =
                        new BufferedReader(new InputStreamReader(process.getInputStream()));
                final String line = input.readLine();

                input.close();
                process.destroy();

                if (line != null) {
                    // The line is split on runs of spaces, and index 2 is taken as the owner.
                    // Shorter lines or no output leave owner empty, so the entry is not added.
                    final String[] columns = line.split(" +");
                    if (3 <= columns.length) {
                        owner = columns[2];
                    }
                }
            } catch (IOException e) {
                e.getMessage();
                // If the command cannot be run, this entry is skipped and the loop continues.
                continue;
            }

            // オーナーに SDCARD や MEDIA が含まれているならSDカード.
            owner = owner.toLowerCase(Locale.ROOT);
            if ((0 <= owner.indexOf("sdcard")) || (0 <= owner.indexOf("media"))) {
                list.add(mountPoint);
            }
        }

        return list;
    }
}
