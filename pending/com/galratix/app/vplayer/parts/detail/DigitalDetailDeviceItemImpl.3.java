package com.galratix.app.vplayer.parts.detail;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter;
import com.galratix.app.vplayer.listener.TvDeviceSpinnerListener;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.preference.TvDevicePreferenceUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Device-compatibility item for the digital detail dialog. Its ViewHolder keeps every view and
 * capability flag, and rebuilds the rate table each time a device icon is tapped.
 */
public class DigitalDetailDeviceItemImpl extends LinearLayout {

    /**
     * Holds the device dialog's views together with one set of capability flags per device. Every
     * device handler follows the same order. It returns at once when the device supports nothing.
     * Then it resets, switches the side info areas and sets the title. It recolours the streaming
     * and download values and moves the tapped icon into the selected slot. Last, it rebuilds the
     * table as header, that device's rows and the shared footer.
     */
    private static class ViewHolder {
        /**
         * Device name put into the 4K notice text. Only the Fire TV and Chromecast handlers write
         * it, so it holds the name from whichever of the two was tapped last.
         */
        private String uhdDeviceText = "";

        private TextView typeTitle;
        private TextView labelSteaming;
        private TextView ableSteaming;
        private TextView labelDownload;
        private TextView ableDownload;
        private ImageView selectedImage;
        private ImageView selectedImageVR;
        private ImageView androidImage;
        private boolean androidStreaming;
        private boolean androidDownload;
        private boolean androidStreamingHd;
        private boolean androidDownloadHd;
        private boolean androidStatus;
        private ImageView iphoneImage;
        private boolean iphoneAppleTv;
        private boolean iphoneStreaming;
        private boolean iphoneDownload;
        private boolean iphoneStreamingHd;
        private boolean iphoneDownloadHd;
        private boolean iphoneStatus;
        private boolean iphone4k;
        private ImageView pcImage;
        private boolean pcStreaming;
        private boolean pcDownload;
        private boolean pcStreamingHd;
        private boolean pcDownloadHd;
        private boolean pcStatus;
        private boolean pcStreaming4k;
        private boolean pcDownload4k;
        private ImageView tvImage;
        private boolean tvStreaming;
        private boolean tvDownload;
        private boolean tvStreamingHd;
        private boolean tvDownloadHd;
        private boolean tvStatus;
        private boolean html5TVStreaming;
        private boolean html5TVDownload;
        private boolean html5TVStreamingHd;
        private boolean html5TVDownloadHd;
        private boolean html5TVStatus;
        private ImageView androidTVImage;
        private boolean androidTVStreaming;
        private boolean androidTVDownload;
        private boolean androidTVStreamingHd;
        private boolean androidTVDownloadHd;
        private boolean androidTVStatus;
        private ImageView fireTVImage;
        private boolean fireTVStreaming;
        private boolean fireTVDownload;
        private boolean fireTVStreamingHd;
        private boolean fireTVDownloadHd;
        private boolean fireTVStatus;
        private boolean fireTV4k;
        private ImageView chromecastImage;
        private boolean chromecastHd;
        private boolean chromecastFlag;
        private boolean chromecastStreaming;
        private boolean chromecastStatus;
        private boolean chromecast4k;
        /**
         * Unlike the lists created at the end of the constructor, this list and the PS4 and PS5
         * lists are not allocated in this constructor. They have to be assigned before their icon
         * is tapped, because the handler iterates them directly.
         */
        private ArrayList<DigitalDetailDeviceRateItemImpl> chromecastRateRow;
        private ImageView ps4UpperImage;
        private ImageView ps4LowerImage;
        private boolean ps4Streaming;
        private boolean ps4Download;
        private boolean ps4StreamingHd;
        private boolean ps4DownloadHd;
        private boolean playStation4k;
        private ArrayList<DigitalDetailDeviceRateItemImpl> ps4RateRow;
        private ArrayList<DigitalDetailDeviceRateItemImpl> ps5RateRow;
        private ImageView androidVRImage;
        private ImageView iphoneVRImage;
        private ImageView gearVRImage;
        private ImageView goVRImage;
        private ImageView questVRUpperImage;
        private ImageView questVRLowerImage;
        private ImageView psVRImage;
        private ImageView pcVRImage;
        private ImageView xperiaVRImage;
        private ImageView pico4VRImage;

        private boolean androidDownloadVR;
        private boolean iphoneDownloadVR;
        private boolean gearDownloadVR;
        private boolean goDownloadVR;
        private boolean questDownloadVR;
        private boolean psVRStreaming;
        private boolean pcVRDownload;
        private boolean xperiaDownloadVR;

        private boolean xperiaStreamingVR;
        private boolean iphoneStreamingVR;
        private boolean androidStreamingVR;
        private boolean gearStreamingVR;
        private boolean goStreamingVR;
        private boolean questStreamingVR;
        private boolean windowsMrVRStreaming;

        private boolean pico4DownloadVR;
        private boolean pico4StreamingVR;
        /**
         * When true, the Android, PC and PS4 handlers keep deviceArea hidden. The TV and Android
         * TV handlers hide the first child of their info area. The TV handler builds its table
         * directly instead of going through the TV device spinner.
         */
        private boolean isLiveStage;
        private String vrDetailUrl;
        private String mrDetailUrl;
        /**
         * Controls the high-quality notices in the VR footer. hq_notice is used for Android VR,
         * iPhone VR, Xperia VR and Pico 4. hq_gear_notice is used for Gear VR. hq_mru_notice is
         * used for PC VR, and only when Windows MR rows exist. Go, Quest and PS VR never show one.
         */
        private boolean isHighQuality;

        private String shopName;

        /**
         * Compared only against the literals "stream" and "download". If type or title is null or
         * empty, every handler leaves typeTitle as the previous tap set it.
         */
        private String type;
        private String title;

        private FrameLayout showDetail;
        private LinearLayout detail;
        private LinearLayout tvOptionArea;
        private TextView tvTitleTextView;
        private TvDeviceSpinner tvDeviceSpinner;
        private TableLayout table;
        private TableRow tableHeader;
        private TableRow tableHeaderBelow;
        private TableRow ps5Title;
        private TableRow ps4Title;
        private TableRow tableQualityHeader;
        private TableRow actvilaTitleTableRow;
        private TextView actvilaTitleTextView;
        private TableRow html5tvTitleTableRow;
        private TextView html5tvTitleTextView;
        private TableRow html5tvTitleTableRowForVIERA;
        private TextView html5tvTitleTextViewForVIERA;
        private TableRow unsupportedTvTableRow;
        private TableRow html5TVTitle;
        private TableRow html5TVSubTitle;
        private TableRow html5TVPastTitle;
        private TableRow oculusTitle;
        private TableRow quest2Title;
        private TableRow quest3Title;
        private TableRow questProTitle;
        private TableRow winMrTitle;
        private TableRow winMrUnsupportedRow;
        private TableRow tableFooter;


        /**
         * The click listeners set up below read other holder fields only when they fire. These
         * include chromecastImage, table, tableFooter, the area views and the row lists. So a
         * listener may be attached before those fields are assigned further down. Every field a
         * handler touches must be assigned before this constructor returns, or the first tap on
         * that icon throws a NullPointerException.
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
            androidImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored unless Android supports streaming or download, or has its
                    // status flag set. The dialog then stays exactly as it was.
                    if (!androidStreaming && !androidDownload && !androidStatus) {
                        return;
                    }
                    resetVisible(v);
                    // Both type and title must be non-empty. Otherwise the title text is left from
                    // the previous selection.
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // HD streaming items show the HD streaming label in place of the item
                        // title. Example: type "stream" with androidStreamingHd true shows the HD
                        // label. Type "download" always shows title.
                        if (type.equals("stream") && androidStreamingHd) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                        // On a download item, this clears the HD flags of both Android and iPhone
                        // for the rest of this holder's life. After it runs, later taps on either
                        // icon hide both HD footer lines, even if the flags were set true before.
                        if (type.equals("download")) {
                            androidStreamingHd = false;
                            androidDownloadHd = false;
                            iphoneStreamingHd = false;
                            iphoneDownloadHd = false;
                        }
                    }

                    // deviceArea is hidden first and shown only for non-adult shops outside live
                    // stage. Adult shops and live-stage items therefore always end with it hidden.
                    pico4VrArea.setVisibility(View.GONE);
                    deviceArea.setVisibility(View.GONE);
                    if (!FloorData.isAdultFloorByShopName(shopName) && !isLiveStage) {
                        deviceArea.setVisibility(View.VISIBLE);
                    }
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // The disabled branch sets only the text. The label and the value keep
                    // whatever colour they already have.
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
                    // The tapped icon moves into the selected slot: its image and selected state
                    // are copied there, and it is hidden from the icon row. Chromecast and the
                    // upper PS4 slot are shown in the row.
                    selectedImage.setImageResource(R.drawable.icon_format_android);
                    selectedImage.setSelected(androidImage.isSelected());
                    androidImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    ps4UpperImage.setVisibility(View.VISIBLE);
                    // PS4 has two icon slots. Mobile, PC and Chromecast selections show the upper
                    // one. TV-type selections (TV, Android TV, Fire TV) show the lower one. After
                    // any of these handlers, exactly one PS4 slot is visible.
                    ps4LowerImage.setVisibility(View.GONE);

                    // tableHeader, the section title rows and tableFooter are single instances
                    // shared by every device handler. They are added to the table again on each
                    // tap. ViewGroup.addView throws IllegalStateException for a child that already
                    // has a parent, so the table must no longer hold these rows when a handler
                    // reaches this point.
                    table.addView(tableHeader);

                    for (DigitalDetailDeviceRateItemImpl row : androidRateRow) {
                        table.addView(row);
                    }

                    // tableFooter is one shared row. Each handler sets only the info lines it
                    // names. Any line a handler leaves out keeps the visibility from the previous
                    // tap, so a new handler has to set every footer line it cares about.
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
                    // There is no 4K line for Android. It is hidden explicitly because the shared
                    // footer may still show it from an iPhone, PC, Fire TV, Chromecast or PS4 tap.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            iphoneImage = view.findViewById(R.id.dialog_digital_detail_device_iphone);
            iphoneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as Android, using the iPhone flags.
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
                    // Apple TV support is the only case in which an iPhone selection shows
                    // deviceArea. The first child of appleTvArea is always hidden here, which
                    // depends on the order of children in the layout.
                    if (iphoneAppleTv) {
                        deviceArea.setVisibility(View.VISIBLE);
                        appleTvArea.setVisibility(View.VISIBLE);
                        appleTvArea.getChildAt(0).setVisibility(View.GONE);
                    } else {
                        deviceArea.setVisibility(View.GONE);
                        appleTvArea.setVisibility(View.GONE);
                    }
                    // Unlike the Android handler, this one leaves every HD flag unchanged.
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
                    // iPhone has a 4K streaming line but no 4K download line.
                    if (iphone4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            pcImage = view.findViewById(R.id.dialog_digital_detail_device_pc);
            pcImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the PC flags.
                    if (!pcStreaming && !pcDownload && !pcStatus) {
                        return;
                    }
                    resetVisible(v);
                    // Same adult/live-stage rule as the Android handler.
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
                    // PC is the only non-VR handler that writes the 4K download line. Every other
                    // handler leaves that line as it was last set.
                    if (pcStreaming4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    if (pcDownload4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_download_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            tvImage = view.findViewById(R.id.dialog_digital_detail_device_tv);
            tvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One TV icon covers both the TV app and HTML5 TV. The tap is ignored only
                    // when neither has streaming, download or status.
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
                    html5TVArea.setVisibility(View.VISIBLE);
                    // Adult shops and live stage hide the first child of html5TVArea, which relies
                    // on the layout's child order. chromecastArea is already GONE from above.
                    if (FloorData.isAdultFloorByShopName(shopName) || isLiveStage) {
                        chromecastArea.setVisibility(View.GONE);
                        html5TVArea.getChildAt(0).setVisibility(View.GONE);
                    }
                    // The HTML5 TV text is filled only if at least one HTML5 or ACTVILA rate row
                    // exists. With both lists empty, deviceArea and html5TVArea are hidden again,
                    // overriding the VISIBLE set above.
                    if (html5TVRateRow.size() > 0 || actovilaTvRateRow.size() > 0) {
                        String bitrate = v.getResources().getString(R.string.digital_detail_dialog_device_tv_free_video);
                        String bitrate_lancable = v.getResources().getString(R.string.digital_detail_dialog_device_tv_middle_bitrate);
                        TextView text = (TextView) html5TVArea.findViewById(R.id.dialog_digital_detail_device_html5tv_text);
                        // The lan-cable resource is a format string filled with two other resource
                        // strings. Its placeholders must match exactly these two arguments.
                        text.setText(v.getResources().getString(R.string.digital_detail_dialog_device_tv_lan_cable, bitrate, bitrate_lancable));
                    } else {
                        deviceArea.setVisibility(View.GONE);
                        html5TVArea.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // Either the TV app or HTML5 being HD switches to the HD streaming label.
                        if (type.equals("stream") && (tvStreamingHd || html5TVStreamingHd)) {
                            typeTitle.setText(R.string.digital_detail_dialog_device_label_streaming_hd);
                        } else {
                            typeTitle.setText(title);
                        }
                    }
                    // Each capability counts as enabled when either the TV app or HTML5 has it.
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
                    selectedImage.setImageResource(R.drawable.icon_format_tv);
                    selectedImage.setSelected(tvImage.isSelected());
                    tvImage.setVisibility(View.GONE);
                    chromecastImage.setVisibility(View.VISIBLE);
                    // TV-type selections use the lower PS4 slot.
                    ps4UpperImage.setVisibility(View.GONE);
                    ps4LowerImage.setVisibility(View.VISIBLE);
                    // Only live stage builds the TV table directly from the stored ACTVILA and
                    // HTML5 rows.
                    if (isLiveStage) {
                        table.addView(tableHeader);
                        // The past-title row heads the ACTVILA section only when the TV app
                        // streams and at least one ACTVILA or HTML5 row exists.
                        if (tvStreaming && (html5TVRateRow.size() > 0 || actovilaTvRateRow.size() > 0)) {
                            table.addView(html5TVPastTitle);
                        }
                        for (DigitalDetailDeviceRateItemImpl row : actovilaTvRateRow) {
                            table.addView(row);
                        }
                        // The label before the HTML5 rows depends on who streams. If only HTML5
                        // streams, html5TVSubTitle is used, which carries the unsupported notice.
                        // If both the TV app and HTML5 stream, html5TVTitle is used. Otherwise
                        // there is no label. Example: tvStreaming false, html5TVStreaming true, 0
                        // ACTVILA rows and 3 HTML5 rows gives header, html5TVSubTitle, the 3 rows,
                        // footer.
                        if (!tvStreaming && html5TVStreaming && html5TVRateRow.size() > 0) {
                            table.addView(html5TVSubTitle);
                        } else if (tvStreaming && html5TVStreaming && html5TVRateRow.size() > 0) {
                            table.addView(html5TVTitle);
                        }
                        for (DigitalDetailDeviceRateItemImpl row : html5TVRateRow) {
                            table.addView(row);
                        }
                        // Each footer line ORs the TV app flag with the matching HTML5 flag.
                        // Example: tvDownloadHd false and html5TVDownloadHd true shows the HD
                        // download line.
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
                        // Live-stage TV has no 4K line.
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                        table.addView(tableFooter);
                    } else {
                        // Outside live stage, no rows are added here. The table is filled by
                        // generateTVBitrateTable, which the spinner listener runs for the selected
                        // device. The stored device id is mapped to an adapter position, so the
                        // previously chosen TV device is selected again.
                        tvOptionArea.setVisibility(View.VISIBLE);
                        long tvDeviceId = TvDevicePreferenceUtil.getSelectedTvDeviceId(v.getContext());
                        int position = ((TvDeviceAdapter) tvDeviceSpinner.getAdapter()).getTvDeviceListPosition(tvDeviceId);
                        tvDeviceSpinner.setSelection(position);
                    }
                }
            });
            androidTVImage = view.findViewById(R.id.dialog_digital_detail_device_android_tv);
            androidTVImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the Android TV flags.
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

                    // Adult shops and live stage hide the first child of androidTvArea, which
                    // relies on the layout's child order.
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
                    // Android TV has no 4K line.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            fireTVImage = view.findViewById(R.id.dialog_digital_detail_device_fire_tv);
            fireTVImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the Fire TV flags.
                    if (!fireTVStreaming && !fireTVDownload && !fireTVStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    // Fire TV 4K shows uhdArea, with the Fire TV device name inserted into the 4K
                    // enable text.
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
                    // This reads the visibility chosen just above, so it must stay after the 4K
                    // branch. Without 4K, the first child of amazonfireTvArea is hidden. With 4K,
                    // it keeps whatever visibility it already had.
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
                    // The same fireTV4k flag drives both uhdArea and the 4K footer line.
                    if (fireTV4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            chromecastImage = view.findViewById(R.id.dialog_digital_detail_device_chromecast);
            chromecastImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chromecast can only stream, so only the streaming and status flags are
                    // checked. Download is always shown as disabled below.
                    if (!chromecastStreaming && !chromecastStatus) {
                        return;
                    }
                    resetVisible(v);
                    deviceArea.setVisibility(View.VISIBLE);
                    pico4VrArea.setVisibility(View.GONE);
                    // Same 4K handling as Fire TV, with the Chromecast device name.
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
                        // The title and the streaming footer line follow chromecastFlag, while the
                        // HD footer line follows chromecastHd. The three flags can therefore
                        // disagree.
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
                    ableDownload.setText(R.string.digital_detail_dialog_device_disable);
                    selectedImage.setImageResource(R.drawable.icon_format_chromecast);
                    selectedImage.setSelected(chromecastImage.isSelected());
                    chromecastImage.setVisibility(View.GONE);
                    // A Chromecast selection keeps the upper PS4 slot visible, like the mobile and
                    // PC selections.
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
                    // Download lines are always hidden for Chromecast.
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            ps4UpperImage = view.findViewById(R.id.dialog_digital_detail_device_ps4_upper);
            ps4UpperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PS4 has no status flag, so a PS4 tap is ignored unless streaming or download
                    // is supported. Both PS4 slots use the same guard and build the same table.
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
                    chromecastImage.setVisibility(View.VISIBLE);
                    selectedImage.setImageResource(R.drawable.icon_format_ps4);
                    selectedImage.setSelected(ps4UpperImage.isSelected());
                    ps4LowerImage.setVisibility(View.GONE);

                    // PlayStation table order: the PS5 section comes first, then the PS4 section,
                    // each under its own shared title row.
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
                    // One 4K flag covers the PS4 table whichever slot was tapped.
                    if (playStation4k) {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.VISIBLE);
                    } else {
                        tableFooter.findViewById(R.id.digital_detail_device_info_streaming_4k).setVisibility(View.GONE);
                    }
                    table.addView(tableFooter);
                }
            });
            ps4LowerImage = view.findViewById(R.id.dialog_digital_detail_device_ps4_lower);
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
            androidVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either VR flag is enough. VR items have no status flag.
                    if (!androidDownloadVR && !androidStreamingVR) {
                        return;
                    }
                    resetVisible(v);
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                        // VR selections never use the HD streaming label. The title is shown as it
                        // is.
                        typeTitle.setText(title);
                    }
                    // VR handlers switch the icon row to VR devices: every non-VR icon is hidden,
                    // and every VR icon except the tapped one is shown.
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
                    // Android VR and Xperia VR are the only handlers that show the download-page
                    // area. The button's tag records which of the two set it up. Every other VR
                    // handler hides the area.
                    vrDownloadPageArea.setVisibility(View.VISIBLE);
                    vrDownloadPageBtn.setTag("androidVR");
                    vrDownloadPageBtn.setText(v.getContext().getString(R.string.digital_detail_dialog_device_for_vr_download_page));
                    vrDownloadPageText.setVisibility(View.VISIBLE);
                    vrDownloadPageText.setText(v.getContext().getString(R.string.digital_detail_dialog_device_for_vr_download_text));
                    pico4VrArea.setVisibility(View.GONE);
                    // vrDetailUrl is overwritten on every VR tap, so it always belongs to the last
                    // VR device tapped.
                    vrDetailUrl = v.getContext().getString(R.string.url_vr_player_detail_adult);
                    appleTvArea.setVisibility(View.GONE);
                    uhdArea.setVisibility(View.GONE);
                    amazonfireTvArea.setVisibility(View.GONE);
                    androidTvArea.setVisibility(View.GONE);
                    chromecastArea.setVisibility(View.GONE);
                    html5TVArea.setVisibility(View.GONE);
                    // The VR detail link is shown, and the MR detail and control view are hidden.
                    // Only the PC VR handler shows the MR detail.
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
                    // VR selections use selectedImageVR, not selectedImage.
                    selectedImageVR.setImageResource(R.drawable.icon_format_androidvr);
                    selectedImageVR.setSelected(androidVRImage.isSelected());

                    // VR tables use the quality header and quality rows in place of the rate
                    // header and rate rows.
                    table.addView(tableQualityHeader);

                    for (DigitalDetailDeviceQualityItemImpl row : androidVrQualityRow) {
                        table.addView(row);
                    }

                    // The HD footer lines never apply to VR.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download_hd).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(
                            androidStreamingVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            androidDownloadVR ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    // The Gear and MR notices belong to other devices and are hidden here.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            iphoneVRImage = view.findViewById(R.id.dialog_digital_detail_device_iphone_vr);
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
                    // Same icon-row switch as Android VR, with iPhone VR as the hidden icon.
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
                    // The download-page area is shown only for Android VR and Xperia VR.
                    vrDownloadPageArea.setVisibility(View.GONE);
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
            gearVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the Gear VR flags.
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
                    // Gear VR has its own VR player detail link.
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
                    // Gear VR uses hq_gear_notice in place of hq_notice.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(
                            isHighQuality ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            goVRImage = view.findViewById(R.id.dialog_digital_detail_device_go_vr);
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
                    // Go VR has its own VR player detail link.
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
                    // Go VR shows none of the high-quality notices.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            questVRUpperImage = view.findViewById(R.id.dialog_digital_detail_device_quest_vr_upper);
            questVRUpperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // Both Quest slots are hidden while Quest is the selected device.
                    questVRUpperImage.setVisibility(View.GONE);
                    questVRLowerImage.setVisibility(View.GONE);
                    psVRImage.setVisibility(View.VISIBLE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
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

                    // The Quest table lists Quest 3, then Quest 2, then Quest Pro, each under its
                    // own shared title row.
                    table.addView(tableQualityHeader);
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
                    // Quest shows none of the high-quality notices.
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            questVRLowerImage = view.findViewById(R.id.dialog_digital_detail_device_quest_vr_lower);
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
                    // With PS VR, PC VR, Xperia VR or Pico 4 selected, the Quest icon uses its
                    // lower slot. Android, iPhone, Gear and Go VR selections use the upper slot.
                    questVRLowerImage.setVisibility(View.VISIBLE);
                    psVRImage.setVisibility(View.GONE);
                    pcVRImage.setVisibility(View.VISIBLE);
                    xperiaVRImage.setVisibility(View.VISIBLE);
                    pico4VRImage.setVisibility(View.VISIBLE);
                    vrDownloadPageArea.setVisibility(View.GONE);
                    pico4VrArea.setVisibility(View.GONE);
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
                    // PS VR has no download, so the download value is always disabled.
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
                    // PS VR reaches this point only when streaming is supported, so the streaming
                    // line is always shown.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);

                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_mru_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            pcVRImage = view.findViewById(R.id.dialog_digital_detail_device_pc_vr);
            pcVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One PC VR icon covers PC download and Windows MR streaming. Either flag
                    // opens it.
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
                    // With PC download, both the VR player link and the Windows MR link are set.
                    // vrControlView is made INVISIBLE, so it keeps its space between the two
                    // details. Without PC download, only the MR detail is shown, vrDetail is
                    // hidden and vrControlView is GONE.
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
                    selectedImageVR.setImageResource(R.drawable.icon_format_pcvr);
                    selectedImageVR.setSelected(pcVRImage.isSelected());

                    table.addView(tableQualityHeader);
                    // The Oculus title and the PC VR quality rows appear only with PC download.
                    // The Windows MR title is always added. Example: pcVRDownload false and two
                    // Windows MR rows gives quality header, Windows MR title, the 2 rows, footer.
                    if (pcVRDownload) {
                        table.addView(oculusTitle);

                        for (DigitalDetailDeviceQualityItemImpl row : pcVrQualityRow) {
                            table.addView(row);
                        }
                    }
                    table.addView(winMrTitle);
                    // With no Windows MR rows, the unsupported row is added in their place.
                    // mrDetail and vrControlView are hidden, overriding what the pcVRDownload
                    // branch above chose. This block must therefore stay after that branch. The MR
                    // high-quality notice is written only in this if/else.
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
                    // The streaming line is shown for PC VR whatever windowsMrVRStreaming is.
                    tableFooter.findViewById(R.id.digital_detail_device_info_streaming).setVisibility(View.VISIBLE);

                    tableFooter.findViewById(R.id.digital_detail_device_info_download).setVisibility(
                            pcVRDownload ? View.VISIBLE : View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_notice).setVisibility(View.GONE);
                    tableFooter.findViewById(R.id.digital_detail_device_info_hq_gear_notice).setVisibility(View.GONE);
                    table.addView(tableFooter);
                }
            });
            xperiaVRImage = view.findViewById(R.id.dialog_digital_detail_device_xperia_vr);
            xperiaVRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the Xperia VR flags.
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
                    // The download-page button is set up for Xperia VR, but without the
                    // explanatory text that Android VR shows.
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
            pico4VRImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard shape, using the Pico 4 flags.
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
                    // Pico 4 shows its own info area instead of the download-page area.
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
            // This only expands: it hides the toggle and shows detail. Nothing in this listener
            // collapses the detail again.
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
            // Picking a TV device rebuilds the table for that device. The listener reads the table
            // field when it fires, and that field is assigned on the next lines.
            tvDeviceSpinner.setOnItemSelectedListener(new TvDeviceSpinnerListener() {
                @Override
                public void onTvDeviceSelected(TvDevice tvDevice) {
                    generateTVBitrateTable(table, tvDevice);
                }
            });
            table = view.findViewById(R.id.dialog_digital_detail_device_rate_table);
            // These rows are inflated once with no parent and reused on every tap. With a null
            // root, the layout's root layout attributes are not applied, and TableLayout supplies
            // its own row params when the row is added. The cast requires the layout's root to be
            // a TableRow.
            tableHeader = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_header, null);
            tableHeaderBelow = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_header, null);

            // ps5Title and ps4Title share the title layout. Only their text differs.
            ps5Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView ps5TitleTV = ps5Title.findViewById(R.id.digital_detail_device_rate_title);
            ps5TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_label_ps5));

            ps4Title = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView ps4TitleTV = ps4Title.findViewById(R.id.digital_detail_device_rate_title);
            ps4TitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_label_ps4));

            // Header used by every VR table in place of tableHeader.
            tableQualityHeader = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_quality_header, null);

            actvilaTitleTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row, null);
            actvilaTitleTextView = actvilaTitleTableRow.findViewById(R.id.title);

            html5tvTitleTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row, null);
            html5tvTitleTextView = html5tvTitleTableRow.findViewById(R.id.title);

            html5tvTitleTableRowForVIERA = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_bitrate_title_table_row_for_viera, null);
            html5tvTitleTextViewForVIERA = html5tvTitleTableRowForVIERA.findViewById(R.id.title);

            unsupportedTvTableRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.view_tv_device_unsupport_table_row, null);

            // html5TVTitle pairs the HTML5 TV title with the attention text. It is used when both
            // the TV app and HTML5 stream.
            html5TVTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_subtitle, null);
            TextView html5TVTitleTV = html5TVTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title));
            TextView html5TVSubtitleTV = html5TVTitle.findViewById(R.id.digital_detail_device_rate_subtitle);
            html5TVSubtitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_attention));
            // The same pattern and URL are applied to both HTML5 TV subtitle rows. The pattern is
            // a literal word matched in the subtitle text. If a resource string lacks it, no part
            // of that text matches.
            Pattern urlTarget = Pattern.compile("こちら");
            String url = view.getResources().getString(R.string.url_html5tv_detail_adult);
            StringUtil.setTextUrl(html5TVSubtitleTV, urlTarget, url);

            // html5TVSubTitle pairs the HTML5 TV title with the unsupported notice. It is used
            // when only HTML5 streams.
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

            // Title row for the ACTVILA section. It is added only when the TV app streams in live
            // stage.
            html5TVPastTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_html5tv_subtitle));
            html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setMaxLines(2);
            html5TVPastTitleTV = html5TVPastTitle.findViewById(R.id.digital_detail_device_rate_title);
            html5TVPastTitleTV.setSingleLine(false);

            // The Oculus title heads the PC VR rows and is added only with PC download.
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

            winMrTitle = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_rate_title, null);
            TextView winMrTitleTV = winMrTitle.findViewById(R.id.digital_detail_device_rate_title);
            winMrTitleTV.setText(view.getResources().getString(R.string.digital_detail_dialog_device_type_winmr));

            // Stands in for the Windows MR rows when windowsMrVrQualityRow is empty.
            winMrUnsupportedRow = (TableRow) View.inflate(view.getContext(),
                    R.layout.listitem_dialog_digital_detail_device_mr_unsupported_item, null);

            // The single footer shared by every handler. See the note on shared footer lines in
            // the Android handler.
            tableFooter = (TableRow) TableRow.inflate(view.getContext(),
                    R.layout.listitem_digital_detail_device_rate_footer, null);

            // Every list starts empty. A device whose list stays empty gets only the header, any
            // title rows and the footer when tapped.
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

            chromecastText = view.findViewById(R.id.dialog_digital_detail_device_chromecast_text);
            chromecastDetail = view.findViewById(R.id.dialog_digital_detail_device_chromecast_detail);
            amazonfiretvDetail = view.findViewById(R.id.dialog_digital_detail_device_amazonfiretv_detail);
            pico4Detail = view.findViewById(R.id.dialog_digital_detail_device_pico4_detail);
            // The 4K area is shown only by the Fire TV and Chromecast handlers. Every other
            // handler hides it.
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
            // deviceArea wraps the per-device info areas. Each handler decides its visibility
            // again on every tap.
            deviceArea = view.findViewById(R.id.dialog_digital_detail_device_area);
        }

    }
}
