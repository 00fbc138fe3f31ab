/*
 * Carries one resume record. The first six fields correspond to resume_info columns that
 * ResumeContentsDao reads and writes, and the remaining fields travel with the record only as
 * parameters. Bitrate is kept as a String and part number as an int, and each has setters for both
 * int and String input.
 */
package com.galratix.app.digital.player.infra.dao;

import java.io.Serializable;
import java.util.Locale;

/**
 * レジューム情報エンティティクラス
 */
public class ResumeContentsEntity implements Serializable {
        private static final long serialVersionUID = 6515449990459711647L;
        private String productId;
        private String bitrate;
        private int partNo;
        private long resumePosition;
        private String playType;
        private long partDuration;
        // 以下、パラメータとして必要だが、DBとしては不要なもの
        private String title;
        private boolean isLive;
        private String shop;
        private String subShop;
        /**
         * Explicitly starts as false.
         */
        private boolean isMonthly = false;
        /**
         * The three key strings start as "" and partNo starts at 0, so a fresh entity passed to
         * ResumeContentsDao.fetch binds "", "", "0" and "" rather than nulls.
         */
        public ResumeContentsEntity() {
            productId = "";
            bitrate = "";
            playType = "";
        }
        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBitrate() {
            return bitrate;
        }

        /**
         * Stores the decimal text of the value; for example, 1500 becomes "1500".
         */
        public void setBitrate(int bitrate) {
            this.bitrate = String.valueOf(bitrate);
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

    /**
     * Used by ResumeContentsDao.fetch to bind the part number as a query argument.
     */
    public String getPartNoToString() {
        return String.valueOf(this.partNo);
    }
        public int getPartNo() {
            return partNo;
        }

        public void setPartNo(int partNo) {
            this.partNo = partNo;
        }

        public void setPartNo(String partNo) {
            // Parses the text with Integer.valueOf; for example, "3" becomes 3, while null or
            // non-numeric text throws NumberFormatException.
            this.partNo = Integer.valueOf(partNo);
        }

        public long getResumePosition() {
            return resumePosition;
        }

        public void setResumePosition(long resumePosition) {
            this.resumePosition = resumePosition;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIsLive(boolean isLive) {
            this.isLive = isLive;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getSubShop() {
            return subShop;
        }

        public void setSubShop(String subShop) {
            this.subShop = subShop;
        }

        public boolean getIsMonthly() {
            return isMonthly;
        }

        public void setIsMonthly(boolean isMonthly) {
            this.isMonthly = isMonthly;
        }


    public void setPartDuration(long partDuration) {
        this.partDuration = partDuration;
    }

    public long getPartDuration() {
        return partDuration;
    }

    @Override
        public String toString() {
            // Formats with the default locale. partNo, partDuration, isLive and subShop are not
            // included.
            return String.format(
                    Locale.getDefault(),
                    "%s [ productId: %s | bitrate: %s | " +
                            "resumePosition: %d | playType: %s | " +
                            "title: %s | shop: %s | isMonthly: %s ]",
                    this.getClass().getSimpleName(),
                    productId,
                    bitrate,
                    resumePosition,
                    playType,
                    title,
                    shop,
                    isMonthly
            );
        }

}
