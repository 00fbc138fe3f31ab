/*
 * Turns a list of bookmarks into the exploit_id and item_info pair the delete request needs;
 * item_info packs all chosen bookmarks into one comma-separated string.
 */
package com.galratix.app.vplayer.connection.digitalbookmark;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class  DeleteDigitalBookMarkParams {

    private DeleteDigitalBookMarkParams(){
    }

    public static Map<String, Object> getProxyParameter(final String exploitId, final List<GetDigitalBookMarkListEntity.BookMark> deleteList) {

        final Map<String, Object> proxyParam = new HashMap<>();

        // A null list returns an empty map without exploit_id, while an empty list still yields
        // exploit_id with item_info "".
        if (deleteList==null){
            return proxyParam;
        }

        proxyParam.put(DeleteDigitalBookMarkConnection.API_KEY_EXPLOIT_ID, exploitId);
        String itemInfo = "";
        for (int i = 0; i<deleteList.size(); i++){
            GetDigitalBookMarkListEntity.BookMark bookMark = deleteList.get(i);
            // Null entries and those with an empty contentId or shopName are skipped. Each kept
            // entry adds productId and shopName joined by a dot, so two entries give for example
            // "p1.shopA,p2.shopB".
            if (bookMark != null && !DmmCommonUtil.isEmpty(bookMark.contentId) && !DmmCommonUtil.isEmpty(bookMark.shopName)) {
                if (!itemInfo.isEmpty()){
                    itemInfo += ",";
                }
                itemInfo += bookMark.productId +"." + bookMark.shopName;
            }
        }
        proxyParam.put(DeleteDigitalBookMarkConnection.API_KEY_ITEM_INFO, itemInfo);

        return proxyParam;
    }
}
