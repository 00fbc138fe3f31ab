/*
 * Horizontal banner carousel built from a ViewPager and a ViewPagerIndicator. show() filters
 * banners by whether the user is a guest, caps them at mMaxCount, and installs a new
 * BannerAdapter. It also wires page changes into mCurrentPosition and the indicator.
 * startAutoScroll and stopAutoScroll post or remove mRunnable on mHandler. mRunnable advances one
 * page every five seconds and wraps to the first page, so it shares mCurrentPosition with the page
 * listener.
 */
package com.galratix.app.vplayer.parts.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.banner.BannerAdapter;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout {
    private static final int AUTO_SCROLL_TIME = 5 * 1000;
    private static final String GUEST = "guest";
    private static final String MEMBER = "member";
    private static final int DEFAULT_MAX_COUNT = 5;
    private ViewPager mBannerArea;
    private Context mContext;
    private BannerAdapter mBannerAdapter;
    private Handler mHandler;
    private int mCurrentPosition;
    private int mMaxCount;
    private ViewPagerIndicator mIndicator;
    
    public BannerView(Context context) {
        super(context);
        mHandler = new Handler();
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler();
        init(context);
    }

    public void init(Context c) {
        mContext = c;
        mMaxCount = DEFAULT_MAX_COUNT;
        mCurrentPosition = 0;
        View bannerView = LayoutInflater.from(c).inflate(R.layout.view_banner, this);
        mBannerArea = (ViewPager) bannerView.findViewById(R.id.banner);
        mIndicator = (ViewPagerIndicator) bannerView.findViewById(R.id.indicator);
        // mBannerAdapter is still null here, so the pager starts with no adapter until show()
        // installs one.
        mBannerArea.setAdapter(mBannerAdapter);
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public void show(List<GetBannerEntity.Banner> banners, UserSecretsHostService userSecretsHostService, BannerAdapter.BannerClickListener listener) {
        // A user counts as a guest when the exploit id is empty. Guests see only banners whose
        // auth contains "guest"; everyone else sees only those containing "member".
        boolean isGuest = userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty();
        List<GetBannerEntity.Banner> shownBanner = new ArrayList<GetBannerEntity.Banner>();
        
        if (isGuest) {
            for (GetBannerEntity.Banner banner : banners) {
                if (banner.auth.contains(GUEST)) {
                    shownBanner.add(banner);
                }
            }
        } else {
            for (GetBannerEntity.Banner banner : banners) {
                if (banner.auth.contains(MEMBER)) {
                    shownBanner.add(banner);
                }
            }
        }

        this.setVisibility(VISIBLE);

        // Drops items from the end until mMaxCount remain. For example, 7 banners with the default
        // max of 5 remove index 6, then index 5, leaving positions 0 to 4.
        if (shownBanner.size() > mMaxCount) {
            for (int i = shownBanner.size() - 1; i >= mMaxCount; i--) {
                shownBanner.remove(i);
            }
        }

        mBannerAdapter = new BannerAdapter(mContext, shownBanner);
        mBannerArea.setAdapter(mBannerAdapter);
        mCurrentPosition = 0;
        
        // The indicator count and the page listener are reset together with the new adapter, so
        // the dots match the trimmed list.
        mIndicator.setCount(mBannerAdapter.getCount());
        mBannerArea.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                mIndicator.setCurrentPosition(position);
            }
        });
        mBannerAdapter.setOnBannerClickListener(listener);

        // With zero or one banner there is nothing to page through, so the dots are hidden.
        if (mBannerAdapter.getCount() < 2) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
        }
        
        // Checks the unfiltered input list, so the whole view is hidden only when no banners were
        // passed in at all.
        if (banners.size() == 0) {
            this.setVisibility(View.GONE);
        }
    }

    public String getBannerUrl(int position) {
        return mBannerAdapter.getBannerData(position);
    }

    public void startAutoScroll() {
        if (mHandler != null) {
            // Removing any pending run before posting keeps at most one auto-scroll cycle queued,
            // even if this method is called repeatedly.
            mHandler.removeCallbacks(mRunnable);
        }

        mHandler.postDelayed(mRunnable, AUTO_SCROLL_TIME);
    }

    public void stopAutoScroll() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    public void scrollToWithAnimate(int position, boolean isAnimate) {
        // Ignores positions past the last page; negative values are not checked here.
        if (position > mBannerAdapter.getCount() - 1) {
            return;
        }
        mBannerArea.setCurrentItem(position, isAnimate);
    }

    private Runnable mRunnable = new Runnable() {
        public void run() {
            // Before show() has installed an adapter, the runnable just reschedules itself and
            // waits.
            if (mBannerAdapter == null) {
                mHandler.postDelayed(mRunnable, AUTO_SCROLL_TIME);
                return;
            }

            // Wraps after the last page. With 3 banners, positions go 0, 1, 2, 0. With one banner,
            // count - 1 is 0, so the position stays at 0.
            if (mCurrentPosition >= mBannerAdapter.getCount() - 1) {
                mCurrentPosition = 0;
            } else {
                mCurrentPosition++;
            }
            scrollToWithAnimate(mCurrentPosition, true);

            mHandler.postDelayed(mRunnable, AUTO_SCROLL_TIME);
        }
    };
}
