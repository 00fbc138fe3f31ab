/*
 * Builds the contents list for GetSearchDataConnection, either from Request pairs or from entity
 * objects. Both paths produce the same shape: a map with one contents key whose value is a list of
 * content_id/shop_name maps in input order.
 */
package com.galratix.app.vplayer.connection.purchase;

import com.galratix.app.vplayer.entity.connection.GetListEntityContents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getContentApi 用パラメーター
 *
 */
public class GetSearchDataParams {
	private GetSearchDataParams() {}

	
	public static class Request {
		public String contentId;
		public String shopName;

		/**
		 * Private, so instances come only from createRequest.
		 */
		private Request(String contentId, String shopName) {
			this.contentId = contentId;
			this.shopName = shopName;
		}
	}

	public static Request createRequest(String contentId, String shopName) {
		return new Request(contentId, shopName);
	}

	/**
	 * getContentApi 用パラメーター
	 */
    public static Map<String,Object> getProxyParameters(List<Request> contentsIdsList) {

    	Map<String,Object> param = new HashMap<String, Object>();
    	// The list and each element must be non-null, because a null element throws
    	// NullPointerException, unlike DeleteBasketParams, which skips nulls. An empty list sends
    	// an empty contents list, and duplicates are kept as separate maps.
    	List<Map<String, Object>> contentsList = new ArrayList<Map<String, Object>>();

    	// contentId 群
    	for (Request item: contentsIdsList) {
    		Map<String, Object> contentsMap = new HashMap<String, Object>();
    		contentsMap.put(GetSearchDataConnection.API_KEY_CONTENT_ID, item.contentId);
    		contentsMap.put(GetSearchDataConnection.API_KEY_SHOP_NAME, item.shopName);
    		contentsList.add(contentsMap);
    	}
		param.put(GetSearchDataConnection.API_KEY_CONTENTS , contentsList);

    	return param;
    }

    /**
     * getContentApi 用パラメーター
     */
    public static Map<String,Object> getProxyParametersByEntity(List<GetListEntityContents> contentsIdsList) {

        Map<String,Object> param = new HashMap<String, Object>();
        List<Map<String, Object>> contentsList = new ArrayList<Map<String, Object>>();

        // contentId 群
        for (GetListEntityContents item: contentsIdsList) {
            Map<String, Object> contentsMap = new HashMap<String, Object>();
            // Reads through item.contents, so each entity and its contents field must be non-null.
            contentsMap.put(GetSearchDataConnection.API_KEY_CONTENT_ID, item.contents.contentId);
            contentsMap.put(GetSearchDataConnection.API_KEY_SHOP_NAME, item.contents.shopName);
            contentsList.add(contentsMap);
        }
        param.put(GetSearchDataConnection.API_KEY_CONTENTS , contentsList);

        return param;
    }



}
