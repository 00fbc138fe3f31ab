/*
 * Base for the monthly list screens: it owns the loading dialog and the list footer, derives shop
 * names from the request parameters, and adds or removes bookmarks through bookmark connections.
 * It reloads the list for a genre, maker, label, series, actress or schedule filter by editing the
 * shared mParams map and passing it to the subclass's connect. Each reload runs the same order of
 * steps: reset the list and paging, hide the footer, show progress, wait for auto login, then edit
 * the params and connect. Sub-list screens are added to the parent's container while this fragment
 * is hidden, and a selection there pops back and runs the filter here.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.movieplayer.utility.AnalyticsUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.ConnectionDriver;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyGetBookmarkAppOnlyEntity;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.listener.MonthlyBookmarkListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.presenter.DmmListenerWrapper;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.UrlParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply connect, clear() and both host services. Most methods here read mParams (and
 * several read mItem) without checking them, so both must be set before any filter, dialog or
 * bookmark method is called.
 */
abstract public class BaseMonthlyFragment extends Fragment {
    /**
     * The same map instance is edited in place by genreFilterConnect and scheduleDateContent and
     * then handed to connect. Keys such as "sort", "article", "reserve" or "schedule" therefore
     * stay in every later request until something removes them.
     */
    public Map<String, Object> mParams; //!< リクエストパラメータ
    /**
     * Created only by getListFooter; until then the show and hide helpers do nothing.
     */
    protected View mFooter;
    /**
     * Set only while a dialog is showing and cleared on dismiss, so showProgress can tell whether
     * it needs a new one.
     */
    public ProgressDialog mProgressDialog;
    /**
     * genreFilterConnect resets this to SORT_VALUE_RANKING and also writes it to mParams under
     * "sort".
     */
    public String mSortType;
    /**
     * genreFilterConnect and scheduleDateContent both set this to false before reloading.
     */
    public boolean mIsViewingHistory;
    public String mCategoryName;
    public String mChannel;
    public MonthlyItemImpl mItem;
    /**
     * Starts at 1, and both filter entry points set it back to 1 before their new request.
     */
    public int mPageNum = 1;

    public static final String SORT_VALUE_HISTORY = "history";
    public static final String SORT_VALUE_RANKING = "ranking";
    public static final String SORT_VALUE_DATE = "date";
    public static final String SORT_VALUE_REVIEW_RANK = "review_rank";
    public static final String SORT_VALUE_HD = "hd";
    /**
     * Joined with "01" or "02" to form the codes "2201" and "2202" that deleteBookmark shows in
     * its error toasts.
     */
    public static final String ERROR_BASE_CODE = "22";

    /**
     * <pre>
     * プログレスダイアログを表示
     * * 既に表示済みの場合は処理を実行しない
     * &#064;param message
     * メッセージ
     * </pre>
     */
    public void proxyShowProgress() {
        // The older host (MonthlyActivity) shows the loading dialog of the fragment on top.
        showProgress(R.string.loading);
    }

    /**
     * A second call while a dialog is already up does nothing, so overlapping loads share one
     * dialog. That dialog is closed by the first dismissProgress call.
     */
    protected void showProgress(int message) {
        // Activityの状態チェック
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // 既に表示済み場合は処理を実行しない
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // A new dialog is built on every call because dismissProgress drops the old reference.
        ProgressDialogFactory factory = new ProgressDialogFactory(getActivity());
        mProgressDialog = factory.create(message, true);
        mProgressDialog.show();
    }

    /**
     * <pre>
     * プログレスダイアログを閉じる
     * </pre>
     */
    protected void dismissProgress() {
        // Activityの状態チェック
        if (getActivity() == null || getActivity().isFinishing()) {
            // When the activity is gone, the dialog is neither dismissed nor cleared, so
            // mProgressDialog keeps its old value.
            return;
        }
        // 表示されていない場合は処理を実行しない
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
        // Clearing the field lets the next showProgress pass its already-showing check and create
        // a fresh dialog.
        mProgressDialog = null;
    }

    /**
     * <pre>
     * フッター取得
     * * 初回はインフレートする
     * &#064;return
     * フッター
     * </pre>
     */
    protected View getListFooter() {
        // Inflated with no parent, so it gets no layout params from a container. It returns null
        // while there is no activity and tries again on the next call.
        if (mFooter == null && getActivity() != null) {
            mFooter = getActivity().
                    getLayoutInflater().
                    inflate(R.layout.listview_footer, null);
        }
        return mFooter;
    }

    /**
     * <pre>
     * ListView フッター非表示
     * </pre>
     */
    protected void invisibleListFooter() {
        // Uses GONE rather than INVISIBLE, so the footer takes no space while hidden.
        if (mFooter != null) {
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * <pre>
     * ListView フッター表示
     * </pre>
     */
    protected void visibleFooterShow() {
        if (mFooter != null) {
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <pre>
     * 毎月ドキュメント共通API接続処理
     * &#064;param params パラメータリスト
     * </pre>
     */
    public abstract void connect(Map<String, Object> params);

    /**
     * サブクラスで必要に応じて上書きする
     */
    public void clear(boolean isReset) {
    }

    /**
     * サブクラスで必要に応じて上書きする
     */
    public void refresh() {
    }

    /**
     * @description 切り替え前に行う初期化
     */
    public void initSubNavigationView() {
    }

    /**
     * Abstract counterpart of the clear(boolean) hook above. Subclasses must implement this one,
     * while the boolean variant defaults to doing nothing.
     */
    public abstract void clear();

    /**
     * @return shopeName
     * @description パラメータのadult_flagとnavi2、navi3からshop_nameを作る
     */
    protected String createShopName() {
        // Reads mItem's params, not mParams. Example: adult_flag false, navi2 "abc", navi3 "x"
        // gives "gabc_x". adult_flag true with an empty navi3 gives "abc". A missing or empty
        // adult_flag counts as false, so the "g" prefix is added.
        boolean bAdult = false;
        if (mItem.getParams().containsKey("adult_flag") && !DmmCommonUtil.isEmpty(mItem.getParams().get("adult_flag"))) {
            bAdult = (boolean) mItem.getParams().get("adult_flag");
        }
        String navi2 = (String) mItem.getParams().get("navi2");
        String navi3 = (String) mItem.getParams().get("navi3");

        String shopName = "";
        if (!bAdult) {
            shopName = "g";
        }
        shopName += navi2;
        if (!DmmCommonUtil.isEmpty(navi3)) {
            shopName += "_" + navi3;
        }
        return shopName;
    }

    /**
     * お気に入り一覧を取得してから一覧を取得する
     */
    protected void connectBookMarkList(final Map<String, Object> params) {
        // The shop goes under the key "shop" here, while the add and delete calls use "shop_name"
        // or "item_info".
        final Map<String, Object> condition = new HashMap<>();
        condition.put("shop", createShopName());
        condition.put("exploit_id", getUserSecretsHostService().fetchUserSecrets().getExploitId());

        // The list request is not sent from here; it is chained after this bookmark request
        // through setBookmarkList.
        ConnectionDriver.create(getActivity(), condition,
                ConnectionDriver.ConnectionId.Monthly_Api_Bookmark_getBookmarkAppOnly,
                new DmmListenerWrapper() {

                    @Override
                    public void onConnectionFinished(
                            ConnectionDriver.ConnectionId msg,
                            boolean isSuccess,
                            Object obj) {

                        // If the fragment was detached before the reply arrived, setBookmarkList
                        // is skipped, so connect is not called and the list is never fetched.
                        if (!isAdded()) {
                            return;
                        }

                        switch (msg) {
                            case Monthly_Api_Bookmark_getBookmarkAppOnly: {
                                setBookmarkList(isSuccess, obj, params);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }).connection(null);
    }

    /**
     * Non-adult shops get a "g" prefix, for example "abc" becomes "gabc". For the shop "dream",
     * shop_name is the raw name plus "_" and dreamShopName, such as "dream_x", with no prefix
     * whatever the adult flag.
     */
    public void addBookmark(final ContentsInterface viewHolderItem, String dreamShopName, final MonthlyBookmarkListener listener) {
        // Unboxes adult_flag from mParams, so the key must be present and hold a Boolean.
        boolean bAdult = (boolean) mParams.get("adult_flag");
        String shopName = viewHolderItem.getShopName();
        if (!bAdult) {
            shopName = "g" + shopName;
        }
        String exploitID = getUserSecretsHostService().fetchUserSecrets().getExploitId();
        Map<String, Object> condition = new HashMap<>();
        condition.put("exploit_id", exploitID);
        condition.put("content_id", viewHolderItem.getContentId());
        condition.put("shop_name", shopName);

        if(viewHolderItem.getShopName().equals("dream")){
            condition.put("shop_name", viewHolderItem.getShopName() + "_" + dreamShopName);
        }else {
            condition.put("shop_name", shopName);
        }

        // Progress is shown before the request, and each of the three callbacks below dismisses
        // it.
        showProgress(R.string.loading);
        new BookMarkConnection<>
                (getActivity(),
                        "Monthly_Api_Bookmark.addBookmark",
                        condition,
                        BookmarkEntity.class,
                        new DmmListener<BookmarkEntity>() {
                            @Override
                            public void onResponse(BookmarkEntity entity) {
                                dismissProgress();
                                if (!isAdded()) {
                                    return;
                                }
                                // When the item is already bookmarked, only a dialog is shown. The
                                // parent and the listener are left untouched.
                                if (entity.data.isExist) {
                                    AlertDialog alertDialog =
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle(getString(R.string.monthly_already_favorite))
                                                    .setNegativeButton(getString(R.string.monthly_dialog_positive_button_text), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                }
                                                            }
                                                    ).create();
                                    alertDialog.show();

                                } else {
                                    // The parent fragment must be a MonthlyFragment or null; any
                                    // other parent type fails this cast.
                                    MonthlyFragment monthlyFragment = (MonthlyFragment)getParentFragment();
                                    if(monthlyFragment != null){
                                        monthlyFragment.addBookMark(viewHolderItem.getContentId());
                                    }
                                    // listener.onComplete runs only when a new bookmark was
                                    // actually added.
                                    listener.onComplete();
                                    AlertDialog alertDialog =
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle(getString(R.string.monthly_add_favorite))
                                                    .setNegativeButton(getString(R.string.monthly_dialog_positive_button_text), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                }
                                                            }
                                                    ).create();
                                    alertDialog.show();
                                }
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                if (getActivity() == null || !isAdded()) {
                                    dismissProgress();
                                    return;
                                }
                                // Error code 200002 gets a fixed message saying the bookmark list
                                // is full. Any other API error shows the server's own message.
                                if (error.getErrorCode() == 200002) {
                                    Toast.makeText(getActivity(), "お気に入りリストが一杯で登録出来ませんでした。", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(),
                                            error.getErrorMessage(), Toast.LENGTH_LONG)
                                            .show();
                                }
                                dismissProgress();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Volley network errors show the exception message as they arrive.
                                if (getActivity() == null || !isAdded()) {
                                    dismissProgress();
                                    return;
                                }
                                Toast.makeText(getActivity(), error.getMessage(),
                                        Toast.LENGTH_LONG).show();
                                dismissProgress();
                            }
                        }).connection();

    }

    /**
     * The adult flag comes from mParams when the key exists, and from the item otherwise. Example:
     * content "a1", shop "xyz", not adult gives item_info "a1.gxyz". For a non-adult "dream" shop
     * with dreamShopName "x", it gives "a1.gdream_x", because the prefixed shopName is reused.
     */
    public void deleteBookmark(final ContentsInterface contentsInterface, MonthlyMovieImpl item, String dreamShopName, final MonthlyBookmarkListener listener) {
        String shopName;
        boolean bAdult;
        if (mParams.containsKey("adult_flag")) {
            bAdult = (boolean) mParams.get("adult_flag");
        } else {
            bAdult = item.isAdult();
        }
        shopName = contentsInterface.getShopName();
        if (!bAdult) {
            shopName = "g" + shopName;
        }
        String exploitID = getUserSecretsHostService().fetchUserSecrets().getExploitId();
        Map<String, Object> condition = new HashMap<>();
        condition.put("exploit_id", exploitID);
        condition.put("item_info", contentsInterface.getContentId() + "." + shopName);

        // Only the non-dream branch adds a shop_name key. The dream branch replaces item_info
        // instead.
        if(contentsInterface.getShopName() != null && contentsInterface.getShopName().equals("dream")){
            condition.put("item_info", contentsInterface.getContentId() + "." + shopName + "_" + dreamShopName);
        }else {
            condition.put("shop_name", shopName);
        }

        showProgress(R.string.loading);
        // 該当項目をお気に入り解除する
        new BookMarkConnection<>
                (getActivity(),
                        "Monthly_Api_Bookmark.deleteBookmark",
                        condition,
                        BookmarkEntity.class,
                        new DmmListener<BookmarkEntity>() {
                            @Override
                            public void onResponse(BookmarkEntity entity) {

                                // On success the parent and the listener are updated without an
                                // isAdded check. On failure the dialog is shown only while the
                                // fragment is still attached.
                                if (entity.data.result) {
                                    MonthlyFragment monthlyFragment = (MonthlyFragment)getParentFragment();
                                    if(monthlyFragment != null){
                                        monthlyFragment.bookMarkRemove(contentsInterface.getContentId());
                                    }
                                    listener.onComplete();
                                } else if (isAdded()) {
                                    AlertDialog alertDialog =
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle("削除出来ませんでした。")
                                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                }
                                                            }
                                                    ).create();
                                    alertDialog.show();
                                }
                                // Runs after either branch, so the dialog closes whether the
                                // delete succeeded or not.
                                dismissProgress();
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {
                                // Both delete error paths dismiss first and then show a fixed
                                // coded message instead of the server's text: "2201" for an API
                                // error.
                                dismissProgress();
                                if (!isAdded()) {
                                    return;
                                }
                                final String errorMsg = getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01");
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dismissProgress();
                                if (!isAdded()) {
                                    return;
                                }
                                // Network errors use the code "2202".
                                final String errorMsg = getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02");
                                Toast.makeText(getActivity(),
                                        errorMsg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        }).connection();
    }

    public abstract DMMAuthHostService getDMMAuthHostService();

    public abstract UserSecretsHostService getUserSecretsHostService();

    /**
     * On success the bookmark list goes to the parent and then the list is loaded. If the
     * activity, entity or its data is empty, it returns before connect, so no list request goes
     * out. On failure the list is loaded without bookmarks.
     */
    private void setBookmarkList(boolean res, Object obj, final Map<String, Object> params) {
        if (true == res) {
            GetMonthlyGetBookmarkAppOnlyEntity entity = (GetMonthlyGetBookmarkAppOnlyEntity) obj;
            if (DmmCommonUtil.isEmpty(getActivity())) {
                return;
            }

            if (DmmCommonUtil.isEmpty(entity)) {
                return;
            }

            if (DmmCommonUtil.isEmpty(entity.data)) {
                return;
            }
            MonthlyFragment monthlyFragment = (MonthlyFragment)getParentFragment();
            if (monthlyFragment != null) {
                monthlyFragment.addBookMarkList(entity.data.mBookmarkList);
            }
            connect(params);
        } else {
            // 取得失敗時は、そのまま一覧を取得
            connect(params);
        }
    }

    /**
     * Removes both schedule keys so an earlier coming-soon or ending filter does not carry over,
     * and forces ranking sort. The article keys are written only inside the login callback, just
     * before connect.
     */
    public void genreFilterConnect(final String article, final String articleId, final String channel) {
        mParams.remove("reserve");
        mParams.remove("schedule");
        mSortType = SORT_VALUE_RANKING;
        mParams.put("sort", mSortType);
        mIsViewingHistory = false;
        // Both reset hooks run before paging is reset and the footer is hidden, so the list is
        // empty while the new request is pending.
        clear(false);
        refresh();
        mPageNum = 1;
        invisibleListFooter();
        showProgress(R.string.loading);
        // The isLogin result is not read: the request is sent whether or not auto login succeeded.
        LoginUtil.autoLogin(getDMMAuthHostService(), new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isLogin) {
                // 切り替え前に行う初期化
                initSubNavigationView();
                mParams.put("article", article);
                mParams.put("article_id", articleId);
                mParams.put("channel", channel);
                connect(mParams);
            }
        });
    }


    /**
     * "only" sets reserve and removes schedule, while "end" does the reverse. Any other value
     * leaves both keys as they are and reloads with the current params. Unlike genreFilterConnect,
     * sort and article keys are kept.
     */
    public void scheduleDateContent(final String scheduleDate) {
        mIsViewingHistory = false;
        clear(false);
        refresh();
        mPageNum = 1;
        invisibleListFooter();
        showProgress(R.string.loading);
        LoginUtil.autoLogin(getDMMAuthHostService(), new LoginUtil.OnAutoLoginListener() {
            @Override
            public void onCompleteAutoLogin(boolean isLogin) {
                if(scheduleDate.equals("only")){
                    mParams.remove("schedule");
                    mParams.put("reserve", scheduleDate);
                }else if(scheduleDate.equals("end")){
                    mParams.remove("reserve");
                    mParams.put("schedule", scheduleDate);
                }
                connect(mParams);
            }
        });
    }

    /**
     * Returns quietly when mParams is null. The shop name follows the same rule as createShopName
     * but reads mParams, for example non-adult "abc" plus "x" gives "gabc_x".
     */
    public void showGenreDialog () {
        if (mParams == null) {
            return;
        }

        boolean isAdult = (boolean) mParams.get("adult_flag");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");
        String shopName;
        if (isAdult) {
            shopName = "";
        } else {
            shopName = "g";
        }
        if (navi3 != null && navi3.length() > 0) {
            shopName += navi2 + "_" + navi3;
        } else {
            shopName += navi2;
        }

        // When navi1 equals this literal, the floor kind switches to the same literal and the user
        // flag from mItem is added to the arguments.
        final boolean isFanzaTVTopFooterVisible = "fanzatv".equals((String)mParams.get("navi1"));

        GenreDialogFragment fragment = new GenreDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("floordata_serializable_key", new FloorData(isFanzaTVTopFooterVisible ? "fanzatv" : "monthly", navi2, shopName, "monthly_app"));
        args.putString("channel", mChannel);
        if (isFanzaTVTopFooterVisible) {
            args.putBoolean("is_fanzatvplus_user", mItem.isFanzaTvPlusUser());
        }
        fragment.setArguments(args);
        fragment.setOnClickGenreListener(new GenreFragment.OnClickGenreListener() {
            @Override
            public void onClick(ContentListEntity entity) {
                // Filtering happens only when both article and articleId are non-empty. mChannel
                // is updated first, so later genre dialogs receive the new channel.
                if (entity.article != null && !entity.article.isEmpty() &&
                        entity.articleId != null && !entity.articleId.isEmpty()) {
                    // 　ジャンル絞り込み
                    mChannel = entity.channel;
                    genreFilterConnect(entity.article,entity.articleId, entity.channel);
                }
            }

            @Override
            public void onClickSearchWithType(UrlParser.FragmentType fragmentType) {
                // Each search type opens its own screen or schedule filter; any type not listed
                // here is ignored.
                if (UrlParser.FragmentType.MAKER == fragmentType) {
                    addMakerFragmentView();
                } else if (UrlParser.FragmentType.LABEL == fragmentType) {
                    addLabelFragmentView();
                } else if (UrlParser.FragmentType.SERIES == fragmentType) {
                    addSeriesFragmentView();
                } else if (UrlParser.FragmentType.RANKING == fragmentType) {//! ランキング
                    // mCategoryName must be non-null here. This one category name is swapped for
                    // another fixed name before the ranking screen opens.
                    if (mCategoryName.equals("FANZA TV Plus") ) {
                        addRankingFragmentView("FANZA TV",mItem.isFanzaTvPlusUser());
                    } else {
                        addRankingFragmentView(mCategoryName,mItem.isFanzaTvPlusUser());
                    }

                } else if (UrlParser.FragmentType.FANZA_TV_PLUS_RANKING == fragmentType) {
                    addRankingFragmentView("FANZA TV Plus",mItem.isFanzaTvPlusUser());              //! TVPlusランキング
                } else if (UrlParser.FragmentType.COMING_SOON == fragmentType) {
                       // Only the coming-soon event sends a value, the title from mItem. The other
                       // events send no parameter.
                       sendGenreEvent(R.string.analytics_genre_coming_soon_event, mItem.getTitle());
                    scheduleDateContent("only");
                } else if (UrlParser.FragmentType.DISTRIBUTION_END == fragmentType) {
                    sendGenreEvent(R.string.analytics_genre_distribution_end_event, null);
                    scheduleDateContent("end");
                } else if (UrlParser.FragmentType.ACTRESS == fragmentType) {
                    sendGenreEvent(R.string.analytics_genre_actress_event,null);
                    addActressFragmentView();
                }
            }
        });

        // The host activity must be a MainActivity for the cast and the fragment manager lookup to
        // work.
        MainActivity activity = (MainActivity)getActivity();
        FragmentManager fm = (activity != null) ? activity.getSupportFragmentManager() : ((MainActivity) getActivity()).getSupportFragmentManager();
        fragment.show(fm, "store_monthly_genre");
    }

    private void sendGenreEvent(int activityStringResId, String param) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A null param uses the shared empty Bundle, and the identity check below skips writing to
        // it. Otherwise a fresh bundle carries the param under the analytics channel key.
        Bundle analyticsBundle = param == null ? Bundle.EMPTY : new Bundle();
        if (analyticsBundle != Bundle.EMPTY) {
            analyticsBundle.putString(getString(R.string.analytics_channel), param);
        }
        AnalyticsUtil.sendLogEvent(context, getString(activityStringResId), analyticsBundle);
    }

    // メーカー選択画面を表示
    private void addMakerFragmentView() {
        // Hides this fragment and adds the maker list to the parent's container on the back stack,
        // so Back returns here. The shop name follows the same adult and navi rule as
        // showGenreDialog.
        boolean isAdult = (boolean) mParams.get("adult_flag");
        String navi1 = (String) mParams.get("navi1");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");
        String shopName;
        if (isAdult) {
            shopName = "";
        } else {
            shopName = "g";
        }
        if (navi3 != null && navi3.length() > 0) {
            shopName += navi2 + "_" + navi3;
        } else {
            shopName += navi2;
        }

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyMakerList fragment = new StoreMonthlyMakerList();
        // A selection with an empty article or id is ignored. Otherwise the back stack is popped
        // to undo the add-and-hide, this fragment is shown again, and the filter runs with an
        // empty channel.
        fragment.setOnMakerClickListener((article, articleId) -> {
            // 月額コンテンツ絞り込み
            if (article == null || article.isEmpty() ||
                    articleId == null || articleId.isEmpty()) {
                return;
            }
            FragmentManager fm = getParentFragmentManager();
            // メーカー選択画面が前の画面
            // 自分を前の画面にする
            fm.popBackStack();
            FragmentTransaction showTransaction = fm.beginTransaction();
            // 前の画面は自分
            showTransaction.show(BaseMonthlyFragment.this);
            showTransaction.commit();
            // make reqParams
            genreFilterConnect(article, articleId,"");
        });
        Bundle args = new Bundle();
        args.putString("navi1", navi1);
        args.putString("navi2", navi2);
        args.putString("navi3", navi3);
        args.putString("shop_name", shopName);
        fragment.setArguments(args);

        transaction.hide(BaseMonthlyFragment.this);
        transaction.add(R.id.fragment_monthly_container, fragment, "tag_fragment_store_monthly_maker_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // レーベル選択画面を表示
    private void addLabelFragmentView() {
        // Unlike the other lists, this one gets only the three navi values, with no shop_name and
        // no adult flag read.
        String navi1 = (String) mParams.get("navi1");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyLabelList fragment = new StoreMonthlyLabelList();
        // A selection returns here the same way as the maker list does, then filters with an empty
        // channel.
        fragment.setOnLabelClickListener((article, articleId) -> {
            // 月額コンテンツ絞り込み
            if (article == null || article.isEmpty() ||
                    articleId == null || articleId.isEmpty()) {
                return;
            }
            FragmentManager fm = getParentFragmentManager();
            // レーベル選択画面が前の画面
            // 自分を前の画面にする
            fm.popBackStack();
            FragmentTransaction showTransaction = fm.beginTransaction();
            // 前の画面は自分
            showTransaction.show(BaseMonthlyFragment.this);
            showTransaction.commit();
            // make reqParams
            genreFilterConnect(article, articleId,"");
        });
        Bundle args = new Bundle();
        args.putString("navi1", navi1);
        args.putString("navi2", navi2);
        args.putString("navi3", navi3);
        fragment.setArguments(args);

        transaction.hide(BaseMonthlyFragment.this);
        transaction.add(R.id.fragment_monthly_container, fragment, "tag_fragment_store_monthly_label_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens the actress list with navi values and a shop name built as in showGenreDialog. A
     * selection pops back, shows this fragment and runs genreFilterConnect with an empty channel.
     */
    private void addActressFragmentView() {
        boolean isAdult = (boolean) mParams.get("adult_flag");
        String navi1 = (String) mParams.get("navi1");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");
        String shopName;
        if (isAdult) {
            shopName = "";
        } else {
            shopName = "g";
        }
        if (navi3 != null && navi3.length() > 0) {
            shopName += navi2 + "_" + navi3;
        } else {
            shopName += navi2;
        }
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyActressList fragment = new StoreMonthlyActressList();
        fragment.setOnActressClickListener((article, articleId) -> {
            // 月額コンテンツ絞り込み
            if (article == null || article.isEmpty() ||
                    articleId == null || articleId.isEmpty()) {
                return;
            }
            FragmentManager fm = getParentFragmentManager();
            // 女優選択画面が前の画面
            // 自分を前の画面にする
            fm.popBackStack();
            FragmentTransaction showTransaction = fm.beginTransaction();
            // 前の画面は自分
            showTransaction.show(BaseMonthlyFragment.this);
            showTransaction.commit();
            // make reqParams
            genreFilterConnect(article, articleId,"");
        });
        Bundle args = new Bundle();
        args.putString("navi1", navi1);
        args.putString("navi2", navi2);
        args.putString("navi3", navi3);
        args.putString("shop_name", shopName);
        fragment.setArguments(args);

        transaction.hide(BaseMonthlyFragment.this);
        transaction.add(R.id.fragment_monthly_container, fragment, "tag_fragment_store_monthly_actress_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // シリーズ選択画面を表示
    private void addSeriesFragmentView() {
        // Same flow as the maker list, using the series list and its own tag in the shared
        // container.
        boolean isAdult = (boolean) mParams.get("adult_flag");
        String navi1 = (String) mParams.get("navi1");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");
        String shopName;
        if (isAdult) {
            shopName = "";
        } else {
            shopName = "g";
        }
        if (navi3 != null && navi3.length() > 0) {
            shopName += navi2 + "_" + navi3;
        } else {
            shopName += navi2;
        }

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlySeriesList fragment = new StoreMonthlySeriesList();
        fragment.setOnSeriesClickListener((article, articleId) -> {
            // 月額コンテンツ絞り込み
            if (article == null || article.isEmpty() ||
                    articleId == null || articleId.isEmpty()) {
                return;
            }
            FragmentManager fm = getParentFragmentManager();
            // シリーズ選択画面が前の画面
            // 自分を前の画面にする
            fm.popBackStack();
            FragmentTransaction showTransaction = fm.beginTransaction();
            // 前の画面は自分
            showTransaction.show(BaseMonthlyFragment.this);
            showTransaction.commit();
            // make reqParams
            genreFilterConnect(article, articleId,"");
        });
        Bundle args = new Bundle();
        args.putString("navi1", navi1);
        args.putString("navi2", navi2);
        args.putString("navi3", navi3);
        args.putString("shop_name", shopName);
        fragment.setArguments(args);

        transaction.hide(BaseMonthlyFragment.this);
        transaction.add(R.id.fragment_monthly_container, fragment, "tag_fragment_store_monthly_series_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ランキング
    private void addRankingFragmentView(String categoryName, boolean isFanzaTVPlusUser) {
        // No click listener is set, so choosing an item in the ranking list never comes back
        // through genreFilterConnect. The user flag added to the arguments is read from mItem.
        boolean isAdult = (boolean) mParams.get("adult_flag");
        String navi1 = (String) mParams.get("navi1");
        String navi2 = (String) mParams.get("navi2");
        String navi3 = (String) mParams.get("navi3");
        String shopName;
        if (isAdult) {
            shopName = "";
        } else {
            shopName = "g";
        }
        if (navi3 != null && navi3.length() > 0) {
            shopName += navi2 + "_" + navi3;
        } else {
            shopName += navi2;
        }
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        StoreMonthlyRankingList fragment = new StoreMonthlyRankingList();
        Bundle args = new Bundle();
        args.putString("navi1", navi1);
        args.putString("navi2", navi2);
        args.putString("navi3", navi3);
        args.putString("shop_name", shopName);
        args.putString("category_name", categoryName);
        args.putBoolean("is_fanzatvplus_user", mItem.isFanzaTvPlusUser());
        fragment.setArguments(args);

        transaction.hide(BaseMonthlyFragment.this);
        // Every list screen shares R.id.fragment_monthly_container and is told apart only by its
        // tag.
        transaction.add(R.id.fragment_monthly_container, fragment, "tag_fragment_store_monthly_ranking_list");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
