package com.galratix.app.vplayer.parts.detail;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class DigitalDetailDeviceItemImpl extends LinearLayout {

    /**
     * Picks the icon to preselect for a non-VR item. The checks run in a fixed priority order and
     * the first platform with a download or streaming flag wins, so Android beats iPhone, iPhone
     * beats PC, and so on. Reordering them changes which icon is selected when several platforms
     * are available. If no flag is set, it falls through to the Fire TV icon, even when no Fire TV
     * flag is set.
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
            // PlayStation 4 always maps to the upper icon; the lower PS4 icon is never returned
            // here.
            return holder.ps4UpperImage;
        }
        // HTML5 TV availability shares the TV app icon, so either family of flags selects tvImage.
        if (holder.tvDownload || holder.tvStreaming || holder.html5TVDownload || holder.html5TVStreaming) {
            return holder.tvImage;
        }
        if (holder.androidTVDownload || holder.androidTVStreaming) {
            return holder.androidTVImage;
        }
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
            // Quest maps to the upper Quest icon only.
            return holder.questVRUpperImage;
        }
        // PlayStation VR has only a streaming flag, so download availability never selects this
        // icon.
        if (holder.psVRStreaming) {
            return holder.psVRImage;
        }
        // PC VR download and Windows MR streaming both select the PC VR icon.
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
     * Resets a reused holder before new data is bound. It clears the listed flags and replaces the
     * rate-row lists with new empty lists rather than clearing the old ones, so any list obtained
     * earlier is left as it was. The VR quality-row lists, the status flags and the flags not
     * listed here keep their earlier values.
     */
    private void initView(@NonNull ViewHolder holder) {
        // Views are null-checked because the holder may not have bound every view.
        if (holder.typeTitle != null) {
            holder.typeTitle.setText("");
        }

        // getDefaultIcon and getDefaultVRIcon read these flags, so they are cleared first to stop
        // a previous item's values from deciding the default icon.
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
            holder.expire.setText("");
        }
        // 価格
        if (holder.price != null) {
            holder.price.setText("");
        }
        // 購入ボタン
        if (holder.purchase != null) {
            // GONE removes the purchase area from layout as well as hiding it, so it takes no
            // space until it is shown again.
            holder.purchase.setVisibility(View.GONE);
        }

        // Returns the scroll offset of this layout to the origin so the new content is not shown
        // at the previous item's position.
        scrollTo(0, 0);
    }

    /**
     * True only when both maps exist, both contain the key "dl", and hasStream is set. The null
     * checks come before containsKey so that short-circuit evaluation keeps a missing map from
     * being dereferenced. The value itself is not null-checked.
     */
    public static boolean isPackContent(DigitalDetailDeviceItem value) {
        return (value.isPack != null)
                && (value.lowerContent != null)
                && value.isPack.containsKey("dl")
                && value.lowerContent.containsKey("dl")
                && value.hasStream;
    }

    /**
     * Checks only the Android rate list. It returns true when any inner map has one of the keys
     * "dl6", "dl3" or "dl". Keys must match exactly, so a key such as "DL" or "dl1" does not
     * count.
     */
    public static boolean isContainsDownload(@NonNull DigitalDetailDeviceItem value) {
        if (DmmCommonUtil.isEmpty(value.androidRateList)) {
            return false;
        }
        Collection<Map<String, GetDigitalDetailEntity.RateItem>> list =
                value.androidRateList.values();
        // Counts every matching key across all inner maps; only whether the count is above zero is
        // used. For example, inner maps {"dl", "st"} and {"dl3"} give 2, which returns true, while
        // maps holding only other keys give 0, which returns false.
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

    public void on4kChromecast() {}

    public void on4kFireDetail() {}

    public void on4kPs4Detail() {}

    public void onAmazonFireTvDatail() {}

    public void onAndroidTvDetail() {}

    public void onAppleTvDetail() {}

    public void onChromecastDetail() {}

    public void onDetailBrowserLinkClick(String url) {}

    public void onHtml5TVDetail() {}

    public void onPico4Detail() {}

    public void onPurchaseClick(String productId) {}

    public void onVrAppDownloadPage(String tag) {}

    /**
     * Caches the views of one device item together with the per-platform availability flags that
     * decide the default icons. initView resets part of this state before each reuse.
     */
    private static class ViewHolder {
        private TextView typeTitle;
        private TextView labelSteaming;
        private TextView ableSteaming;
        private TextView labelDownload;
        private TextView ableDownload;
        /**
         * Views that can show the currently selected device icon, one for regular items and one
         * for VR items.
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
        private ImageView ps4UpperImage;
        private ImageView ps4LowerImage;
        // VR作品用のアイコン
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
        // 商品タイトル、画質確認文字
        private String uhdDeviceText = "";
        private String title;
        private String type;
        private FrameLayout showDetail;
        private LinearLayout detail;
        private TvDeviceSpinner tvDeviceSpinner;
        private LinearLayout tvOptionArea;
        private TextView tvTitleTextView;
        private TableLayout table;
        private TableRow tableHeader; // タイトル（Android,iPhone,PC）
        private TableRow tableHeaderBelow; // タイトル（Android,iPhone,PC）:空行
        private TableRow ps5Title; // タイトル（PlayStation5）
        private TableRow ps4Title; // タイトル（PlayStation4）
        private TableRow tableQualityHeader; // プラン（画質）
        private TableRow actvilaTitleTableRow; // タイトル（TVアプリ）
        private TextView actvilaTitleTextView;
        private TableRow html5tvTitleTableRow; // タイトル
        private TextView html5tvTitleTextView;
        private TableRow html5tvTitleTableRowForVIERA; // タイトル
        private TextView html5tvTitleTextViewForVIERA;
        private TableRow unsupportedTvTableRow; // 非対応文言
        private TableRow html5TVTitle;
        private TableRow html5TVSubTitle;
        private TableRow html5TVPastTitle;
        private TableRow oculusTitle; // oculus標記用のTv
        private TableRow quest2Title; // Quest2 標記用の Tv
        private TableRow quest3Title; // Quest3 標記用の Tv
        private TableRow questProTitle;
        private TableRow winMrTitle; // winMr標記用の Tv
        private TableRow winMrUnsupportedRow;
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
        private TextView uhdEnableText;

        // 4Kテレビの詳細を約するボタン
        private TextView uhdDetail;
        // amazon fire tv
        private LinearLayout amazonfireTvArea;
        // android tvの詳細を約するボタン
        private TextView androidTvDetail;
        private LinearLayout androidTvArea;
        private LinearLayout appleTvArea;
        private View vrControlView;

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
        private TextView toCampaignPrice;
        // 購入ボタン
        private FrameLayout purchase;
        private TextView purchaseButton;
        private LinearLayout chromecastArea;
        // HTML5のタイトル表記
        private TextView html5TVText;
        // HTML5 TVの詳細表記
        private TextView html5TVDetail;
        private LinearLayout html5TVArea;
        private LinearLayout vrDownloadPageArea;
        private LinearLayout pico4VrArea;
        // VR作品の場合の、ダウンロードページ表記
        private TextView vrDownloadPageText;
        // VR作品の場合の、ダウンロードページ詳細ボタン表記
        private Button vrDownloadPageBtn;
        private LinearLayout deviceArea;

        // 非VR機種
        // Android
        private boolean androidStreamingHd;
        private boolean androidStreaming;
        private boolean androidDownloadHd;
        private boolean androidDownload;
        // iPhone
        private boolean iphoneStreamingHd;
        private boolean iphoneStreaming;
        private boolean iphoneDownloadHd;
        private boolean iphoneDownload;
        private boolean iphone4k;
        // PC
        private boolean pcStreamingHd;
        private boolean pcStreaming;
        private boolean pcDownloadHd;
        private boolean pcDownload;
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

        private boolean chromecastFlag;
        private boolean chromecastHd;
        private boolean chromecast4k;
        private boolean chromecastStreaming;
        private boolean chromecastStreamingHd;

        /**
         * Per-platform status flags; initView leaves these unchanged.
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

        private boolean isLiveStage;

        private boolean isHighQuality;

        private boolean needsPurchaseLayoutHidden;

        private boolean isHtml5TV4k;
        /*ShopNameの保持用*/
        private String shopName;
        private String vrDetailUrl;
        private String mrDetailUrl;
    }
}
