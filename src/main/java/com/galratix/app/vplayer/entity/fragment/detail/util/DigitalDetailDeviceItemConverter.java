/*
 * Builds display items for a digital-content detail response, one item per purchase type, each
 * carrying price, campaign, expiry and per-device playback options. convertDeviceItems walks the
 * response's device-data map in order and hands each key to the private convertDeviceItem. That
 * method uses the same key to look up the product, device icon and flag entries, and swaps any
 * missing part for an empty instance. Non-VR content gets per-device quality tables from delivery
 * patterns through convertToJapanese and toJapaneseBitrateForPs, or from playable rates for
 * gcinema stage-live items. VR content gets its tables from rate patterns instead. Every method is
 * static and keeps no state between calls, and the result map keeps the response's key order.
 */
package com.galratix.app.vplayer.entity.fragment.detail.util;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.util.GetDigitalDetailEntityUtil;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers, so no instance is ever needed and nothing is cached between
 * conversions.
 */
public class DigitalDetailDeviceItemConverter {

    /**
     * Inner key that selects the download list from a device's delivery-pattern map in
     * getDeliveryPatternList; STREAM_KEY below selects the stream list the same way.
     */
    private static final String DOWNLOAD_KEY = "download";
    private static final String STREAM_KEY = "stream";

    /**
     * Returns a LinkedHashMap so the output follows the iteration order of the response's
     * device-data map. A missing level on the path entity, data, deviceData, list gives an empty
     * map rather than null, so callers can iterate the result without checks. The time string is
     * only passed on to each item for the purchase-layout decision.
     */
    public static Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> convertDeviceItems(Context context, GetDigitalDetailEntity entity, String time) {
        Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> result = new LinkedHashMap<>();
        if (DmmCommonUtil.isEmpty(entity)) {
            return result;
        }
        GetDigitalDetailEntity.Data data = entity.data;
        if (DmmCommonUtil.isEmpty(data)) {
            return result;
        }
        GetDigitalDetailEntity.DeviceDatas deviceDatas = data.deviceData;
        if (DmmCommonUtil.isEmpty(deviceDatas)) {
            return result;
        }
        Map<String, GetDigitalDetailEntity.DeviceData> deviceDatasList = deviceDatas.list;
        if (DmmCommonUtil.isEmpty(deviceDatasList)) {
            return result;
        }
        // Each key is a purchase type and is reused by convertDeviceItem to find the product, icon
        // and flag entries for it. An item that comes back empty, such as the null returned for a
        // type absent from the exhibition flags, is left out of the result.
        for (Map.Entry<String, GetDigitalDetailEntity.DeviceData> deviceDataMap : deviceDatasList.entrySet()) {
            DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem item = convertDeviceItem(context, entity, deviceDataMap.getKey(), deviceDataMap.getValue(), time);
            if (!DmmCommonUtil.isEmpty(item)) {
                result.put(deviceDataMap.getKey(), item);
            }
        }
        return result;
    }

    /**
     * Builds one item for a single purchase type. Every source part is read through a local that
     * is replaced by a freshly constructed empty inner instance when the response lacks it, so the
     * field reads below do not hit null containers. The one early exit is a type missing from
     * fewDaysExhibitionFlags, which returns null.
     */
    private static DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem convertDeviceItem(Context context, GetDigitalDetailEntity entity, String type, GetDigitalDetailEntity.DeviceData device, String time) {

        // #data
        GetDigitalDetailEntity.Data data = entity.data;
        if (DmmCommonUtil.isEmpty(data)) {
            // These types are inner classes of the entity, so every fallback instance is created
            // through the outer object with entity.new.
            data = entity.new Data();
        }
        // #content
        GetDigitalDetailEntity.Content content = data.content;
        if (DmmCommonUtil.isEmpty(content)) {
            content = entity.new Content();
        }

        if (DmmCommonUtil.isEmpty(device)) {
            device = entity.new DeviceData();
        }

        Map<String, GetDigitalDetailEntity.Product> products = data.products;
        if (DmmCommonUtil.isEmpty(products)) {
            products = new LinkedHashMap<>();
        }
        // The purchase type doubles as the product key; a type with no product falls back to an
        // empty Product, so product-derived fields take that object's defaults.
        GetDigitalDetailEntity.Product product = products.get(type);

        if (DmmCommonUtil.isEmpty(product)) {
            product = entity.new Product();
        }
        GetDigitalDetailEntity.Detail detail = product.detail;
        if (DmmCommonUtil.isEmpty(detail)) {
            detail = entity.new Detail();
        }

        GetDigitalDetailEntity.DeliveryInfo deliveryInfo = product.deliveryInfo;
        if (DmmCommonUtil.isEmpty(deliveryInfo)) {
            deliveryInfo = entity.new DeliveryInfo();
        }

        GetDigitalDetailEntity.VrRatePatterns vrRatePatterns = product.vrRatePatterns;
        if (DmmCommonUtil.isEmpty(vrRatePatterns)) {
            vrRatePatterns = entity.new VrRatePatterns();
        }

        Map<String, GetDigitalDetailEntity.DeviceIcon> deviceIconMap = data.deviceIcon;
        if (DmmCommonUtil.isEmpty(deviceIconMap)) {
            deviceIconMap = new LinkedHashMap<>();
        }
        // Icon entries are also looked up by purchase type; an empty DeviceIcon makes every flat
        // device below unavailable, with the pc status as the one exception.
        GetDigitalDetailEntity.DeviceIcon deviceIcon = deviceIconMap.get(type);
        if (DmmCommonUtil.isEmpty(deviceIcon)) {
            deviceIcon = entity.new DeviceIcon();
        }

        GetDigitalDetailEntity.Prefix prefix = data.getPrefix();
        if (DmmCommonUtil.isEmpty(prefix)) {
            prefix = entity.new Prefix();
        }

        Map<String, Boolean> fewDaysExhibitionFlags = data.fewDaysExhibitionFlags;
        if (DmmCommonUtil.isEmpty(fewDaysExhibitionFlags)) {
            // ダミー
            fewDaysExhibitionFlags = new LinkedHashMap<>();
        }

        // An absent flags map was replaced by an empty one above, so with no flags at all every
        // type is dropped here; only types listed in the flags produce items.
        if (!fewDaysExhibitionFlags.containsKey(type)) {
            // このデバイスのデータは無視
            return null;
        }

        // Stage-live tables are read from this map by device name, such as pc, iphone or tv; a
        // missing map becomes empty, so those lookups yield null and produce empty tables.
        Map<String, Map<Integer, String>> playableRates = data.playableRates;

        if (DmmCommonUtil.isEmpty(playableRates)) {
            playableRates = new LinkedHashMap<>();
        }

        // true : VRViewer
        boolean	isVrPlayer = GetDigitalDetailEntityUtil.isVrContent(content.contentType);

        // true : 高画質
        boolean isHdStreamFlag;
        // For the videoa shop the HD stream flag is tied to the download_hd type. That type takes
        // the product flag directly, and other types are HD only when the product flag is set and
        // download_hd's exhibition flag is false. Example: type stream, hdStreamFlag true and
        // flags {download_hd=false} give true; the same input with download_hd=true gives false.
        // Other shops take the product flag as is.
        if ("videoa".equals(product.shop)) {
            if ("download_hd".equals(type)) {
                isHdStreamFlag = product.hdStreamFlag;
            } else if (fewDaysExhibitionFlags.containsKey("download_hd") && product.hdStreamFlag) {
                // 高画質フラグ
                Boolean fDef = fewDaysExhibitionFlags.get("download_hd");
                isHdStreamFlag = !fDef.booleanValue();
            } else {
                isHdStreamFlag = false;
            }
        } else {
            isHdStreamFlag = product.hdStreamFlag;
        }

        DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem deviceItem = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem();
        deviceItem.productId = product.productId;
        deviceItem.contentId = product.contentId;
        deviceItem.shopName = product.shop;
        deviceItem.title = device.title;
        deviceItem.contentType = content.contentType;
        deviceItem.type = type;

        deviceItem.price = product.price;
        // The containsKey part is already guaranteed by the early return above, so this is true
        // exactly when the type's own flag is false.
        deviceItem.salesPeriod = fewDaysExhibitionFlags.containsKey(type) && !fewDaysExhibitionFlags.get(type).booleanValue();
        deviceItem.isPack = data.isPack;
        deviceItem.hasStream = data.hasStream;

        deviceItem.lowerContent = data.lowerContent;
        deviceItem.isLiveStageContent = data.isStageLiveContent();

        if(!DmmCommonUtil.isEmpty(product.ratelist)) {
            deviceItem.androidRateList = product.ratelist.android;
        }

        if(!DmmCommonUtil.isEmpty(product.getNowCampaginInfo())) {
            deviceItem.campaignPrice = product.getNowCampaginInfo().campaignPriceAddTax;
        }

        // A regular campaign replaces the product price set above with the parsed proper price and
        // records the campaign price string; each value is applied only when it is present.
        if (device.regularCampaignFlag){
            if (!DmmCommonUtil.isEmpty(device.regularCampaignProperPrice)) {
                deviceItem.price = StringUtil.string2int(device.regularCampaignProperPrice);
            }

            if (!DmmCommonUtil.isEmpty(device.regularCampaignPrice)) {
                deviceItem.regularCampaignPrice = device.regularCampaignPrice;
            }
        }

        deviceItem.expire = getExpireMessage(device, data);
        deviceItem.hiType = product.hiType;
        deviceItem.highquality = product.highquality;
        deviceItem.hdStreamFlag = isHdStreamFlag;
        // Chromecast counts as available only for a host id that is present and positive; zero
        // counts as absent.
        deviceItem.chromecast = !DmmCommonUtil.isEmpty(detail.chromecastHostId) && detail.chromecastHostId > 0;
        deviceItem.amazonfiretv = !DmmCommonUtil.isEmpty(data.amazonfirePattern);
        deviceItem.appletv = isAppleTvContent(data, type);
        deviceItem.isHighQuality = !DmmCommonUtil.isEmpty(deliveryInfo.content) && deliveryInfo.content.highQuality;

        // VR content skips every flat-device table and fills only the headset fields in the else
        // branch; other content fills only the flat-device fields.
        if (!isVrPlayer) {
            // Delivery patterns are looked up by the device data's productId, not the product's. A
            // missing map leaves every device table below empty instead of calling
            // convertToJapanese.
            Map<String, GetDigitalDetailEntity.Device> deliveryContentInfo = entity.data.deliveryContentInfo == null ? null : entity.data.deliveryContentInfo.get(device.productId);

            // The rate list is picked by passing the purchase type to getRateItem, and type values
            // that match none of its device cases read the pc list. A product without a ratelist
            // gives an empty map, which leaves quality at sd.
            Map<String, Map<String, GetDigitalDetailEntity.RateItem>> rateListMap = product.ratelist == null ? new LinkedHashMap<String, Map<String, GetDigitalDetailEntity.RateItem>>() : getRateItem(type, product.ratelist);
            String quality = "sd";
            // The first key at or above 4000 decides the quality and stops the loop: 8000 or more
            // gives 4k, otherwise hd. Example: keys in the order 1500, 6000, 8000 stop at 6000 and
            // give hd, because 8000 is never reached. Keys must be numeric strings, or parseInt
            // throws NumberFormatException.
            for (Map.Entry<String, Map<String, GetDigitalDetailEntity.RateItem>> rate :  rateListMap.entrySet()) {

                int rateInt = Integer.parseInt(rate.getKey());
                if (rateInt >= 8000) {
                    quality = "4k";
                    break;
                } else if (rateInt >= 4000) {
                    quality = "hd";
                    break;
                }
            }

            // Each device block derives stream and download availability from its icon entry, with
            // null Booleans counting as false. It then records a status keyed by product id before
            // building the quality table.
            boolean isPcExist = !DmmCommonUtil.isEmpty(deviceIcon.pc);
            deviceItem.pc_stream = isPcExist && isObjectBoolean(deviceIcon.pc.st);
            deviceItem.pc_download = isPcExist && isObjectBoolean(deviceIcon.pc.dl);
            // Unlike the other devices, the pc status is stored as true whatever the icon says.
            deviceItem.pc_status.put(product.productId, isObjectBoolean(Boolean.TRUE));

            // gcinema stage-live items take their quality list from playableRates by device name
            // instead of from delivery patterns.
            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                deviceItem.pc = convertDeviceItemForLiveStage(playableRates.get("pc"));

            } else {
                if(deliveryContentInfo == null){
                    deviceItem.pc = new LinkedHashMap<>();
                } else {
                    // The computed quality caps which rows appear: sd drops the hd and 4k groups,
                    // and hd drops 4k.
                    deviceItem.pc = convertToJapanese(product.productId, deliveryContentInfo, "pc", quality, deviceItem.pc_stream, deviceItem.pc_download);
                }
            }

            boolean isIphoneExist = !DmmCommonUtil.isEmpty(deviceIcon.ios);
            deviceItem.iphone_stream = isIphoneExist && isObjectBoolean(deviceIcon.ios.st);
            deviceItem.iphone_download = isIphoneExist && isObjectBoolean(deviceIcon.ios.dl);
            deviceItem.iphone_status.put(product.productId, isIphoneExist && isObjectBoolean(deviceIcon.ios.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                deviceItem.iphone = convertDeviceItemForLiveStage(playableRates.get("iphone"));
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.iphone = new LinkedHashMap<>();
                } else {
                    deviceItem.iphone = convertToJapanese(product.productId, deliveryContentInfo, "iphone", quality, deviceItem.iphone_stream, deviceItem.iphone_download);
                }
            }

            boolean isAndroidExist = !DmmCommonUtil.isEmpty(deviceIcon.android);
            deviceItem.android_stream = isAndroidExist && isObjectBoolean(deviceIcon.android.st);
            deviceItem.android_download = isAndroidExist && isObjectBoolean(deviceIcon.android.dl);
            deviceItem.android_status.put(product.productId, isAndroidExist && isObjectBoolean(deviceIcon.android.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                deviceItem.android = convertDeviceItemForLiveStage(playableRates.get("android"));
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.android = new LinkedHashMap<>();
                } else {
                    deviceItem.android = convertToJapanese(product.productId, deliveryContentInfo, "android", quality, deviceItem.android_stream, deviceItem.android_download);
                }
            }

            boolean isHtml5TVExist = !DmmCommonUtil.isEmpty(deviceIcon.html5TV);
            deviceItem.html5TV_stream = isHtml5TVExist && isObjectBoolean(deviceIcon.html5TV.st);
            deviceItem.html5TV_download = isHtml5TVExist && isObjectBoolean(deviceIcon.html5TV.dl);
            deviceItem.html5TV_status.put(product.productId, isHtml5TVExist && isObjectBoolean(deviceIcon.html5TV.status));

            boolean isTvExist = !DmmCommonUtil.isEmpty(deviceIcon.tv);
            deviceItem.tv_stream = isTvExist && isObjectBoolean(deviceIcon.tv.st);
            deviceItem.tv_download = isTvExist && isObjectBoolean(deviceIcon.tv.dl);
            deviceItem.tv_status.put(product.productId, isTvExist && isObjectBoolean(deviceIcon.tv.status));

            // html5TV4k is assigned only in the non-live branch below; in the live branch it keeps
            // whatever value the item already holds.
            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                Map<Integer, String> html5TVItems = playableRates.get("html5TV");
                Map<Integer, String> tvItems = playableRates.get("tv");
                deviceItem.html5TV = convertDeviceItemForLiveStage(html5TVItems);
                deviceItem.tv = convertDeviceItemForLiveStage(tvItems);
            } else {
                // Without delivery patterns all three TV tables, including html5TV4k, are set to
                // empty maps.
                if(deliveryContentInfo == null){
                    deviceItem.html5TV4k = new LinkedHashMap<>();
                    deviceItem.html5TV = new LinkedHashMap<>();
                    deviceItem.tv = new LinkedHashMap<>();
                } else {
                    // html5TV4k and html5TV share the html5TV stream and download flags but read
                    // different pattern keys.
                    deviceItem.html5TV4k = convertToJapanese(product.productId, deliveryContentInfo, "html5tv_4k", quality, deviceItem.html5TV_stream, deviceItem.html5TV_download);
                    deviceItem.html5TV = convertToJapanese(product.productId, deliveryContentInfo, "html5tv", quality, deviceItem.html5TV_stream, deviceItem.html5TV_download);
                    deviceItem.tv = convertToJapanese(product.productId, deliveryContentInfo, "tv", quality, deviceItem.tv_stream, deviceItem.tv_download);
                }
            }

            boolean isAndroidTvExist = !DmmCommonUtil.isEmpty(deviceIcon.androidTV);
            deviceItem.androidTV_stream = isAndroidTvExist && isObjectBoolean(deviceIcon.androidTV.st);
            deviceItem.androidTV_download = isAndroidTvExist && isObjectBoolean(deviceIcon.androidTV.dl);
            deviceItem.androidTV_status.put(product.productId, isAndroidTvExist && isObjectBoolean(deviceIcon.androidTV.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                deviceItem.androidTV = convertDeviceItemForLiveStage(playableRates.get("androidtv"));
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.androidTV = new LinkedHashMap<>();
                } else {
                    deviceItem.androidTV = convertToJapanese(product.productId, deliveryContentInfo, "androidtv", quality, deviceItem.androidTV_stream, deviceItem.androidTV_download);
                }
            }

            boolean isFireTvExist = !DmmCommonUtil.isEmpty(deviceIcon.fireTV);
            deviceItem.fireTV_stream = isFireTvExist && isObjectBoolean(deviceIcon.fireTV.st);
            deviceItem.fireTV_download = isFireTvExist && isObjectBoolean(deviceIcon.fireTV.dl);
            deviceItem.fireTV_status.put(product.productId, isFireTvExist && isObjectBoolean(deviceIcon.fireTV.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                deviceItem.fireTV = convertDeviceItemForLiveStage(playableRates.get("amazonfire"));
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.fireTV = new LinkedHashMap<>();
                } else {
                    deviceItem.fireTV = convertToJapanese(product.productId, deliveryContentInfo, "firetv", quality, deviceItem.fireTV_stream, deviceItem.fireTV_download);
                }
            }

            boolean isPS4Exist = !DmmCommonUtil.isEmpty(deviceIcon.ps);
            deviceItem.ps4_stream = isPS4Exist && isObjectBoolean(deviceIcon.ps.st);
            deviceItem.ps4_download = isPS4Exist && isObjectBoolean(deviceIcon.ps.dl);
            deviceItem.ps4_status.put(product.productId, isPS4Exist && isObjectBoolean(deviceIcon.ps.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                Map<Integer, String> ps4Items = playableRates.get("ps4");
                deviceItem.ps4 = convertDeviceItemForLiveStage(ps4Items);
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.ps4 = new LinkedHashMap<>();
                } else {
                    // PlayStation tables go through toJapaneseBitrateForPs, which applies neither
                    // the quality cap nor the icon's stream and download flags.
                    deviceItem.ps4 = toJapaneseBitrateForPs(deliveryContentInfo, "ps4");
                }
            }

            // PS5 availability and status reuse the single ps icon entry that PS4 reads.
            deviceItem.ps5_stream = isPS4Exist && isObjectBoolean(deviceIcon.ps.st);
            deviceItem.ps5_download = isPS4Exist && isObjectBoolean(deviceIcon.ps.dl);
            deviceItem.ps5_status.put(product.productId, isPS4Exist && isObjectBoolean(deviceIcon.ps.status));

            if("gcinema".equals(product.shop) && data.isStageLiveContent()){
                Map<Integer, String> ps5Items = playableRates.get("ps5");
                deviceItem.ps5 = convertDeviceItemForLiveStage(ps5Items);
            }else{
                if(deliveryContentInfo == null){
                    deviceItem.ps5 = new LinkedHashMap<>();
                } else {
                    deviceItem.ps5 = toJapaneseBitrateForPs(deliveryContentInfo, "ps5");
                }
            }

            boolean isChromecasetExisit = !DmmCommonUtil.isEmpty(deviceIcon.chromecast);
            deviceItem.chromecast_stream = isChromecasetExisit && isObjectBoolean(deviceIcon.chromecast.st);
            deviceItem.chromecast_status.put(product.productId, isChromecasetExisit && isObjectBoolean(deviceIcon.chromecast.status));

            if ("gcinema".equals(product.shop) && data.isStageLiveContent()) {
                Map<Integer, String> chromeCastItems = playableRates.get("chromecast");
                deviceItem.chromecastData = convertDeviceItemForLiveStage(chromeCastItems);
            } else {
                if(deliveryContentInfo == null){
                    deviceItem.chromecastData = new LinkedHashMap<>();
                } else {
                    // Chromecast is treated as stream-only, so download is passed as false and no
                    // download rows are built.
                    deviceItem.chromecastData = convertToJapanese(product.productId, deliveryContentInfo, "chromecast", quality, deviceItem.chromecast_stream, false);
                }
            }
        } else {
            // Each VR headset takes availability from deliveryInfo rather than deviceIcon and its
            // table from vrRatePatterns, and no status entries are recorded for headsets.
            boolean isIphoneVrExist = !DmmCommonUtil.isEmpty(deliveryInfo.iphoneVr);
            deviceItem.iphoneVR_stream = isIphoneVrExist && isObjectBoolean(deliveryInfo.iphoneVr.stream);
            deviceItem.iphoneVR_download = isIphoneVrExist && isObjectBoolean(deliveryInfo.iphoneVr.download);
            deviceItem.iphoneVR = convertDeviceItem(vrRatePatterns.iphoneVr);

            boolean isAndroidVrExist = !DmmCommonUtil.isEmpty(deliveryInfo.androidVr);
            deviceItem.androidVR_stream = isAndroidVrExist && isObjectBoolean(deliveryInfo.androidVr.stream);
            deviceItem.androidVR_download = isAndroidVrExist && isObjectBoolean(deliveryInfo.androidVr.download);
            deviceItem.androidVR = convertDeviceItem(vrRatePatterns.androidVr);


            boolean isOculusgearvrExist = !DmmCommonUtil.isEmpty(deliveryInfo.oculusgearVr);
            deviceItem.oculusgearVR_stream = isOculusgearvrExist && isObjectBoolean(deliveryInfo.oculusgearVr.stream);
            deviceItem.oculusgearVR_download = isOculusgearvrExist && isObjectBoolean(deliveryInfo.oculusgearVr.download);
            deviceItem.oculusgearVR = convertDeviceItem(vrRatePatterns.oculusgearVr);

            boolean isOculusgovrExist = !DmmCommonUtil.isEmpty(deliveryInfo.oculusgoVr);
            deviceItem.oculusGoVR_stream = isOculusgovrExist && isObjectBoolean(deliveryInfo.oculusgoVr.stream);
            deviceItem.oculusGoVR_download = isOculusgovrExist && isObjectBoolean(deliveryInfo.oculusgoVr.download);
            deviceItem.oculusGoVR = convertDeviceItem(vrRatePatterns.oculusgoVr);

            boolean isOculusQuest2VRExist = !DmmCommonUtil.isEmpty(deliveryInfo.oculusquest2Vr);
            deviceItem.oculusQuest2VR_stream = isOculusQuest2VRExist && isObjectBoolean(deliveryInfo.oculusquest2Vr.stream);
            deviceItem.oculusQuest2VR_download = isOculusQuest2VRExist && isObjectBoolean(deliveryInfo.oculusquest2Vr.download);
            deviceItem.oculusQuest2VR = convertDeviceItem(vrRatePatterns.oculusquest2Vr);

            boolean isOculusQuest3VRExist = !DmmCommonUtil.isEmpty(deliveryInfo.oculusquest3Vr);
            deviceItem.oculusQuest3VR_stream = isOculusQuest3VRExist && isObjectBoolean(deliveryInfo.oculusquest3Vr.stream);
            deviceItem.oculusQuest3VR_download = isOculusQuest3VRExist && isObjectBoolean(deliveryInfo.oculusquest3Vr.download);
            deviceItem.oculusQuest3VR = convertDeviceItem(vrRatePatterns.oculusquest3Vr);

            boolean isOculusQuestProVRExist = !DmmCommonUtil.isEmpty(deliveryInfo.oculusquestProVr);
            deviceItem.oculusQuestProVR_stream = isOculusQuestProVRExist && isObjectBoolean(deliveryInfo.oculusquestProVr.stream);
            deviceItem.oculusQuestProVR_download = isOculusQuestProVRExist && isObjectBoolean(deliveryInfo.oculusquestProVr.download);
            deviceItem.oculusQuestProVR = convertDeviceItem(vrRatePatterns.oculusquestProVr);


            boolean isPsvrExist = !DmmCommonUtil.isEmpty(deliveryInfo.psVr);
            deviceItem.psVR_stream = isPsvrExist && isObjectBoolean(deliveryInfo.psVr.stream);
            // PSVR records only a stream flag; no download flag is set for it.
            deviceItem.psVR = convertDeviceItem(vrRatePatterns.psVr);

            boolean isPcvrExist = !DmmCommonUtil.isEmpty(deliveryInfo.pcVr);
            deviceItem.pcVR_stream = isPcvrExist && isObjectBoolean(deliveryInfo.pcVr.stream);
            deviceItem.pcVR_download = isPcvrExist && isObjectBoolean(deliveryInfo.pcVr.download);
            deviceItem.pcVR = convertDeviceItem(vrRatePatterns.pcVr);

            boolean isWindowsMrVrExist = !DmmCommonUtil.isEmpty(deliveryInfo.windowsmrVr);
            deviceItem.windowsMrVR_stream = isWindowsMrVrExist && isObjectBoolean(deliveryInfo.windowsmrVr.stream);
            deviceItem.windowsMrVR_download = isWindowsMrVrExist && isObjectBoolean(deliveryInfo.windowsmrVr.download);
            deviceItem.windowsMrVr = convertDeviceItem(vrRatePatterns.windowsmrVr);

            boolean isXperiaExist = !DmmCommonUtil.isEmpty(deliveryInfo.xperiaVr);
            deviceItem.xperiaVR_stream = isXperiaExist && isObjectBoolean(deliveryInfo.xperiaVr.stream);
            deviceItem.xperiaVR_download = isXperiaExist && isObjectBoolean(deliveryInfo.xperiaVr.download);
            deviceItem.xperiaVR = convertDeviceItem(vrRatePatterns.xperiaVr);

            boolean isPico4VrExisit = !DmmCommonUtil.isEmpty(deliveryInfo.pico4Vr);
            deviceItem.pico4VR_stream = isPico4VrExisit && isObjectBoolean(deliveryInfo.pico4Vr.stream);
            deviceItem.pico4VR_download = isPico4VrExisit && isObjectBoolean(deliveryInfo.pico4Vr.download);
            deviceItem.pico4VR = convertDeviceItem(vrRatePatterns.pico4Vr);
        }

        deviceItem.reserve = prefix.reserve;
        // The time string is compared with the content's end date inside needHidePurchaseLayout.
        deviceItem.needsPurchaseLayoutHidden = needHidePurchaseLayout(data, time);
        deviceItem.isLiveStage = content.isLiveContent;

        return deviceItem;
    }

    /**
     * Builds the quality table for one device, keyed by quality display name, where each row
     * merges stream and download data for that name. Stream rows are built when isStreamable holds
     * and download rows when isDownloadable holds, both from the device's delivery-pattern lists
     * and filtered by deviceQuality. The two sets are then combined in stream order.
     */
    private static LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> convertToJapanese(
            final String productId, final Map<String, GetDigitalDetailEntity.Device> deviceData,
            String device, String deviceQuality, Boolean isStreamable, Boolean isDownloadable) {

        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> result = new LinkedHashMap<>();

        // 配信
        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> stmResult = new LinkedHashMap<>();

        // sdのときに4Kとhdをリストから除外し、hdのときに4Kをリストから除外する
        // ダウンロード
        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> dlResult = new LinkedHashMap<>();

        // 配信
        List<GetDigitalDetailEntity.DeliveryPatternInfo> stmQuality = new LinkedList<>();

        // ダウンロード
        List<GetDigitalDetailEntity.DeliveryPatternInfo> dlQuality = new LinkedList<>();

        // A product whose id contains dl7 reads the 4k pattern set for chromecast and firetv;
        // every other device keeps its key.
        if (productId.contains("dl7")) {
            if (device.equals("chromecast")) {
                device = "chromecast_4k";
            } else if (device.equals("firetv")) {
                device = "firetv_4k";
            }
        }


        if (isStreamable) {
            // Every Device in the map is visited, and rows from all of them accumulate in
            // stmResult, with a later duplicate display name replacing the earlier row. stmQuality
            // itself keeps only the list from the last visited entry, and that list decides the
            // merge below.
            for (GetDigitalDetailEntity.Device quality : deviceData.values()) {
                stmQuality = getDeliveryPatternList(quality, device, STREAM_KEY);
                if (stmQuality != null) {
                    List<GetDigitalDetailEntity.DeliveryPatternInfo> list = new LinkedList<>();
                    // Patterns are copied in reverse of their stored order, so the table lists the
                    // last stored pattern first while the source list keeps its order.
                    for (int i = stmQuality.size() - 1; i >= 0; i--) {
                        list.add(stmQuality.get(i));
                    }

                    for (GetDigitalDetailEntity.DeliveryPatternInfo item: list) {
                        if (isAddListSkip(deviceQuality, item)) {
                            continue;
                        }

                        DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();

                        itemData.qualityDisplayName = item.qualityDisplayName;
                        // st_size holds the string true rather than a size; it marks streaming as
                        // available.
                        itemData.st_size = "true";
                        // Quality 4k always counts as full HD; any other quality is a numeric
                        // bitrate that is full HD from 4000 up. TV qualities may carry an i, which
                        // is stripped first, so 4000i parses as 4000 and is full HD while 3000i is
                        // not.
                        if (item.quality.equals("4k")) {
                            itemData.st_fullhd = true;
                        } else {
                            if (device.equals("tv")) {
                                itemData.st_fullhd = Integer.parseInt(item.quality.replace("i", "")) >= 4000;
                            } else {
                                itemData.st_fullhd = Integer.parseInt(item.quality) >= 4000;
                            }
                        }
                        // Rows are keyed by display name so that the merge below can pair the
                        // stream and download rows that share a name.
                        stmResult.put(item.qualityDisplayName, itemData);
                    }
                }
            }
        }

        if (isDownloadable) {
            for (GetDigitalDetailEntity.Device quality : deviceData.values()) {
                dlQuality = getDeliveryPatternList(quality, device, DOWNLOAD_KEY);
                if (dlQuality != null) {
                    List<GetDigitalDetailEntity.DeliveryPatternInfo> list = new LinkedList<>();
                    for (int i = dlQuality.size() - 1; i >= 0; i--) {
                        list.add(dlQuality.get(i));
                    }
                    for (GetDigitalDetailEntity.DeliveryPatternInfo currentItem : list) {
                        if (isAddListSkip(deviceQuality, currentItem)) {
                            continue;
                        }

                        DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
                        itemData.qualityDisplayName = currentItem.qualityDisplayName;
                        if (currentItem.quality.equals("4k")) {
                            itemData.dl_fullhd = true;
                        } else {
                            if (device.equals("tv")) {
                                itemData.dl_fullhd = Integer.parseInt(currentItem.quality.replace("i", "")) >= 4000;
                            } else {
                                itemData.dl_fullhd = Integer.parseInt(currentItem.quality) >= 4000;
                            }
                        }

                        // The download size is the sum of file_size over all parts; parts of 700
                        // and 300 give a row showing 1000. The int sum wraps if the total exceeds
                        // Integer.MAX_VALUE.
                        int fileSize = 0;
                        for (int i = 0; i < currentItem.partInfo.size(); i++) {
                            fileSize += currentItem.partInfo.get(i).get("file_size").intValue();
                        }

                        itemData.dl_size = String.valueOf(fileSize);

                        dlResult.put(currentItem.qualityDisplayName, itemData);
                    }
                }
            }
        }

        // dlQuality keeps its initial empty list when downloads were not requested, so a device
        // that cannot download lands here and gets stream-only rows with no download size.
        if (DmmCommonUtil.isEmpty(dlQuality)) {
            for (DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData streamItem : stmResult.values()) {
                DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
                itemData.qualityDisplayName = streamItem.qualityDisplayName;
                itemData.dl_fullhd = false;
                itemData.dl_size = null;
                itemData.st_fullhd = streamItem.st_fullhd;
                itemData.st_size = streamItem.st_size;
                result.put(itemData.qualityDisplayName, itemData);
            }
        } else if(DmmCommonUtil.isEmpty(stmQuality)){
            for (DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData dlItem : dlResult.values()) {
                DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
                itemData.qualityDisplayName = dlItem.qualityDisplayName;
                itemData.dl_fullhd = dlItem.dl_fullhd;
                itemData.dl_size = dlItem.dl_size;
                itemData.st_fullhd = false;
                itemData.st_size = null;
                result.put(itemData.qualityDisplayName, itemData);
            }
        } else {
            // With both lists present, the stream rows drive the table. Each row takes the
            // download fields of the download row with the same display name, or none if no such
            // row exists, and names found only among the downloads are not added.
            for (DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData streamItem : stmResult.values()) {
                if (DmmCommonUtil.isEmpty(dlResult.get(streamItem.qualityDisplayName))) {
                    DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
                    itemData.qualityDisplayName = streamItem.qualityDisplayName;
                    itemData.dl_fullhd = false;
                    itemData.dl_size = null;
                    itemData.st_fullhd = streamItem.st_fullhd;
                    itemData.st_size = streamItem.st_size;
                    result.put(itemData.qualityDisplayName, itemData);
                } else {
                    DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
                    itemData.qualityDisplayName = streamItem.qualityDisplayName;
                    itemData.dl_fullhd = dlResult.get(streamItem.qualityDisplayName).dl_fullhd;
                    itemData.dl_size = dlResult.get(streamItem.qualityDisplayName).dl_size;
                    itemData.st_fullhd = streamItem.st_fullhd;
                    itemData.st_size = streamItem.st_size;
                    result.put(itemData.qualityDisplayName, itemData);
                }
            }
        }


        return result;
    }

    /**
     * Builds a stream-only table for a PlayStation device. If any Device entry lacks a stream list
     * for this device, the whole result is empty. Otherwise the list from the last entry is
     * reversed and turned into rows keyed by display name.
     */
    private static LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> toJapaneseBitrateForPs(Map<String, GetDigitalDetailEntity.Device> deliveryContentInfo, String device) {
        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> result = new LinkedHashMap<>();

        if (deliveryContentInfo == null) {
            return result;
        }

        List<GetDigitalDetailEntity.DeliveryPatternInfo> stmQuality = new ArrayList<>();
        DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData data = null;

        for (GetDigitalDetailEntity.Device quality : deliveryContentInfo.values()) {
            stmQuality = getDeliveryPatternList(quality, device, STREAM_KEY);
            if (DmmCommonUtil.isEmpty(stmQuality)) {
                return result;
            }
        }

        // Collections.reverse reorders the list object it is given in place, unlike the copying
        // loop in convertToJapanese.
        Collections.reverse(stmQuality);
        for (GetDigitalDetailEntity.DeliveryPatternInfo item: stmQuality) {
            data = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();

            data.dl_fullhd = false;
            data.dl_size = "";
            if (item.quality.equals("4k")) {
                data.st_fullhd = true;
            } else {
                // No i is stripped here, so besides 4k only plain numeric qualities parse; 4000
                // and above marks full HD.
                data.st_fullhd = Integer.valueOf(item.quality) >= 4000;
            }
            data.st_size = "true";
            data.qualityDisplayName = item.qualityDisplayName;
            result.put(item.qualityDisplayName, data);
        }

        return result;
    }

    /**
     * Returns true for a pattern whose qualityGroup exceeds the device's quality cap. The sd cap
     * skips hd and 4k, the hd cap skips 4k, and the 4k cap or any other value keeps every pattern.
     */
    private static boolean isAddListSkip(String deviceQuality, GetDigitalDetailEntity.DeliveryPatternInfo deliveryPatternInfo) {
        switch (deviceQuality) {
            case "sd":
                if (deliveryPatternInfo.qualityGroup.equals("4k") || deliveryPatternInfo.qualityGroup.equals("hd")) {
                    return true;
                }
                break;
            case "hd":
                if (deliveryPatternInfo.qualityGroup.equals("4k")) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Selects the device's delivery-pattern map by device key and returns its stream or download
     * list. The result is null when that map is empty or has no list under deliveryKey, and both
     * callers treat that as having no patterns.
     */
    private static List<GetDigitalDetailEntity.DeliveryPatternInfo> getDeliveryPatternList(GetDigitalDetailEntity.Device device, String deviceKey, String deliveryKey){
        List<GetDigitalDetailEntity.DeliveryPatternInfo> deliveryList = null;
        switch(deviceKey){
            case "android":
                if (!DmmCommonUtil.isEmpty(device.android)) {
                    deliveryList = device.android.get(deliveryKey);
                }
                break;
            case "iphone":
                if (!DmmCommonUtil.isEmpty(device.iphone)) {
                    deliveryList = device.iphone.get(deliveryKey);
                }
                break;
            case "html5tv_4k":
                if (!DmmCommonUtil.isEmpty(device.html5tv4k)) {
                    deliveryList = device.html5tv4k.get(deliveryKey);
                }
                break;
            case "html5tv":
                if (!DmmCommonUtil.isEmpty(device.html5tv)) {
                    deliveryList = device.html5tv.get(deliveryKey);
                }
                break;
            case "tv":
                if (!DmmCommonUtil.isEmpty(device.tv)) {
                    deliveryList = device.tv.get(deliveryKey);
                }
                break;

            case "chromecast":
                if (!DmmCommonUtil.isEmpty(device.chromecast)) {
                    deliveryList = device.chromecast.get(deliveryKey);
                }
                break;

            case "chromecast_4k":
                if (!DmmCommonUtil.isEmpty(device.chromecast4k)) {
                    deliveryList = device.chromecast4k.get(deliveryKey);
                }
                break;

            // The firetv and firetv_4k keys read the amazonfire maps.
            case "firetv":
                if (!DmmCommonUtil.isEmpty(device.amazonfire)) {
                    deliveryList = device.amazonfire.get(deliveryKey);
                }
                break;

            case "firetv_4k":
                if (!DmmCommonUtil.isEmpty(device.amazonfire4k)) {
                    deliveryList = device.amazonfire4k.get(deliveryKey);
                }
                break;

            case "ps4":
                if (!DmmCommonUtil.isEmpty(device.ps4)) {
                    deliveryList = device.ps4.get(deliveryKey);
                }
                break;

            case "ps5":
                if (!DmmCommonUtil.isEmpty(device.ps5)) {
                    deliveryList = device.ps5.get(deliveryKey);
                }
                break;

            default:
                // 上記以外のデバイスはPCの配信パターンを使う
                if(!DmmCommonUtil.isEmpty(device.pc)) {
                    deliveryList = device.pc.get(deliveryKey);
                }
                break;
        }

        return deliveryList;
    }


    /**
     * Chooses the rate list for a device name. html5tv and html5tv_4k share one list, and pc or
     * any unlisted name falls back to the pc list.
     */
    private static LinkedHashMap<String, Map<String, GetDigitalDetailEntity.RateItem>> getRateItem(String device, GetDigitalDetailEntity.RateList rateList){
        LinkedHashMap<String, Map<String, GetDigitalDetailEntity.RateItem>> rateItems = null;
        switch(device){
            case "html5tv_4k":
            case "html5tv":
                rateItems = rateList.html5TVDevice;
                break;
            case "chromecast":
                rateItems = rateList.chromecast;
                break;
            case "android":
                rateItems = rateList.android;
                break;
            case "androidtv":
                rateItems = rateList.androidTV;
                break;
            case "amazonfire":
                rateItems = rateList.fireTV;
                break;
            case "iphone":
                rateItems = rateList.iphone;
                break;
            case "tv":
                rateItems = rateList.tv;
                break;
            case "ps4":
                rateItems = rateList.ps4;
                break;
            case "ps5":
                rateItems = rateList.vita;
                break;
            case "pc":
            default:
                rateItems = rateList.pc;
                break;
        }
        return rateItems;
    }

    /**
     * Builds a VR quality table keyed by the pattern's qualityOrder as a string, in list order.
     * The file size fills dl_size when the pattern allows download and st_size when it allows
     * streaming, and the fields of a disallowed mode keep the new object's defaults. Example:
     * fileSize 2048 with stream true and download false sets st_size to 2048 and leaves dl_size
     * unset.
     */
    private static LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> convertDeviceItem(List<GetDigitalDetailEntity.VrRatePattern> vrRatePatterns) {
        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> result = new LinkedHashMap<>();

        if (DmmCommonUtil.isEmpty(vrRatePatterns)) {
            return result;
        }

        for (GetDigitalDetailEntity.VrRatePattern item : vrRatePatterns) {
            DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
            itemData.qualityDisplayName = item.qualityDisplayName;
            if (item.download) {
                itemData.dl_size = String.valueOf(item.fileSize);
                itemData.dl_fullhd = false;
            }

            if (item.stream) {
                itemData.st_size = String.valueOf(item.fileSize);
                itemData.st_fullhd = false;
            }

            // Two patterns with the same qualityOrder share a key, so the later one replaces the
            // earlier.
            result.put(String.valueOf(item.qualityOrder), itemData);
        }
        return result;
    }

    /**
     * ライブ配信作品は固定の期限文言、それ以外は商品ごとの期限文言を返す
     */
    private static String getExpireMessage(GetDigitalDetailEntity.DeviceData deviceData, GetDigitalDetailEntity.Data data) {
        // Stage-live content ignores the device info and always gets this fixed markup string.
        if (data.isStageLiveContent()) {
            return "<span class=\"bold\">\u30b9\u30c8\u30ea\u30fc\u30df\u30f3\u30b0\u671f\u9650\uff1a\u914d\u4fe1\u7d42\u4e86\u307e\u3067</span>";
        }
        return deviceData.info;
    }

    /**
     * 加入券対象商品の場合、または販売終了の場合に購入ボタン表示エリアを非表示にする
     */
    private static boolean needHidePurchaseLayout(GetDigitalDetailEntity.Data data, String time) {
        // Content flagged isToukenLimited hides the area without the end date being parsed at all.
        if (!DmmCommonUtil.isEmpty(data.content) && data.content.isToukenLimited) {
            return true;
        }

        // Otherwise the area is hidden when the content is marked finished, or when
        // TimeUtil.isBefore reports the parsed end date against the given time. The variable
        // calBeginDay holds data.end.
        Calendar calBeginDay = TimeUtil.convertString2Calendar(data.end);
        return data.isFinished || TimeUtil.isBefore(calBeginDay, time);

    }

    /**
     * Null-safe unboxing: null and false both give false.
     */
    private static boolean isObjectBoolean(Boolean object) {
        if (!DmmCommonUtil.isEmpty(object) && object.booleanValue()==true) {
            return true;
        }
        return false;
    }


    /**
     * Maps the purchase type to its appletvPattern key: stream to ST, download to DL, download_hd
     * to DL6 and download_4k to DL7. Missing data, a missing pattern map or a missing type gives
     * false before any lookup.
     */
    private static boolean isAppleTvContent(GetDigitalDetailEntity.Data data, String type) {
        if (DmmCommonUtil.isEmpty(data)) return false;
        if (DmmCommonUtil.isEmpty(data.appletvPattern)) return false;
        if (DmmCommonUtil.isEmpty(type)) return false;
        String key = null;
        switch (type) {
            case "stream":
                key = "ST";
                break;
            case "download":
                key = "DL";
                break;
            case "download_hd":
                key = "DL6";
                break;
            case "download_4k":
                key = "DL7";
                break;
            // Any other type leaves key null, so the final check becomes containsKey(null) on the
            // pattern map.
            default:
                break;
        }

        return data.appletvPattern.containsKey(key);
    }

    /**
     * Builds a stream-only table from a bitrate-to-name map. Each row is keyed by the bitrate as a
     * string, displays the mapped name, has st_size true and clears both full HD flags. Example:
     * entry 3000 gives key 3000 with that entry's name. An empty or missing map gives an empty
     * table.
     */
    private static LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> convertDeviceItemForLiveStage(Map<Integer, String> liveStageDevice) {
        LinkedHashMap<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData> result = new LinkedHashMap<>();
        if (DmmCommonUtil.isEmpty(liveStageDevice)) {
            return result;
        }

        for(Map.Entry<Integer, String>item : liveStageDevice.entrySet()){
            Integer bitrate = item.getKey();
            String qualityName = String.valueOf(bitrate);
            DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData itemData = new DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData();
            itemData.dl_fullhd = false;
            itemData.dl_size = "";
            itemData.st_fullhd = false;
            itemData.st_size = "true";
            itemData.qualityDisplayName = liveStageDevice.get(bitrate);
            result.put(qualityName, itemData);
        }

        return result;
    }

}
