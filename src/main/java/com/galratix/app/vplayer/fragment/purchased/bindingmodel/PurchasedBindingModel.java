/*
 * Holds one purchased item's data for display: identifiers, dates and times kept as strings,
 * availability and quality flags, and a download status. Getters and setters expose the fields one
 * to one. copy builds a new instance through those setters, isAksArchiveContent derives a flag
 * from stBegin, and equals treats two models as the same item whenever their myLibraryId values
 * match.
 */
package com.galratix.app.vplayer.fragment.purchased.bindingmodel;

import com.galratix.app.vplayer.download.DownloadStatus;

import java.io.Serializable;

/**
 * Implementing Serializable means instances can go through Java serialization, which only works
 * while every field type stays serializable.
 */
public class PurchasedBindingModel implements Serializable {

    /**
     * The identity key: equals compares this value and nothing else.
     */
    private int myLibraryId;
    /**
     * Every date and time in this class is a raw string; nothing here parses it or checks its
     * format.
     */
    private String purchasedDate;
    private String productId;
    private String shopName;
    private String expire;
    /**
     * Like the other boolean fields, this is false until a setter changes it.
     */
    private boolean reserveFlag;
    private String begin;
    private String transType;
    private String contentType;
    private String playBegin;
    private String end;
    private String title;
    private String contentId;
    private String packageImageUrl;
    /**
     * Read by isAksArchiveContent, where any non-null value switches that flag on.
     */
    private String stBegin;
    private String approxReleaseDate;
    private String liveBegin;
    private String liveEnd;
    private String downloadExpire;
    private String streamExpire;
    private String licenseExpireDate;
    private String licenseExpireOnPurchase;
    private String dlBegin;
    /**
     * Null until setDownloadStatus is called.
     */
    private DownloadStatus.Status downloadStatus;
    private boolean marking;
    private String parentProductId;
    private String grade;
    /**
     * Boolean fields named with an is prefix get setters without it, such as setStreamPack or
     * setHDDL, while their getters keep the field's name.
     */
    private boolean isStreamPack;
    private String deliveryBegin;
    private boolean isStageLiveContentFlag;
    private String vmExpireDate;
    /**
     * The spelling Delibary is shared by the field, its getter and its setter, so any rename has
     * to cover all three.
     */
    private boolean vmUnlimitedDelibary;
    private boolean isHDDL;
    private boolean isHDST;
    private boolean isHQDL;
    private boolean isHQST;
    private String expireScreenView;
    private String actors;
    /**
     * The getter and setter for this flag and for is4K are named is8K/set8K and is4K/set4K rather
     * than following the usual get/set pattern.
     */
    private boolean is8K;
    private boolean is4K;

    public int getMyLibraryId() {
        return myLibraryId;
    }

    public void setMyLibraryId(int myLibraryId) {
        this.myLibraryId = myLibraryId;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public boolean isReserveFlag() {
        return reserveFlag;
    }

    public void setReserveFlag(boolean reserveFlag) {
        this.reserveFlag = reserveFlag;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPlayBegin() {
        return playBegin;
    }

    public void setPlayBegin(String playBegin) {
        this.playBegin = playBegin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    public String getStBegin() {
        return stBegin;
    }

    public void setStBegin(String stBegin) {
        this.stBegin = stBegin;
    }

    public String getApproxReleaseDate() {
        return approxReleaseDate;
    }

    public void setApproxReleaseDate(String approxReleaseDate) {
        this.approxReleaseDate = approxReleaseDate;
    }

    public String getLiveBegin() {
        return liveBegin;
    }

    public void setLiveBegin(String liveBegin) {
        this.liveBegin = liveBegin;
    }

    public String getLiveEnd() {
        return liveEnd;
    }

    public void setLiveEnd(String liveEnd) {
        this.liveEnd = liveEnd;
    }

    public String getDownloadExpire() {
        return downloadExpire;
    }

    public void setDownloadExpire(String downloadExpire) {
        this.downloadExpire = downloadExpire;
    }

    public String getStreamExpire() {
        return streamExpire;
    }

    public void setStreamExpire(String streamExpire) {
        this.streamExpire = streamExpire;
    }

    public String getLicenseExpireDate() {
        return licenseExpireDate;
    }

    public void setLicenseExpireDate(String licenseExpireDate) {
        this.licenseExpireDate = licenseExpireDate;
    }

    public String getLicenseExpireOnPurchase() {
        return licenseExpireOnPurchase;
    }

    public void setLicenseExpireOnPurchase(String licenseExpireOnPurchase) {
        this.licenseExpireOnPurchase = licenseExpireOnPurchase;
    }

    public String getDlBegin() {
        return dlBegin;
    }

    public void setDlBegin(String dlBegin) {
        this.dlBegin = dlBegin;
    }

    public boolean isMarking() {
        return marking;
    }

    public void setMarking(boolean marking) {
        this.marking = marking;
    }

    public String getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isStreamPack() {
        return isStreamPack;
    }

    /**
     * Writes the is-prefixed field even though the parameter drops the prefix, so bean-style tools
     * see a property called streamPack.
     */
    public void setStreamPack(boolean streamPack) {
        isStreamPack = streamPack;
    }

    public String getDeliveryBegin() {
        return deliveryBegin;
    }

    public void setDeliveryBegin(String deliveryBegin) {
        this.deliveryBegin = deliveryBegin;
    }

    public boolean isStageLiveContentFlag() {
        return isStageLiveContentFlag;
    }

    public void setStageLiveContentFlag(boolean stageLiveContentFlag) {
        isStageLiveContentFlag = stageLiveContentFlag;
    }

    public String getVmExpireDate() {
        return vmExpireDate;
    }

    public void setVmExpireDate(String vmExpireDate) {
        this.vmExpireDate = vmExpireDate;
    }

    public boolean isVmUnlimitedDelibary() {
        return vmUnlimitedDelibary;
    }

    public void setVmUnlimitedDelibary(boolean vmUnlimitedDelibary) {
        this.vmUnlimitedDelibary = vmUnlimitedDelibary;
    }

    public boolean isHDDL() {
        return isHDDL;
    }

    public void setHDDL(boolean HDDL) {
        isHDDL = HDDL;
    }

    public boolean isHDST() {
        return isHDST;
    }

    public void setHDST(boolean HDST) {
        isHDST = HDST;
    }

    public boolean isHQDL() {
        return isHQDL;
    }

    public void setHQDL(boolean HQDL) {
        isHQDL = HQDL;
    }

    public boolean isHQST() {
        return isHQST;
    }

    public void setHQST(boolean HQST) {
        isHQST = HQST;
    }

    public String getExpireScreenView() {
        return expireScreenView;
    }

    public void setExpireScreenView(String expireScreenView) {
        this.expireScreenView = expireScreenView;
    }

    /**
     * Returns null when no status has been set, so callers must handle that case.
     */
    public DownloadStatus.Status getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus.Status downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void set8K(boolean is8KFlag) {
        this.is8K = is8KFlag;
    }

    public boolean is8K() {
        return is8K;
    }

    public void set4K(boolean is4KFlag) {
        this.is4K = is4KFlag;
    }

    public boolean is4K() {
        return is4K;
    }


    /**
     * AKSアーカイブ前配信視聴
     */
    public boolean isAksArchiveContent() {
        // Any non-null stBegin counts, whatever text it holds. A newly constructed model returns
        // false because stBegin starts as null, and calling setStBegin(null) turns the flag off
        // again.
        return stBegin != null;
    }

    /**
     * Builds a new model through the setters rather than by cloning. The String fields end up
     * sharing the same immutable instances, so changing the copy through its setters never affects
     * the original. Because the copy keeps myLibraryId, it is equal to its source under equals.
     */
    public PurchasedBindingModel copy() {
        PurchasedBindingModel model = new PurchasedBindingModel();
        model.setMyLibraryId(myLibraryId);
        model.setPurchasedDate(purchasedDate);
        model.setProductId(productId);
        model.setShopName(shopName);
        model.setExpire(expire);
        model.setReserveFlag(reserveFlag);
        model.setBegin(begin);
        model.setTransType(transType);
        model.setContentType(contentType);
        model.setPlayBegin(playBegin);
        model.setEnd(end);
        model.setTitle(title);
        model.setContentId(contentId);
        model.setPackageImageUrl(packageImageUrl);
        model.setStBegin(stBegin);
        model.setApproxReleaseDate(approxReleaseDate);
        model.setLiveBegin(liveBegin);
        model.setLiveEnd(liveEnd);
        model.setDownloadExpire(downloadExpire);
        model.setStreamExpire(streamExpire);
        model.setLicenseExpireDate(licenseExpireDate);
        model.setLicenseExpireOnPurchase(licenseExpireOnPurchase);
        model.setDlBegin(dlBegin);
        model.setMarking(marking);
        model.setParentProductId(parentProductId);
        model.setGrade(grade);
        model.setStreamPack(isStreamPack);
        model.setDeliveryBegin(deliveryBegin);
        model.setStageLiveContentFlag(isStageLiveContentFlag);
        model.setVmExpireDate(vmExpireDate);
        // Reads the value through the getter, which returns the field unchanged, so the result
        // matches reading the field directly.
        model.setVmUnlimitedDelibary(isVmUnlimitedDelibary());
        model.setHDDL(isHDDL);
        model.setHDST(isHDST);
        model.setHQDL(isHQDL);
        model.setHQST(isHQST);
        model.setActors(actors);
        model.set8K(is8K);
        model.set4K(is4K);
        return model;
    }

    /**
     * Identity rests on myLibraryId alone. For example, a model with id 42 titled A equals another
     * PurchasedBindingModel with id 42 titled B. A null argument or one of another type gives
     * false because instanceof fails for both.
     */
    @Override
    public boolean equals(Object obj) {
        // Same-reference check answers before any cast or id comparison.
        if (this == obj) return  true;
        // The instanceof test also accepts subclasses, which are compared by id like any other
        // model.
        if (obj instanceof PurchasedBindingModel) {
            return this.getMyLibraryId() == ((PurchasedBindingModel) obj).getMyLibraryId();
        }
        return false;
    }

}
