/*
 * Mutable holder for one purchased item as the repository hands it to callers.
 * PurchasedContentConverter fills it from either the stored entity or the list API response, and
 * turns it back into an entity. Each field has a matching getter and setter with no checks or
 * conversion, so any value, including a null string, is stored as given. Derived values such as
 * the expiry strings and the quality flags are computed by the converter, not here.
 */
package com.galratix.app.vplayer.repository;

public class PurchasedContentDataModel {

    /**
     * Key of the library entry; the converter passes it to the PurchasedContent constructor when
     * converting back, and it stays 0 until set.
     */
    private int myLibraryId;
    private String purchasedDate;
    private String productId;
    private String shopName;
    private String expire;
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
     * Filled from the API's iPhoneStBegin field when built from a list response.
     */
    private String stBegin;
    private String approxReleaseDate;
    private String liveBegin;
    /**
     * Stays null unless the item is stage-live or of the live content type, because the converter
     * copies it only then.
     */
    private String liveEnd;
    private String marking;
    private String parentProductId;
    private String grade;

    // ＤＬ
    private String downloadExpire;
    /**
     * Like downloadExpire above, this holds the converter's derived value: null when the item is
     * not a streaming target, otherwise a date or the "999" marker from
     * PurchasedContentConverter.INDEFINITE_FLG.
     */
    private String streamExpire;
    /**
     * During conversion, a non-empty value here is preferred over the API's streamExpire for shops
     * outside the exception list.
     */
    private String licenseExpireDate;
    /**
     * Preferred as downloadExpire when non-empty, except for shops on the converter's exception
     * list.
     */
    private String licenseExpireOnPurchase;
    /**
     * Filled from the API's iphoneDlBegin field when built from a list response.
     */
    private String dlBegin;

    // ストリームパック
    private boolean isStreamPack;

    // 配信開始
    private String deliveryBegin;
    /**
     * True for stage-live content; together with a live content type, it decides whether liveEnd
     * is kept.
     */
    private boolean isStageLiveContentFlag;

    // 有効期限
    private String vmExpireDate;
    // 期限なし
    private boolean vmUnlimitedDelibary;

    /**
     * 検索用の絞り込み
     */
    //HD
    private boolean isHDDL;
    /**
     * Both HD flags are copied from the API's ratePattern spHddl and spHdst values.
     */
    private boolean isHDST;
    //ハイクオリティ
    private boolean isHQDL;
    /**
     * When built from the API, both HQ flags come from one highQuality value, so they are equal.
     */
    private boolean isHQST;

    //VR 絞り込み
    private boolean is8K;
    /**
     * is8K comes from deliveryInfo.content.vr8kQuality, and this flag from
     * deviceDeliveryFlag.chromeCast4k.is4k; each is false when the API object it needs is missing.
     */
    private boolean is4K;

    //出演者
    private String actors;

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

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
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

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        // From search data, the value is performer names each followed by a space, or "----" when
        // none match; it is null when built from the API list without search data.
        this.actors = actors;
    }


    public void set8K(boolean is8KFlag) {
        is8K = is8KFlag;
    }

    /**
     * Copied from the stored entity's is8K() by the converter, but not written back to the entity
     * in the reverse conversion.
     */
    public boolean is8K() {
        return is8K;
    }

    public void set4K(boolean is4KFlag) {
        is4K = is4KFlag;
    }

    public boolean is4K() {
        return is4K;
    }
}
