/*
 * Shows one shop's list of labels in a ListView, loaded over the network either as a single
 * recommended list or as a list filtered by an initial chosen in a sort dialog. resume() makes the
 * first request once, sortStart() makes later ones, and each success path fills a count header and
 * rebuilds the adapter through initializeListView(). Three sort ids share state: mSortTypeId is
 * the dialog's pending choice, mRequestedSortTypeId the choice of the request in flight, and
 * mCurrentSortTypeId the choice of the list on screen. A search header slides with scrolling, and
 * tapping a row hands the label id to the parent fragment. clear() drops the views, so callbacks
 * that arrive later stop at their null checks.
 */
package com.galratix.app.vplayer.fragment.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.store.StoreVariousListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.store.GetDigitalLabelByRubyConnection;
import com.galratix.app.vplayer.connection.store.GetDigitalLabelConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalLabelByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalLabelEntity;
import com.galratix.app.vplayer.fragment.base.StoreBaseFragment;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ListViewScrollTracker;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;
import com.galratix.app.vplayer.parts.store.VariousListItem;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class StoreDigitalLabelList extends StoreBaseFragment {

    /**
     * Error base code handed to the base class constructor along with the class name.
     */
    private static final String ERROR_BASE_CODE = "31";

    private static final String TAG = "DMMPlayer";
    private static final String sClassName = "StoreDigitalLabelList";

    /**
     * Handler created with the fragment; mThreadRunnable posts adapter refreshes through it.
     */
    private Handler mHandler = new Handler();

    /**
     * mOffsetY is the running scroll offset of the list and mOldOffsetY its value at the previous
     * onScroll call; their difference drives how far the search header slides.
     */
    private int mOldOffsetY;
    private int mOffsetY;

    private ListView mListView;
    private TableRadioGroup mSortMenuGroup;
    private ImageView mListSort;
    private View mSortMenuView;
    private AlertDialog mSortSelectDialog;
    private LinearLayout mSearchHeaderView;
    private StoreVariousListAdapter mStoreLabelListAdapter;
    /**
     * Stays 0 until the first successful response copies mRequestedSortTypeId into it; the reload
     * button also resets it to 0 so sortStart() sees a difference and refetches.
     */
    private int mCurrentSortTypeId;
    /**
     * Pending sort radio id, written by the radio group and put back to mCurrentSortTypeId when
     * the dialog is cancelled.
     */
    private int mSortTypeId;
    /**
     * Sort radio id of the latest request; both success listeners copy it into mCurrentSortTypeId.
     */
    private int mRequestedSortTypeId;

    /**
     * Set in init() only when the parent fragment implements the listener; while it is null, row
     * taps do nothing.
     */
    private StoreFragmentListener mFragmentTransitionListener;

    private View mListHeaderView;
    private TextView mListHeaderEmpty;
    private TextView mLabelHeaderCount;
    /**
     * Label count after StringUtil.moneyFormat, as shown in the list header.
     */
    private String mTotalCount;

    /**
     * Wraps mListView and turns changes in the visible items into offset steps for the header
     * slide.
     */
    private ListViewScrollTracker mScrollTracker;

    /**
     * Filled by the injection in onAttach and returned by getDMMAuthHostService().
     */
    @Inject
    DMMAuthHostService dmmAuthHostService;

    public StoreDigitalLabelList() {
        super(sClassName, ERROR_BASE_CODE);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the service field is already set when the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.V(TAG, sClassName, "onCreateView() [I N] ");
        View _root = super.onCreateView(inflater, container, savedInstanceState);

        _root = initializeView(inflater, container);

        // The tracker is built from the list view that initializeView() has just assigned, so that
        // call must come first.
        mScrollTracker = new ListViewScrollTracker(mListView);

        mListHeaderView = inflater.inflate(R.layout.listitem_store_label_header, null);
        // The header row is added as not selectable, so taps on it do not reach the item click
        // listener, and every adapter position is shifted by the header count.
        mListView.addHeaderView(mListHeaderView, null, false);

        mListHeaderEmpty = (TextView) mListHeaderView.findViewById(R.id.store_label_header_empty);
        mLabelHeaderCount = (TextView) mListHeaderView.findViewById(R.id.store_label_header_count);

        final View finalRoot = _root;
        // Runs after the first layout pass, when the search header has a real height, and gives
        // the header row's empty spacer that same height, so the first label row starts below a
        // gap as tall as the search header.
        _root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first keeps later layout passes from resizing the spacer
                // again.
                finalRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The views may have been nulled by clear() before the first layout pass.
                if (mListHeaderEmpty == null) {
                    return;
                }

                if (mSearchHeaderView == null) {
                    return;
                }

                mListHeaderEmpty.setHeight(mSearchHeaderView.getHeight());
            }
        });

        LogUtil.V(TAG, sClassName, "onCreateView() [OUT] ");
        return _root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload and search handlers are rebound on every resume, since the toolbar belongs to
        // MainActivity rather than to this fragment.
        initHeader();
    }

    @Override
    protected void resume() {
        LogUtil.V(TAG, sClassName, "resume() [I N] ");
        // The inherited mInitialize flag lets the first request run once; later resumes keep the
        // loaded list, and new requests come only from sortStart().
        if (mInitialize) {
            initConnection();
            mInitialize = false;
        }
        LogUtil.V(TAG, sClassName, "resume() [OUT] ");
    }

    @Override
    public void init() {
        LogUtil.V(TAG, sClassName, "init() [I N] ");
        super.init();

        mIsCheckServerTime = false;
        mIsAutoLogin = false;
        // Both start at the recommended sort, so the first request made by initConnection() and
        // its response agree; mCurrentSortTypeId stays 0 until that response arrives.
        mSortTypeId = R.id.label_sort_recommend;
        mRequestedSortTypeId = R.id.label_sort_recommend;

        Fragment _parentFragment = getParentFragment();
        // A parent that does not implement the listener leaves mFragmentTransitionListener null,
        // which addFragmentStoreView() checks.
        if (_parentFragment instanceof StoreFragmentListener) {
            mFragmentTransitionListener = (StoreFragmentListener) _parentFragment;
        }
        LogUtil.V(TAG, sClassName, "init() [OUT] ");
    }

    @Override
    public void clear() {
        LogUtil.V(TAG, sClassName, "clear() [I N] ");

        // Teardown drops the adapter, dialog and tracker, detaches the view listeners and nulls
        // every view field; network callbacks that arrive later return early on these nulls
        // (mLabelHeaderCount in onResponse, mListView in initializeListView).
        if (mStoreLabelListAdapter != null) {
            mStoreLabelListAdapter.clearItems();
            mStoreLabelListAdapter = null;
        }

        // The dialog is dismissed before its reference is dropped, so its window is not left
        // showing.
        if (mSortSelectDialog != null) {
            if (mSortSelectDialog.isShowing()) {
                mSortSelectDialog.dismiss();
            }
            mSortSelectDialog = null;
        }

        if (mScrollTracker != null) {
            mScrollTracker.clear();
            mScrollTracker = null;
        }

        if (mListView != null) {
            mListView.setOnItemClickListener(null);
            mListView.setOnScrollListener(null);
            mListView.setAdapter(null);
            mListView = null;
        }

        if (mListSort != null) {
            mListSort.setOnClickListener(null);
            mListSort = null;
        }

        if (mSortMenuGroup != null) {
            mSortMenuGroup.setOnCheckedChangeListener(null);
            mSortMenuGroup = null;
        }


        mTotalCount = null;

        mSearchHeaderView = null;
        mListHeaderView = null;
        mSortMenuView = null;
        mListHeaderEmpty = null;
        mLabelHeaderCount = null;


        mFragmentTransitionListener = null;

        // super.clear() runs last, after this class has released its own references.
        super.clear();
        LogUtil.V(TAG, sClassName, "clear() [OUT] ");
    }

    /**
     * Inflates the fragment layout, binds the list and the search header, and wires the sort icon
     * and the radio group; the dialog itself is built on the first tap.
     */
    private View initializeView(LayoutInflater _inflater, ViewGroup _container) {
        LogUtil.V(TAG, sClassName, "initializeView() [INF]");
        View _root = _inflater.inflate(R.layout.fragment_store_digital_label_list, _container, false);

        mListView = (ListView) _root.findViewById(R.id.store_digital_label_list_view);
        mSearchHeaderView = (LinearLayout) _root.findViewById(R.id.store_digital_label_list_search_header);

        // The sort menu view is inflated once and reused as the dialog content each time the
        // dialog opens.
        mSortMenuView = _inflater.inflate(R.layout.dialog_label_list_sort_menu, (ViewGroup) mParentActivity.findViewById(R.id.label_sort));
        mListSort = (ImageView) _root.findViewById(R.id.store_digital_label_list_sort);
        mListSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and kept; later taps reuse it until clear()
                // nulls it.
                if (mSortSelectDialog == null) {
                    AlertDialog.Builder builder;
                    // The Holo light theme is used from API 14 up and the default builder below
                    // that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        builder = new AlertDialog.Builder(mParentActivity, AlertDialog.THEME_HOLO_LIGHT);
                    } else {
                        builder = new AlertDialog.Builder(mParentActivity);
                    }
                    builder.setView(mSortMenuView);
                    builder.setPositiveButton(R.string.store_common_dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming starts a request only when the pending choice differs
                            // from the list shown, which sortStart() checks.
                            sortStart();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling throws away the pending radio choice, so a later confirm
                            // or reload does not pick it up.
                            mSortTypeId = mCurrentSortTypeId;
                        }
                    });
                    mSortSelectDialog = builder.create();
                }
                // The radio group is reset to the sort on screen before each show, so the dialog
                // reflects the list rather than an earlier unconfirmed choice.
                mSortMenuGroup.check(mCurrentSortTypeId);
                mSortSelectDialog.show();
            }
        });


        mSortMenuGroup = (TableRadioGroup) mSortMenuView.findViewById(R.id.label_sort_menu);
        mSortMenuGroup.setOnCheckedChangeListener(new TableRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TableRadioGroup group, int checkedId) {
                // Only records the choice; nothing is requested until the positive button calls
                // sortStart().
                mSortTypeId = checkedId;
            }
        });

        return _root;
    }

    /**
     * Requests the recommended label list for mShopName; success goes to mLabelEntityListener, and
     * errors end in a toast.
     */
    private void initConnection() {
        // Without a host activity there is no context for the request or the toast.
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initConnection() [I N]");
        if (getActivity() != null) {
            // The analytics screen name is sent before the request, only while the fragment has an
            // activity.
            AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).sendScreenName("r18/android/digital/videoc/-/label/recommend/");
        }
        LogUtil.D(TAG, sClassName, "initConnection() [INF] mShopName:" + mShopName);
        Map<String, Object> _params = new HashMap<>();
        _params.put("shop_name", mShopName);
        // The device parameter is fixed to "sp" for both kinds of request.
        _params.put("device", "sp");
        new GetDigitalLabelConnection<>(mParentActivity.getApplicationContext(),
                _params,
                GetDigitalLabelEntity.class,
                mLabelEntityListener,
                new Response.ErrorListener() {
                    // Transport errors from Volley arrive here, while API errors go to the
                    // DmmListener; each path shows its own code in the toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mParentActivity == null) {
                            return;
                        }

                        // getString needs an attached fragment, so a detached one skips the toast.
                        if (!StoreDigitalLabelList.this.isAdded()) {
                            return;
                        }

                        LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getMessage());

                        ToastUtil _toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                        _toastUtil.showToast(getString(R.string.error_msg_toast, "3103"));

                    }
                }).connection();
        LogUtil.V(TAG, sClassName, "initConnection() [OUT]");
    }

    /**
     * Works like initConnection() but fetches the list filtered by initial, sending _ruby as the
     * "initial" parameter; the analytics screen name carries it as the keyword.
     */
    private void initRubyConnection(String _ruby) {
        if (mParentActivity == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initRubyConnection() [I N] ");
        if (getActivity() != null) {
            AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication()).sendScreenName("r18/android/digital/videoc/-/label/=/keyword=" + _ruby + "/");
        }

        LogUtil.D(TAG, sClassName, "initRubyConnection() [INF] ruby:" + _ruby);
        Map<String, Object> _params = new HashMap<>();
        _params.put("initial", _ruby);
        _params.put("shop_name", mShopName);
        _params.put("device", "sp");
        new GetDigitalLabelByRubyConnection<>(mParentActivity.getApplicationContext(),
                _params,
                GetDigitalLabelByRubyEntity.class,
                mLabelByRubyEntityListener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mParentActivity == null) {
                            return;
                        }

                        if (!StoreDigitalLabelList.this.isAdded()) {
                            return;
                        }

                        LogUtil.D(TAG, sClassName, "LabelByRuby onErrorResponse() [ERR] error:" + error.getMessage());

                        ToastUtil _toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
                        _toastUtil.showToast(getString(R.string.error_msg_toast, "3104"));

                    }
                }).connection();
        LogUtil.V(TAG, sClassName, "initRubyConnection() [OUT]");
    }

    // listener
    private DmmListener<GetDigitalLabelEntity> mLabelEntityListener
            = new DmmListener<GetDigitalLabelEntity>() {

        // Success path for the recommended list: it returns early on a cleared header view,
        // missing data or a detached fragment, then marks the requested sort as current, shows the
        // count and rebuilds the list.
        @Override
        public void onResponse(GetDigitalLabelEntity response) {
            // null チェック
            if (mLabelHeaderCount == null) {
                return;
            }

            if (response.getData() == null) {
                return;
            }

            if (!StoreDigitalLabelList.this.isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "onResponse() [I N]");
            // Only a successful response makes the requested sort current; after a failed request
            // the old sort stays current, so the same choice can be confirmed again.
            mCurrentSortTypeId = mRequestedSortTypeId;

            int _totalCount = 0;
            // A null label map counts as 0 and converts to an empty item list; a map of 25 labels
            // shows a count formatted from 25 and gives 25 rows.
            if (response.getData().mLabelList != null) {
                _totalCount = response.getData().mLabelList.size();
            }
            mTotalCount = StringUtil.moneyFormat(_totalCount);
            mLabelHeaderCount.setText(getString(R.string.store_label_header_count_format, mTotalCount));

            initializeListView(convertEntityToItemList(response.getData()));
            LogUtil.V(TAG, sClassName, "onResponse() [OUT]");
        }

        // API-level failure for the recommended list, with a toast code different from the
        // transport-error code in initConnection().
        @Override
        public void onErrorResponse(DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }

            if (!StoreDigitalLabelList.this.isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "onErrorResponse() [ERR] error:" + error.getErrorMessage());

            ToastUtil _toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
            _toastUtil.showToast(getString(R.string.error_msg_toast, "3101"));
        }
    };

    // listener
    private DmmListener<GetDigitalLabelByRubyEntity> mLabelByRubyEntityListener
            = new DmmListener<GetDigitalLabelByRubyEntity>() {

        // Same flow as mLabelEntityListener's success path, for the filtered list; here the labels
        // come as a list, which the other convertEntityToItemList overload handles.
        @Override
        public void onResponse(GetDigitalLabelByRubyEntity response) {

            // null チェック
            if (mLabelHeaderCount == null) {
                return;
            }

            if (response.getData() == null) {
                return;
            }

            if (!StoreDigitalLabelList.this.isAdded()) {
                return;
            }

            LogUtil.V(TAG, sClassName, "GetDigitalLabelByRubyEntity onResponse() [I N]");

            int _totalCount = 0;
            if (response.getData().mLabelList != null) {
                _totalCount = response.getData().mLabelList.size();
            }
            mTotalCount = StringUtil.moneyFormat(_totalCount);
            mLabelHeaderCount.setText(getString(R.string.store_label_header_count_format, mTotalCount));

            mCurrentSortTypeId = mRequestedSortTypeId;

            initializeListView(convertEntityToItemList(response.getData()));
            LogUtil.V(TAG, sClassName, "GetDigitalLabelByRubyEntity onResponse() [OUT]");
        }

        // API-level failure for the filtered list, with its own toast code.
        @Override
        public void onErrorResponse(DmmApiError error) {
            if (mParentActivity == null) {
                return;
            }

            if (!StoreDigitalLabelList.this.isAdded()) {
                return;
            }

            LogUtil.D(TAG, sClassName, "GetDigitalLabelByRubyEntity onErrorResponse() [ERR] error:" + error.getErrorMessage());

            ToastUtil _toastUtil = new ToastUtil(mParentActivity.getApplicationContext());
            _toastUtil.showToast(getString(R.string.error_msg_toast, "3102"));
        }
    };


    // Entity -> List<VariousListItem>へ変換
    private ArrayList<VariousListItem> convertEntityToItemList(GetDigitalLabelEntity.Data _data) {

        // Copies the id, title, logo URL and description of each map value into a row item; the
        // keys are not used, and rows follow the map's iteration order.
        ArrayList<VariousListItem> _items = new ArrayList<>();

        // Null data or a null map give an empty list, so the list view is still rebuilt and shows
        // no rows.
        if (_data != null && _data.mLabelList != null) {
            for (Map.Entry<String, GetDigitalLabelEntity.DigitalLabel> _entry : _data.mLabelList.entrySet()) {
                VariousListItem _item = new VariousListItem();
                _item.mId = _entry.getValue().mLabelId;
                _item.mTitle = _entry.getValue().mLabel;
                _item.mImageUrl = _entry.getValue().mLabelLogoImageUrl;
                _item.mDescription = _entry.getValue().mLabelDescription;

                _items.add(_item);
            }
        }

        return _items;
    }

    // Entity -> List<VariousListItem>へ変換
    private ArrayList<VariousListItem> convertEntityToItemList(GetDigitalLabelByRubyEntity.Data _data) {

        // Same mapping for the filtered response, whose labels come as a list and keep its order.
        ArrayList<VariousListItem> _items = new ArrayList<>();

        if (_data != null && _data.mLabelList != null) {
            for (GetDigitalLabelByRubyEntity.DigitalLabel _label : _data.mLabelList) {
                VariousListItem _item = new VariousListItem();
                _item.mId = _label.mLabelId;
                _item.mTitle = _label.mLabel;
                _item.mImageUrl = _label.mLabelLogoImageUrl;
                _item.mDescription = _label.mLabelDescription;

                _items.add(_item);
            }
        }

        return _items;
    }

    /**
     * Replaces the current adapter with a new one holding _arrayList and reattaches the click and
     * scroll listeners; it returns without change when the activity, the loader manager or the
     * list view is missing.
     */
    private void initializeListView(ArrayList<VariousListItem> _arrayList) {
        if (mParentActivity == null) {
            return;
        }

        if (mLoaderManager == null) {
            return;
        }

        if (mListView == null) {
            return;
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [I N] ");

        // The old adapter is emptied and notified before it is dropped, so the list view shows no
        // stale rows while the new one is set.
        if (mStoreLabelListAdapter != null) {
            mStoreLabelListAdapter.clearItems();
            mStoreLabelListAdapter.notifyDataSetChanged();
            mStoreLabelListAdapter = null;
        }
        // The inherited mLoaderManager is handed to the adapter, which is why it is checked above.
        mStoreLabelListAdapter = new StoreVariousListAdapter(mParentActivity, mLoaderManager, R.layout.listitem_store_label);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the header row; with one header, tapping position 3 reads
                // adapter item 2.
                int _position = position - mListView.getHeaderViewsCount();
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] position:" + position);
                LogUtil.V(TAG, sClassName, "onItemClick() [INF] itemPosition:" + _position);
                VariousListItem _variousListItem = (VariousListItem) mStoreLabelListAdapter.getItem(_position);
                if (_variousListItem == null) {
                    return;
                }
                // The label's id is what the next screen gets, through addFragmentStoreView().
                addFragmentStoreView(_variousListItem.mId);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no items there is nothing to track yet.
                if (totalItemCount == 0) {
                    return;
                }

                if (mSearchHeaderView == null) {
                    return;
                }

                if (mScrollTracker == null) {
                    return;
                }

                // Adds the tracker's offset change for this scroll step to the running total;
                // mOldOffsetY still holds the total from the previous call, so their difference is
                // how far the list moved since then.
                mOffsetY += mScrollTracker.calculateIncrementalOffset(firstVisibleItem, visibleItemCount);

                // ヘッダー移動分計算
                int _diffHeaderOffsetY = mOldOffsetY - mOffsetY;

                // headerview移動値設定
                int _translationY = (int) mSearchHeaderView.getY();
                // A positive difference slides the header up by that amount, but no further than
                // its own height, so it can hide fully and no more; otherwise it slides down and
                // stops at 0, fully shown. getY() is the layout position plus the current
                // translation, so for a header laid out at the top of its parent it equals the
                // current translation. Example with height 120 and the header at 0: a difference
                // of 30 gives -30, a further 200 gives -120 after clamping, then -50 gives -70.
                if (_diffHeaderOffsetY > 0) {

                    _translationY = Math.max((int) mSearchHeaderView.getY() - _diffHeaderOffsetY,
                            -mSearchHeaderView.getHeight());
                } else {
                    _translationY = Math.min((int) mSearchHeaderView.getY() - _diffHeaderOffsetY, 0);
                }

                mSearchHeaderView.setTranslationY(_translationY);
                mOldOffsetY = mOffsetY;
            }
        });

        // The adapter is attached before its items are set; mThreadRunnable then posts the refresh
        // back through mHandler.
        mListView.setAdapter(mStoreLabelListAdapter);


        mStoreLabelListAdapter.setItems(_arrayList);
        // The thread only posts notifyDataSetChanged to mHandler, so the refresh runs on a later
        // pass of the handler's looper.
        Thread _thread = new Thread(mThreadRunnable);
        _thread.start();

        if (mSearchHeaderView != null) {
            // Every rebuilt list starts with the search header fully shown.
            mSearchHeaderView.setTranslationY(0);
        }

        LogUtil.V(TAG, sClassName, "initializeListView() [OUT] ");
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there, and binds the shared
     * toolbar's reload and search buttons.
     */
    private void initHeader() {
        MainActivity _parentActivity = (MainActivity) mParentActivity;
        _parentActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

                // The toolbar is shared, so reload acts only when this fragment is the one in the
                // store container; zeroing mCurrentSortTypeId makes sortStart() see a difference
                // and refetch the pending sort.
                if (isAdded() && getParentFragmentManager().findFragmentById(R.id.store_fragment_container) instanceof StoreDigitalLabelList) {
                    mCurrentSortTypeId = 0;
                    sortStart();
                }
            }
        });

        // サーチボタン
        _parentActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the button's selected state, then opens the store search with the shop
                // name passed on.
                v.setSelected(!v.isSelected());
                String _shopName = mShopName;
                // A leading "g" is dropped from the shop name before it goes to the search screen,
                // so "gabc" becomes "abc"; names without it pass unchanged.
                if (_shopName != null && _shopName.startsWith("g")) {
                    _shopName = mShopName.substring(1);
                }
                if (StoreDigitalLabelList.this.isAdded()) {
                    ((MainActivity) getActivity()).displaySwitchingSearchFragment(ToolbarController.ScreenType.STORE_SCREEN, "digital", _shopName);
                }
            }
        });
    }

    /**
     * Runs on its own thread but does no work there; it only posts the adapter refresh to
     * mHandler, and that refresh is skipped if clear() has already dropped the adapter.
     */
    private Runnable mThreadRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStoreLabelListAdapter != null) {
                        mStoreLabelListAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    };

    /**
     * Sends a new request only when the pending radio choice differs from the sort on screen; the
     * recommended id fetches the full list, and each initial id fetches the list filtered by the
     * string in its case.
     */
    private void sortStart() {
        // 同じなら処理しない
        if (mSortTypeId != mCurrentSortTypeId) {
            // The choice is recorded before the request, so the success listener can mark it as
            // current; ids with no case send nothing.
            mRequestedSortTypeId = mSortTypeId;
            switch (mSortTypeId) {
                case R.id.label_sort_recommend:
                    initConnection();
                    break;
                case R.id.label_sort_a:
                    initRubyConnection("a");
                    break;
                case R.id.label_sort_ka:
                    initRubyConnection("ka");
                    break;
                case R.id.label_sort_sa:
                    initRubyConnection("sa");
                    break;
                case R.id.label_sort_ta:
                    initRubyConnection("ta");
                    break;
                case R.id.label_sort_na:
                    initRubyConnection("na");
                    break;
                case R.id.label_sort_ha:
                    initRubyConnection("ha");
                    break;
                case R.id.label_sort_ma:
                    initRubyConnection("ma");
                    break;
                case R.id.label_sort_ya:
                    initRubyConnection("ya");
                    break;
                case R.id.label_sort_ra:
                    initRubyConnection("ra");
                    break;
                case R.id.label_sort_wa:
                    initRubyConnection("wa");
                    break;
            }
        }
    }

    /**
     * Wraps the label id under the "label" key in a ContentListEntity and hands it to the parent's
     * onClickToList; without a listener the tap is ignored.
     */
    private void addFragmentStoreView(String _labelId) {

        if (mFragmentTransitionListener != null) {
            Map<String, String> _param = new HashMap<>();
            _param.put("label", _labelId);

            ContentListEntity _entity = new ContentListEntity();
            _entity.addParams(_param);

            mFragmentTransitionListener.onClickToList(_entity);
        }

    }

    /**
     * Returns the injected service, which is null until onAttach has run.
     */
    @Override
    public DMMAuthHostService getDMMAuthHostService() {
        return dmmAuthHostService;
    }
}
