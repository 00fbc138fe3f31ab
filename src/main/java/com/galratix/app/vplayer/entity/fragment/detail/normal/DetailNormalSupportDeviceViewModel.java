/*
 * Builds a per-product table of device support flags from a digital detail response and a map of
 * delivery-tab items, then answers, for one product key at a time, whether each device family can
 * play that product. The constructor sets the title, shop name and live/VR flags, copies the
 * incoming items, and turns each entry into a private ContentType record keyed by the entry's map
 * key. Every isSupport* query and getProductId reads only that table and returns false or null for
 * a key that was never indexed. When DmmCommonUtil.isEmpty reports the response's data or content
 * empty, a newly constructed object is read in its place.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.fragment.detail.common.DetailSupportDeviceDataGetter;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class DetailNormalSupportDeviceViewModel implements DetailSupportDeviceDataGetter {

    // 下記ContentTypeクラスに格納されるアイテムに対するIndex マップ
    private final Map<String, ContentType> contentsTypeList = new LinkedHashMap<>();

    /**
     * Public copy of the item map passed to the constructor. The LinkedHashMap keeps the caller's
     * iteration order.
     */
    public LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> items = new LinkedHashMap<>();

    public String title;
    public String shopName;
    public final boolean isLiveStageContent;         // ライブ＆ステージコンテンツか否か
    /**
     * Final, so it is assigned on both constructor branches: false whenever the item map is empty,
     * whatever the content type.
     */
    public final boolean isVrContent;                // VRコンテンツか否か

    public DetailNormalSupportDeviceViewModel(final GetDigitalDetailEntity entity, final Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> items) {

        GetDigitalDetailEntity.Data data = entity.data;
        // Substituting a blank Data (and below a blank Content) lets the following field reads run
        // without null checks.
        if ( DmmCommonUtil.isEmpty(data) ) {
            data = entity.new Data();
        }
        GetDigitalDetailEntity.Content content = data.content;
        if ( DmmCommonUtil.isEmpty(content) ) {
            content = entity.new Content();
        }
        this.title = data.title;
        this.shopName = content.shop;
        // Copied straight from the content, independent of the per-item isLiveStage flags stored
        // in each ContentType.
        this.isLiveStageContent = content.isLiveContent;

        // 配信タブアイテムリストを保持
        this.items.putAll(items);

        // KeyがproductIDのIndex Mapを作成
        if ( DmmCommonUtil.isEmpty(items) ) {
            // No table is built on this branch, so every query answers false and getProductId
            // answers null for any key.
            isVrContent = false;
        } else {
            // Index MapのIndex("productID")に対するValue
            for (Map.Entry<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> item : items.entrySet()) {

                // Entries that DmmCommonUtil.isEmpty reports empty are skipped and get no table
                // row, so queries treat their keys as unknown.
                if ( DmmCommonUtil.isEmpty(item) ) {
                    continue;
                }

                // The map key indexes the table, while the record keeps the item's own productId.
                // The two can differ, and getProductId returns the item's value.
                String productId = item.getKey();
                DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem deviceItem = item.getValue();
                ContentType ct = new ContentType();
                ct.productId = deviceItem.productId;
                ct.isPcStream = deviceItem.pc_stream;
                ct.isPcDownload = deviceItem.pc_download;
                ct.isIphoneStream = deviceItem.iphone_stream;
                ct.isIphoneDownload = deviceItem.iphone_download;
                ct.isAndroidStream = deviceItem.android_stream;
                ct.isAndroidDownload = deviceItem.android_download;
                ct.isTvStream = deviceItem.tv_stream;
                ct.isTvDownload = deviceItem.tv_download;
                ct.isHtml5TvStream = deviceItem.html5TV_stream;
                ct.isHtml5TvDownload = deviceItem.html5TV_download;
                ct.isPs4Stream = deviceItem.ps4_stream;
                ct.isPs4Download = deviceItem.ps4_download;
                ct.isVrIphoneDownload = deviceItem.iphoneVR_download;
                ct.isVrAndroidDownload = deviceItem.androidVR_download;
                ct.isGearVrStream = deviceItem.oculusgearVR_stream;
                ct.isGearVrDownload = deviceItem.oculusgearVR_download;
                ct.isGoVrStream = deviceItem.oculusGoVR_stream;
                ct.isGoVrDownload = deviceItem.oculusGoVR_download;
                ct.isQuest2VrStream = deviceItem.oculusQuest2VR_stream;
                ct.isQuest2VrDownload = deviceItem.oculusQuest2VR_download;
                ct.isQuest3VrStream = deviceItem.oculusQuest3VR_stream;
                ct.isQuest3VrDownload = deviceItem.oculusQuest3VR_download;
                ct.isQuestProVrStream = deviceItem.oculusQuestProVR_stream;
                ct.isQuestProVrDownload = deviceItem.oculusQuestProVR_download;
                ct.isPsVrStream = deviceItem.psVR_stream;
                ct.isPcVrStream = deviceItem.pcVR_stream;
                ct.isPcVrDownload = deviceItem.pcVR_download;
                ct.isXperiaVrStream = deviceItem.xperiaVR_stream;
                ct.isXperiaVrDownload = deviceItem.xperiaVR_download;
                ct.isPico4VrStream = deviceItem.pico4VR_stream;
                ct.isPico4VrDownload = deviceItem.pico4VR_download;
                ct.isChromeCast = deviceItem.chromecast;
                ct.isLiveStage = deviceItem.isLiveStage;
                // For content whose type is "vr", the six status flags here and below are forced
                // false. PC, phone, TV, HTML5 TV and PS4 support then rests only on stream and
                // download flags. Otherwise each status is looked up by the item's own productId.
                // contentType must be non-null because equals is called on it.
                ct.isPcStatus = content.contentType.equals("vr") ? false : deviceItem.pc_status.get(deviceItem.productId);
                ct.isIphoneStatus = content.contentType.equals("vr") ? false : deviceItem.iphone_status.get(deviceItem.productId);
                ct.isAndroidStatus = content.contentType.equals("vr") ? false : deviceItem.android_status.get(deviceItem.productId);
                ct.isPs4Status = content.contentType.equals("vr") ? false : deviceItem.ps4_status.get(deviceItem.productId);
                ct.isHtml5TvStatus = content.contentType.equals("vr") ? false : deviceItem.html5TV_status.get(deviceItem.productId);
                ct.isTvStatus = content.contentType.equals("vr") ? false : deviceItem.tv_status.get(deviceItem.productId);


                // Keys of the source map are unique, so each key yields exactly one row; the
                // LinkedHashMap keeps the source order.
                contentsTypeList.put(productId, ct);
            }

            // Evaluated only when the item map was non-empty, and compares the same contentType
            // string used for the status flags above.
            this.isVrContent = content.contentType.equals("vr") ? true : false;
        }
    }

    /**
     * Maps a table key to the productId stored on its item, or null when the key has no row. The
     * key must match the source map's key exactly.
     */
    public String getProductId(String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return null;
        }
        return contentsTypeList.get(productId).productId;
    }

    @Override
    public boolean isSupportSmartPhone(final String productId) {
        // Unknown keys are rejected first so the record read below is never null.
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // The six flags are ORed together, and any one true flag gives true. Example: only
        // android_download set gives true; all six false gives false. For VR content the two
        // status flags are false, so only the four stream/download flags count.
        isSupport = ct.isIphoneStream;
        isSupport = ct.isIphoneDownload || isSupport;
        isSupport = ct.isAndroidStream || isSupport;
        isSupport = ct.isAndroidDownload || isSupport;
        isSupport = ct.isIphoneStatus || isSupport;
        isSupport = ct.isAndroidStatus || isSupport;

        return isSupport;
    }

    @Override
    public boolean isSupportPc(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // True when PC streaming, PC download or the PC status flag is set; the status flag is
        // always false for VR content.
        isSupport = ct.isPcStream;
        isSupport = ct.isPcDownload || isSupport;
        isSupport = ct.isPcStatus || isSupport;

        return isSupport;
    }

    @Override
    public boolean isSupportTv(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Same stream/download/status OR as PC, using the TV flags.
        isSupport = ct.isTvStream;
        isSupport = ct.isTvDownload || isSupport;
        isSupport = ct.isTvStatus || isSupport;

        return isSupport;
    }

    @Override
    public boolean isSupportTvHtml5(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // HTML5 TV counts separately from isSupportTv and has its own three flags.
        isSupport = ct.isHtml5TvStream;
        isSupport = ct.isHtml5TvDownload || isSupport;
        isSupport = ct.isHtml5TvStatus || isSupport;

        return isSupport;
    }

    @Override
    public boolean isSupportPs4(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Same OR pattern over the PS4 stream, download and status flags.
        isSupport = ct.isPs4Stream;
        isSupport = ct.isPs4Download || isSupport;
        isSupport = ct.isPs4Status || isSupport;

        return isSupport;
    }

    @Override
    public boolean isSupportChromeCast(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        // ChromeCast has a single flag with no stream/download split, so it is returned directly.
        return contentsTypeList.get(productId).isChromeCast;
    }

    /***
     * スマホVR DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportPhoneVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Only the iPhone VR and Android VR download flags count; there is no phone VR streaming
        // flag.
        isSupport = ct.isVrAndroidDownload;
        isSupport = ct.isVrIphoneDownload || isSupport;

        return isSupport;
    }

    /***
     * GearVR 配信・DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportGearVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Stream or download on GearVR is enough.
        isSupport = ct.isGearVrStream;
        isSupport = ct.isGearVrDownload || isSupport;

        return isSupport;
    }

    /***
     * GoVR 配信・DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportGoVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Stream or download on GoVR is enough.
        isSupport = ct.isGoVrStream;
        isSupport = ct.isGoVrDownload || isSupport;

        return isSupport;
    }

    /***
     * Quest VR 配信・DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportQuestVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // All three Quest models are folded into one answer. Example: only oculusQuest3VR_download
        // set gives true, even though neither Quest 2 flag is set.
        isSupport = ct.isQuest2VrStream;
        isSupport = ct.isQuest2VrDownload || isSupport;
        isSupport = ct.isQuest3VrStream || isSupport;
        isSupport = ct.isQuest3VrDownload || isSupport;
        isSupport = ct.isQuestProVrStream || isSupport;
        isSupport = ct.isQuestProVrDownload || isSupport;

        return isSupport;
    }

    /***
     * PS VR 配信対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportPsVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Only the PS VR stream flag is copied into the table, so download availability cannot
        // affect this answer.
        isSupport = ct.isPsVrStream;

        return isSupport;
    }

    /***
     * PC VR 配信対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportPcVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Stream or download on PC VR is enough; this is independent of isSupportPc.
        isSupport = ct.isPcVrStream;
        isSupport = ct.isPcVrDownload || isSupport;

        return isSupport;
    }

    /***
     * XperiaVR 配信・DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportXperiaVr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Stream or download on XperiaVR is enough.
        isSupport = ct.isXperiaVrStream;
        isSupport = ct.isXperiaVrDownload || isSupport;

        return isSupport;
    }

    /***
     * Pico4VR 配信・DL対応チェック
     * @param productId 商品Id
     */
    @Override
    public boolean isSupportPico4Vr(final String productId) {
        if (! contentsTypeList.containsKey(productId)) {
            return false;
        }
        boolean isSupport;
        ContentType ct = contentsTypeList.get(productId);
        // Stream or download on Pico4VR is enough.
        isSupport = ct.isPico4VrStream;
        isSupport = ct.isPico4VrDownload || isSupport;

        return isSupport;
    }

    /**
     * コンテンツのデバイスごとの対応状況を保持するクラス
     */
    private class ContentType {
        /**
         * The item's own productId, which may differ from the table key it is stored under.
         */
        private String productId;
        private boolean isPcStream;
        private boolean isPcDownload;
        private boolean isIphoneStream;
        private boolean isIphoneDownload;
        private boolean isAndroidStream;
        private boolean isAndroidDownload;
        private boolean isTvStream;
        private boolean isTvDownload;
        private boolean isHtml5TvStream;
        private boolean isHtml5TvDownload;
        private boolean isPs4Stream;
        private boolean isPs4Download;
        private boolean isVrIphoneDownload;
        private boolean isVrAndroidDownload;
        private boolean isPsVrStream;
        private boolean isGearVrStream;
        private boolean isGearVrDownload;
        private boolean isGoVrStream;
        private boolean isGoVrDownload;
        private boolean isQuest2VrStream;
        private boolean isQuest2VrDownload;
        private boolean isQuest3VrStream;
        private boolean isQuest3VrDownload;
        private boolean isQuestProVrStream;
        private boolean isQuestProVrDownload;
        private boolean isPcVrStream;
        private boolean isPcVrDownload;
        private boolean isXperiaVrStream;
        private boolean isXperiaVrDownload;
        private boolean isPico4VrStream;
        private boolean isPico4VrDownload;
        /**
         * The six status flags hold values from the items' per-product status lookups, or false
         * for VR content.
         */
        private boolean isPcStatus;
        private boolean isIphoneStatus;
        private boolean isAndroidStatus;
        private boolean isPs4Status;
        private boolean isHtml5TvStatus;
        private boolean isTvStatus;
        private boolean isChromeCast;
        private boolean isLiveStage;
    }
}
