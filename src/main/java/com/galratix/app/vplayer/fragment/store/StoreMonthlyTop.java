/*
 * Shows a store floor for monthly subscription channels: three top-ranked channel cards, then five
 * category sections of channel cards, each showing a regular price and, when a campaign period
 * covers the server time, a campaign price. On resume it fetches the server time; the time
 * callback goes through autoLoginConnection to initConnection, which sends the floor request, and
 * mMonthlyTopListener.onResponse clears the old data, copies the new response into its own maps
 * and arrays, and rebuilds the cards. mState gates every tap handler and the request, which
 * proceed only in STATE_STARTED. mInitialize and mMemberId decide whether a resume reloads, and
 * mCurrentTime is the reference for all campaign checks. Taps go to the parent
 * StoreMonthlyFragment (showChannelTop) or to MainActivity (channel list and search).
 */
package com.galratix.app.vplayer.fragment.store;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.databinding.FragmentStoreMonthlyTopBinding;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetMonthlyTopConnection;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTopEntity;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Expects to sit directly under a StoreMonthlyFragment, whose own parent is a StoreMainFragment;
 * both lookups return null otherwise, and the calls that need them are then skipped.
 */
public class StoreMonthlyTop extends Fragment{

    /**
     * Prefix of the code shown in error toasts: a network failure appends "01", giving "4801", and
     * an API error in the listener appends "02", giving "4802".
     */
    public static final String ERROR_BASE_CODE = "48";

    /**
     * Phase kept in mState. Click handlers and initConnection act only in STATE_STARTED, which
     * onResume sets; onPause and onDestroyView move away from it, so taps and new requests stop
     * there.
     */
    enum States {
        STATE_ERROR,
        STATE_INITIALIZED,
        STATE_STARTED,
        STATE_PAUSED,
        STATE_STOPPED
    }
    /**
     * Set in onCreateView and nulled in onDestroyView; onResponse checks it for null so that a
     * response arriving after the view is gone touches no views.
     */
    private FragmentStoreMonthlyTopBinding binding;
    /**
     * Fragments need a public no-argument constructor to be re-created by the framework;
     * newInstance also uses it.
     */
    public StoreMonthlyTop() {}

    /**
     * These three fields are filled by AndroidSupportInjection in onAttach, before any lifecycle
     * step that reads them.
     */
    @Inject
    CSAMViewModelFactory csamViewModelFactory;
    @Inject
    DMMAuthHostService dmmAuthHostService;
    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * TAG and ClassName are passed as the first two arguments of every LogUtil call in this class.
     */
    private final String TAG = "DMMPlayer";
    private final String ClassName = "StoreMonthlyTop";
    /**
     * Copy of one top-ranking entry. mRank (1 to 3) selects which of the three popular-channel
     * cards it fills and which tap opens it; setMonthlyTopRanking turns empty strings into null.
     */
    public class MonthlyTopRanking {
        public String  mNotice;
        public String  mChannelLogo;
        public String  mPackageImageUrl;
        public int     mPackageImageWidth;
        public int     mPackageImageHeight;
        public String  mTitle;
        public String  mContentId;
        public int     mPrice;
        public String  mServiceId;
        public String  mFloorName;
        public boolean mChannelAccent;
        public String  mFloorNameEn;
        public String  mComment;
        public String  mInfo;
        public int     mContentCount;
        public int     mContentCountSp;
        public int     mRank;
    }
    /**
     * Copy of one channel made by cloneMonthlyChannelDetail. The same object is set as the tag of
     * its card, which removeChannelCards, findViewWithTag and the card's click handler rely on,
     * and it is what showChannelTop passes to the parent.
     */
    public class MonthlyChannelDetail {
        public String  mNotice;
        public String  mChannelLogo;
        public String  mPackageImageUrl;
        public int     mPackageImageWidth;
        public int     mPackageImageHeight;
        public String  mTitle;
        public String  mContentId;
        public int     mPrice;
        public String  mServiceId;
        public String  mFloorName;
        public boolean mChannelAccent;
        public String  mFloorNameEn;
        public String  mComment;
        public String  mInfo;
        public int     mContentCount;
        public int     mContentCountSp;
    }
    /**
     * One campaign window for a service: mCampaignPrice replaces the regular price while
     * TimeUtil.isValidPeriod(mCurrentTime, mBegin, mEnd) holds.
     */
    public class MonthlyCampaignInfo {
        public int     mCampaignPrice;
        public String  mBegin;
        public String  mEnd;
    }

    /**
     * Current phase; see States.
     */
    private States mState;
    /**
     * Base for loader ids; each card's loader id is this value plus its numeric service id.
     */
    private final int PACKAGE_IMAGE_LODER_ID = 0x21100000;
    /**
     * Rank values matched against MonthlyTopRanking.mRank to pick a card slot, and passed by the
     * three card click handlers.
     */
    private final int MONTHLY_RANKING1 = 1;
    private final int MONTHLY_RANKING2 = 2;
    private final int MONTHLY_RANKING3 = 3;
    /**
     * Member id sent with the last request, or null when none was available;
     * LoginUtil.isLoginStatusChanged compares it with the current user secrets to decide whether
     * to reload.
     */
    private String    mMemberId;
    /**
     * True from onViewCreated or reInitialize until the first server-time callback starts a load,
     * so the first resume always fetches data.
     */
    private boolean   mInitialize;
    /**
     * Channel copies keyed by the channel key of the response; the category-list names and
     * showChannelTop look channels up by this key.
     */
    private Map<String, MonthlyChannelDetail> mMonthlyChannelDetailList;
    /**
     * Campaign windows keyed by service id, in response order.
     */
    private Map<String, List<MonthlyCampaignInfo>> mMonthlyCampaignInfo;
    /**
     * Channel names of the five sections, from comma-separated response fields; null when the
     * response has no category list.
     */
    private String[]  mSpCategoryListMore;
    private String[]  mSpCategoryListLow;
    private String[]  mSpCategoryListMaker;
    private String[]  mSpCategoryListVariety;
    private String[]  mSpCategoryListGenre;
    /**
     * Exactly three entries after a response with a ranking list, otherwise null.
     */
    private MonthlyTopRanking[] mMonthlyTopRanking;
    /**
     * Server time from the last TimeUtil call, or null when that call failed.
     */
    private String mCurrentTime;
    private CSAMViewModel csamViewModel;
    private CSAMInfo csamInfo;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are already set when
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned as the fragment's view.
        binding = FragmentStoreMonthlyTopBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting these means the next onResume runs init and the server-time callback performs
        // a full load.
        mState = States.STATE_INITIALIZED;
        mMemberId = null;
        mInitialize = true;
        // The view model is scoped to this fragment and built by the injected factory.
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);
        // On a re-created MainActivity (which clears the cache) this floor comes back without
        // StoreFragment's fetch; fetch() caches the info before it returns.
        csamViewModel.fetch();
        // Kept for initConnection, which reads getForeignFlag from it, so it must be non-null by
        // the time a request is sent.
        csamInfo = csamViewModel.cachedCsamInfo();
        AnalyticsManager am = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
        am.sendScreenName("r18/android/monthly/");
        LogUtil.V(TAG, ClassName, "onCreate() [OUT]");
    }

    /**
     * Same reset as onViewCreated, without building a new view model, so the next onResume reloads
     * the floor; analytics records the screen again.
     */
    public void reInitialize() {
        mState = States.STATE_INITIALIZED;
        mMemberId = null;
        mInitialize = true;
        AnalyticsManager am = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
        am.sendScreenName("r18/android/monthly/");
    }

    @Override
    public void onResume() {
        LogUtil.V(TAG, ClassName, "onResume() [I N]");
        super.onResume();
        // Set before the header listeners and the request so that their STARTED checks pass during
        // this resume.
        mState = States.STATE_STARTED;
        initHeaderListener();
        // A child screen on this fragment's own back stack is still showing, so the floor flick
        // area is hidden and no reload is done.
        int backStackCnt = getChildFragmentManager().getBackStackEntryCount();
        LogUtil.D(TAG, ClassName,"onResume() [INF] backStackCnt:"+backStackCnt);
        if (1 <= backStackCnt) {
            StoreMainFragment frag = getStoreMainFragment();
            if(frag != null){
                frag.hideFloorFlickArea();
            }
            LogUtil.V(TAG, ClassName, "onResume() [OUT] backStackCnt >= 1 ");
            return;
        }

        // Runs on every resume with no child screen; its callback loads data only on the first run
        // or after a login change.
        getServerCurrentTime();
        LogUtil.D(TAG, ClassName,"onResume() [INF] mInitialize:"+mInitialize);
        LogUtil.D(TAG, ClassName,"onResume() [INF] mMemberId:"+mMemberId);

        // init rebinds listeners and resets the layout whenever a load is due; otherwise only the
        // flick area is shown again.
        if(mInitialize){
            init();
        }else if(LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())){
            init();
        }else{
            StoreMainFragment frag = getStoreMainFragment();
            if(frag != null){
                frag.showFloorFlickArea();
            }
        }

        LogUtil.V(TAG, ClassName, "onResume() [OUT]");
    }

    @Override
    public void onPause() {
        LogUtil.V(TAG, ClassName, "onPause() [I N]");
        super.onPause();
        // Leaving STARTED makes all tap handlers and initConnection return early until the next
        // resume.
        mState = States.STATE_PAUSED;
        LogUtil.V(TAG, ClassName, "onPause() [OUT]");
    }

    @Override
    public void onDestroyView() {
        LogUtil.V(TAG, ClassName, "onDestroy() [I N]");
        // Nulled first so a late onResponse sees binding == null and returns before using views.
        binding = null;
        super.onDestroyView();
        mState = States.STATE_STOPPED;
        // Drops the loaded data; the maps are rebuilt by the next response.
        clear();
        LogUtil.V(TAG, ClassName, "onDestroy() [OUT]");
    }

    /**
     * Opens the channel page for a map key: any null name, missing map, unknown key or null entry
     * returns silently; otherwise the parent StoreMonthlyFragment shows the channel. onResponse
     * uses it for a channel name requested at launch.
     */
    public void showChannelTop(String shopName) {
        if(shopName == null){
            return;
        }
        if(null == mMonthlyChannelDetailList){
            return;
        }
        if(mMonthlyChannelDetailList.containsKey(shopName) == false){
            return;
        }
        MonthlyChannelDetail detail = mMonthlyChannelDetailList.get(shopName);
        if(null == detail) {
            return;
        }
        StoreMonthlyFragment frag = getStoreMonthlyFragment();
        if(frag != null) {
            frag.showChannelTop(detail);
        }
    }

    /**
     * Prepares the layout and listeners only; the data itself comes from autoLoginConnection. It
     * resets the flick area offset, makes scrolling move the flick area, sets the root's top
     * margin to 0, and wires the three ranking cards and the five section shortcuts.
     */
    private void init() {
        LogUtil.V(TAG, ClassName, "init() [I N]");

        StoreMainFragment frag = getStoreMainFragment();
        if(frag != null){
            frag.setFloorFlickAreaTranslationY(0);
        }

        // Each scroll passes the new and old vertical offsets (t, oldt) to the parent, which moves
        // its flick area by them.
        binding.storeMonthlyTopScrollView.setOnScrollViewListener((l, t, oldl, oldt) -> {
            StoreMainFragment storeMainFragment = getStoreMainFragment();
            if(storeMainFragment != null){
                storeMainFragment.setFloorFlickAreaTranslationY(t, oldt,0);
            }
        });

        // Only the top margin is changed to 0; left, right and bottom margins are kept.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)binding.storeMonthlyTopRoot.getLayoutParams();
        param.setMargins(param.leftMargin, 0, param.rightMargin, param.bottomMargin);
        binding.storeMonthlyTopRoot.setLayoutParams(param);

        StoreMainFragment storeFragment = getStoreMainFragment();
        if(storeFragment != null){
            storeFragment.showFloorFlickArea();
        }

        // Each ranking card passes its fixed rank number, and clickPopularChannel finds the entry
        // by mRank rather than by position.
        binding.storeMonthlyTopPopularChannel1.getRoot().setOnClickListener(v -> {
            clickPopularChannel(MONTHLY_RANKING1);
        });

        binding.storeMonthlyTopPopularChannel2.getRoot().setOnClickListener(v -> {
            clickPopularChannel(MONTHLY_RANKING2);
        });

        binding.storeMonthlyTopPopularChannel3.getRoot().setOnClickListener(v -> {
            clickPopularChannel(MONTHLY_RANKING3);
        });

        // Empty shop and campaign values open the general monthly list through MainActivity.
        binding.storeMonthlyTopChannelParticipating.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            tabMoveIntent("","");
        });

        binding.storeMonthlyTopWantToWatchManyVideo.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            // getTop is the section's offset inside its parent, used here as the scroll target; a
            // section whose top is 1200 px scrolls the view to y = 1200.
            int moveScroll = 0;
            moveScroll = binding.storeMonthlyTopWantToWatchManyVideoLayout.getTop();
            binding.storeMonthlyTopScrollView.smoothScrollTo(0, moveScroll);
        });

        binding.storeMonthlyTopWantToEnjoyCheap.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            int moveScroll = 0;
            moveScroll = binding.storeMonthlyTopWantToEnjoyCheapLayout.getTop();
            binding.storeMonthlyTopScrollView.smoothScrollTo(0, moveScroll);
        });

        binding.storeMonthlyTopWantToWatchFamousMaker.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            int moveScroll = 0;
            moveScroll = binding.storeMonthlyTopWantToWatchFamousMakerLayout.getTop();
            binding.storeMonthlyTopScrollView.smoothScrollTo(0, moveScroll);
        });

        binding.storeMonthlyTopVariousContent.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            int moveScroll = 0;
            moveScroll = binding.storeMonthlyTopVariousContentLayout.getTop();
            binding.storeMonthlyTopScrollView.smoothScrollTo(0, moveScroll);
        });

        binding.storeMonthlyTopSpecificGenre.setOnClickListener(v -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            int moveScroll = 0;
            moveScroll = binding.storeMonthlyTopSpecificGenreLayout.getTop();
            binding.storeMonthlyTopScrollView.smoothScrollTo(0, moveScroll);
        });

        LogUtil.V(TAG, ClassName, "init() [OUT]");
    }

    /**
     * Returns the grandparent if it is a StoreMainFragment, else null; every caller checks for
     * null.
     */
    private StoreMainFragment getStoreMainFragment(){
        StoreMainFragment frag = null;
        if(getParentFragment() != null && getParentFragment().getParentFragment() != null) {
            if(getParentFragment().getParentFragment() instanceof StoreMainFragment) {
                frag = (StoreMainFragment) getParentFragment().getParentFragment();
            }
        }
        return frag;
    }

    /**
     * Returns when not added because getActivity is needed. RELOAD calls init and
     * autoLoginConnection directly, skipping the server-time fetch, so campaign checks keep the
     * last mCurrentTime.
     */
    private void initHeaderListener(){
        if(!isAdded()){return;}
        ((MainActivity)getActivity()).getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, (l) -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            init();
            autoLoginConnection();
        });
        // Bound again here too: the parent does not resume when a child screen is popped.
        ((MainActivity)getActivity()).getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, (v) -> {
            // Toggles the search button's selected state and opens the search screen for the store
            // with StoreMonthlyFragment.NAVI1.
            v.setSelected(!v.isSelected());
            ((MainActivity)getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, StoreMonthlyFragment.NAVI1, "");
        });
    }

    /**
     * Returns the direct parent when it is a StoreMonthlyFragment, else null; callers skip their
     * action on null.
     */
    private StoreMonthlyFragment getStoreMonthlyFragment(){
        StoreMonthlyFragment frag = null;
        if(getParentFragment() instanceof StoreMonthlyFragment) {
            frag = (StoreMonthlyFragment) getParentFragment();
        }
        return frag;
    }

    /**
     * Empties and nulls both maps and all arrays. The setters rebuild null maps, so after this the
     * data holds only the next response; it runs at the start of onResponse and in onDestroyView.
     */
    private void clear(){
        if(null != mMonthlyChannelDetailList) {
            mMonthlyChannelDetailList.clear();
            mMonthlyChannelDetailList = null;
        }
        if(null != mMonthlyCampaignInfo) {
            mMonthlyCampaignInfo.clear();
            mMonthlyCampaignInfo = null;
        }
        mSpCategoryListMore = null;
        mSpCategoryListLow = null;
        mSpCategoryListMaker = null;
        mSpCategoryListVariety = null;
        mSpCategoryListGenre = null;
        mMonthlyTopRanking = null;
    }

    /**
     * Walks backwards so removing a child does not shift the indices still to visit; children
     * [header, card, card] remove index 2, then 1, and keep 0. Only views tagged with a
     * MonthlyChannelDetail are removed, so the section's fixed children stay.
     */
    private void removeChannelCards(ViewGroup layout) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i).getTag() instanceof MonthlyChannelDetail) {
                layout.removeViewAt(i);
            }
        }
    }

    /**
     * Sends the floor request only in STATE_STARTED. The member id taken here is what later
     * isLoginStatusChanged checks compare against; an empty id is stored and sent as null. Success
     * goes to mMonthlyTopListener and a network failure shows error 4801.
     */
    private void initConnection() {
        if(States.STATE_STARTED != mState) {
            return;
        }
        // Read at request time, so a login change after this point triggers a reload on a later
        // resume.
        mMemberId = userSecretsHostService.fetchUserSecrets().getExploitId();
        LogUtil.D(TAG, ClassName,"initConnection() [INF] memberId:"+mMemberId);
        Map<String, Object> params = new HashMap<>();
        params.put("module", "monthly");
        params.put("controller", "index");
        params.put("action", "index");
        params.put("separator1", "-");
        params.put("separator2", "=");
        params.put("firstAccessForeign", Boolean.FALSE);
        params.put("is_smartphone", Boolean.TRUE);
        params.put("shop_name", null);
        // Requires csamInfo from onViewCreated to be non-null.
        params.put("foreign_flag", csamInfo.getForeignFlag());
        if(mMemberId != null && mMemberId.length() > 0){
            params.put("exploit_id", mMemberId);
        }else{
            mMemberId = null;
            params.put("exploit_id", null);
        }
        GetMonthlyTopConnection connection = new GetMonthlyTopConnection<>(getActivity(), params, GetMonthlyTopEntity.class, mMonthlyTopListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.E(TAG, ClassName, "onErrorResponse() [ERR] error:"+error.getMessage());
                // getActivity and getString need the fragment to be attached, so the toast is
                // skipped once it is detached.
                if(isAdded()) {
                    new ToastUtil(getActivity().getApplicationContext()).showToast(
                            getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                }
            }
        });
        connection.connection();
    }

    //==============================================================================================
    //   サーバー時刻取得
    //==============================================================================================
    private void getServerCurrentTime() {
        // All three outcomes (success, API error, network error) take the same reload decision;
        // the failures only set mCurrentTime to null, which every campaign period check then
        // receives.
        TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                mCurrentTime = TimeUtil.getCurrentTime();
                // The first callback starts a load and clears mInitialize; later callbacks reload
                // only when the login status changed since the last request.
                if(mInitialize){
                    autoLoginConnection();
                    mInitialize = false;
                } else if(LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())){
                    autoLoginConnection();
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                mCurrentTime = null;
                if(mInitialize){
                    autoLoginConnection();
                    mInitialize = false;
                } else if(LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())){
                    autoLoginConnection();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mCurrentTime = null;

                if(mInitialize){
                    autoLoginConnection();
                    mInitialize = false;
                } else if(LoginUtil.isLoginStatusChanged(mMemberId, userSecretsHostService.fetchUserSecrets())){
                    autoLoginConnection();
                }
            }
        });
    }

    /**
     * A logged-in user is auto-logged-in first and the request follows in the callback, whatever
     * the login result; otherwise the request is sent at once.
     */
    private void autoLoginConnection() {
        if(dmmAuthHostService.isLogin()) {
            LoginUtil.autoLogin(dmmAuthHostService, (login) -> {
                initConnection();
            });
        }else{
            initConnection();
        }
    }

    /**
     * The limit 0 in split drops trailing empty names, so "a,b,," gives ["a", "b"], while "" gives
     * one empty name. When mSpCategoryList is present, all five of its fields must be non-null.
     * Without it, all five arrays become null and no section gets cards.
     */
    private void setSpCategoryList(GetMonthlyTopEntity.Data data) {
        if(data.mSpCategoryList != null) {
            mSpCategoryListMore = data.mSpCategoryList.mMore.split(",", 0);
            mSpCategoryListLow = data.mSpCategoryList.mLow.split(",", 0);
            mSpCategoryListMaker = data.mSpCategoryList.mMaker.split(",", 0);
            mSpCategoryListVariety = data.mSpCategoryList.mVariety.split(",", 0);
            mSpCategoryListGenre = data.mSpCategoryList.mGenre.split(",", 0);
        }else{
            mSpCategoryListMore = null;
            mSpCategoryListLow = null;
            mSpCategoryListMaker = null;
            mSpCategoryListVariety = null;
            mSpCategoryListGenre = null;
        }
    }

    /**
     * Always builds three slots and reads indices 0 to 2, so a non-null mTopRanking needs at least
     * three elements. A null element leaves its slot with mRank 0 and null strings, and non-empty
     * strings are copied while empty ones become null.
     */
    private void setMonthlyTopRanking(GetMonthlyTopEntity.Data data) {

        if(data.mTopRanking != null){
            mMonthlyTopRanking = new MonthlyTopRanking[3];
            for(int count = 0; count < 3; count++) {
                mMonthlyTopRanking[count] = new MonthlyTopRanking();
                if(mMonthlyTopRanking[count] != null && data.mTopRanking.get(count) != null) {
                    mMonthlyTopRanking[count].mNotice          = (null != data.mTopRanking.get(count).mNotice && 0 < data.mTopRanking.get(count).mNotice.length()) ? data.mTopRanking.get(count).mNotice : null;
                    mMonthlyTopRanking[count].mChannelLogo     = (null != data.mTopRanking.get(count).mChannelLogo && 0 < data.mTopRanking.get(count).mChannelLogo.length()) ? data.mTopRanking.get(count).mChannelLogo : null;
                    mMonthlyTopRanking[count].mPackageImageUrl = (null != data.mTopRanking.get(count).mPackageImageUrl && 0 < data.mTopRanking.get(count).mPackageImageUrl.length()) ? data.mTopRanking.get(count).mPackageImageUrl : null;
                    mMonthlyTopRanking[count].mPackageImageWidth  = data.mTopRanking.get(count).mPackageImageWidth;
                    mMonthlyTopRanking[count].mPackageImageHeight = data.mTopRanking.get(count).mPackageImageHeight;
                    mMonthlyTopRanking[count].mTitle        = (null != data.mTopRanking.get(count).mTitle && 0 < data.mTopRanking.get(count).mTitle.length()) ? data.mTopRanking.get(count).mTitle : null;
                    mMonthlyTopRanking[count].mContentId    = (null != data.mTopRanking.get(count).mContentId && 0 < data.mTopRanking.get(count).mContentId.length()) ? data.mTopRanking.get(count).mContentId : null;
                    mMonthlyTopRanking[count].mPrice        = data.mTopRanking.get(count).mPrice;
                    mMonthlyTopRanking[count].mServiceId    = (null != data.mTopRanking.get(count).mServiceId && 0 < data.mTopRanking.get(count).mServiceId.length()) ? data.mTopRanking.get(count).mServiceId : null;
                    mMonthlyTopRanking[count].mFloorName    = (null != data.mTopRanking.get(count).mFloorName && 0 < data.mTopRanking.get(count).mFloorName.length()) ? data.mTopRanking.get(count).mFloorName : null;
                    mMonthlyTopRanking[count].mChannelAccent= data.mTopRanking.get(count).mChannelAccent;
                    mMonthlyTopRanking[count].mFloorNameEn  = (null != data.mTopRanking.get(count).mFloorNameEn && 0 < data.mTopRanking.get(count).mFloorNameEn.length()) ? data.mTopRanking.get(count).mFloorNameEn : null;
                    mMonthlyTopRanking[count].mComment      = (null != data.mTopRanking.get(count).mComment && 0 < data.mTopRanking.get(count).mComment.length()) ? data.mTopRanking.get(count).mComment : null;
                    mMonthlyTopRanking[count].mInfo         = (null != data.mTopRanking.get(count).mInfo && 0 < data.mTopRanking.get(count).mInfo.length()) ? data.mTopRanking.get(count).mInfo : null;
                    mMonthlyTopRanking[count].mContentCount = data.mTopRanking.get(count).mContentCount;
                    mMonthlyTopRanking[count].mContentCountSp = data.mTopRanking.get(count).mContentCountSp;
                    mMonthlyTopRanking[count].mRank         = data.mTopRanking.get(count).mRank;
                }
            }
        }else{
            mMonthlyTopRanking = null;
        }
    }

    /**
     * For each slot it picks the card from mRank, sets the logo and regular price, and applies the
     * first campaign whose period holds. An mRank outside 1 to 3 ends the whole loop, so later
     * slots stay undrawn. It reads mMonthlyCampaignInfo, so setMonthlyCampaignInfo must run first,
     * as onResponse does.
     */
    private void initMonthlyTopRankingLayout(){

        if(mMonthlyTopRanking == null){
            return;
        }
        for(MonthlyTopRanking ranking : mMonthlyTopRanking) {
            ImageView image;
            TextView  text;
            if(MONTHLY_RANKING1 == ranking.mRank) {
                image = binding.storeMonthlyTopPopularChannel1.storeMonthlyTopPopularChannelImage;
                text  = binding.storeMonthlyTopPopularChannel1.storeMonthlyTopPopularChannelText;
            }else if(MONTHLY_RANKING2 == ranking.mRank) {
                image = binding.storeMonthlyTopPopularChannel2.storeMonthlyTopPopularChannelImage;
                text  = binding.storeMonthlyTopPopularChannel2.storeMonthlyTopPopularChannelText;
            }else if(MONTHLY_RANKING3 == ranking.mRank) {
                image = binding.storeMonthlyTopPopularChannel3.storeMonthlyTopPopularChannelImage;
                text  = binding.storeMonthlyTopPopularChannel3.storeMonthlyTopPopularChannelText;
            }else{
                break;
            }
            int logoResourceId = getChannelLogoResourcesId(ranking.mFloorNameEn);
            image.setImageResource(logoResourceId);
            text.setText(getString(R.string.store_monthly_top_price_format, StringUtil.moneyFormat(ranking.mPrice)));
            // The first run saves the text's original colors in its tag; each later run restores
            // them so a red campaign color from an earlier load does not stay.
            if(text.getTag() == null){
                text.setTag(text.getTextColors());
            }
            text.setTextColor((ColorStateList) text.getTag());
            // Campaigns are looked up by service id; a service with no entry or an empty list
            // keeps the regular price.
            List<MonthlyCampaignInfo> campaignInfo = mMonthlyCampaignInfo.get(ranking.mServiceId);
            if(null != campaignInfo && 0 < campaignInfo.size()){
                LogUtil.D(TAG, ClassName, "initMonthlyTopRankingLayout() [INF] Campaign mServiceId:"+ranking.mServiceId);
                for(MonthlyCampaignInfo info : campaignInfo) {
                    LogUtil.D(TAG, ClassName, "initMonthlyTopRankingLayout() [INF] mCampaignPrice:" + info.mCampaignPrice);
                    LogUtil.D(TAG, ClassName, "initMonthlyTopRankingLayout() [INF] mBegin:" + info.mBegin);
                    LogUtil.D(TAG, ClassName, "initMonthlyTopRankingLayout() [INF] mEnd:" + info.mEnd);
                    LogUtil.D(TAG, ClassName, "initMonthlyTopRankingLayout() [INF] mCurrentTime:" + mCurrentTime);
                    // The first window covering mCurrentTime wins: its price replaces the text and
                    // turns red, and later windows are not checked.
                    if (TimeUtil.isValidPeriod(mCurrentTime, info.mBegin, info.mEnd)) {
                        text.setText(getString(R.string.store_monthly_top_price_format, StringUtil.moneyFormat(info.mCampaignPrice)));
                        text.setTextColor(getResources().getColor(R.color.red));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates the map if needed and adds one copy per response entry, overwriting equal keys. A
     * null entry is stored as null because the copy of null is null; showChannelTop and
     * initMonthlyChannelCategoryLayout check for that.
     */
    private void setMonthlyChannelDetailList(GetMonthlyTopEntity.Data data) {

        if(mMonthlyChannelDetailList == null) {
            mMonthlyChannelDetailList = new HashMap<>();
        }

        if (data.mChannelList != null && 0 < data.mChannelList.size()) {
            for(Map.Entry<String, GetMonthlyTopEntity.MonthlyChannelDetail> entry : data.mChannelList.entrySet()){
                LogUtil.V(TAG, ClassName, "mChannelList [INF] getKey:"+entry.getKey());
                mMonthlyChannelDetailList.put(entry.getKey(), cloneMonthlyChannelDetail(entry.getValue()));
            }
        }
    }

    /**
     * Builds one list per service id, keeping response order; a service whose list is null gets no
     * key, so lookups return null and the regular price is shown.
     */
    private void setMonthlyCampaignInfo(GetMonthlyTopEntity.Data data) {
        if(mMonthlyCampaignInfo == null){
            mMonthlyCampaignInfo = new HashMap<>();
        }

        if(null != data.mMonthlyCampaignInfo && 0 < data.mMonthlyCampaignInfo.size() ){
            for(Map.Entry<String, List<GetMonthlyTopEntity.MonthlyCampaignInfo>> entry : data.mMonthlyCampaignInfo.entrySet()){
                if(null != entry.getValue()){
                    List<MonthlyCampaignInfo> info = new ArrayList<>();
                    for(GetMonthlyTopEntity.MonthlyCampaignInfo value : entry.getValue()){
                        MonthlyCampaignInfo campaignInfo = new MonthlyCampaignInfo();
                        campaignInfo.mCampaignPrice = value.mCampaignPrice;
                        campaignInfo.mBegin         = value.mBegin;
                        campaignInfo.mEnd           = value.mEnd;
                        info.add(campaignInfo);
                    }
                    mMonthlyCampaignInfo.put(entry.getKey(), info);
                }
            }
        }
    }

    /**
     * Returns null for a null input. Only mNotice has empty text turned into null; all other
     * strings are copied as they are, unlike in setMonthlyTopRanking.
     */
    private MonthlyChannelDetail cloneMonthlyChannelDetail(GetMonthlyTopEntity.MonthlyChannelDetail detail) {

        MonthlyChannelDetail info = null;
        if(detail != null) {
            info = new MonthlyChannelDetail();
            info.mNotice          = (null != detail.mNotice && 0 < detail.mNotice.length()) ? detail.mNotice : null;
            info.mChannelLogo     = detail.mChannelLogo;
            info.mPackageImageUrl = detail.mPackageImageUrl;
            info.mPackageImageWidth  = detail.mPackageImageWidth;
            info.mPackageImageHeight = detail.mPackageImageHeight;
            info.mTitle           = detail.mTitle;
            info.mContentId       = detail.mContentId;
            info.mPrice           = detail.mPrice;
            info.mServiceId       = detail.mServiceId;
            info.mFloorName       = detail.mFloorName;
            info.mChannelAccent   = detail.mChannelAccent;
            info.mFloorNameEn     = detail.mFloorNameEn;
            info.mComment         = detail.mComment;
            info.mInfo            = detail.mInfo;
            info.mContentCount    = detail.mContentCount;
            info.mContentCountSp  = detail.mContentCountSp;
        }
        return info;
    }

    /**
     * Goes through the five name lists in section order and builds a card for each name's channel.
     * A channel named in two lists is processed twice and so gets a card in each. It relies on
     * setMonthlyChannelDetailList having created the map.
     */
    private void addMonthlyChannelCategoryLayout() {
        if(mSpCategoryListMore != null){
            for(String str : mSpCategoryListMore) {
                LogUtil.V(TAG, ClassName, "addMonthlyChannelCategoryLayout() [INF] str:" + str);
                initMonthlyChannelCategoryLayout(mMonthlyChannelDetailList.get(str));
            }
        }
        if(mSpCategoryListLow != null){
            for(String str : mSpCategoryListLow) {
                LogUtil.V(TAG, ClassName, "addMonthlyChannelCategoryLayout() [INF] str:" + str);
                initMonthlyChannelCategoryLayout(mMonthlyChannelDetailList.get(str));
            }
        }
        if(mSpCategoryListMaker != null){
            for(String str : mSpCategoryListMaker) {
                LogUtil.V(TAG, ClassName, "addMonthlyChannelCategoryLayout() [INF] str:" + str);
                initMonthlyChannelCategoryLayout(mMonthlyChannelDetailList.get(str));
            }
        }
        if(mSpCategoryListVariety != null){
            for(String str : mSpCategoryListVariety) {
                LogUtil.V(TAG, ClassName, "addMonthlyChannelCategoryLayout() [INF] str:" + str);
                initMonthlyChannelCategoryLayout(mMonthlyChannelDetailList.get(str));
            }
        }
        if(mSpCategoryListGenre != null) {
            for (String str : mSpCategoryListGenre) {
                LogUtil.V(TAG, ClassName, "addMonthlyChannelCategoryLayout() [INF] str:" + str);
                initMonthlyChannelCategoryLayout(mMonthlyChannelDetailList.get(str));
            }
        }
    }

    /**
     * Builds one channel card and adds it to the first section whose category list contains the
     * channel's mFloorNameEn and which has no card of the channel yet. This runs once for each list
     * naming the channel, so each of those sections gets its own card. The lookup in
     * addMonthlyChannelCategoryLayout uses the map key, so the key and mFloorNameEn must agree for
     * the card to be placed.
     */
    private void initMonthlyChannelCategoryLayout(MonthlyChannelDetail detail) {
        // Names absent from the map give null here and produce no card.
        if(detail == null){
            return;
        }
        // Inflated without a parent; the layout params come from addView below.
        View view = getLayoutInflater().inflate(R.layout.parts_store_monthly_top_channel_item, null);
        // The tag lets removeChannelCards find this card, lets findViewWithTag skip a section that
        // already has it, and gives the click handler its data.
        view.setTag(detail);

        ImageViewLoader pickupImage  = (ImageViewLoader)view.findViewById(R.id.store_monthly_top_channel_item_pickup_image);
        ImageView       channelImage = (ImageView      )view.findViewById(R.id.store_monthly_top_channel_item_logo_image);
        TextView        updateAbout  = (TextView       )view.findViewById(R.id.store_monthly_update_about);
        TextView        updateValue  = (TextView       )view.findViewById(R.id.store_monthly_update_count_format);
        TextView        allValue     = (TextView       )view.findViewById(R.id.store_monthly_all_count_format);
        TextView        valueText    = (TextView       )view.findViewById(R.id.store_monthly_top_channel_item_price);
        TextView        campaignText = (TextView       )view.findViewById(R.id.store_monthly_top_channel_item_campaign_price);
        TextView        noticeText   = (TextView       )view.findViewById(R.id.store_monthly_top_channel_item_notice);

        if (detail.mInfo.matches(".*[0-9]*\uff5e[0-9]*.*") == true) {        //チェック用パターンを作る　　　使い方：〜の形が含まれているかチェックしている
            updateAbout.setText(getString(R.string.store_monthly_update));
        }
        // Service id 12 gives loader id 0x21100000 + 12 = 0x2110000C. mServiceId must be a decimal
        // integer, otherwise parseInt throws.
        int imageViewId = PACKAGE_IMAGE_LODER_ID + Integer.parseInt(detail.mServiceId);
        if(mSpCategoryListMore != null){
            for(String str : mSpCategoryListMore) {
                // Adds the card only if it has no parent yet and this section has no card with the
                // same tag. Since one inflated view can have only one parent, the first matching
                // section in order takes it; sections later in the order are left to later calls.
                if(detail.mFloorNameEn.equals(str) && view.getParent() == null && binding.storeMonthlyTopWantToWatchManyVideoLayout.findViewWithTag(detail) == null) {
                    binding.storeMonthlyTopWantToWatchManyVideoLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        if(mSpCategoryListLow != null){
            for(String str : mSpCategoryListLow) {
                if(detail.mFloorNameEn.equals(str) && view.getParent() == null && binding.storeMonthlyTopWantToEnjoyCheapLayout.findViewWithTag(detail) == null) {
                    binding.storeMonthlyTopWantToEnjoyCheapLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        if(mSpCategoryListMaker != null){
            for(String str : mSpCategoryListMaker) {
                if(detail.mFloorNameEn.equals(str) && view.getParent() == null && binding.storeMonthlyTopWantToWatchFamousMakerLayout.findViewWithTag(detail) == null) {
                    binding.storeMonthlyTopWantToWatchFamousMakerLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        if(mSpCategoryListVariety != null){
            for(String str : mSpCategoryListVariety) {
                if(detail.mFloorNameEn.equals(str) && view.getParent() == null && binding.storeMonthlyTopVariousContentLayout.findViewWithTag(detail) == null) {
                    binding.storeMonthlyTopVariousContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        if(mSpCategoryListGenre != null) {
            for (String str : mSpCategoryListGenre) {
                if(detail.mFloorNameEn.equals(str) && view.getParent() == null && binding.storeMonthlyTopSpecificGenreLayout.findViewWithTag(detail) == null){
                    binding.storeMonthlyTopSpecificGenreLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        // addView supplies these params, so this relies on one section above having taken the
        // card; margins become 10 dp left and right and 5 dp top and bottom.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        param.setMargins(DisplaySettingUtil.DPtoPX(getContext(), 10),DisplaySettingUtil.DPtoPX(getContext(),  5),
                DisplaySettingUtil.DPtoPX(getContext(), 10),DisplaySettingUtil.DPtoPX(getContext(),  5));
        view.setLayoutParams(param);
        // A progress image is shown until the loader, started with the service's loader id, loads
        // the package image from its URL.
        pickupImage.setImageResource(R.drawable.progress_small);
        pickupImage.setImageUrl(detail.mPackageImageUrl);
        getActivity().getSupportLoaderManager().initLoader(imageViewId, null, pickupImage);

        int channelImageId = getChannelLogoResourcesId(detail.mFloorNameEn);
        channelImage.setImageResource(channelImageId);

        // Update text comes from mInfo through StringUtil.contentFormat; the total count uses
        // mContentCountSp.
        String updateValueTemp = getString(R.string.store_monthly_update_count_format,StringUtil.contentFormat(detail.mInfo));
        String allValueTemp    = getString(R.string.store_monthly_all_count_format,   StringUtil.moneyFormat(detail.mContentCountSp));
        updateValue.setText(updateValueTemp);
        allValue.setText(allValueTemp);

        // The regular price is shown first. When a campaign window holds, it is shown struck
        // through at 12 sp with the campaign price in its own view, and only the first matching
        // window is used.
        valueText.setText(getString(R.string.store_monthly_top_price_format, StringUtil.moneyFormat(detail.mPrice)));
        List<MonthlyCampaignInfo> campaignInfo = mMonthlyCampaignInfo.get(detail.mServiceId);
        if(null != campaignInfo && 0 < campaignInfo.size()){
            LogUtil.D(TAG, ClassName, "initMonthlyChannelCategoryLayout() [INF] Campaign mServiceId:"+detail.mServiceId);
            for(MonthlyCampaignInfo info : campaignInfo) {

                LogUtil.D(TAG, ClassName, "initMonthlyChannelCategoryLayout() [INF] mCampaignPrice:" + info.mCampaignPrice);
                LogUtil.D(TAG, ClassName, "initMonthlyChannelCategoryLayout() [INF] mBegin:"         + info.mBegin);
                LogUtil.D(TAG, ClassName, "initMonthlyChannelCategoryLayout() [INF] mEnd:"           + info.mEnd);
                LogUtil.D(TAG, ClassName, "initMonthlyChannelCategoryLayout() [INF] mCurrentTime:"   + mCurrentTime);
                if (TimeUtil.isValidPeriod(mCurrentTime, info.mBegin, info.mEnd)) {
                    valueText.setText(getString(R.string.store_monthly_top_price_format_cancel, StringUtil.moneyFormat(detail.mPrice)));
                    valueText.setTextSize(12);
                    String campaignTextTemp = getString(R.string.store_monthly_top_price_format, StringUtil.moneyFormat(info.mCampaignPrice));
                    valueText.setPaintFlags(valueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    campaignText.setText(campaignTextTemp);
                    campaignText.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The notice view is shown only when the channel's notice has text.
        if(null != detail.mNotice && 0 < detail.mNotice.length()){
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(detail.mNotice);
        }
        // The handler reads the channel from the view's tag rather than capturing it, and acts
        // only in STATE_STARTED.
        view.setOnClickListener((selview) -> {
            if(States.STATE_STARTED != mState) {
                return;
            }
            MonthlyChannelDetail tagData = (MonthlyChannelDetail) selview.getTag();
            if (tagData == null ) {
                return;
            }
            LogUtil.V(TAG, ClassName,"OnClickListener() mFloorNameEn:"+tagData.mFloorNameEn);

            StoreMonthlyFragment storeMonthlyFragment = getStoreMonthlyFragment();
            if(storeMonthlyFragment != null) {
                storeMonthlyFragment.showChannelTop(tagData);
            }
        });
    }

    /**
     * Ignored outside STARTED or when no loaded entry has this rank; otherwise the parent opens
     * that channel.
     */
    private void    clickPopularChannel(final int rankNum) {
        if(States.STATE_STARTED != mState) {
            return;
        }
        MonthlyTopRanking ranking = getMonthlyTopRanking(rankNum);
        if(ranking == null) {
            return;
        }
        StoreMonthlyFragment storeMonthlyFragment = getStoreMonthlyFragment();
        if(storeMonthlyFragment != null) {
            storeMonthlyFragment.showChannelTop(ranking);
        }
    }

    /**
     * Linear search by mRank; returns null when no ranking is loaded or no entry has the rank.
     */
    private MonthlyTopRanking   getMonthlyTopRanking(int rankNum) {

        if(mMonthlyTopRanking == null){
            return null;
        }

        MonthlyTopRanking ranking = null;
        for(MonthlyTopRanking data : mMonthlyTopRanking) {
            if(data.mRank == rankNum) {
                ranking = data;
                break;
            }
        }
        return ranking;
    }

    /**
     * The shop value fills both shop fields of FloorData, and "monthly" and "monthly_app" are
     * fixed; MainActivity is reached only while attached.
     */
    private void tabMoveIntent(String shop, String campaign) {
        FloorData floor = new FloorData("monthly",shop,shop,"monthly_app");
        if(isAdded()){
            ((MainActivity)getActivity()).showMonthlyList(floor, campaign);
        }

    }

    /**
     * The name must match one of the listed keys exactly, including case; null, empty or unknown
     * names get the noimage drawable.
     */
    private int getChannelLogoResourcesId(String nameEn) {
        int id = R.drawable.noimage;
        if(nameEn == null || nameEn.length() <= 0){
            return id;
        }
        if(nameEn.equals("playgirl")){
            id = R.drawable.logo_monthly_playgirl;
        }else if(nameEn.equals("sod")){
            id = R.drawable.logo_monthly_sod;
        }else if(nameEn.equals("avstation")){
            id = R.drawable.logo_monthly_avstation;
        }else if(nameEn.equals("alice")){
            id = R.drawable.logo_monthly_alice;
        }else if(nameEn.equals("crystal")){
            id = R.drawable.logo_monthly_crystal;
        }else if(nameEn.equals("hmp")){
            id = R.drawable.logo_monthly_hmp;
        }else if(nameEn.equals("waap")){
            id = R.drawable.logo_monthly_waap;
        }else if(nameEn.equals("s1")){
            id = R.drawable.logo_monthly_s1;
        }else if(nameEn.equals("moodyz")){
            id = R.drawable.logo_monthly_moodyz;
        }else if(nameEn.equals("prestige")){
            id = R.drawable.logo_monthly_prestige;
        }else if(nameEn.equals("kmp")){
            id = R.drawable.logo_monthly_kmp;
        }else if(nameEn.equals("momotaroubb")){
            id = R.drawable.logo_monthly_momotaroubb;
        }else if(nameEn.equals("dream")){
            id = R.drawable.logo_monthly_dream;
        }else if(nameEn.equals("paradisetv")){
            id = R.drawable.logo_monthly_paradisetv;
        }else if(nameEn.equals("mousouzoku")){
            id = R.drawable.logo_monthly_mousouzoku;
        }else if(nameEn.equals("jukujo")){
            id = R.drawable.logo_monthly_jukujo;
        }else if(nameEn.equals("mania")){
            id = R.drawable.logo_monthly_mania;
        }else if(nameEn.equals("shirouto")){
            id = R.drawable.logo_monthly_shirouto;
        }else if(nameEn.equals("nikkatsu")){
            id = R.drawable.logo_monthly_nikkatsu;
        }else if(nameEn.equals("animech")){
            id = R.drawable.logo_monthly_animech;
        }else if(nameEn.equals("premium")){
            id = R.drawable.ic_logo_monthly_deluxe;
        }else if(nameEn.equals("hhh")){
            id = R.drawable.logo_monthly_hhh;
        }else if(nameEn.equals("vr")){
            id = R.drawable.logo_monthly_vr;
        }

        return id;
    }

    /**
     * Handles the floor response on success and error.
     */
    private DmmListener<GetMonthlyTopEntity> mMonthlyTopListener = new DmmListener<GetMonthlyTopEntity>() {
        @Override
        public void onResponse(GetMonthlyTopEntity response) {
            LogUtil.V(TAG, ClassName, "onResponse() [I N]");
            // Locks this listener object while the data and the cards are replaced.
            synchronized (this) {
                // A response arriving after the view is destroyed or the fragment is detached is
                // dropped.
                if(!isAdded() || binding == null){
                    return;
                }
                // Order matters: old data is cleared, the four setters fill the data, and the
                // campaign map must exist before the layout steps read it. Old cards are removed
                // before new ones are added so repeated loads do not stack cards.
                GetMonthlyTopEntity.Data data = response.getData();
                clear();
                setSpCategoryList(data);
                setMonthlyTopRanking(data);
                setMonthlyChannelDetailList(data);
                setMonthlyCampaignInfo(data);
                initMonthlyTopRankingLayout();
                removeChannelCards(binding.storeMonthlyTopWantToWatchManyVideoLayout);
                removeChannelCards(binding.storeMonthlyTopWantToEnjoyCheapLayout);
                removeChannelCards(binding.storeMonthlyTopWantToWatchFamousMakerLayout);
                removeChannelCards(binding.storeMonthlyTopVariousContentLayout);
                removeChannelCards(binding.storeMonthlyTopSpecificGenreLayout);
                addMonthlyChannelCategoryLayout();
                StoreMonthlyFragment storeMonthlyFragment = getStoreMonthlyFragment();
                // A channel name set on the parent at launch is opened once and then cleared, so
                // later reloads do not reopen it.
                if((storeMonthlyFragment != null) && (TextUtils.isEmpty(getStoreMonthlyFragment().getLaunchStoreMonthlyChannelTopName())==false)) {
                    showChannelTop(getStoreMonthlyFragment().getLaunchStoreMonthlyChannelTopName());
                    getStoreMonthlyFragment().setLaunchStoreMonthlyChannelTopName(null);
                }
            }
            LogUtil.V(TAG, ClassName, "onResponse() [OUT]");
        }

        @Override
        public void onErrorResponse(DmmApiError error) {
            // API errors show toast code 4802 while the fragment is attached.
            LogUtil.V(TAG, ClassName, "onErrorResponse() [ERR] error:"+error.getErrorMessage());
            if(isAdded()) {
                new ToastUtil(getActivity().getApplicationContext()).showToast(
                        getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
            }
        }
    };

    /**
     * Returns a new instance through the no-argument constructor; no arguments are set.
     */
    public static StoreMonthlyTop newInstance() {
        return new StoreMonthlyTop();
    }
}
