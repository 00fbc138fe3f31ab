package com.galratix.app.vplayer.parts.detail;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.utility.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DigitalDetailDeviceItemImpl extends LinearLayout {

    /**
     * TV情報
     */
    private static class ViewHolder {
        private LinearLayout tvOptionArea;

        // TV/タイトル/テーブルヘッダ領域
        private TableLayout table;
        private TableRow tableHeader;
        private TableRow tableHeaderBelow;
        private TableRow actvilaTitleTableRow;
        private TextView actvilaTitleTextView;
        private TableRow unsupportedTvTableRow;

        /**
         * Each entry is a ready-made row view added to the table as is. An empty list produces the
         * unsupported row instead.
         */
        private ArrayList<DigitalDetailDeviceRateItemImpl> actovilaTvRateRow;
        private ArrayList<DigitalDetailDeviceRateItemImpl> html5TV4kRateRow;
        /**
         * Receives the attention text built by initTvAttentionText on every table rebuild.
         */
        private TextView html5TVText;

        // テーブルフッダ領域
        private TableRow tableFooter;
        /**
         * These flags only decide which footer legends are visible. They do not add or remove
         * rows.
         */
        private boolean tvStreaming;
        private boolean tvStreamingHd;
        private boolean tvDownload;
        private boolean tvDownloadHd;

        /**
         * Drives both the 4k footer legend and the VIERA choice of bitrate text.
         */
        private boolean isHtml5TV4k;
        
        /**
         * Rebuilds the TV bitrate table for one device from the rate rows and flags already stored
         * in this holder.
         */
        private void generateTVBitrateTable(TableLayout table, TvDevice device) {

            // 前に登録したviewを削除する
            table.removeAllViews();

            // This runs before the device switch, so the attention text is refreshed for every
            // device, including ones the switch does not handle.
            this.initTvAttentionText(html5TVText, device, isHtml5TV4k);

            // タイトル, テーブルヘッダの有り無しで処理を分ける
            switch (device) {
                case AQUOS:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_aquos);
                    break;
                case REGZA:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
                    break;
                // The braces scope the local variables to this case.
                case VIERA: {
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_viera);
                    html5tvTitleTextViewForVIERA.setText(R.string.digital_detail_dialog_device_html5tv_title_viera);
                    TextView subtitle = (TextView) html5tvTitleTableRowForVIERA.findViewById(R.id.subtitle);
                    subtitle.setText(R.string.digital_detail_dialog_device_html5tv_attention);
                    // 注意書きの「こちら」を詳細ページへのリンクにする
                    String url = table.getContext().getResources().getString(R.string.url_html5tv_detail_adult);
                    StringUtil.setTextUrl(subtitle, Pattern.compile("\u3053\u3061\u3089"), url);
                    break;
                }
                // Only the actvila title is set for BRAVIA. The HTML5 title views are not touched
                // here.
                case BRAVIA:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_bravia);
                    break;
                case HISENSE:
                    actvilaTitleTextView.setText(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
                    html5tvTitleTextView.setText(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
                    break;
                default:
                    // Returning here leaves the table empty, with no title, rows or footer. Only
                    // the attention text above has been updated for such a device.
                    return;
            }
            table.addView(actvilaTitleTableRow);

            // After the title, there is either the header followed by one row per rate item, or
            // the single unsupported row when the list is empty.
            if (actovilaTvRateRow.size() > 0) {
                table.addView(this.tableHeader);
                for (DigitalDetailDeviceRateItemImpl item : actovilaTvRateRow) {
                    table.addView(item);
                }
            } else {
                table.addView(this.unsupportedTvTableRow);
            }

            if (device.getHasHtml5()) {
                // VIERA has its own title row, whose subtitle carries the linked attention text
                // set in the switch. Other devices use the shared HTML5 title row.
                if (device == TvDevice.VIERA) {
                    table.addView(this.html5tvTitleTableRowForVIERA);
                } else {
                    table.addView(this.html5tvTitleTableRow);
                }

                // The lower header appears when either HTML5 list has rows, whichever list the
                // device actually draws. For example, a device that draws the 4k list still gets
                // the header when only html5TVRateRow is filled.
                if (html5TVRateRow.size() > 0 || html5TV4kRateRow.size() > 0) {
                    table.addView(this.tableHeaderBelow);
                    // Exactly one of the two HTML5 lists is drawn per device, never both.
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

            // With HTML5, each footer legend is shown when either the actvila flag or the matching
            // HTML5 flag is set. The 4k legend follows isHtml5TV4k only.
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

            // The footer is added last so it stays below every row added above.
            table.addView(this.tableFooter);
        }

        /**
         * The middle-bitrate argument uses the VIERA-specific string only when the device is VIERA
         * and 4k is on. Every other combination, including VIERA without 4k, uses the common
         * string.
         */
        private void initTvAttentionText(TextView textView, TvDevice device, boolean isHtml5TV4k) {
            Resources res = textView.getResources();
            textView.setText(res.getString(R.string.digital_detail_dialog_device_tv_lan_cable,
                    res.getString(R.string.digital_detail_dialog_device_tv_free_video),
                    device == TvDevice.VIERA && isHtml5TV4k ?
                            res.getString(R.string.digital_detail_dialog_device_tv_middle_bitrate_for_viera) :
                            res.getString(R.string.digital_detail_dialog_device_tv_middle_bitrate)));
        }

        private TextView ableSteaming;
        private TextView ableDownload;
        private TextView labelSteaming;
        private TextView labelDownload;
        private ImageView pcImage;
        private ImageView iphoneImage;
        private ImageView androidImage;
        private ImageView tvImage;
        private ImageView ps4UpperImage;
        private ImageView ps4LowerImage;
        private ImageView androidTVImage;
        private ImageView fireTVImage;
        private TableRow html5tvTitleTableRow;
        private TableRow html5tvTitleTableRowForVIERA;
        private TextView html5tvTitleTextView;
        private TextView html5tvTitleTextViewForVIERA;


        private ArrayList<DigitalDetailDeviceRateItemImpl> html5TVRateRow;

        private boolean html5TVStreaming;
        private boolean html5TVStreamingHd;
        private boolean html5TVDownload;
        private boolean html5TVDownloadHd;

        /**
         * This puts the shared views back to their default state: device icons shown, both PS4
         * icons hidden, stream and download labels gray and marked as disabled, TV options hidden,
         * and the table emptied. Values from a previous bind then do not carry over.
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
            table.removeAllViews();
        }
    }

    /**
     * デジタル詳細の配信プレイヤー領域に渡すデータ.
     */
    public static class DigitalDetailDeviceItem {
        /**
         * The pc, iphone, android, tv and ps4 maps and all status maps start empty. The VR,
         * androidTV, fireTV, html5TV, ps5 and chromecastData maps stay null until assigned, so
         * readers must check them for null.
         */
        public LinkedHashMap<String, DigitalDetailItemData> pc = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> iphone = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> android = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> tv = new LinkedHashMap<>();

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

        public LinkedHashMap<String, DigitalDetailItemData> androidTV;

        public LinkedHashMap<String, DigitalDetailItemData> fireTV;

        public LinkedHashMap<String, DigitalDetailItemData> html5TV;
        public LinkedHashMap<String, DigitalDetailItemData> html5TV4k;

        /**
         * LinkedHashMap keeps insertion order, so entries are read back in the order they were
         * put.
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
        public LinkedHashMap<String, DigitalDetailItemData> ps4 = new LinkedHashMap<>();
        public LinkedHashMap<String, DigitalDetailItemData> ps5;
        public LinkedHashMap<String, DigitalDetailItemData> chromecastData;

        public boolean hasStream;

        public String shopName;
        public String productId;
        public String contentId;
        public String title;
        public String contentType;
        public Map<String, Boolean> isPack;
        public boolean isLiveStageContent;
        public boolean isLiveStage;
        public boolean reserve;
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
        public String regularCampaignPrice;
        public int price;

        public boolean hdStreamFlag;
        public boolean isHighQuality;

        public boolean needsPurchaseLayoutHidden;

        public String highquality;
        public String expire;

        /**
         * Sizes are kept as strings. st_ and dl_ fields are paired per quality key in the maps
         * above.
         */
        public static class DigitalDetailItemData {
            public boolean st_fullhd;
            public String st_size;
            public boolean dl_fullhd;
            public String dl_size;
            public String qualityDisplayName;
        }

        /**
         * True when any Android or Android VR stream or download flag is set. The plain Android
         * and Android VR cases are both covered.
         */
        public boolean isAppHandleContents() {
            return android_stream || android_download || androidVR_stream || androidVR_download;

        }

        /**
         * A subset of isAppHandleContents, limited to the two Android VR flags.
         */
        public boolean isAndroidVrContents() {
            return androidVR_stream || androidVR_download;
        }
    }

}
