/*
 * Shows, for one product, which playback devices can stream or download it and at what quality,
 * and sets up the price and purchase controls. setValue copies capability flags from a
 * DigitalDetailDeviceItem into the single ViewHolder and builds one row view per quality entry. At
 * the end it calls performClick on a default device icon, so that icon's listener draws the table.
 * Each icon listener then uses the shared holder state: it clears the one TableLayout, toggles the
 * side info areas and label colours, and re-adds a header, that device's rows and the shared
 * footer. For the TV icon on content that is not live stage, a spinner selection builds the table
 * through generateTVBitrateTable instead. Taps on links and on the purchase frame end in empty
 * public hook methods for a subclass to override.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.listener.TvDeviceSpinnerListener;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.preference.TvDevicePreferenceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A device-support row for one product. It shows which devices can stream or download it, their
 * quality rows, the price and the purchase button.
 *
 * Device-compatibility item for the digital detail dialog. Its ViewHolder keeps every view and
 * capability flag, and rebuilds the rate table each time a device icon is tapped.
 */
public class DigitalDetailDeviceItemImpl extends LinearLayout {

    /**
     * Delegates with null attributes, so code-created instances inflate the same layout and build
     * the same ViewHolder as instances inflated from XML.
     */
    public DigitalDetailDeviceItemImpl(Context context) {
        this(context, null);
    }

    /**
     * Inflates the item layout into this view and creates the one ViewHolder that lives as long as
     * the view. Every later setValue call reuses that holder. The lambdas registered here read
     * holder fields when they run, not when they are created, so they always see the values stored
     * by the latest bind or icon tap.
     */
    public DigitalDetailDeviceItemImpl(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // With a non-null root, LayoutInflater attaches the inflated layout to this LinearLayout
        // and returns the root, so v is this view itself. That is why setValue can fetch the
        // holder with its own getTag().
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_dialog_digital_detail_device_item, this);
        // The ViewHolder constructor looks up every child view, inflates the reusable table rows
        // and registers the per-device icon listeners, so it has to run after inflation.
        final ViewHolder holder = new ViewHolder(v);

        //詳しく見るのリンク
        holder.vrDetail.setOnClickListener(view -> {
            // vrDetailUrl is read at tap time, and the VR icon handlers overwrite it each time
            // they run, so the link opens whatever URL the last shown VR device stored. Until a VR
            // handler has run, the field is still null and the hook receives null.
            onDetailBrowserLinkClick(holder.vrDetailUrl);
        });

        //詳しく見るのリンク
        holder.mrDetail.setOnClickListener(view -> {
            // mrDetailUrl is assigned only by the PC VR icon handler, in both of its branches.
            // Before that handler has run, the hook receives null.
            onDetailBrowserLinkClick(holder.mrDetailUrl);
        });

        //VR再生アプリダウンロードボタン
        holder.vrDownloadPageBtn.setOnClickListener(view -> {
            // The tag is read from the tapped button itself. The android VR handler sets it to
            // "androidVR" and the xperia VR handler to "xperiaVR"; the value is forwarded
            // unchanged, and a button that was never tagged passes null.
            onVrAppDownloadPage((String)view.getTag());
        });

        //4K視聴のリンク
        holder.uhdDetail.setOnClickListener(view -> {
            // uhdDeviceText is written only by the fire TV and chromecast handlers when they show
            // the 4K area. Comparing it with the two resource strings tells which device filled
            // the area last. If it matches neither, the tap calls no hook.
            boolean chromecastFlag = holder.uhdDeviceText.equals(getResources().getString(R.string.digital_detail_dialog_device_4k_enable_value_chromecast));
            boolean firetvFlag = holder.uhdDeviceText.equals(getResources().getString(R.string.digital_detail_dialog_device_4k_enable_value_firetv));
            if(chromecastFlag){
                on4kChromecast();
            } else if(firetvFlag){
                on4kFireDetail();
            }
        });

        //Chromecast情報へ
        holder.chromecastDetail.setOnClickListener(it -> {
            // Each of these detail links forwards to an empty hook without arguments, so the whole
            // behaviour of the link lives in whatever overrides that hook.
            onChromecastDetail();
        });
        //FireTV情報へ
        holder.amazonfiretvDetail.setOnClickListener(it -> {
            onAmazonFireTvDatail();
        });

        holder.pico4Detail.setOnClickListener(it -> {
            onPico4Detail();
        });

        //Android TV情報へ
        holder.androidTvDetail.setOnClickListener(it -> {
            onAndroidTvDetail();
        });

        //HTML5 TV情報へ
        holder.html5TVDetail.setOnClickListener(it -> {
            onHtml5TVDetail();
        });

        //IOS TV情報へ
        holder.appleTvDetail.setOnClickListener(it -> {
            onAppleTvDetail();
        });

        // Stores the holder as the tag of v, which is this view, so setValue's cast of getTag()
        // gets it back. Without this line setValue would cast null and fail on its first field
        // access.
        v.setTag(holder);
    }

    /**
     * Binds one product. It resets the holder, copies the item's flags, builds the per-device row
     * views and fills the price and purchase state, then clicks the default icon so its listener
     * draws the table. Flags and row lists must be complete before that final click. contentType
     * and productId must be non-null. Non-VR content needs android, iphone, pc, tv, html5TV,
     * androidTV, fireTV, ps4 and ps5 set. VR content needs all twelve VR maps.
     */
    public void setValue(final DigitalDetailDeviceItem item) {
        // The tag holds the holder created in the constructor, so binding the view again
        // overwrites that same holder rather than starting from a new one.
        final ViewHolder holder = (ViewHolder) getTag();

        // initView must come first. The loops below only ever set HD and 4K flags to true and only
        // append to the non-VR rate lists. Without the reset, a rebind would keep the flags and
        // rows of the product shown before.
        initView(holder);

        // This is only the starting label. The icon handler clicked at the end of setValue can
        // replace it with the HD streaming label or with holder.title.
        holder.typeTitle.setText(item.title);

        // These raw stream and download flags decide three things in the handlers: whether a tap
        // does anything, which status label turns orange, and which footer notes are visible.
        holder.androidStreaming = item.android_stream;
        holder.androidDownload = item.android_download;
        holder.iphoneStreaming = item.iphone_stream;
        holder.iphoneDownload = item.iphone_download;
        holder.pcStreaming = item.pc_stream;
        holder.pcDownload = item.pc_download;
        holder.tvStreaming = item.tv_stream;
        holder.tvDownload = item.tv_download;
        holder.androidTVStreaming = item.androidTV_stream;
        holder.androidTVDownload = item.androidTV_download;
        holder.fireTVStreaming = item.fireTV_stream;
        holder.fireTVDownload = item.fireTV_download;
        holder.html5TVStreaming = item.html5TV_stream;
        holder.html5TVDownload = item.html5TV_download;
        holder.ps4Streaming = item.ps4_stream;
        holder.ps4Download = item.ps4_download;
        // iphoneAppleTv decides in the iphone handler whether deviceArea and appleTvArea are
        // shown.
        holder.amazonFiretv = item.amazonfiretv;
        holder.iphoneAppleTv = item.appletv;
        holder.chromecastFlag = item.chromecast;
        // chromecastFlag mirrors item.chromecast and chromecastStreaming mirrors
        // item.chromecast_stream. The chromecast handler's gate uses the stream flag and status.
        // getDefaultIcon, the HD title and the footer streaming note use chromecastFlag.
        holder.chromecastStreaming = item.chromecast_stream;
        // Read in the price branch, where it hides the purchase frame even when the product can be
        // bought.
        holder.needsPurchaseLayoutHidden = item.needsPurchaseLayoutHidden;

        // 各デバイスの出力ステータス
        holder.pcStatus = item.contentType.contains("vr") ? false : item.pc_status.get(item.productId);
        // A status is forced to false whenever contentType contains "vr" as a substring. Otherwise
        // the map value for productId is unboxed from Boolean, so each status map must hold
        // productId or a NullPointerException is thrown. Example: contentType "vr" gives ten false
        // statuses without reading any map.
        holder.iphoneStatus = item.contentType.contains("vr") ? false : item.iphone_status.get(item.productId);
        holder.androidStatus = item.contentType.contains("vr") ? false : item.android_status.get(item.productId);
        holder.html5TVStatus = item.contentType.contains("vr") ? false : item.html5TV_status.get(item.productId);
        holder.tvStatus = item.contentType.contains("vr") ? false : item.tv_status.get(item.productId);
        holder.ps4Status = item.contentType.contains("vr") ? false : item.ps4_status.get(item.productId);
        holder.ps5Status = item.contentType.contains("vr") ? false : item.ps5_status.get(item.productId);
        holder.androidTVStatus = item.contentType.contains("vr") ? false : item.androidTV_status.get(item.productId);
        holder.fireTVStatus = item.contentType.contains("vr") ? false : item.fireTV_status.get(item.productId);
        holder.chromecastStatus = item.contentType.contains("vr") ? false : item.chromecast_status.get(item.productId);

        // 2D作品の出力フラグ
        holder.androidImage.setSelected(holder.androidStreaming || holder.androidDownload || holder.androidStatus);
        // An icon is selected when its device can stream, download or has a true status. Handlers
        // copy this state onto the selected slot, while getDefaultIcon looks only at stream and
        // download. Example: pc stream false, pc download false and pc status true give a
        // selected, tappable pcImage that is never picked as the default.
        holder.iphoneImage.setSelected(holder.iphoneStreaming || holder.iphoneDownload || holder.iphoneStatus);
        holder.pcImage.setSelected(holder.pcStreaming || holder.pcDownload || holder.pcStatus);
        // One tvImage stands for both the TV app and HTML5 TV, so any of their six stream,
        // download or status flags selects it.
        holder.tvImage.setSelected(holder.tvStreaming || holder.tvDownload || holder.html5TVStreaming || holder.html5TVDownload || holder.html5TVStatus || holder.tvStatus);
        holder.androidTVImage.setSelected(holder.androidTVStreaming || holder.androidTVDownload || holder.androidTVStatus);
        holder.fireTVImage.setSelected(holder.fireTVStreaming || holder.fireTVDownload || holder.fireTVStatus);
        holder.ps4UpperImage.setSelected(holder.ps4Streaming || holder.ps4Download || holder.ps4Status);
        // Both ps4 icons share the ps4 stream and download flags. The upper one adds ps4Status and
        // the lower one adds ps5Status, so the two icons can differ in selected state.
        holder.ps4LowerImage.setSelected(holder.ps4Streaming || holder.ps4Download || holder.ps5Status);

        // 3D/VR作品の出力フラグ
        holder.androidDownloadVR = item.androidVR_download;
        // VR flags are copied for every product, VR or not. For non-VR content the VR icons are
        // hidden below, but their flags and selected state are still current.
        holder.androidStreamingVR = item.androidVR_stream;
        holder.iphoneDownloadVR = item.iphoneVR_download;
        holder.iphoneStreamingVR = item.iphoneVR_stream;
        holder.gearDownloadVR = item.oculusgearVR_download;
        holder.gearStreamingVR = item.oculusgearVR_stream;
        holder.goDownloadVR = item.oculusGoVR_download;
        holder.goStreamingVR = item.oculusGoVR_stream;
        holder.questDownloadVR = item.oculusQuest2VR_download;
        holder.questStreamingVR = item.oculusQuest2VR_stream;
        holder.psVRStreaming = item.psVR_stream;
        holder.pcVRDownload = item.pcVR_download;
        holder.windowsMrVRStreaming = item.windowsMrVR_stream;
        holder.xperiaStreamingVR = item.xperiaVR_stream;
        holder.xperiaDownloadVR = item.xperiaVR_download;
        holder.pico4StreamingVR = item.pico4VR_stream;
        holder.pico4DownloadVR = item.pico4VR_download;

        // 3D/VR作品のデバイスアイコン制御
        holder.androidVRImage.setSelected(holder.androidDownloadVR || holder.androidStreamingVR);
        holder.iphoneVRImage.setSelected(holder.iphoneDownloadVR || holder.iphoneStreamingVR);
        holder.gearVRImage.setSelected(holder.gearDownloadVR || holder.gearStreamingVR);
        holder.goVRImage.setSelected(holder.goDownloadVR || holder.goStreamingVR);
        // Both quest icons get the same selected state from the Quest 2 flags. Only the upper one
        // is shown at first, and getDefaultVRIcon returns it.
        holder.questVRLowerImage.setSelected(holder.questDownloadVR || holder.questStreamingVR);
        holder.questVRUpperImage.setSelected(holder.questDownloadVR || holder.questStreamingVR);
        holder.psVRImage.setSelected(holder.psVRStreaming);
        // pcVRImage stands for both PC VR download and MR streaming, so either flag selects it and
        // either one lets its handler run.
        holder.pcVRImage.setSelected((holder.pcVRDownload || holder.windowsMrVRStreaming));
        holder.xperiaVRImage.setSelected(holder.xperiaDownloadVR || holder.xperiaStreamingVR);
        holder.pico4VRImage.setSelected(holder.pico4DownloadVR || holder.pico4StreamingVR);

        //Chromecastのイメージを選択中にする
        holder.chromecastImage.setSelected(holder.chromecastStreaming || holder.chromecastStatus);

        // The handlers read these holder copies, not the item, when they pick the title, the info
        // areas and the high-quality notices.
        holder.title = item.title;
        holder.type = item.type;
        holder.isHighQuality = item.isHighQuality;
        holder.shopName = item.shopName;
        // isLiveStage keeps deviceArea hidden in several handlers and makes the TV handler build
        // its table inline instead of offering the device spinner.
        holder.isLiveStage = item.isLiveStage;

        // Pack content without any download rate replaces the title with the streaming label.
        // Example: isPack and lowerContent both contain "dl", hasStream is true, and no inner map
        // of androidRateList has a "dl", "dl3" or "dl6" key, so holder.title becomes the streaming
        // string.
        if(isPackContent(item) && !isContainsDownload(item)) {
            holder.title = getResources().getString(R.string.digital_detail_dialog_device_label_streaming);
        }

        // Because this runs after the pack check, a productId containing "dl7" puts the item title
        // back and overrides the streaming label set just above.
        if(item.productId.contains("dl7")){
            holder.title = item.title;
        }

        //VRコンテンツの場合
        if (item.contentType.equals("vr")) {
            // VR branch. The nine non-VR icons and the android VR icon are hidden, while the
            // android VR drawable fills the selected slot. The click at the end of setValue then
            // reapplies visibility through the chosen VR handler.
            holder.androidImage.setVisibility(GONE);
            holder.iphoneImage.setVisibility(GONE);
            holder.pcImage.setVisibility(GONE);
            holder.tvImage.setVisibility(GONE);
            holder.androidTVImage.setVisibility(GONE);
            holder.fireTVImage.setVisibility(GONE);
            holder.ps4UpperImage.setVisibility(GONE);
            holder.ps4LowerImage.setVisibility(GONE);
            holder.androidVRImage.setVisibility(GONE);
            holder.chromecastImage.setVisibility(GONE);

            holder.iphoneVRImage.setVisibility(VISIBLE);
            holder.gearVRImage.setVisibility(VISIBLE);
            holder.goVRImage.setVisibility(VISIBLE);
            // Only the upper quest icon is shown here. Later taps decide which of the two quest
            // icons appears: the psVR, pcVR, xperia and pico4 handlers show the lower one.
            holder.questVRLowerImage.setVisibility(GONE);
            holder.questVRUpperImage.setVisibility(VISIBLE);
            holder.psVRImage.setVisibility(VISIBLE);
            holder.pcVRImage.setVisibility(VISIBLE);
            holder.xperiaVRImage.setVisibility(VISIBLE);
            holder.pico4VRImage.setVisibility(VISIBLE);

            // The selected VR slot starts with the android VR drawable until a VR handler replaces
            // it with its own.
            holder.selectedImageVR.setImageResource(R.drawable.icon_format_androidvr);

            // The entries are copied into a list and sorted with StringUtil.BitrateComparatorMap.
            // The map itself is left in its insertion order. item.androidVR must be non-null here,
            // because it is read without a check.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> android_vr_data = new LinkedList(item.androidVR.entrySet());
            Collections.sort(android_vr_data, new StringUtil.BitrateComparatorMap());
            int android_vr_data_size = android_vr_data.size();
            // The VR quality lists are cleared here and not in initView, so they change only when
            // VR content is bound.
            holder.androidVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : android_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                // The guard caps the list at the number of sorted entries. A new
                // DigitalDetailDeviceQualityItemImpl is created for each entry before the check
                // runs.
                if (holder.androidVrQualityRow.size() >= android_vr_data_size) {
                    continue;
                }
                // Each quality row is bound to one entry's DigitalDetailItemData. The android VR
                // handler adds these rows, in sorted order, under the quality header.
                qualityItem.setValue(itemData);
                holder.androidVrQualityRow.add(qualityItem);
            }

            // Same steps for the iphone VR rows. Here the size is read before the sort, which
            // gives the same count.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> iphone_vr_data = new LinkedList(item.iphoneVR.entrySet());
            int iphone_vr_data_size = iphone_vr_data.size();
            Collections.sort(iphone_vr_data, new StringUtil.BitrateComparatorMap());
            holder.iphoneVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : iphone_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.iphoneVrQualityRow.size() >= iphone_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.iphoneVrQualityRow.add(qualityItem);
            }

            // Gear rows are listed only by the gear VR handler. That handler also uses the gear
            // URL and shows the gear high-quality notice instead of the general one.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> oculusgear_vr_data = new LinkedList(item.oculusgearVR.entrySet());
            int oculusgear_vr_data_size = oculusgear_vr_data.size();
            Collections.sort(oculusgear_vr_data, new StringUtil.BitrateComparatorMap());
            holder.gearVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : oculusgear_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.gearVrQualityRow.size() >= oculusgear_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.gearVrQualityRow.add(qualityItem);
            }

            // Go rows are shared by two handlers: the go VR icon and the lower quest icon both add
            // goVrQualityRow to the table.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> oculusgo_vr_data = new LinkedList(item.oculusGoVR.entrySet());
            int oculusgo_vr_data_size = oculusgo_vr_data.size();
            Collections.sort(oculusgo_vr_data, new StringUtil.BitrateComparatorMap());
            holder.goVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : oculusgo_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.goVrQualityRow.size() >= oculusgo_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.goVrQualityRow.add(qualityItem);
            }

            // Quest 2 rows form the middle block of the upper quest table, after the Quest 3 rows
            // and before the Quest Pro rows. Each block sits under its own title row.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> oculusquest2_vr_data = new LinkedList(item.oculusQuest2VR.entrySet());
            int oculusquest2_vr_data_size = oculusquest2_vr_data.size();
            Collections.sort(oculusquest2_vr_data, new StringUtil.BitrateComparatorMap());
            holder.quest2VrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : oculusquest2_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.quest2VrQualityRow.size() >= oculusquest2_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.quest2VrQualityRow.add(qualityItem);
            }

            // Quest 3 rows come first in the upper quest table. Whether that table is reachable
            // depends on the Quest 2 flags, because the quest icons are gated on questDownloadVR
            // or questStreamingVR.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> oculusquest3_vr_data = new LinkedList(item.oculusQuest3VR.entrySet());
            int oculusquest3_vr_data_size = oculusquest3_vr_data.size();
            Collections.sort(oculusquest3_vr_data, new StringUtil.BitrateComparatorMap());
            holder.quest3VrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : oculusquest3_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.quest3VrQualityRow.size() >= oculusquest3_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.quest3VrQualityRow.add(qualityItem);
            }

            // Quest Pro rows end the upper quest table after questProTitle. If this map is empty,
            // the title row is still added with nothing under it.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> oculusquest_pro_vr_data = new LinkedList(item.oculusQuestProVR.entrySet());
            int oculusquest_pro_vr_data_size = oculusquest_pro_vr_data.size();
            Collections.sort(oculusquest_pro_vr_data, new StringUtil.BitrateComparatorMap());
            holder.questProVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : oculusquest_pro_vr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.questProVrQualityRow.size() >= oculusquest_pro_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.questProVrQualityRow.add(qualityItem);
            }

            // PS VR rows belong to a stream-only device. The psVR handler always shows download as
            // disabled and always shows the streaming footer note.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> psvr_data = new LinkedList(item.psVR.entrySet());
            int psvr_data_size = psvr_data.size();
            Collections.sort(psvr_data, new StringUtil.BitrateComparatorMap());
            holder.psVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : psvr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.psVrQualityRow.size() >= psvr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.psVrQualityRow.add(qualityItem);
            }

            // PC VR rows are shown only when pcVRDownload is true. In that case the PC VR handler
            // places them under oculusTitle.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> pcvr_data = new LinkedList(item.pcVR.entrySet());
            int pcvr_data_size = pcvr_data.size();
            Collections.sort(pcvr_data, new StringUtil.BitrateComparatorMap());
            holder.pcVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : pcvr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.pcVrQualityRow.size() >= pcvr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.pcVrQualityRow.add(qualityItem);
            }

            // When the MR list ends up empty, the PC VR handler adds winMrUnsupportedRow instead
            // of rows and hides the MR detail link and the MR notice.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> windowsmr_data = new LinkedList(item.windowsMrVr.entrySet());
            int windowsmr_data_size = windowsmr_data.size();
            Collections.sort(windowsmr_data, new StringUtil.BitrateComparatorMap());
            holder.windowsMrVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : windowsmr_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.windowsMrVrQualityRow.size() >= windowsmr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.windowsMrVrQualityRow.add(qualityItem);
            }

            // Xperia rows are listed by the xperia handler, which also tags the download-page
            // button "xperiaVR" and hides its explanatory text.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> xperia_data = new LinkedList(item.xperiaVR.entrySet());
            int xperia_data_size = xperia_data.size();
            Collections.sort(xperia_data, new StringUtil.BitrateComparatorMap());
            holder.xperiaVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : xperia_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.xperiaVrQualityRow.size() >= xperia_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.xperiaVrQualityRow.add(qualityItem);
            }

            // Pico4 rows are listed by the pico4 handler, the only handler that shows pico4VrArea.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> pico4_data = new LinkedList(item.pico4VR.entrySet());
            int pico4_data_size = pico4_data.size();
            Collections.sort(pico4_data, new StringUtil.BitrateComparatorMap());
            holder.pico4VrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : pico4_data) {
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                if (holder.pico4VrQualityRow.size() >= pico4_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.pico4VrQualityRow.add(qualityItem);
            }

        } else {
            //VRコンテンツ以外の作品
            holder.androidVRImage.setVisibility(GONE);
            // Non-VR branch. The ten VR icons are hidden, and the non-VR icons are made visible by
            // resetVisible when the default icon's handler runs.
            holder.iphoneVRImage.setVisibility(GONE);
            holder.gearVRImage.setVisibility(GONE);
            holder.goVRImage.setVisibility(GONE);
            holder.questVRLowerImage.setVisibility(GONE);
            holder.questVRUpperImage.setVisibility(GONE);
            holder.psVRImage.setVisibility(GONE);
            holder.pcVRImage.setVisibility(GONE);
            holder.xperiaVRImage.setVisibility(GONE);
            holder.pico4VRImage.setVisibility(GONE);

            // Each device map is sorted the same way and turned into
            // DigitalDetailDeviceRateItemImpl rows. The rows are appended to lists that initView
            // replaced with empty ones, so they never pile up across binds. item.android has a
            // default empty map, so it is never null unless a caller replaces it.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> android_data = new LinkedList(item.android.entrySet());
            Collections.sort(android_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : android_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                // Each rate row gets qualityDisplayName as its label and takes its other cells
                // from the same itemData.
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                if(itemData.st_fullhd){
                    // HD flags stay set once raised within a bind: one entry is enough. Example:
                    // entries with st_fullhd false then true leave androidStreamingHd true. With
                    // type "stream", the android handler then shows the HD streaming title and the
                    // HD streaming footer note.
                    holder.androidStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.androidDownloadHd = true;
                }
                holder.androidRateRow.add(rateitem);
            }

            // Besides rows and HD flags, the iphone block derives iphone4k, which the iphone
            // handler uses for the 4K streaming footer note.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> iphone_data = new LinkedList(item.iphone.entrySet());
            Collections.sort(iphone_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : iphone_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.iphoneRateRow.add(rateitem);

                if(itemData.st_fullhd){
                    holder.iphoneStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.iphoneDownloadHd = true;
                }
                // 4K is detected from the display name with a case-sensitive contains. Example:
                // "4K HDR" sets iphone4k and "4k" does not. The isEmpty check runs first, so
                // contains is only reached for names that check accepts.
                if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                        && itemData.qualityDisplayName.contains("4K")) {
                    holder.iphone4k = true;
                }

            }

            // PC is the only non-VR device with separate 4K streaming and 4K download flags, and
            // its handler shows a note for each.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> pc_data = new LinkedList(item.pc.entrySet());
            Collections.sort(pc_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : pc_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.pcRateRow.add(rateitem);

                if(itemData.st_fullhd){
                    holder.pcStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.pcDownloadHd = true;
                }
                if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                        && itemData.qualityDisplayName.contains("4K")) {
                    // A 4K-named entry sets the 4K streaming flag. The 4K download flag also needs
                    // dl_fullhd on that same entry. Example: a "4K" entry with dl_fullhd false
                    // gives pcStreaming4k true and pcDownload4k false, so only the streaming 4K
                    // note shows.
                    holder.pcStreaming4k = true;
                    if(itemData.dl_fullhd){
                        holder.pcDownload4k = true;
                    }
                }
            }

            // TV-app rows go into actovilaTvRateRow. The live-stage table in the TV handler and
            // generateTVBitrateTable both read that list.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> tv_data = new LinkedList(item.tv.entrySet());
            Collections.sort(tv_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : tv_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceRateItemImpl rateitem2 = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.actovilaTvRateRow.add(rateitem);
                if(itemData.st_fullhd){
                    holder.tvStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.tvDownloadHd = true;
                }
            }
            // html5TV has no default in the item and is read here without a null check, so non-VR
            // items must set it. Its rows become the plain HTML5 list, which
            // generateTVBitrateTable uses unless the device asks for the 4K list.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> html5tv_data = new LinkedList(item.html5TV.entrySet());
            Collections.sort(html5tv_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : html5tv_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.html5TVRateRow.add(rateitem);
                if(itemData.st_fullhd){
                    holder.html5TVStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.html5TVDownloadHd = true;
                }
            }

            // The 4K HTML5 map is optional. Its HD flags merge into the plain HTML5 HD flags. A
            // 4K-named entry sets isHtml5TV4k, which generateTVBitrateTable uses for the 4K footer
            // note and which also changes the VIERA attention text.
            if (item.html5TV4k != null && !(item.html5TV4k.isEmpty())) {
                List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> html5tv_4k_data = new LinkedList(item.html5TV4k.entrySet());
                Collections.sort(html5tv_4k_data, new StringUtil.BitrateComparatorMap());
                for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : html5tv_4k_data) {
                    DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                    DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                    rateitem.setValue(itemData.qualityDisplayName, itemData);
                    holder.html5TV4kRateRow.add(rateitem);
                    if(itemData.st_fullhd){
                        holder.html5TVStreamingHd = true;
                    }
                    if(itemData.dl_fullhd){
                        holder.html5TVDownloadHd = true;
                    }
                    if (!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                            && itemData.qualityDisplayName.contains("4K")) {
                        holder.isHtml5TV4k = true;
                    }
                }
            }

            // Android TV rows and HD flags feed only the android TV handler, which always shows
            // deviceArea and androidTvArea.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> androidTV_data = new LinkedList(item.androidTV.entrySet());
            Collections.sort(androidTV_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : androidTV_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.androidTVRateRow.add(rateitem);
                if(itemData.st_fullhd){
                    holder.androidTVStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.androidTVDownloadHd = true;
                }
            }

            // fireTV4k is used twice by the fire TV handler: it shows the 4K area with the fire TV
            // text and it turns on the 4K streaming footer note.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> fireTV_data = new LinkedList(item.fireTV.entrySet());
            Collections.sort(fireTV_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : fireTV_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                holder.fireTVRateRow.add(rateitem);
                if(itemData.st_fullhd){
                    holder.fireTVStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.fireTVDownloadHd = true;
                }
                if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                        && itemData.qualityDisplayName.contains("4K")){
                    holder.fireTV4k = true;
                }
            }

            // PS4 rows and the PS4 HD flags set here drive the footers of both PlayStation icons.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> ps4Data = new LinkedList(item.ps4.entrySet());
            Collections.sort(ps4Data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : ps4Data) {
                final DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                String item_name = itemData.qualityDisplayName;
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                rateitem.setValue(item_name, itemData);
                holder.ps4RateRow.add(rateitem);

                if(itemData.st_fullhd){
                    holder.ps4StreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.ps4DownloadHd = true;
                }

            }

            // PS5 rows are listed before the PS4 rows by both PlayStation handlers. A 4K-named PS5
            // entry sets playStation4k, which is the only source of their 4K note. item.ps5 has no
            // default and is read without a null check.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> ps5Data = new LinkedList(item.ps5.entrySet());
            Collections.sort(ps5Data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : ps5Data) {
                final DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                String item_name = itemData.qualityDisplayName;
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                rateitem.setValue(item_name, itemData);
                holder.ps5RateRow.add(rateitem);

                if(itemData.st_fullhd){
                    holder.ps5StreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.ps5DownloadHd = true;
                }
                if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                        && itemData.qualityDisplayName.contains("4K")){
                    holder.playStation4k = true;
                }
            }

            // chromecastData is optional. When the isEmpty check skips it, chromecastRateRow stays
            // the empty list from initView, and the chromecast table holds only the header and the
            // footer.
            if (!DmmCommonUtil.isEmpty(item.chromecastData)){
                List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> chromecastData= new LinkedList(item.chromecastData.entrySet());
                Collections.sort(chromecastData, new StringUtil.BitrateComparatorMap());
                for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : chromecastData) {
                    DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                    DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                    rateitem.setValue(itemData.qualityDisplayName, itemData);
                    holder.chromecastRateRow.add(rateitem);
                    if(itemData.st_fullhd){
                        // chromecastHd controls only the HD streaming footer note. The chromecast
                        // handler picks the HD title from chromecastFlag instead.
                        holder.chromecastHd = true;
                    }
                    if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                            && itemData.qualityDisplayName.contains("4K")){
                        holder.chromecast4k = true;
                    }
                }
            }

            // The text follows item.chromecast, not the stream flag, so it can read enabled while
            // a tap on the chromecast icon is ignored because neither stream nor status is set.
            if (holder.chromecastText != null) {
                if (item.chromecast ) {
                    holder.chromecastText.setText(getResources().getString(R.string.digital_detail_dialog_device_chromecast_enable));
                } else {
                    holder.chromecastText.setText(getResources().getString(R.string.digital_detail_dialog_device_chromecast_disable));
                }
            }

            //HTML5 TVとTVの両方でストリーミングできる場合
            if (holder.html5TVStreaming && holder.tvStreaming) {
                // When both the TV app and HTML5 stream, the HTML5 text is filled from the LAN
                // cable format with the free-video and middle-bitrate strings. The TV handler and
                // initTvAttentionText write the same kind of text again later.
                String lan_cable = getResources().getString(R.string.digital_detail_dialog_device_tv_free_video);
                String lan_cable_moddle = getResources().getString(R.string.digital_detail_dialog_device_tv_middle_bitrate);
                holder.html5TVText.setText(getResources().getString(R.string.digital_detail_dialog_device_tv_lan_cable, lan_cable, lan_cable_moddle));
            }

            // Any TV-app or HTML5 flag gives tvImage the TV drawable. Otherwise the icon keeps
            // whatever drawable it already has.
            if (holder.tvDownload || holder.tvStreaming || holder.html5TVDownload || holder.html5TVStreaming ) {
                holder.tvImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_format_tv, null));
            }

            //html5TVのみある場合
            boolean isOnlyHtml5TV = false;
            // True when HTML5 TV has stream or download support and the TV app has neither.
            // Example: tvStreaming false, tvDownload false and html5TVStreaming true give true, so
            // the TV option title switches to the HTML5-only string.
            if (!holder.tvStreaming && !holder.tvDownload && (holder.html5TVDownload || holder.html5TVStreaming)) {
                isOnlyHtml5TV = true;
            }

            //リストにタイトル表示
            if(isOnlyHtml5TV){
                holder.tvTitleTextView.setText(R.string.digital_detail_dialog_device_only_html5tv_title);
            }else{
                holder.tvTitleTextView.setText(R.string.digital_detail_dialog_device_tv_title);
            }

            // A new TvDeviceAdapter is created on each bind so that its device list follows
            // isOnlyHtml5TV. The item-selected listener set in the ViewHolder constructor stays on
            // this same spinner.
            holder.tvDeviceSpinner = (TvDeviceSpinner) holder.tvOptionArea.findViewById(R.id.dialog_digital_detail_device_tv_spinner);
            holder.tvDeviceSpinner.setAdapter(new TvDeviceAdapter(getContext(), isOnlyHtml5TV));
        }

        // expire is HTML from the item. A null value hides the view instead of leaving it empty.
        if (holder.expire != null) {
            if(item.expire != null){
                // Html.fromHtml turns the markup into styled text that the TextView can show.
                Spanned sp = Html.fromHtml(item.expire);
                holder.expire.setText(sp);
            }else{
                holder.expire.setVisibility(GONE);
            }
        }

        if (holder.price != null) {
            // The purchase block is filled only when price is above zero, productId is non-empty
            // and salesPeriod is true. Example: price 0 or salesPeriod false goes to the else
            // branch, which hides the purchase frame and clears its tag.
            if ((item.price > 0 && !DmmCommonUtil.isEmpty(item.productId)) && item.salesPeriod) {
                // toCampaignPrice starts hidden. Only the two campaign branches show it again.
                holder.toCampaignPrice.setVisibility(GONE);
                //キャンペーン価格
                if( (holder.campaignPrice != null) && (item.campaignPrice != null)){
                    // The regular price is struck through by OR-ing STRIKE_THRU_TEXT_FLAG into the
                    // TextView's current paint flags, then coloured gray, while the campaign price
                    // appears beside it. Example: price 1000 with a campaign price gives a struck,
                    // gray regular price and the formatted campaign price.
                    TextPaint paint = holder.price.getPaint();
                    int flag = holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    paint.setFlags(flag);
                    paint.setAntiAlias(true);
                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                    holder.toCampaignPrice.setVisibility(VISIBLE);
                    holder.price.setTextColor(getResources().getColor(R.color.gray));
                    // campaignPrice is a String and goes straight to the String overload of
                    // StringUtil.moneyFormat. The regular-campaign branch converts its value
                    // first.
                    holder.campaignPrice.setText(  getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.campaignPrice))
                    );
                } else if((holder.campaignPrice != null) && (item.regularCampaignPrice != null)) {
                    //レギュラーのキャンペーン価格
                    TextPaint paint = holder.price.getPaint();
                    // Reached only when campaignPrice is null and regularCampaignPrice is set. The
                    // strike-through and gray regular price work exactly as in the campaign
                    // branch.
                    int flag = holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    paint.setFlags(flag);
                    paint.setAntiAlias(true);

                    // regularCampaignPrice arrives as a String and is converted with
                    // StringUtil.string2int, so the int overload of moneyFormat formats it.
                    int item_regularCampaignPrice = StringUtil.string2int(item.regularCampaignPrice);

                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                    holder.toCampaignPrice.setVisibility(VISIBLE);
                    holder.price.setTextColor(getResources().getColor(R.color.gray));

                    holder.campaignPrice.setText(  getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item_regularCampaignPrice))
                    );
                } else {
                    //通常価格
                    TextPaint paint = holder.price.getPaint();
                    // setFlags(0) clears every paint flag, including a strike-through left by an
                    // earlier bind of this view. Anti-aliasing is part of those flags, so it is
                    // switched back on right after.
                    paint.setFlags(0);
                    paint.setAntiAlias(true);
                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                }
                // needsPurchaseLayoutHidden hides the frame even for a product that can be bought.
                // The tag and listener below are still set.
                if (holder.needsPurchaseLayoutHidden) {
                    holder.purchase.setVisibility(GONE);
                } else {
                    holder.purchase.setVisibility(VISIBLE);
                }
                // The product id travels as the view's tag and is read back on each tap, so the
                // listener always uses the id of the latest bind.
                holder.purchase.setTag(item.productId);
                // A new listener replaces the old one on every purchasable bind. It forwards only
                // a non-null, non-empty id to onPurchaseClick.
                holder.purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productId = (String)view.getTag();
                        if (productId != null && !productId.isEmpty()) {
                            onPurchaseClick(productId);
                        }
                    }
                });

                // Reservation items change the purchase button label to the reserve string.
                if(item.reserve){
                    holder.purchaseButton.setText(getResources().getString(R.string.digital_detail_exec_reserve));
                }

            } else {
                //購入できない場合は購入ボタンを表示しない
                holder.purchase.setVisibility(GONE);
                // With the tag cleared, any listener left from an earlier bind reads null and
                // forwards nothing.
                holder.purchase.setTag(null);
            }
        }

        //予約購入チェック
        if( item.reserve ){
            // Reservation items never show the link that expands the detail section.
            holder.showDetail.setVisibility(GONE);
        }

        //VRコンテンツはVR画像を先頭画像
        if(item.contentType.equals("vr")){
            // VR content uses selectedImageVR as the selected slot and hides the non-VR slot.
            holder.selectedImageVR.setVisibility(VISIBLE);
            holder.selectedImage.setVisibility(GONE);
            // getDefaultVRIcon returns null when no VR stream or download flag is set, and this
            // branch treats that as having no default.
            ImageView view = getDefaultVRIcon(holder);

            if( DmmCommonUtil.isEmpty( view ) ) {
                //先頭画像がない場合は「視聴/移動」を無効にする
                holder.selectedImageVR.setSelected(false);

                // With no default VR icon, both status labels read disabled, the selected slot is
                // deselected and the detail link is hidden. No handler runs, so the table is not
                // rebuilt.
                holder.ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                holder.ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                holder.showDetail.setVisibility(GONE);

            }else{
                // performClick runs the icon's OnClickListener at once. The table, labels and info
                // areas are therefore drawn by the same code that a user's tap runs.
                view.performClick();
                holder.selectedImageVR.setSelected(true);
            }

        }else {
            //先頭画像をクリック
            View view = getDefaultIcon(holder);
            // getDefaultIcon never returns null. If it falls back to fireTVImage and fire TV has
            // no flags, that handler returns before resetVisible, and the table and labels stay as
            // they were.
            view.performClick();
            // The slots are swapped after the click because the non-VR handlers only change
            // selectedImage's drawable and selected state, not which slot is visible.
            holder.selectedImageVR.setVisibility(GONE);
            holder.selectedImage.setVisibility(VISIBLE);

            //予約購入チェック
            if( item.reserve ){

                //予約購入時、DL視聴は無効にする。
                if( !item.android_download ){
                    // For reservations, download is greyed and marked disabled when the item has
                    // no android download. This keys on the android flags, whichever icon became
                    // the default.
                    holder.labelDownload.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableDownload.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                }

                //予約購入時、ストリーム視聴は無効にする。
                if( !item.android_stream ){
                    // The same rule for streaming, keyed on item.android_stream.
                    holder.labelSteaming.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableSteaming.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                }

            }
        }

    }


    /**
     * Picks the first supported device in a fixed order: android, iphone, pc, ps4, TV app or
     * HTML5, android TV, chromecast, then fire TV as the fallback. Status flags are not
     * considered. Example: only pc download and tv streaming set returns pcImage.
     */
    @NonNull
    private ImageView getDefaultIcon(ViewHolder holder) {
        if (holder.androidDownload || holder.androidStreaming) {
            return holder.androidImage;
        }
        if (holder.iphoneDownload || holder.iphoneStreaming) {
            return holder.iphoneImage;
        }
        if (holder.pcDownload || holder.pcStreaming) {
            return holder.pcImage;
        }
        if (holder.ps4Download || holder.ps4Streaming) {
            return holder.ps4UpperImage;
        }
        if (holder.tvDownload || holder.tvStreaming || holder.html5TVDownload || holder.html5TVStreaming) {
            return holder.tvImage;
        }
        if (holder.androidTVDownload || holder.androidTVStreaming) {
            return holder.androidTVImage;
        }
        // Chromecast is picked by chromecastFlag, which comes from item.chromecast. Its click
        // handler, though, goes ahead only on the chromecast stream flag or status.
        if (holder.chromecastFlag) {
            return holder.chromecastImage;
        }
        // 表示されているアイコンがないものは、FireTV用のアイコンを返すようにする。
        return holder.fireTVImage;
    }

    /**
     * VR用のデフォルトアイコン取得（該当なしの場合はnull）
     */
    private ImageView getDefaultVRIcon(@NonNull ViewHolder holder) {
        // Order: android, iphone, gear, go, quest (upper icon), PS VR, PC VR or MR, xperia, pico4.
        // Returns null when none is set. Example: only pico4 download set returns pico4VRImage.
        if (holder.androidDownloadVR || holder.androidStreamingVR) {
            return holder.androidVRImage;
        }
        if (holder.iphoneDownloadVR || holder.iphoneStreamingVR) {
            return holder.iphoneVRImage;
        }
        if (holder.gearDownloadVR || holder.gearStreamingVR) {
            return holder.gearVRImage;
        }
        if (holder.goDownloadVR || holder.goStreamingVR) {
            return holder.goVRImage;
        }
        if (holder.questDownloadVR || holder.questStreamingVR) {
            return holder.questVRUpperImage;
        }
        if (holder.psVRStreaming) {
            return holder.psVRImage;
        }
        if (holder.pcVRDownload || holder.windowsMrVRStreaming) {
            return holder.pcVRImage;
        }
        if (holder.xperiaStreamingVR || holder.xperiaDownloadVR) {
            return holder.xperiaVRImage;
        }
        if (holder.pico4StreamingVR || holder.pico4DownloadVR) {
            return holder.pico4VRImage;
        }
        return null;
    }

    /**
     * Clears holder state before a bind. It blanks the title, sets many capability, HD and 4K
     * flags to false, replaces the non-VR rate lists with new empty lists, empties expire and
     * price, hides the purchase frame and scrolls to the top. The VR quality lists are left to
     * setValue's VR branch.
     */
    private void initView(@NonNull ViewHolder holder) {
        if (holder.typeTitle != null) {
            holder.typeTitle.setText("");
        }

        // These flags must start false because the loops in setValue only ever set them to true.
        holder.androidStreamingHd = false;
        holder.androidStreaming = false;
        holder.androidDownloadHd = false;
        holder.androidDownload = false;
        holder.iphoneStreamingHd = false;
        holder.iphoneStreaming = false;
        holder.iphoneDownloadHd = false;
        holder.iphoneDownload = false;
        holder.iphone4k = false;
        holder.pcStreamingHd = false;
        holder.pcStreaming = false;
        holder.pcDownloadHd = false;
        holder.pcDownload = false;
        holder.pcStreaming4k = false;
        holder.pcDownload4k = false;
        holder.tvStreamingHd = false;
        holder.tvStreaming = false;
        holder.tvDownloadHd = false;
        holder.tvDownload = false;
        holder.androidTVStreamingHd = false;
        holder.androidTVStreaming = false;
        holder.androidTVDownloadHd = false;
        holder.androidTVDownload = false;
        holder.fireTVStreamingHd = false;
        holder.fireTVStreaming = false;
        holder.fireTVDownloadHd = false;
        holder.fireTVDownload = false;
        holder.fireTV4k = false;
        holder.html5TVStreamingHd = false;
        holder.html5TVStreaming = false;
        holder.html5TVDownloadHd = false;
        holder.html5TVDownload = false;
        holder.ps4StreamingHd = false;
        holder.ps4Streaming = false;
        holder.ps4DownloadHd = false;
        holder.ps4Download = false;
        holder.ps5StreamingHd = false;
        holder.ps5Streaming = false;
        holder.ps5DownloadHd = false;
        holder.ps5Download = false;
        holder.androidDownloadVR = false;
        holder.androidStreamingVR = false;
        holder.iphoneDownloadVR = false;
        holder.iphoneStreamingVR = false;
        holder.gearDownloadVR = false;
        holder.gearStreamingVR = false;
        holder.goDownloadVR = false;
        holder.goStreamingVR = false;
        holder.questDownloadVR = false;
        holder.questStreamingVR = false;
        holder.psVRStreaming = false;
        holder.pcVRDownload = false;
        holder.windowsMrVRStreaming = false;
        holder.chromecastFlag = false;
        holder.chromecastHd = false;
        holder.chromecast4k = false;
        holder.playStation4k = false;

        // 機種画質体系(Android)
        holder.androidRateRow = new ArrayList<>();
        // 機種画質体系(iPhone)
        holder.iphoneRateRow = new ArrayList<>();
        // 機種画質体系(PC)
        holder.pcRateRow = new ArrayList<>();
        // 機種画質体系(TVアプリ)
        holder.actovilaTvRateRow = new ArrayList<>();
        // 機種画質体系(Android TV)
        holder.androidTVRateRow = new ArrayList<>();
        // 機種画質体系(Fire TV)
        holder.fireTVRateRow = new ArrayList<>();
        // 機種画質体系(HTML5 TV)
        holder.html5TVRateRow = new ArrayList<>();
        // 機種画質体系(HTML5 TV 4k)
        holder.html5TV4kRateRow = new ArrayList<>();
        // 機種画質体系(PS4)
        holder.ps4RateRow = new ArrayList<>();
        // 機種画質体系(PS5)
        holder.ps5RateRow = new ArrayList<>();
        // 機種画質体系(Chromecast)
        holder.chromecastRateRow = new ArrayList<>();

        // 有効期限
        if (holder.expire != null) {
            // Expire text is emptied so that a product without one shows nothing left over from
            // the previous bind.
            holder.expire.setText("");
        }
        // 価格
        if (holder.price != null) {
            holder.price.setText("");
        }
        // 購入ボタン
        if (holder.purchase != null) {
            // The frame stays hidden unless setValue's price branch shows it again.
            holder.purchase.setVisibility(View.GONE);
        }

        // Scrolls this view's content back to the origin, so a reused view does not keep the
        // previous scroll offset.
        scrollTo(0, 0);
    }

    /**
     * True only when isPack and lowerContent both exist, both contain the key "dl", and the item
     * has a stream. Example: isPack {"dl": false}, lowerContent {"dl": true} and hasStream true
     * give true, because only the presence of the key is checked, not the Boolean value.
     */
    public static boolean isPackContent(DigitalDetailDeviceItem value) {
        return (value.isPack != null)
                && (value.lowerContent != null)
                && value.isPack.containsKey("dl")
                && value.lowerContent.containsKey("dl")
                && value.hasStream;
    }

    /**
     * Counts keys equal to "dl6", "dl3" or "dl" across all inner maps of androidRateList and
     * returns whether the count is above zero. Example: one inner map with keys "st" and "dl3"
     * counts 1 and returns true. An inner map whose only key is "dl7" returns false. An empty list
     * returns false at once.
     */
    public static boolean isContainsDownload(@NonNull DigitalDetailDeviceItem value) {
        if (DmmCommonUtil.isEmpty(value.androidRateList)) {
            return false;
        }
        Collection<Map<String, GetDigitalDetailEntity.RateItem>> list =
                value.androidRateList.values();
        int index = 0;
        for (Map<String, GetDigitalDetailEntity.RateItem> items : list) {
            Set<String> streamable = items.keySet();
            for (String key : streamable) {
                if (key.equals("dl6")
                        || key.equals("dl3")
                        || key.equals("dl")) {
                    index++;
                }
            }
        }

        return (index > 0);
    }

    /**
     * Empty hook, called by the 4K link when uhdDeviceText matches the chromecast 4K string.
     */
    public void on4kChromecast() {}

    /**
     * Empty hook, called by the 4K link when uhdDeviceText matches the fire TV 4K string.
     */
    public void on4kFireDetail() {}

    /**
     * Empty by default. Any behaviour comes from an override.
     */
    public void on4kPs4Detail() {}

    /**
     * Empty hook for the amazonfiretvDetail link.
     */
    public void onAmazonFireTvDatail() {}

    /**
     * Empty hook for the androidTvDetail link, which sits with the android TV info shown by the
     * android TV handler.
     */
    public void onAndroidTvDetail() {}

    /**
     * Empty hook for the appleTvDetail link.
     */
    public void onAppleTvDetail() {}

    /**
     * Empty hook for the chromecastDetail link.
     */
    public void onChromecastDetail() {}

    /**
     * Receives vrDetailUrl or mrDetailUrl as read at tap time. Either can still be null if no VR
     * handler has set it.
     */
    public void onDetailBrowserLinkClick(String url) {}

    /**
     * Empty hook for the html5TVDetail link.
     */
    public void onHtml5TVDetail() {}

    /**
     * Empty hook for the pico4Detail link.
     */
    public void onPico4Detail() {}

    /**
     * Receives only a non-null, non-empty product id taken from the purchase frame's tag.
     */
    public void onPurchaseClick(String productId) {}

    /**
     * Receives the download-page button tag: "androidVR", "xperiaVR", or null if neither handler
     * has run.
     */
    public void onVrAppDownloadPage(String tag) {}

    /**
     * Caches the views of one device item together with the per-platform availability flags that
     * decide the default icons. initView resets part of this state before each reuse.
     *
     * Holds the device dialog's views together with one set of capability flags per device. Every
     * device handler follows the same order. It returns at once when the device supports nothing.
     * Then it resets, switches the side info areas and sets the title. It recolours the streaming
     * and download values and moves the tapped icon into the selected slot. Last, it rebuilds the
     * table as header, that device's rows and the shared footer.
     *
     * TV情報
     */
    private static class ViewHolder {
        /**
         * These views are found once in the constructor. The listeners capture the holder and read
         * these fields each time they run.
         */
        private TextView typeTitle;
        /**
         * The streaming and download label pairs are reset to gray and disabled by resetVisible. A
         * device handler turns a pair orange and enabled only when its device supports that mode.
         */
        private TextView labelSteaming;
        private TextView ableSteaming;
        private TextView labelDownload;
        private TextView ableDownload;
        /**
         * There are two selected slots: selectedImage for non-VR content and selectedImageVR for
         * VR content. setValue shows one and hides the other.
         */
        private ImageView selectedImage;
        private ImageView selectedImageVR;
        // 各デバイスのアイコン
        private ImageView androidImage;
        private ImageView iphoneImage;
        private ImageView pcImage;
        private ImageView tvImage;
        private ImageView androidTVImage;
        private ImageView fireTVImage;
        private ImageView chromecastImage;
        /**
         * Two PlayStation icons share one set of flags. Mobile, PC and chromecast handlers show
         * the upper one. TV, android TV and fire TV handlers show the lower one.
         */
        private ImageView ps4UpperImage;
        private ImageView ps4LowerImage;
        // VR作品用のアイコン
        private ImageView androidVRImage;
        private ImageView iphoneVRImage;
        private ImageView gearVRImage;
        private ImageView goVRImage;
        /**
         * Two quest icons. The upper one lists Quest 3, Quest 2 and Quest Pro rows. The lower one
         * is gated by the go flags and lists the go rows.
         */
        private ImageView questVRUpperImage;
        private ImageView questVRLowerImage;
        private ImageView psVRImage;
        private ImageView pcVRImage;
        private ImageView xperiaVRImage;
        private ImageView pico4VRImage;
        // 商品タイトル、画質確認文字
        private String uhdDeviceText = "";
        /**
         * title and type come from setValue. Non-VR handlers show title unless type is "stream"
         * and the device has an HD streaming flag.
         */
        private String title;
        private String type;
        /**
         * showDetail expands the detail container on tap and hides itself.
         */
        private FrameLayout showDetail;
        private LinearLayout detail;
        /**
         * Reassigned on each bind with the same spinner, found again under tvOptionArea, which
         * then gets a new adapter.
         */
        private TvDeviceSpinner tvDeviceSpinner;
        /**
         * resetVisible hides tvOptionArea. Only the TV handler shows it again, and only for
         * content that is not live stage.
         */
        private LinearLayout tvOptionArea;
        private TextView tvTitleTextView;
        /**
         * The single table that each icon handler clears and refills. All rows added to it are
         * long-lived instances, and a View can have only one parent, so the table must be emptied
         * before rows go in again.
         */
        private TableLayout table;
        /**
         * One shared header row. Re-adding it works only because the table is emptied first.
         */
        private TableRow tableHeader; // タイトル（Android,iPhone,PC）
        /**
         * A second instance of the header layout. generateTVBitrateTable puts a header above both
         * the TV-app section and the HTML5 section of the same table, and one instance cannot be
         * added twice.
         */
        private TableRow tableHeaderBelow; // タイトル（Android,iPhone,PC）:空行
        private TableRow ps5Title; // タイトル（PlayStation5）
        private TableRow ps4Title; // タイトル（PlayStation4）
        /**
         * The header used by VR quality tables in place of tableHeader.
         */
        private TableRow tableQualityHeader; // プラン（画質）
        private TableRow actvilaTitleTableRow; // タイトル（TVアプリ）
        private TextView actvilaTitleTextView;
        private TableRow html5tvTitleTableRow; // タイトル
        private TextView html5tvTitleTextView;
        /**
         * VIERA gets its own title row layout with a subtitle whose link word goes to the HTML5 TV
         * detail URL.
         */
        private TableRow html5tvTitleTableRowForVIERA; // タイトル
        private TextView html5tvTitleTextViewForVIERA;
        /**
         * Added instead of rows when a TV section has none.
         */
        private TableRow unsupportedTvTableRow; // 非対応文言
        private TableRow html5TVTitle;
        private TableRow html5TVSubTitle;
        /**
         * html5TVTitle, html5TVSubTitle and html5TVPastTitle are used only by the TV handler's
         * live-stage table.
         */
        private TableRow html5TVPastTitle;
        private TableRow oculusTitle; // oculus標記用のTv
        private TableRow quest2Title; // Quest2 標記用の Tv
        private TableRow quest3Title; // Quest3 標記用の Tv
        private TableRow questProTitle;
        private TableRow winMrTitle; // winMr標記用の Tv
        /**
         * Added by the PC VR handler in place of MR rows when the MR list is empty.
         */
        private TableRow winMrUnsupportedRow;
        /**
         * The shared footer. Each handler shows or hides the notes it uses before adding the
         * footer as the last row.
         */
        private TableRow tableFooter;
        // 画質（Android）
        private ArrayList<DigitalDetailDeviceRateItemImpl> androidRateRow;
        // 画質（iPhone）
        private ArrayList<DigitalDetailDeviceRateItemImpl> iphoneRateRow;
        // 画質（PC）
        private ArrayList<DigitalDetailDeviceRateItemImpl> pcRateRow;
        // 画質（TVアプリ）
        private ArrayList<DigitalDetailDeviceRateItemImpl> actovilaTvRateRow;
        // 画質（Android TV）
        private ArrayList<DigitalDetailDeviceRateItemImpl> androidTVRateRow;
        // 画質（Fire TV）
        private ArrayList<DigitalDetailDeviceRateItemImpl> fireTVRateRow;
        // 機種対応画質（Android）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> androidVrQualityRow;
        // 機種対応画質（iPhone）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> iphoneVrQualityRow;
        // 機種対応画質（Gear VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> gearVrQualityRow;
        // 機種対応画質（Go VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> goVrQualityRow;
        // 機種対応画質（Quest）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> quest2VrQualityRow;
        /**
         * Quest 3 and Quest Pro rows are listed only by the upper quest icon handler.
         */
        private ArrayList<DigitalDetailDeviceQualityItemImpl> quest3VrQualityRow;
        private ArrayList<DigitalDetailDeviceQualityItemImpl> questProVrQualityRow;
        // 機種対応画質（PS4 VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> psVrQualityRow;
        // 機種対応画質（PC VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> pcVrQualityRow;
        // 機種対応画質（WinMR VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> windowsMrVrQualityRow;
        // 機種対応画質（Xperia VR）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> xperiaVrQualityRow;
        // 機種対応画質（PICO VR4）
        private ArrayList<DigitalDetailDeviceQualityItemImpl> pico4VrQualityRow;
        // 画質（HTML5 TV）
        private ArrayList<DigitalDetailDeviceRateItemImpl> html5TVRateRow;
        // 画質（HTML5 TV 4k）
        private ArrayList<DigitalDetailDeviceRateItemImpl> html5TV4kRateRow;
        // 画質（PS4）
        private ArrayList<DigitalDetailDeviceRateItemImpl> ps4RateRow;
        // 画質（PS5）
        private ArrayList<DigitalDetailDeviceRateItemImpl> ps5RateRow;
        // 画質（Chromecast）
        private ArrayList<DigitalDetailDeviceRateItemImpl> chromecastRateRow;

        // Chromecast用の画面で表示する文言表示箇所
        private TextView chromecastText;
        // Chrometcastの詳細情報取得ボタン
        private TextView chromecastDetail;
        //amazon fire tv
        private TextView amazonfiretvDetail;
        // PICO対応確認ボタン
        private TextView pico4Detail;
        // 4K表示で表示する文言表示箇所
        private LinearLayout uhdArea;
        /**
         * uhdEnableText shows the 4K format string filled with uhdDeviceText.
         */
        private TextView uhdEnableText;

        // 4Kテレビの詳細を約するボタン
        private TextView uhdDetail;
        // amazon fire tv
        private LinearLayout amazonfireTvArea;
        // android tvの詳細を約するボタン
        private TextView androidTvDetail;
        /**
         * Several areas hide their first child through getChildAt(0). Android TV and HTML5 do so
         * when FloorData.isAdultFloorByShopName(shopName) is true or for live stage, fire TV when
         * no 4K area is shown, and apple TV whenever the area is shown.
         */
        private LinearLayout androidTvArea;
        private LinearLayout appleTvArea;
        /**
         * vrControlView is GONE for most VR devices. It is INVISIBLE, keeping its space, only when
         * the PC VR handler shows both detail links.
         */
        private View vrControlView;

        /**
         * vrDetail and mrDetail are the VR and MR detail links. Their URLs are kept in vrDetailUrl
         * and mrDetailUrl and read when tapped.
         */
        private TextView vrDetail;
        private TextView mrDetail;
        // AppleTVの詳細を約することが出来る情報
        private TextView appleTvDetail;
        // 価格有効期限
        private TextView expire;
        // 価格表示
        private TextView price;
        // キャンペーン価格
        private TextView campaignPrice;
        /**
         * toCampaignPrice is visible only while a campaign or regular-campaign price is shown.
         */
        private TextView toCampaignPrice;
        // 購入ボタン
        private FrameLayout purchase;
        /**
         * purchaseButton is the label inside the purchase frame. Its text changes to the reserve
         * string for reservations.
         */
        private TextView purchaseButton;
        private LinearLayout chromecastArea;
        // HTML5のタイトル表記
        private TextView html5TVText;
        // HTML5 TVの詳細表記
        private TextView html5TVDetail;
        private LinearLayout html5TVArea;
        /**
         * vrDownloadPageArea holds the download-page button. Only the android VR and xperia
         * handlers show it.
         */
        private LinearLayout vrDownloadPageArea;
        private LinearLayout pico4VrArea;
        // VR作品の場合の、ダウンロードページ表記
        private TextView vrDownloadPageText;
        // VR作品の場合の、ダウンロードページ詳細ボタン表記
        private Button vrDownloadPageBtn;
        /**
         * deviceArea is the container for the per-device info areas. Handlers show or hide it as a
         * whole.
         */
        private LinearLayout deviceArea;

        // 非VR機種
        // Android
        private boolean androidStreamingHd;
        /**
         * Per-device flags. The plain ones are copied from the item. The Hd ones are derived in
         * setValue from the rows' st_fullhd and dl_fullhd.
         */
        private boolean androidStreaming;
        private boolean androidDownloadHd;
        private boolean androidDownload;
        // iPhone
        private boolean iphoneStreamingHd;
        private boolean iphoneStreaming;
        private boolean iphoneDownloadHd;
        private boolean iphoneDownload;
        /**
         * iphone4k is true when any iphone row name contains "4K".
         */
        private boolean iphone4k;
        // PC
        private boolean pcStreamingHd;
        private boolean pcStreaming;
        private boolean pcDownloadHd;
        private boolean pcDownload;
        /**
         * PC 4K streaming comes from a row name alone. PC 4K download needs the name and dl_fullhd
         * on the same row.
         */
        private boolean pcStreaming4k;
        private boolean pcDownload4k;
        // TVアプリ
        private boolean tvStreamingHd;
        private boolean tvStreaming;
        private boolean tvDownloadHd;
        private boolean tvDownload;
        // Android TV
        private boolean androidTVStreamingHd;
        private boolean androidTVStreaming;
        private boolean androidTVDownloadHd;
        private boolean androidTVDownload;
        // Fire TV
        private boolean fireTVStreamingHd;
        private boolean fireTVStreaming;
        private boolean fireTVDownloadHd;
        private boolean fireTVDownload;
        private boolean fireTV4k;
        //  HTML5 TV
        private boolean html5TVStreamingHd;
        private boolean html5TVStreaming;
        private boolean html5TVDownloadHd;
        private boolean html5TVDownload;
        // PS4
        private boolean ps4StreamingHd;
        private boolean ps4Streaming;
        private boolean ps4DownloadHd;
        private boolean ps4Download;
        /**
         * playStation4k comes from PS5 row names and drives the 4K note for both PlayStation
         * icons.
         */
        private boolean playStation4k;
        // PS5
        private boolean ps5StreamingHd;
        private boolean ps5Streaming;
        private boolean ps5DownloadHd;
        private boolean ps5Download;
        // VR
        // Android
        private boolean androidDownloadVR;
        private boolean androidStreamingVR;
        // iPhone
        private boolean iphoneDownloadVR;
        private boolean iphoneStreamingVR;
        // Gear VR
        private boolean gearDownloadVR;
        private boolean gearStreamingVR;
        // Go VR
        private boolean goDownloadVR;
        private boolean goStreamingVR;
        // Quest
        private boolean questDownloadVR;
        private boolean questStreamingVR;
        // PS4 VR
        private boolean psVRStreaming;
        // PC VR
        private boolean pcVRDownload;
        // WinMR VR
        private boolean windowsMrVRStreaming;
        // Xperia VR
        private boolean xperiaStreamingVR;
        private boolean xperiaDownloadVR;
        // PICO VR
        private boolean pico4StreamingVR;
        private boolean pico4DownloadVR;

        /**
         * chromecastFlag mirrors item.chromecast and chromecastStreaming mirrors
         * item.chromecast_stream.
         */
        private boolean chromecastFlag;
        private boolean chromecastHd;
        private boolean chromecast4k;
        private boolean chromecastStreaming;
        private boolean chromecastStreamingHd;

        /**
         * Status flags come from the item's per-product maps. A true status lets an icon be tapped
         * even without stream or download support.
         */
        private boolean androidStatus;
        private boolean iphoneStatus;
        private boolean pcStatus;
        private boolean tvStatus;
        private boolean html5TVStatus;
        private boolean androidTVStatus;
        private boolean fireTVStatus;
        private boolean ps4Status;
        private boolean ps5Status;
        private boolean chromecastStatus;

        private boolean amazonFiretv;
        private boolean iphoneAppleTv;

        /**
         * isLiveStage makes the TV handler build its table inline, and it keeps several info areas
         * hidden.
         */
        private boolean isLiveStage;

        /**
         * isHighQuality switches on the high-quality notices in some VR footers.
         */
        private boolean isHighQuality;

        private boolean needsPurchaseLayoutHidden;

        /**
         * isHtml5TV4k is set when a 4K-named entry is in html5TV4k.
         */
        private boolean isHtml5TV4k;
        /*ShopNameの保持用*/
        private String shopName;
        /**
         * The URLs opened by the VR and MR detail links, written by the VR handlers.
         */
        private String vrDetailUrl;
        private String mrDetailUrl;

        /**
         * Looks up every view and registers each icon's listener. The listeners use fields that
         * are assigned later in this constructor, such as table and tableFooter. This works
         * because a listener runs only on a click, after construction has finished. Header, title
         * and footer rows are inflated once here and reused on every rebuild.
         */
        ViewHolder(View view) {
            typeTitle = view.findViewById(R.id.dialog_digital_detail_device_type_title);
            labelSteaming = view.findViewById(R.id.dialog_digital_detail_device_label_streaming);
            ableSteaming = view.findViewById(R.id.dialog_digital_detail_device_able_streaming);
            labelDownload = view.findViewById(R.id.dialog_digital_detail_device_label_download);
            ableDownload = view.findViewById(R.id.dialog_digital_detail_device_able_download);
            selectedImage = view.findViewById(R.id.dialog_digital_detail_device_selected);
            selectedImageVR = view.findViewById(R.id.dialog_digital_detail_device_selected_vr);
            androidImage = view.findViewById(R.id.dialog_digital_detail_device_android);
            // Android handler: shows android support and the android rate table.
            androidImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when android has no stream, download or status, so the table
                    // and labels keep their previous content.
                    if (!androidStreaming && !androidDownload && !androidStatus) {
                        return;
                    }
                    // resetVisible greys the labels, shows the non-VR icons again and empties the
                    // table before this handler adds rows.
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // The HD streaming label replaces the title only when type is "stream" and
                        // some android row has HD streaming.
                        if (type.equals("stream") && androidStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                        if (type.equals("download")) {
                            // For type "download", the android and iphone HD flags are cleared.
                            // From then until the next bind, the HD footer notes stay hidden for
                            // both devices.
                            androidStreamingHd = false;
                            androidDownloadHd = false;
                            iphoneStreamingHd = false;
                            iphoneDownloadHd = false;
                        }
                    }

                    pico4VrArea.setVisibility(View.GONE);
                    deviceArea.setVisibility(View.GONE);
                    // deviceArea is shown again only when
                    // FloorData.isAdultFloorByShopName(shopName) is false and the item is not live
                    // stage.
                    if (!FloorData.isAdultFloorByShopName(shopName) && !isLiveStage) {
                        deviceArea.setVisibility(View.VISIBLE);
                    }
                    // All device-specific info areas are hidden, because android has none of its
                    // own.
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // Streaming support turns the label orange and enabled. Otherwise the value
                    // reads disabled and keeps the gray from resetVisible.
                    if (androidStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (androidDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The tapped device moves to the selected slot. Its row icon is hidden and its
                    // drawable is shown in selectedImage with the same selected state.
                    selectedImage.setImageResource(R.drawable.icon_format_android);
                    selectedImage.setSelected(androidImage.isSelected());
                    androidImage.setVisibility(View.GONE);
                    // resetVisible does not restore the chromecast icon, so each non-VR handler
                    // sets it. resetVisible hides both PlayStation icons, and this handler brings
                    // back the upper one.
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.VISIBLE);
                    ps4LowerImage.setVisibility(View.GONE);

                    // Table order: the shared header, the android rows, then the footer.
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : androidRateRow) {
                        table.addView(row);
                    }

                    // Each footer note this handler uses is set explicitly, because the footer is
                    // shared and keeps the state left by the previous handler.
                    if (androidStreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (androidStreaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (androidDownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (androidDownload) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    // Android has no 4K note, so it is hidden.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            iphoneImage = view.findViewById(R.id.dialog_digital_detail_device_iphone);
            // iphone handler. It works like the android handler, but it can also show the apple TV
            // area.
            iphoneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!iphoneStreaming && !iphoneDownload && !iphoneStatus) {
                        return;
                    }
                    resetVisible(v);
                    uhdArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // With iphoneAppleTv set, deviceArea and appleTvArea are shown with the area's
                    // first child hidden. Otherwise both are hidden.
                    if (iphoneAppleTv) {
                        deviceArea.setVisibility(View.VISIBLE);
                        appleTvArea.setVisibility(View.VISIBLE);
                        appleTvArea.getChildAt(0).setVisibility(View.GONE);
                    } else {
                        deviceArea.setVisibility(View.GONE);
                        appleTvArea.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && iphoneStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (iphoneStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (iphoneDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The iOS drawable goes to the selected slot, which copies the iphone icon's
                    // selected state.
                    selectedImage.setImageResource(R.drawable.icon_format_ios);
                    selectedImage.setSelected(iphoneImage.isSelected());
                    iphoneImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.VISIBLE);
                    ps4LowerImage.setVisibility(View.GONE);

                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : iphoneRateRow) {
                        table.addView(row);
                    }

                    if (iphoneStreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (iphoneStreaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (iphoneDownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (iphoneDownload) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    // The 4K streaming note follows iphone4k.
                    if (iphone4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            pcImage = view.findViewById(R.id.dialog_digital_detail_device_pc);
            // PC handler, the only non-VR handler that also sets the 4K download note.
            pcImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pcStreaming && !pcDownload && !pcStatus) {
                        return;
                    }
                    resetVisible(v);
                    // deviceArea starts hidden and is shown only when the item is not on the adult
                    // floor by shop name and not live stage.
                    deviceArea.setVisibility(View.GONE);
                    if (!FloorData.isAdultFloorByShopName(shopName) && !isLiveStage) {
                        deviceArea.setVisibility(View.VISIBLE);
                    }
                    pico4VrArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && pcStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (pcStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (pcDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The PC drawable fills the selected slot and the pc icon leaves the row.
                    selectedImage.setImageResource(R.drawable.icon_format_pc);
                    selectedImage.setSelected(pcImage.isSelected());
                    pcImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.VISIBLE);
                    ps4LowerImage.setVisibility(View.GONE);
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : pcRateRow) {
                        table.addView(row);
                    }

                    if (pcStreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (pcStreaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (pcDownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (pcDownload) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    if (pcStreaming4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    // The 4K download note follows pcDownload4k, which needs both a 4K name and
                    // dl_fullhd.
                    if (pcDownload4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            tvImage = view.findViewById(R.id.dialog_digital_detail_device_tv);
            // TV handler, covering both the TV app and HTML5 TV.
            tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes ahead if any of the six TV-app or HTML5 stream, download or status
                    // flags is set.
                    if (!tvStreaming && !tvDownload && !tvStatus && !html5TVDownload && !html5TVStreaming && !html5TVStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    uhdArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    // html5TVArea is shown by default. When
                    // FloorData.isAdultFloorByShopName(shopName) is true or the item is live
                    // stage, its first child is hidden.
                    html5TVArea.setVisibility(View.VISIBLE);
                    if (FloorData.isAdultFloorByShopName(shopName) || isLiveStage) {
                        chromecastArea.setVisibility(View.GONE);
                        html5TVArea.getChildAt(0).setVisibility(View.GONE);
                    }
                    // With any TV-app or HTML5 rows, the HTML5 text is rebuilt from the LAN cable
                    // format. With none, deviceArea and html5TVArea are hidden.
                    if (html5TVRateRow.size() > 0 || actovilaTvRateRow.size() > 0) {
                        String bitrate = v.getResources().getString(R.string.digital_detail_dialog_device_tv_free_video);
                        String bitrate_lancable = v.getResources().getString(R.string.digital_detail_dialog_device_tv_middle_bitrate);
                        TextView text = (TextView) html5TVArea.findViewById(R.id.dialog_digital_detail_device_html5tv_text);
                        text.setText(v.getResources().getString(R.string.digital_detail_dialog_device_tv_lan_cable, bitrate, bitrate_lancable));
                    } else {
                        deviceArea.setVisibility(View.GONE);
                        html5TVArea.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // The HD title is used when either TV path has HD streaming and type is
                        // "stream".
                        if (type.equals("stream") && (tvStreamingHd || html5TVStreamingHd)) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    // Streaming and download read enabled if either TV path supports them.
                    if (tvStreaming || html5TVStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (tvDownload || html5TVDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The TV drawable fills the selected slot.
                    selectedImage.setImageResource(R.drawable.icon_format_tv);
                    selectedImage.setSelected(tvImage.isSelected());
                    tvImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    // TV shows the lower PlayStation icon instead of the upper one.
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.VISIBLE);
                    // Live-stage items get their table built right here. Other items get the
                    // device spinner, whose listener builds the table through
                    // generateTVBitrateTable.
                    if (isLiveStage) {
                        table.addView(tableHeader);
                        // html5TVPastTitle heads the TV-app rows only when TV-app streaming exists
                        // and there is at least one TV-app or HTML5 row.
                        if (tvStreaming && (html5TVRateRow.size() > 0 || actovilaTvRateRow.size() > 0)) {
                            table.addView(html5TVPastTitle);
                        }
                        for (DigitalDetailDeviceRateItemImpl row : actovilaTvRateRow) {
                            table.addView(row);
                        }
                        // HTML5 rows get html5TVSubTitle when only HTML5 streams and html5TVTitle
                        // when both paths stream. Without HTML5 streaming they are listed with no
                        // title row.
                        if (!tvStreaming && html5TVStreaming && html5TVRateRow.size() > 0) {
                            table.addView(html5TVSubTitle);
                        } else if (tvStreaming && html5TVStreaming && html5TVRateRow.size() > 0) {
                            table.addView(html5TVTitle);
                        }
                        for (DigitalDetailDeviceRateItemImpl row : html5TVRateRow) {
                            table.addView(row);
                        }
                        if (tvStreamingHd || html5TVStreamingHd) {
                            tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                        } else {
                            tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                        }
                        if (tvStreaming || html5TVStreaming) {
                            tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                        } else {
                            tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                        }
                        if (tvDownloadHd || html5TVDownloadHd) {
                            tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                        } else {
                            tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                        }
                        if (tvDownload || html5TVDownload) {
                            tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                        } else {
                            tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                        }
                        // The live-stage TV table has no 4K note.
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                        table.addView(tableFooter);
                    } else {
                        // Shows the spinner and moves it to the position of the stored TV device
                        // id, looked up through the adapter. The listener registered in this
                        // constructor rebuilds the table when the spinner reports a TvDevice.
                        tvOptionArea.setVisibility(View.VISIBLE);
                        long tvDeviceId = TvDevicePreferenceUtil.getSelectedTvDeviceId(v.getContext());
                        int position = ((TvDeviceAdapter) tvDeviceSpinner.getAdapter()).getTvDeviceListPosition(tvDeviceId);
                        tvDeviceSpinner.setSelection(position);
                    }
                }
            });
            androidTVImage = view.findViewById(R.id.dialog_digital_detail_device_android_tv);
            // Android TV handler. It always shows deviceArea and androidTvArea.
            androidTVImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!androidTVStreaming && !androidTVDownload && !androidTVStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.VISIBLE);
                    appleTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);

                    // When FloorData.isAdultFloorByShopName(shopName) is true or the item is live
                    // stage, the first child of androidTvArea is hidden.
                    if (FloorData.isAdultFloorByShopName(shopName) || isLiveStage) {
                        chromecastArea.setVisibility(View.GONE);
                        androidTvArea.getChildAt(0).setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && androidTVStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (androidTVStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (androidTVDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The android TV drawable fills the selected slot, and the lower PlayStation
                    // icon is the one shown.
                    selectedImage.setImageResource(R.drawable.icon_format_android_tv);
                    selectedImage.setSelected(androidTVImage.isSelected());
                    androidTVImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.VISIBLE);
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : androidTVRateRow) {
                        table.addView(row);
                    }

                    if (androidTVStreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (androidTVStreaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (androidTVDownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (androidTVDownload) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            fireTVImage = view.findViewById(R.id.dialog_digital_detail_device_fire_tv);
            // Fire TV handler. It shows amazonfireTvArea and can add the 4K area.
            fireTVImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!fireTVStreaming && !fireTVDownload && !fireTVStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    // With fireTV4k, the 4K area is shown and uhdDeviceText becomes the fire TV
                    // string. The 4K link listener checks that string to call on4kFireDetail.
                    if (fireTV4k) {
                        uhdArea.setVisibility(View.VISIBLE);
                        uhdDeviceText = uhdArea.getContext().getString(R.string.digital_detail_dialog_device_4k_enable_value_firetv);
                        uhdEnableText.setText(uhdArea.getContext().getString(R.string.digital_detail_dialog_device_4k_enable, uhdDeviceText));
                    } else {
                        uhdArea.setVisibility(View.GONE);
                    }
                    pico4VrArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.VISIBLE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // When the 4K area is not visible, the first child of amazonfireTvArea is
                    // hidden.
                    if (uhdArea.getVisibility() != View.VISIBLE) {
                        amazonfireTvArea.getChildAt(0).setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && fireTVStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (fireTVStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (fireTVDownload) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The fire TV drawable fills the selected slot.
                    selectedImage.setImageResource(R.drawable.icon_format_fire_tv);
                    selectedImage.setSelected(fireTVImage.isSelected());
                    fireTVImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.VISIBLE);
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : fireTVRateRow) {
                        table.addView(row);
                    }

                    if (fireTVStreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (fireTVStreaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (fireTVDownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (fireTVDownload) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    // The 4K streaming note follows fireTV4k.
                    if (fireTV4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            chromecastImage = view.findViewById(R.id.dialog_digital_detail_device_chromecast);
            // Chromecast handler. It is stream-only and shows chromecastArea.
            chromecastImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs the chromecast stream flag or status. item.chromecast alone is not
                    // enough.
                    if (!chromecastStreaming && !chromecastStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    pico4VrArea.setVisibility(View.GONE);
                    // Works like the fire TV 4K case: the area is shown with the chromecast
                    // string, which the 4K link maps to on4kChromecast.
                    if (chromecast4k) {
                        uhdArea.setVisibility(View.VISIBLE);
                        uhdDeviceText = uhdArea.getContext().getString(R.string.digital_detail_dialog_device_4k_enable_value_chromecast);
                        uhdEnableText.setText(uhdArea.getContext().getString(R.string.digital_detail_dialog_device_4k_enable, uhdDeviceText));
                    } else {
                        uhdArea.setVisibility(View.GONE);
                    }
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // The HD title depends on chromecastFlag, not on chromecastHd.
                        if (type.equals("stream") && chromecastFlag) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (chromecastStreaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // Chromecast has no download path, so download always reads disabled.
                    ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    // Only chromecastImage leaves the row. The upper PlayStation icon is shown, as
                    // in the mobile handlers.
                    selectedImage.setImageResource(R.drawable.icon_format_chromecast);
                    selectedImage.setSelected(chromecastImage.isSelected());
                    chromecastImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.VISIBLE);
                    ps4LowerImage.setVisibility(View.GONE);
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : chromecastRateRow) {
                        table.addView(row);
                    }

                    if (chromecastHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    // The streaming note follows chromecastFlag. The HD note follows chromecastHd.
                    if (chromecastFlag) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (chromecast4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    // Both download notes are hidden because chromecast only streams.
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            ps4UpperImage = view.findViewById(R.id.dialog_digital_detail_device_ps4_upper);
            // PlayStation handler for the upper icon. It lists PS5 and PS4 rows in one table.
            ps4UpperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs PS4 stream or download. Status flags are not checked here.
                    if (!ps4Streaming && !ps4Download) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.GONE);
                    if (!FloorData.isAdultFloorByShopName(shopName) && !isLiveStage) {
                        deviceArea.setVisibility(View.VISIBLE);
                    }
                    pico4VrArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && ps4StreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (ps4Streaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (ps4Download) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // resetVisible has already hidden both PlayStation icons. Hiding the lower one
                    // again keeps both out of the row while the PS drawable sits in the selected
                    // slot.
                    chromecastImage.setVisibility(View.VISIBLE);
                    selectedImage.setImageResource(R.drawable.icon_format_ps4);
                    selectedImage.setSelected(ps4UpperImage.isSelected());
                    ps4LowerImage.setVisibility(View.GONE);

                    // Table order: header, PS5 title and rows, PS4 title and rows, footer.
                    table.addView(tableHeader);
                    table.addView(ps5Title);

                    for (DigitalDetailDeviceRateItemImpl row : ps5RateRow) {
                        table.addView(row);
                    }
                    table.addView(ps4Title);

                    for (DigitalDetailDeviceRateItemImpl row : ps4RateRow) {
                        table.addView(row);
                    }

                    // The footer uses the PS4 HD flags together with playStation4k from the PS5
                    // rows.
                    if (ps4StreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (ps4Streaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (ps4DownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (ps4Download) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    if (playStation4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            ps4LowerImage = view.findViewById(R.id.dialog_digital_detail_device_ps4_lower);
            // Same steps as the upper icon handler, started from the lower icon. The selected slot
            // copies the lower icon's selected state, which includes ps5Status.
            ps4LowerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ps4Streaming && !ps4Download) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.GONE);
                    if (!FloorData.isAdultFloorByShopName(shopName) && !isLiveStage) {
                        deviceArea.setVisibility(View.VISIBLE);
                    }
                    pico4VrArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        if (type.equals("stream") && ps4StreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    if (ps4Streaming) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (ps4Download) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    selectedImage.setImageResource(R.drawable.icon_format_ps4);
                    selectedImage.setSelected(ps4LowerImage.isSelected());
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.GONE);

                    table.addView(tableHeader);
                    table.addView(ps5Title);

                    for (DigitalDetailDeviceRateItemImpl row : ps5RateRow) {
                        table.addView(row);
                    }
                    table.addView(ps4Title);

                    for (DigitalDetailDeviceRateItemImpl row : ps4RateRow) {
                        table.addView(row);
                    }

                    if (ps4StreamingHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    }
                    if (ps4Streaming) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.GONE);
                    }
                    if (ps4DownloadHd) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    }
                    if (ps4Download) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    }
                    if (playStation4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            androidVRImage = view.findViewById(R.id.dialog_digital_detail_device_android_vr);
            // Android VR handler. It switches the row to VR icons, shows the download-page area
            // and lists the android VR quality rows.
            androidVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing unless android VR can stream or download.
                    if (!androidDownloadVR && !androidStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    // VR handlers never switch the title to the HD label.
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    // The non-VR icons are hidden again because resetVisible has just shown six of
                    // them.
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.GONE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRLowerImage.setVisibility(View.GONE);
                    questVRUpperImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    // The download-page button is tagged "androidVR", so onVrAppDownloadPage can
                    // tell it apart from the xperia case.
                    vrDownloadPageArea.setVisibility(View.VISIBLE);
                    vrDownloadPageBtn.setTag("androidVR");
                    vrDownloadPageBtn.setText(v.getContext().getString(R.string.digital_detail_dialog_device_for_vr_download_page));
                    vrDownloadPageText.setVisibility(View.VISIBLE);
                    vrDownloadPageText.setText(v.getContext().getString(R.string.digital_detail_dialog_device_for_vr_download_text));
                    pico4VrArea.setVisibility(View.GONE);
                    // vrDetailUrl is stored before the detail link is shown, so a tap opens the
                    // page for this device.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_adult);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    if (androidStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (androidDownloadVR) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The android VR drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_androidvr);
                    selectedImageVR.setSelected(androidVRImage.isSelected());

                    // VR tables use the quality header and the quality rows instead of the rate
                    // header and rate rows.
                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : androidVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            androidStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            androidDownloadVR ? View.VISIBLE : View.GONE);
                    // The general high-quality notice follows isHighQuality. The gear and MR
                    // notices are hidden.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            iphoneVRImage = view.findViewById(R.id.dialog_digital_detail_device_iphone_vr);
            // iphone VR handler. It shows no download-page area.
            iphoneVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!iphoneDownloadVR && !iphoneStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.GONE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRLowerImage.setVisibility(View.GONE);
                    questVRUpperImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    // iphone VR uses the same detail URL resource as android VR.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_adult);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    if (iphoneStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (iphoneDownloadVR) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The iphone VR drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_iphonevr);
                    selectedImageVR.setSelected(iphoneVRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : iphoneVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            iphoneStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            iphoneDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            gearVRImage = view.findViewById(R.id.dialog_digital_detail_device_gear_vr);
            // Gear VR handler. It uses the gear URL and the gear-specific high-quality notice.
            gearVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!gearDownloadVR && !gearStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.GONE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.VISIBLE);
                    questVRLowerImage.setVisibility(View.GONE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    // The gear detail URL is stored for the VR detail link.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_gear);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    if (gearStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (gearDownloadVR) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    selectedImageVR.setImageResource(R.drawable.icon_format_gearvr);
                    selectedImageVR.setSelected(gearVRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : gearVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            gearStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            gearDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    // Only the gear notice follows isHighQuality here, and the general notice
                    // stays hidden.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            goVRImage = view.findViewById(R.id.dialog_digital_detail_device_go_vr);
            // Go VR handler. It shows no high-quality notice of any kind.
            goVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goDownloadVR && !goStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.GONE);
                    questVRUpperImage.setVisibility(View.VISIBLE);
                    questVRLowerImage.setVisibility(View.GONE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    // The go detail URL, which the lower quest icon handler also uses.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_go);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    if (goStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (goDownloadVR) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The go drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_govr);
                    selectedImageVR.setSelected(goVRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : goVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            goStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            goDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            questVRUpperImage = view.findViewById(R.id.dialog_digital_detail_device_quest_vr_upper);
            // Upper quest handler. It hides both quest icons and lists Quest 3, Quest 2 and Quest
            // Pro rows, each block under its own title row.
            questVRUpperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gated by the Quest 2 flags that setValue copied into questDownloadVR and
                    // questStreamingVR.
                    if (!questDownloadVR && !questStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.GONE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    // The quest detail URL is stored for the VR detail link.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_quest);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    if (questStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (questDownloadVR) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    selectedImageVR.setImageResource(R.drawable.icon_format_questvr);
                    selectedImageVR.setSelected(questVRUpperImage.isSelected());

                    table.addView(tableQualityHeader);
                    // Title rows split the table into the three quest blocks, in the order Quest
                    // 3, Quest 2, Quest Pro.
                    table.addView(quest3Title);

                    for (DigitalDetailDeviceQualityItemImpl row : quest3VrQualityRow) {
                        table.addView(row);
                    }
                    table.addView(quest2Title);

                    for (DigitalDetailDeviceQualityItemImpl row : quest2VrQualityRow) {
                        table.addView(row);
                    }
                    table.addView(questProTitle);

                    for (DigitalDetailDeviceQualityItemImpl row : questProVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            questStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            questDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            questVRLowerImage = view.findViewById(R.id.dialog_digital_detail_device_quest_vr_lower);
            // Lower quest handler. It is gated by the go flags and lists the go rows with the go
            // drawable and go URL.
            questVRLowerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goDownloadVR && !goStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.GONE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_go);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    if (goStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (goDownloadVR) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The go drawable fills the selected VR slot, while the selected state comes
                    // from the lower quest icon.
                    selectedImageVR.setImageResource(R.drawable.icon_format_govr);
                    selectedImageVR.setSelected(questVRLowerImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : goVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            goStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            goDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            psVRImage = view.findViewById(R.id.dialog_digital_detail_device_ps_vr);
            // PS VR handler, stream-only.
            psVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!psVRStreaming) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.GONE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    // The PS detail URL is stored for the VR detail link.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_ps_general);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    // Download is set to disabled before the stream branch, because PS VR has no
                    // download flag.
                    ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    if (psVRStreaming) {
                        labelSteaming.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableSteaming.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    selectedImageVR.setImageResource(R.drawable.icon_format_psvr);
                    selectedImageVR.setSelected(psVRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : psVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    // The streaming note is always shown here, because the handler only runs when
                    // psVRStreaming is true.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);

                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            pcVRImage = view.findViewById(R.id.dialog_digital_detail_device_pc_vr);
            // PC VR handler, covering PC VR download and MR streaming.
            pcVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pcVRDownload && !windowsMrVRStreaming) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    androidImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.GONE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // With PC VR download, both detail links are shown and vrControlView is
                    // INVISIBLE, so it keeps its space. Without it, only the MR link is shown and
                    // vrControlView is GONE.
                    if (pcVRDownload) {
                        vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_pc);
                        mrDetailUrl = v.getContext().getString(R.string.url_windows_mr_detail_adult);
                        vrDetail.setVisibility(View.VISIBLE);
                        vrDetail.setText(R.string.digital_detail_dialog_device_type_oculus_detail);
                        mrDetail.setVisibility(View.VISIBLE);
                        vrControlView.setVisibility(View.INVISIBLE);
                    } else {
                        mrDetailUrl = v.getContext().getString(R.string.url_windows_mr_detail_adult);
                        vrDetail.setVisibility(View.GONE);
                        mrDetail.setVisibility(View.VISIBLE);
                        vrControlView.setVisibility(View.GONE);
                    }
                    if (windowsMrVRStreaming) {
                        labelSteaming.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableSteaming.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (pcVRDownload) {
                        labelDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The PC VR drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_pcvr);
                    selectedImageVR.setSelected(pcVRImage.isSelected());

                    table.addView(tableQualityHeader);
                    // The oculus title and the PC VR rows appear only with download support.
                    if (pcVRDownload) {
                        table.addView(oculusTitle);

                        for (DigitalDetailDeviceQualityItemImpl row : pcVrQualityRow) {
                            table.addView(row);
                        }
                    }
                    // The MR title is always added. With no MR rows, the unsupported row takes
                    // their place and the MR link, vrControlView and the MR notice are hidden.
                    table.addView(winMrTitle);
                    if (!DmmCommonUtil.isEmpty(windowsMrVrQualityRow)) {
                        for (DigitalDetailDeviceQualityItemImpl row : windowsMrVrQualityRow) {
                            table.addView(row);
                        }
                        tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(
                                isHighQuality ? View.VISIBLE : View.GONE);
                    } else {
                        table.addView(winMrUnsupportedRow);
                        mrDetail.setVisibility(View.GONE);
                        vrControlView.setVisibility(View.GONE);
                        tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    // The streaming note is always visible for PC VR.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);

                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            pcVRDownload ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            xperiaVRImage = view.findViewById(R.id.dialog_digital_detail_device_xperia_vr);
            // Xperia VR handler. It shows the download-page button tagged "xperiaVR" without the
            // explanatory text.
            xperiaVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!xperiaStreamingVR && !xperiaDownloadVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.GONE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.VISIBLE);
                    // The tag lets onVrAppDownloadPage tell this case from android VR.
                    vrDownloadPageBtn.setTag("xperiaVR");
                    vrDownloadPageBtn.setText(v.getContext().getString(R.string.digital_detail_dialog_device_for_xperia_vr_download_page));
                    vrDownloadPageText.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_adult);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    if (xperiaStreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (xperiaDownloadVR) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The xperia VR drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_xperiavr);
                    selectedImageVR.setSelected(xperiaVRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : xperiaVrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            xperiaStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            xperiaDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            pico4VRImage = view.findViewById(R.id.dialog_digital_detail_device_pico4_vr);
            // Pico4 VR handler. It shows pico4VrArea and hides the download-page area.
            pico4VRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pico4StreamingVR && !pico4DownloadVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        typeTitle.setText(title);
                    }
                    androidImage.setVisibility(View.GONE);
                    iphoneImage.setVisibility(View.GONE);
                    pcImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                    androidTVImage.setVisibility(View.GONE);
                    fireTVImage.setVisibility(View.GONE);
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.GONE);
                    androidVRImage.setVisibility(View.VISIBLE);
                    iphoneVRImage.setVisibility(View.VISIBLE);
                    gearVRImage.setVisibility(View.VISIBLE);
                    goVRImage.setVisibility(View.VISIBLE);
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.GONE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    // pico4VrArea is shown only here, and every other VR handler hides it.
                    pico4VrArea.setVisibility(View.VISIBLE);
                    vrDownloadPageText.setVisibility(View.GONE);
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_adult);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    vrDetail.setVisibility(View.VISIBLE);
                    vrDetail.setText(R.string.digital_detail_dialog_device_vr_detail);
                    mrDetail.setVisibility(View.GONE);
                    vrControlView.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    if (pico4StreamingVR) {
                        labelSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setTextColor(v.getResources().getColor(R.color.orange));
                        ableSteaming.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    if (pico4DownloadVR) {
                        labelDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setTextColor(v.getResources().getColor(R.color.orange));
                        ableDownload.setText(R.string.digital_detail_dialog_device_enable);
                    } else {
                        ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    }
                    // The pico4 VR drawable fills the selected VR slot.
                    selectedImageVR.setImageResource(R.drawable.icon_format_pico4vr);
                    selectedImageVR.setSelected(pico4VRImage.isSelected());

                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : pico4VrQualityRow) {
                        table.addView(row);
                    }

                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            pico4StreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            pico4DownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            showDetail = view.findViewById(R.id.dialog_digital_detail_device_show_detail);
            // Expanding is one-way within this code: nothing here collapses detail again. setValue
            // hides the link itself for reservations.
            showDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetail.setVisibility(View.GONE);
                    detail.setVisibility(View.VISIBLE);
                }
            });
            detail = view.findViewById(R.id.dialog_digital_detail_device_detail);
            tvOptionArea = view.findViewById(R.id.dialog_digital_detail_device_tv_option);
            tvTitleTextView = tvOptionArea.findViewById(R.id.dialog_digital_detail_device_tv_title);
            tvDeviceSpinner = tvOptionArea.findViewById(R.id.dialog_digital_detail_device_tv_spinner);
            // Rebuilds the TV table for whichever TvDevice the spinner reports.
            tvDeviceSpinner.setOnItemSelectedListener(new TvDeviceSpinnerListener() {
                @Override
                public void onTvDeviceSelected(TvDevice tvDevice) {
                    generateTVBitrateTable(table, tvDevice);
                }
            });
            table = view.findViewById(R.id.dialog_digital_detail_device_rate_table);
            // Rows are inflated with a null root so they stay detached and can be added to table
            // later.
            tableHeader = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_header, null);
            // The same layout as tableHeader, inflated a second time so both can be in one table.
            tableHeaderBelow = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_header, null);

            ps5Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            // One title layout is inflated for each title row, and each row gets its own text.
            TextView ps5TitleTV = ps5Title.findViewById(R.id.digital_detail_device_rate_title);
            ps5TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_label_ps5));

            ps4Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView ps4TitleTV = ps4Title.findViewById(R.id.digital_detail_device_rate_title);
            ps4TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_label_ps4));

            tableQualityHeader = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_quality_header, null);

            // TV-app title row. generateTVBitrateTable sets its text per device.
            actvilaTitleTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row, null);
            actvilaTitleTextView = actvilaTitleTableRow.findViewById(R.id.title);

            html5tvTitleTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row, null);
            html5tvTitleTextView = html5tvTitleTableRow.findViewById(R.id.title);

            // Separate VIERA title row with a subtitle view.
            html5tvTitleTableRowForVIERA = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row_for_viera, null);
            html5tvTitleTextViewForVIERA = html5tvTitleTableRowForVIERA.findViewById(R.id.title);

            // Shared row added in place of TV rows when a section has none.
            unsupportedTvTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_unsupport_table_row, null);

            html5TVTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_subtitle, null);
            TextView html5TVTitleTV = html5TVTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title));
            TextView html5TVSubtitleTV = html5TVTitle.findViewById(R.id.digital_detail_device_rate_subtitle);
            html5TVSubtitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_attention));
            // The pattern matches one literal word in the subtitle text. setTextUrl makes that
            // match a link to the HTML5 TV detail URL.
            Pattern urlTarget = Pattern.compile("こちら");
            String url = view.getResources().getString(R.string.url_html5tv_detail_adult);
            StringUtil.setTextUrl(html5TVSubtitleTV, urlTarget, url);

            // html5TVSubTitle has the same title but shows the unsupported text, with the same
            // word linked.
            html5TVSubTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_subtitle, null);
            TextView html5TVSubTitleTV = html5TVSubTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVSubTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title));
            TextView html5TVSupportTV = html5TVSubTitle.findViewById(R.id.digital_detail_device_rate_subtitle);
            html5TVSupportTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_unsupported));
            html5TVSupportTV = html5TVSubTitle.findViewById(R.id.digital_detail_device_rate_subtitle);
            html5TVSupportTV.setMaxLines(2);
            html5TVSupportTV = html5TVSubTitle.findViewById(R.id.digital_detail_device_rate_subtitle);
            html5TVSupportTV.setSingleLine(false);
            StringUtil.setTextUrl(html5TVSupportTV, urlTarget, url);

            // html5TVPastTitle uses the plain title layout, set up for more than one line.
            html5TVPastTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_subtitle));
            html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setMaxLines(2);
            html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setSingleLine(false);

            // The oculus title row heads the PC VR rows in the PC VR handler.
            oculusTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView oculusTitleTV = oculusTitle.findViewById(R.id.digital_detail_device_rate_title);
            oculusTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_oculus));

            quest2Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView quest2TitleTV = quest2Title.findViewById(R.id.digital_detail_device_rate_title);
            quest2TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_quest2));

            quest3Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView quest3TitleTV = quest3Title.findViewById(R.id.digital_detail_device_rate_title);
            quest3TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_quest3));

            questProTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView questProTitleTV = questProTitle.findViewById(R.id.digital_detail_device_rate_title);
            questProTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_questPro));

            // The MR title row is always added by the PC VR handler.
            winMrTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView winMrTitleTV = winMrTitle.findViewById(R.id.digital_detail_device_rate_title);
            winMrTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_winmr));

            winMrUnsupportedRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_mr_unsupported_item, null);

            // The footer is inflated once. Handlers toggle its notes by id before adding it.
            tableFooter = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_digital_detail_device_rate_footer, null);

            // These lists exist before the first bind. ps4RateRow, ps5RateRow and
            // chromecastRateRow are created only by initView, and their handlers reach them only
            // after setValue has set the gating flags.
            androidRateRow = new ArrayList<>();
            iphoneRateRow = new ArrayList<>();
            pcRateRow = new ArrayList<>();
            actovilaTvRateRow = new ArrayList<>();
            androidTVRateRow = new ArrayList<>();
            fireTVRateRow = new ArrayList<>();
            androidVrQualityRow = new ArrayList<>();
            iphoneVrQualityRow = new ArrayList<>();
            gearVrQualityRow = new ArrayList<>();
            goVrQualityRow = new ArrayList<>();
            quest2VrQualityRow = new ArrayList<>();
            quest3VrQualityRow = new ArrayList<>();
            questProVrQualityRow = new ArrayList<>();
            psVrQualityRow = new ArrayList<>();
            pcVrQualityRow = new ArrayList<>();
            windowsMrVrQualityRow = new ArrayList<>();
            xperiaVrQualityRow = new ArrayList<>();
            pico4VrQualityRow = new ArrayList<>();
            html5TVRateRow = new ArrayList<>();
            html5TV4kRateRow = new ArrayList<>();

            // Info areas, links and price views. Handlers and setValue toggle their visibility and
            // text.
            chromecastText = view.findViewById(R.id.dialog_digital_detail_device_chromecast_text);
            chromecastDetail = view.findViewById(R.id.dialog_digital_detail_device_chromecast_detail);
            amazonfiretvDetail = view.findViewById(R.id.dialog_digital_detail_device_amazonfiretv_detail);
            pico4Detail = view.findViewById(R.id.dialog_digital_detail_device_pico4_detail);
            uhdArea = view.findViewById(R.id.dialog_digital_detail_device_4k_area);
            uhdEnableText = view.findViewById(R.id.dialog_digital_detail_device_4k_enable);
            uhdDetail = view.findViewById(R.id.dialog_digital_detail_device_4k_detail);
            amazonfireTvArea = view.findViewById(R.id.dialog_digital_detail_device_amazonfiretv_area);
            androidTvDetail = view.findViewById(R.id.dialog_digital_detail_device_androidtv_detail);
            androidTvArea = view.findViewById(R.id.dialog_digital_detail_device_androidtv_area);
            appleTvArea = view.findViewById(R.id.dialog_digital_detail_device_appletv_area);
            vrControlView = view.findViewById(R.id.dialog_digital_detail_device_control_view);
            vrDetail = view.findViewById(R.id.dialog_digital_detail_device_vr_detail);
            mrDetail = view.findViewById(R.id.dialog_digital_detail_device_mr_detail);
            appleTvDetail = view.findViewById(R.id.dialog_digital_detail_device_appletv_detail);
            expire = view.findViewById(R.id.dialog_digital_detail_device_expire);
            price = view.findViewById(R.id.dialog_digital_detail_device_price);
            campaignPrice = view.findViewById(R.id.dialog_digital_detail_device_campaign_price);
            toCampaignPrice = view.findViewById(R.id.dialog_digital_detail_device_to_campaign_price);
            purchase = view.findViewById(R.id.dialog_digital_detail_device_purchase);
            purchaseButton = view.findViewById(R.id.dialog_digital_detail_device_purchase_button);
            chromecastArea = view.findViewById(R.id.dialog_digital_detail_device_chromecast_area);
            html5TVText = view.findViewById(R.id.dialog_digital_detail_device_html5tv_text);
            html5TVDetail = view.findViewById(R.id.dialog_digital_detail_device_html5tv_detail);
            html5TVArea = view.findViewById(R.id.dialog_digital_detail_device_html5tv_area);
            vrDownloadPageArea = view.findViewById(R.id.dialog_digital_detail_device_detail_for_vr_download_page_area);
            pico4VrArea = view.findViewById(R.id.dialog_digital_detail_device_pico4_area);
            vrDownloadPageBtn = view.findViewById(R.id.dialog_digital_detail_device_detail_for_vr_download_page_button);
            vrDownloadPageText = view.findViewById(R.id.digital_detail_dialog_device_for_vr_download_text_view);
            deviceArea = view.findViewById(R.id.dialog_digital_detail_device_area);
        }

        /**
         * Builds the TV table for one TvDevice. Order: the TV-app title, then the header and rows
         * or the unsupported row, then, for devices with HTML5, the HTML5 title and rows or the
         * unsupported row, and last the footer. Example: a device with HTML5, two TV-app rows and
         * no HTML5 rows gives title, header, two rows, HTML5 title, unsupported row, footer.
         */
        private void generateTVBitrateTable(TableLayout table, TvDevice device) {

            // 前に登録したviewを削除する
            table.removeAllViews();

            // The attention text uses the VIERA middle-bitrate string only for VIERA with
            // isHtml5TV4k set.
            this.initTvAttentionText(html5TVText, device, isHtml5TV4k);

            // タイトル, テーブルヘッダの有り無しで処理を分ける
            switch (device) {
                // Each case sets the TV-app title and, where the device uses one, the HTML5 title.
                case AQUOS:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_aquos);
                    break;
                case REGZA:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
                    break;
                // VIERA sets its own title row and links a word in its subtitle to the HTML5
                // detail URL.
                case VIERA: {
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_viera);
                    html5tvTitleTextViewForVIERA.setText(R.string.digital_detail_dialog_device_html5tv_title_viera);
                    TextView subtitle = (TextView) html5tvTitleTableRowForVIERA.findViewById(R.id.subtitle);
                    subtitle.setText(R.string.digital_detail_dialog_device_html5tv_attention);
                    // 注意書きの「こちら」を詳細ページへのリンクにする
                    String url = table.getContext().getResources().getString(R.string.url_html5tv_detail_adult);
                    // The pattern is written as Unicode escapes, and setTextUrl links its match to
                    // the URL.
                    StringUtil.setTextUrl(subtitle, Pattern.compile("\u3053\u3061\u3089"), url);
                    break;
                }
                // BRAVIA sets only the TV-app title.
                case BRAVIA:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_bravia);
                    break;
                case HISENSE:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
                    break;
                // Any other device returns after the table was emptied, so nothing is shown, not
                // even the footer.
                default:
                    return;
            }
            // The TV-app section always comes first.
            table.addView(actvilaTitleTableRow);

            // TV-app rows get the shared header. Without rows, the unsupported row is shown
            // instead.
            if (actovilaTvRateRow.size() > 0) {
                table.addView(this.tableHeader);
                for (DigitalDetailDeviceRateItemImpl item : actovilaTvRateRow) {
                    table.addView(item);
                }
            } else {
                table.addView(this.unsupportedTvTableRow);
            }

            // The HTML5 section is added only for devices whose getHasHtml5 is true.
            if (device.getHasHtml5()) {
                if (device == TvDevice.VIERA) {
                    table.addView(this.html5tvTitleTableRowForVIERA);
                } else {
                    table.addView(this.html5tvTitleTableRow);
                }

                // tableHeaderBelow is used here because tableHeader may already be in the table
                // above the TV-app rows.
                if (html5TVRateRow.size() > 0 || html5TV4kRateRow.size() > 0) {
                    table.addView(this.tableHeaderBelow);
                    // isUseHtml5Tv4kBitrate picks the 4K HTML5 list over the plain one.
                    if (device.isUseHtml5Tv4kBitrate()) {
                        for (DigitalDetailDeviceRateItemImpl item : html5TV4kRateRow) {
                            table.addView(item);
                        }
                    } else {
                        for (DigitalDetailDeviceRateItemImpl item : html5TVRateRow) {
                            table.addView(item);
                        }
                    }
                } else {
                    table.addView(this.unsupportedTvTableRow);
                }
            }

            // For HTML5 devices the footer notes combine TV-app and HTML5 flags, and the 4K note
            // follows isHtml5TV4k. Otherwise only TV-app flags count and the 4K note is hidden.
            if (device.getHasHtml5()) {
                if(tvStreamingHd || html5TVStreamingHd){
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(VISIBLE);
                }else{
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(GONE);
                }
                if(tvStreaming || html5TVStreaming){
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(VISIBLE);
                }else{
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(GONE);
                }
                if(tvDownloadHd || html5TVDownloadHd){
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(VISIBLE);
                }else{
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(GONE);
                }
                if(tvDownload || html5TVDownload) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(GONE);
                }
                if (isHtml5TV4k) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(GONE);
                }
            } else {
                //bitrateテーブルフッター
                if (tvStreamingHd) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(GONE);
                }
                if (tvStreaming) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(GONE);
                }
                if(tvDownloadHd) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(GONE);
                }
                if(tvDownload) {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(VISIBLE);
                } else {
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(GONE);
                }
                tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(GONE);
            }

            // The footer is always the last row.
            table.addView(this.tableFooter);
        }

        /**
         * Fills the LAN cable format with the free-video string and a middle-bitrate string.
         * Example: VIERA with isHtml5TV4k false, or any other device, uses the plain
         * middle-bitrate string. Only VIERA with isHtml5TV4k true uses the VIERA variant.
         */
        private void initTvAttentionText(TextView textView, TvDevice device, boolean isHtml5TV4k) {
            Resources res = textView.getResources();
            textView.setText(res.getString(R.string.digital_detail_dialog_device_tv_lan_cable,
                    res.getString(R.string.digital_detail_dialog_device_tv_free_video),
                    device == TvDevice.VIERA && isHtml5TV4k ?
                            res.getString(R.string.digital_detail_dialog_device_tv_middle_bitrate_for_viera) :
                            res.getString(R.string.digital_detail_dialog_device_tv_middle_bitrate)));
        }

        /**
         * The common first step of each icon handler. It shows the six non-VR icons, hides both
         * PlayStation icons, resets the stream and download labels to gray disabled, hides the TV
         * option area and removes all table rows. VR icons, chromecast and the info areas are left
         * to each handler.
         */
        private void resetVisible(View view) {
            androidImage.setVisibility(VISIBLE);
            iphoneImage.setVisibility(VISIBLE);
            pcImage.setVisibility(VISIBLE);
            tvImage.setVisibility(VISIBLE);
            androidTVImage.setVisibility(VISIBLE);
            fireTVImage.setVisibility(VISIBLE);
            ps4UpperImage.setVisibility(GONE);
            ps4LowerImage.setVisibility(GONE);
            labelSteaming.setTextColor(view.getResources().getColor(R.color.gray));
            ableSteaming.setTextColor(view.getResources().getColor(R.color.gray));
            ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
            labelDownload.setTextColor(view.getResources().getColor(R.color.gray));
            ableDownload.setTextColor(view.getResources().getColor(R.color.gray));
            ableDownload.setText(R.string.digital_detail_dialog_device_disable);
            tvOptionArea.setVisibility(GONE);
            // Removing the rows detaches them, so the shared header, footer and row views can be
            // added again without a parent conflict.
            table.removeAllViews();
        }
    }


    /**
     * デジタル詳細の配信プレイヤー領域に渡すデータ.
     */
    public static class DigitalDetailDeviceItem {
        /**
         * Quality maps are keyed by a quality key, and each value holds HD flags, sizes and a
         * display name. Only pc, iphone, android, tv, ps4 and the status maps start non-null. The
         * others stay null until a caller sets them.
         */
        public LinkedHashMap<String, DigitalDetailItemData> pc = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> iphone = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> android = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> tv = new LinkedHashMap<>();

        /**
         * setValue reads every VR map for VR content without null checks.
         */
        public LinkedHashMap<String, DigitalDetailItemData> iphoneVR;
        public LinkedHashMap<String, DigitalDetailItemData> androidVR;
        public LinkedHashMap<String, DigitalDetailItemData> psVR;
        public LinkedHashMap<String, DigitalDetailItemData> oculusgearVR;
        public LinkedHashMap<String, DigitalDetailItemData> oculusQuest3VR;
        public LinkedHashMap<String, DigitalDetailItemData> oculusQuest2VR;
        public LinkedHashMap<String, DigitalDetailItemData> oculusQuestProVR;
        public LinkedHashMap<String, DigitalDetailItemData> oculusGoVR;
        public LinkedHashMap<String, DigitalDetailItemData> windowsMrVr;
        public LinkedHashMap<String, DigitalDetailItemData> pcVR;
        public LinkedHashMap<String, DigitalDetailItemData> xperiaVR;
        public LinkedHashMap<String, DigitalDetailItemData> pico4VR;

        /**
         * Android用コンテンツの画質マップ.
         */
        public LinkedHashMap<String, Map<String, GetDigitalDetailEntity.RateItem>> androidRateList;

        /**
         * androidTV, fireTV and html5TV are read without checks for non-VR content. html5TV4k is
         * optional.
         */
        public LinkedHashMap<String, DigitalDetailItemData> androidTV;

        public LinkedHashMap<String, DigitalDetailItemData> fireTV;

        public LinkedHashMap<String, DigitalDetailItemData> html5TV;
        public LinkedHashMap<String, DigitalDetailItemData> html5TV4k;

        /**
         * Status maps are keyed by productId. For non-VR content setValue unboxes the value for
         * productId.
         */
        public LinkedHashMap<String, Boolean> pc_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> iphone_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> android_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> tv_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> androidTV_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> fireTV_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> html5TV_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> ps4_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> ps5_status = new LinkedHashMap<>();
        public LinkedHashMap<String, Boolean> chromecast_status = new LinkedHashMap<>();

        /**
         * Stream and download flags per device, which setValue copies into the holder.
         */
        public boolean android_stream, android_download;
        public boolean androidTV_stream, androidTV_download;
        public boolean androidVR_stream, androidVR_download;
        public boolean iphone_stream, iphone_download;
        public boolean iphoneVR_stream, iphoneVR_download;
        public boolean pc_stream, pc_download;
        public boolean pcVR_stream, pcVR_download;
        public boolean psVR_stream;
        public boolean oculusgearVR_stream, oculusgearVR_download;
        public boolean oculusQuest3VR_stream, oculusQuest3VR_download;
        public boolean oculusQuest2VR_stream, oculusQuest2VR_download;
        public boolean oculusQuestProVR_stream, oculusQuestProVR_download;
        public boolean oculusGoVR_stream, oculusGoVR_download;
        public boolean windowsMrVR_stream, windowsMrVR_download;
        public boolean xperiaVR_stream, xperiaVR_download;
        public boolean pico4VR_stream, pico4VR_download;
        public boolean tv_stream, tv_download;

        public boolean fireTV_stream, fireTV_download;
        public boolean html5TV_stream, html5TV_download;

        public boolean chromecast_stream;

        public boolean ps4_stream, ps4_download;
        public boolean ps5_stream, ps5_download;
        /**
         * ps4 defaults to an empty map. ps5 and chromecastData do not, and of these only
         * chromecastData is checked before use.
         */
        public LinkedHashMap<String, DigitalDetailItemData> ps4 = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> ps5;
        public LinkedHashMap<String, DigitalDetailItemData> chromecastData;

        /**
         * hasStream is one of the conditions of isPackContent.
         */
        public boolean hasStream;

        public String shopName;
        /**
         * productId keys the status maps, becomes the purchase tag and is checked for "dl7".
         */
        public String productId;
        public String contentId;
        public String title;
        /**
         * A contentType equal to "vr" selects the VR layout. Any contentType containing "vr" makes
         * the status flags false.
         */
        public String contentType;
        /**
         * isPack and lowerContent are checked only for the presence of the key "dl".
         */
        public Map<String, Boolean> isPack;
        public boolean isLiveStageContent;
        public boolean isLiveStage;
        /**
         * reserve changes the purchase label, hides the expand link and greys unsupported android
         * labels.
         */
        public boolean reserve;
        /**
         * salesPeriod must be true for the purchase block to be filled.
         */
        public boolean salesPeriod;

        public Map<String, Boolean> lowerContent;

        public boolean chromecast;
        public boolean appletv;
        public boolean amazonfiretv;

        public String type;
        public String hiType;

        /**
         * 価格情報.
         */
        public String campaignPrice;
        /**
         * regularCampaignPrice is used only when campaignPrice is null, and it is converted to int
         * before formatting.
         */
        public String regularCampaignPrice;
        /**
         * price must be above zero for the purchase block, and it is also the struck-out price in
         * the campaign branches.
         */
        public int price;

        public boolean hdStreamFlag;
        /**
         * isHighQuality turns on the VR high-quality notices.
         */
        public boolean isHighQuality;

        public boolean needsPurchaseLayoutHidden;

        public String highquality;
        /**
         * expire is HTML. A null value hides the expire view.
         */
        public String expire;

        /**
         * One quality entry. st_fullhd and dl_fullhd feed the holder's HD flags, and
         * qualityDisplayName labels the row and carries the "4K" marker.
         */
        public static class DigitalDetailItemData {
            public boolean st_fullhd;
            public String st_size;
            public boolean dl_fullhd;
            public String dl_size;
            public String qualityDisplayName;
        }

        /**
         * True when android or android VR can stream or download.
         */
        public boolean isAppHandleContents() {
            return android_stream || android_download || androidVR_stream || androidVR_download;

        }

        /**
         * True when android VR can stream or download.
         */
        public boolean isAndroidVrContents() {
            return androidVR_stream || androidVR_download;
        }
    }
}
