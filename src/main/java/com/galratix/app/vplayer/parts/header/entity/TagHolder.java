package com.galratix.app.vplayer.parts.header.entity;

import java.io.Serializable;

/**
 * Holds the url, service name and shop name; no setters, so the values fixed at construction never
 * change.
 */
public class TagHolder implements Serializable {

    /**
     * Leave this value as it is. A different one makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8460550485845109117L;

    private String url;
    private String serviceName;
    private String shopName;

    /**
     * Instantiates a new Tag holder.
     *
     * @param url the url
     * @param serviceName the service name
     * @param shopName the shop name
     */
    public TagHolder(String url, String serviceName, String shopName) {
        this.url = url;
        this.serviceName = serviceName;
        this.shopName = shopName;
    }

    /**
     * Gets service name.
     *
     * @return the service name
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Gets shop name.
     *
     * @return the shop name
     */
    public String getShopName() {
        return shopName;
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }
}
