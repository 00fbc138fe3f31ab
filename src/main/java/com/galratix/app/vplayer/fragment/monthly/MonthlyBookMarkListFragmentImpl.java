/*
 * Shows the user's bookmarked videos for one shop as an endless list inside a parent
 * MonthlyFragment. onCreateView builds request parameters from the arguments. When the user is
 * logged in, it chains auto-login, the exploit id, a server-time fetch and connect; the response
 * turns each bookmark into a MonthlyMovieImpl row that may carry a schedule label. onScroll asks
 * for the next page once the last row shows, mIsConn blocks overlapping requests, and the error
 * handlers roll the page number back. Rows are removed through the inherited deleteBookmark,
 * either straight from a row's bookmark button or after a confirm dialog.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.connection.GetBookMarkListConnection;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.listener.MonthlyBookmarkClickEventListener;
import com.galratix.app.vplayer.listener.MonthlyBookmarkListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyMovieImpl;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MonthlyBookMarkListFragmentImpl extends BaseMonthlyFragment implements
        MonthlyFragmentInterface,
        MonthlyMovieImpl.OnClickBookMarkListener,
        AbsListView.OnScrollListener {

    /**
     * Prefix of the error codes shown in toasts: API failures show "2601" and network failures
     * show "2602".
     */
    public static final String ERROR_BASE_CODE = "26";

    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Inject
    UserSecretsHostService userSecretsHostService;

    private MonthlyFragment mFragment;
    private Context mContext;
    private List<MonthlyItem> mItems;
    private MonthlyAdapter mAdapter;
    private ListView mListView;
    /**
     * Server time in "yyyy-MM-dd HH:mm:ss" form, read by checkDateTime; it is null when the time
     * fetch failed, and then no row gets a schedule label.
     */
    private String mCurrentTime;
    /**
     * True while no page request is in flight; onScroll clears it before loading the next page,
     * and the response or error handlers set it back.
     */
    private boolean mIsConn = true;
    /**
     * Static, so every instance shares it; true marks the next connect as the first load, which
     * relies on the progress dialog rather than the footer spinner.
     */
    private static boolean mInitConnect = false;
    private AdapterView.OnItemClickListener mListener;
    private Handler mHandler = new Handler();
    private MonthlyBookmarkClickEventListener mMonthlyBookmarkClickEventListener;
    private MonthlyFragmentData mMonthlyFragmentData;

    private boolean mIsPaused;
    private boolean mIsFanzaTVPlusUser;

    private static final String KEY_IS_FANZATV_PLUS_USER = "is_fanzatv_plus_user";

    /**
     * The context and click listener go on instance fields, not into the arguments; the caller
     * must still supply arguments holding "shop_name" for any list to load.
     */
    public static MonthlyBookMarkListFragmentImpl newInstance(Context context, AdapterView.OnItemClickListener listener) {
        MonthlyBookMarkListFragmentImpl fragment = new MonthlyBookMarkListFragmentImpl();
        fragment.mContext = context;
        fragment.mListener = listener;
        fragment.mMonthlyFragmentData = MonthlyFragmentData.getInstance();
        mInitConnect = true;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both services are set before any later callback
        // uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // A parent that implements the listener receives the star button toggles set up in
        // initHeader; otherwise a tap only flips the button.
        if (parent instanceof MonthlyBookmarkClickEventListener) {
            mMonthlyBookmarkClickEventListener = (MonthlyBookmarkClickEventListener) parent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // リストビューのレイアウトを作成
        View v = inflater.inflate(R.layout.activity_monthly, container, false);

        // Without an attached activity, the bare layout is returned with no list wiring.
        mContext = getActivity();
        if (mContext == null) {
            return v;
        }

        // リストビューを取得
        mListView = v.findViewById(R.id.monthly_list);
        // The header and footer are both added before setAdapter, which lets the ListView wrap the
        // adapter around them; the footer starts hidden.
        mListView.addFooterView(getListFooter());
        mListView.setOnScrollListener(this);
        invisibleListFooter();
        mListView.setOnItemClickListener(mListener);

        init();

        //　リストビューに持たせるアイテムを作る
        mItems = new ArrayList<>();
        mAdapter = new MonthlyAdapter(mContext, mItems);

        // The parent must be a MonthlyFragment; it supplies the header inflater and is passed to
        // every row.
        mFragment = (MonthlyFragment) getParentFragment();
        if (mFragment == null) {
            return v;
        }

        // ヘッダを設定
        LinearLayout headerLayout = (LinearLayout) mFragment.getLayoutInflater()
                .inflate(R.layout.view_monthly_listview_header, null);

        TextView pickView = headerLayout.findViewById(R.id.topTitleTextView);
        pickView.setText(MonthlyFragmentData.getInstance().shopTitle);
        mListView.addHeaderView(headerLayout, null, false);

        mListView.setAdapter(mAdapter);
        Bundle bundle = getArguments();

        // bundleからパラメータを受け取る
        if (bundle != null) {
            // No request is made without "shop_name" or when logged out, so the list stays empty.
            // The first request asks for page "1" with up to 50 items; page stays a String because
            // the scroll and error paths parse it back with Integer.parseInt.
            if (bundle.getString("shop_name") != null) {
                final Map<String, Object> params = new HashMap<>();
                params.put("shop", bundle.getString("shop_name"));
                params.put("filteringLevel", "slim");
                params.put("limit", "50");
                params.put("page", "1");
                params.put("v_limit", userSecretsHostService.getViewLimitStatus());

                if (dmmAuthHostService.isLogin()) {
                    showProgress(R.string.loading);
                    LoginUtil.autoLogin(
                            dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                                @Override
                                public void onCompleteAutoLogin(boolean isAuthorizationRequest) {
                                    // exploit_id is added only in the auto-login callback, so it
                                    // is read after the login step has run and before the
                                    // server-time fetch starts.
                                    params.put("exploit_id",
                                            userSecretsHostService.fetchUserSecrets().getExploitId());
                                    getServerCurrentTime(params);
                                }
                            });
                }
            }
            mIsFanzaTVPlusUser = bundle.getBoolean("is_fanzatvplus_user", false);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set up on each resume rather than once in onCreateView.
        initHeader();
        mIsPaused = false;
    }

    @Override
    public void onPause() {
        mIsPaused = true;
        // Drops every runnable and message still queued on mHandler, so none runs while the
        // fragment is paused.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void initHeader() {
        // Assumes the host is MainActivity; any other host fails this cast. The star button starts
        // selected, and each tap flips it and passes the new state on, so the first tap sends
        // false.
        MainActivity activity = (MainActivity) getActivity();
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.RELOAD, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);

        activity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR).setSelected(true);
        activity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.FAV_STAR, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if (mMonthlyBookmarkClickEventListener != null) {
                    mMonthlyBookmarkClickEventListener.onClickEvent(v.isSelected());
                }
            }
        });
    }

    /**
     * 配信日を判定するために、現在時間を取得してくる
     *
     * @param params
     */
    private void getServerCurrentTime(final Map<String, Object> params) {
        // Each of the three outcomes calls connect, so the list loads even when the server time is
        // unavailable; only the schedule labels are lost.
        TimeUtil.getServerTime(getActivity(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                mCurrentTime = TimeUtil.getCurrentTime();
                connect(params);
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                mCurrentTime = null;

                connect(params);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mCurrentTime = null;

                connect(params);

            }
        });
    }

    /**
     * ブックマーク一覧を取得し、結果が返ってくる前/後の処理を記述
     *
     * @param params
     */
    @Override
    public void connect(final Map<String, Object> params) {
        // Only the first load after newInstance or init, with no request pending, skips the
        // footer, because onCreateView already shows a progress dialog for it; every later page
        // shows the footer.
        if (mInitConnect && mIsConn) {
            mInitConnect = false;
        } else {
            visibleFooterShow();
        }

        // Kept in mParams so that additionalReading can raise the page in this same map.
        mParams = params;
        GetBookMarkListConnection connection = new GetBookMarkListConnection<GetBookMarkListEntity>(
                getActivity(),
                mParams,
                GetBookMarkListEntity.class,
                // 成功時の処理
                new DmmListener<GetBookMarkListEntity>() {
                    @Override
                    public void onResponse(GetBookMarkListEntity response) {
                        // A row gets the fanzatv-plus icon only when the bookmark is limited to
                        // that service and the user does not have it.
                        for (GetBookMarkListEntity.BookMark bookmark : response.data.mBookmarkList) {
                            MonthlyItem mi = new MonthlyMovieImpl(mFragment, bookmark, true, mIsFanzaTVPlusUser);
                            ((MonthlyMovieImpl) mi).setIsShowFanzaTvPlusIcon(bookmark.fanzatvPlusLimitedFlag && !mIsFanzaTVPlusUser);
                            ((MonthlyMovieImpl) mi).setOnClickBookMarkListener(MonthlyBookMarkListFragmentImpl.this);
                            // 配信日の判定
                            checkDateTime(bookmark, (MonthlyMovieImpl) mi);
                            mItems.add(mi);
                            mIsConn = true;
                        }
                        mAdapter.notifyDataSetChanged();
                        dismissProgress();

                        // After a successful page, the footer is hidden and taken out of the list.
                        invisibleListFooter();
                        mListView.removeFooterView(getListFooter());

                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        dismissProgress();
                        invisibleListFooter();
                        mIsConn = true;
                        // Rolls the page back by one, never below 1, so the next scroll retries
                        // the failed page: page "3" becomes "2", which additionalReading raises to
                        // "3" again, while page "1" stays "1".
                        params.put("page", String.valueOf(Math.max(1, Integer.parseInt((String) params.get("page")) - 1)));
                        // The toast needs the fragment to be attached, because getString reads its
                        // resources.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                        }
                        dismissProgress();
                    }
                },
                // エラー時の処理
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        invisibleListFooter();
                        mIsConn = true;
                        // Same rollback as the API-error path; only the toast code differs.
                        params.put("page", String.valueOf(Math.max(1, Integer.parseInt((String) params.get("page")) - 1)));
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                        }
                        dismissProgress();
                    }
                }
        );

        connection.connection();
    }

    /**
     * This path shows no confirmation dialog, unlike showBookMarkDeleteDialog.
     */
    @Override
    public void onClickBookMark(ContentsInterface content, final MonthlyMovieImpl view) {
        // The index is read before the delete starts. When the delete completes, the item itself
        // is removed, since its index may have moved by then.
        final int position = mAdapter.getPosition(view);
        deleteBookmark(
                content,
                view,
                mMonthlyFragmentData.dreamChannelShopName,
                new MonthlyBookmarkListener() {
                    @Override
                    public void onComplete() {
                        mItems.remove(view);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    // fragment 初期化
    private void init() {
        // Marks the next connect as the first load; the old adapter is refreshed only when a
        // previous view left both items and an adapter behind.
        mInitConnect = true;
        if (mItems != null && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mItems == null) {
            return;
        }

        // The next page loads once the visible span reaches the item count: with 50 items, first
        // visible position 44 and 6 children give 50. The check never fires on an empty list, and
        // clearing mIsConn stops repeat loads while a request is pending.
        int adjustCount = view.getFirstVisiblePosition() + view.getChildCount();
        if (mIsConn && mItems.size() != 0 && mItems.size() == adjustCount) {
            mIsConn = false;
            additionalReading();
        }
    }

    /**
     * 追加読み込み
     */
    private void additionalReading(){
        if (mItems == null) {
            return;
        }
        // 追加の作品を読み込む
        mPageNum = Integer.parseInt((String) mParams.get("page"));
        mPageNum++;
        mParams.put("page", String.valueOf(mPageNum));

        connect(mParams);
    }

    /**
     * 配信日の判定
     *
     * @param movie
     */
    private void checkDateTime(GetBookMarkListEntity.BookMark result, MonthlyMovieImpl movie) {
        // Without a server time or a bookmark, no label is set.
        if (mCurrentTime == null) {
            return;
        }
        if (result == null) {
            return;
        }

        // The current time and both bookmark dates must match this pattern; any parse failure is
        // reported to Crashlytics and leaves the row without a label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date targetDate = sdf.parse(mCurrentTime);
            Date startDate = null;
            Date endDate = null;
            if (result.mBegin != null) {
                startDate = sdf.parse(result.mBegin);
            }
            if (result.mEnd != null) {
                endDate = sdf.parse(result.mEnd);
            }

            // Picks at most one label: the start date if the bookmark has not begun, or the end
            // date if it has ended or ends in under 30 days. With the end 10 days ahead,
            // differenceDays gives 10 and the end is shown; at 45 days no label is set.
            if (startDate != null && targetDate.before(startDate)) {
                movie.setDate(StringUtil.getScheduleDateString(result.mBegin, "start"));
            } else if (endDate != null && targetDate.after(endDate)) {
                movie.setDate(StringUtil.getScheduleDateString(result.mEnd, "end"));
            } else if (endDate != null && differenceDays(endDate, targetDate) < 30) {
                movie.setDate(StringUtil.getScheduleDateString(result.mEnd, "end"));
            }
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * d1からd2までの日数を返します
     *
     * @param d1
     * @param d2
     * @return
     */
    private int differenceDays(Date d1, Date d2) {
        // Divides the millisecond difference by one day and casts to int, truncating toward zero:
        // 36 hours gives 1, and a d1 before d2 gives a negative count.
        return (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * ブックマークを削除するか否かのダイアログ
     *
     * @param item
     */
    public void showBookMarkDeleteDialog(final MonthlyMovieImpl item) {
        // Builds the confirm dialog on mContext. OK deletes through deleteBookmark and then
        // removes the row by content id through the adapter; cancel only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setMessage(R.string.confirm_delete_from_favorite_list)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteBookmark(
                                item.getContent(),
                                item, mMonthlyFragmentData.dreamChannelShopName,
                                new MonthlyBookmarkListener() {
                                    @Override
                                    public void onComplete() {
                                        mAdapter.removeItem(item.getContentId());
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.cancel_katakana, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        // Returns the injected services through the overridden contract; both are null until
        // onAttach has injected them.
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }

    @Override
    public void clear() {

    }

    public boolean isFanzaTV() {
        // True only when the "shop_name" argument equals the FANZATVPLUS filter value; false
        // without arguments or without that key.
        if (getArguments() != null) {
            String shopName = getArguments().getString("shop_name");
            return ServiceFilterType.FANZATVPLUS.getValue().equals(shopName);
        }
        return false;
    }
}
