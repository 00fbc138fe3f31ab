/*
 * Shows the search panel: a text field with a search button, an optional barcode-scan area, and a
 * grid of either featured keywords fetched from the server on the store screen or stored search
 * history on the monthly tab. The screen type and two navigation strings arrive in the arguments
 * bundle built by newFragment and are read in onCreateView, after which onActivityCreated fills
 * the grid. A typed query, a keyword tap or a history tap each ends in switchingSearchFragment,
 * which passes the word to the host through one of two listener interfaces taken in onAttach.
 * Barcode scanning first checks camera permission, then launches the scanner from the activity.
 */
package com.galratix.app.vplayer.parts.header.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BarcodeScanActivity;
import com.galratix.app.vplayer.activity.BarcodeScanGuideActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.search.SearchHistoryAdapter;
import com.galratix.app.vplayer.adapter.search.SearchKeywordAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.search.GetSearchKeywordConnection;
import com.galratix.app.vplayer.connection.search.GetSearchKeywordParams;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchKeywordEntity;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.SearchHistoryUtils;
import com.galratix.app.vplayer.utility.SearchUtil;
import com.galratix.app.vplayer.utility.ToolbarController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class SearchFragment extends Fragment {
    private static final String BUNDLE_KEY_SCREEN_TYPE = "screen_type";
    private static final String BUNDLE_KEY_NAVIGATION_PARAM1 = "navigation_param1";
    private static final String BUNDLE_KEY_NAVIGATION_PARAM2 = "navigation_param2";

    /**
     * Must match the case label in onRequestPermissionsResult; because requestPermissions is
     * called on the fragment, the answer comes back to this fragment under this code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 0; //パーミッションリクエストコード

    /**
     * 検索ワードが入力された時に呼び出されるリスナ
     */
    public interface OnSearchClickListener {
        /**
         * The host context supplies this in onAttach; it receives plain-word searches together
         * with the two navigation strings from the arguments.
         */
        void onSearchClick(String searchWord, boolean isAdult,String navigation_param1,String navigation_param2);
    }

    /**
     * コンテンツ一覧呼び出しのための検索が行われた時に呼び出される
     *
     */
    public interface OnContentListSearchClickListener {
        /**
         * Receives searches already packed into a ContentListEntity; switchingSearchFragment picks
         * this path only for adult store searches whose first navigation string is "digital".
         */
        void onContentListSearchClick(ContentListEntity entity, boolean isAdult,String navigation_param1,String navigation_param2);
    }

    /**
     * バーコードスキャンボタンが押された時に呼び出される
     *
     */
    public interface OnBarcodeScanClickListener {
        /**
         * The fragment supplies its own implementation in a field below instead of taking one from
         * the host.
         */
        void onBarcodeScanClick();
    }

    /**
     * 履歴クリアボタンが押された時に呼び出される
     */
    public interface OnHistoryClearClickListener {
        void onHistoryClearClick();
    }

    private OnSearchClickListener mOnSearchClickListener = null;
    private OnContentListSearchClickListener mOnContentListSearchClickListener = null;
    /**
     * Logs an analytics event chosen by current tab and adult flag, then checks camera permission;
     * tabs other than free video and store send no event but still go on to the permission check.
     */
    private OnBarcodeScanClickListener mOnBarcodeScanClickListener = new OnBarcodeScanClickListener() {
        @Override
        public void onBarcodeScanClick() {
            final DMMApplication application = (DMMApplication) mMainActivity.getApplication();
            AnalyticsManager dmmAnalyticsTracker = AnalyticsManager.getInstance(application);
            boolean isAdult = isAdult();
            // Example: on the free-video tab with isAdult true, the event sent is ("Search_Free",
            // "r18_search", "barcode").
            if (mMainActivity.getCurrentTabId() == Define.TabENum.FREEVIDEO.getIndex()) {
                if (isAdult) {
                    //  無料動画(R18)
                    dmmAnalyticsTracker.sendEvent("Search_Free", "r18_search", "barcode");
                } else {
                    //  無料動画(一般)
                    dmmAnalyticsTracker.sendEvent("Search_Free", "com_search", "barcode");
                }
            } else if (mMainActivity.getCurrentTabId() == Define.TabENum.STORE.getIndex()) {
                if (isAdult) {
                    //  ストア(R18)
                    dmmAnalyticsTracker.sendEvent("Search_Store", "r18_search", "barcode");
                } else {
                    //  ストア(一般)
                    dmmAnalyticsTracker.sendEvent("Search_Store", "com_search", "barcode");
                }
            }

            // カメラパーミッション確認
            if (ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //  権限がない場合なのでリクエストする
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            } else {
                // With permission already held the scanner opens at once; otherwise it opens later
                // from onRequestPermissionsResult if the user grants it.
                startBarcodeScanActivity();
            }
        }
    };
    private OnHistoryClearClickListener mOnClearHistoryClickListener = new OnHistoryClearClickListener() {
        @Override
        public void onHistoryClearClick() {
            // Storage is cleared before the on-screen list, so any later read of stored history in
            // settingAdapter finds nothing.
            SearchHistoryUtils.clearSearchHistory(mMainActivity);   //  検索履歴の全削除
            clearHistoryAdapter();                                  //  検索履歴の表示を全消去
        }
    };

    // コンストラクタ
    public SearchFragment() {
    }

    // インスタンス生成
    public static SearchFragment newFragment(ToolbarController.ScreenType screenType,String navi1,String navi2) {
        SearchFragment fragment = new SearchFragment();
        // The capacity of 3 matches the three keys; the screen type is stored as its int form and
        // turned back into a ScreenType in onCreateView.
        Bundle bundle = new Bundle(3);
        bundle.putInt(BUNDLE_KEY_SCREEN_TYPE, screenType.getInt());
        bundle.putString(BUNDLE_KEY_NAVIGATION_PARAM1, navi1);
        bundle.putString(BUNDLE_KEY_NAVIGATION_PARAM2, navi2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both host listeners are optional; if the context implements neither, searches are
        // dropped by the null checks in onSearchClick and onContentListSearchClick.
        if (context instanceof OnSearchClickListener) {
            mOnSearchClickListener = (OnSearchClickListener) context;
        }
        if (context instanceof OnContentListSearchClickListener) {
            mOnContentListSearchClickListener = (OnContentListSearchClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as the keyword adapter and navigation strings
        // across activity recreation, while onCreateView still runs again and reassigns
        // mMainActivity for the new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parts_search, container, false);

        // mMainActivity has to be set before the init helpers below, whose click handlers,
        // analytics and hideKeyboard use it; if the host is not a MainActivity it is not assigned
        // here.
        if (getActivity() instanceof MainActivity) {
            mMainActivity = (MainActivity) getActivity();
        }

        // パラメータの受け取り
        Bundle bundle = getArguments();
        // The bundle is expected to be the one written by newFragment; getString yields null for a
        // navigation key that was never put.
        mScreenType = ToolbarController.ScreenType.getScreenType(bundle.getInt(BUNDLE_KEY_SCREEN_TYPE));
        mNavigationParamNavi1=bundle.getString(BUNDLE_KEY_NAVIGATION_PARAM1);
        mNavigationParamNavi2=bundle.getString(BUNDLE_KEY_NAVIGATION_PARAM2);

        // 検索テキスト入力欄（EditText）
        initSearchEditText(view);

        // 検索ボタン
        initSearchButton(view);

        // バーコードスキャンボタン
        initBarcodeScanButton(view);

        // バーコードスキャンのレイアウト
        initBarcodeScanLayout(view);

        // バーコードスキャンのガイドテキストボタン
        initBarcodeScanGuideTextButton(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so settingAdapter can find its views through getView.
        settingAdapter();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (!DmmCommonUtil.isEmpty(savedInstanceState)) {
            // Reads the flag that onSaveInstanceState writes under the same key and reapplies it
            // to the toolbar's search button.
            boolean isSelect = savedInstanceState.getBoolean("search_btn_selected");
            mMainActivity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).setSelected(isSelect);
        }
    }

    @Override
    public void onPause() {
        // Hiding the keyboard here keeps the soft keyboard from staying open once the fragment
        // leaves the foreground.
        super.onPause();

        //  キーボードを隠す
        hideKeyboard();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("search_btn_selected",
                mMainActivity.getToolbarController().getButtonItem(ToolbarController.ToolbarItemTag.SEARCH).isSelected());
    }

    /**
     * パーミッションのリクエストを許可したかの結果が返ってくる
     *
     * @param requestCode  リクエストコード
     * @param permissions  パーミッション
     * @param grantResults 許可結果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled; any other code falls through without action.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // リクエストが中断された場合は結果が空になる
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //  パーミッションを許可されたのでバーコードスキャン画面を開く
                    startBarcodeScanActivity();
                } else {
                    //  パーミッションを許可されなかったのでエラーメッセージを表示する
                    Toast.makeText(mMainActivity, getString(R.string.barcode_scan_permission_error_msg), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host listeners keeps callbacks from reaching a detached activity; the
        // barcode and history-clear listeners are fields of this fragment and are kept.
        mOnSearchClickListener = null;
        mOnContentListSearchClickListener = null;
    }

    /**
     * バーコードスキャン起動
     */
    private void startBarcodeScanActivity() {
        Intent pBarcodeIntent = new Intent(mMainActivity, BarcodeScanActivity.class);
        // This starts from the activity, so the result goes to MainActivity's
        // onActivityResult and not to this fragment.
        mMainActivity.startActivityForResult(pBarcodeIntent, Define.REQ_BARCODE_SCAN);
    }

    /**
     * 検索ワードが入力されたことを通知する
     *
     * @param searchWord 検索ワード
     * @param isAdult    対象が成人向けか否か
     */
    private void onSearchClick(String searchWord, boolean isAdult, String navi1, String navi2) {
        // Without a host listener the word is dropped with no feedback to the user.
        if (mOnSearchClickListener != null) {
            mOnSearchClickListener.onSearchClick(searchWord, isAdult,navi1,navi2);
        }
    }

    /**
     * コンテンツ一覧呼び出しのための検索が行われたことを伝える
     *
     * @param searchParams コンテンツ一覧呼び出しのための検索パラメータ
     * @param isAdult      対象が成人向けか否か
     */
    private void onContentListSearchClick(ContentListEntity searchParams, boolean isAdult, String navi1, String navi2) {
        // The Firebase event is sent only when a host listener exists and after it has run; it
        // records the second navigation string and the entity's searchstr field.
        if (mOnContentListSearchClickListener != null) {
            mOnContentListSearchClickListener.onContentListSearchClick(searchParams, isAdult,navi1,navi2);

            final Bundle searchBundle = new Bundle();
            searchBundle.putString(getString(R.string.floor_name), navi2);
            searchBundle.putString(getString(R.string.search_word), searchParams.searchstr);
            FirebaseUtil.sendEvent(getContext(), getString(R.string.store_search), searchBundle);
        }
    }

    /**
     * バーコードスキャンボタンが押されたことを通知する
     */
    private void onBarcodeScanClick() {
        // The field is assigned at its declaration and never reassigned in this class, so the call
        // always goes through.
        if (mOnBarcodeScanClickListener != null) {
            mOnBarcodeScanClickListener.onBarcodeScanClick();
        }
    }

    /**
     * 履歴クリアボタンが押されたことを通知する
     */
    private void onClearHistoryClick() {
        if (mOnClearHistoryClickListener != null) {
            mOnClearHistoryClickListener.onHistoryClearClick();
        }
    }

    /**
     * サジェストの準備とセッティングを行う
     */
    private void settingAdapter() {
        // The store branch is chosen by screen type, but the history branch by the activity's
        // current tab id, so a non-store screen on the monthly tab shows history.
        if (mScreenType == ToolbarController.ScreenType.STORE_SCREEN) {
            //  注目キーワードをセット
            Map<String, Object> params = GetSearchKeywordParams.getProxyParameter(isAdult(), mNavigationParamNavi1, mNavigationParamNavi2);
            GetSearchKeywordConnection<GetSearchKeywordEntity> getSearchKeywordConnection = new GetSearchKeywordConnection<>(mMainActivity
                    , "Layout.GetHeader"
                    , params
                    , GetSearchKeywordEntity.class
                    , mDmmListener
                    , mErrorListener);
            // The request is asynchronous: a response reaches mDmmListener, which builds the
            // keyword adapter and shows it; both error callbacks have empty bodies, leaving the
            // keyword area as it is.
            getSearchKeywordConnection.connection();
        } else if (mMainActivity.getCurrentTabId() == Define.TabENum.MONTHLY.getIndex()) {
            //  検索履歴をセット
            String storrageDate = SearchHistoryUtils.getSearchHistoryWords(mMainActivity);
            // With no stored history nothing is built here, and mSearchHistoryAdapter remains as
            // it was.
            if (!TextUtils.isEmpty(storrageDate)) {
                /// 履歴から復元した場合の処理
                String[] jsonArrayData = SearchHistoryUtils.convertJsonToArray(storrageDate);
                // The array is copied into a resizable LinkedList; the list that Arrays.asList
                // returns on its own is fixed-size.
                mSearchHistoryAdapter = new SearchHistoryAdapter(mMainActivity, new LinkedList<String>(Arrays.asList(jsonArrayData)));
                setSearchHistoryAdapter();
            }
        } else {
            // Any other screen hides the suggestion area and the clear button, after checking that
            // the view still exists.
            if (getView() != null) {
                clearHistoryAdapter();
                initHistoryClearButton(getView(), View.GONE);
            }
        }
    }

    /**
     * バーコードスキャンのレイアウトの初期化
     *
     * @param view レイアウト
     */
    private void initBarcodeScanLayout(View view) {
        boolean isAdult = isAdult();
        // バーコードスキャンレイアウト
        if (isAdult && mScreenType == ToolbarController.ScreenType.FREE_MOVIE_SCREEN) {
            setBarcodeScanLayoutVisibility(view, View.VISIBLE);
        } else if (isAdult && mScreenType == ToolbarController.ScreenType.STORE_SCREEN){
            setBarcodeScanLayoutVisibility(view,View.VISIBLE);
        } else {
            setBarcodeScanLayoutVisibility(view, View.GONE);
        }
    }

    /**
     * 検索テキスト入力欄の初期化
     *
     * @param view レイアウト
     */
    private void initSearchEditText(View view) {
        // 検索テキスト入力欄（EditText）
        mSearchEditText = (EditText) view.findViewById(R.id.searchEditText);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key reuses the search button's click handler, so both
                // paths share the empty check and the keyboard hiding.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && getView() != null) {
                    Button button =  getView().findViewById(R.id.searchButton);
                    button.performClick();
                    // Returning false after the click leaves the action unconsumed; every other
                    // action id, and a search action when the view is gone, returns true and is
                    // treated as consumed.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * 検索ボタンの初期化
     *
     * @param view レイアウト
     */
    private void initSearchButton(View view) {
        // 検索ボタン
        final Button searchButton = (Button) view.findViewById(R.id.searchButton);
        // nullチェック
        if (searchButton == null) {
            return;
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // キーボードを隠す
                hideKeyboard();

                // テキスト取得
                String query = mSearchEditText.getText().toString();
                // Only a zero-length query is rejected; a query of spaces such as "  " still goes
                // on to switchingSearchFragment.
                if (query.isEmpty()) {
                    return;
                }
                switchingSearchFragment(query, isAdult(), mScreenType);
            }
        });
    }

    /**
     * バーコードスキャンボタンの初期化
     *
     * @param view レイアウト
     */
    private void initBarcodeScanButton(View view) {
        // バーコードスキャンボタン
        ImageView barcodeScanButton = (ImageView) view.findViewById(R.id.barcodeScanButton);
        // nullチェック
        if (barcodeScanButton == null) {
            return;
        }
        barcodeScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBarcodeScanClick();
            }
        });
    }

    /**
     * 履歴クリアボタンの初期化
     *
     * @param view レイアウト
     */
    private void initHistoryClearButton(View view, int displayNumber) {
        // 履歴クリアボタン
        Button button = (Button) view.findViewById(R.id.historyClearButton);
        // Visibility is applied first, and a listener is attached only when showing, so hiding
        // leaves any earlier listener on the now invisible button.
        button.setVisibility(displayNumber);
        // 表示する場合のみリスナを設定
        if (displayNumber == View.VISIBLE) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearHistoryClick();
                }
            });
        }
    }

    /**
     * バーコードスキャンガイドテキストボタンの初期化
     *
     * @param view レイアウト
     */
    private void initBarcodeScanGuideTextButton(View view) {
        TextView textView = (TextView) view.findViewById(R.id.barcode_scan_guide_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mMainActivity, BarcodeScanGuideActivity.class);
                // Started from the activity with request code 0, so any result is delivered to
                // MainActivity rather than to this fragment.
                mMainActivity.startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * サジェストのアダプターを設定する
     */
    private void setFeaturedKeywordsAdapter() {
        // Reached from the asynchronous keyword response, by which time the view may be gone,
        // hence the check; featured keywords cannot be cleared, so the clear button is hidden.
        if (getView() != null) {
            LinearLayout serarchLinearLayout = (LinearLayout) getView().findViewById(R.id.searchKeywordLinearLayout);
            initHistoryClearButton(getView(), View.GONE);

            // Without a keyword adapter the whole suggestion area is hidden.
            if (mSearchKeywordAdapter == null) {
                serarchLinearLayout.setVisibility(View.GONE);
                return;
            }
            serarchLinearLayout.setVisibility(View.VISIBLE);
            TextView searchTitle = (TextView) serarchLinearLayout.findViewById(R.id.search_candidate_title);
            searchTitle.setText("\u6ce8\u76ee\u306e\u30ad\u30fc\u30ef\u30fc\u30c9");
            GridView gridView = (GridView) serarchLinearLayout.findViewById(R.id.gridView);
            if (gridView == null) {
                return;
            }

            gridView.setAdapter(mSearchKeywordAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // A tap searches only when text can be taken from the keyword's URL; a null
                    // item or an empty extracted text ends the tap.
                    GetSearchKeywordEntity.Keyword item = mSearchKeywordAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    String keyword = SearchUtil.getSearchTextFromSearchKeywordUrl(item.url);
                    if (DmmCommonUtil.isEmpty(keyword)) {
                        return;
                    }
                    switchingSearchFragment(keyword, isAdult(), mScreenType);
                }
            });
        }
    }

    /**
     * 検索履歴のセットを行う
     */
    private void setSearchHistoryAdapter() {
        // Unlike the featured-keyword path, history shows the clear button, whose click empties
        // both storage and this list.
        if (getView() != null) {
            LinearLayout serarchLinearLayout = (LinearLayout) getView().findViewById(R.id.searchKeywordLinearLayout);

            //ボタンを表示
            initHistoryClearButton(getView(), View.VISIBLE);

            serarchLinearLayout.setVisibility(View.VISIBLE);
            TextView searchTitle = (TextView) serarchLinearLayout.findViewById(R.id.search_candidate_title);
            searchTitle.setText("\u691c\u7d22\u5c65\u6b74");
            GridView gridView = (GridView) serarchLinearLayout.findViewById(R.id.gridView);
            if (gridView == null) {
                return;
            }

            gridView.setAdapter(mSearchHistoryAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Null entries are skipped; any other history word is searched again with the
                    // current screen type.
                    String keyword = mSearchHistoryAdapter.getItem(position);
                    if (keyword != null) {
                        switchingSearchFragment(keyword, isAdult(), mScreenType);
                    }
                }
            });
        }
    }

    /**
     * バーコードスキャンレイアウトの表示状態を変更する
     *
     * @param view       レイアウト
     * @param visibility View.VISIBLE:表示 View.GONE:非表示
     */
    private void setBarcodeScanLayoutVisibility(View view, int visibility) {
        LinearLayout barcodeScanLinearLayout = (LinearLayout) view.findViewById(R.id.barcodeScanLinearLayout);
        barcodeScanLinearLayout.setVisibility(visibility);
    }

    /**
     * 検索履歴の表示をクリアする
     */
    private void clearHistoryAdapter() {
        // Hides the suggestion area and clear button first, then empties the adapter's data if one
        // exists and notifies the grid so no stale rows stay bound.
        if (getView() != null) {
            LinearLayout serarchLinearLayout = (LinearLayout) getView().findViewById(R.id.searchKeywordLinearLayout);
            serarchLinearLayout.setVisibility(View.GONE);
            initHistoryClearButton(getView(), View.GONE);
            if (mSearchHistoryAdapter != null) {
                mSearchHistoryAdapter.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * キーボードを非表示にする
     */
    private void hideKeyboard() {
        if (mMainActivity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mMainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; the edit
            // text's window token identifies the window to hide it from.
            inputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 成人向けストア(digital)での検索の場合、ContentListを用いて検索に行くようにし、それ以外は検索ワードを通知する。
     *
     * @param searchWord 検索word
     * @param isEro  成人向けか否か
     * @param screenType ScreenType
     */
    private void switchingSearchFragment(String searchWord, boolean isEro, ToolbarController.ScreenType screenType) {
        // Example: STORE_SCREEN, adult, first navigation string "digital" gives a content-list
        // search; the same screen with any other first navigation string gives a plain
        // onSearchClick. The string compare runs only once the earlier conditions hold.
        if (!DmmCommonUtil.isEmpty(screenType) && screenType.equals(ToolbarController.ScreenType.STORE_SCREEN)
                && isEro && mNavigationParamNavi1.equals("digital")) {
            // コンテンツ一覧の検索パラメータを作成する
            ContentListEntity contentListEntity = new ContentListEntity();
            // The entity carries the word as searchstr and fixes the sort to "ranking"; the
            // plain-word path passes no sort at all.
            Map<String, String> params = new HashMap<>();
            params.put("searchstr", searchWord);
            params.put("sort", "ranking");
            contentListEntity.addParams(params);
            onContentListSearchClick(contentListEntity, isEro, mNavigationParamNavi1, mNavigationParamNavi2);
        } else {
            onSearchClick(searchWord, isEro, mNavigationParamNavi1, mNavigationParamNavi2);
        }
    }

    /**
     * @return true : R18
     */
    private boolean isAdult() {
        // Returns true in every case, so each adult-or-general branch in this class takes its
        // adult side.
        return true;
    }

    private ToolbarController.ScreenType mScreenType;
    /**
     * Compared with "digital" in switchingSearchFragment and passed unchanged to the keyword
     * request and to both host listeners.
     */
    private String mNavigationParamNavi1;
    private String mNavigationParamNavi2;
    /**
     * Null until a keyword response arrives; replaced on each response.
     */
    private SearchKeywordAdapter mSearchKeywordAdapter;
    /**
     * Built only on the monthly-tab path when stored history exists, so clearHistoryAdapter checks
     * it for null.
     */
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private EditText mSearchEditText;
    private MainActivity mMainActivity;

    /**
     * Passed to the keyword connection; a failed request leaves the keyword area unchanged.
     */
    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };
    private DmmListener<GetSearchKeywordEntity> mDmmListener = new DmmListener<GetSearchKeywordEntity>() {
        @Override
        public void onResponse(GetSearchKeywordEntity response) {
            // レスポンスチェック
            if (response.data == null) {
                return;
            }

            if (response.data.searchData == null) {
                return;
            }

            if (response.data.searchData.keywords == null) {
                return;
            }
            // サジェストの数が奇数の場合は、1コマ分空にする
            if ((response.data.searchData.keywords.size() % 2) != 0) {
                GetSearchKeywordEntity.Keyword keyword = new GetSearchKeywordEntity.Keyword();
                response.data.searchData.keywords.add(keyword);
            }
            // Replaces any earlier adapter; setFeaturedKeywordsAdapter then binds it to the grid
            // if the view still exists.
            mSearchKeywordAdapter = new SearchKeywordAdapter(mMainActivity, response.data.searchData.keywords);
            setFeaturedKeywordsAdapter();
        }

        @Override
        public void onErrorResponse(DmmApiError error) {

        }
    };
}
