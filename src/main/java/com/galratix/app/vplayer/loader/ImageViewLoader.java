/*
 * An ImageView that serves as its own LoaderCallbacks. setImageUrl stores the URL, onCreateLoader
 * builds an ImageAsyncTaskLoader for it, and onLoadFinished shows either the loaded bitmap or a
 * fallback drawable. The URL must be set before the loader is created, because onCreateLoader
 * reads mUrl at that moment.
 */
package com.galratix.app.vplayer.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.galratix.app.vplayer.R;

import java.lang.ref.WeakReference;

public class ImageViewLoader extends ImageView implements LoaderManager.LoaderCallbacks<Bitmap> {
    /**
     * 読み込み完了時に画像をセットするビューへの弱参照
     */
    private WeakReference<ImageViewLoader> mImageViewReference = new WeakReference<>(this);

    private String mUrl = null;

    public ImageViewLoader(Context context) {
        super(context);
    }

    public ImageViewLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    public ImageViewLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * インスタンス保持してる親からインスタンス生成のタイミングで呼び出す
     *
     * @param url 画像URL
     */
    public void setImageUrl(String url){
        this.mUrl = url;

    }

    /**
     * Loaderを作成する処理
     */
    @Override
    public Loader<Bitmap> onCreateLoader(int id, Bundle args) {
        if(mImageViewReference == null){
            mImageViewReference = new WeakReference<>(this);
        }

        return new ImageAsyncTaskLoader(getContext(), mUrl);
    }


    /**
     * Loaderにデータ読み込みが終了したタイミングで呼び出される。
     */
    @Override
    public void onLoadFinished(Loader<Bitmap> loader, Bitmap data) {

        if(mImageViewReference != null){
            ImageViewLoader imageView = mImageViewReference.get();

            if(imageView != null){
                if(data != null){
                    // A loaded image clears all four margins of this view before it is shown; the
                    // layout params must be MarginLayoutParams for this cast.
                    ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
                    param.leftMargin = 0;
                    param.rightMargin = 0;
                    param.topMargin = 0;
                    param.bottomMargin = 0;
                    imageView.setImageBitmap(data);

                } else {
                    // A null result, which the loader returns when both URLs fail, shows the
                    // bundled noimage drawable and leaves the margins as they were.
                    imageView.setImageResource(R.drawable.noimage);

                }
            }

        }
    }

    /**
     * Loaderリセット前のタイミングで呼び出される。
     * Activity/Fragmentが終了するライフサイクルでも呼び出される。
     */
    @Override
    public void onLoaderReset(Loader<Bitmap> loader) {
    }


}
