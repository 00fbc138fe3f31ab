/*
 * Removes the on-disk seek-thumbnail caches of one product. The product ID is converted to a
 * content ID. Then every saved cache directory is opened through a provider, and each cache whose
 * content ID matches is deleted.
 */
package com.galratix.app.player.util;

import android.content.Context;

import com.galratix.app.digital.player.Utils;
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache;

/**
 * ダウンロード済みコンテンツを削除した時に、そのコンテンツのシークサムネイルを削除する。
 */
public final class DeleteSeekThumbnailUtil {

    private DeleteSeekThumbnailUtil() {
    }

    /**
     * 商品IDのコンテンツについて、全パートのシークサムネイル(ディスクキャッシュ)を削除する。
     *
     * @param context   Context
     * @param productId 商品ID
     */
    public static void deleteSeekThumbnail(Context context, String productId) {
        // Matching is by content ID, so every cache directory carrying this content ID is removed,
        // whatever its part.
        final String contentId = Utils.INSTANCE.convertToContentId(productId, null);
        final SeekThumbnailDiskCache.Provider provider =
                new SeekThumbnailDiskCache.Provider((android.app.Application) context.getApplicationContext());
        for (String filename : SeekThumbnailDiskCache.Companion.fetchSavedDirectoryFilenameList(context)) {
            // Directories for which the provider returns null are skipped.
            final SeekThumbnailDiskCache cache = provider.provide(filename);
            if (cache != null && contentId.equals(cache.getContentId())) {
                cache.deleteAll(true);
            }
        }
    }
}
