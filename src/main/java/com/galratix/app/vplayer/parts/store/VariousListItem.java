/*
 * Plain mutable holder for one list row's id, title, description and image URL.
 */
package com.galratix.app.vplayer.parts.store;

public class VariousListItem {
    public String mId;
    public String mTitle;
    public String mDescription;
    public String mImageUrl;
}
