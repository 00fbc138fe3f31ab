/*
 * Shows, in a full-width dialog, the list of devices a piece of content supports, with a title
 * header and a footer of guide links. A caller must first call setValue, which loads the device
 * items and remembers which row matches the current product; onCreateView then builds the list
 * from those items, scrolls to that row and sends one analytics screen name built from the first
 * item. Rows and footer buttons call back into the public show methods, each of which opens a
 * fixed string resource URL with ACTION_VIEW. Purchase clicks pass through purchaseClick to a
 * listener set by the caller. onDestroyView wipes the loaded data, so each new view needs a fresh
 * setValue.
 */
package com.galratix.app.vplayer.fragment.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.DetailDeviceListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceFooterImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceHeaderImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DigitalDetailDeviceDialogFragment extends DialogFragment {

    private OnPurchaseClickListener mPurchaseClickListener;
    private String mShopName;
    private String mTitle;
    private ListView mListView;
    private DetailDeviceListAdapter mDetailDeviceListAdapter;
    /**
     * Filled only by setValue, which appends without clearing; onDestroyView swaps in a new empty
     * list.
     */
    private ArrayList<DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> mDetailItems = new ArrayList<>();
    private DigitalDetailDeviceHeaderImpl mDigitalDetailDeviceHeaderImpl;
    private DigitalDetailDeviceFooterImpl mDigitalDetailDeviceFooterImpl;
    private ImageButton mCloseBtn;

    /**
     * Holds the item index of the current product after setValue, and after initialized the
     * ListView position including header rows.
     */
    private int mIndex = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.free_common_dialog);
        // Lets the dialog be cancelled, for example with the back key, in addition to the close
        // button.
        setCancelable(true);
        //layout幅を変える
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // スクリーンショット無効
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the free_video_list_view theme layered over the activity theme, so the
        // layout's styled attributes resolve against that theme.
        Context context = new ContextThemeWrapper(getActivity(), R.style.free_video_list_view);
        LayoutInflater localInflater = inflater.cloneInContext(context);
        View view = localInflater.inflate(R.layout.dialog_digital_detail_device, container, false);

        initialized(view);

        // Analytics uses only the first item's contentId and shopName, and sends nothing unless
        // both are non-empty.
        if (mDetailItems != null && !mDetailItems.isEmpty()
                && mDetailItems.size() > 0
                && mDetailItems.get(0) != null) {
            String ci = mDetailItems.get(0).contentId;
            String sh = mDetailItems.get(0).shopName;
            if (ci != null && !ci.isEmpty() && sh != null && !sh.isEmpty()) {

                DMMApplication app = (DMMApplication) getActivity().getApplication();
                AnalyticsManager ga = AnalyticsManager.getInstance(app);
                String screenNameInfo = "";

                // Shops videoa, videoc, anime and nikkatsu get the r18 prefix, while gcinema,
                // gidol and gvideo get com; for example shopName "anime" with contentId "abc123"
                // gives "r18/android/digital/anime/-/detail/info/=/cid=abc123/". Any other shop
                // leaves the string empty, so no screen name is sent.
                if ("videoa".equals(sh)) {
                    screenNameInfo = "r18/android/digital/videoa/-/detail/info/=/cid=" + ci + "/";
                } else if ("videoc".equals(sh)) {
                    screenNameInfo = "r18/android/digital/videoc/-/detail/info/=/cid=" + ci + "/";
                } else if ("anime".equals(sh)) {
                    screenNameInfo = "r18/android/digital/anime/-/detail/info/=/cid=" + ci + "/";
                } else if ("nikkatsu".equals(sh)) {
                    screenNameInfo = "r18/android/digital/nikkatsu/-/detail/info/=/cid=" + ci + "/";
                } else if ("gcinema".equals(sh)) {
                    screenNameInfo = "com/android/digital/gcinema/-/detail/info/=/cid=" + ci + "/";
                } else if ("gidol".equals(sh)) {
                    screenNameInfo = "com/android/digital/gidol/-/detail/info/=/cid=" + ci + "/";
                } else if ("gvideo".equals(sh)) {
                    screenNameInfo = "com/android/digital/gvideo/-/detail/info/=/cid=" + ci + "/";
                }

                if (!screenNameInfo.isEmpty()) {
                    ga.sendScreenName(screenNameInfo);
                }
            }
        }

        // スクリーンショット無効
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        return view;
    }

    /**
     * Builds the list with a title header and a guide footer. With no items, the footer shows the
     * non-VR variant.
     */
    private void initialized(View view) {

        mCloseBtn = (ImageButton) view.findViewById(R.id.dialog_digital_detail_device_close);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mListView = (ListView) view.findViewById(R.id.dialog_digital_detail_device_list);
        // The header shows mTitle, so setValue must run before the view is created or the title is
        // null.
        mDigitalDetailDeviceHeaderImpl = new DigitalDetailDeviceHeaderImpl(getActivity(), null);
        mDigitalDetailDeviceHeaderImpl.setValue(mTitle);

        // Only the first item's androidVR_download flag decides; the same captured flag later
        // picks the VR or the standard play guide URL in onGuideClick.
        final boolean isVr = !mDetailItems.isEmpty() && mDetailItems.get(0).androidVR_download;
        // Every link opened here uses request code 1000, so a returned result cannot tell which
        // link was opened.
        mDigitalDetailDeviceFooterImpl = new DigitalDetailDeviceFooterImpl(getActivity(), null, isVr) {
            @Override
            public void onGuideClick() {
                Uri uri = null;
                if (isVr) {
                    uri = Uri.parse(getResources().getString(R.string.url_vr_play_guide_adult));
                } else {
                    uri = Uri.parse(getResources().getString(R.string.url_play_guide_adult));
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                DigitalDetailDeviceDialogFragment.this.startActivityForResult(intent, 1000);
            }

            @Override
            public void onTestClick() {
                Uri uri = Uri.parse(getResources().getString(R.string.url_play_test_adult));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                DigitalDetailDeviceDialogFragment.this.startActivityForResult(intent, 1000);
            }

            @Override
            public void onDownloadGuideClick() {
                Uri uri = Uri.parse(getResources().getString(R.string.url_indefinite_guide_adult));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                DigitalDetailDeviceDialogFragment.this.startActivityForResult(intent, 1000);
            }

            // The streaming guide opens the same url_indefinite_guide_adult resource as the
            // download guide.
            @Override
            public void onStreamingGuideClick() {
                Uri uri = Uri.parse(getResources().getString(R.string.url_indefinite_guide_adult));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                DigitalDetailDeviceDialogFragment.this.startActivityForResult(intent, 1000);
            }
        };

        // Header and footer are added as non-selectable rows before setAdapter, which older
        // platform versions require for header and footer views.
        mListView.addHeaderView(mDigitalDetailDeviceHeaderImpl, null, false);
        mListView.addFooterView(mDigitalDetailDeviceFooterImpl, null, false);
        // ListView positions count header rows, so the item index is shifted by them: if setValue
        // matched the third entry (index 2), one header makes the selection position 3. Because
        // this is +=, mIndex must hold a plain item index beforehand; setValue and onDestroyView
        // both reset it.
        mIndex += mListView.getHeaderViewsCount();
        mDetailDeviceListAdapter = new DetailDeviceListAdapter(this);
        mDetailDeviceListAdapter.addItems(mDetailItems);
        mListView.setAdapter(mDetailDeviceListAdapter);
        mListView.setSelection(mIndex);
    }

    @Override
    public void onDestroyView() {

        // Drops all loaded data and resets title, shop name and index, so a view rebuilt without a
        // new setValue, such as after a configuration change, shows an empty list with an empty
        // title and a VR flag of false.
        mDetailDeviceListAdapter.clearItems();
        mDetailItems = new ArrayList<>();
        mListView.setAdapter(null);
        mListView = null;
        mCloseBtn = null;
        mShopName = "";
        mTitle = "";
        mIndex = 0;

        super.onDestroyView();
    }

    /**
     * Appends each value in the map's insertion order and keeps the position of the last entry
     * whose productId equals nowProductId; for productIds A, B, C and nowProductId "B" the index
     * is 1. A null nowProductId, or no match, leaves it at 0. With a non-null nowProductId, an
     * entry with a null productId throws NullPointerException, and a null map throws too.
     */
    public void setValue(
            LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> data,
            String shopName, String title, String nowProductId) {
        this.mShopName = shopName;
        this.mTitle = title;
        this.mIndex = 0;
        int index = 0;
        for (Map.Entry<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> entry : data.entrySet()) {
            mDetailItems.add(entry.getValue());
            // 対象があれば判定
            if (nowProductId != null) {
                // productId の合致
                if (entry.getValue().productId.equals(nowProductId)) {
                    this.mIndex = index;
                }
            }
            index++;
        }
    }

    public void setOnPurchaseClickListener(OnPurchaseClickListener listener) {
        mPurchaseClickListener = listener;
    }

    /**
     * These public show methods each open one fixed URL from string resources in whatever activity
     * handles ACTION_VIEW; they need the fragment attached so its resources can be read.
     */
    public void showChromcastDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_chromecast_detail_adult));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showAmazonFireTvDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_amazonfiretv_detail_adult));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showPico4Detail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_pico4_detail_adult));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showAndroidTvDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_androidtv_detail_general));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showHtml5TVDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_html5tv_detail_adult));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showAppleTvDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_appletv_detail_adult));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    /**
     * Opens any URL the caller passes; Uri.parse does not check it, so a malformed string surfaces
     * only when the intent is resolved.
     */
    public void showDetailBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void showVrAppDownloadPage(String vtype) {
        Uri uri;

        // Only the exact value "androidVR" opens the VR player download page; any other value
        // opens the other page, and a null vtype throws NullPointerException.
        if (vtype.equals("androidVR")) {
            // androidVRアプリダウンロードガイド
            uri = Uri.parse(getContext().getString(R.string.url_vr_player_download_page_adult));
        } else {
            uri = Uri.parse(getContext().getString(R.string.url_xperia_vr_detail));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void show4kFireTvDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_4k_firetv_adult_detail));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void show4kChromecastDetail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_4k_chromecast_adult_detail));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    public void show4kPs4Detail() {
        Uri uri = Uri.parse(getResources().getString(R.string.url_4k_ps4_adult_detail));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivityForResult(intent, 1000);
    }

    /**
     * Forwards the stored shop name and title with the given product id; with no listener the
     * click is ignored, and after onDestroyView the shop name and title passed on are empty
     * strings.
     */
    public void purchaseClick(String pId) {
        if (mPurchaseClickListener != null) {
            mPurchaseClickListener.onPurchaseClick(mShopName, mTitle, pId);
        }
    }


    /**
     * Implemented by the caller to receive purchase clicks from the device list through
     * purchaseClick.
     */
    public interface OnPurchaseClickListener {
        void onPurchaseClick(String shopName, String title, String productId);
    }
}
