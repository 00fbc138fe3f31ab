/*
 * Converts purchased-library data between server responses, Room rows and the display model
 * PurchasedContentDataModel. List responses become PurchasedContent rows, joined with search data
 * by content id, or become PurchasedItemInfo rows and PurchasedSearchInfo index rows. Stored rows
 * and responses become display models, with a quality label and a viewing text worked out against
 * the current time. Display models are merged back with stored rows and detail responses to
 * rebuild rows. Every method is static and no state is shared, so calls need no particular order.
 */
package com.galratix.app.movieplayer.data.repository.purchased;

import android.util.Pair;

import com.galratix.app.digital.api.data.GetPurchasedListTextResponse;
import com.galratix.app.digital.api.data.PurchasedListAllResponse;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContent;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedItemInfo;
import com.galratix.app.movieplayer.data.room.purchased.PurchasedSearchInfo;
import com.galratix.app.movieplayer.entity.connection.GetListEntity;
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents;
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.movieplayer.entity.connection.purchase.GetSearchDataEntity;
import com.galratix.app.movieplayer.utility.PurchasedContentsUtil;
import com.galratix.app.common.DmmDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static conversion methods and no fields, so it is used without an instance.
 */
public final class PurchasedContentConverter {

    /**
     * Copies the text-list response item field by field, with no derivation; unlike the other
     * model builders it leaves the active flag unset.
     */
    public static PurchasedContentDataModel convertToDataModel(GetPurchasedListTextResponse.Purchased purchased) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(purchased.getMylibraryId());
        dataModel.setProductId(purchased.getProductId());
        dataModel.setShopName(purchased.getShopName());
        dataModel.setQualityName(purchased.getQualityName());
        dataModel.setTitle(purchased.getTitle());
        dataModel.setPackageImageUrl(purchased.getPackageImageUrl());
        dataModel.setMarking(purchased.isMarking());
        dataModel.setContentType(purchased.getContentType());
        dataModel.setViewingText(purchased.getViewingText());
        return dataModel;
    }

    /**
     * The content type must be non-null, because the quality branches call equals on it. This
     * overload does not set content type, package image or marking on the model.
     */
    public static PurchasedContentDataModel convertToDataModel(GetListEntityContents listEntityContents) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(listEntityContents.contents.mylibraryId);
        dataModel.setProductId(listEntityContents.contents.productId);
        dataModel.setTitle(listEntityContents.contents.title);
        dataModel.setShopName(listEntityContents.contents.shopName);
        // The current time is formatted with the same pattern and Locale.JAPAN and parsed back by
        // DmmDate.convertDate, which gives the Calendar that getViewingText compares the content's
        // dates against.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        dataModel.setViewingText(PurchasedContentsUtil.getViewingText(listEntityContents, DmmDate.convertDate(sdf.format(new Date()))));

        String qualityName;
        GetListEntityContents.Contents.DeviceDelivery deviceDelivery = listEntityContents.contents.deviceDelivery;
        // Quality is picked by precedence: a chromecast 4K flag beats the HD rate pattern, which
        // beats the VR and SD rules below.
        if (deviceDelivery != null && listEntityContents.contents.deviceDelivery.chromecast4k != null && listEntityContents.contents.deviceDelivery.chromecast4k.is4k) {
            qualityName = "4K";
        } else if (listEntityContents.contents.ratePattern != null && (listEntityContents.contents.ratePattern.spHddl || listEntityContents.contents.ratePattern.spHdst)) {
            qualityName = "HD";
        } else if (!listEntityContents.contents.contentType.equals("vr") || listEntityContents.contents.deliveryInfo != null) {
            if (!listEntityContents.contents.contentType.equals("vr") || listEntityContents.contents.deliveryInfo.androidVr == null) {
                qualityName = "SD";
            } else {
                // A VR item with androidVr info gets HQ when highQuality is true and SQ otherwise.
                qualityName = listEntityContents.contents.deliveryInfo.androidVr.highQuality ? "HQ" : "SQ";
            }
        } else {
            // Reached only for a VR item whose deliveryInfo is null, which therefore counts as SQ.
            qualityName = "SQ";
        }
        dataModel.setQualityName(qualityName);

        return dataModel;
    }

    /**
     * Builds one model per response entry, in the same order, through the single-item overload; an
     * empty response list gives an empty list.
     */
    public static List<PurchasedContentDataModel> convertToDataModel(GetPurchasedListTextResponse purchasedList) {
        List<PurchasedContentDataModel> dataModels = new ArrayList<>();
        for (GetPurchasedListTextResponse.Purchased p : purchasedList.getPurchasedList()) {
            dataModels.add(convertToDataModel(p));
        }
        return dataModels;
    }

    /**
     * Maps each stored item with the same current string, so every item's viewing text is measured
     * from one reference time. It gives the same result as convertToDataModelList.
     */
    public static List<PurchasedContentDataModel> convertToDataModel(String current, List<PurchasedItemInfo> entityList) {
        List<PurchasedContentDataModel> returnModelList = new ArrayList<>();

        for (PurchasedItemInfo entity : entityList) {
            returnModelList.add(convertToDataModel(current, entity));
        }

        return returnModelList;
    }


    /**
     * Builds a display model from a stored PurchasedContent. The content type is normalised and
     * the quality is derived from the stored flags, not read as text. The model is always marked
     * active.
     */
    public static PurchasedContentDataModel convertToDataModel(PurchasedContent entity) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();

        dataModel.setMyLibraryId(entity.getMyLibraryId());
        dataModel.setProductId(entity.getProductId());
        dataModel.setShopName(entity.getShopName());
        dataModel.setContentType(entity.getContentType());
        // The raw type set just above is replaced: "vr" stays "vr", "live" becomes "live_stage"
        // for shop "gcinema" and "live_lod" for any other shop, and every other type becomes
        // "general". For example, type "live" with shop "gcinema" gives "live_stage".
        if (entity.getContentType().equals("vr")) {
            dataModel.setContentType("vr");
        } else if (entity.getContentType().equals("live")) {
            dataModel.setContentType(entity.getShopName().equals("gcinema") ? "live_stage" : "live_lod");
        } else {
            dataModel.setContentType("general");
        }
        dataModel.setTitle(entity.getTitle());
        dataModel.setPackageImageUrl(entity.getPackageImageUrl());
        dataModel.setMarking(entity.isMarking());
        dataModel.setActive(true);

        // qualityの設定
        String quality;
        // Same precedence as the list-response overload: 4K, then HD when either HD flag is set,
        // then HQ or SQ for VR, then SD. A VR row with no HQ flag reaches the SQ branch, so the
        // final SD branch only catches non-VR rows.
        if(entity.is4k()) {
             quality = "4K";
        } else if (entity.isHDDL() || entity.isHDST()) {
            quality = "HD";
        } else if (entity.getContentType().equals("vr") && entity.isVRHQ()) {
            quality = "HQ";
        } else if (entity.getContentType().equals("vr") && !entity.isVRHQ()) {
            quality = "SQ";
        } else {
            quality = "SD";
        }
        dataModel.setQualityName(quality);

        // viewingTextの設定
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        // The clock is read through a formatted string, as in the list-response overload, so both
        // build the same kind of Calendar for getViewingText.
        Calendar current = DmmDate.convertDate(sdf.format(new Date()));
        dataModel.setViewingText(PurchasedContentsUtil.getViewingText(entity, current));

        return dataModel;
    }

    /**
     * Does the same mapping as the two-argument convertToDataModel list overload: one model per
     * item, in input order.
     */
    public static List<PurchasedContentDataModel> convertToDataModelList(String current,
                                                                         List<PurchasedItemInfo> entityList) {
        List<PurchasedContentDataModel> returnModelList = new ArrayList<>();
        for (PurchasedItemInfo entity : entityList) {
            returnModelList.add(convertToDataModel(current, entity));
        }
        return returnModelList;
    }

    /**
     * Unlike the other builders, this one takes its quality label straight from the stored item.
     * It derives the active flag from the viewing text itself, so an item counts as inactive only
     * when isActive judges the generated text.
     */
    public static PurchasedContentDataModel convertToDataModel(String current,
                                                                final PurchasedItemInfo entity) {
        // The view text has to be built first, because isActive works on that text and not on the
        // item.
        String viewText = PurchasedItemInfoExtensionsKt.createViewText(entity, current);
        boolean isActive = PurchasedItemInfoExtensionsKt.isActive(viewText);

        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(entity.getMylibraryId());
        dataModel.setProductId(entity.getProductId());
        // The model's shop name is filled from the item's floor value.
        dataModel.setShopName(entity.getFloor());
        dataModel.setContentType(entity.getContentType());
        dataModel.setTitle(entity.getTitle());
        dataModel.setPackageImageUrl(entity.getPackageImageUrl());
        dataModel.setMarking(entity.isMarking());
        dataModel.setQualityName(entity.getQualityName());
        dataModel.setViewingText(viewText);
        dataModel.setActive(isActive);

        return dataModel;
    }

    /**
     * Turns each entry of the list response into a new PurchasedContent keyed by its mylibraryId,
     * in list order. It adds words and actors found in the separate search-data response under the
     * same content id.
     */
    public static List<PurchasedContent> convertToPurchasedContent(final GetListEntity getListEntity,
                                                                   final GetSearchDataEntity getSearchDataEntity) {
        List<PurchasedContent> list = new ArrayList<>();
        for (GetListEntityContents item : getListEntity.data.list) {
            PurchasedContent content = new PurchasedContent(item.contents.mylibraryId);

            content.setPurchaseDate(item.contents.purchaseDate);
            content.setProductId(item.contents.productId);
            content.setShopName(item.contents.shopName);
            content.setExpire(item.contents.expire);
            content.setReserveFlag(item.contents.reserveFlag);
            content.setBegin(item.contents.begin);
            content.setTransType(item.contents.transType);
            content.setContentType(item.contents.contentType);
            content.setPlayBegin(item.contents.playBegin);
            content.setEnd(item.contents.end);
            content.setTitle(item.contents.title);
            content.setContentId(item.contents.contentId);
            content.setPackageImageUrl(item.contents.packageImageUrl);
            content.setApproxReleaseDate(item.contents.approxReleaseDate);
            content.setLiveBegin(item.contents.liveBegin);
            content.setLiveEnd(item.contents.liveEnd);
            content.setDownloadExpire(item.contents.downloadExpire);
            content.setStreamExpire(item.contents.streamExpire);
            content.setLicenseExpireDate(item.contents.licenceExpireDate);
            content.setLicenseExpireOnPurchase(item.contents.licenseExpireOnPurchase);
            // Marking is true only for the exact string "1"; null or any other value gives false.
            content.setMarking(item.contents.marking != null && item.contents.marking.equals("1"));
            content.setParentProductId(item.contents.parentProductId);
            content.setGrade(item.contents.getGrade());
            content.setStreamPack(item.contents.isStreamPack);
            content.setDeliveryBegin(item.contents.getDeliveryBegin());
            content.setStageLiveContentFlag(item.contents.isStageLiveContent());
            content.setVmExpireDate(item.contents.vmExpireDate);
            content.setVmUnlimitedDelivery(item.contents.vmUnlimitedDelivery);
            // A missing rate pattern makes both HD flags false instead of failing.
            content.setHDDL(item.contents.ratePattern != null && item.contents.ratePattern.spHddl);
            content.setHDST(item.contents.ratePattern != null && item.contents.ratePattern.spHdst);
            // The null checks run first, so contentType is compared only when androidVr info
            // exists. Any item that is not VR, or has no androidVr info, is stored with VRHQ
            // false.
            if (item.contents.deliveryInfo != null && item.contents.deliveryInfo.androidVr != null
                    && item.contents.contentType.equals("vr")) {
                content.setVRHQ(item.contents.deliveryInfo.androidVr.highQuality);
            } else {
                content.setVRHQ(false);
            }
            // The 4K flag is set only when chromecast4k data is present; otherwise the row keeps
            // whatever value the PurchasedContent constructor gave it.
            if (item.contents.deviceDelivery != null && item.contents.deviceDelivery.chromecast4k != null) {
                content.setIs4k(item.contents.deviceDelivery.chromecast4k.is4k);
            }
            // This relies on setContentId having run earlier in the loop, because the search-data
            // lookup is keyed by content.getContentId().
            content.setWords(getConcatenatedWordsWith(content.getContentId(), getSearchDataEntity));
            content.setActors(getActorsWith(content.getContentId(), getSearchDataEntity));
            content.setIsAdult(item.contents.isAdult);
            // getTransTypeFlag returns a pair of (streaming, download), and the two calls here
            // compute the same pair from the same item.
            content.setIsStreaming(getTransTypeFlag(item).first);
            content.setIsDownload(getTransTypeFlag(item).second);
            content.setExpireScreenView(item.contents.expireScreenView);
            list.add(content);
        }
        return list;
    }


    /**
     * Rebuilds a stored row under the same myLibraryId from three sources. Display fields come
     * from the model. Schedule fields (expire, reserve flag, play begin, end, live begin and end,
     * approximate release date) come from the fresh detail response. Everything else is carried
     * over from the old row.
     */
    public static PurchasedContent convertToPurchasedContent(final PurchasedContentDataModel dataModel,
                                                             final PurchasedContent purchasedContent,
                                                             final GetPurchasedDetailEntity detailEntity) {
        PurchasedContent newPurchasedContent = new PurchasedContent(purchasedContent.getMyLibraryId());
        newPurchasedContent.setContentId(dataModel.getContentId());
        newPurchasedContent.setProductId(dataModel.getProductId());
        newPurchasedContent.setShopName(dataModel.getShopName());
        newPurchasedContent.setTitle(dataModel.getTitle());
        newPurchasedContent.setPackageImageUrl(dataModel.getPackageImageUrl());
        newPurchasedContent.setMarking(dataModel.isMarking());
        newPurchasedContent.setWords(purchasedContent.getWords());
        newPurchasedContent.setActors(purchasedContent.getActors());
        // The model's current viewing text is saved as the row's expireScreenView.
        newPurchasedContent.setExpireScreenView(dataModel.getViewingText());

        newPurchasedContent.setExpire(detailEntity.contents.expire);
        newPurchasedContent.setReserveFlag(detailEntity.contents.reserveFlag);
        newPurchasedContent.setPlayBegin(detailEntity.contents.playBegin);

        newPurchasedContent.setPurchaseDate(purchasedContent.getPurchaseDate());
        newPurchasedContent.setTransType(purchasedContent.getTransType());
        newPurchasedContent.setContentType(purchasedContent.getContentType());
        newPurchasedContent.setBegin(purchasedContent.getBegin());
        newPurchasedContent.setEnd(detailEntity.contents.end);
        // This later call overwrites the content id set from the model above, so the stored row's
        // content id is the one kept.
        newPurchasedContent.setContentId(purchasedContent.getContentId());
        newPurchasedContent.setLiveBegin(detailEntity.contents.liveBegin);
        newPurchasedContent.setLiveEnd(detailEntity.contents.liveEnd);
        newPurchasedContent.setDownloadExpire(purchasedContent.getDownloadExpire());
        newPurchasedContent.setStreamExpire(purchasedContent.getStreamExpire());
        newPurchasedContent.setLicenseExpireDate(purchasedContent.getLicenseExpireDate());
        newPurchasedContent.setLicenseExpireOnPurchase(purchasedContent.getLicenseExpireOnPurchase());
        newPurchasedContent.setDlBegin(purchasedContent.getDlBegin());
        // This overwrites the marking taken from the model earlier, so the stored row's marking is
        // the one kept.
        newPurchasedContent.setMarking(purchasedContent.isMarking());
        newPurchasedContent.setHDDL(purchasedContent.isHDDL());
        newPurchasedContent.setHDST(purchasedContent.isHDST());
        newPurchasedContent.setHQDL(purchasedContent.isHQDL());
        newPurchasedContent.setHQST(purchasedContent.isHQST());
        newPurchasedContent.setIs4k(purchasedContent.is4k());
        newPurchasedContent.setParentProductId(purchasedContent.getParentProductId());
        newPurchasedContent.setGrade(purchasedContent.getGrade());
        newPurchasedContent.setStreamPack(purchasedContent.isStreamPack());
        newPurchasedContent.setDeliveryBegin(purchasedContent.getDeliveryBegin());
        newPurchasedContent.setStageLiveContentFlag(purchasedContent.isStageLiveContentFlag());
        newPurchasedContent.setVmExpireDate(purchasedContent.getVmExpireDate());
        newPurchasedContent.setVmUnlimitedDelivery(purchasedContent.isVmUnlimitedDelivery());
        newPurchasedContent.setApproxReleaseDate(detailEntity.contents.approxReleaseDate);
        newPurchasedContent.setVRHQ(purchasedContent.isVRHQ());

        newPurchasedContent.setIsAdult(purchasedContent.isAdult());
        newPurchasedContent.setIsStreaming(purchasedContent.isStreaming());
        newPurchasedContent.setIsDownload(purchasedContent.isDownload());

        newPurchasedContent.setNoDisplay(purchasedContent.isNoDisplay());

        return newPurchasedContent;
    }

    public static PurchasedItemInfo convertToPurchasedContent(
            final PurchasedContentDataModel dataModel,
            final PurchasedItemInfo purchasedItemInfo) {
        // The model supplies ids, shop name, title, image, marking, quality and content type.
        // Dates, period, adult, VR, hidden and search words are kept from the existing item. The
        // arguments must stay in the constructor's parameter order, because all of them are
        // positional.
        return new PurchasedItemInfo(
                dataModel.getMyLibraryId(),
                dataModel.getContentId(),
                dataModel.getProductId(),
                dataModel.getShopName(),
                dataModel.getTitle(),
                purchasedItemInfo.getPurchasedDate(),
                purchasedItemInfo.getDeliveryBegin(),
                purchasedItemInfo.getBasketPeriod(),
                purchasedItemInfo.getStreamingExpire(),
                purchasedItemInfo.getDownloadExpire(),
                purchasedItemInfo.getExpire(),
                purchasedItemInfo.getLiveBegin(),
                dataModel.getPackageImageUrl(),
                dataModel.isMarking(),
                dataModel.getQualityName(),
                dataModel.getContentType(),
                purchasedItemInfo.isAdult(),
                purchasedItemInfo.isVr(),
                purchasedItemInfo.isHidden(),
                purchasedItemInfo.getSearchWords()
        );
    }

    /**
     * @param purchasedListAll 購入リスト全件取得apiより取得
     * @return List<PurchasedItemInfo>
     * Memo: 欠損部分がないのでListAllのレスポンスからのパースに使う
     */
    public static List<PurchasedItemInfo> convertToPurchasedContent(final PurchasedListAllResponse purchasedListAll) {
        // Maps every list-all entry, in order, through the private overload, which hands the whole
        // entry to the PurchasedItemInfo constructor.
        List<PurchasedItemInfo> list = new ArrayList<>();
        for (PurchasedListAllResponse.PurchaseItemSearchInfo item : purchasedListAll.getList()) {
            list.add(convertToPurchasedContent(item));
        }
        return list;
    }

    private static PurchasedItemInfo convertToPurchasedContent(
            final PurchasedListAllResponse.PurchaseItemSearchInfo item) {
        return new PurchasedItemInfo(item);
    }


    /**
     * Linear search that returns the first search entry with an equal content id, or null when
     * none matches or the list is empty. Each entry's contentId must be non-null, because equals
     * is called on it; a null target simply never matches.
     */
    private static GetSearchDataEntity.SearchData findTargetSearchDataWith(final String targetContentId, final GetSearchDataEntity entity) {
        for (GetSearchDataEntity.SearchData searchData : entity.data.searchDataList) {
            if (searchData.contentId.equals(targetContentId)) {
                return searchData;
            }
        }
        return null;
    }

    /**
     * Joins the matched entry's actors with single spaces, and trim drops the trailing space. For
     * example, ["A", "B"] builds "A B " and returns "A B". A missing entry, or one with no actors,
     * gives "".
     */
    private static String getActorsWith(final String contentId, final GetSearchDataEntity entity) {
        GetSearchDataEntity.SearchData targetSearchData = findTargetSearchDataWith(contentId, entity);

        if (targetSearchData != null) {
            StringBuilder builder = new StringBuilder();

            for (String partialWord : targetSearchData.getActors()) {
                builder.append(partialWord).append(" ");
            }

            return builder.toString().trim();
        }

        return "";

    }

    /**
     * For each attribute it appends the name and then the ruby, each followed by a space, and
     * skips null parts. An attribute with name "X" and ruby "y" adds "X y ". The trimmed result,
     * or "" when no entry matches, is stored as the row's search words.
     */
    private static String getConcatenatedWordsWith(final String contentId, final GetSearchDataEntity entity) {
        GetSearchDataEntity.SearchData targetSearchData = findTargetSearchDataWith(contentId, entity);

        if (targetSearchData != null) {
            StringBuilder builder = new StringBuilder();

            for (GetSearchDataEntity.Attribute attribute : targetSearchData.contentAttributes) {
                if (attribute.name != null) {
                    builder.append(attribute.name).append(" ");
                }

                if (attribute.ruby != null) {
                    builder.append(attribute.ruby).append(" ");
                }
            }

            return builder.toString().trim();

        }

        return "";
    }

    /**
     * Returns (streaming, download). With no device flags both are false. A VR item uses its
     * androidVr flag for both. Other items prefer androidDrm over android, and stay false when
     * neither exists. contentType must be non-null whenever deviceFlag exists.
     */
    private static Pair<Boolean, Boolean> getTransTypeFlag(GetListEntityContents getListEntityContents) {
        String contentType = getListEntityContents.contents.contentType;

        boolean stFlag = false;
        boolean dlFlag = false;

        GetListEntityContents.Contents.DeviceFlag deviceFlag = getListEntityContents.contents.deviceFlag;
        if (deviceFlag != null) {

            //VR
            if (contentType.equals("vr")) {
                stFlag = getListEntityContents.contents.deviceFlag.androidVr;
                dlFlag = getListEntityContents.contents.deviceFlag.androidVr;
            } else if (getListEntityContents.contents.deviceFlag.androidDrm != null) {
                stFlag = getListEntityContents.contents.deviceFlag.androidDrm.stFlag;
                dlFlag = getListEntityContents.contents.deviceFlag.androidDrm.dlFrag;
            } else if (getListEntityContents.contents.deviceFlag.android != null) {
                stFlag = getListEntityContents.contents.deviceFlag.android.stFlag;
                dlFlag = getListEntityContents.contents.deviceFlag.android.dlFrag;
            }
        }

        return new Pair<>(stFlag, dlFlag);
    }

    /**
     * Flattens each list-all entry into index rows that all carry the entry's mylibraryId. It adds
     * one row per genre, actress, histrion, actor and member, then one row each for series, maker
     * and label when present. Each row is tagged with that kind as a string.
     */
    public static List<PurchasedSearchInfo> convertToPurchasedSearchInfo(final PurchasedListAllResponse purchasedListAll) {
        List<PurchasedSearchInfo> list = new ArrayList<>();
        for (PurchasedListAllResponse.PurchaseItemSearchInfo item : purchasedListAll.getList()) {
            int myLibraryId = item.getMylibraryId();

            String indexWord;
            // The ruby must be non-null, because isEmpty is called on it. The index word is its
            // first UTF-16 char, or "" for an empty ruby; for example, ruby "あいう" gives "あ".
            for (PurchasedListAllResponse.SearchItemInfo genre : item.getGenre()) {
                indexWord = "";
                if (!genre.getRuby().isEmpty()) {
                    indexWord = genre.getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo( 0, genre.getId(), myLibraryId, "genre", genre.getName(), genre.getRuby(), indexWord, genre.getCategoryName()));
            }

            for (PurchasedListAllResponse.SearchItemInfo actress : item.getActress()) {
                indexWord = "";
                if (!actress.getRuby().isEmpty()) {
                    indexWord = actress.getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, actress.getId(), myLibraryId, "actress", actress.getName(), actress.getRuby(), indexWord, actress.getCategoryName()));
            }

            for (PurchasedListAllResponse.SearchItemInfo histrion : item.getHistrion()) {
                indexWord = "";
                if (!histrion.getRuby().isEmpty()) {
                    indexWord = histrion.getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, histrion.getId(), myLibraryId, "histrion", histrion.getName(), histrion.getRuby(), indexWord, histrion.getCategoryName()));
            }

            for (PurchasedListAllResponse.SearchItemInfo actor : item.getActor()) {
                indexWord = "";
                if (!actor.getRuby().isEmpty()) {
                    indexWord = actor.getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, actor.getId(), myLibraryId, "actor", actor.getName(), actor.getRuby(), indexWord, actor.getCategoryName()));
            }

            for (PurchasedListAllResponse.SearchItemInfo member : item.getMember()) {
                indexWord = "";
                if (!member.getRuby().isEmpty()) {
                    indexWord = member.getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, member.getId(), myLibraryId, "member", member.getName(), member.getRuby(), indexWord, member.getCategoryName()));
            }

            // Series, maker and label are single optional objects rather than lists, so each adds
            // at most one row and is skipped when null.
            if (item.getSeries() != null) {
                indexWord = "";
                if (!item.getSeries().getRuby().isEmpty()) {
                    indexWord = item.getSeries().getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, item.getSeries().getId(), myLibraryId, "series", item.getSeries().getName(), item.getSeries().getRuby(), indexWord, item.getSeries().getCategoryName()));
            }

            if (item.getMaker() != null) {
                indexWord = "";
                if (!item.getMaker().getRuby().isEmpty()) {
                    indexWord = item.getMaker().getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, item.getMaker().getId(), myLibraryId, "maker", item.getMaker().getName(), item.getMaker().getRuby(), indexWord, item.getMaker().getCategoryName()));
            }

            if (item.getLabel() != null) {
                indexWord = "";
                if (!item.getLabel().getRuby().isEmpty()) {
                    indexWord = item.getLabel().getRuby().substring(0, 1);
                }
                list.add(new PurchasedSearchInfo(0, item.getLabel().getId(), myLibraryId, "label", item.getLabel().getName(), item.getLabel().getRuby(), indexWord, item.getLabel().getCategoryName()));
            }

        }
        // Rows come out grouped per entry in the fixed kind order above; an entry with no
        // attributes adds no rows.
        return list;
    }
}
