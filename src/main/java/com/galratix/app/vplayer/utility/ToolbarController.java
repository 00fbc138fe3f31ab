/*
 * Wraps the toolbar of a BaseActivity and shows, hides or wires its buttons. A button is found by
 * turning a ToolbarItemTag into its string tag, then into a view id through ToolbarItem. The
 * one-argument constructor calls setContentView, which caches the toolbar and header layout and
 * wires the settings button; the logo and bar-visibility methods depend on that cached toolbar.
 * The two-argument constructor instead installs the toolbar as the support action bar with an up
 * arrow and a title, and leaves the cached toolbar null. The chrome-cast item is reachable only
 * through getMediaRouteButton.
 */
package com.galratix.app.vplayer.utility;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.parts.CustomMediaRouteButton;
import com.galratix.app.movieplayer.util.LogUtil;

public class ToolbarController {
    private static final String sClassName = "ToolbarController";

    /**
     * Owner used for every view lookup and for launching the settings screen; buttons are searched
     * in the whole activity hierarchy, not only inside the toolbar.
     */
    private final BaseActivity mActivity;

    /**
     * Set only by setContentView; it stays null under the two-argument constructor or when the
     * layout has no include_toolbar, and then the logo and visibility methods log a warning and do
     * nothing.
     */
    private Toolbar mToolbar;

    /**
     * Header container whose visibility setToolBarVisibility actually changes; it is looked up
     * only after the toolbar was found.
     */
    private View mToolBarLayout;

    /** ToolbarのItem Tag */
    public enum ToolbarItemTag {
        RELOAD("reload"),
        SEARCH("search"),
        FAV_HEART("fav_heart"),
        FAV_STAR("fav_star"),
        CHROME_CAST("chrome_cast"),
        SETTING("setting"),
        BASKET("basket"),
        NAVIGATION("navigation");

        private final String mTag;

        ToolbarItemTag(final String tag) {
            mTag = tag;
        }

        public String getTag() {
            return mTag;
        }
    }

    /**
     * 画面のツールバータイプ
     */
    public enum ScreenType {
        UNKNOWN_SCREEN(0),
        FREE_MOVIE_SCREEN(1),
        FREE_MOVIE_SCREEN_NO_SEARCH(2),
        STORE_SCREEN(3),
        PURCHASED_SCREEN(4),
        DOWNLOADED_SCREEN(5),
        MONTHLY_CHANNEL_SELECTION_SCREEN(6),
        MONTHLY_DREAM_CHANNEL_SCREEN(7),
        MONTHLY_MOVIE_LIST_SCREEN(8),
        MONTHLY_DETAIL_SCREEN(9),
        MONTHLY_PLAYBACK_SELECTION_SCREEN(10),
        AKS_MONTHLY_MOVIE_LIST_SCREEN(11),
        ADULT_MONTHLY_MOVIE_LIST_SCREEN(12),
        ADULT_MONTHLY_FAVORITE_LIST_SCREEN(13),
        ADULT_MONTHLY_MAKER_LIST(14),
        ADULT_MONTHLY_LABEL_LIST(15),
        ADULT_MONTHLY_SERIES_LIST(16),
        ADULT_MONTHLY_RANKING_LIST(17),
        SETTING_SCREEN(18),
        SEARCH_SCREEN(19),
        SERVICE_SCREEN(20);

        private final int mType;

        private ScreenType(final int type) {
            mType = type;
        }

        /**
         * Linear search over the constants; any number with no match, such as 21 or -1, yields
         * UNKNOWN_SCREEN rather than null.
         */
        public static ScreenType getScreenType(final int screenType) {
            for (ScreenType type : ScreenType.values()) {
                if (type.getInt() == screenType) {
                    return type;
                }
            }
            return UNKNOWN_SCREEN;
        }

        public int getInt() {
            return mType;
        }
    }

    /**
     * Pairs each tag string with the view id of its toolbar button; every ToolbarItemTag has an
     * entry with the same string, so lookups that start from a ToolbarItemTag always find an id.
     */
    public enum ToolbarItem {
        RELOAD(ToolbarItemTag.RELOAD.getTag(), R.id.header_reload_btn),
        SEARCH(ToolbarItemTag.SEARCH.getTag(), R.id.header_search_btn),
        FAV_HEART(ToolbarItemTag.FAV_HEART.getTag(), R.id.header_heart_favorite_btn),
        FAV_STAR(ToolbarItemTag.FAV_STAR.getTag(), R.id.header_star_favorite_btn),
        CHROME_CAST(ToolbarItemTag.CHROME_CAST.getTag(), R.id.media_route_button),
        SETTING(ToolbarItemTag.SETTING.getTag(), R.id.header_setting_btn),
        BASKET(ToolbarItemTag.BASKET.getTag(), R.id.header_digital_basket_btn),
        NAVIGATION(ToolbarItemTag.NAVIGATION.getTag(), R.id.header_service_btn);

        private final String mTag;
        private final int mId;

        ToolbarItem(final String tag, final int id) {
            mTag = tag;
            mId = id;
        }

        /**
         * Compares by string equality and returns 0 when no entry carries the tag.
         */
        public static int getId(String tag) {
            ToolbarItem[] item = ToolbarItem.values();
            for (ToolbarItem toolbarItem : item) {
                if (toolbarItem.getTag().equals(tag)) {
                    return toolbarItem.getId();
                }
            }
            return 0;
        }

        public String getTag() {
            return mTag;
        }

        public int getId() {
            return mId;
        }
    }

    public ToolbarController(final BaseActivity activity) {
        mActivity = activity;
        setContentView();
    }

    public ToolbarController(final BaseActivity activity, final int resourceId) {
        mActivity = activity;
        // Does not set mToolbar or mToolBarLayout, so logo and visibility calls on this instance
        // only log.
        setHomeAsUpToolbar(resourceId);
    }

    /**
     * Toolbarを取得し、設定ボタンを初期化する
     */
    public void setContentView() {
        mToolbar = mActivity.findViewById(R.id.include_toolbar);
        // Returning here leaves the header layout unset and the settings button unwired.
        if (mToolbar == null) {
            return;
        }
        mToolBarLayout = mActivity.findViewById(R.id.header_layout);

        settingButtonItem(ToolbarItemTag.SETTING, view -> {
            // Search or navigation overlays on the main screen are closed before the settings
            // screen opens over it.
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).hideSearchOrNavigationFragment();
            }
            Intent intent = new Intent(mActivity, SettingPreferenceActivity.class);
            // Started for a result with request code 0, so the activity's result handler sees the
            // return from settings.
            mActivity.startActivityForResult(intent, 0);
        });
    }

    private void setHomeAsUpToolbar(final int resourceId) {
        Toolbar toolbar = mActivity.findViewById(R.id.include_toolbar);
        // Without the toolbar, or the action bar built from it, the up arrow and title are skipped
        // without any log.
        if (DmmCommonUtil.isEmpty(toolbar)) {
            return;
        }
        // setSupportActionBar must come first; only then does getSupportActionBar return the bar
        // backed by this toolbar.
        mActivity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        if (DmmCommonUtil.isEmpty(supportActionBar)) {
            return;
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(resourceId);
    }

    /**
     * FANZAロゴを設定
     */
    public void setLogoIcon() {
        // Shows the FANZA logo and keeps the DMM logo as its counterpart; setComLogoIcon swaps the
        // two.
        setLogoIcon(R.drawable.logo_fanza, R.drawable.logo_com);
    }

    /**
     * DMMロゴを設定
     */
    public void setComLogoIcon() {
        setLogoIcon(R.drawable.logo_com, R.drawable.logo_fanza);
    }

    private void setLogoIcon(final int resourceIconId, final int tagIconId) {
        if (mToolbar == null) {
            LogUtil.W(sClassName, "Toolbar is Null.");
            return;
        }
        Resources r = mActivity.getResources();
        // Up to Lollipop the single-argument getDrawable is used; later versions pass a null theme
        // to the two-argument form.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            final Drawable d = r.getDrawable(resourceIconId);
            final Drawable tag = r.getDrawable(tagIconId);
            setLogoIcon(d, tag);
        } else {
            final Drawable d = r.getDrawable(resourceIconId, null);
            final Drawable tag = r.getDrawable(tagIconId, null);
            setLogoIcon(d, tag);
        }
    }

    private void setLogoIcon(final Drawable drawableIcon, final Drawable tagDrawableIcon) {
        mToolbar.setLogo(drawableIcon);
        // The other logo is stored as a view tag under toolbar_logo_counterpart, so it can be read
        // back from the toolbar itself.
        mToolbar.setTag(R.id.toolbar_logo_counterpart, tagDrawableIcon);
    }

    /**
     * ボタンアイテムを表示しクリックイベントを開始する.
     * OnClickListenerがnullの場合はgoneに変更する
     */
    public void settingButtonItem(final ToolbarItemTag tag, final View.OnClickListener onClickListener) {
        // A null listener hides the button with GONE and clears its listener; otherwise the button
        // is made visible and gets the listener.
        if (onClickListener == null) {
            setButtonItemVisibility(tag, View.GONE);
            setButtonItemClickListener(tag, null);
        } else {
            // CHROME_CAST is refused on both paths: here, and inside setButtonItemVisibility when
            // the listener is null.
            if (tag.equals(ToolbarItemTag.CHROME_CAST)) {
                throw new ClassCastException("MediaRouteButton can not be cast to a Button");
            }
            setButtonItemVisibility(tag, View.VISIBLE);
            setButtonItemClickListener(tag, onClickListener);
        }
    }

    /**
     * ToolbarItemTag に対応したアイテムの表示・非表示を制御する
     */
    public void setButtonItemVisibility(final ToolbarItemTag tag, final int visibility) {
        // The cast item is a media route button, not a Button, so it is refused before the typed
        // lookup; getMediaRouteButton is its accessor.
        if (tag.equals(ToolbarItemTag.CHROME_CAST)) {
            throw new ClassCastException("MediaRouteButton can not be cast to a Button");
        }
        // The tag enum is turned into its string and then into a view id through
        // ToolbarItem.getId.
        Button button = mActivity.findViewById(ToolbarItem.getId(tag.getTag()));
        button.setVisibility(visibility);
    }

    /**
     * ToolbarItemの操作時のイベントを設定
     */
    public void setButtonItemClickListener(final ToolbarItemTag tag, final View.OnClickListener listener) {
        if (tag.equals(ToolbarItemTag.CHROME_CAST)) {
            throw new ClassCastException("MediaRouteButton can not be cast to a Button");
        }
        Button button = mActivity.findViewById(ToolbarItem.getId(tag.getTag()));
        button.setOnClickListener(listener);
    }

    /**
     * アプリバーの表示/非表示.
     * @param flag true:表示、false:非表示
     */
    public final void setToolBarVisibility(final boolean flag) {
        if (mToolbar == null) {
            LogUtil.W(sClassName, "mToolbar NULL");
            return;
        }
        // GONE removes the header from the layout instead of leaving an empty gap; the change
        // applies to mToolBarLayout, not to the toolbar view.
        final int visibility = flag ? View.VISIBLE : View.GONE;
        if (mToolBarLayout != null) {
            mToolBarLayout.setVisibility(visibility);
        } else {
            LogUtil.W(sClassName, "mActionBarLayout NULL");
        }
    }

    /**
     * アプリバーの表示/非表示.
     * VisibilityのViewステータスをそのまま利用
     */
    public final void setToolBarVisibility(final int visibility) {
        // Takes a View visibility constant unchanged, so INVISIBLE keeps the header's space while
        // GONE collapses it.
        if (mToolbar == null) {
            LogUtil.W(sClassName, "mToolbar NULL");
            return;
        }
        if (mToolBarLayout != null) {
            mToolBarLayout.setVisibility(visibility);
        } else {
            LogUtil.W(sClassName, "mActionBarLayout NULL");
        }
    }

    /**
     * 引数で渡されたToolbarTagに紐づくButtonを返す.
     */
    public Button getButtonItem(final ToolbarItemTag tag) {
        if (tag.equals(ToolbarItemTag.CHROME_CAST)) {
            throw new ClassCastException("MediaRouteButton can not be cast to a Button");
        }
        // Returns whatever findViewById yields, so null if the current layout lacks that button.
        return mActivity.findViewById(ToolbarItem.getId(tag.getTag()));
    }

    public CustomMediaRouteButton getMediaRouteButton() {
        // Has no CHROME_CAST guard because it is the typed accessor for that item; the cast fails
        // if the view with that id is not a CustomMediaRouteButton.
        return (CustomMediaRouteButton) mActivity.findViewById(ToolbarItem.getId(ToolbarItemTag.CHROME_CAST.getTag()));
    }
}
