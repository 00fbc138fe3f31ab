/*
 * Holds one purchased library item and derives three things from its own text: a content category
 * from contentType, and a viewing state and an expiry Date from viewingText. Equality and hashing
 * rest only on myLibraryId, so two instances count as the same entry whenever that id matches,
 * whatever their other fields hold. createContentListModel passes part of the item on to a
 * ContentListModel. identifyContentType and identifyContentViewingType hand the instance to the
 * nested enums' of methods, which read it through its getters.
 */
package com.galratix.app.movieplayer.data.repository.purchased;

import android.text.TextUtils;

import com.galratix.app.movieplayer.download.DownloadStatus;
import com.galratix.app.movieplayer.entity.connection.ContentListModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PurchasedContentDataModel implements Serializable {
    private static final long serialVersionUID = 6481371256798120209L;

    private int myLibraryId;
    private String contentId;
    private String productId;
    private String shopName;
    private String contentType;
    private String title;
    /**
     * Starts at NONE, so a new or copied instance reports NONE rather than null until
     * setDownloadStatus is called.
     */
    private DownloadStatus.Status downloadStatus = DownloadStatus.Status.NONE;
    private String packageImageUrl;
    private boolean isMarking;
    private String viewingText;
    private String qualityName;
    private boolean isActive;

    public PurchasedContentDataModel() {

    }

    /**
     * Field-by-field shallow copy; sharing the strings and the enum is harmless because both are
     * immutable. A field added to the class must also be added here, or copies silently lose it.
     */
    public PurchasedContentDataModel(PurchasedContentDataModel that) {
        this.myLibraryId = that.myLibraryId;
        this.contentId = that.contentId;
        this.productId = that.productId;
        this.shopName = that.shopName;
        this.contentType = that.contentType;
        this.title = that.title;
        this.downloadStatus = that.downloadStatus;
        this.packageImageUrl = that.packageImageUrl;
        this.isMarking = that.isMarking;
        this.viewingText = that.viewingText;
        this.qualityName = that.qualityName;
        this.isActive = that.isActive;
    }

    public int getMyLibraryId() {
        return myLibraryId;
    }

    public void setMyLibraryId(int myLibraryId) {
        this.myLibraryId = myLibraryId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    public boolean isMarking() {
        return isMarking;
    }

    public void setMarking(boolean marking) {
        isMarking = marking;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getViewingText() {
        return viewingText;
    }

    public void setViewingText(String viewingText) {
        this.viewingText = viewingText;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public DownloadStatus.Status getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus.Status downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public ContentTypes identifyContentType() {
        return ContentTypes.of(this);
    }

    public ContentViewingTypes identifyContentViewingType() {
        return ContentViewingTypes.of(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Only myLibraryId counts: items with the same id but different titles or download states
        // are equal, and they collapse to one entry in a Set.
        boolean ret = false;
        if(obj instanceof PurchasedContentDataModel) {
            if(((PurchasedContentDataModel) obj).getMyLibraryId() == this.getMyLibraryId()) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return myLibraryId;
    }

    /**
     * Only six fields are passed on; downloadStatus, viewingText, contentType and the others are
     * dropped.
     */
    public ContentListModel createContentListModel() {
        return new ContentListModel(
            this.myLibraryId,
            this.productId,
            this.shopName,
            this.packageImageUrl,
            this.title,
            this.isMarking
        );
    }

    public Date getExpireDate() {
        Date expireDate = null;
        final String limitAt = "視聴期限：";
        if(!TextUtils.isEmpty(viewingText) && viewingText.contains(limitAt)) {
            // The split uses the full-width colon from the label, while the HH:mm pattern uses an
            // ASCII colon, so the time stays intact. Element 1 is the text after the first
            // full-width colon. If nothing follows that colon, the split gives one element and the
            // method returns null.
            String[] limitAtArray = viewingText.split("：");
            if(limitAtArray.length > 1){
                // Parsing uses the device locale and time zone and lenient rules, so an
                // out-of-range day rolls into the next month. Extra text after the time is
                // ignored, while a missing time throws and yields null.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
                String expireDateString = limitAtArray[1];
                try {
                    expireDate = sdf.parse(expireDateString);
                } catch (ParseException e) {
                    expireDate = null;
                }
            }
        }
        return expireDate;
    }

    public enum ContentTypes {
        LIVE_LOD,
        LIVE_STAGE,
        VR,
        GENERAL;

        static ContentTypes of(PurchasedContentDataModel item) {
            ContentTypes type;
            // Matching is exact and case-sensitive, so "VR" or "Live_lod" fall to GENERAL.
            // contentType must be non-null, because switching on a null String throws
            // NullPointerException.
            switch (item.getContentType()) {
                case "live_lod":
                    type = LIVE_LOD; break;
                case "live_stage":
                    type = LIVE_STAGE; break;
                case "vr":
                    type = VR; break;
                default:
                    type = GENERAL; break;
            }
            return type;
        }
    }

    public enum ContentViewingTypes {
        RESERVED,
        EXPIRED,
        DISTRIBUTION_EXPIRED,
        OTHER;

        static ContentViewingTypes of(PurchasedContentDataModel item) {
            String viewingText = item.getViewingText();
            // Checks run in this order and the first hit wins, so text containing both the
            // reservation and the expiry phrase is RESERVED. Null, and text with none of the
            // phrases, give OTHER.
            if(viewingText == null) return OTHER;
            if(viewingText.contains("配信予定")) return RESERVED;
            if(viewingText.contains("期限切れ")) return EXPIRED;
            if(viewingText.contains("商品取り扱い終了")) return DISTRIBUTION_EXPIRED;
            return OTHER;
        }
    }
}
