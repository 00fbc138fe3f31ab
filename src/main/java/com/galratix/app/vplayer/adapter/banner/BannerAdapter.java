/*
 * Shows one ViewPager page per banner. Each page is inflated from a layout, and its image is
 * loaded through a Volley ImageLoader that the constructor builds from ImageUtil's cache and a new
 * request queue. Taps are reported by page position to an optional BannerClickListener.
 * getBannerData turns that position into the banner's link URL. The adapter holds the caller's
 * list itself rather than a copy, so getCount and the pages follow whatever that list contains.
 */
package com.galratix.app.vplayer.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bannerの一覧を扱うAdapter
 */
public class BannerAdapter extends PagerAdapter {

    /** コンテキスト */
    private Context mContext;

    /** バナー一覧 */
    private List<GetBannerEntity.Banner> mBanners = new ArrayList<GetBannerEntity.Banner>();

    /** 画像 */
    private ImageLoader mImageLoader;

    /** リスナ */
    private BannerClickListener mListener;

    /**
     * コンストラクタ
     *
     */
    public BannerAdapter(Context context, List<GetBannerEntity.Banner> banners) {
        mContext = context;
        // Only the reference is stored, replacing the initial empty list, so later changes the
        // caller makes to this list show up here.
        mBanners = banners;

        // 画像取得
        ImageLoader.ImageCache imageCache = ImageUtil.getInstance().getCache();
        // Each adapter instance gets its own request queue, while the bitmap cache comes from the
        // ImageUtil instance.
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(mContext);
        mImageLoader = new ImageLoader(requestQueue, imageCache);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated with no parent, so the addView call below is what attaches it.
        LinearLayout imageLayout = (LinearLayout) inflater.inflate(
                R.layout.listitem_banner, null);

        // バナー画像
        NetworkImageView bannerImageView = (NetworkImageView) imageLayout
                .findViewById(R.id.banner_image);
        bannerImageView.setImageUrl(mBanners.get(position)
                .getImageUrl(), mImageLoader);

        // バナークリック時の処理
        bannerImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured when this page was built, and mListener is
                    // read at click time, so a listener set after the pages exist still receives
                    // clicks.
                    mListener.onBannerClick(position);
                }
            }
        });
        // The page view itself is returned as the page key, which is why isViewFromObject can just
        // compare the view with the key by equals.
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The key handed back here is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * バナー情報URLを取得する.
     *
     * @param position 項目位置
     * @return バナー情報URL
     */
    public String getBannerData(int position) {
        // The position must be inside the list, since List.get throws IndexOutOfBoundsException
        // otherwise.
        return mBanners.get(position).getUrl();
    }

    /**
     * リスナをセットする.
     *
     * @param listener リスナ
     */
    public void setOnBannerClickListener(BannerClickListener listener) {
        // Passing null is allowed; clicks are then ignored.
        mListener = listener;
    }

    /**
     * バナーのクリック時リスナ.
     */
    public static interface BannerClickListener {

        /**
         * バナーがクリックされた時.
         *
         * @param position 項目位置
         */
        void onBannerClick(int position);
    }
}
