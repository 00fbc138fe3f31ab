/*
 * Shows a cancelable detail dialog for a monthly item, built from an entity that a static factory
 * stores as Gson JSON in the arguments. The factory also puts the image loader, image URL, group
 * name, current time and the MonthlyFragmentData singleton in static fields that every instance
 * shares, and onCreateView reads them later. onCreateView builds a header with thumbnail and
 * title. A limited item shown to a user without the flag gets an upgrade prompt; otherwise
 * generateStreamArea and display fill a streaming list. Tapping a row calls
 * onClickStreamingButton, which shows a progress dialog, requests a stream URL through
 * GetMonthlyProxyConnection and then starts StreamingPlayerActivity.
 */
package com.galratix.app.vplayer.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.perf.PerformanceMonitor;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.StreamingAdapter;
import com.galratix.app.vplayer.connection.GetMonthlyProxyConnection;
import com.galratix.app.vplayer.connection.params.GetUrlParams;
import com.galratix.app.vplayer.entity.activity.MovieURLEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentData;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.IntegerUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The dialog window gets FLAG_SECURE in onCreateDialog, so the system keeps its content out of
 * screenshots and non-secure displays.
 */
public class MonthlyDetailDialogFragment extends DialogFragment {
    public static final String ERROR_BASE_CODE = "48";
    /**
     * These hold the same values as ViewGroup.LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2). They size the dialog window and each streaming row.
     */
    private static final int LINEAR_MATCH = -1;
    private static final int LINEAR_WRAP  = -2;
    /**
     * Argument key for the JSON form of the entity, written by newInstance and parsed back in
     * onCreateView.
     */
    private static final String CONTENTS_KEY = "contents";
    /**
     * Tag passed to both cancelAll and connection, so a new stream request cancels any pending
     * request that carries the same tag.
     */
    private static final String CONN_STREAM_TAG = "stream";
    /**
     * Keys read from each bitrate map: the product id, the number of parts and the rate value.
     */
    private static final String PRODUCT_KEY = "product_id";
    private static final String PART_KEY = "part";
    private static final String RATE_KEY = "rate";
    private static final String IS_FANZATV_PLUS_USER = "is_fanzatv_plus_user";

    /**
     * Filled from the arguments in onCreateView and read by isShowFanzaTvPlusLimitedComponent,
     * which decides between the upgrade prompt and the stream list.
     */
    private boolean mIsFanzaTVPlusUser = false;

    private ListView mListView;
    /**
     * Set only in the free-bitrate branch of generateStreamArea, which is also the only place the
     * listener that opens it is attached.
     */
    private String mHowToChangeBitrateUrl = null;

    private StreamingAdapter mAdapter;
    /**
     * Static, so every instance shares it and each factory call overwrites it. The same goes for
     * the image URL and the group name below.
     */
    private static ImageLoader mImageLoader = null;
    private static String mImageURL = null;
    private static String mRodGroupName;
    private ProgressDialog mProgressDialog;

    /**
     * Singleton fetched in the factory. Its isAKSContent, isRod(), shopName and isAdultContent
     * drive button labels, HD handling, the help URL and the player launch.
     */
    private static MonthlyFragmentData mMonthlyFragmentData;
    /**
     * Only the second factory overload sets this. The first overload leaves whatever an earlier
     * call stored, or null if none did.
     */
    private static String sCurrentTime = null;


    @Inject UserSecretsHostService userSecretsHostService;

    /**
     * The entity goes into the arguments as JSON together with the user flag, while the loader,
     * URL and group name go into static fields. Only the bundle part is tied to this particular
     * instance.
     */
    public static MonthlyDetailDialogFragment newInstance(GetMonthlyDetailEntity contents, String image, String rodGroupName, ImageLoader imageLoader, Context context, boolean isFanzaTVPlusUser) {
        MonthlyDetailDialogFragment fragment = new MonthlyDetailDialogFragment();
        mImageLoader = imageLoader;
        mImageURL = image;
        mRodGroupName = rodGroupName;
        String contentsJson = new Gson().toJson(contents);
        Bundle args = new Bundle();
        args.putString(CONTENTS_KEY, contentsJson);
        args.putBoolean(IS_FANZATV_PLUS_USER, isFanzaTVPlusUser);
        fragment.setArguments(args);

        mMonthlyFragmentData = MonthlyFragmentData.getInstance();

        return fragment;
    }

    /**
     * Same as the other overload, plus it stores the current-time string. generateStreamArea
     * parses that string as yyyy-MM-dd HH:mm:ss and also compares it with the HD start time.
     */
    public static MonthlyDetailDialogFragment newInstance(GetMonthlyDetailEntity contents, String image, String rodGroupName, ImageLoader imageLoader, Context context, String currentTime, boolean isFanzaTVPlusUser) {
        MonthlyDetailDialogFragment fragment = new MonthlyDetailDialogFragment();
        mImageLoader = imageLoader;
        mImageURL = image;
        mRodGroupName = rodGroupName;
        sCurrentTime = currentTime;
        String contentsJson = new Gson().toJson(contents);
        Bundle args = new Bundle();
        args.putString(CONTENTS_KEY, contentsJson);
        args.putBoolean(IS_FANZATV_PLUS_USER, isFanzaTVPlusUser);
        fragment.setArguments(args);

        mMonthlyFragmentData = MonthlyFragmentData.getInstance();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so userSecretsHostService is set before
        // onCreateView and the stream requests need it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.detail_dialog);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilds the entity from the JSON that newInstance stored; getArguments() holds it only
        // when a factory created the fragment.
        GetMonthlyDetailEntity
                contents = new Gson().fromJson(getArguments().getString(CONTENTS_KEY), GetMonthlyDetailEntity.class);
        // The monthly detail title is used when both monthly and its detail are present; otherwise
        // data.title is used. The header title below makes the same choice.
        String title = contents.data.content.monthly != null && contents.data.content.monthly.detail != null
                ? contents.data.content.monthly.detail.title : contents.data.title;
        boolean isFanzaTvPlusLimited = contents.data.content.fanzatvPlusLimitedFlag;
        mIsFanzaTVPlusUser = getArguments().getBoolean(IS_FANZATV_PLUS_USER, false);
        //
        //  BUTTON
        //
        mTitleText = title;
        View dialogView = inflater.inflate(R.layout.dialog_monthly_pack_detail, container, false);
        mCloseBtn = (Button) dialogView.findViewById(R.id.detailCloseBtn);
        mCloseBtn.setOnClickListener(v -> dismissAllowingStateLoss());

        //
        //  STREAMING LIST
        //
        LinearLayout packList = (LinearLayout) dialogView.findViewById(R.id.packList);

        LayoutInflater li = getActivity().getLayoutInflater();
        View detailHeader = li.inflate(R.layout.dialog_pack_detail_header, null);

        //  thumbnail image
        NetworkImageView thumbnail = (NetworkImageView) detailHeader.findViewById(R.id.detailThumbnail);
        thumbnail.setErrorImageResId(R.drawable.noimage);
        // With a loader present, a URL containing "pt." has every "pt." replaced by "ps." before
        // loading. Without a loader the URL is passed unchanged.
        if(mImageLoader != null) {
            if (mImageURL.contains("pt.")) {
                thumbnail.setImageUrl(mImageURL.replace("pt.", "ps."), mImageLoader);
            } else {
                thumbnail.setImageUrl(mImageURL, mImageLoader);
            }
        } else{
            thumbnail.setImageUrl(mImageURL, mImageLoader);
        }

        // 画像がロードされたときに画像のテキストビューの高さを設定する
        final TextView titleView = (TextView) detailHeader.findViewById(R.id.detailTitle);

        if (contents.data.content.monthly != null && contents.data.content.monthly.detail != null) {
            titleView.setText(contents.data.content.monthly.detail.title);
        } else {
            titleView.setText(contents.data.title);
        }
        if(thumbnail != null) {
            // After the thumbnail's first layout its height is known, and the title view is given
            // that height unless the content is AKS or the limited prompt is showing. The listener
            // removes itself, so this runs once.
            thumbnail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    thumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int thumbnailHeight = thumbnail.getHeight();
                    if (mMonthlyFragmentData == null) {
                        return;
                    }
                    if (mMonthlyFragmentData.isAKSContent || isShowFanzaTvPlusLimitedComponent(isFanzaTvPlusLimited)) {
                        return;
                    }
                    if (titleView != null) {
                        titleView.setHeight(thumbnailHeight);
                    }
                }
            });
        }

        // STREAMING TITLE
        if(titleView != null) {
            // Line count and layout exist only after layout, so the title is trimmed to seven
            // lines from a one-shot layout listener.
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int line = 7;
                    setMultilineEllipsize(titleView, line);
                }
            });
        }

        // show fanzarplus icon
        ImageView fanzaTvPlusIcon = (ImageView) detailHeader.findViewById(R.id.fanza_tv_plus_icon);

        // The icon shows only for a limited item when the user flag from the arguments is false.
        if (isShowFanzaTvPlusLimitedComponent(isFanzaTvPlusLimited)) {
            fanzaTvPlusIcon.setVisibility(View.VISIBLE);
        } else {
            fanzaTvPlusIcon.setVisibility(View.GONE);
        }

        // The header is added before the branch, so the upgrade prompt and the stream list both
        // live inside it.
        packList.addView(detailHeader);

        // FanzaTVPlus 限定商品で非会員なら配信処理を無視
        if (isShowFanzaTvPlusLimitedComponent(isFanzaTvPlusLimited)) {
            // FanzaTV Plusのユーザ判定
            detailHeader.findViewById(R.id.fanzatv_plus_upgrade_layout).setVisibility(View.VISIBLE);
            // In this branch mListView and mAdapter stay unset and generateStreamArea is never
            // called, so no streaming rows or requests exist.
            detailHeader.findViewById(R.id.detailStreamDispArea).setVisibility(View.GONE);
            detailHeader.findViewById(R.id.fanzatv_plus_upgrade_button).setOnClickListener(v -> {
                try {
                    // Opens an external page in whatever app handles ACTION_VIEW. If none exists,
                    // ActivityNotFoundException is caught and the tap does nothing.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dmm.co.jp/pr/premium/fanzatvplus/welcome?android_detail"));
                    getActivity().startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                }
            });

        } else {
            //  STREAM LIST
            //
            mListView = (ListView) detailHeader.findViewById(R.id.detailStreamList);

            //  ARRAY ADAPTER
            mAdapter = new StreamingAdapter(
                    this.getActivity(),
                    R.layout.listitem_detail_streaming,
                    (view, entity) -> {
                        // Both latency traces start at the tap. The URL trace is stopped in
                        // onResponse inside onClickStreamingButton.
                        PerformanceMonitor.startTraceLatencyGetStreamUrl(
                                Boolean.TRUE, PerformanceMonitor.PlaybackAction.PLAYBACK_FROM_DETAIL);
                        PerformanceMonitor.startTraceLatencyPlayback(
                                Boolean.TRUE, PerformanceMonitor.PlaybackAction.PLAYBACK_FROM_DETAIL);
                        onClickStreamingButton(entity);
                    }
            );

            // The adapter must be attached before generateStreamArea, because display adds
            // entities to mAdapter and measures rows against mListView.
            mListView.setAdapter(mAdapter);

            //  ADAPT LIST
            generateStreamArea(packList, detailHeader, contents);
        }

        //
        //  TOP TO BE DISPLAYED
        //
        ScrollView mScrollView = (ScrollView) dialogView.findViewById(R.id.dialog_pack_detail_scroll_view);
        // Scrolls the dialog's scroll view to its top so the header is in view.
        mScrollView.smoothScrollTo(0, 0);

        return dialogView;
    }

    private Button mCloseBtn;

    //  タイトル欄が x 行を超える場合は x 行目の行頭で「...」
    private void setMultilineEllipsize(TextView textView, int line) {
        // Adds up the widths of the first `line` laid-out lines and ellipsizes the whole text to
        // that total width. For example, seven lines at 300 px each give 2100 px, and the text is
        // cut to what fits in 2100 px plus "…". When the text has `line` lines or fewer, it
        // returns unchanged. getLayout() must be non-null, which holds after layout.
        TextUtils.TruncateAt where = TextUtils.TruncateAt.END;
        float width = 0.0f;
        if (line < textView.getLineCount()) {
            for (int i = 0; i < line; i++) {
                width += textView.getLayout().getLineMax(i);
            }
        } else {
            return;
        }
        CharSequence sourceText = textView.getText();
        TextPaint paint = textView.getPaint();
        CharSequence ellipsized = TextUtils.ellipsize(sourceText, paint, width, where);
        textView.setText(ellipsized);
    }

    private void showLoading() {
        // The progress dialog is created lazily on the first tap and reused afterwards. A touch
        // outside it does not dismiss it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        mProgressDialog.show();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window spans the full width and wraps its height. setCancelable repeats the onCreate
        // setting.
        Dialog dialog = new Dialog(getActivity(), R.style.detail_dialog);

        setCancelable(true);

        dialog.getWindow().setLayout(LINEAR_MATCH, LINEAR_WRAP);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        return dialog;
    }

    /**
     * First decides the delivery-date label, then builds rows. If the current time is before the
     * begin or after the end, it returns after setting the label, so no rows are added. Null
     * bitrates hide the stream area. AKS content gets the HD message, icon, help link and only
     * free, minimum and maximum rows; other content gets one display call per bitrate entry. A
     * digest sample row is added last.
     */
    private void generateStreamArea(LinearLayout packList, final View detailHeader, final GetMonthlyDetailEntity contents) {

        // add dialog item
        // 配信日表示の初期化　非表示で初期化
        TextView deliveryDateTextView = (TextView) detailHeader.findViewById(R.id.delivery_date);

        // Taken from the pattern chosen by getPattern: the st bitrates first, then dl6, then dl.
        // The result is null when none exist.
        Map<String, Map<String, String>> _bitrates = getStreamBitrates(contents);

        // 配信上映日カウントダウン取得
        Date beginDate = null;
        Date endDate = null;
        Date currentDate = null;

        // One pattern parses the begin, end and current strings. Any string that fails raises
        // ParseException, which the catch below turns into a hidden label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            // 配信開始日
            if( contents != null &&
                    contents.data != null &&
                    contents.data.content.detail != null &&
                    contents.data.content.detail.begin != null) {

                // The content detail's begin is preferred over data.begin; the end below follows
                // the same rule.
                beginDate = sdf.parse(contents.data.content.detail.begin);

            } else if( contents != null &&
                    contents.data != null &&
                    contents.data.begin != null) {

                beginDate = sdf.parse(contents.data.begin);

            }

            // 配信終了日
            if( contents != null &&
                    contents.data != null &&
                    contents.data.content.detail != null &&
                    contents.data.content.detail.end != null) {

                endDate = sdf.parse(contents.data.content.detail.end);

            } else if( contents != null &&
                    contents.data != null &&
                    contents.data.end != null) {

                endDate = sdf.parse(contents.data.end);

            }

            // 現在時間
            if (sCurrentTime != null) {

                currentDate = sdf.parse(sCurrentTime);

            }

            // All three dates are needed. A current time before the begin shows the begin date
            // with the 配信開始 suffix, and one after the end shows the end date with 配信終了. Either
            // case returns at once; a time within the window hides the label and continues.
            if( currentDate != null &&
                    beginDate != null &&
                    endDate != null) {

                if (currentDate.before(beginDate)) {

                    // 上映日開始日より現在時間が前の場合
                    deliveryDateTextView.setText(StringUtil.toStringDateFormat(beginDate) + "配信開始");
                    deliveryDateTextView.setVisibility(View.VISIBLE);
                    return;
                } else if (currentDate.after(endDate)) {

                    // 上映日終了日より現在時間が後の場合
                    deliveryDateTextView.setText(StringUtil.toStringDateFormat(endDate) + "配信終了");
                    deliveryDateTextView.setVisibility(View.VISIBLE);
                    return;

                } else {

                    // 現時刻が配信期限内の場合
                    deliveryDateTextView.setVisibility(View.GONE);

                }

            } else {

                deliveryDateTextView.setVisibility(View.GONE);

            }

        } catch (ParseException e) {

            deliveryDateTextView.setVisibility(View.GONE);

        }

        // The delivery label was already set above. This only hides the stream area and skips
        // every row.
        if (_bitrates == null){

            detailHeader.findViewById(R.id.detailStreamDispArea).setVisibility(View.GONE);

            return;
        }

        boolean isHDStreamingAllowed = false;
        if(mMonthlyFragmentData != null) {
            isHDStreamingAllowed = mMonthlyFragmentData.isAKSContent;
        }
        if (isHDStreamingAllowed) {

            // HD再生利用許諾期間があるかないかに応じて表示メッセージを切り替える
            TextView textviewHDStartDateMsg = (TextView) detailHeader.findViewById(R.id.hd_streaming_start_date_msg);
            // The delivery-begin map is keyed by quality; only its "hd" entry is consulted.
            Map<String, String> productDeliveryBeginData = contents.data.products.monthly.detail.getDeliveryBegin();
            boolean isAKSAllowed = false;
            // HD再生利用許諾期間がある場合
            if (productDeliveryBeginData.size() > 0 && productDeliveryBeginData.containsKey("hd")) {
                isAKSAllowed = false;

                // 再生期間前の場合
                if (sCurrentTime == null || isBeforeDeliveryContents(productDeliveryBeginData.get("hd"), sCurrentTime)) {
                    if (textviewHDStartDateMsg != null) {
                        // HD再生利用許諾期間設定
                        String deliveryBegin = getDeliveryBegin(productDeliveryBeginData, "hd");
                        // 配信開始日時表示用文字列を取得
                        deliveryBegin = getDisplayString_DeliveryBegin(deliveryBegin);

                        textviewHDStartDateMsg.setText(getResources().getString(R.string.digital_detail_dialog_device_48_hd_streaming_start_date_msg, deliveryBegin));
                        textviewHDStartDateMsg.setVisibility(View.VISIBLE);
                    }
                // 再生期間中の場合
                } else {
                    isAKSAllowed = true;
                }

                // HD再生利用許諾期間がない場合
            } else {
                isAKSAllowed = false;
            }

            TextView hdStreamingIcon = (TextView) detailHeader.findViewById(R.id.hd_streaming_icon);
            if (hdStreamingIcon != null) {
                if (isAKSAllowed) {
                    hdStreamingIcon.setVisibility(View.VISIBLE);
                } else {
                    hdStreamingIcon.setVisibility(View.GONE);
                }
            }

            // Holds at most three keys, in the order free, minimum, maximum. For example, keys
            // "0", "3", "1", "5" become "0", "1", "5".
            ArrayList<String> bitRateNoList = getBitRateNoList(_bitrates);
            boolean isFreeBitrate = bitRateNoList.contains("0");

            // フリービットレートがある場合は、ビットレート変更方法のリンクを追加する
            if (isFreeBitrate) {

                // The help URL uses the group name when isRod() is true and the name is non-empty;
                // otherwise it uses shopName.
                if (mMonthlyFragmentData.isRod() && !DmmCommonUtil.isEmpty(mRodGroupName)) {

                    mHowToChangeBitrateUrl = String.format("http://www.galratix.com/lod/%s/hdstreaming/index_html/=/ch_navi=none/#box-faq", mRodGroupName);

                } else {

                    mHowToChangeBitrateUrl = String.format("http://www.galratix.com/lod/%s/hdstreaming/index_html/=/ch_navi=none/#box-faq", mMonthlyFragmentData.shopName);

                }

                // The help-link view is added directly to packList below the header, with its
                // separator line hidden.
                View howToChangeBitrateLayout = getActivity().getLayoutInflater().inflate(R.layout.view_how_to_change_bitrate,null);
                TextView textViewHowToChangeLink = (TextView) howToChangeBitrateLayout.findViewById(R.id.how_to_change_bitrate_link);
                textViewHowToChangeLink.setOnClickListener(mOnClickHowToLinkTextListener);
                View separatorLine = howToChangeBitrateLayout.findViewById(R.id.how_to_change_bitrate_separator_line);
                separatorLine.setVisibility(View.GONE);
                packList.addView(howToChangeBitrateLayout);
            }

            // 0, 最低値, 最大値のみを表示する。
            ArrayList<Map<String, String>> bitrates = new ArrayList<>();
            // Looping over bitRateNoList keeps the rows in free, minimum, maximum order whatever
            // order the map iterates in.
            for (String objBitrate : bitRateNoList) {
                for (Map.Entry<String, Map<String, String>> entry : _bitrates.entrySet()) {
                    String key = entry.getKey();
                    if (key.equals(objBitrate)) {
                        bitrates.add(entry.getValue());
                        break;
                    }
                }
            }

            for (Map<String, String> rateInfo : bitrates) {
                // add dialog item
                display(contents, rateInfo);
            }

        } else {
            // Non-AKS content adds every bitrate entry, in the map's iteration order.
            for (Map.Entry<String, Map<String, String>> entry : _bitrates.entrySet()) {
                // add dialog item
                display(contents, entry.getValue());
            }

        }

        // add dialog item
        //  サンプル動画設定の表示
        GetMonthlyDetailEntity.Data.Pattern pattern = getPattern(contents);
        // When the st pattern has a digest, the first bitrate map of its digital data becomes one
        // more set of rows.
        if(pattern.st != null) {
            if(pattern.st.hasDigest()) {
                // add dialog item
                display(contents, pattern.st.degital.bitrates.get(0));
            }
        }
    }

    /**
     * Adds one adapter entity per part, numbered from 1 to the part count, then resizes the list
     * so all rows show inside the scroll view. A map without product_id adds nothing and skips the
     * resize.
     */
    private void display(final GetMonthlyDetailEntity contents, final Map<String, String> rateInfo) {
        String productId = rateInfo.get(PRODUCT_KEY);
        if(productId != null) {
            // add dialog item
            int divisionNum = Integer.valueOf(rateInfo.get(PART_KEY));

            // パート番号は 1 始まり
            for (int idx = 1; idx <= divisionNum; idx++) {
                LinearLayout streamingRow = new LinearLayout(getActivity());
                LinearLayout.LayoutParams streamingRowLayoutParams = new LinearLayout.LayoutParams(LINEAR_MATCH, LINEAR_WRAP, 1.0f);
                streamingRow.setLayoutParams(streamingRowLayoutParams);

                // Without the singleton no label or parameters can be built, so the loop stops.
                if (mMonthlyFragmentData == null) {
                    break;
                }

                String buttonText;
                // AKS rows are labelled by rate, so "1500" gives "1500kbps" and "0" gives "AUTO".
                // Other rows get 本編 plus the part number, such as 本編2.
                if (mMonthlyFragmentData.isAKSContent) {
                    buttonText = rateInfo.get(RATE_KEY) + "kbps";
                    if (String.valueOf(rateInfo.get(RATE_KEY)).equals("0")) {
                        buttonText = "AUTO";
                    }
                } else {
                    buttonText = "本編" + idx;
                }

                // Each part gets its own request parameters, built from the entity, the singleton,
                // the part index and this rate map.
                Map<String, Object> param = GetUrlParams.getProxyParameter(getContext(), contents, mMonthlyFragmentData, idx, rateInfo, userSecretsHostService);
                MovieURLEntity entity = new MovieURLEntity(buttonText, param, contents, rateInfo, idx, divisionNum);
                entity.isAKS = mMonthlyFragmentData.isAKSContent;

                // add dialog item
                mAdapter.add(entity);
            }

            //
            //  リスト表示の高さを調整
            //
            mAdapter.notifyDataSetChanged();

            View listItem = null;
            // Height is the sum of every row's unconstrained measured height, starting from 5,
            // plus one divider between each pair of rows. For example, three 100 px rows with 2 px
            // dividers give 5 + 300 + 4 = 309. The adapter keeps growing across display calls, so
            // each call re-measures every row so far.
            int allItemHeight = 5;
            for (int idx = 0; idx < mAdapter.getCount(); idx++) {
                listItem = mAdapter.getView(idx, null, mListView);
                listItem.measure(0, 0);
                allItemHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = allItemHeight + (mListView.getDividerHeight() * (mAdapter.getCount() - 1));
            mListView.setLayoutParams(params);
        }
    }

    /**
     * Returns an empty string when the map is null or lacks the key; otherwise it returns the
     * stored value.
     */
    private String getDeliveryBegin(Map<String, String> productDeliveryBeginData, String key){

        if(productDeliveryBeginData == null || productDeliveryBeginData.size() < 0 || !productDeliveryBeginData.containsKey(key)){
            return "";
        }
        return productDeliveryBeginData.get(key);
    }

    private String getDisplayString_DeliveryBegin(String deliveryBegin){

        // Formats with a 年月日時分 pattern in the default locale after TimeUtil turns the string into
        // a Calendar.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH時mm分", Locale.getDefault());

        Date beginDate = TimeUtil.convertString2Calendar(deliveryBegin).getTime();

        return sdf.format(beginDate);
    }

    /**
     * Prefers the inner st.bitrate of the st pattern. Without st it takes dl6.st and then dl.st,
     * and returns null when no source exists.
     */
    private Map<String, Map<String, String>> getStreamBitrates(GetMonthlyDetailEntity contents){

        GetMonthlyDetailEntity.Data.Pattern pattern = getPattern(contents);

        GetMonthlyDetailEntity.Data.Pattern.St st = pattern.st;
        GetMonthlyDetailEntity.Data.Pattern.Dl dl = pattern.dl;
        GetMonthlyDetailEntity.Data.Pattern.Dl dl6 = pattern.dl6;

        Map<String, Map<String, String>> _bitrates = null;
        if (st != null) {
            _bitrates = st.st.bitrate;
        } else {
            GetMonthlyDetailEntity.Data.Pattern.Info info = null;
            if (dl6 != null) {
                info = dl6.st;
            } else if (dl != null) {
                info = dl.st;
            }
            if (info != null) {
                _bitrates = info.bitrate;
            }
        }

        return _bitrates;
    }


    /**
     * Uses the DRM pattern when present, then the plain android pattern, and finally the monthly
     * rate pattern of aksPattern.
     */
    private GetMonthlyDetailEntity.Data.Pattern getPattern(GetMonthlyDetailEntity contents){

        GetMonthlyDetailEntity.Data.Pattern androidDrmPattern = contents.data.androidDrmPattern;
        GetMonthlyDetailEntity.Data.Pattern androidPattern = contents.data.androidPattern;

        if (androidDrmPattern == null) {
            if (androidPattern != null) {
                androidDrmPattern = androidPattern;
            } else {
                androidDrmPattern = contents.data.aksPattern.monthly.rate.pattern;
            }
        }

        return androidDrmPattern;
    }

    //
    //  STREAMING BUTTON
    //
    private void onClickStreamingButton(final MovieURLEntity entity) {
        // A detached fragment has no context, so the tap is ignored before any dialog or request
        // is made.
        if(getContext() == null || getContext().getApplicationContext() == null){
            return;
        }

        showLoading();

        // 作品名・商品IDを取得
        GetMonthlyDetailEntity.Data.Detail detail = entity.entity.data.content.detail;
        GetMonthlyDetailEntity.Data.Detail contentDetail = (detail == null)
                ? entity.entity.data.products.monthly.detail : detail;

        String category = String.valueOf(entity.params.get("category"));
        String rate = entity.rateInfo.get("rate");
        // The rate string must parse as an int; this value is passed to the player as the bitrate.
        int bitrate = Integer.parseInt(rate);

        boolean isAdult = mMonthlyFragmentData.isAdultContent;

        String shopParam = (String) entity.params.get("shop");
        // AKS rows prefix "g" to the shop parameter before it goes to the player.
        String shop = entity.isAKS ? "g" + shopParam : shopParam;

        String productId = (String) entity.params.get("product_id");
        int currentPart = IntegerUtil.parseInt((String) entity.params.get("part"), 0);

        // chrome cast用paramを一旦外す
        entity.params.remove("chrome_cast");

        DmmListener<GetUrlEntity> listener = new DmmListener<GetUrlEntity>() {
            @Override
            public void onResponse(GetUrlEntity result) {
                // The redirect URL from the response is what the player opens.
                GetUrlEntity.Data data = result.getData();
                String url = data.getRedirect();

                PerformanceMonitor.stopTraceLatencyGetStreamUrl();

                Context context = getContext();
                // If the fragment has detached by the time the response arrives, it returns
                // without launching the player.
                if (context == null) {
                    return;
                }

                String highQualityThumbnailUrl = ImageUtil.getHighQualityThumbnailUrl(mImageURL);
                // A null high-quality thumbnail URL is passed on as an empty string.
                highQualityThumbnailUrl = (highQualityThumbnailUrl == null) ? "" : highQualityThumbnailUrl;
                StreamingPlayerActivity.startActivityForMonthly(context,
                        Uri.parse(url), contentDetail.title, productId, bitrate,
                        shop, category, contentDetail.contentId, currentPart, isAdult, false, highQualityThumbnailUrl, entity.totalPart);
                //  end load dialog
                mProgressDialog.dismiss();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // This API-level error returns before dismissing when the fragment is no longer
                // added, and otherwise shows a toast with code 4801.
                if (!isAdded()) {
                    return;
                }

                //  end load dialog
                mProgressDialog.dismiss();

                Toast.makeText(getContext(), getString(R.string.error_msg_toast, "4801"), Toast.LENGTH_LONG).show();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //  end load dialog
                mProgressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }

                Toast.makeText(getContext(), getString(R.string.error_msg_toast, "4802"), Toast.LENGTH_LONG).show();
            }
        };

        GetMonthlyProxyConnection conn = new GetMonthlyProxyConnection(getContext().getApplicationContext(), "Monthly_Api_Proxy.getURL", entity.params, GetUrlEntity.class, listener, errorListener);

        // Cancelling by tag first means rapid repeated taps leave only the newest request pending.
        conn.cancelAll(CONN_STREAM_TAG);
        conn.connection(CONN_STREAM_TAG);
    }

    /**
     * Returns false for an empty begin string. Otherwise it returns true when the current time
     * compares below the begin; for example, current time one hour before begin gives a negative
     * compareTo, so the result is true.
     */
    private boolean isBeforeDeliveryContents(String deliveryBegin, String currentTime) {

        if(deliveryBegin.equals("")){
            return false;
        }

        Calendar c1 = TimeUtil.convertString2Calendar(currentTime);
        Calendar c2 = TimeUtil.convertString2Calendar(deliveryBegin);
        int compareValue = c1.compareTo(c2);
        // c1からc2を減算して負の値の時に配信期間外とする
        boolean result = (0 > compareValue);

        return result ? true : false;
    }

    /**
     * Splits the keys into the free key "0" and the rest, sorts the rest numerically and returns
     * the free key, the smallest and the largest. An empty map gives an empty list; a single
     * non-free key appears once, as the minimum.
     */
    private ArrayList<String> getBitRateNoList(Map<String, Map<String, String>> _bitrates) {
        ArrayList<String> otherBitrateNos = new ArrayList<String>();
        ArrayList<String> bitRateList = new ArrayList<String>();
        String freeBitrateNo = null;

        if (!DmmCommonUtil.isEmpty(_bitrates)) {
            for (Map.Entry<String, Map<String, String>> bitrateEntiry : _bitrates.entrySet()) {
                String bitrateNo = bitrateEntiry.getKey();

                //フリービットレートのindex 0 というビットレートを保存
                if (bitrateNo.equals("0")) {
                    freeBitrateNo = bitrateEntiry.getKey();
                } else {
                    otherBitrateNos.add(bitrateEntiry.getKey());
                }
            }
        }

        // ビットレートをnumber型でソートする
        Collections.sort(otherBitrateNos, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Integer.parseInt(o1) - Integer.parseInt(o2);
            }
        });

        if (!DmmCommonUtil.isEmpty(freeBitrateNo)) {
            bitRateList.add(freeBitrateNo);
        }

        if (otherBitrateNos.size() > 0) {
            String minBitRateNo = otherBitrateNos.get(0);
            bitRateList.add(minBitRateNo);
        }

        if (otherBitrateNos.size() > 1) {
            // Added only when at least two non-free keys exist, so the minimum and maximum are
            // never the same entry.
            String maxBitRateNo = otherBitrateNos.get(otherBitrateNos.size() - 1);
            bitRateList.add(maxBitRateNo);
        }

        return bitRateList;
    }

    /***
     * 商品が FanzaTVPlus 限定か
     * および ユーザーがFanzaTVPlus ユーザか どうかで表示するコンポーネント判定
     * @param isFanzaTVPlusLimited
     * @return true ... 会員告知、アップグレード導線を表示
     */
    private boolean isShowFanzaTvPlusLimitedComponent(boolean isFanzaTVPlusLimited) {
        // Returns true only when the item is limited and the user flag is false. This one result
        // drives the icon, the upgrade prompt and the thumbnail-height skip.
        if (!mIsFanzaTVPlusUser && isFanzaTVPlusLimited) {
            // FanzaTVPlusのユーザ判定
            return true;
        }
        return false;
    }

    private String mTitleText;
    /**
     * Opens mHowToChangeBitrateUrl with ACTION_VIEW. This listener is attached only after that URL
     * has been assigned.
     */
    private final View.OnClickListener mOnClickHowToLinkTextListener = (View v) -> {
        Uri uri = Uri.parse(mHowToChangeBitrateUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(intent);
    };
}
