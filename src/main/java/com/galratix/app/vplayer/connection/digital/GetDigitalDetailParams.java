/*
 * Builds the detail request map either from separate values or from a MonthlyContentEntity. Both
 * forms always send is_smartphone "1" and is_adult as "1" or "0". Both add pointCampaign only for
 * a non-null, non-empty campaign map.
 */
package com.galratix.app.vplayer.connection.digital;

import com.galratix.app.vplayer.entity.MonthlyContentEntity;

import java.util.HashMap;
import java.util.Map;

public final class GetDigitalDetailParams {

    private GetDigitalDetailParams() {
    }

    public static Map<String, Object> getProxyParameter(final String shopName, final String contentId, final boolean isAdult, final int limit, final Map<String, Object> campaign) {

        Map<String, Object> proxyParam = new HashMap<>();

        proxyParam.put(GetDigitalDetailConnection.API_KEY_SHOP_NAME, shopName);
        proxyParam.put(GetDigitalDetailConnection.API_KEY_CONTENT_ID, contentId);
        // A zero limit maps to null, so the key is present with no value; any other limit is sent
        // as text, so 5 becomes "5".
        proxyParam.put(GetDigitalDetailConnection.API_KEY_V_LIMIT, (limit == 0) ? null : String.valueOf(limit));
        proxyParam.put(GetDigitalDetailConnection.API_KEY_IS_SMARTPHONE, "1");
        proxyParam.put(GetDigitalDetailConnection.API_KEY_IS_ADULT, (isAdult) ? "1" : "0");
        if (campaign != null && !campaign.isEmpty()) {
            proxyParam.put(GetDigitalDetailConnection.API_KEY_POINTCAMPAIGN, campaign);
        }
        return proxyParam;
    }

    /**
     * Reads shopName, contentId and dreamType from the entity, so a null entity throws
     * NullPointerException; dream_type is added only when it is non-empty.
     */
    public static Map<String, Object> getProxyParameterWithMonthlyContentEntity(final MonthlyContentEntity contentEntity,
                                                                                final boolean isAdult, final int limit, Map<String, Object> campaign) {
        Map<String, Object> proxyParam = new HashMap<>();
        proxyParam.put(GetDigitalDetailConnection.API_KEY_SHOP_NAME, contentEntity.shopName);
        proxyParam.put(GetDigitalDetailConnection.API_KEY_CONTENT_ID, contentEntity.contentId);
        if (contentEntity.dreamType != null && !contentEntity.dreamType.isEmpty()) {
            proxyParam.put(GetDigitalDetailConnection.API_KEY_DREAM_TYPE, contentEntity.dreamType);
        }
        // Here the limit goes in as an Integer and zero is kept, whereas getProxyParameter
        // converts it to text and maps zero to null.
        proxyParam.put(GetDigitalDetailConnection.API_KEY_V_LIMIT, limit);
        proxyParam.put(GetDigitalDetailConnection.API_KEY_IS_SMARTPHONE, "1");
        proxyParam.put(GetDigitalDetailConnection.API_KEY_IS_ADULT, (isAdult) ? "1" : "0");
        if (campaign != null && !campaign.isEmpty()) {
            proxyParam.put(GetDigitalDetailConnection.API_KEY_POINTCAMPAIGN, campaign);
        }
        return proxyParam;


    }


}
