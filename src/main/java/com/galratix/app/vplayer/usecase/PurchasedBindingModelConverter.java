/*
 * Maps purchased-item rows in both directions between the repository's PurchasedContentDataModel
 * and the view's PurchasedBindingModel, one property at a time. Every property is passed straight
 * through except marking, which is a string on the data side and a boolean on the binding side.
 * The list overload builds a new list by calling the single-item overload for each element, so any
 * per-item rule applies to lists too. All methods are static and keep no state.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.PurchasedContentDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A property added to either model must be mapped in both convertToBindingModel and
 * convertToDataModel, or it is lost on a round trip.
 */
public class PurchasedBindingModelConverter {
    /**
     * Keeps input order and size: a list of five rows gives five binding models in the same order.
     * An empty list gives a new empty list, and a null list throws NullPointerException in the
     * loop.
     */
    public static List<PurchasedBindingModel> convertToBindingModel(List<PurchasedContentDataModel> dataModelList) {
        List<PurchasedBindingModel> bindingModelList = new ArrayList<>();
        for (PurchasedContentDataModel dataModel : dataModelList) {
            bindingModelList.add(convertToBindingModel(dataModel));
        }
        return bindingModelList;
    }

    /**
     * Each call creates a fresh binding model and fills it from the data model's getters. A null
     * dataModel throws NullPointerException on the first getter.
     */
    public static PurchasedBindingModel convertToBindingModel(PurchasedContentDataModel dataModel) {
        PurchasedBindingModel bindingModel = new PurchasedBindingModel();
        bindingModel.setMyLibraryId(dataModel.getMyLibraryId());
        bindingModel.setPurchasedDate(dataModel.getPurchasedDate());
        bindingModel.setProductId(dataModel.getProductId());
        bindingModel.setShopName(dataModel.getShopName());
        bindingModel.setExpire(dataModel.getExpire());
        bindingModel.setReserveFlag(dataModel.isReserveFlag());
        bindingModel.setBegin(dataModel.getBegin());
        bindingModel.setTransType(dataModel.getTransType());
        bindingModel.setContentType(dataModel.getContentType());
        bindingModel.setPlayBegin(dataModel.getPlayBegin());
        bindingModel.setEnd(dataModel.getEnd());
        bindingModel.setTitle(dataModel.getTitle());
        bindingModel.setContentId(dataModel.getContentId());
        bindingModel.setPackageImageUrl(dataModel.getPackageImageUrl());
        bindingModel.setStBegin(dataModel.getStBegin());
        bindingModel.setApproxReleaseDate(dataModel.getApproxReleaseDate());
        bindingModel.setLiveBegin(dataModel.getLiveBegin());
        bindingModel.setLiveEnd(dataModel.getLiveEnd());
        bindingModel.setDownloadExpire(dataModel.getDownloadExpire());
        bindingModel.setStreamExpire(dataModel.getStreamExpire());
        bindingModel.setLicenseExpireDate(dataModel.getLicenseExpireDate());
        bindingModel.setLicenseExpireOnPurchase(dataModel.getLicenseExpireOnPurchase());
        bindingModel.setDlBegin(dataModel.getDlBegin());
        // Only the exact string "1" means marked: "1" gives true, while "0", "2" or "true" give
        // false. A null marking throws NullPointerException because equals is called on it.
        bindingModel.setMarking(dataModel.getMarking().equals("1"));
        bindingModel.setParentProductId(dataModel.getParentProductId());
        bindingModel.setGrade(dataModel.getGrade());
        bindingModel.setStreamPack(dataModel.isStreamPack());
        bindingModel.setDeliveryBegin(dataModel.getDeliveryBegin());
        bindingModel.setStageLiveContentFlag(dataModel.isStageLiveContentFlag());
        bindingModel.setVmExpireDate(dataModel.getVmExpireDate());
        bindingModel.setVmUnlimitedDelibary(dataModel.isVmUnlimitedDelibary());
        bindingModel.setHDDL(dataModel.isHDDL());
        bindingModel.setHDST(dataModel.isHDST());
        bindingModel.setHQDL(dataModel.isHQDL());
        bindingModel.setHQST(dataModel.isHQST());
        bindingModel.setActors(dataModel.getActors());
        bindingModel.set8K(dataModel.is8K());
        bindingModel.set4K(dataModel.is4K());
        return bindingModel;
    }

    /**
     * Reverse of the single-item convertToBindingModel: it fills a new data model from the binding
     * model's getters.
     */
    public static PurchasedContentDataModel convertToDataModel(PurchasedBindingModel bindingModel) {
        PurchasedContentDataModel dataModel = new PurchasedContentDataModel();
        dataModel.setMyLibraryId(bindingModel.getMyLibraryId());
        dataModel.setPurchasedDate(bindingModel.getPurchasedDate());
        dataModel.setProductId(bindingModel.getProductId());
        dataModel.setShopName(bindingModel.getShopName());
        dataModel.setExpire(bindingModel.getExpire());
        dataModel.setReserveFlag(bindingModel.isReserveFlag());
        dataModel.setBegin(bindingModel.getBegin());
        dataModel.setTransType(bindingModel.getTransType());
        dataModel.setContentType(bindingModel.getContentType());
        dataModel.setPlayBegin(bindingModel.getPlayBegin());
        dataModel.setEnd(bindingModel.getEnd());
        dataModel.setTitle(bindingModel.getTitle());
        dataModel.setContentId(bindingModel.getContentId());
        dataModel.setPackageImageUrl(bindingModel.getPackageImageUrl());
        dataModel.setStBegin(bindingModel.getStBegin());
        dataModel.setApproxReleaseDate(bindingModel.getApproxReleaseDate());
        dataModel.setLiveBegin(bindingModel.getLiveBegin());
        dataModel.setLiveEnd(bindingModel.getLiveEnd());
        dataModel.setDownloadExpire(bindingModel.getDownloadExpire());
        dataModel.setStreamExpire(bindingModel.getStreamExpire());
        dataModel.setLicenseExpireDate(bindingModel.getLicenseExpireDate());
        dataModel.setLicenseExpireOnPurchase(bindingModel.getLicenseExpireOnPurchase());
        dataModel.setDlBegin(bindingModel.getDlBegin());
        // Writes marking back only as "1" or "0", so a round trip normalises it: a data model with
        // marking "2" becomes false and returns as "0".
        dataModel.setMarking(bindingModel.isMarking() ? "1" : "0");
        dataModel.setParentProductId(bindingModel.getParentProductId());
        dataModel.setGrade(bindingModel.getGrade());
        dataModel.setStreamPack(bindingModel.isStreamPack());
        dataModel.setDeliveryBegin(bindingModel.getDeliveryBegin());
        dataModel.setStageLiveContentFlag(bindingModel.isStageLiveContentFlag());
        dataModel.setVmExpireDate(bindingModel.getVmExpireDate());
        dataModel.setVmUnlimitedDelibary(bindingModel.isVmUnlimitedDelibary());
        dataModel.setHDDL(bindingModel.isHDDL());
        dataModel.setHDST(bindingModel.isHDST());
        dataModel.setHQDL(bindingModel.isHQDL());
        dataModel.setHQST(bindingModel.isHQST());
        dataModel.setActors(bindingModel.getActors());
        dataModel.set8K(bindingModel.is8K());
        dataModel.set4K(bindingModel.is4K());
        return dataModel;
    }
}
