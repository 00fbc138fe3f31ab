/*
 * Shows a monthly-plan list inside a MonthlyFragment parent. onCreateView sets up the ListView and
 * a header titled from MonthlyFragmentData. Once per instance, when the arguments carry a
 * serialized MonthlyItemImpl and the user is logged in, it runs auto-login and then connect.
 * connect resets mItems to a header row and a description row and starts
 * GetDreamChannelListConnection. DreamListener appends matching channels and installs a new
 * MonthlyAdapter, while API and network failures end in toasts with codes 2501 and 2502.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.connection.GetDreamChannelListConnection;
import com.galratix.app.vplayer.entity.MonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.GetDreamListEntity;
import com.galratix.app.vplayer.parts.monthly.MonthlyHeaderImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyItem;
import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;
import com.galratix.app.vplayer.parts.monthly.MonthlyTitleImple;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DreamChannelFragmentImpl extends BaseMonthlyFragment implements MonthlyFragmentInterface {

    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Inject
    UserSecretsHostService userSecretsHostService;

    private MonthlyAdapter mAdapter;
    private List<MonthlyItem> mItems;
    private ListView mListView;
    private Context mContext;
    private AdapterView.OnItemClickListener mListener;

    static public final String ERROR_BASE_CODE = "25";

    /**
     * Set when the first load starts, so a later onCreateView on the same instance does not start
     * the load again.
     */
    public boolean alreadyShow = false;//すでに表示しているかどうか

    private MonthlyItemImpl mItem;//実行時に必要なパラメータ

    /**
     * Context and listener go into plain fields rather than arguments, so they last only as long
     * as this instance; onCreateView later replaces mContext with the activity.
     */
    public static DreamChannelFragmentImpl newInstance(Context context, AdapterView.OnItemClickListener listener) {
        DreamChannelFragmentImpl fragment = new DreamChannelFragmentImpl();
        fragment.mContext = context;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so both host services are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.activity_monthly, container, false);
        mContext = getActivity();
        // Without an activity the bare layout is returned and nothing is wired or loaded.
        if (mContext == null) return rootView;

        mListView = (ListView) rootView.findViewById(R.id.monthly_list);
        mListView.setOnItemClickListener(mListener);

        // The parent must be a MonthlyFragment; another parent type throws ClassCastException, and
        // with no parent the view returns with only the click listener set.
        final MonthlyFragment fragment = (MonthlyFragment) getParentFragment();
        if (fragment == null) return rootView;

        LinearLayout dreamHeaderView = (LinearLayout) fragment.getLayoutInflater().inflate(R.layout.view_monthly_listview_header, null);
        //Headerタイトルのセット
        TextView title = (TextView) dreamHeaderView.findViewById(R.id.topTitleTextView);

        title.setText(MonthlyFragmentData.getInstance().shopTitle);
        mListView.addHeaderView(dreamHeaderView, null, false);

        // When the view is rebuilt after a load, the adapter from the earlier response is put back
        // so the list is not empty.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }

        //Bundleに値が含まれている場合、SerializableなMonthlyItemImplを受け取る
        Bundle bundle = getArguments();

        // Loads only when the arguments hold a MonthlyItemImpl and this instance has not loaded
        // yet.
        if (bundle != null && bundle.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE) != null && !alreadyShow) {
            alreadyShow = true;

            // MonthlyItemImplにキャストして保持する
            mItem = ((MonthlyItemImpl) bundle.getSerializable(MonthlyItemImpl.KEY_SERIALIZABLE));

            if (getActivity() == null) return rootView;

            final DMMAuthHostService auth = dmmAuthHostService;

            // Logged-out users get no progress and no request. For a logged-in user, connect runs
            // in the autoLogin callback whatever isSuccess reports.
            if (auth.isLogin()) {
                showProgress(R.string.loading);
                LoginUtil.autoLogin(auth, isSuccess -> {
                    connect(mItem.getParams());
                });
            }
        }
        return rootView;
    }


    private void initHeader() {
        MainActivity activity = (MainActivity) getActivity();
        //再読込ボタンを非表示にする
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.RELOAD, View.GONE);
        //検索ボタンを非表示
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        //お気に入りボタンを非表示
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
        //ハートボタンを非表示
        activity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        initHeader();
    }

    @Override
    public void connect(Map<String, Object> params) {
        // The request goes out with an empty header map. The list is rebuilt from scratch on each
        // call, starting with a light blue header row (RGB 212, 225, 245) and a white description
        // row.
        Map<String, Object> headers = new HashMap<>();
        mItems = new ArrayList<MonthlyItem>();
        mItems.add(new MonthlyHeaderImpl(getString(R.string.monthly_dream_title), Color.rgb(212, 225, 245)));
        mItems.add(new MonthlyTitleImple(getString(R.string.monthly_dream_description), Color.WHITE));
        GetDreamChannelListConnection<GetDreamListEntity> connect = new GetDreamChannelListConnection<GetDreamListEntity>(getActivity(), headers, GetDreamListEntity.class, new DreamListener(), new DreamErrorListener());
        connect.connection();

    }

    private class DreamListener implements DmmListener<GetDreamListEntity> {

        @Override
        public void onResponse(GetDreamListEntity response) {
            // A response arriving after the fragment left its activity is dropped here, before
            // getString would need an attached fragment.
            if (!isAdded()) {
                return;
            }
            List<GetDreamListEntity.Data.Content> contents = response.data.getContents();

            // Contents are matched by display name against two string resources, and any other
            // name is skipped. Each match becomes a monthly/dream row built from content.navi3 and
            // the current view-limit status, and two contents with the same matching name are both
            // added.
            for (GetDreamListEntity.Data.Content content : contents) {

                if (content.name.equals(getString(R.string.monthly_dream_downloadchannel_title))) {
                    MonthlyItemImpl downloadChannel = new MonthlyItemImpl(new MonthlyListEntity("monthly", "dream", content.navi3, false, true, content.name, userSecretsHostService.getViewLimitStatus(), getString(R.string.monthly_dream_download_description)));
                    mItems.add(downloadChannel);

                } else if (content.name.equals(getString(R.string.monthly_dream_deaichannel_title))) {

                    MonthlyItemImpl dreamChannel = new MonthlyItemImpl(new MonthlyListEntity("monthly", "dream", content.navi3, false, true, content.name, userSecretsHostService.getViewLimitStatus(), getString(R.string.monthly_dream_deai_description)));

                    mItems.add(dreamChannel);
                }
            }
            // A fresh adapter over mItems replaces the old one; onCreateView reattaches this same
            // adapter later.
            mAdapter = new MonthlyAdapter(mContext, mItems);
            mListView.setAdapter(mAdapter);
            dismissProgress();
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            // Progress is dismissed before the isAdded check, so it closes even when no toast can
            // be shown.
            dismissProgress();
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.error_msg_toast, "2501"), Toast.LENGTH_LONG).show();
            }
        }
    }

    // 通信エラーでの切断
    private class DreamErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            dismissProgress();
            if (isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.error_msg_toast, "2502"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Call only after a load has filled mItems and mAdapter, since both fields start null.
     */
    @Override
    public void clear() {
        mItems.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }

    @Override
    public UserSecretsHostService getUserSecretsHostService() {
        return userSecretsHostService;
    }
}
