/*
 * Mutable record for one purchased item, whose only value fixed at construction is myLibraryId.
 * Every other field starts as null or false and is filled in through setters, which perform no
 * checks. Dates, periods and expiry values therefore stay raw strings in whatever format the
 * caller supplies, and no field is derived from another. PurchasedContentDao reads and writes
 * whole instances of this type.
 */
package com.galratix.app.vplayer.data.datastore;

public class PurchasedContent {

    /**
     * The only final field and the only constructor argument; with no setter, an entry's library
     * id cannot change after creation.
     */
    private final int myLibraryId;

    /**
     * Kept as text and never parsed; nothing here checks its format or compares it with the other
     * date strings.
     */
    private String purchasedDate;

    private String productId;

    private String shopName;

    private String expire;

    private boolean reserveFlag;

    /**
     * begin and end are independent strings, and no code here makes begin precede end; the same
     * holds for liveBegin and liveEnd, and for the other begin fields.
     */
    private String begin;

    private String transType;

    private String contentType;

    private String playBegin;

    private String end;

    private String title;

    private String contentId;

    /**
     * setAdult writes this field and isAdult() reads it, so the accessor pair is named adult
     * rather than isAdult.
     */
    private boolean isAdult;

    private String packageImageUrl;

    private String stBegin;

    private String approxReleaseDate;

    private String liveBegin;

    private String liveEnd;

    /**
     * The download, stream, license and vm expiry strings are stored separately; none is computed
     * from, or checked against, another.
     */
    private String downloadExpire;

    private String streamExpire;

    private String licenseExpireDate;

    private String licenseExpireOnPurchase;

    private String dlBegin;

    private String marking;

    private String parentProductId;

    private String grade;

    /**
     * Boolean fields default to false, so a flag that was never set reads the same as one
     * explicitly set to false.
     */
    private boolean isStreamPack;

    private String deliveryBegin;

    private boolean isStageLiveContentFlag;

    private String vmExpireDate;

    private boolean vmUnlimitedDelivery;

    /**
     * HDDL, HDST, HQDL and HQST are four independent flags, and no setter touches another, so any
     * combination, including all true or all false, can be stored.
     */
    private boolean isHDDL;

    private boolean isHDST;

    private boolean isHQDL;

    private boolean isHQST;

    private String words;

    private String actors;

    /**
     * is8K and is4K can both be true at once. Their setters, setIs8K and setIs4K, take parameters
     * named is8KFlag and is4KFlag and copy them straight into these fields.
     */
    private boolean is8K;

    private boolean is4K;

    /**
     * Sets only the library id; the caller must use setters for every other value, or they stay
     * null or false.
     */
    public PurchasedContent(final int myLibraryId) {
        this.myLibraryId = myLibraryId;
    }

    public int getMyLibraryId() {
        return this.myLibraryId;
    }

    public String getPurchasedDate() {
        return this.purchasedDate;
    }

    public void setPurchasedDate(final String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setShopName(final String shopName) {
        this.shopName = shopName;
    }

    public String getExpire() {
        return this.expire;
    }

    public void setExpire(final String expire) {
        this.expire = expire;
    }

    public boolean isReserveFlag() {
        return this.reserveFlag;
    }

    public void setReserveFlag(final boolean reserveFlag) {
        this.reserveFlag = reserveFlag;
    }

    public String getBegin() {
        return this.begin;
    }

    public void setBegin(final String begin) {
        this.begin = begin;
    }

    public String getTransType() {
        return this.transType;
    }

    public void setTransType(final String transType) {
        this.transType = transType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public String getPlayBegin() {
        return this.playBegin;
    }

    public void setPlayBegin(final String playBegin) {
        this.playBegin = playBegin;
    }

    public String getEnd() {
        return this.end;
    }

    public void setEnd(final String end) {
        this.end = end;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    public boolean isAdult() {
        return this.isAdult;
    }

    public void setAdult(final boolean adult) {
        this.isAdult = adult;
    }

    public String getPackageImageUrl() {
        return this.packageImageUrl;
    }

    public void setPackageImageUrl(final String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    public String getStBegin() {
        return this.stBegin;
    }

    public void setStBegin(final String stBegin) {
        this.stBegin = stBegin;
    }

    public String getApproxReleaseDate() {
        return this.approxReleaseDate;
    }

    public void setApproxReleaseDate(final String approxReleaseDate) {
        this.approxReleaseDate = approxReleaseDate;
    }

    public String getLiveBegin() {
        return this.liveBegin;
    }

    public void setLiveBegin(final String liveBegin) {
        this.liveBegin = liveBegin;
    }

    public String getLiveEnd() {
        return this.liveEnd;
    }

    public void setLiveEnd(final String liveEnd) {
        this.liveEnd = liveEnd;
    }

    public String getDownloadExpire() {
        return this.downloadExpire;
    }

    public void setDownloadExpire(final String downloadExpire) {
        this.downloadExpire = downloadExpire;
    }

    public String getStreamExpire() {
        return this.streamExpire;
    }

    public void setStreamExpire(final String streamExpire) {
        this.streamExpire = streamExpire;
    }

    public String getLicenseExpireDate() {
        return this.licenseExpireDate;
    }

    public void setLicenseExpireDate(final String licenseExpireDate) {
        this.licenseExpireDate = licenseExpireDate;
    }

    public String getLicenseExpireOnPurchase() {
        return this.licenseExpireOnPurchase;
    }

    public void setLicenseExpireOnPurchase(final String licenseExpireOnPurchase) {
        this.licenseExpireOnPurchase = licenseExpireOnPurchase;
    }

    public String getDlBegin() {
        return this.dlBegin;
    }

    public void setDlBegin(final String dlBegin) {
        this.dlBegin = dlBegin;
    }

    public String getMarking() {
        return this.marking;
    }

    public void setMarking(final String marking) {
        this.marking = marking;
    }

    public String getParentProductId() {
        return this.parentProductId;
    }

    public void setParentProductId(final String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(final String grade) {
        this.grade = grade;
    }

    public boolean isStreamPack() {
        return this.isStreamPack;
    }

    public void setStreamPack(final boolean streamPack) {
        this.isStreamPack = streamPack;
    }

    public String getDeliveryBegin() {
        return this.deliveryBegin;
    }

    public void setDeliveryBegin(final String deliveryBegin) {
        this.deliveryBegin = deliveryBegin;
    }

    public boolean isStageLiveContentFlag() {
        return isStageLiveContentFlag;
    }

    public void setStageLiveContentFlag(final boolean stageLiveContentFlag) {
        this.isStageLiveContentFlag = stageLiveContentFlag;
    }

    public String getVmExpireDate() {
        return this.vmExpireDate;
    }

    public void setVmExpireDate(final String vmExpireDate) {
        this.vmExpireDate = vmExpireDate;
    }

    public boolean isVmUnlimitedDelivery() {
        return this.vmUnlimitedDelivery;
    }

    public void setVmUnlimitedDelivery(final boolean vmUnlimitedDelivery) {
        this.vmUnlimitedDelivery = vmUnlimitedDelivery;
    }

    public boolean isHDDL() {
        return this.isHDDL;
    }

    public void setHDDL(final boolean HDDL) {
        this.isHDDL = HDDL;
    }

    public boolean isHDST() {
        return this.isHDST;
    }

    public void setHDST(final boolean HDST) {
        this.isHDST = HDST;
    }

    public boolean isHQDL() {
        return this.isHQDL;
    }

    public void setHQDL(final boolean HQDL) {
        this.isHQDL = HQDL;
    }

    public boolean isHQST() {
        return this.isHQST;
    }

    public void setHQST(final boolean HQST) {
        this.isHQST = HQST;
    }

    public String getWords() {
        return this.words;
    }

    public void setWords(final String words) {
        this.words = words;
    }

    public String getActors() {
        return this.actors;
    }

    public void setActors(final String actors) {
        this.actors = actors;
    }

    public boolean is8K() {
        return is8K;
    }

    public void setIs8K(final boolean is8KFlag) {
        this.is8K = is8KFlag;
    }

    public boolean is4K() {
        return is4K;
    }

    public void setIs4K(final boolean is4KFlag) {
        this.is4K = is4KFlag;
    }
}
