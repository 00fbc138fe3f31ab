/*
 * Shows the channels the user has joined monthly, as rows under a header, inside a parent
 * MonthlyFragment. onResume decides through confirmLogin whether to run auto-login and fetch,
 * connect sends a GetMonthlyJoiningChannelListConnection built from getListParams, and its
 * response is turned into section headers and item rows for a MonthlyAdapter. onReload, bound to
 * the toolbar reload button by initHeader, empties the rows and repeats auto-login and fetch. The
 * flags isBack and alreadyCallLoginActivity, plus the remembered adult-contents setting, decide
 * when to refetch and when to ask the parent to start login.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dmm.com.androidlib.util.PreferencesUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.connection.GetMonthlyJoiningChannelListConnection;
import com.galratix.app.vplayer.entity.MonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyJoiningChannelListEntity;
import com.galratix.app.vplayer.listener.MonthlyFragmentListener;
import com.galratix.app.vplayer.parts.monthly.MonthlyHeaderImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyTitleImple;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MonthlyListFragmentImpl extends BaseMonthlyFragment implements MonthlyFragmentInterface {

    /**
     * Set by injection in onAttach; used for login checks and auto-login, and returned by
     * getDMMAuthHostService.
     */
    @Inject DMMAuthHostService dmmAuthHostService;
    /**
     * Supplies the exploit id for request params and the view limit status stored in every row.
     */
    @Inject UserSecretsHostService userSecretsHostService;

    /**
     * Set first by newInstance, then replaced by the hosting activity in onCreateView; used for
     * the adapter and the adult-contents setting.
     */
    private Context mContext;
    private MonthlyFragment mParentFragment;
    private AdapterView.OnItemClickListener mListener;
    /**
     * The parent fragment when it implements MonthlyFragmentListener; set in onAttach, cleared in
     * onDetach, told onResponse or onError after each request.
     */
    private MonthlyFragmentListener mFragmentListener;

    private ListView mListView;
    private TextView mTitleView;
    private MonthlyAdapter mAdapter;
    /**
     * Null until the first successful response; each response builds a new list rather than
     * reusing this one.
     */
    private List<MonthlyItem> mItems;

    /**
     * Adult-contents-invisible setting read at the end of the last successful load; starts false,
     * and onResume refetches when the current setting differs.
     */
    private boolean mIsAdultContentsInvisiblePrevious;

    /**
     * Prefix of the toast error code: "28" + "01" gives "2801" for API errors, "28" + "02" gives
     * "2802" for network-level errors.
     */
    public static final String ERROR_BASE_CODE = "28";
    /**
     * When false, confirmLogin runs auto-login for a logged-in user; when true, it only asks for
     * login if the user is logged out.
     */
    public boolean isBack = false;
    /**
     * Keeps callLogin from being requested twice; set when login is requested, reset at the start
     * of each connect.
     */
    public boolean alreadyCallLoginActivity = false;


    /**
     * コンストラクタ
     *
     * @return : インスタンス
     */
    public static MonthlyListFragmentImpl newInstance(Context context , AdapterView.OnItemClickListener listener) {
        // The context and listener go into plain fields, not the arguments bundle; the context is
        // overwritten in onCreateView anyway.
        MonthlyListFragmentImpl fragment = new MonthlyListFragmentImpl();
        fragment.mContext = context;
        fragment.mListener = listener;
        return fragment;
    }

    // フラグメントの破棄
    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the parent reference; onAttach sets it again on the next attach.
        mFragmentListener = null;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so both services are set before any later lifecycle
        // step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        final Fragment parent = getParentFragment();
        // A parent that does not implement MonthlyFragmentListener leaves the field unset.
        if (parent instanceof MonthlyFragmentListener) {
            mFragmentListener = (MonthlyFragmentListener) parent;
        }

    }

    // フラグメントの生成
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_monthly, container, false);
        mContext = getActivity();
        // Without an activity the view is returned with no list setup.
        if (mContext == null) {
            return view;
        }
        mListView = view.findViewById(R.id.monthly_list);
        mListView.setOnItemClickListener(mListener);
        // The parent must be a MonthlyFragment or this cast throws; with no parent the header is
        // never built and mTitleView stays null.
        mParentFragment = (MonthlyFragment) getParentFragment();
        if (null == mParentFragment) {
            return view;
        }
        LinearLayout header = (LinearLayout) mParentFragment.getLayoutInflater().inflate(R.layout.view_monthly_listview_header, null);

        mTitleView = header.findViewById(R.id.topTitleTextView);
        mTitleView.setText(getResources().getString(R.string.monthly_title));
        // Added as a non-selectable header, so item positions passed to the click listener count
        // this header as position 0.
        mListView.addHeaderView(header, null, false);

        // mAdapter outlives the view, so a recreated view shows the last loaded rows without a new
        // request.
        if (null != mAdapter) {
            // すでに表示項目の取得ができているはずなのでこのタイミングで表示
            mListView.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refetch is needed when the setting changed since the last load or when
        // DmmCommonUtil.isEmpty reports no rows; e.g. loaded with false, now true, so
        // confirmLogin(true).
        final boolean isAdultContentsInvisibleChanged =
                ContentsDisplayUtil.isAdultContentsInvisible(mContext) != mIsAdultContentsInvisiblePrevious;
        confirmLogin(isAdultContentsInvisibleChanged || DmmCommonUtil.isEmpty(mItems));
        // initHeader casts the activity to MainActivity, so this fragment must be hosted by one.
        initHeader();
        mTitleView.setText(getResources().getString(R.string.monthly_title));
    }

    @Override
    public void clear() {
        // Rows exist only after a successful load; the list is emptied and the adapter told to
        // redraw.
        if (null != mItems) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the star, heart, basket and search toolbar buttons and binds the reload button to
     * onReload.
     */
    private void initHeader() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR,View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        mainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        mainActivity.getToolbarController().settingButtonItem(
                ToolbarController.ToolbarItemTag.RELOAD,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReload();
                    }
                }
        );
    }

    /**
     * Logged in and not isBack: auto-login, then fetch only when it succeeded and needToFetch is
     * true; on failure the parent is asked for login. Logged out and isBack: request login once.
     * Logged in with isBack, or logged out without it, does nothing.
     */
    private void confirmLogin(final boolean needToFetch) {

        if (dmmAuthHostService.isLogin() && !isBack) {
            showProgress(R.string.loading);
            LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                @Override
                public void onCompleteAutoLogin(boolean success) {
                    if (success && needToFetch) {
                        // The list is hidden during the fetch; onResponse makes it visible again.
                        mListView.setVisibility(View.GONE);
                        connect(getListParams());

                    } else {
                        // ログインを促す
                        if (!success) {
                            mParentFragment.callLogin();
                        }
                        dismissProgress();
                    }
                }
            });
        } else if (!dmmAuthHostService.isLogin() && isBack && !alreadyCallLoginActivity) {
            //ログインが済んでいない場合
            alreadyCallLoginActivity = true;
            mParentFragment.callLogin();
        }
    }


    @Override
    public void connect(Map<String, Object> params) {

        // Reset so a later logged-out state can request login once more.
        alreadyCallLoginActivity = false;
        
        // mParams is not declared in this class and comes from BaseMonthlyFragment.
        mParams = params;
        GetMonthlyJoiningChannelListConnection<GetMonthlyJoiningChannelListEntity> connection =
                new GetMonthlyJoiningChannelListConnection<>(getActivity(), mParams, GetMonthlyJoiningChannelListEntity.class,
                        new DmmListener<GetMonthlyJoiningChannelListEntity>() {

                            @Override
                            public void onResponse(final GetMonthlyJoiningChannelListEntity entity) {

                                // getString and getContext throw IllegalStateException on a
                                // detached fragment, so a late response must stop here.
                                if (!isAdded()) {
                                    // 非同期なのでisAdded()の判定が必要
                                    return;
                                }

                                // API成功
                                mItems = new ArrayList<>();

                                // Rows are ordered adult section first, then general section, each
                                // opened by a header row with the same background color.
                                List<GetMonthlyJoiningChannelListEntity.Content> adultList = entity.getData().getAdultList();
                                List<GetMonthlyJoiningChannelListEntity.Content> generalList = entity.getData().getGeneralList();


                                // Each adult row is built with the adult flag true, an empty third
                                // argument and the current view limit status.
                                if (!adultList.isEmpty()) {
                                    mItems.add(new MonthlyHeaderImpl(getString(R.string.monthly_list_title_r18), Color.rgb(212, 225, 245)));

                                    for (GetMonthlyJoiningChannelListEntity.Content content : adultList) {
                                        final MonthlyListEntity music = new MonthlyListEntity(
                                                content.mNavi1,
                                                content.mNavi2,
                                                "",
                                                content.isDream,
                                                true,
                                                content.mName,
                                                userSecretsHostService.getViewLimitStatus()
                                        );
                                        MonthlyItemImpl monthlyItem = new MonthlyItemImpl(music);
                                        // When both checks on the item are true, false is written
                                        // under the "show_hit_plus_tutorial" key through
                                        // PreferencesUtil.
                                        if (monthlyItem.isFanzaTV() && monthlyItem.isFanzaTvPlusUser()) {
                                            PreferencesUtil.putBoolean(getContext(), "show_hit_plus_tutorial", false);
                                        }

                                        mItems.add(monthlyItem);
                                    }
                                }

                                // General rows use the adult flag false and skip the preference
                                // check.
                                if (!generalList.isEmpty()) {
                                    mItems.add(new MonthlyHeaderImpl(getString(R.string.monthly_list_title), Color.rgb(212, 225, 245)));
                                    for (GetMonthlyJoiningChannelListEntity.Content content : generalList) {
                                        final MonthlyListEntity music = new MonthlyListEntity(
                                                content.mNavi1,
                                                content.mNavi2,
                                                "",
                                                content.isDream,
                                                false,
                                                content.mName,
                                                userSecretsHostService.getViewLimitStatus()
                                        );
                                        mItems.add(new MonthlyItemImpl(music));
                                    }
                                }
                                // With both lists empty a single white title row is shown instead
                                // of an empty list.
                                if (adultList.isEmpty() && generalList.isEmpty()) {
                                    mItems.add(new MonthlyTitleImple(getString(R.string.monthly_list_no_title), Color.WHITE));
                                }
                                // A new adapter replaces the old one on every response;
                                // onCreateView reuses it if the view is rebuilt.
                                mAdapter = new MonthlyAdapter(mContext, mItems);
                                mListView.setAdapter(mAdapter);
                                // The parent is notified before the progress dialog is dismissed.
                                mFragmentListener.onResponse();
                                dismissProgress();

                                // Remembers the setting so the next onResume refetches only if it
                                // changes again.
                                mIsAdultContentsInvisiblePrevious = ContentsDisplayUtil.isAdultContentsInvisible(mContext);
                                mListView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onErrorResponse(DmmApiError error) {

                                if (!isAdded()) {
                                    // 非同期なのでisAdded()の判定が必要
                                    return;
                                }

                                // API-level failure: the parent is notified, a toast shows code
                                // "2801", and progress is dismissed.
                                mFragmentListener.onError();
                                if (isAdded()) {
                                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                                }
                                dismissProgress();
                            }
                        }, new Response.ErrorListener() {
                    // Network-level failure reported by Volley; handled like the API error but
                    // with code "2802".
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (!isAdded()) {
                            // 非同期なのでisAdded()の判定が必要
                            return;
                        }

                        mFragmentListener.onError();
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                        }
                        dismissProgress();
                    }
                });
        // The request starts here; results return asynchronously through the listeners above.
        connection.connection();
    }

    /**
     * Unlike confirmLogin, this ignores isBack and fetches whenever auto-login succeeds; on
     * failure it hands over to confirmLogin(true), and when logged out it requests login once.
     */
    public void onReload() {
        clear();
        if (dmmAuthHostService.isLogin()) {
            showProgress(R.string.loading);
            LoginUtil.autoLogin(dmmAuthHostService, new LoginUtil.OnAutoLoginListener() {
                @Override
                public void onCompleteAutoLogin(boolean success) {
                    if (success) {
                        connect(getListParams());
                    } else {
                        dismissProgress();
                        confirmLogin(true);
                    }
                }
            });
        } else if (!dmmAuthHostService.isLogin() && !alreadyCallLoginActivity) {
            //ログインが済んでいない場合
            alreadyCallLoginActivity = true;
            mParentFragment.callLogin();
        }
    }

    /**
     * Builds the request params; com_only is true when adult contents are set invisible, e.g. that
     * setting on gives com_only true.
     */
    private Map<String, Object> getListParams() {
        String exploitId = userSecretsHostService.fetchUserSecrets().getExploitId();
        boolean comOnly = ContentsDisplayUtil.isAdultContentsInvisible(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", exploitId);
        params.put("device", "android");
        params.put("view", "app");
        params.put("com_only", comOnly);

        return params;
    }

    /**
     * Exposes the injected services through MonthlyFragmentInterface.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }
}
