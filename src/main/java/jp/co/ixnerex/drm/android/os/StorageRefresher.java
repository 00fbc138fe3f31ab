/*
 * Runnable through which StorageListKeeper.fetch runs StorageSnapshot.refreshDirectories on a
 * separate thread for the given snapshot and application context.
 */
package jp.co.ixnerex.drm.android.os;

import android.content.Context;

public final class StorageRefresher implements Runnable {

	public final StorageListKeeper.StorageSnapshot snapshot;
	public final Context context;

	public StorageRefresher(StorageListKeeper.StorageSnapshot snapshot, Context context) {
		this.snapshot = snapshot;
		this.context = context;
	}

	@Override
	public void run() {
		StorageListKeeper.StorageSnapshot.refreshDirectories(snapshot, context);
	}

}
