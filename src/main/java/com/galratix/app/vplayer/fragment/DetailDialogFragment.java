/*
 * Shows one purchased title in a dialog, with a fixed-height list of streaming parts and a bitrate
 * spinner that drives a list of download parts. The contents entity travels to the fragment as
 * Gson JSON in the arguments and is parsed again in onCreateView, which builds the header, the
 * streaming rows and then the download area in that order. Bitrate maps come from the title's rate
 * patterns, with the Android DRM pattern preferred over the plain Android pattern. Tapping a
 * streaming row either hands playback to the Chromecast remote or fetches a playback URL and then
 * casts or plays locally. Dismissing the dialog notifies the hosting PurchasedActivity.
 */
package com.galratix.app.vplayer.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.DmmDate;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.connection.GetUrlConnection;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;
import com.galratix.app.player.chromecast.callback.RemoconDislpayCallback;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.resume.utility.ResumeUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.PurchasedActivity;
import com.galratix.app.vplayer.adapter.DownloadAdapter;
import com.galratix.app.vplayer.adapter.StreamingAdapter;
import com.galratix.app.vplayer.connection.params.GetUrlParams;
import com.galratix.app.vplayer.entity.activity.MovieURLEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents.Contents.RatePattern.Pattern;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents.Contents.RatePattern.Pattern.Dl;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents.Contents.RatePattern.Pattern.Info;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.PlayerUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class DetailDialogFragment extends DialogFragment {



    /**
     * Arguments key for the JSON form of the contents entity, written in newInstance and read in
     * onCreateView.
     */
    private static final String CONTENTS_KEY = "contents";



    /**
     * Same value as MATCH_PARENT, and also RelativeLayout.TRUE when it is passed as the subject of
     * addRule.
     */
    private static final int LINEAR_MATCH = -1;

    /**
     * Same value as WRAP_CONTENT for the layout params built here.
     */
    private static final int LINEAR_WRAP = -2;



    private static final String PRODUCT_KEY = "product_id";

    private static final String PART_KEY = "part";

    private static final String RATE_KEY = "rate";

    private static final String DRM_HOSTID_KEY = "android_drm_host_id";

    /**
     * Bitrate the spinner selects first when nothing has been saved for the title; compared as a
     * number, so the adapter item "2000" matches it.
     */
    private static final int DEFAULT_BITRATE = 2000;



    private static ImageLoader mImageLoader;

    private static Context mContext;



    private ListView mListView;

    private StreamingAdapter mAdapter;

    private DownloadAdapter mDownloadAdapter = null;

    private Button mCloseBtn;

    private Spinner mBitrateSpinner;

    private ProgressDialog mProgressDialog;

    /**
     * Saved download bitrate, kept as the string the spinner adapter holds so that equals() can
     * match it against an item.
     */
    private String mDlBitrate = null;



    /**
     * Static, so every dialog instance shares the singleton assigned in initChromecast.
     */
    private static ChromecastManager mChromecastManager;

    private static CastManager mCastManager;

    /**
     * Set on each play request and read later by the URL callback, so a reply is handled under the
     * cast state that held when it was requested.
     */
    private boolean mIsChromecast = false;

    private ResumeUtil mResumeUtil;

    /**
     * Registered with the Chromecast manager so that the remote's return action closes this
     * dialog.
     */
    private final RemoconDislpayCallback mRemoconDislpayCallback = new RemoconDislpayCallback() {



        @Override
        public void display() {
        }



        @Override
        public void pressedReturn() {
            // Routes through the close button so the remote takes the same
            // dismissAllowingStateLoss path as a tap; it relies on onCreateView having assigned
            // mCloseBtn.
            mCloseBtn.performClick();
        }



	};





    /**
     * Builds the dialog from a contents entity, which is carried as a Gson JSON string so it
     * survives in the Bundle without needing to be Parcelable.
     */
    public static DetailDialogFragment newInstance(GetListEntityContents contents, ImageLoader imageLoader, Context context) {

        DetailDialogFragment detailFragment = new DetailDialogFragment();

        // Neither the loader nor the context fits in the Bundle, so both go to static fields
        // shared by all instances, and each call replaces them. Only the application context is
        // kept.
        mImageLoader = imageLoader;

        mContext = (context != null) ? context.getApplicationContext() : null;



        // A null contents serializes to "null" and comes back as null in onCreateView, which then
        // fails at the first getContents call.
        String json = new Gson().toJson(contents);



        Bundle args = new Bundle();

        args.putString(CONTENTS_KEY, json);

        detailFragment.setArguments(args);

        return detailFragment;

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The outside-touch and back cancel go through onDismiss like any other close.
        setCancelable(true);

        setStyle(STYLE_NO_TITLE, R.style.detail_dialog);

        // Called here rather than in onCreateView so the remote callback and ResumeUtil exist
        // before any row can be tapped.
        initChromecast();

    }



    private void initChromecast() {

        mChromecastManager = ChromecastManager.getInstance();



        mChromecastManager.setRemoconDislpayCallback(mRemoconDislpayCallback);

        mCastManager = mChromecastManager.getCastManager();

        mResumeUtil = new ResumeUtil(getActivity());

    }





    @Override
    public void onResume() {

        super.onResume();

    }



    @Override
    public void onDestroy() {

        super.onDestroy();

        // The download adapter exists only once onCreateView has run, so a fragment destroyed
        // before that has no observer to stop.
        if(mDownloadAdapter != null) {

            mDownloadAdapter.stopObserverWatching();

        }

    }



    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        // The host is assumed to be PurchasedActivity; any other host would throw a
        // ClassCastException here.
        PurchasedActivity purchased = (PurchasedActivity) getActivity();



        // Skips the refresh when the fragment is already detached or the host list has no adapter
        // yet.
        if(purchased != null && purchased.getAdapter() != null) {

            purchased.onResultFromDetail();

        }

    }



    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

            Bundle savedInstanceState) {

        // ARGS  取り出し

        String json = getArguments().getString(CONTENTS_KEY);

        // The entity is rebuilt from the arguments each time the view is created, so the rows
        // never share objects with the caller's copy.
        GetListEntityContents contents = new Gson().fromJson(json, GetListEntityContents.class);

        // Dialog の Root View

        View v = inflater.inflate(R.layout.dialog_detail, container, false);



        // クローズボタン

        mCloseBtn = (Button) v.findViewById(R.id.detailCloseBtn);

        mCloseBtn.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {

                // ステートを考慮しつつ、Dialog を Close します。

                dismissAllowingStateLoss();

            }

        });





        // Listview

        ListView detailListView = (ListView) v.findViewById(R.id.detailList);

        // The header carries the thumbnail, title, streaming list and bitrate spinner, and it
        // scrolls as the first row of the download list.
        View header = getActivity().getLayoutInflater().inflate(R.layout.dialog_detail_header, null);



        // ストリーミング一覧

        mListView = (ListView) header.findViewById(R.id.detailStreamList);



        // The streaming list sits inside a header of another ListView, so generateStreamArea later
        // fixes its height to the sum of its rows.
        mAdapter = new StreamingAdapter(getActivity(), R.layout.listitem_detail_streaming,

                new StreamingAdapter.OnClickStreamingButton() {



                    @Override
                    public void onClick(View v, MovieURLEntity item) {

                        // ここで購入履歴を再生した事を記録します。

                        PurchasedActivity purchased = (PurchasedActivity) getActivity();

                        // Records the title as viewed before playback starts, so a failed URL
                        // request still counts as viewed.
                        purchased.saveAlreadyViewedContent(item.listEntityContents);



                        // ストリーミング再生

                        playStreaming(item.listEntityContents, item.count, item.rateInfo);

                    }

                });



        // The adapter is empty here and is filled by generateStreamArea further down this method.
        mListView.setAdapter(mAdapter);



        // サムネ画像

        NetworkImageView thumb = (NetworkImageView) header.findViewById(R.id.detailThumbnail);

        thumb.setDefaultImageResId(R.drawable.pake_nowprinting);

        // The URL is only set when it parses with a host, so a null, relative or malformed URL
        // leaves the now-printing placeholder shown.
        if (contents.getContents().packageImageUrl != null &&

                Uri.parse(contents.getContents().packageImageUrl).getHost() != null) {



            thumb.setImageUrl(contents.getContents().packageImageUrl, mImageLoader);

        }



        // タイトル

        TextView title = (TextView) header.findViewById(R.id.detailTitle);

        title.setText(contents.getContents().title);



        // Added before setAdapter, which older ListView versions require for header views.
        detailListView.addHeaderView(header);







        // Filled before the download adapter is created, so the streaming rows do not depend on
        // download data.
        generateStreamArea(header, contents);



        // ダウンロードユーティリティ初期化

        mDownloadAdapter = new DownloadAdapter(getActivity(), R.layout.listitem_detail_download, contents);

        // The download adapter must exist before generateDownloadArea, because setting the spinner
        // selection triggers the listener that calls reloadAdapter on it.
        detailListView.setAdapter(mDownloadAdapter);



        generateDownloadArea(detailListView, header, contents);



        return v;

    }



    /**

     * ProgressDialogのshowです

     */

    private void showLoading(){

        // One dialog is created per fragment and reused, so repeated taps show the same instance.
        if (mProgressDialog == null) {



            mProgressDialog = new ProgressDialog(getActivity());

            mProgressDialog.setMessage("Loading");

            mProgressDialog.setCanceledOnTouchOutside(false);



        }



        mProgressDialog.show();

    }



    /*

     * ダウンロードエリアの作成

     *

     * １．スピナーの構築

     * ２．１の設定（クリックイベント、デフォルトの値、ビットレート、サイズ）

     */



    private void generateDownloadArea(ListView listView, View view, GetListEntityContents contents){



        // The adapter holds the download bitrate keys sorted from highest to lowest, so an empty
        // adapter means no download pattern applies.
        ArrayAdapter<String> adapter = getBitrateAdapter(contents);



        int bitrateCount = adapter.getCount();



        if(bitrateCount > 0){



            // A true result here hides the area: no DRM host ID was found and the download begin
            // date is still later than now.
            if(isDlAvailable(contents)){

                view.findViewById(R.id.detailDownloadDispArea).setVisibility(View.GONE);

            }else{



                mBitrateSpinner = (Spinner)view.findViewById(R.id.detailBitrateSpinner);

                mBitrateSpinner.setAdapter(adapter);

                mBitrateSpinner.setOnItemSelectedListener(getBitrateOnItemClickListener(contents, listView));



                // Saved values are keyed by content ID in the "Bitrate Pref" preferences file.
                SharedPreferences rate = DetailDialogFragment.this.getActivity().getSharedPreferences("Bitrate Pref", Activity.MODE_PRIVATE);



                // Any non-null value under the content ID counts as a saved choice, even if it
                // does not equal the ID.
                String tempId = rate.getString(contents.getContents().contentId, null);

                int selectNum = 0;



                // 1回目のクリック(保存された値がない) → 2000 → 一番大きい番号

                if (tempId == null) {



                    // Tracks the largest parsed rate, starting at 0, so the first numeric item
                    // wins unless a later one is higher.
                    int max = 0;



                    for (int i = 0; i < adapter.getCount(); i++) {

                        int newRate = 0;



                        String strRate = adapter.getItem(i);



                        try {

                            newRate = Integer.valueOf(strRate);



                            // An exact 2000 wins at once; for items "3000","2000","1000" the loop
                            // stops at index 1 and selects 2000.
                            if (newRate == DEFAULT_BITRATE) {

                                selectNum = i;

                                break;



                            } else {



                                // Without a 2000 the highest rate is chosen; for "4000","1500"
                                // index 0 (4000) is kept.
                                if (max < newRate) {

                                    max = newRate;

                                    selectNum = i;

                                }

                            }



                        } catch (final NumberFormatException e) {

                        }

                    }

                } else {



                    // 2回目以降のクリック(保存された値がある→その番号のコンテンツ)



                    String contentId = rate.getString(contents.getContents().contentId, null);



                    // The saved bitrate is only consulted when the value under the content ID
                    // equals the content ID itself; otherwise index 0, the highest rate, stays
                    // selected.
                    if (contents.getContents().contentId.equals(contentId)) {

                        // The chosen bitrate is stored under the content ID followed by
                        // "downloading bitrate"; if no item matches it, index 0 stays selected.
                        mDlBitrate = rate.getString(contents.getContents().contentId + "downloading bitrate", null);





                        for (int i = 0; i < adapter.getCount(); i++) {

                            String selectRate = adapter.getItem(i);

                            if (selectRate.equals(mDlBitrate)) {

                                selectNum = i;

                                break;

                            }

                        }

                    }

                }



                // Setting the selection fires the item-selected listener, which loads the part
                // list for that bitrate into the download adapter.
                mBitrateSpinner.setSelection(selectNum);



                //プルダウンの幅調整

                setSpinnerWidth();

            }



        }else{

            // With no download bitrates the whole download area is hidden and no spinner listener
            // is set.
            view.findViewById(R.id.detailDownloadDispArea).setVisibility(View.GONE);

        }



    }



    /**

     * プルダウンのサイズ調整

     */

    private void setSpinnerWidth(){



        // Matches the spinner width to the pixel width of the download-start button image so the
        // two line up.
        final int width = BitmapFactory.decodeResource(getActivity().getResources(),R.drawable.btn_purchase_dlstart).getWidth();



        // Width in pixels, height wrap content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, LINEAR_WRAP);

        // Passing -1 as the subject turns these rules on, since RelativeLayout.TRUE is -1.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, LINEAR_MATCH);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, LINEAR_MATCH);



        mBitrateSpinner.setLayoutParams(params);

    }



    /*

     * Spinner Adapterの作成

     *

     * １．Listを取得

     * ２．View設定

     * ３．listに追加

     * ４．ソート条件の設定

     * ５．Spinner Adapterへ追加

     */



    private ArrayAdapter<String> getBitrateAdapter(GetListEntityContents contents){

        // Starts empty; items are the keys of the download bitrate map and their order is set by
        // the sort below.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);



        Map<String, Map<String, String>> rateList = getDownloadBitrates(contents);



        // A null map leaves the adapter empty, which generateDownloadArea treats as no download.
        if(rateList != null){

            for(Entry<String, Map<String, String>> entry: rateList.entrySet()){

                adapter.add(entry.getKey());

            }

        }



        // Parses both strings as integers and puts the larger first, so "1000","3000","2000" sorts
        // to "3000","2000","1000"; equal values give -1 rather than 0.
        Comparator<String> compare = new Comparator<String>() {



            int order;



            @Override

            public int compare(String lhsStr, String rhsStr) {

                int lhs = Integer.valueOf(lhsStr);

                int rhs = Integer.valueOf(rhsStr);



                order = lhs < rhs ? 1 : -1;



                return order;

            }

        };



        // ソート条件を設定

        adapter.sort(compare);



        return adapter;

    }



    /**

     * プルダウンをクリックした時の処理

     */

    private OnItemSelectedListener getBitrateOnItemClickListener(final GetListEntityContents contents, final ListView listView){

        OnItemSelectedListener listener = new OnItemSelectedListener() {



            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int potistion, long id) {



                // The map is looked up again on each selection instead of being kept from when the
                // adapter was built.
                Map<String, Map<String, String>> rateList = getDownloadBitrates(contents);



                if(rateList != null){



                    for(Entry<String, Map<String, String>> entry: rateList.entrySet()){

                        // The selected row view is a simple_spinner_item TextView, and its text is
                        // compared with each bitrate key to find the matching entry.
                        TextView textView = (TextView)view;

                        if(textView.getText().equals(entry.getKey())){



                            ArrayList<String> mListData = new ArrayList<String>();



                            // The entry's value holds the fields for that bitrate, read here by
                            // the part key and passed whole to the download adapter.
                            Map<String, String> rateInfo = entry.getValue();



                            // partの数だけリストに追加する 1-origin

                            int part = Integer.valueOf(rateInfo.get(DetailDialogFragment.PART_KEY));



                            // Part labels run from 1 to part, so a part value of "3" gives
                            // "1","2","3".
                            for (int i = 0; i < part; i++){

                                mListData.add(String.valueOf(i + 1));

                            }



                            // Replaces the download rows with the parts for this bitrate.
                            mDownloadAdapter.reloadAdapter(rateInfo, mListData);

                            break;

                        }



                    }

                }

            }



            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }



        };



        return listener;

    }








    /**
     * Hides the streaming area when no stream bitrate map exists; otherwise adds one row per part
     * for each bitrate entry that carries a product ID.
     */
    private void generateStreamArea(View header, GetListEntityContents contents) {

        // ストリーミング一覧の構築

        Map<String, Map<String, String>> rateList = getStreamBitrates(contents);



        // ストリーミングのパターンマップがnullってことはストリーミングしないってことでView自身を隠す

        if (rateList == null) {

            View streamArea = header.findViewById(R.id.detailStreamDispArea);

            streamArea.setVisibility(View.GONE);



        } else {



            // Read once and copied into every streaming row entity.
            boolean isAKS = contents.getContents().isAksArchiveContent();



            for (Entry<String, Map<String, String>> entry : rateList.entrySet()) {

                Map<String, String> rateInfo = entry.getValue();

                // AndroidパターンにProductIdが含まれている場合のみリストに追加します



                String streamProductId = rateInfo.get("product_id");



                // Entries without a product ID add no rows and do not trigger a height update.
                if (streamProductId != null) {

                    // partの数だけリストに追加する 1-origin

                    int part = Integer.valueOf(rateInfo.get(DetailDialogFragment.PART_KEY));



                    LinearLayout layout = new LinearLayout(getActivity());

                    layout.setLayoutParams(new LinearLayout.LayoutParams(LINEAR_MATCH, LINEAR_WRAP, 1f));



                    for (int i = 0; i < part; i++) {

                        // The unary plus has no effect, so count is i + 1, the 1-based part
                        // number.
                        int count = i + +1;



                        // Each row gets its own empty parameter map.
                        Map<String, Object> params = new HashMap<String, Object>();



                        MovieURLEntity entity = new MovieURLEntity(contents.getContents().title, params, contents, rateInfo, count, isAKS);



                        mAdapter.add(entity);

                    }

                    mAdapter.notifyDataSetChanged();

                    // The inner ListView cannot size itself inside the outer list's header, so its
                    // height is computed from every row measured with unspecified bounds.
                    int listViewHeight = 0;

                    // All rows so far are measured again after each bitrate entry, so the final
                    // height covers rows from every entry.
                    for (int j = 0; j < mAdapter.getCount(); j++) {

                        View listItem = mAdapter.getView(j, null, mListView);

                        listItem.measure(0, 0);

                        listViewHeight += listItem.getMeasuredHeight();

                    }



                    ViewGroup.LayoutParams lp = mListView.getLayoutParams();

                    // Adds a divider between each pair of rows; three rows of 100 px with a 2 px
                    // divider give 300 + 2 * 2 = 304 px.
                    lp.height = listViewHeight + mListView.getDividerHeight() * (mAdapter.getCount() - 1);

                    mListView.setLayoutParams(lp);

                }



            }



        }

    }





    /**

     * ダウンロードビットレートの取得

     *

     * androidDrmPatternがnullじゃない場合はこっちを選ぶ

     * dl6があればdl6、なければdlから取得する

     *

     * @param contents

     */

    public static Map<String, Map<String, String>> getDownloadBitrates(GetListEntityContents contents) {



        // Null means no download bitrates, which hides the download area.
        Map<String, Map<String, String>> rateList = null;

        Pattern drmPattern = contents.getContents().ratePattern.androidDrmPattern;

        Pattern dlPattern = contents.getContents().ratePattern.androidPattern;



        // androidDrmPattern がnullなら androidPatternを使う

        Pattern tmpPattern = (drmPattern != null) ? drmPattern : dlPattern;



        Dl patternJ = tmpPattern.dl6;



        // When dl6 exists it decides alone: if its inner dl is null the result is null and the
        // plain dl node is not consulted.
        if (patternJ != null) {

            if (patternJ.dl != null) {

                rateList = patternJ.dl.bitrate;

            }



        } else {

            Dl pattern = tmpPattern.dl;



            if (pattern != null && pattern.dl != null) {

                rateList = pattern.dl.bitrate;

            }

        }

        return rateList;

    }



    /**

     * ライブストリームのストリーム再生種類取得

     *

     * @param contents

     */

    private Map<String, Map<String, String>> getLiveStreamBitrate(GetListEntityContents contents) {

        // Live titles use the iPhone pattern; its st node and that node's st are assumed to be
        // non-null.
        Pattern iphone = contents.getContents().ratePattern.iphonePattern;

        Dl info = iphone.st;



        return info.st.bitrate;

    }



    /**

     * ストリームビットレートの取得

     *

     * ライブの場合はIPHONEパターン、それ以外はDL同様ANDROID DRMパターンを選び、なければANDROIDパターンでいくようにする

     *

     * @param contents

     */

    private Map<String, Map<String, String>> getStreamBitrates(GetListEntityContents contents) {

        Map<String, Map<String, String>> rateList = null;



        // Live titles take the iPhone stream map; all others use the DRM pattern if present, else
        // the Android pattern.
        if(contents.getContents().isLive){



            rateList = getLiveStreamBitrate(contents);



        }else{



            Pattern drmPattern = contents.getContents().ratePattern.androidDrmPattern;

            Pattern dlPattern = contents.getContents().ratePattern.androidPattern;

            Pattern pattern = (drmPattern != null) ? drmPattern : dlPattern;



            Dl info = pattern.st;



            // stがない場合はdl6、なければdlのストリーム一覧を使う

            Dl patternJ = pattern.dl6;

            Dl iPhonePattern = pattern.dl;



            // A non-null st node wins, and its inner st is assumed non-null.
            if (info != null) {

                rateList = info.st.bitrate;



            } else {

                // Without st the stream map comes from dl6 if it exists, else from dl, which must
                // then be non-null; a null inner st gives null and hides the streaming area.
                Info tmpInfo = (patternJ != null) ? patternJ.st : iPhonePattern.st;



                if (tmpInfo != null) {

                    rateList = tmpInfo.bitrate;

                }

            }

        }



        return rateList;

    }





    /**
     * Plays one part either on a connected cast device or locally, after fetching the playback URL
     * when needed.
     */
    private void playStreaming(final GetListEntityContents contents,

            final int partNo, final Map<String, String> rateInfo) {



        // Built before the request so the resume position and local player use the same part and
        // bitrate as the cast parameters.
        final ResumeContentsEntity resume = ContentsUtil.getResumeContentsEntity(contents, partNo, rateInfo);



        // ChromecastContentParams初期化

        mChromecastManager.getCastContentParams().setProductId(rateInfo.get(PRODUCT_KEY));

        mChromecastManager.getCastContentParams().setContentId(contents.getContents().contentId);

        mChromecastManager.getCastContentParams().setPartNo(String.valueOf(partNo));

        mChromecastManager.getCastContentParams().setBitrate(rateInfo.get(RATE_KEY));

        mChromecastManager.getCastContentParams().setPlayType(Define.PlayType.streaming.toString());

        mChromecastManager.getCastContentParams().setTitle(contents.getContents().title);

        mChromecastManager.getCastContentParams().setImage(contents.getContents().packageImageUrl);



        // mIsChromecast reflects the cast connection at the time of this play request.
        mIsChromecast = mCastManager != null && mCastManager.isConnect();



        // When a cast session is connected and the manager reports content already played, the
        // remote is opened directly and no URL is requested.
        if (mIsChromecast && mChromecastManager.isPlayedContent()) {

            mChromecastManager.bootRemocon(Define.BootType.purchased);



        } else {



            // The loading dialog is dismissed in both listener callbacks.
            showLoading();

            final Map<String, Object> params = GetUrlParams.getProxyParameter(getActivity()

                    .getApplicationContext(), contents, partNo, rateInfo, true,

                    mIsChromecast);



            // Titles with the past-stream flag use the getURLPast API message instead of getURL.
            final boolean isPast = contents.getContents().pastStFlag;



            String apiMessage = "Digital_Api_Proxy.getURL";



            if (isPast) {

                apiMessage = "Digital_Api_Proxy.getURLPast";



            }



            // The request's parameters and API message are stored on the shared manager as well as
            // sent here.
            mChromecastManager.setApiParams(params);

            mChromecastManager.setApiMessage(apiMessage);



            final DmmListener<GetUrlEntity> listener = new DmmListener<GetUrlEntity>() {



                @Override
                public void onResponse(GetUrlEntity response) {



                    // ChromecastContentParams初期化

                    mChromecastManager.getCastContentParams().setUrl(

                            response.getData().getRedirect());

                    mChromecastManager.getCastContentParams().setLicenseUrl(

                            response.getData().getLicenseUrl());

                    mChromecastManager.getCastContentParams().setLicenseData(

                            response.getData().getLicenseData());



                    // Uses the cast state captured when the request was made, not the current one.
                    if (mIsChromecast) {



                        // The remote is booted, at the saved resume position, only when
                        // isForbidden() returns true; otherwise the forbidden_cast toast is shown.
                        if (mChromecastManager.getCastContentParams().isForbidden()) {



                            long lastPlayPosition = mResumeUtil.getResumPosition(resume);

                            mChromecastManager.getCastContentParams().setPosition(

                                    Long.toString(lastPlayPosition));

                            mChromecastManager.bootRemocon(Define.BootType.purchased);



                        } else {



                            mChromecastManager.showToast(R.string.forbidden_cast);

                        }



                    } else {



                        // Local playback marks the content as castable and starts the player only
                        // while the fragment is still attached.
                        mChromecastManager.setCanCastContent(true);

                        if (getActivity() != null) {

                            PlayerUtil.play(getActivity(), resume,

                                    response.getData().getRedirect());

                        }



                    }



                    // Dismissed in every branch so the loading dialog never stays open after a
                    // reply.
                    mProgressDialog.dismiss();



                }



                @Override
                public void onErrorResponse(DmmApiError error) {



                    // エラー表示

                    if (getActivity() != null) {

                        // Shows the API error text only when the fragment is still attached; the
                        // dialog is dismissed either way.
                        Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();

                    }

                    mProgressDialog.dismiss();



                }



            };



            final GetUrlConnection<GetUrlEntity> connection = new GetUrlConnection<GetUrlEntity>(

                    getActivity(), apiMessage, params,

                    GetUrlEntity.class, listener);



            // Sends the request; the result arrives later through the listener.
            connection.connection();



        }



    }





    /**

     * 遅延処理DL停止中かどうかをチェックする

     *

     * @param detail

     */



    private boolean isDlAvailable(GetListEntityContents detail){



        // Stays false whenever a DRM host ID is found or no iPhone download begin date is set.
        boolean isAvailable = false;



        String androidHostId = null;

        String iphoneDlBegin = null;



        boolean androidDrm = true;



        Pattern drmPattern = detail.getContents().ratePattern.androidDrmPattern;



        // 1,dl6のdrmに含まれるHostIDを取得

        if (drmPattern != null && drmPattern.dl6 != null && drmPattern.dl6.dl != null) {

            // The dl6 DRM node is checked first for the host ID.
            androidHostId = drmPattern.dl6.dl.hostIds.get(DRM_HOSTID_KEY);

        }



        // 2,dl6に含まれず、dlのdrmに含まれるものを取得

        if (drmPattern != null && drmPattern.dl != null && drmPattern.dl.dl != null && DmmCommonUtil.isEmpty(androidHostId)) {

            // The dl DRM node is read only when dl6 gave no host ID or an empty one.
            androidHostId = drmPattern.dl.dl.hostIds.get(DRM_HOSTID_KEY);

        }



        //　androidDrmの取得、判定

        if (drmPattern == null || DmmCommonUtil.isEmpty(androidHostId)) {



            androidDrm = false;

        }



        // The begin date only matters when there is no usable DRM host ID.
        if (androidDrm == false) {



            if (!DmmCommonUtil.isEmpty(detail.getContents().iphoneDlBegin)) {



                iphoneDlBegin = detail.getContents().iphoneDlBegin;



                Calendar iphoneCal = DmmDate.convertDate(iphoneDlBegin);

                Calendar now = Calendar.getInstance();



                // A begin date later than now returns true; a date that has passed, or equals now,
                // keeps false.
                if (iphoneCal.compareTo(now) > 0) {

                    // DL 非対応

                    isAvailable = true;

                }



            }



        }



        return isAvailable;

    }



}
