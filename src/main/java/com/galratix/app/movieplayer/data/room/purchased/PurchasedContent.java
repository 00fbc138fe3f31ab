/*
 * Plain holder for one purchased item's catalog, date, quality and delivery data, with no logic
 * beyond getters and setters. myLibraryId is fixed by the constructor and has no setter. Every
 * other field is mutable and starts as null or false. The class does not override equals or
 * hashCode, so two instances with the same myLibraryId are still distinct objects in collections.
 */
package com.galratix.app.movieplayer.data.room.purchased;

public class PurchasedContent {
    /**
     * Final and set only by the constructor, so an instance cannot be re-keyed to another library
     * entry; a new instance is needed instead.
     */
    private final int myLibraryId;
    private String productId;
    private String shopName;
    /**
     * This and the later date and expiry values are kept as unparsed strings. The class never
     * validates or compares them, so format checks and ordering are left to whoever reads them.
     */
    private String purchaseDate; // 購入日
    private String expire;
    private String begin;

    private String transType;

    private String grade;

    private String contentType;

    private String end;

    private String title;

    private String contentId;

    private String packageImageUrl;

    private String liveBegin;

    private String liveEnd;

    private String vmExpireDate;

    private String words;

    /**
     * Held as a single string; nothing here splits it into separate names.
     */
    private String actors;

    private String approxReleaseDate;

    /**
     * The download and streaming expiries are stored separately, alongside expire,
     * licenseExpireDate and vmExpireDate. The class picks none of them as the effective deadline.
     */
    private String downloadExpire;

    private String streamExpire;

    private String licenseExpireDate;

    private String licenseExpireOnPurchase;

    private String deliveryBegin; // 配信日

    private String expireScreenView;

    // 画質
    private boolean isHQST; // 高画質ストリーミング

    /**
     * The quality flags are independent booleans. Nothing keeps them exclusive, so an item can
     * report several at once, or none.
     */
    private boolean isHDST; // HDストリーミング

    private boolean isHDDL; // HDダウンロード

    private boolean isVRHQ; // VR高画質

    private boolean is4k; // 4K

    private boolean isHQDL; // 高画質ダウンロード

    // コンテンツ状態、配信タイプ
    private boolean isStageLiveContentFlag;

    /**
     * Like every flag here, this is only stored as given. No field is derived from another, so
     * keeping reserveFlag consistent with the begin and delivery strings is up to the code that
     * fills the object.
     */
    private boolean vmUnlimitedDelivery;

    private boolean isStreamPack;

    private boolean reserveFlag;

    private boolean isMarking; // マーキング

    private String parentProductId;

    private String playBegin;

    private String dlBegin;

    /**
     * These four flags start false like the other booleans. Their setters are setIsAdult,
     * setIsStreaming, setIsDownload and setNoDisplay, while the reads are isAdult, isStreaming,
     * isDownload and isNoDisplay.
     */
    private boolean isAdult = false;

    private boolean isStreaming = false;

    private boolean isDownload = false;

    private boolean isNoDisplay = false;

    /**
     * Only the id is required. Callers fill the remaining fields through setters, and anything
     * left unset reads back as null or false.
     */
    public PurchasedContent(int myLibraryId) {
        this.myLibraryId = myLibraryId;
    }

    public int getMyLibraryId() {
        return myLibraryId;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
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
        return this.packageImageUrl;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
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
        return isMarking;
    }

    public void setMarking(boolean marking) {
        this.isMarking = marking;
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

    public void setStreamPack(boolean isStreamPack) {
        this.isStreamPack = isStreamPack;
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
        this.isStageLiveContentFlag = stageLiveContentFlag;
    }

    public String getVmExpireDate() {
        return vmExpireDate;
    }

    public void setVmExpireDate(String vmExpireDate) {
        this.vmExpireDate = vmExpireDate;
    }

    public boolean isVmUnlimitedDelivery() {
        return vmUnlimitedDelivery;
    }

    public void setVmUnlimitedDelivery(boolean vmUnlimitedDelivery) {
        this.vmUnlimitedDelivery = vmUnlimitedDelivery;
    }

    public boolean isHDDL() {
        return isHDDL;
    }

    public void setHDDL(boolean HDDL) {
        this.isHDDL = HDDL;
    }

    public boolean isHDST() {
        return isHDST;
    }

    public void setHDST(boolean HDST) {
        this.isHDST = HDST;
    }

    public boolean isHQDL() {
        return isHQDL;
    }

    public void setHQDL(boolean HQDL) {
        this.isHQDL = HQDL;
    }

    public boolean isHQST() {
        return isHQST;
    }

    public void setHQST(boolean HQST) {
        this.isHQST = HQST;
    }

    public boolean isVRHQ() {
        return isVRHQ;
    }

    public void setVRHQ(boolean VR_HQ) {
        this.isVRHQ = VR_HQ;
    }

    public boolean is4k() {
        return is4k;
    }

    /**
     * Pairs with is4k(); the setter stores the value without checking any other quality flag.
     */
    public void setIs4k(boolean is4k) {
        this.is4k = is4k;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public void setIsStreaming( boolean isStreaming ) {
        this.isStreaming = isStreaming;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setIsDownload( boolean isDownload) {
        this.isDownload = isDownload;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public String getExpireScreenView() {
        return expireScreenView;
    }

    public void setExpireScreenView(String expireScreenView) {
        this.expireScreenView = expireScreenView;
    }

    public boolean isNoDisplay() {
        return isNoDisplay;
    }

    public void setNoDisplay(boolean noDisplay) {
        isNoDisplay = noDisplay;
    }
}
