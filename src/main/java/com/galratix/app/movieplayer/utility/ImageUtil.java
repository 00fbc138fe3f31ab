/*
 * Keeps one lazily created instance that hands out size-bounded bitmap caches for Volley's
 * ImageLoader. It also rewrites thumbnail URLs by substring replacement.
 */
package com.galratix.app.movieplayer.utility;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 画像関連のユーティリティクラス。
 */
public final class ImageUtil {

    private static final int ONE_KB = 1024;
    private static final int DIVIDE_CACHE = 8;

    /**
     * 単一インスタンス。
     */
    private static ImageUtil instance;

    /**
     * Private Constructor.
     */
    private ImageUtil() {
    }

    /**
     * インスタンスの取得。
     *
     * @return ImageUtil
     */
    public static ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    /**
     * アプリデフォルトの画像ローダーキャッシュ。
     *
     * @return 画像キャッシュ
     */
    public ImageLoader.ImageCache getCache() {
        // The cache budget is an eighth of the VM's maximum heap, in kilobytes: a 256 MB maximum
        // gives 262144 / 8 = 32768 KB. Each call returns a new, empty cache rather than a shared
        // one.
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / ONE_KB) / DIVIDE_CACHE;
        return new LoaderImageCache(maxSize);
    }

    /**
     * サムネイルURLを高画質なものに変換する。
     *
     * @param url 変換元のURL
     * @return 変換後の文字列。変換対象のURLでない場合は元の文字列
     */
    @Nullable
    public static String getHighQualityThumbnailUrl(@Nullable final String url) {
        if (url == null) {
            return url;
        }

        // Only the first matching rule applies, and String.replace swaps every occurrence. A URL
        // containing both substrings therefore gets only the first rewrite, and null or
        // non-matching URLs come back unchanged.
        if (url.contains("pt.")) {
            return url.replace("pt.", "ps.");
        }

        if (url.contains("js.")) {
            return url.replace("js.", "jp.");
        }

        return url;
    }

    /**
     * 画像ローダーキャッシュ。
     */
    private class LoaderImageCache extends LruCache<String, Bitmap>
            implements ImageLoader.ImageCache {
        public LoaderImageCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Reports each bitmap's size in kilobytes so it is in the same unit as maxSize.
            // Integer division makes a bitmap smaller than 1 KB count as 0.
            return value.getRowBytes() * value.getHeight() / ONE_KB;
        }

        @Override
        public Bitmap getBitmap(String key) {
            return get(key);
        }

        @Override
        public void putBitmap(String key, Bitmap bitmap) {
            // LruCache evicts the least recently used entries once the summed sizeOf values exceed
            // maxSize.
            put(key, bitmap);
        }
    }
}
