/*
 * Shows the detail screen for one monthly-plan content item as a ListView. Nearly all of the
 * screen is stacked header views, and one footer sits at the end. Each time the fragment resumes,
 * it fetches the server time and then calls resume(). On the first pass this starts a request
 * chain: auto login, then either the bookmark check (monthly tab) or the plan-status check
 * followed by the campaign lookup (other tabs), then the detail request, then setView, which fills
 * every header and requests reviews. Any later resume only re-renders the cached entity, unless
 * the login state has changed. All of these requests share one cancel tag so that a reload or view
 * teardown can drop them together.
 */
package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.define.Define.TabENum.MONTHLY;
import static com.galratix.app.vplayer.define.Define.TabENum.STORE;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.fragment.dialog2.BaseDialogFragment2;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.detail.MonthlyDetailListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.BookMarkConnection;
import com.galratix.app.vplayer.connection.GetMonthlyIsBookmarkContentConnection;
import com.galratix.app.vplayer.connection.digital.GetDigitalDetailConnection;
import com.galratix.app.vplayer.connection.digital.GetDigitalDetailParams;
import com.galratix.app.vplayer.connection.review.GetReviewListConnection;
import com.galratix.app.vplayer.connection.review.GetReviewListParams;
import com.galratix.app.vplayer.connection.store.GetDigitalCampaignConnection;
import com.galratix.app.vplayer.connection.store.GetMonthlyStatusConnection;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyIsBookmarkContentEntity;
import com.galratix.app.vplayer.entity.connection.review.GetReviewListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalCampaignEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyFragment;
import com.galratix.app.vplayer.parts.detail.DigitalDetailFooterImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailFavoriteImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemCommentImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemInformationImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailItemInformationImpl.DetailItemInformation;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailPurchaseImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailTopContentsImpl;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailTopThumbnailImpl;
import com.galratix.app.vplayer.parts.review.ReviewListView;
import com.galratix.app.vplayer.parts.review.ReviewView;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.app.vplayer.parts.store.RecommendArea;
import com.galratix.app.vplayer.utility.AppUtil;
import com.galratix.app.vplayer.utility.DialogHelper;
import com.galratix.app.movieplayer.define.Define;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.LoginUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the list's scroll listener, which builds the information section's lazy layouts. It also
 * acts as the dialog-result listener for the VR app launch dialog.
 */
public class DetailMonthlyFragment extends Fragment implements AbsListView.OnScrollListener, BaseDialogFragment2.DialogListener2 {
    /**
     * The tag on every stored request, so initConnection can cancel all of them at once. The add
     * and delete bookmark requests are not sent with this tag.
     */
    public static final String TAG_CONNECTION = "detail_monthly_connection";
    /**
     * Prefix for the error code shown in toasts. A two-digit suffix picks the failure site, so
     * "23" + "09" gives "2309" for a failed detail API call.
     */
    public static final String ERROR_BASE_CODE = "23";
    /**
     * Page size for the review request, so each page asks for 5 reviews.
     */
    public static final Integer NUMBER_OF_ONE_PAGE = 5;
    /**
     * Request code that links the app-launch dialog shown in showVRAppLaunchDialog to its branch
     * in onDialogResult.
     */
    private static final int REQ_APP_LAUNCH_DIALOG = 100;
    /**
     * These flags are static, so whether the comment and information sections are open carries
     * over between instances of this fragment and lasts for the whole process. setView passes them
     * in each time it renders.
     */
    private static boolean commentAccordionFlag = true;
    private static boolean informationAccordionFlag = true;
    public MainActivity mMainActivity;
    public String mShopName;
    /**
     * Index of the main activity's tab that was current when the view was created. It decides
     * which headers exist, which toolbar buttons show, how keyword clicks navigate and which
     * request chain runs.
     */
    public int mTabId;
    private ImageLoader mImageLoader;
    private ListView mDigitalDetailList;
    private MonthlyDetailListAdapter mMonthlyDetailListAdapter;
    private DigitalDetailFooterImpl mMonthlyDetailFooterImpl;
    private ReviewListView mReviewListView;
    private MonthlyDetailItemCommentImpl mMonthlyDetailItemCommentImpl;
    private MonthlyDetailItemInformationImpl mMonthlyDetailItemInformationImpl;
    private MonthlyDetailPurchaseImpl mMonthlyDetailPurchaseImpl;
    private MonthlyDetailFavoriteImpl mMonthlyDetailFavoriteImpl;
    private MonthlyDetailTopContentsImpl mMonthlyDetailTopContentsImpl;
    private MonthlyDetailTopThumbnailImpl mMonthlyDetailTopThumbnailImpl;
    private MonthlyContentEntity mContentEntity;
    private GetDigitalCampaignConnection<GetDigitalCampaignEntity> mGetDigitalCampaignConnection;
    private GetDigitalDetailConnection<GetMonthlyDetailEntity> mGetDigitalDetailConnection;
    private GetMonthlyStatusConnection<GetMonthlyStatusEntity> mGetMonthlyStatusConnection;
    private GetMonthlyIsBookmarkContentConnection<GetMonthlyIsBookmarkContentEntity> mIsBookmarkConnection;
    private GetReviewListConnection<GetReviewListEntity> mGetReviewListConnection;
    private OnDetailClickListener mOnDetailClickListener;
    private ProgressDialog mProgressDialog;
    /**
     * The next review page to request. It starts at 1, is reset by loadDetail and by header
     * creation, and rises by one after each review response that has a list.
     */
    private int mReviewPage = 1;
    private Boolean mIsFromFreeVideo = false;
    /**
     * True once the information header has built its actress and keyword layouts. onScroll keeps
     * trying to build them while these are false, and setView resets both to false.
     */
    private boolean mActressLayout = false;
    private boolean mKeywordLayout = false;
    private View mMainView;
    private GetMonthlyDetailEntity mEntity;
    private RecommendArea mHistoryView;
    private MonthlyDetailItemInformationImpl.DetailItemInformation mInformation;
    /**
     * Index of the information header in the list, which setSelection uses to scroll to it. It is
     * set when the headers are added.
     */
    private int mInformationPosition;
    private boolean mIsDeliveryCompletion;
    private String mContentId;
    private String mDeliveryEndDate;
    private String mDreamType;
    /**
     * True from onCreate until the first resume(). This makes the first resume run the full load
     * chain, and every later one only re-render or re-login.
     */
    private boolean mInitialize;
    private boolean mIsBookMark;
    private String mShopFullName;
    /**
     * Either the user's exploit id or the literal "guest" when there is no id. It is sent with the
     * status and bookmark requests and compared against the stored secrets to detect a login
     * change.
     */
    private String mUniqueId;
    /**
     * The VR app URI stored when the launch dialog opens, so the positive button in onDialogResult
     * can open it later.
     */
    private String mUri;
    /**
     * True on the store and monthly tabs. It selects the r18 analytics path, the adult help pages,
     * the detail request parameters and which bookmark-check connection method is used.
     */
    private boolean isR18;
    @Inject
    UserSecretsHostService userSecretsHostService;
    @Inject
    DMMAuthHostService dmmAuthHostService;

    /**
     * Dependency injection runs before super.onAttach, so the two injected services are in place
     * before any lifecycle code that reads them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInitialize = true;
    }

    /**
     * Creates the view and sets up the headers through initialized(). On the first creation it
     * also reads the content arguments into mContentEntity and sends the screen-name analytics.
     * Network loading does not start here; it starts from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            mMainActivity = (MainActivity) getActivity();
        }
        mTabId = mMainActivity.getCurrentTabId();
        // On the store tab, the container is cleared and the grandparent store fragment hides its
        // floor switcher. This works because on that tab the fragment sits two levels below
        // StoreMainFragment.
        if (STORE.getIndex() == mTabId) {
            container.removeAllViews();
            ((StoreMainFragment) getParentFragment().getParentFragment()).hideFloorFlickArea();
        }

        isR18 = false;
        mIsDeliveryCompletion = false;
        mIsBookMark = false;
        // One image loader per view, built on a new request queue and the shared image cache. It
        // is passed to the adapter and to the thumbnail and top-content headers.
        mImageLoader = new ImageLoader(DmmRequestHolder.newRequestQueue(getActivity()), ImageUtil.getInstance().getCache());
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.free_video_list_view);
        // Re-clones the inflater with the list theme, so the inflated layout and its children get
        // that style no matter what theme the activity uses.
        inflater = inflater.cloneInContext(contextThemeWrapper);
        mMainView = inflater.inflate(R.layout.fragment_digital_detail_monthly, container, false);

        mDigitalDetailList = mMainView.findViewById(R.id.digital_detail_monthly_list);
        mDigitalDetailList.setOnScrollListener(this);

        // The shop name doubles as the analytics category. If it is missing or empty, the category
        // stays "" and no screen name is sent.
        String category = "";
        Bundle args = getArguments();
        if (args.getString("shop_name") != null && !args.getString("shop_name").isEmpty()) {
            category = args.getString("shop_name");
        }
        // Sets the adult flag from the tab before initialized() and the analytics path read it.
        // resume() sets it again with the same rule.
        if (STORE.getIndex() == mTabId || MONTHLY.getIndex() == mTabId) {
            isR18 = true;
        }
        mIsFromFreeVideo = getArguments().getBoolean("from_free_video", false);
        // Headers have to exist before the first load, because setView writes into them.
        initialized();

        // Arguments are read into fields only on the first view creation. A recreated view keeps
        // the content id, which prev/next clicks may have changed since the arguments were read.
        if (mInitialize && getActivity() != null) {
            // Each of the three arguments becomes "" when it is missing or empty, so later string
            // operations and request parameters never see null.
            mContentId = args.getString("content_id") != null && !args.getString("content_id").isEmpty() ? args.getString("content_id") : "";
            mShopName = args.getString("shop_name") != null && !args.getString("shop_name").isEmpty() ? args.getString("shop_name") : "";
            mDreamType = args.getString("dream_type") != null && !args.getString("dream_type").isEmpty() ? args.getString("dream_type") : "";

            // This entity is shared across the whole request chain. Status, campaign and time
            // responses write into it, and the detail request and purchase header read from it.
            mContentEntity = new MonthlyContentEntity(mContentId, mShopName, mDreamType);

            String contentId = args.getString("content_id") != null && !args.getString("content_id").isEmpty() ? args.getString("content_id") : "";
            if (!contentId.isEmpty() && !category.isEmpty()) {
                final AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                // For example, on an adult tab with category "shopA" and content "cid1", the path
                // is "r18/android/monthly/shopA/-/detail/=/cid=cid1/".
                String path = (isR18 ? "r18" : "com") + "/android/monthly/" + category + "/-/detail/=/cid=" + contentId + "/";
                if (!path.isEmpty()) {
                    analyticsManager.sendScreenName(path);
                }
            }
        }
        return mMainView;
    }

    /**
     * Full reload from the toolbar reload button or the first resume. It first cancels any
     * requests still running, then restarts the chain at auto login with no redirect.
     */
    public void onReload() {
        initConnection();
        autoLoginConnection(false);
    }

    /**
     * Every resume fetches the server time first. resume() runs from that callback, so each load
     * uses a fresh time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getServerCurrentTime();
    }

    /**
     * Cancels the tagged requests before the view goes away, so their callbacks do not write into
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        initConnection();
        super.onDestroyView();
        mMainView = null;
    }

    /**
     * Runs after the server-time callback. On the first call it does a full reload. On later calls
     * it either re-logins (if the stored user changed) or re-renders the cached detail entity with
     * isRecreate true, which skips reloading reviews past page one. Either way it then resets the
     * toolbar buttons.
     */
    public void resume() {
        if (mInitialize) {
            onReload();
            mInitialize = false;
        } else {
            // "guest" is mapped back to "" before comparing, so a guest and a user without an id
            // are seen as the same login state.
            if (LoginUtil.isLoginStatusChanged("guest".equals(mUniqueId) ? "" : mUniqueId, userSecretsHostService.fetchUserSecrets())) {
                autoLoginConnection(false);
            } else {
                // If no detail has loaded yet, mEntity is null and setView returns without doing
                // anything.
                setView(mEntity, true);
            }
        }
        initHeader();

        mIsDeliveryCompletion = false;
        // Recomputed on each resume from the tab that was stored when the view was created.
        isR18 = (STORE.getIndex() == mTabId || MONTHLY.getIndex() == mTabId);
    }

    /**
     * Stores the server time both in the application-wide field and on the content entity. The
     * campaign period check and the purchase header compare against these values.
     */
    private void getServerCurrentTime() {
        TimeUtil.getServerTime(getActivity(), new TimeUtil.TimeUtilListener() {
            @Override
            public void onFinished() {
                // The success path also calls resume(), so loading waits on the time request
                // whichever way it ends.
                DMMApplication.serverTime = TimeUtil.getCurrentTime();

                mContentEntity.currentTime = TimeUtil.getCurrentTime();

                resume();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // The failure paths show a toast and then continue with resume() anyway, so the
                // detail still loads with whatever time was stored before. If the fragment is
                // detached, they return early and nothing continues.
                if (getActivity() == null) {
                    return;
                }

                // Shows error code "2301", built from the base code and this site's suffix.
                ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"));
                resume();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }

                ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"));
                resume();
            }
        });
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        mOnDetailClickListener = listener;
    }

    /**
     * Builds each header and footer part once per list, wires their click callbacks back into this
     * fragment, adds them to the list in a fixed order and sets a fresh adapter. It does nothing
     * while detached.
     */
    private void initialized() {
        if (getActivity() == null) {
            return;
        }
        float density = DMMApplication.getDensity(getActivity());

        // The headers have to be added before setAdapter and only once. A newly inflated list has
        // none, so they are built again each time the view is created.
        if (mDigitalDetailList.getHeaderViewsCount() == 0) {
            mMonthlyDetailTopContentsImpl = new MonthlyDetailTopContentsImpl(getActivity(), null) {
                @Override
                public void onClickLinkFreevideo(String linkMovieDmmtvIdAmq, String packageImageUrlOrigin) {
                    StreamingPlayerActivity.startActivityForSample(
                            /* context = */ requireContext(),
                            /* videoUri = */ Uri.parse(linkMovieDmmtvIdAmq),
                            /* videoTitle = */ packageImageUrlOrigin);
                }

                @Override
                public void onClickPrev(String mUniqueId, String mainContentId) {
                    // Prev and next both move this screen to another content id. The id is written
                    // to the field and to the shared entity before loadDetail, because the detail
                    // params are read from that entity.
                    mContentEntity.contentId = mContentId = mainContentId;
                    loadDetail(false);
                }

                @Override
                public void onClickNext(String mUniqueId, String mainContentId) {
                    mContentEntity.contentId = mContentId = mainContentId;
                    loadDetail(false);
                }

                @Override
                public void onThumbnailClick(ArrayList<String> urls) {
                    if (urls != null && !urls.isEmpty()) {
                        if (urls.get(0) != null && !urls.get(0).isEmpty()) {
                            final AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                            analyticsManager.sendEvent("Sample_PkgImg_detail", "monthly_" + mShopName + "_detail", "pkgImg");
                            // The package image dialog always opens at the first URL, after
                            // checking that this URL is non-empty.
                            int position = 0;
                            showThumbnailDialog(urls, position);
                        }
                    }
                }

                @Override
                public void onActressClick(String value) {
                    addFragmentStoreListView("actress", value);
                }

                @Override
                public void onActressMoreClick() {
                    // Setting both layout flags stops onScroll from building layouts during the
                    // jump. The list then scrolls to the information header and opens it if it is
                    // closed, keeping the static open flag in step.
                    mActressLayout = true;
                    mKeywordLayout = true;
                    mDigitalDetailList.setSelection(mInformationPosition);
                    if (!mMonthlyDetailItemInformationImpl.isOpened()) {
                        mMonthlyDetailItemInformationImpl.openContents();
                        informationAccordionFlag = true;
                    }
                }
            };

            mMonthlyDetailTopThumbnailImpl = new MonthlyDetailTopThumbnailImpl(getActivity(), null) {
                @Override
                public void onThumbnailClick(ArrayList<String> urls, int position) {
                    if (urls.get(position) != null && !urls.get(position).isEmpty()) {
                        final AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                        analyticsManager.sendEvent("Sample_Img_detail", mShopName + "_detail", "sampleImg");
                        showThumbnailDialog(urls, position);
                    }
                }

                @Override
                public void onClickLinkFreevideo(String movieKey, String title) {
                    StreamingPlayerActivity.startActivityForSample(requireContext(), Uri.parse(movieKey), title);
                }
            };

            mMonthlyDetailFavoriteImpl = new MonthlyDetailFavoriteImpl(getActivity(), null) {
                @Override
                public void onFavoriteClick() {
                    // The tap does the opposite of the current state: it deletes the bookmark when
                    // one is marked and adds one when none is.
                    if (mIsBookMark) {
                        deleteBookmark();
                    } else {
                        addBookmark();
                    }
                }
            };

            mMonthlyDetailPurchaseImpl = new MonthlyDetailPurchaseImpl(getActivity(), null) {
                @Override
                public void admission() {
                    final AnalyticsManager analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
                    analyticsManager.sendEvent("Cart_Add", "monthly_" + mShopName + "_detail", "buy");
                    Intent purchaseIntent = new Intent(mMainActivity, BasketActivity.class);
                    purchaseIntent.putExtra("EXTRA_KEY_SHOP_NAME", mShopName);
                    // Opens the basket for this shop through the activity, so the result goes to
                    // the activity and not to this fragment. The URL buttons below use request
                    // code 1000.
                    mMainActivity.startActivityForResult(purchaseIntent, 48);
                }

                @Override
                public void onGuideClick() {
                    Uri uri = Uri.parse(getResources().getString(R.string.url_play_guide_monthly));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivityForResult(intent, 1000);
                }

                @Override
                public void onTestClick() {
                    Uri uri;
                    // The "vr" shop gets its own test page; every other shop gets the adult test
                    // page.
                    if (mShopName.equals("vr")) {
                        uri = Uri.parse(getResources().getString(R.string.url_play_test_vr));
                    } else {
                        uri = Uri.parse(getResources().getString(R.string.url_play_test_adult));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivityForResult(intent, 1000);
                }

                @Override
                public void onDeviceSupportClick() {
                    Uri uri = Uri.parse(getResources().getString(R.string.url_vr_device_support));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivityForResult(intent, 1000);
                }

                @Override
                public void onPlayClick() {
                    // For "vr", the user is asked to launch the external VR app. Otherwise the
                    // activity shows this shop's monthly list, using the channel name that
                    // checkJoined stored.
                    if (mShopName.equals("vr")) {
                        showVRAppLaunchDialog();
                    } else if (mMainActivity != null && mMainActivity instanceof MainActivity) {
                        FloorData floorData = new FloorData("monthly", mShopName, mShopName, "monthly_app");
                        mMainActivity.showMonthlyList(floorData, mContentEntity.categoryName);
                    }
                }

                @Override
                public void onCastDescriptionClick() {
                    Uri uri;
                    if (isR18) {
                        uri = Uri.parse(getResources().getString(R.string.url_chromecast_detail_adult));
                    } else {
                        uri = Uri.parse(getResources().getString(R.string.url_chromecast_detail_general));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivityForResult(intent, 1000);
                }

                @Override
                public void onHtml5TVDescriptionClick() {
                    Uri uri;
                    if (isR18) {
                        uri = Uri.parse(getResources().getString(R.string.url_html5tv_detail_adult));
                    } else {
                        uri = Uri.parse(getResources().getString(R.string.url_html5tv_detail_general));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mMainActivity.startActivityForResult(intent, 1000);
                }
            };

            mMonthlyDetailItemCommentImpl = new MonthlyDetailItemCommentImpl(getActivity(), null);
            // Updates the shared static open flag from whatever toggleContents returns, so a
            // re-render keeps the section in the state the user left it.
            mMonthlyDetailItemCommentImpl.setToggleListener(view -> {
                if (mMonthlyDetailItemCommentImpl.toggleContents()) {
                    commentAccordionFlag = true;
                } else {
                    commentAccordionFlag = false;
                }
            });

            mMonthlyDetailItemInformationImpl = new MonthlyDetailItemInformationImpl(getActivity(), null) {
                @Override
                public void onActressClick(String value) {
                    addFragmentStoreListView("actress", value);
                }

                @Override
                public void onActorClick(String value) {
                    addFragmentStoreListView("actor", value);
                }

                @Override
                public void onDirectorClick(String value) {
                    addFragmentStoreListView("director", value);
                }

                @Override
                public void onSeriesClick(String value) {
                    addFragmentStoreListView("series", value);
                }

                @Override
                public void onMakerClick(String value) {
                    addFragmentStoreListView("maker", value);
                }

                @Override
                public void onLabelClick(String value) {
                    addFragmentStoreListView("label", value);
                }

                @Override
                public void onGenreClick(String article, String value) {
                    addFragmentStoreListView(article, value);
                }

                @Override
                public void onContentDeviceClick() {
                    mDigitalDetailList.setSelection(1);
                }
            };
            mMonthlyDetailItemInformationImpl.setToggleListener(view -> {
                informationAccordionFlag = mMonthlyDetailItemInformationImpl.toggleContents();
            });

            // The anonymous footer class has its own this, so the fragment is captured here to be
            // removed in the link callback.
            final DetailMonthlyFragment self = this;
            mMonthlyDetailFooterImpl = new DigitalDetailFooterImpl(getActivity(), null) {
                @Override
                public void onToLinkClick(int tabId, FloorFlickAreaView.FloorType floorType) {
                    // Switches the store screen to another floor. It clears the parent's back
                    // stack, removes this fragment, asks the grandparent store fragment to select
                    // the floor, and clears the monthly parent's back stack, each step only when
                    // the parent type matches.
                    if (floorType == null || getActivity() == null) {
                        return;
                    }

                    if (getParentFragment() instanceof StoreFragment) {
                        ((StoreFragment) getParentFragment()).clearBackStack();
                    }
                    // The transaction is committed asynchronously, so the parent checks that
                    // follow still see this fragment attached.
                    getParentFragmentManager().beginTransaction().remove(self).commit();
                    if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof StoreMainFragment) {
                        ((StoreMainFragment) getParentFragment().getParentFragment()).performClickWithFloorType(floorType);
                    }
                    if (getParentFragment() instanceof StoreMonthlyFragment) {
                        ((StoreMonthlyFragment) getParentFragment()).clearBackStack();
                    }
                }

                @Override
                public void onToTopClick() {
                    mDigitalDetailList.setSelection(0);
                }
            };

            mReviewListView = new ReviewListView(getActivity(), null);
            // New review view, so the paging counter restarts at 1.
            mReviewPage = 1;
            mReviewListView.setOnReviewerClickListener(new ReviewListView.OnNextLoadListener() {
                @Override
                public void requestNextReviews() {
                    loadReview(mShopFullName, mContentId);
                }
            });
            mReviewListView.setOnPostReviewClickListener(url -> {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mMainActivity.startActivityForResult(intent, 1000);
            });
            mReviewListView.setOnReviewerClickListener(url -> {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mMainActivity.startActivityForResult(intent, 1000);
            });

            // The order of these headers fixes their list positions. On the monthly tab they are
            // top(0), favorite(1), purchase(2), thumbnails(3), information(4), comment(5),
            // reviews(6), history(7). On other tabs there is no favorite or history, so the
            // information header is at 3.
            mDigitalDetailList.addHeaderView(mMonthlyDetailTopContentsImpl, null, false);
            if (MONTHLY.getIndex() == mTabId) {
                mDigitalDetailList.addHeaderView(mMonthlyDetailFavoriteImpl, null, false);
            }
            mDigitalDetailList.addHeaderView(mMonthlyDetailPurchaseImpl, null, false);
            mDigitalDetailList.addHeaderView(mMonthlyDetailTopThumbnailImpl, null, false);
            mDigitalDetailList.addHeaderView(mMonthlyDetailItemInformationImpl, null, false);
            mDigitalDetailList.addHeaderView(mMonthlyDetailItemCommentImpl, null, false);
            // Must match the order above. For example, on the monthly tab the favorite header
            // pushes the information header from 3 to 4.
            mInformationPosition = MONTHLY.getIndex() == mTabId ? 4 : 3;
            mDigitalDetailList.addHeaderView(mReviewListView, null, false);
            if (MONTHLY.getIndex() == mTabId) {
                mHistoryView = new RecommendArea(mMainActivity);
                // The recent-items area is added only on the monthly tab.
                mHistoryView.showTitle("最近チェックした商品");
                mDigitalDetailList.addHeaderView(mHistoryView, null, false);
            }
            // On the monthly tab the footer is hidden but still added, so it keeps its place as
            // the last list item.
            if (MONTHLY.getIndex() == mTabId) {
                mMonthlyDetailFooterImpl.hideFooterView();
            }
            mDigitalDetailList.addFooterView(mMonthlyDetailFooterImpl, null, false);
        }
        // A new adapter is built on every call, even when the headers already exist. It receives
        // the fragment, the image loader and the screen density.
        mMonthlyDetailListAdapter = new MonthlyDetailListAdapter(this, mImageLoader, density, userSecretsHostService);
        mDigitalDetailList.setAdapter(mMonthlyDetailListAdapter);
    }

    /**
     * Cancels the tagged requests on each stored connection. A null field means that request was
     * never made and is skipped. It does not clear the fields.
     */
    private void initConnection() {
        if (mGetMonthlyStatusConnection != null) {
            mGetMonthlyStatusConnection.cancelAll(TAG_CONNECTION);
        }

        if (mGetDigitalDetailConnection != null) {
            mGetDigitalDetailConnection.cancelAll(TAG_CONNECTION);
        }
        if (mGetDigitalCampaignConnection != null) {
            mGetDigitalCampaignConnection.cancelAll(TAG_CONNECTION);
        }
        if (mGetReviewListConnection != null) {
            mGetReviewListConnection.cancelAll(TAG_CONNECTION);
        }
        if (mIsBookmarkConnection != null) {
            mIsBookmarkConnection.cancelAll(TAG_CONNECTION);
        }
    }

    /**
     * Resets the toolbar on every resume. The heart button is hidden, reload runs onReload, and
     * the monthly tab hides the star, basket and search buttons. On the store tab these are shown,
     * and search opens the store search for "monthly" and this shop.
     */
    private void initHeader() {
        mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        mMainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.RELOAD, view -> onReload());

        if (mTabId == MONTHLY.getIndex()) {
            mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
            mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.GONE);
            mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        } else if (mTabId == STORE.getIndex()) {
            mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.FAV_STAR, View.VISIBLE);
            mMainActivity.getToolbarController().setButtonItemVisibility(ToolbarController.ToolbarItemTag.BASKET, View.VISIBLE);
            mMainActivity.getToolbarController().settingButtonItem(ToolbarController.ToolbarItemTag.SEARCH, view -> {
                view.setSelected(!view.isSelected());
                final String shopName;
                // Removes one leading "g" from the shop name before searching, so "gshop" becomes
                // "shop". Names without the prefix pass through as they are.
                if (mShopName != null && mShopName.startsWith("g")) {
                    shopName = mShopName.substring(1);
                } else {
                    shopName = mShopName;
                }
                mMainActivity.displaySwitchingSearchFragment(
                        ToolbarController.ScreenType.STORE_SCREEN,
                        "monthly",
                        shopName
                );
            });
        }
    }

    /**
     * Does nothing if a dialog with this tag already exists in the activity's fragment manager, so
     * fast repeated taps open only one viewer.
     */
    private void showThumbnailDialog(ArrayList<String> thumbnailUrls, int position) {
        final FragmentManager fm = mMainActivity.getSupportFragmentManager();
        if (!DmmCommonUtil.isEmpty(fm.findFragmentByTag("tag_dialog_digital_detail_thumbnail"))) {
            return;
        }

        DigitalDetailThumbnailDialogFragment.newInstance(thumbnailUrls, position)
                .show(fm, "tag_dialog_digital_detail_thumbnail");
    }

    /**
     * Non-monthly step of the chain. It asks the status API whether the user has joined this
     * shop's plan. On success it copies joined state, price, channel name and service id into the
     * shared entity, then continues to loadCampaign. On failure it marks the user not joined,
     * shows a toast and stops the chain, so no detail request is sent.
     */
    public void checkJoined(final boolean isSlideRedirect) {
        if (getActivity() == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        // A guest sends no exploit id, only the shop name.
        if (!mUniqueId.equals("guest")) {
            params.put("exploit_id", mUniqueId);
        }
        params.put("name_en", mShopName);

        mGetMonthlyStatusConnection = new GetMonthlyStatusConnection<>(getActivity(),
                "Monthly_Api_Status.getStatus", params, GetMonthlyStatusEntity.class, new DmmListener<GetMonthlyStatusEntity>() {
            @Override
            public void onErrorResponse(DmmApiError error) {
                // Code "2303" is for an API error and "2304" is for a transport error.
                mContentEntity.isJoined = false;
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(GetMonthlyStatusEntity entity) {
                // The price arrives as a number and is stored as a string. The service id stored
                // here becomes the campaign request's service parameter.
                mContentEntity.isJoined = entity.data.isActive();
                mContentEntity.price = Integer.valueOf(entity.data.mPrice).toString();
                mContentEntity.categoryName = entity.data.mChannelName;
                mContentEntity.serviceId = entity.data.mServiceId;
                loadCampaign(isSlideRedirect);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mContentEntity.isJoined = false;
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG).show();
                }
            }
        });

        mGetMonthlyStatusConnection.connection(TAG_CONNECTION);
    }


    /**
     * First step of the chain. A logged-in user is re-authenticated, and the callback runs the
     * next step whether isSuccess is true or false. A logged-out user is treated as "guest" right
     * away. The monthly tab continues to the bookmark check and other tabs to the plan status
     * check.
     */
    private void autoLoginConnection(final boolean isSlideRedirect) {
        if (getActivity() == null) {
            return;
        }
        if (dmmAuthHostService.isLogin()) {
            LoginUtil.autoLogin(dmmAuthHostService, isSuccess -> {
                // An empty exploit id from the stored secrets becomes "guest".
                mUniqueId = userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty() ? "guest" : userSecretsHostService.fetchUserSecrets().getExploitId();
                if (MONTHLY.getIndex() == mTabId) {
                    loadIsBookmark(isSlideRedirect);
                } else {
                    checkJoined(isSlideRedirect);
                }
            });
        } else {
            mUniqueId = "guest";
            if (MONTHLY.getIndex() == mTabId) {
                loadIsBookmark(isSlideRedirect);
            } else {
                checkJoined(isSlideRedirect);
            }
        }
    }

    /**
     * Last request of the chain before rendering, and the request for prev/next navigation. It
     * clears the adapter items, restarts reviews at page 1, requests the detail for the entity's
     * content id, maps the response into the information model, and renders it through setView.
     */
    public void loadDetail(final boolean isSlideRedirect) {
        if (getActivity() == null) {
            return;
        }

        mReviewPage = 1;
        mMonthlyDetailListAdapter.clearItems();

        // Params come from the shared content entity, the adult flag and the user's view-limit
        // status. This is why the content id must be set on the entity before this call.
        Map<String, Object> params = GetDigitalDetailParams.getProxyParameterWithMonthlyContentEntity(
                mContentEntity, isR18, userSecretsHostService.getViewLimitStatus(), null);
        mGetDigitalDetailConnection = new GetDigitalDetailConnection<>(getActivity(), "Monthly_Api_Detail.getDetail",
                params, GetMonthlyDetailEntity.class, new DmmListener<GetMonthlyDetailEntity>() {
            @Override
            public void onResponse(GetMonthlyDetailEntity entity) {
                mEntity = entity;
                if (entity != null) {
                    mDeliveryEndDate = entity.data.end;
                }
                // A new information model is built for each response. List fields stay unset when
                // the response array is null or empty, and each person or keyword becomes an
                // id/name pair.
                mInformation = new MonthlyDetailItemInformationImpl.DetailItemInformation();
                if (entity.data.actresses != null && entity.data.actresses.length > 0) {
                    ArrayList<DetailItemInformation.Data> actresses = new ArrayList<>();
                    for (GetMonthlyDetailEntity.Actress actressEntity : entity.data.actresses) {
                        DetailItemInformation.Data actressData = new DetailItemInformation.Data();
                        actressData.id = actressEntity.id;
                        actressData.name = actressEntity.name;
                        actresses.add(actressData);
                    }
                    mInformation.actresses = actresses;
                }
                if (entity.data.actors != null && entity.data.actors.length > 0) {
                    ArrayList<DetailItemInformation.Data> actors = new ArrayList<>();
                    for (GetMonthlyDetailEntity.Actor actorEntity : entity.data.actors) {
                        DetailItemInformation.Data actorData = new DetailItemInformation.Data();
                        actorData.id = actorEntity.id;
                        actorData.name = actorEntity.name;
                        actors.add(actorData);
                    }
                    mInformation.actors = actors;
                }

                if (entity.data.directors != null && entity.data.directors.length > 0) {
                    ArrayList<DetailItemInformation.Data> directors = new ArrayList<>();
                    for (GetMonthlyDetailEntity.Director directorEntity : entity.data.directors) {
                        DetailItemInformation.Data directorData = new DetailItemInformation.Data();
                        directorData.id = directorEntity.id;
                        directorData.name = directorEntity.name;
                        directors.add(directorData);
                    }
                    mInformation.directors = directors;
                }

                if (entity.data.keywords != null && entity.data.keywords.length > 0) {
                    ArrayList<DetailItemInformation.Data> genres = new ArrayList<>();
                    for (GetMonthlyDetailEntity.Keyword genreEntity : entity.data.keywords) {
                        DetailItemInformation.Data genreData = new DetailItemInformation.Data();
                        genreData.id = genreEntity.id;
                        genreData.name = genreEntity.name;
                        // Keywords are tagged with type "keyword", so the information section can
                        // tell them from other entries.
                        genreData.type = "keyword";
                        genres.add(genreData);
                    }
                    mInformation.keywords = genres;
                }

                // The series is taken only when the response holds it as a map, reading its "id"
                // and "name". Any other form leaves the series unset.
                if (entity.data.series != null) {
                    if (entity.data.series instanceof Map) {
                        DetailItemInformation.Data seriesData = new DetailItemInformation.Data();
                        seriesData.id = (String) (((Map) entity.data.series).get("id"));
                        seriesData.name = (String) (((Map) entity.data.series).get("name"));
                        mInformation.series = seriesData;
                    }
                }

                if (entity.data.maker != null) {
                    DetailItemInformation.Data makerData = new DetailItemInformation.Data();
                    makerData.id = entity.data.maker.id;
                    makerData.name = entity.data.maker.name;
                    // The maker entry also carries the content type from the content block.
                    makerData.contentType = entity.data.content.contentType;
                    mInformation.maker = makerData;
                }

                if (entity.data.label != null) {
                    DetailItemInformation.Data labelData = new DetailItemInformation.Data();
                    labelData.id = entity.data.label.id;
                    labelData.name = entity.data.label.name;
                    mInformation.label = labelData;
                }

                mInformation.playBegin = entity.data.begin;
                mInformation.device = entity.data.device;

                // A missing play time becomes 0, and the same goes for the HD play time below.
                if (entity.data.playTime == null) {
                    mInformation.playTime = 0;
                } else {
                    mInformation.playTime = entity.data.playTime;
                }

                if (entity.data.hdPlayTime == null) {
                    mInformation.hdPlayTime = 0;
                } else {
                    mInformation.hdPlayTime = entity.data.hdPlayTime;
                }

                // isRecreate is false, so the information section reveals its rows and the reviews
                // reload from page 1.
                setView(entity, false);

                // With a slide redirect, a user who has joined goes straight to the shop's monthly
                // list once the detail is rendered.
                if (isSlideRedirect) {
                    if (mContentEntity.isJoined && mMainActivity != null && mMainActivity instanceof MainActivity) {
                        FloorData floorData = new FloorData("monthly", mShopName, mShopName, "monthly_app");
                        mMainActivity.showMonthlyList(floorData, mContentEntity.categoryName);
                    }
                }
            }

            // Both failure paths log the content id and record a non-fatal exception in
            // Crashlytics before showing codes "2309" or "2310".
            @Override
            public void onErrorResponse(DmmApiError error) {
                FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
                FirebaseCrashlytics.getInstance().setCustomKey("ContentID", mContentEntity.contentId);
                FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetDigitalDetailConnection Failed With Error!"));
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "09"), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
                FirebaseCrashlytics.getInstance().setCustomKey("ContentID", mContentEntity.contentId);
                FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetDigitalDetailConnection Failed With Error!"));
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "10"), Toast.LENGTH_LONG).show();
                }
            }
        });
        mGetDigitalDetailConnection.connection(TAG_CONNECTION);
    }

    /**
     * Fills every header from the detail entity. It does nothing while detached or when the entity
     * or its data is null. isRecreate is true when a cached entity is being shown again on resume.
     */
    private void setView(GetMonthlyDetailEntity entity, boolean isRecreate) {
        if (!isAdded()) {
            return;
        }

        if (entity == null || entity.data == null) {
            return;
        }

        // Each section is reset before new values are set, and the lazy-layout flags are cleared,
        // so onScroll builds those layouts again for the new content.
        mMonthlyDetailTopContentsImpl.initView();

        mMonthlyDetailTopThumbnailImpl.initView();

        mMonthlyDetailItemCommentImpl.initView();

        mMonthlyDetailItemInformationImpl.initView(true);
        mActressLayout = false;
        mKeywordLayout = false;

        float density = DMMApplication.getDensity(getActivity());

        mMonthlyDetailTopThumbnailImpl.setValue(entity.data, density, mImageLoader, getActivity());
        mMonthlyDetailTopThumbnailImpl.setNotice(mShopName, mDreamType);
        mMonthlyDetailTopContentsImpl.setValue(entity.data, mImageLoader, getActivity());
        if (MONTHLY.getIndex() == mTabId) {
            // The favorite header exists only on the monthly tab.
            mMonthlyDetailFavoriteImpl.setValue(mIsBookMark);
        }
        mMonthlyDetailPurchaseImpl.setValue(entity.data, mContentEntity);
        mMonthlyDetailItemCommentImpl.setValue(entity.data.contentComment, commentAccordionFlag);
        mMonthlyDetailItemInformationImpl.setValue(mInformation, informationAccordionFlag, true);

        // The adapter is notified on the UI thread because the headers have changed.
        getActivity().runOnUiThread(() -> mMonthlyDetailListAdapter.notifyDataSetChanged());

        mShopFullName = entity.data.content.shopFullName;
        // Removes every "shop_" from the full shop name before it is used for reviews, so
        // "shop_abc" becomes "abc".
        mShopFullName = mShopFullName.replace("shop_", "");

        // Reviews are requested from the current mReviewPage. loadDetail and a new review view
        // reset it to 1. A re-rendered cached entity keeps the reviews already shown.
        if (!isRecreate || mReviewPage == 1) {
            loadReview(mShopFullName, mContentId);
        }

        // When re-rendering, the actress and keyword layouts are built right away. A fresh load
        // instead shows both rows and leaves the building to onScroll.
        if (isRecreate) {
            mActressLayout = mMonthlyDetailItemInformationImpl.makeLayout(1);
            mKeywordLayout = mMonthlyDetailItemInformationImpl.makeLayout(3);
        } else {
            mMonthlyDetailItemInformationImpl.setVisibility(1, View.VISIBLE);
            mMonthlyDetailItemInformationImpl.setVisibility(3, View.VISIBLE);
        }
    }

    /**
     * Looks up a channel campaign for the service id from checkJoined. Any response then continues
     * to loadDetail with the same redirect flag. A failure shows "2311" or "2312" and ends the
     * chain.
     */
    private void loadCampaign(final boolean isRedirect) {
        if (getActivity() == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("service", mContentEntity.serviceId);
        params.put("type", "Channel");

        mGetDigitalCampaignConnection = new GetDigitalCampaignConnection<>(getActivity(), params, GetDigitalCampaignEntity.class,
                new DmmListener<GetDigitalCampaignEntity>() {
                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        dismissProgress();
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "11"), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(GetDigitalCampaignEntity entity) {
                        // Only the first campaign is checked. Its tax-inclusive price is set only
                        // when the stored server time falls inside its begin/end period. An empty
                        // list or an expired campaign leaves the price as it was.
                        if (entity.getData().size() > 0) {
                            if (TimeUtil.isValidPeriod(DMMApplication.serverTime, entity.getData().get(0).mBegin,
                                    entity.getData().get(0).mEnd)) {
                                mContentEntity.campaignPrice = String.valueOf(
                                        entity.getData().get(0).mCampaignPriceAddTax);
                            }
                        }
                        loadDetail(isRedirect);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "12"), Toast.LENGTH_LONG).show();
                }
            }
        });
        mGetDigitalCampaignConnection.connection(TAG_CONNECTION);
    }

    /**
     * Requests one page of reviews at mReviewPage. It returns without a request if the shop or
     * content id is empty. Page 1 also sets the summary numbers on the review view, and every page
     * appends its rows.
     */
    private void loadReview(final String shopName, final String contentId) {
        if (DmmCommonUtil.isEmpty(shopName) || DmmCommonUtil.isEmpty(contentId)) {
            return;
        }

        Map<String, Object> params = GetReviewListParams.getProxyParameter(shopName, contentId, mReviewPage, NUMBER_OF_ONE_PAGE);
        mGetReviewListConnection = new GetReviewListConnection<>(getActivity(), "Review.List", params, GetReviewListEntity.class, new DmmListener<GetReviewListEntity>() {
            @Override
            public void onResponse(GetReviewListEntity entity) {
                GetReviewListEntity.Data data = entity.getData();
                if (data == null) {
                    return;
                }

                // Totals and averages are set only for the first page, so later pages only add
                // rows.
                if (mReviewPage == 1) {
                    mReviewListView.initReviewData(shopName, contentId, data.getTotalReviewCount(), data.getReviewAverage(), data.getCommentCount());
                }

                final List<GetReviewListEntity.ListItem> items = data.listItems;
                final ArrayList<ReviewView.ViewParameter> parameters = new ArrayList<ReviewView.ViewParameter>();
                if (items != null) {
                    for (final GetReviewListEntity.ListItem item : items) {
                        // Null entries are skipped, so a page can add fewer rows than it lists.
                        if (item == null) {
                            continue;
                        }

                        final ReviewView.ViewParameter parameter = new ReviewView.ViewParameter();
                        parameter.ratingText = item.value;
                        parameter.titleText = item.title;
                        parameter.bodyText = item.text;
                        parameter.reviewerName = item.nickname;
                        parameter.dateText = item.releaseDate;
                        parameter.serviceName = item.category;
                        parameter.voteCountText = item.evaluateCount;
                        parameter.voteYesCountText = item.yesCount;
                        // Exposure is true only for the exact value "enable".
                        parameter.isExposure = item.exposure.equals("enable");
                        parameter.reviewerId = item.reviewerId;
                        parameters.add(parameter);
                    }
                    // The page advances only when the response has a list, even an empty one. A
                    // null list re-requests the same page next time.
                    mReviewPage++;
                }
                mReviewListView.addReviewData(parameters);
                mReviewListView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "13"), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "14"), Toast.LENGTH_LONG).show();
                }
            }
        });

        mGetReviewListConnection.connection(TAG_CONNECTION);
    }

    /**
     * Monthly-tab step of the chain. It asks whether this content is bookmarked for the user, or
     * for "guest", and continues to loadDetail. Errors show a toast and still load the detail,
     * with mIsBookMark left at its previous value.
     */
    private void loadIsBookmark(final boolean isSlideRedirect) {
        if (getActivity() == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("shop_name", mShopName);
        params.put("content_id", mContentId);
        params.put("exploit_id", mUniqueId);

        mIsBookmarkConnection = new GetMonthlyIsBookmarkContentConnection<>(getActivity().getApplicationContext(), params, GetMonthlyIsBookmarkContentEntity.class, new DmmListener<GetMonthlyIsBookmarkContentEntity>() {
            @Override
            public void onResponse(GetMonthlyIsBookmarkContentEntity response) {
                // The bookmark state has to be set before loadDetail, because setView passes it to
                // the favorite header.
                mIsBookMark = response.mIsBookmark;

                loadDetail(isSlideRedirect);
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // Unlike the success path, errors stop the chain when the fragment is detached.
                dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }

                ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "21"));
                loadDetail(isSlideRedirect);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }

                ToastUtil toastUtil = new ToastUtil(getActivity().getApplicationContext());
                toastUtil.showToast(getString(R.string.error_msg_toast, ERROR_BASE_CODE + "22"));
                loadDetail(isSlideRedirect);
            }
        });

        // The adult flag picks which of the connection's two send methods is used. Both use the
        // shared cancel tag.
        if (isR18) {
            mIsBookmarkConnection.connectionCojp(TAG_CONNECTION);
        } else {
            mIsBookmarkConnection.connection(TAG_CONNECTION);
        }
    }

    /**
     * Adds the bookmark. A response marked as already existing shows a notice and changes nothing.
     * Otherwise the state is flipped on, the parent monthly list is told, and the favorite header
     * is updated. This request is not sent with the cancel tag, so initConnection does not cancel
     * it.
     */
    public void addBookmark() {
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", mUniqueId);
        params.put("content_id", mContentId);
        params.put("shop_name", mShopName);

        BookMarkConnection<BookmarkEntity> bookMarkConnection = new BookMarkConnection<>(getActivity(), "Monthly_Api_Bookmark.addBookmark",
                params, BookmarkEntity.class, new DmmListener<BookmarkEntity>() {
            @Override
            public void onResponse(BookmarkEntity entity) {
                if (!isAdded()) {
                    return;
                }

                if (entity.data.isExist) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.monthly_already_favorite))
                            .setNegativeButton(getString(R.string.monthly_dialog_positive_button_text), (dialog, which) -> {
                            }).create().show();
                } else {
                    mIsBookMark = true;
                    // The parent is cast to the monthly fragment, which fits the monthly tab where
                    // the favorite header exists. A null parent skips the notice.
                    MonthlyFragment fragment = ((MonthlyFragment) getParentFragment());
                    if (fragment != null) {
                        fragment.addBookMark(mContentId);
                    }
                    mMonthlyDetailFavoriteImpl.setValue(mIsBookMark);
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.monthly_add_favorite))
                            .setNegativeButton(getString(R.string.monthly_dialog_positive_button_text), (dialog, which) -> {
                            }).create().show();
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (getActivity() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                // This error code gets a fixed "list full" message. Every other API error shows
                // the server's message.
                if (error.getErrorCode() == Define.MONTHLY_BOOK_MARK_ERROR_CODE) {
                    Toast.makeText(getActivity(), "お気に入りリストが一杯で登録出来ませんでした。", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        bookMarkConnection.connection();
    }

    /**
     * Deletes the bookmark. A true result flips the state off, tells the parent list, and updates
     * the header. A false result shows a failure dialog and leaves the state unchanged.
     */
    public void deleteBookmark() {
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", mUniqueId);
        // The item key joins content id and shop with a dot, so content "abc1" in shop "vr" gives
        // "abc1.vr".
        params.put("item_info", mContentId + "." + mShopName);
        params.put("shop_name", mShopName);

        BookMarkConnection<BookmarkEntity> bookMarkConnection = new BookMarkConnection<>(getActivity(), "Monthly_Api_Bookmark.deleteBookmark",
                params, BookmarkEntity.class, new DmmListener<BookmarkEntity>() {
            @Override
            public void onResponse(BookmarkEntity entity) {
                if (entity.data.result) {
                    mIsBookMark = false;
                    MonthlyFragment fragment = ((MonthlyFragment) getParentFragment());
                    if (fragment != null) {
                        fragment.bookMarkRemove(mContentId);
                    }
                    mMonthlyDetailFavoriteImpl.setValue(mIsBookMark);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("削除出来ませんでした。")
                            .setNegativeButton("OK", (dialog, which) -> {
                            }).create().show();
                }
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "23"), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "24"), Toast.LENGTH_LONG).show();
                }
            }
        });
        bookMarkConnection.connection();
    }

    /**
     * Called on every scroll. It keeps asking the information header to build its actress (1) and
     * keyword (3) layouts until each call reports success, and stops once both flags are true.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mMonthlyDetailItemInformationImpl != null) {
            if (!mActressLayout) {
                mActressLayout = mMonthlyDetailItemInformationImpl.makeLayout(1);
            }
            if (!mKeywordLayout) {
                mKeywordLayout = mMonthlyDetailItemInformationImpl.makeLayout(3);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // 項目の種別に応じた一覧へ遷移する
    private void addFragmentStoreListView(String article, String value) {
        // On the monthly tab, navigation goes to the registered listener. Elsewhere a channel list
        // with the shop and the clicked attribute replaces this screen in the parent's container,
        // and the transaction goes on the back stack so back returns here.
        if (MONTHLY.getIndex() == mTabId) {
            mOnDetailClickListener.onKeywordClick(article, value);
        } else {
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            StoreMonthlyChannelList storeMonthlyFragmentList = new StoreMonthlyChannelList();
            Bundle args = new Bundle();
            args.putString("navi1", "monthly");
            args.putString("navi2", mShopName);
            args.putString("navi3", mDreamType);
            args.putString("article", article);
            args.putString("article_id", value);
            args.putString("shop_name", mShopName);
            // 配信完了配下の遷移処理
            if (article.equals("end") && value.equals("")) {
                args.putString("schedule", "end");
                args.remove("article");
                args.remove("article_id");
            }
            storeMonthlyFragmentList.setArguments(args);

            // The container id depends on which store parent hosts this fragment.
            if (getParentFragment() instanceof StoreMonthlyFragment) {
                fragmentTransaction.replace(R.id.store_monthly_root, storeMonthlyFragmentList);
            } else if (getParentFragment() instanceof StoreFragment) {
                fragmentTransaction.replace(R.id.store_fragment_container, storeMonthlyFragmentList);
            }
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it dismisses the dialog if it is
     * showing and only then clears the field.
     */
    private void dismissProgress() {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    /**
     * Stores the VR app URI and shows the launch dialog through the child fragment manager, using
     * REQ_APP_LAUNCH_DIALOG so the result comes back to onDialogResult.
     */
    private void showVRAppLaunchDialog() {
        if (DmmCommonUtil.isEmpty(getChildFragmentManager())) {
            return;
        }
        mUri = AppUtil.getVrAppUriForMonthly(getContext());
        final String packageName = "com.galratix.app.vrplayer";
        final String message = AppUtil.getDialogMessage(getContext(), R.string.dialog_launch_app_vr, packageName);
        final DialogHelper helper = new DialogHelper(getChildFragmentManager());
        helper.showAppLaunchDialog(REQ_APP_LAUNCH_DIALOG, message);
    }

    /**
     * Only the positive button of the launch dialog does anything: it opens the stored URI. If no
     * activity can handle it, a toast says the app is not available.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, DialogInterface dialog) {
        switch (requestCode) {
            case REQ_APP_LAUNCH_DIALOG:
                switch (resultCode) {
                    case DialogInterface.BUTTON_POSITIVE:
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri));
                        try {
                            startActivity(intent);
                        } catch (final ActivityNotFoundException e) {
                            Toast.makeText(this.getContext(), R.string.dialog_app_deactivated_msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Callbacks for the host, which is set through setOnDetailClickListener. onKeywordClick gets
     * attribute clicks on the monthly tab.
     */
    public interface OnDetailClickListener extends EventListener {

        void onItemClick(String url, String imageUrl);

        void onKeywordClick(String article, String value);
    }
}
