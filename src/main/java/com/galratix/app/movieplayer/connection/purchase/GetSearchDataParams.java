/*
 * Turns a list of content lookups into the single-entry map GetSearchDataConnection expects, with
 * contents mapped to a list of per-item maps. Items come either from Request objects made with
 * createRequest or from GetListEntityContents records. Both paths produce the same map shape and
 * keep the input order.
 */
package com.galratix.app.movieplayer.connection.purchase;

import com.galratix.app.movieplayer.entity.connection.GetListEntityContents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSearchDataParams {

    private GetSearchDataParams() {

    }

    /**
     * The constructor is private, so createRequest is the only way to build a Request from
     * outside; the fields stay public and mutable.
     */
    public static class Request {
        public String contentId;
        public String shopName;

        private Request(String contentId, String shopName) {
            this.contentId = contentId;
            this.shopName = shopName;
        }
    }

    /**
     * Adds one inner map per request, in list order. An empty list yields contents mapped to an
     * empty list, and a null list throws NullPointerException when the loop starts.
     */
    public static Map<String, Object> getProxyParameters(final List<Request> requests) {

        final Map<String, Object> params = new HashMap<String, Object>();
        final List<Map<String, String>> contents = new ArrayList<Map<String, String>>();

        for (final Request request : requests) {
            final Map<String, String> content = new HashMap<String, String>();
            content.put(GetSearchDataConnection.API_KEY_CONTENT_ID, request.contentId);
            content.put(GetSearchDataConnection.API_KEY_SHOP_NAME, request.shopName);
            contents.add(content);
        }

        params.put(GetSearchDataConnection.API_KEY_CONTENTS, contents);
        return params;
    }

    public static Request createRequest(final String contentId, final String shopName) {

        return new Request(contentId, shopName);
    }

    public static Map<String, Object> getProxyParametersBy(final List<GetListEntityContents> purchaseList) {

        final Map<String, Object> params = new HashMap<String, Object>();
        final List<Map<String, String>> contents = new ArrayList<Map<String, String>>();

        // Reads the nested contents object of each item, so an item whose contents field is null
        // throws NullPointerException.
        for (final GetListEntityContents item : purchaseList) {
            final Map<String, String> content = new HashMap<String, String>();
            content.put(GetSearchDataConnection.API_KEY_CONTENT_ID, item.contents.contentId);
            content.put(GetSearchDataConnection.API_KEY_SHOP_NAME, item.contents.shopName);
            contents.add(content);
        }

        params.put(GetSearchDataConnection.API_KEY_CONTENTS, contents);
        return params;
    }
}
