/*
 * Moves a file descriptor's offset with Os.lseek, which takes a long, so positions beyond 2 GiB
 * work.
 */
package jp.co.ixnerex.drm.android.io;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 2GiB を越える位置へのファイル記述子の移動.
 */
public final class FileDescriptor64 {

	private FileDescriptor64() {
	}

	/**
	 * fd をファイル先頭から offset バイトの位置へ移動する。
	 *
	 * @return 移動後の位置
	 * @throws IOException 移動に失敗
	 */
	public static long seek64(FileDescriptor fd, long offset) throws IOException {
		try {
			return Os.lseek(fd, offset, OsConstants.SEEK_SET);
		} catch (ErrnoException e) {
			// ErrnoException is wrapped so that callers only handle IOException.
			throw new IOException(e);
		}
	}
}
