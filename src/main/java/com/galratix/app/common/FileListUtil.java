/*
 * Lists files under a directory down to a depth, appending to one list kept on the instance. A
 * second listFiles call returns the first call's files as well, until clear empties the list.
 */
package com.galratix.app.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ディレクトリ以下のファイル一覧。結果は clear() までこのインスタンスに溜まる
 */
public class FileListUtil {

    private final List<File> files = new ArrayList<>();

    /**
     * path から depth 階層までのファイル
     */
    public File[] listFiles(String path, int depth) {
        return listFiles(path, depth, false);
    }

    /**
     * withDirectories が true ならディレクトリも含める
     */
    public File[] listFiles(String path, int depth, boolean withDirectories) {
        collect(new File(path), depth, withDirectories);
        return files.toArray(new File[0]);
    }

    public void clear() {
        files.clear();
    }

    private void collect(File dir, int depth, boolean withDirectories) {
        File[] children = dir.listFiles();
        // Depth counts levels: 1 lists only direct children, 2 adds their children; a missing or
        // unreadable directory, or depth 0 or less, adds nothing.
        if (children == null || depth <= 0) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (withDirectories) {
                    // A directory is added before its own contents.
                    files.add(child);
                }
                collect(child, depth - 1, withDirectories);
            } else {
                files.add(child);
            }
        }
    }
}
