/*
 * Collects the app's shared string keys, message codes, request codes and fixed web addresses as
 * compile-time constants, so the code that writes an intent extra, broadcast, handler message or
 * activity result and the code that reads it agree on the same literal. TabENum ties each bottom
 * tab's tag, position, icon, label and menu id to the fragment it shows, and builds that fragment
 * on demand. Storage builds the app's folder path on the last storage entry that StorageListKeeper
 * lists. Nothing here holds mutable state; apart from trivial accessors, the only runtime logic is
 * in TabENum.getFragment and Storage.getPath.
 */
package com.galratix.app.vplayer.define;

import androidx.fragment.app.Fragment;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.parts.header.fragment.NavigationFragment;

import java.util.List;

import jp.co.ixnerex.drm.android.os.StorageListKeeper;

/**
 * Several keys below share the same text under different names (for example "url", "content_id",
 * "product_id", "is_adult", "shop", "sort"). A value written under one name is therefore read back
 * under the other, and renaming one of them splits the pair.
 */
public final class Define {
    /**
     * Starts with a dot so it can be appended straight onto a package name as a suffix.
     */
    public static final String APP_PACKAGE_DEBUG = ".debug";
    /**
     * Scheme prefix for a package URI; for example URI_PACKAGE + APP_PACKAGE_VR_PLAYER yields
     * "package:com.galratix.app.vrplayer".
     */
    public static final String URI_PACKAGE = "package:";
    public static final String APP_PACKAGE_VR_PLAYER = "com.galratix.app.vrplayer";
    /**
     * The stored key is the text, not the constant name, so changing the text makes any value
     * saved under the old text unreachable.
     */
    public static final String PREFERENCE_KEY_VERSION_NAME = "KeyVersionName";

    public static final String AUTHENTICATED = "認証済";
    public static final String NOT_AUTHENTICATED = "認証前";

    public static final String NAVI1_LITEVIDEO = "litevideo";

    /**
     * The AKS_SEARCH_* keys use short common words; AKS_SEARCH_SORT is "sort", the same text as
     * EXTRA_SORT, so the two names address one entry in the same map or bundle.
     */
    public static final String AKS_KEY_FILTERING_PARAMS = "filtering_params";
    // sort key
    public static final String AKS_SEARCH_SORT = "sort";
    // 月
    public static final String AKS_SEARCH_MONTH = "month";
    // 年
    public static final String AKS_SEARCH_YEAR = "year";
    // team
    public static final String AKS_SEARCH_TEAM = "team";
    // group
    public static final String AKS_SEARCH_GROUP = "group";


    /**
     * Each of these keys is used verbatim, so the side that puts a value and the side that reads
     * it must both go through the same constant.
     */
    public static final String SAMPLE = "sample";
    public static final String DIRECT_PLAY = "directplay";
    public static final String PART = "part";
    public static final String PART_TOTAL = "part_total";
    public static final String QUALITY_DISPLAY_NAME = "quality_display_name";
    public static final String PARENT_PRODUCT_ID = "parent_product_id";
    public static final String BITRATE = "bitrate";
    public static final String DRM = "drm";
    public static final String PID = "pid";
    public static final String TRANSFER_TYPE = "transfer_type";

    /*******************************************
     * Tag Fragment
     *******************************************/
    public static final String TAG_FRAGMENT_STORE_SEARCH_LIST = "tag_fragment_store_search_list";
    /**
     * A lookup by tag returns whichever fragment was added with that text, so tags must not
     * repeat. Every value in this block, and in the free-adult block further down, is distinct.
     */
    public static final String TAG_FRAGMENT_CONTENT_LIST = "tag_fragment_content_list";
    public static final String TAG_FRAGMENT_TOP = "tag_fragment_top";
    public static final String TAG_FRAGMENT_RANKING = "tag_fragment_ranking";
    public static final String TAG_FRAGMENT_MOVIE = "tag_fragment_movie";
    public static final String TAG_FRAGMENT_DETAIL = "tag_fragment_detail";
    public static final String TAG_FRAGMENT_SEARCH_ACTOR = "tag_fragment_search_actor";
    public static final String TAG_FRAGMENT_SEARCH_ACTRESS = "tag_fragment_search_actress";
    public static final String TAG_FRAGMENT_SEARCH_GENRE = "tag_fragment_search_genre";
    public static final String TAG_FRAGMENT_SEARCH_MAKER = "tag_fragment_search_maker";
    public static final String TAG_FRAGMENT_SEARCH_SERIES = "tag_fragment_search_series";
    public static final String TAG_FRAGMENT_SEARCH_ACTRESS_PORNO = "tag_fragment_search_actress_c";
    public static final String TAG_FRAGMENT_SEARCH_ACTRESS_C = "tag_fragment_search_actress_porno";
    public static final String TAG_FRAGMENT_SEARCH_LABEL = "tag_fragment_search_label";
    public static final String TAG_FRAGMENT_NARROW_LIST = "tag_fragment_narrow_list";
    public static final String TAG_FRAGMENT_48CONTENT_DETAIL = "tag_fragment_48content_detail";
    public static final String TAG_FRAGMENT_BARCODE_SEARCH_LIST = "tag_fragment_barcode_search_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_ACTRESS_LIST = "tag_fragment_store_monthly_actress_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_CHANNEL_LIST = "tag_fragment_store_monthly_channel_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_CHANNEL_TOP = "tag_fragment_store_monthly_channel_top";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_DREAM_CHANNEL = "tag_fragment_store_monthly_dream_channel";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_LABEL_LIST = "tag_fragment_store_monthly_label_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_MAKER_LIST = "tag_fragment_store_monthly_maker_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_PREMIUM_CHANNEL_LIST = "tag_fragment_store_monthly_premium_channel_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_RANKING_LIST = "tag_fragment_store_monthly_ranking_list";
    public static final String TAG_FRAGMENT_STORE_MONTHLY_SERIES_LIST = "tag_fragment_store_monthly_series_list";

    /*******************************************
     * Tag Dialog Fragment
     *******************************************/
    public static final String TAG_DIALOG_DIGITAL_DETAIL_THUMBNAIL = "tag_dialog_digital_detail_thumbnail";
    public static final String TAG_DIALOG_DIGITAL_DETAIL_DEVICE = "tag_dialog_digital_detail_device";

    /*******************************************
     * インテント extra
     *******************************************/
    public static final String EXTRA_URL = "url";
    /**
     * EXTRA_SHOP has the same text "shop" as SHOP further down, so either name reads what the
     * other stored.
     */
    public static final String EXTRA_SHOP = "shop";
    public static final String EXTRA_SHOP_NAME = "shop_name";
    // 特定の店舗名のみ G を付与しない対応
    public static final String EXTRA_SHOP_NAME_WITHOUT_G = "shop_name_without_g";
    public static final String EXTRA_SORT = "sort";
    public static final String EXTRA_SORT_TYPE = "sort_type";
    public static final String EXTRA_PRICE_MIN = "price_min";
    public static final String EXTRA_PRICE_MAX = "price_max";
    /**
     * Same text as CONTENT_ID near the end of the class; the two names are interchangeable at
     * runtime.
     */
    public static final String EXTRA_CONTENT_ID = "content_id";

    /**
     * Same text as IS_ADULT, and EXTRA_PRODUCT_ID below has the same text as PRODUCT_ID, so each
     * pair reads and writes one entry.
     */
    public static final String EXTRA_IS_ADULT = "is_adult";
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_CONTENT_TITLE = "content_title";
    public static final String EXTRA_CLICK_CONTENTS_TYPE_DATA = "recommend_data";
    public static final String EXTRA_MEMBER_ID = "member_id"; // ログインユーザー識別ID
    public static final String EXTRA_GUEST_ID = "guest_id"; // 未ログインユーザー識別ID
    public static final String EXTRA_TRACKING_ID = "tracking_id"; // 顧客識別ID
    public static final String EXTRA_ARTICLE_ID = "article_id"; // 記事ID
    public static final String EXTRA_ARTICLE = "article"; // 記事
    public static final String EXTRA_ACTRESS_SORT_TYPE = "actress_sort_type";
    public static final String EXTRA_RESERVE = "reserve";
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_IS_SHOW_SAME_FLOOR_TOP = "is_show_same_floor_top";
    public static final String EXTRA_PREF_SETTING_REQUEST_CODE = "req_code";

    // 月額
    public static final String EXTRA_MONTHLY_TITLE = "monthly_title";
    public static final String EXTRA_MONTHLY_CATEGORY_NAME = "category_name";
    /**
     * The key text is the bare word "price", so it will overwrite or be overwritten by any other
     * "price" entry placed in the same bundle.
     */
    public static final String EXTRA_MONTHLY_PRICE = "price";
    public static final String EXTRA_MONTHLY_DREAM_TYPE = "dream_type";
    public static final String IS_LIVE = "is_live";
    public static final String IS_FREE = "is_free";

    public static final String EXTRA_BID = "bid";
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_IS_FANZATVPLUS_USER = "is_fanzatvplus_user";

    public static final String EXTRA_SUB_DEVICE = "sub_device";

    public static final String EXTRA_SCHEDULE = "schedule";

    /*******************************************
     * Broadcast
     *******************************************/
    public static final String BROADCAST_ACTION = "broadcast_action";
    /**
     * Broadcast names are matched as plain strings between sender and receiver. Changing a value
     * here only stays consistent if both sides refer to the constant rather than a literal. Every
     * action text in this section is distinct, so a receiver can branch on exact equality.
     */
    public static final String BROADCAST_ACTION_SHOW_LOGIN = "show_login";

    public static final String BROADCAST_TOGGLE_ADULT_DISPLAY = "toggle_adult_display";
    public static final String BROADCAST_TOGGLE_LOGIN_DISPLAY = "toggle_login_display";
    public static final String BROADCAST_RELOAD_PURCHASED = "reload_purchased";
    public static final String BROADCAST_SHOW_LIST = "show_list";
    public static final String BROADCAST_SHOW_ROD_LIST = "show_rod_list";
    public static final String BROADCAST_SHOW_LIST_WITH_PARAMS = "show_list_with_params";
    public static final String BROADCAST_SHOW_ROD_LIST_WITH_PARAMS = "show_rod_list_with_params";
    public static final String BROADCAST_SHOW_DETAIL = "show_detail";
    public static final String BROADCAST_SHOW_FREE_LIST = "show_free_list";
    public static final String BROADCAST_SHOW_FREE_DETAIL = "show_free_detail";
    public static final String BROADCAST_SHOW_MONTHLY_LIST = "show_monthly_list";
    public static final String BROADCAST_SHOW_MONTHLY_CHANNEL_LIST = "show_monthly_channel_list";
    public static final String BROADCAST_SHOW_MONTHLY_CHANNEL_TOP = "show_monthly_channel_top";
    public static final String BROADCAST_SHOW_STORE_MONTHLY_CHANNEL_LIST = "show_store_monthly_channel_list";
    public static final String BROADCAST_SHOW_STORE_GENERAL_MONTHLY_CHANNEL_LIST = "show_store_general_monthly_channel_list";
    public static final String BROADCAST_SHOW_MONTHLY_DETAIL = "show_monthly_detail";
    public static final String BROADCAST_SHOW_STORE_FLOOR_TOP = "show_store_floor_top";
    public static final String BROADCAST_SHOW_MONTHLY_DREAM = "show_monthly_dream";
    public static final String BROADCAST_TAB_FRAGMENT = "broadcast_tab_fragment";

    public static final String BROADCAST_GENRE_FRAGMENT_SEARCH_BUTTON_CLICKED = "genre_fragment_search_button_clicked";
    public static final String BROADCAST_GENRE_FRAGMENT_BUTTON_CLICKED = "genre_fragment_button_clicked";
    public static final String BROADCAST_MENU_FRAGMENT_BUTTON_CLICKED = "menu_fragment_button_clicked";


    /**
     * Every int in the WHAT group is distinct, from WHAT_SHOW (11) up to
     * WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK (500), including these two activity codes. This lets
     * a single handler switch over all of them without ambiguity.
     */
    public static final int WHAT_ACTIVITY_STORE = 200;
    public static final int WHAT_ACTIVITY_MONTHLY = 201;

    // 各種Fragmentにメッセージを送信する際のwhat
    public static final int WHAT_FRAGMENT_CONTENT_LIST = 100;
    public static final int WHAT_FRAGMENT_STORE_SEARCH_LIST = 101;
    public static final int WHAT_FRAGMENT_STORE_TOP = 103;
    public static final int WHAT_FRAGMENT_STORE_RANKING = 104;
    /**
     * Values are not ordered by screen; this one is 50 while its neighbours lie between 101 and
     * 115, so ranges cannot be used to classify codes.
     */
    public static final int WHAT_FRAGMENT_MOVIE = 50;
    public static final int WHAT_FRAGMENT_DETAIL = 115;
    public static final int WHAT_FRAGMENT_SEARCH_ACTOR = 106;
    public static final int WHAT_FRAGMENT_SEARCH_ACTRESS = 114;
    public static final int WHAT_FRAGMENT_SEARCH_MAKER = 109;
    public static final int WHAT_FRAGMENT_SEARCH_SERIES = 110;
    public static final int WHAT_FRAGMENT_SEARCH_ACTRESS_PORNO = 107;
    public static final int WHAT_FRAGMENT_SEARCH_ACTRESS_C = 108;
    public static final int WHAT_FRAGMENT_SEARCH_LABEL = 111;

    /**
     * Free-video codes sit in the 300s and monthly codes in the 400s; 301, 303 and 407 are not
     * assigned in this class.
     */
    public static final int WHAT_FRAGMENT_FREE_ADULT_TOP = 300;
    public static final int WHAT_FRAGMENT_FREE_ADULT_DETAIL = 302;
    public static final int WHAT_FRAGMENT_FREE_ADULT_LIST = 304;

    public static final int WHAT_FRAGMENT_MONTHLY_ENTRY_LIST = 400;
    public static final int WHAT_FRAGMENT_MONTHLY_ADULT = 401;
    public static final int WHAT_FRAGMENT_MONTHLY_ADULT_DREAM = 402;
    public static final int WHAT_FRAGMENT_MONTHLY_GENERAL = 403;
    public static final int WHAT_FRAGMENT_MONTHLY_48 = 404;
    public static final int WHAT_FRAGMENT_MONTHLY_BOOKMARK = 405;
    public static final int WHAT_FRAGMENT_MONTHLY_SEARCH = 406;
    public static final int WHAT_FRAGMENT_MONTHLY_DETAIL = 408;

    public static final int WHAT_FRAGMENT_CONTENT_NARROW_NAVIGATION = 132;
    public static final int WHAT_FRAGMENT_SEARCH_GENRE = 133;

    // 月額TOP
    public static final int WHAT_FRAGMENT_STORE_MONTHLY_CHANNEL_TOP = 125;
    public static final int WHAT_FRAGMENT_STORE_MONTHLY_CHANNEL_LIST = 128;

    public static final int WHAT_FRAGMENT_STORE_MONTHLY_DREAM_CHANNEL_TOP = 126;
    public static final int WHAT_FRAGMENT_STORE_MONTHLY_CLEAR_MARGIN = 134;

    public static final int WHAT_FRAGMENT_CLEAR_BACK_STACK = 119;
    public static final int WHAT_MONTHLY_FRAGMENT_CLEAR_BACK_STACK = 500;

    /**
     * These are the smallest WHAT values in the class, so they never coincide with a screen code.
     */
    public static final int WHAT_SHOW = 11;
    public static final int WHAT_HIDE = 12;
    public static final int WHAT_REMOVE = 13;

    // 定型文URL
    public static final String URL_TO_PASS_SESSION = "https://www.video-store-r18.example/my/-/through/?path=%s";
    /**
     * URL_TO_PASS_SESSION above is a format template with one %s. For example,
     * String.format(URL_TO_PASS_SESSION, "/top/") places "/top/" directly after "path=", and
     * String.format does not URL-encode the argument.
     */
    public static final String URL_AGREEMENT_GENERAL_DIGITAL = "https://terms.video-store.example/digital_service/";
    public static final String URL_AGREEMENT_MONTHLY = "https://terms.video-store-r18.example/monthly_service/";
    public static final String URL_AGREEMENT_GENERAL_MONTHLY = "https://terms.video-store.example/monthly_service/";

    /**
     * These are regular expressions, not plain addresses: ".*" stands for any text between
     * "/digital/" and "-/basket/". Neither pattern is anchored, so whether it must cover the whole
     * address depends on whether the caller uses matches or find. Both accept only the http
     * scheme.
     */
    public static final String URL_ADULT_BASKET_CONFIRM_PATTERN = "http://www.video-store-r18.example/digital/.*-/basket/";
    public static final String URL_GENERAL_BASKET_CONFIRM_PATTERN = "http://www.video-store.example/digital/.*-/basket/";
    /**
     * Anchored with ^ and ending in ".*", this pattern accepts http or https through "s?" on
     * either of the two hosts. For example, an https address on the first host ending in
     * "/digital/-/mylibrary/list/" matches.
     */
    public static final String URL_BASKET_PURCHASED_PATTERN = "^https?://(www.video-store-r18.example|www.video-store.example)/digital/-/mylibrary/.*";
    public static final String URL_GENERAL_FAQ = "https://support.video-store.example/video-tv";
    public static final String URL_BASKET_BACK = "https://www.video-store.example/top/";
    public static final String URL_BASKET_CANCELLATION = "http://help.video-store.example/-/detail/=/qid=36103/";
    /**
     * The same address is written literally inside HTML_BASKET_COMPLETE_MONTHLY below, as is the
     * mylibrary link. Changing this constant therefore does not change the link in that dialog
     * HTML.
     */
    public static final String URL_BASKET_CONTINUE_SHOPPING = "http://www.video-store.example/digital/-/continueshopping/";
    // 月額
    public static final String URL_BASKET_FREE_SAMPLE_MONTHLY = "http://www.video-store-r18.example/monthly/-/guide/=/view=sample/";
    /**
     * Same text as URL_BASKET_FREE_SAMPLE, so a comparison against either constant gives the same
     * result.
     */
    public static final String URL_BASKET_REPLACE_FREE_SAMPLE_MONTHLY = "http://www.video-store-r18.example/digital/-/guide-sample/";
    public static final String URL_BASKET_FREE_SAMPLE = "http://www.video-store-r18.example/digital/-/guide-sample/";
    public static final String URL_MONTHLY_FANZATV_PLUS_LP_URL = "https://www.video-store-r18.example/pr/premium/fanzatvplus/welcome?android_detail";

    // 単品
    public static final String URL_BASKET_FREE_SAMPLE_DIGITAL = "http://www.video-store-r18.example/digital/-/guide/=/view=sample/";
    // 映像配信
    public static final String URL_BASKET_FREE_SAMPLE_LOD = "http://www.video-store.example/lod/top/guide/sample_html/=/ch_navi=/";
    public static final String URL_BASKET_REPLACE_FREE_SAMPLE_LOD = "http://www.video-store.example/lod/-/guide-sample/";
    // ロゴURL
    public static final String URL_BASKET_LOGO = "http://www.video-store.example/";
    // ブックマーク
    public static final String URL_BASKET_BOOKMARK = "http://www.video-store.example/digital/-/bookmark/";
    // 成人の完了画面の戻るボタン
    public static final String URL_BASKET_ADULT_COMPLETE = "https://cashier.video-store-r18.example/close/";
    // 一般の完了画面の戻るボタン
    public static final String URL_BASKET_GENERAL_COMPLETE = "https://cashier.video-store.example/close/";
    // 成人のエラー画面(E999005)
    public static final String URL_BASKET_ADULT_ERROR_E999005 = "https://cashier.video-store-r18.example/E999005/error";
    // 一般のエラー画面(E999005)
    public static final String URL_BASKET_GENERAL_ERROR_E999005 = "https://cashier.video-store.example/E999005/error";
    // 購入完了ALERT画面
    public static final String URL_BASKET_LOCAL_COMPLETE = "file:///android_asset/html/purchase_complete.html";
    // chromecastの案内URL
    public static final String URL_CHROMECAST_COM = "https://www.video-store.example/lod/chromecast_intro/";
    /**
     * 購入完了時のダイアログ表示　月額用のHTML
     */
    public static final String HTML_BASKET_COMPLETE_MONTHLY
            =
            "<div style=\"text-align:center; width: 250px; margin:0 auto;\">\n" +
                    "    <p style=\"margin:18px 0; color:#333333; font-weight:bold; font-size:18px;\">購入が完了しました</p>\n"
                    +
                    "    <ul style=\"list-style:none; padding:0; font-size:16px;\">\n" +
                    "        <div><a href=\"http://www.video-store.example/digital/-/mylibrary/\" style=\"display:block; width:250px; border:solid 2px #868686; border-radius:6px; padding:13px 0; color: #575757; text-decoration:none;\">今すぐ動画を見る</a></div>\n"
                    +
                    "        <div style=\"margin-top:10px;\"><a href=\"http://www.video-store.example/digital/-/continueshopping/\" style=\"display:block; width:250px; border:solid 2px #868686; border-radius:6px; padding:13px 0; color: #575757; text-decoration:none;\">買い物を続ける</a></div>\n"
                    +
                    "    </ul>\n" +
                    "</div>";

    // 資金決済法に基づく表示URL
    public static final String URL_ADULT_DISPLAY_BASED_ON_FUND_SETTLEMENT_METHOD = "https://terms.video-store-r18.example/fund_settlement/";
    public static final String URL_GENERAL_DISPLAY_BASED_ON_FUND_SETTLEMENT_METHOD = "https://terms.video-store.example/fund_settlement/";


    public static final String URL_GENERAL_CUSTOMER_INFORMATION = "https://www.video-store.example/my/-/top/";

    // ポイント購入URL
    public static final String URL_POINT_CHARGE = "https://point.video-store.example/choice/pay";

    public static final String REGULAR_CAMPAIGN_TAG = "DgRJTglEBQ4G0c2M5Y6k84vAjZeMnI8_";

    // 問い合わせ
    public static final String URL_INQUIRY = "https://support.video-store.example/form/436";

    // ビットレート変更方法の案内URL
    public static final String URL_LOD_HOW_TO_CHANGE_BITRATE = "http://www.video-store.example/lod/%s/hdstreaming/index_html/=/ch_navi=none/#box-faq";


    /* KEY */
    // 自動ダウンロードを保存キー
    public static final int KEY_AUTO_DOWNLOAD_APK = R.string.app_pref_title_auto_download_apk;
    /**
     * KEY_AUTO_DOWNLOAD_APK above holds a string resource id, not key text. The key only exists
     * after resolving the id through a Context, and the int itself is generated at build time, so
     * it may differ between builds.
     */
    public static final String ACTION_TYPE = "action";
    public static final String EXTRA_NAVI1 = "navi1";
    public static final String EXTRA_NAVI2 = "navi2";
    public static final String EXTRA_NAVI3 = "navi3";
    public static final String MYLIBRARY_ID = "mylibrary_id";
    /**
     * Looked up under the literal "client_id", not under anything resembling its constant name.
     */
    public static final String KEY_CREDIT_REAUTH = "client_id";

    /**
     * Same text as EXTRA_URL.
     */
    public static final String URL = "url";

    public static final String CONTENT_ID = "content_id";

    /**
     * With the class final, this private constructor leaves only the static members usable.
     */
    private Define() {}

    public enum TabENum {
        FREEVIDEO("freevideo", 0, R.drawable.tab_icon_free_movie, "無料動画", R.id.tab_free_video, FreeVideoFragment.class),
        STORE("store", 1, R.drawable.tab_icon_store, "ストア", R.id.tab_store, StoreMainFragment.class),
        PURCHASED("purchased", 2, R.drawable.tab_icon_purchased, "購入済み", R.id.tab_purchased, PurchasedFragment.class),
        MYLIBRARY("myLib", 3, R.drawable.tab_icon_mylibrary, "ダウンロード済み", R.id.tab_mylibrary, DownloadedListFragment.class),
        MONTHLY("monthly", 4, R.drawable.tab_icon_monthly, "月額動画", R.id.tab_monthl, MonthlyFragment.class)
        ;

        private final String tag;
        /**
         * For every constant as declared, this equals the constant's ordinal(), but getFragment
         * reads this field, so reordering the constants alone does not change which fragment a tab
         * gets.
         */
        private final int index;
        private final int resourceId;
        private final String name;
        private final int menuId;
        private final Class<? extends Fragment> fragmentClass;

        TabENum(String tag, int index, int resourceId, String name, int menuId, Class<? extends Fragment> fragmentClass) {
            this.tag = tag;
            this.index = index;
            this.resourceId = resourceId;
            this.name = name;
            this.menuId = menuId;
            this.fragmentClass = fragmentClass;
        }

        public String getTag() {
            return tag;
        }

        public int getIndex() {
            return index;
        }

        public int getResId() {
            return resourceId;
        }

        public String getName() {
            return name;
        }

        public int getMenuId() {
            return menuId;
        }

        /**
         * getFragment does not read this field. Changing a tab's class here without changing
         * getFragment leaves the two out of step.
         */
        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        /**
         * Returns a fresh instance on each call by dispatching on index, not on fragmentClass; for
         * example, MYLIBRARY has index 3 and so gets DownloadedListFragment.newInstance().
         */
        public Fragment getFragment() {
            if (this.index == 0) return FreeVideoFragment.newInstance();
            if (this.index == 1) return StoreMainFragment.newInstance();
            if (this.index == 2) return PurchasedFragment.newInstance();
            if (this.index == 3) return DownloadedListFragment.newInstance();
            if (this.index == 4) return MonthlyFragment.newInstance();

            // Reached only for an index outside 0 to 4; no constant declares one, so with the
            // current tabs this line does not run.
            return NavigationFragment.newFragment();
        }
    }




    /*************************************************
     * API ResultCode
     *************************************************/
    public static final String RESULT_DOWNLOAD = "download";

    /*************************************************
     * Notification no
     *************************************************/
    public static final int NOTIFICATION_ID = R.layout.activity_main;

    /*************************************************
     * RequestCode
     *************************************************/
    public static final int REQ_STORE_MONTHLY = 100;

    /**
     * NOTIFICATION_ID above reuses a layout resource id purely as a number. The request codes in
     * this block are all distinct, from 13 to 1000, so a result handler can tell each return
     * apart. They do share numbers with WHAT codes (100, 115, 200, 201), so request codes and
     * message codes must not be mixed in one switch.
     */
    public static final int REQ_SETTING_PASSCODE = 20;
    public static final int REQ_INPUT_PASSCODE = 21;
    public static final int REQ_BARCODE_SCAN = 44;

    public static final int REQ_DISPLAY_SETTING = 46;

    public static final int REQ_DIGITAL_BOOKMARK_LIST = 47;

    public static final int REQ_BASKET = 48;

    public static final int REQ_PURCHASED_CACHE = 49;

    public static final int REQ_MEMBER_REGISTRATION_LOGIN = 13;

    public static final int REQ_INTENT_BROWSER = 1000;

    public static final int REQ_SYSTEM_OVERLAY_PERMISSION = 200;
    public static final int REQ_PACKAGE_INSTALL_PERMISSION = 201;

    public static final int REQ_ADVANCE_NOTICE_DETAIL = 115;

    /** メンテナンス画面表示の定数 */
    public static final int REQ_MAINTENANCE = 116;


    /*******************************************
     * ライセンスURL
     *******************************************/
    public static final String PATH_LICENSE =
            "file:///android_asset/html/licenses.html";

    /**
     * The key text is what gets stored, so renaming these strings makes previously saved first-run
     * flags unreadable and the first-run paths run again.
     */
    public static final String APP_FIRST_SHOW_PURCHASED_LIST_KEY = "IsFirstShowPurchasedListKey";
    public static final String APP_FIRST_SHOW_STORE_KEY = "IsFirstShowStoreKey";
    public static final String APP_FIRST_START_KEY = "IsFirstStartKey";
    public static final String APP_FIRST_SHOW_PURCHASED_AFTER_CACHE = "IsFirstTimeShowPurchasedAfterCache";


    // 設定で各カテゴリのキー
    public static final int PUSH_NOTIFICATION = R.string.setting_push_notification;
    /**
     * PUSH_R18 and PUSH_NOTIFICATION above are string resource ids, like KEY_AUTO_DOWNLOAD_APK,
     * and need resolving through a Context before use as text keys.
     */
    public static final int PUSH_R18 = R.string.setting_push_r18_title;


    /*************************************************
     * Google Analytics
     *************************************************/
    public static final String REGULAR_CAMPAIGN_ID = "6565"; // 通常時のキャンペーンコード
    /**
     * Googleアナリティクスの初回起動のラベル設定
     */
    public static final String GA_FIRST_START = "Installed";

    public static final String CATEGORY = "category";
    public static final String SERVICE = "service";
    public static final String TITLE = "title";
    /**
     * Same text as EXTRA_SHOP. SHOP_ANIME and SHOP_VIDEO below are the shop values the existing
     * comments name.
     */
    public static final String SHOP = "shop";
    // shopがanimeアニメ
    public static final String SHOP_ANIME = "anime";
    public static final String START = "start";
    // ショップ名がvideoビデオの場合
    public static final String SHOP_VIDEO = "video";

    public static final String LIBRAY_PLAY = "library_play";
    public static final String LIBRARY_DOWNLOAD = "library_download";

    // 画面遷移＋リスト系
    public static final String SORT_TYPE_DATE = "date";
    public static final String SORT_TYPE_RANKING = "ranking";
    public static final String SORT_TYPE_ALL_RANKING = "all_ranking";

    public static final String IS_ADULT = "is_adult";
    public static final String IS_MARKING = "is_marking";
    public static final String IS_MONTHLY = "is_monthly";

    public static final String EXTRA_FROM_FREE_VIDEO = "from_free_video";


    public static final String TAG_FRAGMENT_FREE_ADULT_TOP = "tag_fragment_free_adult_top";
    public static final String TAG_FRAGMENT_FREE_ADULT_DETAIL = "tag_fragment_free_adult_detail";
    public static final String TAG_FRAGMENT_FREE_ADULT_LIST = "tag_fragment_free_adult_list";


    public static final String EXTRA_SEARCH_TEXT = "search_text";

    public static final String PAST_ST_FLAG = "past_st_flag";
    public static final String PAST_DL_FLAG = "past_dl_flag";
    public static final String THUMBNAIL_URL = "thumbnail_url";
    public static final String PRODUCT_ID = "product_id";

    /**
     * Where the app kept its files on the removable volume before an OS update: this app's folder
     * at the root of the last storage listed. "" when no storage is listed.
     */
    public static final class Storage {
        /**
         * Begins with a slash, so the storage entry it is appended to is expected to have no
         * trailing slash; otherwise the result contains "//".
         */
        private static final String APP_DIR = "/com.galratix.app.vplayer";

        private Storage() {
        }

        /**
         * Reads the current storage list on each call rather than caching it, so the result
         * follows whatever StorageListKeeper returns at that moment.
         */
        public static String getPath() {
            List<String> storages = StorageListKeeper.list();
            // Checked first because get(size() - 1) on an empty list would throw
            // IndexOutOfBoundsException.
            if (storages.isEmpty()) {
                return "";
            }
            // Takes the last entry even when several are listed. For example, with entries
            // "/storage/emulated/0" and "/storage/ABCD-1234", the result is
            // "/storage/ABCD-1234/com.galratix.app.vplayer". With a single entry, index 0 is used.
            return storages.get(storages.size() - 1) + APP_DIR;
        }
    }
}
