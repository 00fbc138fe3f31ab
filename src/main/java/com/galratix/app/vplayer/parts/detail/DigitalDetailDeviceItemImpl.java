package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.content.res.ResourcesCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;
import com.galratix.app.vplayer.utility.StringUtil;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A device-support row for one product. It shows which devices can stream or download it, their
 * quality rows, the price and the purchase button.
 */
public class DigitalDetailDeviceItemImpl extends LinearLayout {

    public DigitalDetailDeviceItemImpl(Context context) {
        this(context, null);
    }

    /**
     * Listeners are attached once here. They read holder fields when clicked, so setValue can
     * rebind the same view for another item.
     */
    public DigitalDetailDeviceItemImpl(final Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(context).inflate(R.layout.listitem_dialog_digital_detail_device_item, this);
        final ViewHolder holder = new ViewHolder(v);

        //詳しく見るのリンク
        holder.vrDetail.setOnClickListener(view -> {
            // The URL is read from the holder when the click happens, so a value set later by
            // setValue is the one used.
            onDetailBrowserLinkClick(holder.vrDetailUrl);
        });

        //詳しく見るのリンク
        holder.mrDetail.setOnClickListener(view -> {
            onDetailBrowserLinkClick(holder.mrDetailUrl);
        });

        //VR再生アプリダウンロードボタン
        holder.vrDownloadPageBtn.setOnClickListener(view -> {
            // The tag must hold a String, or null. The cast fails on any other type.
            onVrAppDownloadPage((String)view.getTag());
        });

        //4K視聴のリンク
        holder.uhdDetail.setOnClickListener(view -> {
            // Only the Chromecast and Fire TV 4K texts lead anywhere. Any other text makes the
            // click do nothing.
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

        // Inflating with this as root and attachToRoot left true returns this same layout, so the
        // tag lands on this view. setValue reads it back through getTag(), which is why the
        // constructor must finish before setValue is called.
        v.setTag(holder);
    }

    /**
     * Rebinds every field from item. Non-VR and VR items take separate branches, chosen by
     * contentType equal to "vr". The price block runs only when the layout has a price view.
     */
    public void setValue(final DigitalDetailDeviceItem item) {
        // The holder was stored as this view's tag in the constructor. Every field written below
        // lives on it, so the click listeners set up there see whatever this call leaves behind.
        final ViewHolder holder = (ViewHolder) getTag();

        initView(holder);

        holder.typeTitle.setText(item.title);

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
        holder.amazonFiretv = item.amazonfiretv;
        holder.iphoneAppleTv = item.appletv;
        holder.chromecastFlag = item.chromecast;
        holder.chromecastStreaming = item.chromecast_stream;
        holder.needsPurchaseLayoutHidden = item.needsPurchaseLayoutHidden;

        // 各デバイスの出力ステータス
        holder.pcStatus = item.contentType.contains("vr") ? false : item.pc_status.get(item.productId);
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
        holder.iphoneImage.setSelected(holder.iphoneStreaming || holder.iphoneDownload || holder.iphoneStatus);
        holder.pcImage.setSelected(holder.pcStreaming || holder.pcDownload || holder.pcStatus);
        // One TV icon stands for both TV and HTML5 TV. Any streaming, download or status flag from
        // either one lights it.
        holder.tvImage.setSelected(holder.tvStreaming || holder.tvDownload || holder.html5TVStreaming || holder.html5TVDownload || holder.html5TVStatus || holder.tvStatus);
        holder.androidTVImage.setSelected(holder.androidTVStreaming || holder.androidTVDownload || holder.androidTVStatus);
        holder.fireTVImage.setSelected(holder.fireTVStreaming || holder.fireTVDownload || holder.fireTVStatus);
        holder.ps4UpperImage.setSelected(holder.ps4Streaming || holder.ps4Download || holder.ps4Status);
        // Both PlayStation icons use the PS4 streaming and download flags. The upper one adds the
        // PS4 status and the lower one the PS5 status.
        holder.ps4LowerImage.setSelected(holder.ps4Streaming || holder.ps4Download || holder.ps5Status);

        // 3D/VR作品の出力フラグ
        holder.androidDownloadVR = item.androidVR_download;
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
        holder.questVRLowerImage.setSelected(holder.questDownloadVR || holder.questStreamingVR);
        holder.questVRUpperImage.setSelected(holder.questDownloadVR || holder.questStreamingVR);
        holder.psVRImage.setSelected(holder.psVRStreaming);
        // The PC VR icon covers both PC VR download and Windows MR streaming.
        holder.pcVRImage.setSelected((holder.pcVRDownload || holder.windowsMrVRStreaming));
        holder.xperiaVRImage.setSelected(holder.xperiaDownloadVR || holder.xperiaStreamingVR);
        holder.pico4VRImage.setSelected(holder.pico4DownloadVR || holder.pico4StreamingVR);

        //Chromecastのイメージを選択中にする
        holder.chromecastImage.setSelected(holder.chromecastStreaming || holder.chromecastStatus);

        holder.title = item.title;
        holder.type = item.type;
        holder.isHighQuality = item.isHighQuality;
        holder.shopName = item.shopName;
        holder.isLiveStage = item.isLiveStage;

        // Pack content with no download option shows the streaming label instead of the item
        // title.
        if(isPackContent(item) && !isContainsDownload(item)) {
            holder.title = getResources().getString(R.string.digital_detail_dialog_device_label_streaming);
        }

        // This must stay after the pack-content check. A productId containing "dl7" puts the
        // item's own title back even after the streaming label replaced it.
        if(item.productId.contains("dl7")){
            holder.title = item.title;
        }

        //VRコンテンツの場合
        if (item.contentType.equals("vr")) {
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
            // Both Quest icons share the same selection state. Only the upper one is shown for VR
            // items.
            holder.questVRLowerImage.setVisibility(GONE);
            holder.questVRUpperImage.setVisibility(VISIBLE);
            holder.psVRImage.setVisibility(VISIBLE);
            holder.pcVRImage.setVisibility(VISIBLE);
            holder.xperiaVRImage.setVisibility(VISIBLE);
            holder.pico4VRImage.setVisibility(VISIBLE);

            // The Android VR icon is hidden above, but Android VR is still shown as the leading VR
            // image.
            holder.selectedImageVR.setImageResource(R.drawable.icon_format_androidvr);

            // The entries are copied into a new list before sorting, so the map itself is never
            // reordered. Rows appear in the order the bitrate comparator gives.
            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> android_vr_data = new LinkedList(item.androidVR.entrySet());
            Collections.sort(android_vr_data, new StringUtil.BitrateComparatorMap());
            int android_vr_data_size = android_vr_data.size();
            // The row is cleared before it is filled, so binding the same view again does not
            // stack duplicate quality items.
            holder.androidVrQualityRow.clear();

            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : android_vr_data) {
                // A quality item is built for each entry before the size check, even when that
                // entry is then skipped.
                DigitalDetailDeviceQualityItemImpl qualityItem = new DigitalDetailDeviceQualityItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                // The cap equals the number of sorted entries, so the row holds at most one item
                // per entry.
                if (holder.androidVrQualityRow.size() >= android_vr_data_size) {
                    continue;
                }
                qualityItem.setValue(itemData);
                holder.androidVrQualityRow.add(qualityItem);
            }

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
            holder.iphoneVRImage.setVisibility(GONE);
            holder.gearVRImage.setVisibility(GONE);
            holder.goVRImage.setVisibility(GONE);
            holder.questVRLowerImage.setVisibility(GONE);
            holder.questVRUpperImage.setVisibility(GONE);
            holder.psVRImage.setVisibility(GONE);
            holder.pcVRImage.setVisibility(GONE);
            holder.xperiaVRImage.setVisibility(GONE);
            holder.pico4VRImage.setVisibility(GONE);

            List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> android_data = new LinkedList(item.android.entrySet());
            Collections.sort(android_data, new StringUtil.BitrateComparatorMap());
            for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : android_data) {
                DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                rateitem.setValue(itemData.qualityDisplayName, itemData);
                // The HD flags are only ever set to true here and never reset. For example,
                // entries [SD, HD with st_fullhd] leave androidStreamingHd true.
                if(itemData.st_fullhd){
                    holder.androidStreamingHd = true;
                }
                if(itemData.dl_fullhd){
                    holder.androidDownloadHd = true;
                }
                holder.androidRateRow.add(rateitem);
            }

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
                // 4K is detected by a case-sensitive "4K" inside the display name. Null or empty
                // names are skipped by the isEmpty check before contains runs.
                if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                        && itemData.qualityDisplayName.contains("4K")) {
                    holder.iphone4k = true;
                }

            }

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
                    // Any 4K entry marks PC 4K streaming. PC 4K download is marked only when that
                    // same entry also has dl_fullhd.
                    holder.pcStreaming4k = true;
                    if(itemData.dl_fullhd){
                        holder.pcDownload4k = true;
                    }
                }
            }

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

            // Unlike the other device maps, the HTML5 TV 4K map may be null or empty and is then
            // skipped. Its entries also raise the plain HTML5 TV HD flags.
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
                    // The PlayStation 4K flag comes only from the PS5 entries, not from the PS4
                    // ones.
                    holder.playStation4k = true;
                }
            }

            // Chromecast data is optional. Only st_fullhd is read from it, because there is no
            // Chromecast download flag.
            if (!DmmCommonUtil.isEmpty(item.chromecastData)){
                List<Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData>> chromecastData= new LinkedList(item.chromecastData.entrySet());
                Collections.sort(chromecastData, new StringUtil.BitrateComparatorMap());
                for (Map.Entry<String, DigitalDetailDeviceItem.DigitalDetailItemData> entry : chromecastData) {
                    DigitalDetailDeviceRateItemImpl rateitem = new DigitalDetailDeviceRateItemImpl(getContext(), null);
                    DigitalDetailDeviceItem.DigitalDetailItemData itemData = entry.getValue();
                    rateitem.setValue(itemData.qualityDisplayName, itemData);
                    holder.chromecastRateRow.add(rateitem);
                    if(itemData.st_fullhd){
                        holder.chromecastHd = true;
                    }
                    if(!DmmCommonUtil.isEmpty(itemData.qualityDisplayName)
                            && itemData.qualityDisplayName.contains("4K")){
                        holder.chromecast4k = true;
                    }
                }
            }

            // The layout may lack the Chromecast text view, so it is only set when present.
            if (holder.chromecastText != null) {
                if (item.chromecast ) {
                    holder.chromecastText.setText(getResources().getString(R.string.digital_detail_dialog_device_chromecast_enable));
                } else {
                    holder.chromecastText.setText(getResources().getString(R.string.digital_detail_dialog_device_chromecast_disable));
                }
            }

            //HTML5 TVとTVの両方でストリーミングできる場合
            if (holder.html5TVStreaming && holder.tvStreaming) {
                String lan_cable = getResources().getString(R.string.digital_detail_dialog_device_tv_free_video);
                String lan_cable_moddle = getResources().getString(R.string.digital_detail_dialog_device_tv_middle_bitrate);
                holder.html5TVText.setText(getResources().getString(R.string.digital_detail_dialog_device_tv_lan_cable, lan_cable, lan_cable_moddle));
            }

            if (holder.tvDownload || holder.tvStreaming || holder.html5TVDownload || holder.html5TVStreaming ) {
                holder.tvImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_format_tv, null));
            }

            //html5TVのみある場合
            boolean isOnlyHtml5TV = false;
            // True only when there is no TV streaming or download but at least one HTML5 TV
            // option. It picks the list title and is passed to the spinner adapter.
            if (!holder.tvStreaming && !holder.tvDownload && (holder.html5TVDownload || holder.html5TVStreaming)) {
                isOnlyHtml5TV = true;
            }

            //リストにタイトル表示
            if(isOnlyHtml5TV){
                holder.tvTitleTextView.setText(R.string.digital_detail_dialog_device_only_html5tv_title);
            }else{
                holder.tvTitleTextView.setText(R.string.digital_detail_dialog_device_tv_title);
            }

            // The spinner is looked up and given a fresh adapter on every bind, so the
            // isOnlyHtml5TV value in use always belongs to the current item.
            holder.tvDeviceSpinner = (TvDeviceSpinner) holder.tvOptionArea.findViewById(R.id.dialog_digital_detail_device_tv_spinner);
            holder.tvDeviceSpinner.setAdapter(new TvDeviceAdapter(getContext(), isOnlyHtml5TV));
        }

        if (holder.expire != null) {
            if(item.expire != null){
                // The expiry text is treated as HTML. A null expiry hides the view instead.
                Spanned sp = Html.fromHtml(item.expire);
                holder.expire.setText(sp);
            }else{
                holder.expire.setVisibility(GONE);
            }
        }

        if (holder.price != null) {
            // Only a positive price, a non-empty productId and an open sales period make the item
            // purchasable. Otherwise the purchase button is hidden and its tag cleared.
            if ((item.price > 0 && !DmmCommonUtil.isEmpty(item.productId)) && item.salesPeriod) {
                holder.toCampaignPrice.setVisibility(GONE);
                //キャンペーン価格
                if( (holder.campaignPrice != null) && (item.campaignPrice != null)){
                    TextPaint paint = holder.price.getPaint();
                    // OR-ing onto the current paint flags keeps the existing ones and adds the
                    // strike-through, so the regular price shows crossed out next to the campaign
                    // price.
                    int flag = holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    paint.setFlags(flag);
                    paint.setAntiAlias(true);
                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                    holder.toCampaignPrice.setVisibility(VISIBLE);
                    holder.price.setTextColor(getResources().getColor(R.color.gray));
                    holder.campaignPrice.setText(  getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.campaignPrice))
                    );
                } else if((holder.campaignPrice != null) && (item.regularCampaignPrice != null)) {
                    //レギュラーのキャンペーン価格
                    TextPaint paint = holder.price.getPaint();
                    int flag = holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                    paint.setFlags(flag);
                    paint.setAntiAlias(true);

                    // The regular campaign price arrives as a string and is converted to int
                    // before it is formatted like the normal price.
                    int item_regularCampaignPrice = StringUtil.string2int(item.regularCampaignPrice);

                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                    holder.toCampaignPrice.setVisibility(VISIBLE);
                    holder.price.setTextColor(getResources().getColor(R.color.gray));

                    holder.campaignPrice.setText(  getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item_regularCampaignPrice))
                    );
                } else {
                    //通常価格
                    TextPaint paint = holder.price.getPaint();
                    // setFlags(0) clears the strike-through left by an earlier binding that showed
                    // a campaign price. It also clears every other paint flag, which is why
                    // anti-aliasing is switched back on right after.
                    paint.setFlags(0);
                    paint.setAntiAlias(true);
                    holder.price.setText(getResources().getString(R.string.digital_detail_dialog_device_price, StringUtil.moneyFormat(item.price)));
                }
                // The price is still shown when the purchase layout is hidden. Only the button
                // goes away.
                if (holder.needsPurchaseLayoutHidden) {
                    holder.purchase.setVisibility(GONE);
                } else {
                    holder.purchase.setVisibility(VISIBLE);
                }
                holder.purchase.setTag(item.productId);
                holder.purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The productId is read from the tag when the click happens, not captured
                        // here. A null or empty tag never reaches onPurchaseClick.
                        String productId = (String)view.getTag();
                        if (productId != null && !productId.isEmpty()) {
                            onPurchaseClick(productId);
                        }
                    }
                });

                if(item.reserve){
                    // A reserved item turns the purchase button into a reserve button.
                    holder.purchaseButton.setText(getResources().getString(R.string.digital_detail_exec_reserve));
                }

            } else {
                //購入できない場合は購入ボタンを表示しない
                holder.purchase.setVisibility(GONE);
                // With the tag cleared, a stray click on the purchase view reaches the listener's
                // null check and does nothing.
                holder.purchase.setTag(null);
            }
        }

        //予約購入チェック
        if( item.reserve ){
            // The detail link is hidden for reserved items, whether or not they are VR.
            holder.showDetail.setVisibility(GONE);
        }

        //VRコンテンツはVR画像を先頭画像
        if(item.contentType.equals("vr")){
            holder.selectedImageVR.setVisibility(VISIBLE);
            holder.selectedImage.setVisibility(GONE);
            ImageView view = getDefaultVRIcon(holder);

            // No default VR icon means no VR device can play this item. The leading image is
            // deselected, both columns read "disabled", and the detail link is hidden.
            if( DmmCommonUtil.isEmpty( view ) ) {
                //先頭画像がない場合は「視聴/移動」を無効にする
                holder.selectedImageVR.setSelected(false);

                holder.ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                holder.ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                holder.showDetail.setVisibility(GONE);

            }else{
                // performClick runs the default icon's own click listener, which selects it the
                // same way a user tap would.
                view.performClick();
                holder.selectedImageVR.setSelected(true);
            }

        }else {
            //先頭画像をクリック
            View view = getDefaultIcon(holder);
            view.performClick();
            holder.selectedImageVR.setVisibility(GONE);
            holder.selectedImage.setVisibility(VISIBLE);

            //予約購入チェック
            if( item.reserve ){

                //予約購入時、DL視聴は無効にする。
                if( !item.android_download ){
                    holder.labelDownload.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableDownload.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                }

                //予約購入時、ストリーム視聴は無効にする。
                if( !item.android_stream ){
                    holder.labelSteaming.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableSteaming.setTextColor(getResources().getColor(R.color.gray));
                    holder.ableSteaming.setText(R.string.digital_detail_dialog_device_disable);
                }

            }
        }

    }

}
