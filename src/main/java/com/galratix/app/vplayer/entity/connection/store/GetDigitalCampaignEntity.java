/*
 * Maps the campaign response, whose data is a bare list of CampaignInfo entries rather than an
 * object. Two separate time checks exist: getValidCampaignInfoList filters by the server time
 * inherited from ApiResult through TimeUtil, while isHalfCampaign takes a caller-supplied epoch
 * second and parses the begin and end strings itself.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GetDigitalCampaignEntity extends ApiResult implements Serializable {

    private static final long       serialVersionUID = -4011271420796319350L;

    private List<CampaignInfo>      data;

    public List<CampaignInfo> getData() {
        return data;
    }

    /**
     * Returns a new list of the campaigns for which TimeUtil.isBefore reports the server time as
     * not before mBegin but before mEnd; data itself is left unchanged.
     */
    public List<CampaignInfo> getValidCampaignInfoList() {
        List<CampaignInfo> infoList = new ArrayList<CampaignInfo>();

        for (CampaignInfo campaignInfo : data) {
            if (!TimeUtil.isBefore(getServerTime(), campaignInfo.mBegin) && TimeUtil.isBefore(getServerTime(), campaignInfo.mEnd)) {
                infoList.add(campaignInfo);
            }
        }

        return infoList;
    }

    public void setData(List<CampaignInfo> data) {
        this.data = data;
    }

    public class CampaignInfo {

        @SerializedName("campaign_id")
        public String mCampaignId;

        @SerializedName("kakeawase_encode_name")
        public String mKakeawaseEncodeName;

        @SerializedName("encode_tag_name")
        public String mEncodeTagName;

        @SerializedName("tag_name")
        public String mTagName;

        @SerializedName("price")
        public String mPrice;

        @SerializedName("price_addtax")
        public int    mPriceAddtax;

        @SerializedName("campaign_price")
        public String mCampaignPrice;

        @SerializedName("campaign_price_add_tax")
        public int    mCampaignPriceAddTax;

        @SerializedName("begin")
        public String mBegin;

        @SerializedName("end")
        public String mEnd;

        @SerializedName("half_flag")
        public int    mHalfFlag;

        /**
         * The flag test runs first, so the date strings are parsed only when mHalfFlag is 1.
         */
        public boolean isHalfCampaign(final long currentTimestampInSecond) {
            return mHalfFlag == 1 && isCampaignPeriod(currentTimestampInSecond);
        }

        private boolean isCampaignPeriod(final long currentTimestampInSecond) {
            // A new formatter per call means no instance is shared between threads, and the
            // strings are read in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());

            long beginSecond = 0;
            long endSecond = 0;

            try {
                beginSecond = simpleDateFormat.parse(mBegin).getTime() / 1000;
                endSecond = simpleDateFormat.parse(mEnd).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }

            // Both ends are inclusive and compared in whole seconds, since the division drops
            // milliseconds; with begin 100 and end 200, a current time of 200 gives true and 201
            // false. A string that fails to parse makes the check false.
            return beginSecond <= currentTimestampInSecond && currentTimestampInSecond <= endSecond;
        }
    }
}
