/*
 * Shows a dialog listing the streamable parts of a purchased pack and starts playback of a chosen
 * part, either on the device player or on a connected Chromecast. newInstance stores the image
 * loader, context and list item in static fields and passes the pack as JSON in the arguments.
 * onCreate then sets up the cast managers, and onCreateView parses the JSON, fills the header and
 * turns the chosen bitrate map into one list row per part. Tapping a row records the item as
 * viewed and runs playStreaming, which fills the shared cast parameters and either opens the
 * remote control or requests a playback URL from the proxy API. Dismissal notifies the hosting
 * PurchasedActivity.
 */
package com.galratix.app.vplayer.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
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
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntityDetailContents;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.PlayerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Must be hosted by PurchasedActivity, since onDismiss and the row click cast getActivity() to it.
 */
public class PackDetailDialogFragment extends DialogFragment {
    /**
     * Keys read from each bitrate map: product_id marks a usable entry, part gives the number of
     * parts and rate is passed on as the cast bitrate.
     */
    private static final String PRODUCT_KEY = "product_id";
    private static final String PART_KEY = "part";
    private static final String RATE_KEY = "rate";
    private static final String CONTENTS_KEY = "contents";
    private static final int LINEAR_MATCH = LinearLayout.LayoutParams.MATCH_PARENT;
    private static final int LINEAR_WRAP = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * These static fields are written by newInstance and initChromecast and are shared by every
     * instance, so the most recently created dialog's values apply to all. newInstance must run
     * before onCreate because initChromecast reads mContext.
     */
    private static CastManager mCastManager;
    private static ChromecastManager mChromecastManager;
    private static Context mContext;
    private static GetListEntityContents saveContents;
    private static ImageLoader mImageLoader;
    private Button mCloseBtn;
    
    private ListView mListView;
    private StreamingAdapter mAdapter;
    
    /**
     * Stays null in the code paths here, so onDestroy skips stopping its observer.
     */
    private DownloadAdapter mDownloadAdapter = null;
    
    private ResumeUtil mResumeUtil;
    
    /**
     * Set on each play request and read again when the URL response arrives, where it decides
     * between casting and local playback.
     */
    private boolean mIsChromecast = false;
    // 接続先のChromecastからのリモコンUI制御
    private final RemoconDislpayCallback mRemoconDislpayCallback = new RemoconDislpayCallback(){
        @Override
        public void pressedReturn(){
            // The Chromecast return key closes the dialog through the same path as the close
            // button.
            mCloseBtn.performClick();
        };
        @Override
        public void display(){
        };
    };


    public static PackDetailDialogFragment newInstance(GetListEntityContents item, GetPackEntity contents, ImageLoader imageLoader, Context context) {
    	PackDetailDialogFragment detailFragment = new PackDetailDialogFragment();
    	mImageLoader = imageLoader;
        mContext = context;
        saveContents = item;
    	// The pack travels through the arguments Bundle as a JSON string, which onCreateView
    	// parses back with Gson; the other inputs are kept only in static fields.
    	String jsonContents = new Gson().toJson(contents);
    	Bundle args = new Bundle();
    	args.putString(CONTENTS_KEY, jsonContents);
    	detailFragment.setArguments(args);
    	return detailFragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.detail_dialog);
        
        //chromecast
        initChromecast();
    }
    /**
     * Chromecast用manager初期化
     */
    private void initChromecast(){
        mChromecastManager = ChromecastManager.getInstance();
        // Registers this dialog's callback with the shared manager so remote control input reaches
        // it.
        mChromecastManager.setRemoconDislpayCallback(mRemoconDislpayCallback);
        mCastManager = mChromecastManager.getCastManager();
        // Uses the static context from newInstance; the resume util later supplies the saved
        // position when casting.
        mResumeUtil = new ResumeUtil(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
        if (mDownloadAdapter != null) {
        	mDownloadAdapter.stopObserverWatching();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PurchasedActivity act = (PurchasedActivity)getActivity();
        // The activity is told to refresh only when it still exists and its adapter has been set
        // up; a detached fragment gets null from getActivity.
        if (act != null && act.getAdapter() != null) {
            act.onResultFromDetail();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	Bundle args = getArguments();
    	String jsonContents = args.getString(CONTENTS_KEY);
    	
    	Gson gson = new Gson();
    	GetPackEntity contents = gson.fromJson(jsonContents, GetPackEntity.class);
    	View v = inflater.inflate(R.layout.dialog_pack_detail, container, false);
    	mCloseBtn = (Button)v.findViewById(R.id.detailCloseBtn);
    	mCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Allows the dismissal even after the host's state has been saved, where a plain
				// dismiss would throw.
				dismissAllowingStateLoss();
			}
		});
    	
    	LinearLayout parentLayout = (LinearLayout)v.findViewById(R.id.packList);
    	// The header view holds the thumbnail, title and streaming list, and is added into
    	// packList at the end of onCreateView.
    	View inflateView = getActivity().getLayoutInflater().inflate(R.layout.dialog_pack_detail_header, null);
    	
    	mListView = (ListView)inflateView.findViewById(R.id.detailStreamList);
    	mAdapter = new StreamingAdapter(getActivity(), R.layout.listitem_detail_streaming, new StreamingAdapter.OnClickStreamingButton() {
			@Override
			public void onClick(View v, MovieURLEntity item) {
                PurchasedActivity act = (PurchasedActivity)getActivity();
                // Marks the list item passed to newInstance as viewed before playback starts, not
                // the tapped row's own entity.
                act.saveAlreadyViewedContent(saveContents);
                playStreaming(item.packEntity, item.count, item.rateInfo);
			}
		});
    	mListView.setAdapter(mAdapter);
    	
    	
    	// サムネイル設定
    	NetworkImageView detailThumbnail = (NetworkImageView)inflateView.findViewById(R.id.detailThumbnail);
    	
    	// The placeholder stays when no URL is set. A URL is set only when it is non-null and
    	// parses with a host, so a relative or empty string keeps the placeholder.
    	detailThumbnail.setDefaultImageResId(R.drawable.pake_nowprinting);
    	if (contents.data.parent.packageImageUrl != null) {
    	    if (Uri.parse(contents.data.parent.packageImageUrl).getHost() != null) {
    	        detailThumbnail.setImageUrl(contents.data.parent.packageImageUrl, mImageLoader);
    	    }
    	}
    	TextView titleText = (TextView)inflateView.findViewById(R.id.detailTitle);
    	titleText.setText(contents.data.parent.title);
    	
    	// Rows are added to mAdapter before the header is attached, so the list is already
    	// populated when first shown.
    	generateStreamArea(inflateView, contents);
    	parentLayout.addView(inflateView);
        return v;
    }

    private ProgressDialog mProgressDialog;
    /***
     * Loading表示
     */
    private void showLoading(){
        // The progress dialog is created once and reused for every later request; the response
        // handlers dismiss it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }
    
    /**
     * ストリームエリア生成
     */
    private void generateStreamArea(View inflateView, GetPackEntity contents) {
        LinearLayout streamLayout = (LinearLayout)inflateView.findViewById(R.id.detailStreamArea);
        Map<String, Map<String, String>> storageDl = getStreamBitrates(contents);
        // With no bitrate map, the whole streaming area is hidden and no rows are added.
        if (storageDl == null) {
        	View dispView = inflateView.findViewById(R.id.detailStreamDispArea);
        	dispView.setVisibility(View.GONE);
        } else {
	        // Every detail item is combined with every bitrate entry. For example, three detail
	        // items and two entries give six display calls, each adding rows for its part count.
	        for(GetPackEntityDetailContents detailContents : contents.data.detail) {
	            for(Map.Entry<String, Map<String, String>> entry : storageDl.entrySet()) {
	                Map<String, String> storageInfo = entry.getValue();
	                display(inflateView, streamLayout, detailContents, storageInfo);
	            }
	        }
	        // display adds rows through mAdapter.add, and this single notify refreshes the list
	        // once at the end.
	        mAdapter.notifyDataSetChanged();
        }
    }
    
    private Map<String, Map<String, String>> getStreamBitrates(GetPackEntity contents) {
        
        Map<String, Map<String, String>> structureData = null;
        
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern androidDrmPattern = contents.data.parent.ratePattern.androidDrmPattern;
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern androidPattern = contents.data.parent.ratePattern.androidPattern;
        
        // The DRM pattern takes precedence; the plain Android pattern is used only when the DRM
        // one is null.
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern ratePattern = androidDrmPattern != null ? androidDrmPattern : androidPattern;
        
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern.St st = ratePattern.st;
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern.Dl dl = ratePattern.dl;
        com.galratix.app.vplayer.entity.connection.GetPackEntityParentContents.RatePattern.Pattern.Dl dl6 = ratePattern.dl6;
        
        // Streaming bitrates are taken from st first, then dl6, then dl. Null is returned when the
        // chosen dl6 or dl has no st, which makes generateStreamArea hide the stream area.
        if (st != null) {
        	structureData = st.st.bitrate;
        } else if (dl6 != null) {
        	if (dl6.st != null) {
        		structureData = dl6.st.bitrate;
        	}
        } else {
        	if (dl.st != null) {
        		structureData = dl.st.bitrate;
        	}
        }
        
        return structureData;
    }

    private void display(View inflateView, LinearLayout streamLayout, GetPackEntityDetailContents contents, Map<String, String> data) {
    
        String productId = data.get(PRODUCT_KEY);
        // Entries without a product id add no rows.
        if (productId == null) {
            return;
        }
        // The part count arrives as a string; a missing or non-numeric value throws
        // NumberFormatException here.
        int part = Integer.valueOf(data.get(PART_KEY));
        LinearLayout innerLayout = new LinearLayout(getActivity());
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LINEAR_MATCH, LINEAR_WRAP, 1.0f);
        innerLayout.setLayoutParams(lp);

        
        // One row per part, numbered from 1. A part value of "3" adds rows with counts 1, 2 and 3,
        // each carrying the detail item and this bitrate map.
        for (int i = 0; i < part; i++) {
            int count = i + 1;
            MovieURLEntity item = new MovieURLEntity(contents.title, new HashMap(), contents, data, count);
            mAdapter.add(item);
        }
    }
    
    
    /**
     * ストリーミング再生開始
     *
     * @param downloadItem アイテム
     * @param partNo パート番号
     * @param rateInfo ビットレート情報
     */
    private void playStreaming(final GetPackEntityDetailContents downloadItem, int partNo, Map<String, String> rateInfo){
        
        // The resume entity is built before the request, so the cast path and the local player
        // both use the same content, part and rate.
        final ResumeContentsEntity entity = ContentsUtil.getResumeContentsEntity(downloadItem, partNo, rateInfo);
        
        // Cast parameters are filled before any connection check, so the remote control sees this
        // part's product, content, part number, bitrate and title even when no URL is fetched.
        mChromecastManager.getCastContentParams().setProductId(rateInfo.get(PRODUCT_KEY));
        mChromecastManager.getCastContentParams().setContentId(downloadItem.contentId);
        mChromecastManager.getCastContentParams().setPartNo(String.valueOf(partNo));
        mChromecastManager.getCastContentParams().setBitrate(rateInfo.get(RATE_KEY));
        mChromecastManager.getCastContentParams().setPlayType(Define.PlayType.streaming.toString());
        mChromecastManager.getCastContentParams().setTitle(downloadItem.title);
        
        // The flag reflects the cast connection at the time of this play request.
        mIsChromecast = mCastManager != null && mCastManager.isConnect();
        
        // When a cast device is connected and content has already been played, the remote control
        // opens directly and no URL is requested.
        if(mIsChromecast && mChromecastManager.isPlayedContent()){
            mChromecastManager.bootRemocon(Define.BootType.purchased);
        }else{

            showLoading();
            Map<String, Object> params = GetUrlParams.getProxyParameter(getActivity().getApplicationContext(), downloadItem, partNo, rateInfo, true, mIsChromecast);
            String apiMessage = "Digital_Api_Proxy.getURL";
            
            // The same params and API name sent in this request are also stored on the manager.
            mChromecastManager.setApiParams(params);
            mChromecastManager.setApiMessage(apiMessage);
            
            DmmListener<GetUrlEntity> listener = new DmmListener<GetUrlEntity>() {
                @Override
                public void onResponse(GetUrlEntity contents) {
                    // The redirect and license values are copied into the cast params on every
                    // response, whether the result is cast or played locally.
                    mChromecastManager.getCastContentParams().setUrl(contents.getData().getRedirect());
                    mChromecastManager.getCastContentParams().setLicenseUrl(contents.getData().getLicenseUrl());
                    mChromecastManager.getCastContentParams().setLicenseData(contents.getData().getLicenseData());
                    
                    if(mIsChromecast){
                        // Casting starts from the resume position saved for this entity when
                        // isForbidden returns true; when it returns false, only the forbidden_cast
                        // toast is shown.
                        if(mChromecastManager.getCastContentParams().isForbidden()){
                            long mResumePosition = mResumeUtil.getResumPosition(entity);
                            mChromecastManager.getCastContentParams().setPosition(Long.toString(mResumePosition));
                            mChromecastManager.bootRemocon(Define.BootType.purchased);
                        }else{
                            mChromecastManager.showToast(R.string.forbidden_cast);
                        }
                    }else{
                        // Local playback marks the content as not castable and starts only while
                        // the fragment is still attached to an activity.
                        mChromecastManager.setCanCastContent(false);
                        if (getActivity() != null) {
                            PlayerUtil.play(getActivity(), entity, contents.getData().getRedirect());
                        }
                    }
                    
                    // The loading dialog closes after either reply, success here or error below.
                    mProgressDialog.dismiss();
                }

                @Override
                public void onErrorResponse(DmmApiError error) {
                     // The toast is skipped when the fragment is detached, but the progress dialog
                     // is still dismissed.
                     if (getActivity() != null) {
                         Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                     }
                     mProgressDialog.dismiss();
                }
            };
            
            // The connection reports back through listener, and con.connection() starts the
            // request.
            GetUrlConnection<GetUrlEntity> con = new GetUrlConnection<GetUrlEntity>(getActivity(), apiMessage, params, GetUrlEntity.class, listener);
            con.connection();
        }
    }
 }
