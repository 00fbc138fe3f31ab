/*
 * Extracts thumbnail data for a detail screen from a digital detail response: visible and hidden
 * thumbnail URL lists, the large sample image URLs, and a notice string chosen from the shop name
 * and wide flag. The constructor does all extraction, reading a newly constructed object in place
 * of any data, content, detail or thumbnail object that DmmCommonUtil.isEmpty reports empty. The
 * list getters then return the stored lists themselves. Only the limited-view check consults
 * external state, asking the user secrets host service at call time.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.fragment.detail.common.DetailThumbnailDataGetter;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailNormalThumbnailContentsViewModel implements DetailThumbnailDataGetter {

    private final List<String> visibleThumbnails;
    private final List<String> invisibleThumbnails;
    private String shopName;
    private boolean mIsWide;
    private final boolean isLimited;
    private Context mContext;
    private final ArrayList<String> largeThumbnails = new ArrayList<>();

    private UserSecretsHostService userSecretsHostService;

    public DetailNormalThumbnailContentsViewModel(final Context context,
                                                  final GetDigitalDetailEntity entity,
                                                  UserSecretsHostService userSecretsHostService) {
        mContext = context;
        // True only when data and its isWide value are both present and the value is not "non"; a
        // missing value counts as not wide.
        mIsWide = !DmmCommonUtil.isEmpty(entity.data) && !DmmCommonUtil.isEmpty(entity.data.isWide) && !entity.data.isWide.equals("non");
        this.userSecretsHostService = userSecretsHostService;

        GetDigitalDetailEntity.Data data = entity.data;
        if ( DmmCommonUtil.isEmpty(data) ) {
            data = entity.new Data();
        }
        GetDigitalDetailEntity.Content content = data.content;
        if ( DmmCommonUtil.isEmpty(content) ) {
            content = entity.new Content();
        }
        GetDigitalDetailEntity.Detail detail = content.detail;
        if ( DmmCommonUtil.isEmpty(detail) ) {
            detail = entity.new Detail();
        }
        GetDigitalDetailEntity.SpThumbnail sp = data.spThumbnail;
        if ( DmmCommonUtil.isEmpty(sp) ) {
            sp = entity.new SpThumbnail();
        }
        this.shopName = content.shop;
        // Calling equals on the literal keeps a null viewStatus from throwing; null gives false.
        this.isLimited = "limit".equals(detail.viewStatus);

        if (! DmmCommonUtil.isEmpty(sp.visibles)) {
            // Arrays.asList returns a fixed-size list backed by the array, while the fallback is a
            // growable ArrayList. Callers should not add to either list.
            this.visibleThumbnails = Arrays.asList(sp.visibles);
        } else {
            this.visibleThumbnails = new ArrayList<>();
        }
        if (! DmmCommonUtil.isEmpty(sp.invisibles)) {
            this.invisibleThumbnails = Arrays.asList(sp.invisibles);
        } else {
            this.invisibleThumbnails = new ArrayList<>();
        }

        if (DmmCommonUtil.isEmpty(data.samplePictures)) {
            return;
        }
        for(GetDigitalDetailEntity.SamplePicture sample : data.samplePictures) {
            // An empty or URL-less sample adds "", so list index i still matches samplePictures
            // index i.
            largeThumbnails.add((!DmmCommonUtil.isEmpty(sample) && !DmmCommonUtil.isEmpty(sample.largeSampleImageUrl))
                    ? sample.largeSampleImageUrl: "");
        }
    }

    @Override
    public List<String> getVisibleItemsForThumbnailList() {
        return visibleThumbnails;
    }

    @Override
    public List<String> getInvisibleItemsForThumbnailList() {
        return invisibleThumbnails;
    }

    @Override
    public ArrayList<String> getLargeThumbnailList() {
        return largeThumbnails;
    }

    @Override
    public String getThumbnailDescriptionRes() {
        // Both tests must pass: the shop must be on an adult floor and its name must equal
        // "videoc". Otherwise the wide flag picks one of the two other notices.
        if (FloorData.isAdultFloorByShopName(shopName) && "videoc".equals(shopName)) {
            return mContext.getResources().getString(R.string.digital_detail_item_thumbail_adult_amateur_notice);
        } else {
            if (mIsWide) {
                return mContext.getResources().getString(R.string.digital_detail_item_thumbail_notice);
            } else {
                return mContext.getResources().getString(R.string.digital_detail_item_thumbail_not_wide_notice);
            }
        }
    }

    public boolean hasInvisibleThumbnails() {
        return invisibleThumbnails.size() > 0;
    }

    public boolean allowShowLimitedThumbnail() {
        // The host service is asked on every call, so the answer follows the current view-limit
        // status. Example: limited content with status 1 gives false; any other status gives true.
        return this.isLimited && this.userSecretsHostService.getViewLimitStatus() != 1;
    }
}
