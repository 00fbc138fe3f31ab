/*
 * Loads one thumbnail Bitmap off the main thread for the androidx Loader framework and manages the
 * bitmap's lifetime. loadInBackground tries the high-quality form of the URL first and falls back
 * to the given URL. deliverResult caches the newest bitmap in mBitmap and recycles the one it
 * replaces. onStartLoading redelivers that cache and reloads only on a content change or an empty
 * cache, and the cancel and reset paths recycle bitmaps that will not be shown.
 */
package com.galratix.app.vplayer.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.loader.content.AsyncTaskLoader;

import com.galratix.app.movieplayer.utility.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageAsyncTaskLoader extends AsyncTaskLoader<Bitmap> {
    /**
     * 画像URL保持フィールド
     */
    private String mUrl;

    /**
     * ローディング時に使用するデータを保持するフィールド
     */
    private Bitmap mBitmap;

    /**
     * コンストラクタ
     * @param context Context
     * @param url 画像URL
     */
    public ImageAsyncTaskLoader(Context context, String url) {
        super(context);
        this.mUrl = url;
    }

    @Override
    public Bitmap loadInBackground() {
        InputStream is = null;
        Bitmap bitmap = null;

        try {
            // まずは、high_resizer_urlを試す
            String url = ImageUtil.getHighQualityThumbnailUrl(mUrl);
            // Only IOException is caught here, so an open or read failure on the high-quality URL
            // still reaches the fallback; other exceptions go to the outer catch.
            try {
                is = FirebasePerfUrlConnection.openStream(new URL(url));

                if (is != null) {
                    bitmap = BitmapFactory.decodeStream(is);
                }
            } catch (IOException e) {
                // If the high-quality URL cannot be opened, the given URL below is tried next.
                bitmap = null;
            }

            // Reached both when the first attempt threw and when decodeStream returned null for
            // data it could not decode; the first stream is closed before the second one is
            // opened.
            if (bitmap == null) {
                // high_resizer_urlの画像取得に失敗した場合、gridの画像を試す
                if(is != null){
                    is.close();
                    is = null;
                }

                is = FirebasePerfUrlConnection.openStream(new URL(mUrl));

                if (is != null) {
                    bitmap = BitmapFactory.decodeStream(is);
                }
            }

        } catch (Exception e) {
            // Any failure, including one on the fallback URL, is reported to Crashlytics and gives
            // a null result instead of throwing to the loader.
            FirebaseCrashlytics.getInstance().recordException(e);
            bitmap = null;

        } finally {
            try {
                // InputStreamのクローズ処理
                if (is != null) {
                    is.close();
                }

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        return bitmap;
    }


    /**
     * Loaderのコールバックに対応する実装
     */
    @Override
    public void deliverResult(Bitmap bitmap) {
        // After a reset no one will receive this bitmap, so it is recycled at once instead of
        // cached.
        if (isReset()) {
            // ローディングが取り消されたらデータを解放する
            if (bitmap != null) {
                onReleaseResources(bitmap);
            }
            return;
        }

        // When onStartLoading redelivers mBitmap, the old and new references are the same object,
        // so the identity check below keeps the bitmap just delivered from being recycled.
        Bitmap oldBitmap = mBitmap;
        mBitmap = bitmap;

        if (isStarted()) {
            // ローディング中の場合、データ送信
            super.deliverResult(bitmap);
        }

        // 置き換えられたデータの解放
        if (oldBitmap != null && oldBitmap != bitmap) {
            if (!oldBitmap.isRecycled()) {
                onReleaseResources(oldBitmap);
            }
        }
    }
    @Override
    protected void onStartLoading() {
        if (mBitmap != null) {
            // データがすでにある場合、deliverResultを呼ぶ
            deliverResult(mBitmap);
        }

        // takeContentChanged also clears the pending-change flag, so one change triggers one
        // reload; with a cache and no change, the redelivery above is the whole result.
        if (takeContentChanged() || mBitmap == null) {
            // コンテンツに変更があった場合、もしくはデータがない場合Loaderを起動する
            forceLoad();
        }
    }


    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    /**
     * 読み込み中の場合キャンセルする処理
     */
    @Override
    public void onCanceled(Bitmap bitmap) {
        super.onCanceled(bitmap);
        // データの解放
        if (bitmap != null) {
            onReleaseResources(bitmap);
        }
    }


    /**
     * Loaderをリセットする処理。
     * Activity/Fragmentが終了するタイミングで呼び出される。
     * Loaderに読み込んだデータを保持している場合は、ここでクリアする。
     */
    @Override
    protected void onReset() {
        super.onReset();

        // 読み込み停止
        onStopLoading();

        // データのリリース
        if (mBitmap != null) {
            // Nulling the cache makes a later onStartLoading start a fresh load instead of
            // redelivering a recycled bitmap.
            onReleaseResources(mBitmap);
            mBitmap = null;
        }
    }

    /**
     * データのリリース用に定義するメソッド。
     * データ構造によって処理を実装する。
     *
     * @param data 読み込んだbitmap
     */
    protected void onReleaseResources(Bitmap data) {
        // Null and already-recycled bitmaps are skipped, so calling this twice on the same bitmap
        // does no harm.
        if (data != null) {
            if (!data.isRecycled()) {
                data.recycle();
            }
        }
    }

}
