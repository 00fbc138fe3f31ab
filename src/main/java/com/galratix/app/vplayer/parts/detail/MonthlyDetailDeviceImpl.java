/*
 * Builds the supported-device section of a monthly content detail screen. setValue picks the
 * regular or VR icon row from the content's shop value and marks each device icon selected from
 * the content's rate data. It then fills one MonthlyDetailDeviceItem per device with streaming,
 * HD, download and cast flags plus bitrate maps, and hands each item to the matching
 * MonthlyDetailDeviceInfoView. Tapping an icon runs onClick, which hides every info view and the
 * description, then opens the view mapped from the icon's tag, or shows the description again when
 * the same icon is tapped twice. The icons, their tags and the ViewHolder holding them are created
 * by the two-argument constructor and read back through getTag(), so that constructor must have
 * run before setValue or a click.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inflates its own layout and is the click listener for every device icon it contains, so each
 * icon tap in both rows ends up in onClick.
 */
public class MonthlyDetailDeviceImpl extends LinearLayout implements View.OnClickListener {

    /**
     * 対応デバイス見出しタグ
     */
    // 通常
    private static final String TAG_IPHONE = "tag_iphone";
    /**
     * Each tag value is set on one icon by ViewHolder and matched back in
     * getCurrentSelectDeviceView; changing a value in only one of those places leaves that icon's
     * tap with no view to open.
     */
    private static final String TAG_ANDROID = "tag_android";
    private static final String TAG_PC = "tag_pc";
    private static final String TAG_TV = "tag_tv";
    private static final String TAG_ANDROIDTV = "tag_androidtv";
    private static final String TAG_FIRETV = "tag_firetv";
    private static final String TAG_PS4 = "tag_ps4";

    // VR
    private static final String TAG_IPHONE_VR = "tag_iphone_vr";
    /**
     * The VR tags follow the same rule; all sixteen values must stay distinct, because the string
     * switch would not compile with duplicate case labels and dispatches on the value alone.
     */
    private static final String TAG_ANDROID_VR = "tag_android_vr";
    private static final String TAG_GEAR_VR = "tag_gear_vr";
    private static final String TAG_PC_VR = "tag_pc_vr";
    private static final String TAG_PS_VR = "tag_tv_vr";
    private static final String TAG_OCULUS_GO_VR = "tag_oculus_go_vr";
    private static final String TAG_OCULUS_QUEST_VR = "tag_oculus_quest_vr";
    private static final String TAG_XPERIA_VR = "tag_xperia_vr";
    private static final String TAG_PICO4_VR = "tag_pico4_vr";


    /**
     * Containers for the regular and VR icon rows; setValue makes exactly one of them visible on
     * each bind.
     */
    private LinearLayout mSupportDevice;
    private LinearLayout mSupportVrDevice;

    /**
     * Visible while no info view is open; onClick hides it before opening a view and shows it
     * again when the open view is closed.
     */
    private TextView mDeviceDescription;

    // 通常用インフォーメーション
    private MonthlyDetailDeviceInfoView mIPhoneDeviceInfoView;
    /**
     * One detail view per regular device icon; each receives its item in displaySupportDevice and
     * is made visible by onClick when its icon is tapped.
     */
    private MonthlyDetailDeviceInfoView mAndroidDeviceInfoView;
    private MonthlyDetailDeviceInfoView mTvDeviceInfoView;
    private MonthlyDetailDeviceInfoView mPcDeviceInfoView;
    private MonthlyDetailDeviceInfoView mAndroidTVDeviceInfoView;
    private MonthlyDetailDeviceInfoView mFireTVDeviceInfoView;
    private MonthlyDetailDeviceInfoView mPs4DeviceInfoView;

    // VR用インフォーメーション
    private MonthlyDetailDeviceInfoView mIPhoneVrDeviceInfoView;
    /**
     * One detail view per VR icon; mOculusQuestVrDeviceInfoView is the one view that receives
     * three items instead of one.
     */
    private MonthlyDetailDeviceInfoView mAndroidVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mGearVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mOculusGoVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mOculusQuestVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mPsVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mPcVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mXperiaVrDeviceInfoView;
    private MonthlyDetailDeviceInfoView mPico4VrDeviceInfoView;

    // 現在開いているタグ
    private String currentOpenDeviceInfo;


    /**
     * Only calls the superclass: the layout, the ViewHolder tag and every view field are set up by
     * the two-argument constructor alone, and setValue and onClick read all of them.
     */
    public MonthlyDetailDeviceImpl(Context context) {
        super(context);
    }

    /**
     * Used when the view is declared in XML; inflates the device layout into this view and caches
     * every child that the display methods and onClick use later.
     */
    public MonthlyDetailDeviceImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root and attachToRoot true, inflate returns the root, so view is this
        // layout itself; that is why getTag() in the display methods finds the holder stored
        // below.
        View view = inflater.inflate(R.layout.listitem_monthly_detail_device, this);
        // Building the holder also stamps each icon with its TAG_ constant, which onClick reads
        // back to find the view to open.
        final ViewHolder viewHolder = new ViewHolder(view);


        mSupportDevice = (LinearLayout) view.findViewById(R.id.support_device);
        mSupportVrDevice = (LinearLayout) view.findViewById(R.id.support_device_vr);

        mDeviceDescription = ((TextView) view.findViewById(R.id.device_description));

        // 各デバイスの動画プレイヤリストを表示するViewの取得
        mIPhoneDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.iphone_device_view);
        // Each cast relies on the layout declaring these ids with MonthlyDetailDeviceInfoView as
        // the view class; any other class would throw ClassCastException here, at construction.
        mAndroidDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.android_device_view);
        mTvDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.tv_device_view);
        mPcDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.pc_device_view);
        mAndroidTVDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.android_tv_device_view);
        mFireTVDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.fire_tv_device_view);
        mPs4DeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.ps4_device_view);

        // VR用プレイヤリスト
        mIPhoneVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.iphone_vr_device_view);
        mAndroidVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.android_vr_device_view);
        mPcVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.pc_vr_device_view);
        mPsVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.ps_vr_device_view);
        mGearVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.gear_vr_device_view);
        mOculusGoVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.oculus_go_device_view);
        mOculusQuestVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.oculus_quest_device_view);
        mXperiaVrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.xperia_vr_device_view);
        mPico4VrDeviceInfoView = (MonthlyDetailDeviceInfoView) view.findViewById(R.id.pico4_vr_device_view);


        // Must run after the holder is built; displaySupportDevice and displaySupportVrDevice cast
        // getTag() back to ViewHolder, and view here is the same object as this.
        view.setTag(viewHolder);
    }

    /**
     * Chooses the row by the literal shop value "vr" and fills only the visible row;
     * contentsInfo.content.shop is dereferenced directly, so it must be non-null. Example: shop
     * "vr" hides mSupportDevice, shows mSupportVrDevice and runs displaySupportVrDevice, while any
     * other value, including "VR", takes the regular path because equals is case-sensitive.
     */
    public void setValue(GetMonthlyDetailEntity.Data contentsInfo, OnClickListener onClickListener) {
        if (contentsInfo.content.shop.equals("vr")) {
            // VR動画の配信の場合
            mSupportDevice.setVisibility(View.GONE);
            mSupportVrDevice.setVisibility(View.VISIBLE);
            displaySupportVrDevice(contentsInfo, onClickListener);
        } else {
            // VR動画以外の場合
            mSupportDevice.setVisibility(View.VISIBLE);
            mSupportVrDevice.setVisibility(View.GONE);
            displaySupportDevice(contentsInfo, onClickListener);
        }
    }

    /**
     * Works in three passes: mark each icon selected from panelData.rate, build one item per
     * device whose isSupported copies that icon's state, then overwrite item flags and bitrate
     * maps from the per-device patterns and deliveryContentInfo before passing the items to the
     * info views. The icon pass has to come first because each item reads isSelected() when it is
     * constructed.
     */
    private void displaySupportDevice(GetMonthlyDetailEntity.Data contentsInfo, OnClickListener onClickListener) {

        // Holder stored by the two-argument constructor; every icon access below goes through it.
        final ViewHolder viewHolder = ((ViewHolder) getTag());

        // DL・ストリームのどちらでもなくPCのみ対応の場合は、PC以外のストリーミング情報を設定しない
        boolean isPcOnly = !contentsInfo.panelData.isDl() && !contentsInfo.panelData.isSt()
                && contentsInfo.panelData.rate.hasPc();


        // iPhone ---------------------------------------------------------------------------------
        if (viewHolder.iPhoneIconImage != null) {
            // Selected state encodes support: true when panelData.rate reports the device. Each
            // icon is also registered with this view as its click listener on every bind,
            // replacing any listener set before.
            viewHolder.iPhoneIconImage.setSelected(contentsInfo.panelData.rate.hasIos());
            viewHolder.iPhoneIconImage.setOnClickListener(this);
        }

        // Android --------------------------------------------------------------------------------
        if (viewHolder.androidIconImage != null) {
            viewHolder.androidIconImage.setSelected(contentsInfo.panelData.rate.hasAndroid());
            viewHolder.androidIconImage.setOnClickListener(this);
        }
        // PC -------------------------------------------------------------------------------------
        if (viewHolder.pcIconImage != null) {
            viewHolder.pcIconImage.setSelected(contentsInfo.panelData.rate.hasPc());
            viewHolder.pcIconImage.setOnClickListener(this);
        }

        // TV -------------------------------------------------------------------------------------
        if (viewHolder.tvIconImage != null) {
            // The TV icon's drawable is reset on each bind before its selected state is applied.
            viewHolder.tvIconImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_format_tv, null));
            // One icon covers both TV rate flags: hasTv() true with hasHtml5TV() false still
            // selects it, and that single state becomes isSupported for tvPastDapInfo, tvDapInfo
            // and html5tv4kInfo alike.
            viewHolder.tvIconImage.setSelected(contentsInfo.panelData.rate.hasTv() || contentsInfo.panelData.rate.hasHtml5TV());
            viewHolder.tvIconImage.setOnClickListener(this);
        }

        // AndroidTV ------------------------------------------------------------------------------
        if (viewHolder.androidTVIconImage != null) {
            // デバイスに対応しているか
            viewHolder.androidTVIconImage.setSelected(contentsInfo.panelData.rate.hasAndroidTV());
            viewHolder.androidTVIconImage.setOnClickListener(this);
        }

        // FireTV ---------------------------------------------------------------------------------
        if (viewHolder.fireTVIconImage != null) {
            viewHolder.fireTVIconImage.setSelected(contentsInfo.panelData.rate.hasFireTV());
            viewHolder.fireTVIconImage.setOnClickListener(this);
        }

        // PS4 ------------------------------------------------------------------------------------
        if (viewHolder.ps4IconImage != null) {
            viewHolder.ps4IconImage.setSelected(contentsInfo.panelData.rate.hasPs4());
            viewHolder.ps4IconImage.setOnClickListener(this);
        }

        // 各デバイス用のオブジェクト生成
        MonthlyDetailDeviceItem iphoneDapInfo = new MonthlyDetailDeviceItem("iPhone/iPad", viewHolder.iPhoneIconImage.isSelected());
        // Items start with every capability false, empty stBitrate and dlBitrate maps and null HD
        // maps; isSupported is fixed here from the icons, so the pattern checks below change only
        // capabilities and bitrates, never support.
        MonthlyDetailDeviceItem androidDapInfo = new MonthlyDetailDeviceItem("DMM動画プレイヤー(Android)", viewHolder.androidIconImage.isSelected());
        MonthlyDetailDeviceItem pcDapInfo = new MonthlyDetailDeviceItem("パソコン", viewHolder.pcIconImage.isSelected());
        // tvPastDapInfo and tvDapInfo are the two TV rows later passed together to setTvValue,
        // filled from tvPattern and html5TVPattern respectively.
        MonthlyDetailDeviceItem tvPastDapInfo = new MonthlyDetailDeviceItem(getResources().getString(R.string.monthly_detail_dialog_device_html5tv_past), viewHolder.tvIconImage.isSelected());
        MonthlyDetailDeviceItem androidTVDapInfo = new MonthlyDetailDeviceItem("Android TV", viewHolder.androidTVIconImage.isSelected());
        MonthlyDetailDeviceItem fireTVDapInfo = new MonthlyDetailDeviceItem("Amazon Fire TV端末", viewHolder.fireTVIconImage.isSelected());
        MonthlyDetailDeviceItem ps4DapInfo = new MonthlyDetailDeviceItem(getResources().getString(R.string.digital_detail_dialog_device_label_ps4), viewHolder.ps4IconImage.isSelected());
        // ps5DapInfo takes its support from ps4IconImage, as there is one icon for both, and
        // receives the same vitaPattern data as ps4DapInfo below.
        MonthlyDetailDeviceItem ps5DapInfo = new MonthlyDetailDeviceItem(getResources().getString(R.string.digital_detail_dialog_device_label_ps5), viewHolder.ps4IconImage.isSelected());
        MonthlyDetailDeviceItem tvDapInfo = new MonthlyDetailDeviceItem(getResources().getString(R.string.monthly_detail_dialog_device_html5tv), viewHolder.tvIconImage.isSelected());
        // html5tv4kInfo shares tvDapInfo's title and support state; its capabilities come from
        // deliveryContentInfo.html5tv4k and are filled only inside the html5TVPattern block.
        MonthlyDetailDeviceItem html5tv4kInfo = new MonthlyDetailDeviceItem(getResources().getString(R.string.monthly_detail_dialog_device_html5tv), viewHolder.tvIconImage.isSelected());
        // Only tvDapInfo gets an attention subtitle; every other item keeps the empty string set
        // by the constructor.
        tvDapInfo.subTitle = getResources().getString(R.string.digital_detail_dialog_device_html5tv_attention);


        // iPhone
        if (!isPcOnly && (contentsInfo.iPhonePattern != null)) {
            // Skipped when isPcOnly is true, that is when panelData reports neither download
            // (isDl) nor streaming (isSt) but rate has PC; the item then ends with canStreaming
            // and canChromeCast false. Otherwise both come from the pattern, and
            // getBitrate/getHdBitrate are called with true for streaming rates, matching the PC
            // block where false fills the download map.
            iphoneDapInfo.canChromeCast = contentsInfo.iPhonePattern.stPattern.stType.canChromeCast();
            iphoneDapInfo.canStreaming = contentsInfo.iPhonePattern.stPattern.hasStreaming();
            iphoneDapInfo.stBitrate = contentsInfo.deliveryContentInfo.ios.getBitrate(true);
            iphoneDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.ios.getHdBitrate(true);
            // canHdStreaming is only raised here, never lowered, so it keeps the constructor's
            // false when the delivery info has no HD stream.
            if (contentsInfo.deliveryContentInfo.ios.hasHdStream()) {
                iphoneDapInfo.canHdStreaming = true;
            }
        } else {
            // Both flags are already false from the constructor; this branch leaves stBitrate as
            // the empty map and st6Bitrate as null.
            iphoneDapInfo.canChromeCast = false;
            iphoneDapInfo.canStreaming = false;
        }
        // android
        if (!isPcOnly && (contentsInfo.androidPattern != null)) {
            // Same rules as the block above, reading androidPattern and
            // deliveryContentInfo.android.
            androidDapInfo.canChromeCast = contentsInfo.androidPattern.stPattern.stType.canChromeCast();
            androidDapInfo.canStreaming = contentsInfo.androidPattern.stPattern.hasStreaming();
            androidDapInfo.stBitrate = contentsInfo.deliveryContentInfo.android.getBitrate(true);
            androidDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.android.getHdBitrate(true);
            if (contentsInfo.deliveryContentInfo.android.hasHdStream()) {
                androidDapInfo.canHdStreaming = true;
            }
        } else {
            androidDapInfo.canChromeCast = false;
            androidDapInfo.canStreaming = false;
        }

        // TVhtml5（デバイス判定）
        if (!isPcOnly && (contentsInfo.tvPattern != null) && (contentsInfo.tvPattern.stPattern != null)) {
            // canStreaming follows the stream pattern while canHdStreaming follows hasSt6Pattern()
            // alone; the HD bitrate map needs both hasSt6Pattern() and stPattern.hasSt6(), so an
            // item can report HD streaming while its st6Bitrate is still null.
            if ((contentsInfo.tvPattern.stPattern != null)) {
                tvPastDapInfo.canStreaming = contentsInfo.tvPattern.stPattern.hasStreaming();
            }
            tvPastDapInfo.canHdStreaming = contentsInfo.tvPattern.hasSt6Pattern();
            if (contentsInfo.tvPattern.hasSt6Pattern()) {
                if (contentsInfo.tvPattern.stPattern.hasSt6()) {
                    tvPastDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.tv.getHdBitrate(true);
                }
            }
            if (contentsInfo.tvPattern.stPattern != null) {
                if (contentsInfo.tvPattern.stPattern.stType != null) {
                    // Streaming bitrates are filled only when stType is set; otherwise stBitrate
                    // stays the empty map from the constructor.
                    tvPastDapInfo.stBitrate = contentsInfo.deliveryContentInfo.tv.getBitrate(true);
                }
            }
        }
        // 4K（デバイス判定）
        if (!isPcOnly && (contentsInfo.html5TVPattern != null) && (contentsInfo.html5TVPattern.stPattern != null)) {
            // Same layout as the TV block above, reading html5TVPattern and
            // deliveryContentInfo.html5tv.
            if ((contentsInfo.html5TVPattern.stPattern != null)) {
                tvDapInfo.canStreaming = contentsInfo.html5TVPattern.stPattern.hasStreaming();
            }
            tvDapInfo.canHdStreaming = contentsInfo.html5TVPattern.hasSt6Pattern();
            if (contentsInfo.html5TVPattern.hasSt6Pattern()) {
                if (contentsInfo.html5TVPattern.stPattern.hasSt6()) {
                    tvDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.html5tv.getHdBitrate(true);
                }
            }
            if (contentsInfo.html5TVPattern.stPattern != null) {
                if (contentsInfo.html5TVPattern.stPattern.stType != null) {
                    tvDapInfo.stBitrate = contentsInfo.deliveryContentInfo.html5tv.getBitrate(true);
                }
            }
            // The 4K item is filled only when html5TVPattern and its stPattern exist and html5tv4k
            // delivery info is present; its flags come from the delivery info rather than a
            // pattern, and each map is filled only when its flag is true. Example: hasStream()
            // true and hasHdStream() false give a filled stBitrate and a null st6Bitrate.
            if (contentsInfo.deliveryContentInfo.html5tv4k != null) {
                html5tv4kInfo.canStreaming = contentsInfo.deliveryContentInfo.html5tv4k.hasStream();
                html5tv4kInfo.canHdStreaming = contentsInfo.deliveryContentInfo.html5tv4k.hasHdStream();
                if (html5tv4kInfo.canStreaming) {
                    html5tv4kInfo.stBitrate = contentsInfo.deliveryContentInfo.html5tv4k.getBitrate(true);
                }
                if (html5tv4kInfo.canHdStreaming) {
                    html5tv4kInfo.st6Bitrate = contentsInfo.deliveryContentInfo.html5tv4k.getHdBitrate(true);
                }
            }
        }
        // AndroidTV（デバイス判定）
        if (!isPcOnly && (contentsInfo.androidTVPattern != null) && (contentsInfo.androidTVPattern.stPattern != null)) {
            // Same rules as the TV block, reading androidTVPattern and
            // deliveryContentInfo.androidTv; the enclosing condition already guarantees stPattern
            // is non-null here.
            androidTVDapInfo.canStreaming = contentsInfo.androidTVPattern.stPattern.hasStreaming();
            androidTVDapInfo.canHdStreaming = contentsInfo.androidTVPattern.hasSt6Pattern();
            if (contentsInfo.androidTVPattern.hasSt6Pattern()) {
                if (contentsInfo.androidTVPattern.stPattern.hasSt6()) {
                    androidTVDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.androidTv.getHdBitrate(true);
                }
            }
            if (contentsInfo.androidTVPattern.stPattern.stType != null) {
                androidTVDapInfo.stBitrate = contentsInfo.deliveryContentInfo.androidTv.getBitrate(true);
            }
        }
        // fireTV（デバイス判定）
        if (!isPcOnly && (contentsInfo.fireTVPattern != null) && (contentsInfo.fireTVPattern.stPattern != null)) {
            // Same rules again for fireTVPattern and deliveryContentInfo.fireTV, with stPattern
            // guaranteed non-null by the enclosing condition.
            fireTVDapInfo.canStreaming = contentsInfo.fireTVPattern.stPattern.hasStreaming();
            fireTVDapInfo.canHdStreaming = contentsInfo.fireTVPattern.hasSt6Pattern();
            if (contentsInfo.fireTVPattern.hasSt6Pattern()) {
                if (contentsInfo.fireTVPattern.stPattern.hasSt6()) {
                    fireTVDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.fireTV.getHdBitrate(true);
                }
            }
            if (contentsInfo.fireTVPattern.stPattern.stType != null) {
                fireTVDapInfo.stBitrate = contentsInfo.deliveryContentInfo.fireTV.getBitrate(true);
            }
        }

        // vream / vita （デバイス判定）
        if (!isPcOnly && !DmmCommonUtil.isEmpty(contentsInfo.vitaPattern)) {
            // ps4DapInfo and ps5DapInfo receive identical values from vitaPattern and
            // deliveryContentInfo.vita. HD capability is set before the stPattern check, so it can
            // be true even when stPattern is empty and nothing else gets filled.
            ps4DapInfo.canHdStreaming = contentsInfo.vitaPattern.hasSt6Pattern();
            ps5DapInfo.canHdStreaming = contentsInfo.vitaPattern.hasSt6Pattern();
            if (!DmmCommonUtil.isEmpty(contentsInfo.vitaPattern.stPattern)) {
                ps4DapInfo.canStreaming = contentsInfo.vitaPattern.stPattern.hasStreaming();
                ps5DapInfo.canStreaming = contentsInfo.vitaPattern.stPattern.hasStreaming();
                if (contentsInfo.vitaPattern.hasSt6Pattern()) {
                    if (contentsInfo.vitaPattern.stPattern.hasSt6()) {
                        ps4DapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.vita.getHdBitrate(true);
                        ps5DapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.vita.getHdBitrate(true);
                    }
                }
                // The common isEmpty helper is applied to stType as well, so an empty stream type
                // leaves stBitrate of both items as the constructor's empty map.
                if (!DmmCommonUtil.isEmpty(contentsInfo.vitaPattern.stPattern.stType)) {
                    ps4DapInfo.stBitrate = contentsInfo.deliveryContentInfo.vita.getBitrate(true);
                    ps5DapInfo.stBitrate = contentsInfo.deliveryContentInfo.vita.getBitrate(true);
                }
            }
        }

        // PC
        if (contentsInfo.pcPattern != null) {
            // Not gated by isPcOnly, so the PC item is filled whenever pcPattern exists. Unlike
            // the other items, missing streaming or download sets the map to null instead of
            // keeping the constructor's empty map, so code reading pcDapInfo must handle null
            // stBitrate and dlBitrate.
            if (contentsInfo.pcPattern.stPattern != null) {
                pcDapInfo.canStreaming = contentsInfo.pcPattern.stPattern.hasStreaming();
                if (contentsInfo.pcPattern.stPattern.stType != null) {
                    pcDapInfo.stBitrate = contentsInfo.deliveryContentInfo.pc.getBitrate(true);
                } else {
                    pcDapInfo.stBitrate = null;
                }
            } else {
                pcDapInfo.canStreaming = false;
                pcDapInfo.stBitrate = null;
            }
            // Download support needs both a non-null download entry and hasDownload(); download
            // bitrates are read with getBitrate(false).
            if (contentsInfo.deliveryContentInfo.pc.download != null) {
                pcDapInfo.canDownLoad = contentsInfo.deliveryContentInfo.pc.hasDownload();
                if (pcDapInfo.canDownLoad) {
                    pcDapInfo.dlBitrate = contentsInfo.deliveryContentInfo.pc.getBitrate(false);
                } else {
                    pcDapInfo.dlBitrate = null;
                }
            } else {
                pcDapInfo.canDownLoad = false;
                pcDapInfo.dlBitrate = null;
            }
            // HD download and HD streaming are read independently of the plain download and stream
            // checks above; dl6Bitrate is filled only when canHdDownLoad is true.
            pcDapInfo.canHdDownLoad = contentsInfo.deliveryContentInfo.pc.hasHdDownload();
            pcDapInfo.canHdStreaming = contentsInfo.pcPattern.hasSt6Pattern();

            if (pcDapInfo.canHdDownLoad) {
                pcDapInfo.dl6Bitrate = contentsInfo.deliveryContentInfo.pc.getHdBitrate(false);
            }
            // As in the TV blocks, st6Bitrate also needs stPattern.hasSt6(), so canHdStreaming can
            // be true while st6Bitrate stays null.
            if (contentsInfo.pcPattern.hasSt6Pattern()) {
                if (contentsInfo.pcPattern.stPattern.hasSt6()) {
                    pcDapInfo.st6Bitrate = contentsInfo.deliveryContentInfo.pc.getHdBitrate(true);
                }
            }
        }

        // 表示する内容を決定する
        mIPhoneDeviceInfoView.setCastOnClickListener(onClickListener);
        // The caller's listener reaches only mIPhoneDeviceInfoView and mAndroidDeviceInfoView
        // (cast) and mTvDeviceInfoView (HTML5 TV); every other view only receives its item.
        mAndroidDeviceInfoView.setCastOnClickListener(onClickListener);
        mTvDeviceInfoView.setHtml5TVOnClickListener(onClickListener);
        mIPhoneDeviceInfoView.setValue(iphoneDapInfo);
        mAndroidDeviceInfoView.setValue(androidDapInfo);
        mPcDeviceInfoView.setValue(pcDapInfo);
        // setTvValue takes the three TV items in the order tvPastDapInfo, tvDapInfo,
        // html5tv4kInfo.
        mTvDeviceInfoView.setTvValue(tvPastDapInfo, tvDapInfo, html5tv4kInfo);
        mAndroidTVDeviceInfoView.setValue(androidTVDapInfo);
        mFireTVDeviceInfoView.setValue(fireTVDapInfo);
        // setPsValue takes ps5DapInfo first and ps4DapInfo second; both rows live in
        // mPs4DeviceInfoView.
        mPs4DeviceInfoView.setPsValue(ps5DapInfo, ps4DapInfo);
    }

    /**
     * Support comes from vrRatePattern's has* methods, while capabilities come from its per-device
     * sub-patterns. When vrRatePattern is null every icon is deselected and every item keeps its
     * constructor defaults, so each info view still gets an item, marked unsupported with nothing
     * to play.
     */
    private void displaySupportVrDevice(GetMonthlyDetailEntity.Data contentsInfo, OnClickListener onClickListener) {

        final ViewHolder viewHolder = ((ViewHolder) getTag());

        // VR------------------------------------------------------------------------------------------
        if (contentsInfo.vrRatePattern != null) {
            // VRの対応rateの処理を行う
            viewHolder.iPhoneVrIconImage.setSelected(contentsInfo.vrRatePattern.hasIPhoneVr());
            viewHolder.androidVrIconImage.setSelected(contentsInfo.vrRatePattern.hasAndroidVr());
            viewHolder.pcVrIconImage.setSelected(contentsInfo.vrRatePattern.hasPcVr());
            viewHolder.psVrIconImage.setSelected(contentsInfo.vrRatePattern.hasPsVr());
            viewHolder.gearVrIconImage.setSelected(contentsInfo.vrRatePattern.hasGearVr());
            viewHolder.oculusGoVrIconImage.setSelected(contentsInfo.vrRatePattern.hasOculusGo());
            viewHolder.oculusQuestVrIconImage.setSelected(contentsInfo.vrRatePattern.hasOculusQuest());
            viewHolder.xperiaVrIconImage.setSelected(contentsInfo.vrRatePattern.hasXperiaVr());
            viewHolder.pico4VrIconImage.setSelected(contentsInfo.vrRatePattern.hasPico4Vr());
        } else {
            // VRの対応rateがない場合は全て非対応とする
            viewHolder.iPhoneVrIconImage.setSelected(false);
            viewHolder.androidVrIconImage.setSelected(false);
            viewHolder.pcVrIconImage.setSelected(false);
            viewHolder.psVrIconImage.setSelected(false);
            viewHolder.gearVrIconImage.setSelected(false);
            viewHolder.oculusGoVrIconImage.setSelected(false);
            viewHolder.oculusQuestVrIconImage.setSelected(false);
            viewHolder.xperiaVrIconImage.setSelected(false);
            viewHolder.pico4VrIconImage.setSelected(false);
        }

        // Listeners are attached after either branch, so an unsupported icon can still be tapped
        // to open its info view, as on the regular path.
        viewHolder.iPhoneVrIconImage.setOnClickListener(this);
        viewHolder.androidVrIconImage.setOnClickListener(this);
        viewHolder.pcVrIconImage.setOnClickListener(this);
        viewHolder.psVrIconImage.setOnClickListener(this);
        viewHolder.gearVrIconImage.setOnClickListener(this);
        viewHolder.oculusGoVrIconImage.setOnClickListener(this);
        viewHolder.oculusQuestVrIconImage.setOnClickListener(this);
        viewHolder.xperiaVrIconImage.setOnClickListener(this);
        viewHolder.pico4VrIconImage.setOnClickListener(this);

        // 各デバイス用のオブジェクト生成
        MonthlyDetailDeviceItem iphoneVrInfo = new MonthlyDetailDeviceItem("DMM VR動画プレイヤー(iPhone)", viewHolder.iPhoneVrIconImage.isSelected());
        // Built after the icon states are set because isSupported reads isSelected();
        // oculusQuest3VrInfo, oculusQuestProVrInfo and oculusQuest2VrInfo all share the state of
        // oculusQuestVrIconImage.
        MonthlyDetailDeviceItem androidVrInfo = new MonthlyDetailDeviceItem("DMM VR動画プレイヤー(Android)", viewHolder.androidVrIconImage.isSelected());
        MonthlyDetailDeviceItem pcVrInfo = new MonthlyDetailDeviceItem("OculusRift / HTC Vive", viewHolder.pcVrIconImage.isSelected());
        MonthlyDetailDeviceItem psVrInfo = new MonthlyDetailDeviceItem("PlayStation\u00ae\ufe0fVR2/PlayStation\u00ae\ufe0fVR", viewHolder.psVrIconImage.isSelected());
        MonthlyDetailDeviceItem gearVrInfo = new MonthlyDetailDeviceItem("Gear VR", viewHolder.gearVrIconImage.isSelected());
        MonthlyDetailDeviceItem oculusGoVrInfo = new MonthlyDetailDeviceItem("Oculus Go", viewHolder.oculusGoVrIconImage.isSelected());
        MonthlyDetailDeviceItem oculusQuest3VrInfo = new MonthlyDetailDeviceItem("Meta Quest 3", viewHolder.oculusQuestVrIconImage.isSelected());
        MonthlyDetailDeviceItem oculusQuestProVrInfo = new MonthlyDetailDeviceItem("Meta Quest Pro", viewHolder.oculusQuestVrIconImage.isSelected());
        MonthlyDetailDeviceItem oculusQuest2VrInfo = new MonthlyDetailDeviceItem("Meta Quest 2", viewHolder.oculusQuestVrIconImage.isSelected());
        MonthlyDetailDeviceItem xperiaVrInfo = new MonthlyDetailDeviceItem("Xperia View", viewHolder.xperiaVrIconImage.isSelected());
        MonthlyDetailDeviceItem pico4VrInfo = new MonthlyDetailDeviceItem("PICO 4", viewHolder.pico4VrIconImage.isSelected());


        if (contentsInfo.vrRatePattern != null) {
            // VR
            iphoneVrInfo.canDownLoad = false;
            // Each device block resets download, streaming and cast to false, then, if its
            // sub-pattern exists, marks the item VR and derives each capability from whether
            // convertToBitrateMap produced entries. Example: a download list converting to 2
            // entries with an empty stream list gives canDownLoad true and canStreaming false.
            iphoneVrInfo.canStreaming = false;
            iphoneVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.iphoneVr != null) {
                iphoneVrInfo.isVr = true;
                // dlBitrate and stBitrate are replaced by the converted maps, and the size() calls
                // that follow need those maps to be non-null.
                iphoneVrInfo.dlBitrate = contentsInfo.vrRatePattern.iphoneVr.convertToBitrateMap(contentsInfo.vrRatePattern.iphoneVr.download);
                iphoneVrInfo.canDownLoad = (iphoneVrInfo.dlBitrate.size() > 0);
                iphoneVrInfo.stBitrate = contentsInfo.vrRatePattern.iphoneVr.convertToBitrateMap(contentsInfo.vrRatePattern.iphoneVr.stream);
                iphoneVrInfo.canStreaming = (iphoneVrInfo.stBitrate.size() > 0);
            }

            androidVrInfo.canDownLoad = false;
            androidVrInfo.canStreaming = false;
            androidVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.androidVr != null) {
                androidVrInfo.isVr = true;
                androidVrInfo.dlBitrate = contentsInfo.vrRatePattern.androidVr.convertToBitrateMap(contentsInfo.vrRatePattern.androidVr.download);
                androidVrInfo.canDownLoad = (androidVrInfo.dlBitrate.size() > 0);
                androidVrInfo.stBitrate = contentsInfo.vrRatePattern.androidVr.convertToBitrateMap(contentsInfo.vrRatePattern.androidVr.stream);
                androidVrInfo.canStreaming = (androidVrInfo.stBitrate.size() > 0);
            }

            pcVrInfo.canDownLoad = false;
            pcVrInfo.canStreaming = false;
            pcVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.pcVr != null) {
                pcVrInfo.isVr = true;
                pcVrInfo.dlBitrate = contentsInfo.vrRatePattern.pcVr.convertToBitrateMap(contentsInfo.vrRatePattern.pcVr.download);
                pcVrInfo.canDownLoad = (pcVrInfo.dlBitrate.size() > 0);
                pcVrInfo.stBitrate = contentsInfo.vrRatePattern.pcVr.convertToBitrateMap(contentsInfo.vrRatePattern.pcVr.stream);
                pcVrInfo.canStreaming = (pcVrInfo.stBitrate.size() > 0);
            }

            psVrInfo.canDownLoad = false;
            psVrInfo.canStreaming = false;
            psVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.psVr != null) {
                psVrInfo.isVr = true;
                psVrInfo.dlBitrate = contentsInfo.vrRatePattern.psVr.convertToBitrateMap(contentsInfo.vrRatePattern.psVr.download);
                psVrInfo.canDownLoad = (psVrInfo.dlBitrate.size() > 0);
                psVrInfo.stBitrate = contentsInfo.vrRatePattern.psVr.convertToBitrateMap(contentsInfo.vrRatePattern.psVr.stream);
                psVrInfo.canStreaming = (psVrInfo.stBitrate.size() > 0);
            }

            gearVrInfo.canDownLoad = false;
            gearVrInfo.canStreaming = false;
            gearVrInfo.canChromeCast = false;

            // The gear item reads the sub-pattern named oculusgearVr.
            if (contentsInfo.vrRatePattern.oculusgearVr != null) {
                gearVrInfo.isVr = true;
                gearVrInfo.dlBitrate = contentsInfo.vrRatePattern.oculusgearVr.convertToBitrateMap(contentsInfo.vrRatePattern.oculusgearVr.download);
                gearVrInfo.canDownLoad = (gearVrInfo.dlBitrate.size() > 0);
                gearVrInfo.stBitrate = contentsInfo.vrRatePattern.oculusgearVr.convertToBitrateMap(contentsInfo.vrRatePattern.oculusgearVr.stream);
                gearVrInfo.canStreaming = (gearVrInfo.stBitrate.size() > 0);
            }

            oculusGoVrInfo.canDownLoad = false;
            oculusGoVrInfo.canStreaming = false;
            oculusGoVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.oculusgoVr != null) {
                oculusGoVrInfo.isVr = true;
                oculusGoVrInfo.dlBitrate = contentsInfo.vrRatePattern.oculusgoVr.convertToBitrateMap(contentsInfo.vrRatePattern.oculusgoVr.download);
                oculusGoVrInfo.canDownLoad = (oculusGoVrInfo.dlBitrate.size() > 0);
                oculusGoVrInfo.stBitrate = contentsInfo.vrRatePattern.oculusgoVr.convertToBitrateMap(contentsInfo.vrRatePattern.oculusgoVr.stream);
                oculusGoVrInfo.canStreaming = (oculusGoVrInfo.stBitrate.size() > 0);
            }

            oculusQuest3VrInfo.canDownLoad = false;
            oculusQuest3VrInfo.canStreaming = false;
            oculusQuest3VrInfo.canChromeCast = false;
            // Each of the three quest items reads its own sub-pattern (metaQuest3Vr,
            // metaQuestProVr, metaQuest2Vr), even though all three share one icon.
            if (contentsInfo.vrRatePattern.metaQuest3Vr != null) {
                oculusQuest3VrInfo.isVr = true;
                oculusQuest3VrInfo.dlBitrate = contentsInfo.vrRatePattern.metaQuest3Vr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuest3Vr.download);
                oculusQuest3VrInfo.canDownLoad = (oculusQuest3VrInfo.dlBitrate.size() > 0);
                oculusQuest3VrInfo.stBitrate = contentsInfo.vrRatePattern.metaQuest3Vr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuest3Vr.stream);
                oculusQuest3VrInfo.canStreaming = (oculusQuest3VrInfo.stBitrate.size() > 0);
            }

            oculusQuestProVrInfo.canDownLoad = false;
            oculusQuestProVrInfo.canStreaming = false;
            oculusQuestProVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.metaQuestProVr != null) {
                oculusQuestProVrInfo.isVr = true;
                oculusQuestProVrInfo.dlBitrate = contentsInfo.vrRatePattern.metaQuestProVr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuestProVr.download);
                oculusQuestProVrInfo.canDownLoad = (oculusQuestProVrInfo.dlBitrate.size() > 0);
                oculusQuestProVrInfo.stBitrate = contentsInfo.vrRatePattern.metaQuestProVr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuestProVr.stream);
                oculusQuestProVrInfo.canStreaming = (oculusQuestProVrInfo.stBitrate.size() > 0);
            }

            oculusQuest2VrInfo.canDownLoad = false;
            oculusQuest2VrInfo.canStreaming = false;
            oculusQuest2VrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.metaQuest2Vr != null) {
                oculusQuest2VrInfo.isVr = true;
                oculusQuest2VrInfo.dlBitrate = contentsInfo.vrRatePattern.metaQuest2Vr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuest2Vr.download);
                oculusQuest2VrInfo.canDownLoad = (oculusQuest2VrInfo.dlBitrate.size() > 0);
                oculusQuest2VrInfo.stBitrate = contentsInfo.vrRatePattern.metaQuest2Vr.convertToBitrateMap(contentsInfo.vrRatePattern.metaQuest2Vr.stream);
                oculusQuest2VrInfo.canStreaming = (oculusQuest2VrInfo.stBitrate.size() > 0);
            }

            xperiaVrInfo.canDownLoad = false;
            xperiaVrInfo.canStreaming = false;
            xperiaVrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.androidVr != null) { // Xperiaデバイスはandroidと共通
                xperiaVrInfo.isVr = true;
                xperiaVrInfo.dlBitrate = contentsInfo.vrRatePattern.androidVr.convertToBitrateMap(contentsInfo.vrRatePattern.androidVr.download);
                xperiaVrInfo.canDownLoad = (xperiaVrInfo.dlBitrate.size() > 0);
                xperiaVrInfo.stBitrate = contentsInfo.vrRatePattern.androidVr.convertToBitrateMap(contentsInfo.vrRatePattern.androidVr.stream);
                xperiaVrInfo.canStreaming = (xperiaVrInfo.stBitrate.size() > 0);
            }

            pico4VrInfo.canDownLoad = false;
            pico4VrInfo.canStreaming = false;
            pico4VrInfo.canChromeCast = false;
            if (contentsInfo.vrRatePattern.pico4Vr != null) {
                pico4VrInfo.isVr = true;
                pico4VrInfo.dlBitrate = contentsInfo.vrRatePattern.pico4Vr.convertToBitrateMap(contentsInfo.vrRatePattern.pico4Vr.download);
                pico4VrInfo.canDownLoad = (pico4VrInfo.dlBitrate.size() > 0);
                pico4VrInfo.stBitrate = contentsInfo.vrRatePattern.pico4Vr.convertToBitrateMap(contentsInfo.vrRatePattern.pico4Vr.stream);
                pico4VrInfo.canStreaming = (pico4VrInfo.stBitrate.size() > 0);
            }
        }

        // Every VR info view receives an item on each bind, whether or not vrRatePattern was
        // present.
        mIPhoneVrDeviceInfoView.setValue(iphoneVrInfo);
        mAndroidVrDeviceInfoView.setValue(androidVrInfo);
        mPcVrDeviceInfoView.setValue(pcVrInfo);
        mPsVrDeviceInfoView.setValue(psVrInfo);
        mGearVrDeviceInfoView.setValue(gearVrInfo);
        mOculusGoVrDeviceInfoView.setValue(oculusGoVrInfo);

        // The single quest view takes all three quest items, in the order oculusQuest3VrInfo,
        // oculusQuestProVrInfo, oculusQuest2VrInfo.
        mOculusQuestVrDeviceInfoView.setMetaQuestValue(oculusQuest3VrInfo, oculusQuestProVrInfo, oculusQuest2VrInfo);
        mXperiaVrDeviceInfoView.setValue(xperiaVrInfo);
        mPico4VrDeviceInfoView.setValue(pico4VrInfo);
    }

    /**
     * The tag is cast to String, so every view wired to this listener must carry a String tag, as
     * ViewHolder sets. Example: a first tap on the PC icon, with currentOpenDeviceInfo still null,
     * hides everything, opens mPcDeviceInfoView and stores "tag_pc"; a second tap matches the
     * stored tag, resets it to "" and shows the description; tapping a different icon instead
     * switches straight to that icon's view.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();

        //全てを非表示にする
        hideDeviceInfoView();

        //選択したものを表示する　もしくは選択したものを消す
        if (!tag.equals(currentOpenDeviceInfo)) {
            // An unknown tag yields null and nothing opens, but the tag is still stored, so a
            // second tap on that icon shows the description again.
            MonthlyDetailDeviceInfoView view = getCurrentSelectDeviceView(tag);
            if (view != null) {
                view.setVisibility(VISIBLE);
            }
            currentOpenDeviceInfo = tag;
        } else {
            //同じタグが続けて選択された場合は動画プレイヤリストを閉じて説明文を表示する
            currentOpenDeviceInfo = "";
            // After hideDeviceInfoView, the description is the only content made visible again
            // when a view is closed.
            mDeviceDescription.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the description and every info view in both the regular and VR groups, whichever row
     * is visible, so after onClick at most one info view is visible.
     */
    private void hideDeviceInfoView() {
        mDeviceDescription.setVisibility(GONE);
        mIPhoneDeviceInfoView.setVisibility(GONE);
        mAndroidDeviceInfoView.setVisibility(GONE);
        mPcDeviceInfoView.setVisibility(GONE);
        mTvDeviceInfoView.setVisibility(GONE);
        mAndroidTVDeviceInfoView.setVisibility(GONE);
        mFireTVDeviceInfoView.setVisibility(GONE);
        mPs4DeviceInfoView.setVisibility(GONE); // PS4はPS5と同じレイアウトで表示されるためPS4のみ消す

        // VR
        mIPhoneVrDeviceInfoView.setVisibility(GONE);
        mAndroidVrDeviceInfoView.setVisibility(GONE);
        mPcVrDeviceInfoView.setVisibility(GONE);
        mPsVrDeviceInfoView.setVisibility(GONE);
        mGearVrDeviceInfoView.setVisibility(GONE);
        mOculusGoVrDeviceInfoView.setVisibility(GONE);
        mOculusQuestVrDeviceInfoView.setVisibility(GONE);
        mXperiaVrDeviceInfoView.setVisibility(GONE);
        mPico4VrDeviceInfoView.setVisibility(GONE);
    }

    /**
     * Maps a tag back to its info view by string value and returns null for any tag not listed; a
     * Java string switch calls hashCode on its argument, so a null tag throws NullPointerException
     * instead.
     */
    private MonthlyDetailDeviceInfoView getCurrentSelectDeviceView(String deviceInfoTag) {
        MonthlyDetailDeviceInfoView view = null;
        // どちらの端末が押下されたか判断
        switch (deviceInfoTag) {
            case TAG_IPHONE:
                view = mIPhoneDeviceInfoView;
                break;
            case TAG_ANDROID:
                view = mAndroidDeviceInfoView;
                break;
            case TAG_PC:
                view = mPcDeviceInfoView;
                break;
            case TAG_TV:
                view = mTvDeviceInfoView;
                break;
            case TAG_ANDROIDTV:
                view = mAndroidTVDeviceInfoView;
                break;
            case TAG_FIRETV:
                view = mFireTVDeviceInfoView;
                break;
            case TAG_PS4:
                view = mPs4DeviceInfoView;
                break;

            // VR
            case TAG_IPHONE_VR:
                view = mIPhoneVrDeviceInfoView;
                break;
            case TAG_ANDROID_VR:
                view = mAndroidVrDeviceInfoView;
                break;
            case TAG_PC_VR:
                view = mPcVrDeviceInfoView;
                break;
            case TAG_PS_VR:
                view = mPsVrDeviceInfoView;
                break;
            case TAG_GEAR_VR:
                view = mGearVrDeviceInfoView;
                break;
            case TAG_OCULUS_GO_VR:
                view = mOculusGoVrDeviceInfoView;
                break;
            case TAG_OCULUS_QUEST_VR:
                view = mOculusQuestVrDeviceInfoView;
                break;
            case TAG_XPERIA_VR:
                view = mXperiaVrDeviceInfoView;
                break;
            case TAG_PICO4_VR:
                view = mPico4VrDeviceInfoView;
                break;
        }
        return view;
    }


    /**
     * Caches the icon ImageViews; the instance is stored as this layout's tag and fetched by both
     * display methods, so icons are looked up once per layout rather than on each bind.
     */
    private static class ViewHolder {
        ImageView iPhoneIconImage;
        ImageView androidIconImage;
        ImageView pcIconImage;
        ImageView tvIconImage;
        ImageView androidTVIconImage;
        ImageView fireTVIconImage;
        ImageView ps4IconImage;

        // VR用アイコン
        ImageView iPhoneVrIconImage;
        ImageView androidVrIconImage;
        ImageView gearVrIconImage;
        ImageView oculusGoVrIconImage;
        ImageView oculusQuestVrIconImage;
        ImageView psVrIconImage;
        ImageView pcVrIconImage;
        ImageView xperiaVrIconImage;
        ImageView pico4VrIconImage;


        /**
         * findViewById and setTag run together for each icon, so every icon found here carries the
         * tag that onClick expects; an id absent from the layout makes setTag throw here, at
         * construction.
         */
        ViewHolder(View view) {
            iPhoneIconImage = (ImageView) view.findViewById(R.id.btn_ios_icon);
            iPhoneIconImage.setTag(TAG_IPHONE);

            androidIconImage = (ImageView) view.findViewById(R.id.btn_android_icon);
            androidIconImage.setTag(TAG_ANDROID);

            pcIconImage = (ImageView) view.findViewById(R.id.btn_pc_icon);
            pcIconImage.setTag(TAG_PC);

            tvIconImage = (ImageView) view.findViewById(R.id.btn_tv_icon);
            tvIconImage.setTag(TAG_TV);

            androidTVIconImage = (ImageView) view.findViewById(R.id.btn_android_tv_icon);
            androidTVIconImage.setTag(TAG_ANDROIDTV);

            fireTVIconImage = (ImageView) view.findViewById(R.id.btn_fire_tv_icon);
            fireTVIconImage.setTag(TAG_FIRETV);

            ps4IconImage = (ImageView) view.findViewById(R.id.btn_ps4_icon);
            ps4IconImage.setTag(TAG_PS4);

            // VR
            iPhoneVrIconImage = (ImageView) view.findViewById(R.id.btn_ios_vr_icon);
            iPhoneVrIconImage.setTag(TAG_IPHONE_VR);

            androidVrIconImage = (ImageView) view.findViewById(R.id.btn_android_vr_icon);
            androidVrIconImage.setTag(TAG_ANDROID_VR);

            gearVrIconImage = (ImageView) view.findViewById(R.id.btn_oculus_gear_vr_icon);
            gearVrIconImage.setTag(TAG_GEAR_VR);

            oculusGoVrIconImage = (ImageView) view.findViewById(R.id.btn_oculus_go_icon);
            oculusGoVrIconImage.setTag(TAG_OCULUS_GO_VR);

            oculusQuestVrIconImage = (ImageView) view.findViewById(R.id.btn_oculus_quest_icon);
            oculusQuestVrIconImage.setTag(TAG_OCULUS_QUEST_VR);

            psVrIconImage = (ImageView) view.findViewById(R.id.btn_ps_vr_icon);
            psVrIconImage.setTag(TAG_PS_VR);

            pcVrIconImage = (ImageView) view.findViewById(R.id.btn_pc_vr_icon);
            pcVrIconImage.setTag(TAG_PC_VR);

            xperiaVrIconImage = (ImageView) view.findViewById(R.id.btn_xperia_vr_icon);
            xperiaVrIconImage.setTag(TAG_XPERIA_VR);

            pico4VrIconImage = (ImageView) view.findViewById(R.id.btn_pico4_vr_icon);
            pico4VrIconImage.setTag(TAG_PICO4_VR);
        }
    }

    /**
     * Mutable data carrier with public fields, filled field by field by the display methods and
     * then passed to MonthlyDetailDeviceInfoView.
     */
    public static class MonthlyDetailDeviceItem {

        /**
         * Per-rate flags and labels held in bitRate; the constructor only creates that map empty.
         */
        public static class Rate {
            public boolean hasStreaming;
            public boolean hasHd6Streaming;
            public boolean hasDownload;
            public boolean hasHd6Download;
            public String qualityDisplayName;
            public String rate;
        }

        public String title;
        public String subTitle; // デバイスの注意文
        /**
         * Copied from the device icon's selected state when the item is built and not changed
         * afterwards by the display methods.
         */
        public boolean isSupported;

        public boolean canStreaming;
        public boolean canHdStreaming;
        public boolean canDownLoad;
        public boolean canHdDownLoad;
        public boolean canChromeCast;
        /**
         * Keyed by the rate string that getFileSize looks up; stBitrate and dlBitrate start as
         * empty maps, st6Bitrate and dl6Bitrate start null, and the display methods may replace
         * any of them or set them to null.
         */
        public Map<String, GetMonthlyDetailEntity.BitRate> stBitrate;
        public Map<String, GetMonthlyDetailEntity.BitRate> st6Bitrate;
        public Map<String, GetMonthlyDetailEntity.BitRate> dlBitrate;
        public Map<String, GetMonthlyDetailEntity.BitRate> dl6Bitrate;
        public Map<String, Rate> bitRate;
        /**
         * Set true only by the VR path, when the device's sub-pattern exists.
         */
        public boolean isVr;

        public MonthlyDetailDeviceItem(final String title, final boolean isSupported) {
            this.title = title;
            this.subTitle = "";
            this.isSupported = isSupported;
            this.canHdStreaming = false;
            this.canDownLoad = false;
            this.canHdDownLoad = false;
            this.canStreaming = false;
            this.canChromeCast = false;
            // LinkedHashMap keeps the stream and download maps in insertion order, while bitRate
            // is an unordered HashMap.
            this.stBitrate = new LinkedHashMap<String, GetMonthlyDetailEntity.BitRate>();
            this.dlBitrate = new LinkedHashMap<String, GetMonthlyDetailEntity.BitRate>();
            this.bitRate = new HashMap<String, Rate>();
            this.isVr = false;
        }

        /**
         * Looks up rate in dlBitrate, or in dl6Bitrate when isHd is true, and returns its size
         * text, or "" when nothing matches. A value that is a Map at runtime, despite the declared
         * type, is read through its "size" entry; a BitRate value is read through its size field.
         * Example: isHd true with dl6Bitrate null returns "", and a size of "350.0" comes back as
         * "350".
         */
        public String getFileSize (String rate, boolean isHd) {
            String filesize = "";
            //通常のダウンロード
            if (!isHd && dlBitrate.get(rate) instanceof Map){
                // The unchecked cast is reached only after the stored value passed the instanceof
                // Map test.
                Map<String, Object> map = (Map<String, Object>) dlBitrate.get(rate);
                Object value = map.get("size");
                filesize = String.valueOf(value);
            }else if (!isHd && dlBitrate.get(rate) instanceof GetMonthlyDetailEntity.BitRate) {
                if(dlBitrate.get(rate) != null){
                    GetMonthlyDetailEntity.BitRate bitRate = dlBitrate.get(rate);
                    filesize = bitRate.size;
                }
            }

            //HDダウンロード
            if (isHd && dl6Bitrate != null && dl6Bitrate.get(rate) instanceof Map){
                // The HD checks test dl6Bitrate for null first because, unlike dlBitrate, the
                // constructor does not create it.
                Map<String, Object> map = (Map<String, Object>) dl6Bitrate.get(rate);
                Object value = map.get("size");
                filesize = String.valueOf(value);
            }else if (isHd && dl6Bitrate != null && dl6Bitrate.get(rate) != null
                    && dl6Bitrate.get(rate) instanceof GetMonthlyDetailEntity.BitRate) {
                GetMonthlyDetailEntity.BitRate bitRate = dl6Bitrate.get(rate);
                filesize = bitRate.size;
            }

            //ファイルサイズが".0"で終わる場合は取り除く
            if(filesize.endsWith(".0")) {
                // Only an exact trailing ".0" is removed: "1.0" becomes "1", while "1.50" and
                // "1.05" are returned unchanged.
                filesize = filesize.substring(0, filesize.length() - 2);
            }

            return filesize;
        }
    }
}
