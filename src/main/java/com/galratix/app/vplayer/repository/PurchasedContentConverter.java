/*
 * Maps purchased-content records between three shapes: the list API response (GetListEntity and
 * its per-item contents), the stored PurchasedContent entity, and the PurchasedContentDataModel
 * handed to callers. Each list method only loops over the single-item method of the same name, so
 * the per-field rules live in the single-item versions. Conversions from the API also derive
 * values: the expiry strings come from getDownloadExpire and getStreamExpire, which both gate on
 * getTargetDevice and fall back to INDEFINITE_FLG or null. Search words and actor names are joined
 * from a separate GetSearchDataEntity, matched by content ID. All methods are static, and the only
 * class-level fields are INDEFINITE_FLG and ACTORS_KEY_LIST, which nothing here modifies.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.player.common.Define;
import com.galratix.app.vplayer.data.datastore.PurchasedContent;
import com.galratix.app.vplayer.entity.connection.GetListEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.connection.purchase.GetSearchDataEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PurchasedContentConverter {

    /**
     * Returned by getDownloadExpire when a download-enabled item yields no expiry, and passed
     * through unchanged by getStreamExpire when the API's streamExpire already holds it.
     */
    public static final String INDEFINITE_FLG = "999";
    // アクター関係
    private static List<String> ACTORS_KEY_LIST = Arrays.asList(
            "actor",
            "actress",
            "histrion",
            "akb48member",
            "ske48member",
            "nmb48member",
            "hkt48member",
            "ngt48member",
            "stu48member"
    );

    /**
     * Output keeps the input's order and size; an empty input gives an empty list.
     */
    public static List<PurchasedContentDataModel> convertToDataModel(List<PurchasedContent> entityList) {
        List<PurchasedContentDataModel> convertedEntityList = new ArrayList<>();
        for (PurchasedContent entity : entityList) {
            convertedEntityList.add(convertToDataModel(entity));
        }
        return convertedEntityList;
    }

    /**
     * Copies every field one to one from the stored entity, including actors and the 8K/4K flags;
     * no value is derived or checked here.
     */
    public static PurchasedContentDataModel convertToDataModel(PurchasedContent entity) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(entity.getMyLibraryId());
        dataModel.setPurchasedDate(entity.getPurchasedDate());
        dataModel.setProductId(entity.getProductId());
        dataModel.setShopName(entity.getShopName());
        dataModel.setExpire(entity.getExpire());
        dataModel.setReserveFlag(entity.isReserveFlag());
        dataModel.setBegin(entity.getBegin());
        dataModel.setTransType(entity.getTransType());
        dataModel.setContentType(entity.getContentType());
        dataModel.setPlayBegin(entity.getPlayBegin());
        dataModel.setEnd(entity.getEnd());
        dataModel.setTitle(entity.getTitle());
        dataModel.setContentId(entity.getContentId());
        dataModel.setPackageImageUrl(entity.getPackageImageUrl());
        dataModel.setStBegin(entity.getStBegin());
        dataModel.setApproxReleaseDate(entity.getApproxReleaseDate());
        dataModel.setLiveBegin(entity.getLiveBegin());
        dataModel.setLiveEnd(entity.getLiveEnd());
        dataModel.setDownloadExpire(entity.getDownloadExpire());
        dataModel.setStreamExpire(entity.getStreamExpire());
        dataModel.setLicenseExpireDate(entity.getLicenseExpireDate());
        dataModel.setLicenseExpireOnPurchase(entity.getLicenseExpireOnPurchase());
        dataModel.setDlBegin(entity.getDlBegin());
        dataModel.setMarking(entity.getMarking());
        dataModel.setParentProductId(entity.getParentProductId());
        dataModel.setGrade(entity.getGrade());
        dataModel.setStreamPack(entity.isStreamPack());
        dataModel.setDeliveryBegin(entity.getDeliveryBegin());
        dataModel.setStageLiveContentFlag(entity.isStageLiveContentFlag());
        dataModel.setVmExpireDate(entity.getVmExpireDate());
        dataModel.setVmUnlimitedDelibary(entity.isVmUnlimitedDelivery());
        dataModel.setHDDL(entity.isHDDL());
        dataModel.setHDST(entity.isHDST());
        dataModel.setHQDL(entity.isHQDL());
        dataModel.setHQST(entity.isHQST());
        dataModel.setActors(entity.getActors());
        dataModel.set8K(entity.is8K());
        dataModel.set4K(entity.is4K());
        return dataModel;
    }

    /**
     * Inverse list mapping; order and size follow the input.
     */
    public static List<PurchasedContent> convertToPurchasedContent(List<PurchasedContentDataModel> entityList) {
        List<PurchasedContent> convertedEntityList = new ArrayList<>();
        for (PurchasedContentDataModel dataModel : entityList) {
            convertedEntityList.add(convertToPurchasedContent(dataModel));
        }
        return convertedEntityList;
    }

    /**
     * The library ID goes in through the constructor rather than a setter. Actors and the 8K/4K
     * flags are not copied in this direction.
     */
    public static PurchasedContent convertToPurchasedContent(PurchasedContentDataModel dataModel) {
        PurchasedContent entity = new PurchasedContent(dataModel.getMyLibraryId());
        entity.setPurchasedDate(dataModel.getPurchasedDate());
        entity.setProductId(dataModel.getProductId());
        entity.setShopName(dataModel.getShopName());
        entity.setExpire(dataModel.getExpire());
        entity.setReserveFlag(dataModel.isReserveFlag());
        entity.setBegin(dataModel.getBegin());
        entity.setTransType(dataModel.getTransType());
        entity.setContentType(dataModel.getContentType());
        entity.setPlayBegin(dataModel.getPlayBegin());
        entity.setEnd(dataModel.getEnd());
        entity.setTitle(dataModel.getTitle());
        entity.setContentId(dataModel.getContentId());
        entity.setPackageImageUrl(dataModel.getPackageImageUrl());
        entity.setStBegin(dataModel.getStBegin());
        entity.setApproxReleaseDate(dataModel.getApproxReleaseDate());
        entity.setLiveBegin(dataModel.getLiveBegin());
        entity.setLiveEnd(dataModel.getLiveEnd());
        entity.setDownloadExpire(dataModel.getDownloadExpire());
        entity.setStreamExpire(dataModel.getStreamExpire());
        entity.setLicenseExpireDate(dataModel.getLicenseExpireDate());
        entity.setLicenseExpireOnPurchase(dataModel.getLicenseExpireOnPurchase());
        entity.setDlBegin(dataModel.getDlBegin());
        entity.setStBegin(dataModel.getStBegin());
        entity.setMarking(dataModel.getMarking());
        entity.setParentProductId(dataModel.getParentProductId());
        entity.setGrade(dataModel.getGrade());
        entity.setStreamPack(dataModel.isStreamPack());
        entity.setDeliveryBegin(dataModel.getDeliveryBegin());
        entity.setStageLiveContentFlag(dataModel.isStageLiveContentFlag());
        entity.setVmExpireDate(dataModel.getVmExpireDate());
        entity.setVmUnlimitedDelivery(dataModel.isVmUnlimitedDelibary());
        entity.setHDDL(dataModel.isHDDL());
        entity.setHDST(dataModel.isHDST());
        entity.setHQDL(dataModel.isHQDL());
        entity.setHQST(dataModel.isHQST());
        return entity;
    }

    /**
     * Builds one entity per API list entry, in order, and fills the search-only fields (words and
     * actors) by looking up the entry's content ID in getSearchDataEntity. Each lookup scans the
     * whole search list, so the cost grows with list size times search size.
     */
    public static List<PurchasedContent> convertToPurchasedContent(
            GetListEntity getListEntity,
            GetSearchDataEntity getSearchDataEntity) {

        List<PurchasedContent> contents = new ArrayList<>();
        for (GetListEntityContents cont : getListEntity.data.list) {
            PurchasedContent content = new PurchasedContent(cont.contents.mylibraryId);
            content.setPurchasedDate(cont.contents.purchaseDate);
            content.setProductId(cont.contents.productId);
            content.setShopName(cont.contents.shopName);
            content.setExpire(cont.contents.expire);
            content.setReserveFlag(cont.contents.reserveFlag);
            content.setBegin(cont.contents.begin);
            content.setTransType(cont.contents.transType);
            content.setContentType(cont.contents.contentType);
            content.setPlayBegin(cont.contents.playBegin);
            content.setEnd(cont.contents.end);
            content.setTitle(cont.contents.title);
            content.setContentId(cont.contents.contentId);
            content.setPackageImageUrl(cont.contents.packageImageUrl);
            // The value stored as stBegin is the API's iPhoneStBegin field.
            content.setStBegin(cont.contents.iPhoneStBegin);
            content.setApproxReleaseDate(cont.contents.approxReleaseDate);
            content.setLiveBegin(cont.contents.liveBegin);

            // liveEnd is copied only for stage-live content or when contentType equals the live
            // PlayType name; any other item leaves it unset, even if the API sent a value.
            if (cont.contents.isStageLiveContent()
                    || Define.PlayType.live.toString().equals(cont.contents.contentType)) {
                content.setLiveEnd(cont.contents.liveEnd);
            }

            // Both expiry values are derived rather than copied; getDownloadExpire and
            // getStreamExpire decide whether null, "999" or a date results.
            content.setDownloadExpire(getDownloadExpire(cont));
            content.setStreamExpire(getStreamExpire(cont));
            content.setLicenseExpireDate(cont.contents.licenceExpireDate);
            content.setLicenseExpireOnPurchase(cont.contents.licenseExpireOnPurchase);
            content.setMarking(cont.contents.marking);
            content.setParentProductId(cont.contents.parentProductId);
            content.setGrade(cont.contents.getGrade());
            content.setStreamPack(cont.contents.isStreamPack);
            content.setDeliveryBegin(cont.contents.getDeliveryBegin());
            content.setStageLiveContentFlag(cont.contents.isStageLiveContent());
            content.setVmExpireDate(cont.contents.vmExpireDate);
            content.setVmUnlimitedDelivery(cont.contents.vmUnlimitedDelivery);
            content.setHDDL(cont.contents.ratePattern.spHddl);
            content.setHDST(cont.contents.ratePattern.spHdst);

            // HQDLがhighの場合、HQSTもhighとする
            boolean isHighQuality = (cont.contents.deliveryInfo != null
                    && cont.contents.deliveryInfo.androidVr.highQuality);

            // The single androidVr.highQuality value drives both flags, and a missing deliveryInfo
            // makes both false.
            content.setHQDL(isHighQuality);
            content.setHQST(isHighQuality);

            // 検索用の情報
            content.setWords(getConcatenatedWordsWith(content.getContentId(), getSearchDataEntity));
            content.setActors(getConcatenatedActorsWith(content.getContentId(), getSearchDataEntity));

            content.setAdult(cont.contents.isAdult);
            // 8K only needs deliveryInfo to be present, while 4K checks both deviceDeliveryFlag
            // and its chromeCast4k for null before reading is4k.
            content.setIs8K(cont.contents.deliveryInfo != null
                    && cont.contents.deliveryInfo.content.vr8kQuality);
            content.setIs4K(cont.contents.deviceDeliveryFlag != null
                    && cont.contents.deviceDeliveryFlag.chromeCast4k != null
                    && cont.contents.deviceDeliveryFlag.chromeCast4k.is4k);

            contents.add(content);
        }
        return contents;
    }

    /**
     * Same per-entry loop as the entity conversion, but with no search data, so the resulting
     * models leave actors null.
     */
    public static List<PurchasedContentDataModel> convertToDataModel(
            GetListEntity getListEntity) {
        List<PurchasedContentDataModel> contentDataModels = new ArrayList<>();
        for (GetListEntityContents cont : getListEntity.data.list) {
            contentDataModels.add(convertToDataModel(cont));
        }
        return contentDataModels;
    }

    /**
     * Mirrors the API-to-entity mapping field by field, and also sets dlBegin from iphoneDlBegin;
     * words and the adult flag have no field on the data model and are dropped.
     */
    public static PurchasedContentDataModel convertToDataModel(GetListEntityContents cont) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(cont.contents.mylibraryId);
        dataModel.setPurchasedDate(cont.contents.purchaseDate);
        dataModel.setProductId(cont.contents.productId);
        dataModel.setShopName(cont.contents.shopName);
        dataModel.setExpire(cont.contents.expire);
        dataModel.setReserveFlag(cont.contents.reserveFlag);
        dataModel.setBegin(cont.contents.begin);
        dataModel.setTransType(cont.contents.transType);
        dataModel.setContentType(cont.contents.contentType);
        dataModel.setPlayBegin(cont.contents.playBegin);
        dataModel.setEnd(cont.contents.end);
        dataModel.setTitle(cont.contents.title);
        dataModel.setContentId(cont.contents.contentId);
        dataModel.setPackageImageUrl(cont.contents.packageImageUrl);
        dataModel.setStBegin(cont.contents.iPhoneStBegin);
        dataModel.setApproxReleaseDate(cont.contents.approxReleaseDate);
        dataModel.setLiveBegin(cont.contents.liveBegin);

        // Same live rule as the entity conversion: liveEnd stays null for anything that is neither
        // stage-live nor of the live content type.
        if (cont.contents.isStageLiveContent()
                || Define.PlayType.live.toString().equals(cont.contents.contentType)) {
            dataModel.setLiveEnd(cont.contents.liveEnd);
        }

        dataModel.setDownloadExpire(getDownloadExpire(cont));
        dataModel.setStreamExpire(getStreamExpire(cont));
        dataModel.setLicenseExpireDate(cont.contents.licenceExpireDate);
        dataModel.setLicenseExpireOnPurchase(cont.contents.licenseExpireOnPurchase);
        dataModel.setDlBegin(cont.contents.iphoneDlBegin);
        dataModel.setMarking(cont.contents.marking);
        dataModel.setParentProductId(cont.contents.parentProductId);
        dataModel.setGrade(cont.contents.getGrade());
        dataModel.setStreamPack(cont.contents.isStreamPack);
        dataModel.setDeliveryBegin(cont.contents.getDeliveryBegin());
        dataModel.setStageLiveContentFlag(cont.contents.isStageLiveContent());
        dataModel.setVmExpireDate(cont.contents.vmExpireDate);
        dataModel.setVmUnlimitedDelibary(cont.contents.vmUnlimitedDelivery);
        dataModel.setHDDL(cont.contents.ratePattern.spHddl);
        dataModel.setHDST(cont.contents.ratePattern.spHdst);

        // HQDLがhighの場合、HQSTもhighとする
        boolean isHighQuality = (cont.contents.deliveryInfo != null
                && cont.contents.deliveryInfo.androidVr.highQuality);

        // Both values come from the same highQuality value, so HQDL and HQST on the model are
        // always equal here.
        dataModel.setHQDL(isHighQuality);
        dataModel.setHQST(isHighQuality);

        dataModel.set8K(cont.contents.deliveryInfo != null
                && cont.contents.deliveryInfo.content.vr8kQuality);
        dataModel.set4K(cont.contents.deviceDeliveryFlag != null
                && cont.contents.deviceDeliveryFlag.chromeCast4k != null
                && cont.contents.deviceDeliveryFlag.chromeCast4k.is4k);

        return dataModel;
    }

    /**
     * コンテンツIDをキーに cont.SearchDataList から
     * searchData.ContentAttributes 属性の名前を連結する
     *
     * @param contentId 対象のコンテンツ
     * @return 連結された属性の名前
     */
    private static String getConcatenatedWordsWith(
            String contentId,
            GetSearchDataEntity getSearchDataEntity) {
        // Returns at the first search entry whose content ID matches, so later entries with the
        // same ID are ignored.
        for (GetSearchDataEntity.SearchData searchData :
                getSearchDataEntity.data.searchDataList) {
            if (!searchData.contentId.equals(contentId)) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            for (GetSearchDataEntity.ContentAttribute attr :
                    searchData.contentAttributeList) {
                // Each attribute contributes its name, then its reading when one is present, each
                // followed by a space; for attributes (A, ruby a) and (B, no ruby) the result is
                // "A a B ", trailing space included.
                if (attr.ruby != null) {
                    builder.append(attr.name).append(" ").append(attr.ruby).append(" ");
                } else {
                    builder.append(attr.name).append(" ");
                }
            }
            return builder.toString();
        }
        // Reached only when no search entry matches the content ID.
        return "";
    }

    /**
     * コンテンツIDをキーに cont.ContentAttributes から
     * attributes の Key が ACTORS_KEY_LIST に含まれる名前を連結する
     *
     * @param contentId 対象のコンテンツ
     * @return 連結されたアクター・女優の名前 (該当なしの場合は "----")
     */
    private static String getConcatenatedActorsWith(String contentId,
                                                    GetSearchDataEntity getSearchDataEntity) {
        // Default returned when no search entry matches, or when none of the matching entries has
        // an attribute with a performer key.
        String actors = "----";

        // Unlike the word lookup, this loop does not stop at a match: every entry with the content
        // ID is scanned, and the last one yielding at least one performer name wins.
        for (GetSearchDataEntity.SearchData searchData :
                getSearchDataEntity.data.searchDataList) {
            if (!searchData.contentId.equals(contentId)) {
                continue;
            }

            StringBuilder builder = new StringBuilder();
            for (GetSearchDataEntity.ContentAttribute attr :
                    searchData.contentAttributeList) {

                // Only attributes whose key is in ACTORS_KEY_LIST count, compared by exact string
                // equality; names are joined with a trailing space, so a single actress "X" gives
                // "X ".
                if (ACTORS_KEY_LIST.contains(attr.attribute)) {
                    builder.append(attr.name).append(" ");
                }
            }
            // An entry with no performer keeps the earlier value instead of resetting it to empty.
            if (!builder.toString().isEmpty()) {
                actors = builder.toString();
            }
        }
        return actors;
    }

    /**
     * Returns null when the item is not a download target, otherwise a date or INDEFINITE_FLG. A
     * non-empty licenseExpireOnPurchase is taken first, but for shops in the exception list
     * downloadExpire replaces it, even when downloadExpire is null. Example: shop "gtod" with
     * downloadExpire null yields "999", and an unlisted shop with licenseExpireOnPurchase "D"
     * yields "D".
     */
    private static String getDownloadExpire(
            GetListEntityContents cont) {
        HashMap<String, Boolean> targetDevice =
                getTargetDevice(cont);
        // A null map from getTargetDevice means no transfer types are known, so no expiry is
        // reported.
        if (targetDevice == null) {
            return null;
        } else if (!targetDevice.get(Define.PlayType.download.toString())) {
            return null;
        }

        String ret = null;

        if (!DmmCommonUtil.isEmpty(cont.contents.licenseExpireOnPurchase)) {
            ret = cont.contents.licenseExpireOnPurchase;
        }

        // For listed shops this overrides the purchase license date taken just above.
        if (isGetExceptExpireFloor(cont.contents.shopName)) {
            ret = cont.contents.downloadExpire;
        }

        // A null at this point means neither source applied, so the indefinite marker is returned
        // instead.
        return (ret != null) ? ret : INDEFINITE_FLG;
    }

    /**
     * Returns null when the item is not a streaming target. Otherwise it resolves in order:
     * streamExpire for exception-list shops or "anime" when non-empty; then streamExpire if it
     * already equals INDEFINITE_FLG; then licenceExpireDate if non-empty; otherwise streamExpire
     * as is, possibly null. Example: an unlisted shop with streamExpire "S" and licenceExpireDate
     * "L" yields "L", and with streamExpire "999" it yields "999".
     */
    public static String getStreamExpire(
            GetListEntityContents cont) {
        HashMap<String, Boolean> targetDevice =
                getTargetDevice(cont);
        if (targetDevice == null) {
            return null;
        } else if (!targetDevice.get(
                Define.PlayType.streaming.toString())) {
            return null;
        }
        String ret = null;

        if (isGetExceptExpireFloor(cont.contents.shopName)
                || "anime".equals(cont.contents.shopName)) {
            ret = cont.contents.streamExpire;
        }

        if (!DmmCommonUtil.isEmpty(ret)) {
            return ret;
        }
        if (INDEFINITE_FLG.equals(cont.contents.streamExpire)) {
            return cont.contents.streamExpire;
        }
        // For shops outside the exception rule, the license date takes precedence over the API's
        // streamExpire.
        return DmmCommonUtil.isEmpty(cont.contents.licenceExpireDate) ? cont.contents.streamExpire : cont.contents.licenceExpireDate;
    }

    /**
     * transtype よりストリーミング/ダウンロードの対象可否を取得
     *
     * @return 再生種別ごとの対象可否 (取得できない場合は null)
     */
    private static HashMap<String, Boolean> getTargetDevice(GetListEntityContents cont) {
        // The map returned by getTargetTransType is keyed by PlayType names; the expiry methods
        // read its download and streaming entries.
        HashMap<String, Boolean> targetTransType =
                cont.contents.getTargetTransType();
        // True only when the map exists, has a download key and that value is true, which also
        // guarantees the map is non-null before the puts below.
        boolean downloadTarget =
                targetTransType != null
                        && targetTransType.containsKey(
                        Define.PlayType.download.toString())
                        && targetTransType.get(
                        Define.PlayType.download.toString());

        String shopName = cont.contents.shopName;
        // A null isIsilon is treated as false.
        boolean isIsilon =
                cont.contents.isIsilon() != null
                        ? cont.contents.isIsilon()
                        : false;
        // Only these two shop names get the override: for them, a download target with isIsilon
        // set is also made a streaming target.
        if ("gvideoi".equals(shopName) || "gvideoia".equals(shopName)) {
            // ダウンロード対象かつ isIsilon の場合はストリーミング/ダウンロード両方を対象とする
            if (downloadTarget && isIsilon) {
                // Writes into the same map object that getTargetTransType returned, and that
                // object is what this method returns.
                targetTransType.put(Define.PlayType.download.toString(), true);
                targetTransType.put(Define.PlayType.streaming.toString(), true);
            }
        }

        return targetTransType;
    }


    /**
     * shopName よりダウンロード、ストリーミング有効期限の例外を取得するかを判定
     *
     * @return ">> true 例外が適用されるサイト
     */
    private static Boolean isGetExceptExpireFloor(String shopName) {
        // True when shopName is one of the 15 listed names; a null or unlisted name gives false.
        // The list is rebuilt on each call.
        return Arrays
                .asList("gtoaster", "toaster", "gbandai", "gtod",
                        "gakb48", "gske48", "gnmb48", "ghkt48",
                        "gngt48", "gstu48",
                        "videoig", "gvideoi", "gvideoia", "videoi", "videoia")
                .contains(shopName);
    }

}
