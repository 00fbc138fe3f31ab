/*
 * Converts several response and preference entities into one ordered list of thumbnail Items for
 * the scroll views to display. Every constructor first calls init, which resets recommendType to
 * an empty string and makes a fresh list. It then stores the given type and appends one Item per
 * source entry in source order. The constructors differ only in which fields they read and which
 * defaults they pass. The ranking constructor takes no type, so its recommendType stays empty.
 */
package com.galratix.app.vplayer.parts.store;

import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.connection.store.GetRecommendItemEntity;
import com.galratix.app.vplayer.entity.preference.CheckDetailListEntity;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScrollRecommendItem {

    /**
     * Recommendation type identifiers that callers can pass as the type argument; nothing in this
     * class compares against them.
     */
    public static final String TITLE_TYPE_FAVORITE_RECOMMEND = "favorite-recommend";
    public static final String TITLE_TYPE_ITEM_TO_ITEM_RECOMMEND = "item2item-recommend";
    public static final String TITLE_TYPE_GENRE_RECOMMEND = "genre-recommend";
    public static final String TITLE_TYPE_ACTRESS_RECOMMEND = "actress-recommend";
    public static final String TITLE_TYPE_RECENT_RECOMMEND = "applocal-recommend";
    public static final String TITLE_TYPE_SIMILAR_USER_RECOMMEND = "similaruser-recommend";
    /**
     * Created by init and returned as is by getThumbNails, so callers see and can change this same
     * list.
     */
    private List<Item> mThumbNails;
    public String recommendType;

    /**
     * Every item gets the same shop name and keeps its own tracking id.
     */
    public ScrollRecommendItem(final List<GetBrowseRecommendEntity.Data.Item> dataItems, final String shopName, final String type) {
        init();
        recommendType = type;
        for (GetBrowseRecommendEntity.Data.Item item : dataItems) {
            mThumbNails.add(new Item(item.url, item.contentId, item.title, shopName, item.trackingId));
        }
    }

    /**
     * The shop name is taken from each bookmark, so one list may mix shops.
     */
    public ScrollRecommendItem(final GetBookMarkListEntity response, final String type) {
        init();
        recommendType = type;
        for (GetBookMarkListEntity.BookMark book : response.data.mBookmarkList) {
            mThumbNails.add(new Item(book.getUrl(), book.getContentId(), book.getTitle(), book.getShopName()));
        }
    }

    /**
     * Titles are empty here, and the actress-level tracking id is given to every item.
     */
    public ScrollRecommendItem(final GetBrowseRecommendEntity.Data.ActressData actressData, final String shopName, final String type) {
        init();
        recommendType = type;
        for (GetBrowseRecommendEntity.Data.ActressData.Content data : actressData.contents) {
            mThumbNails.add(new Item(data.url, data.contentId, "", shopName, actressData.trackingId));
        }
    }

    public ScrollRecommendItem(final CheckDetailListEntity checkDetailList, final String type) {
        init();
        recommendType = type;
        for (DigitalDetailRecommendImpl.DigitalDetailRecommendItem item : checkDetailList.list) {
            mThumbNails.add(new Item(item.imageUrl, item.contentId, item.title, item.shopName));
        }
    }

    public ScrollRecommendItem(final GetContentsListEntity response, final String shopName, final String type) {
        init();
        recommendType = type;
        for (GetContentsListEntity.Contents contents : response.data.response.contents) {
            mThumbNails.add(new Item(contents.url, contents.contentId, contents.title, shopName));
        }
    }

    /**
     * The literal type pickup selects the pickup list and carries each entry's pickup flag and
     * comment, with an empty tracking id and price 0. Any other type reads the plain contents list
     * and its image URLs.
     */
    public ScrollRecommendItem(final GetRecommendItemEntity itemEntity, final String shopName, final String type) {
        init();
        recommendType = type;
        if ("pickup".equals(type)) {
            for (GetRecommendItemEntity.PickupContent pickup : itemEntity.data.pickupcontents.contents) {
                boolean isPickup = pickup.recommend.isPickup();
                String pickUpComment = pickup.recommend.comment;
                mThumbNails.add(new Item(pickup.url, pickup.contentId, pickup.title, shopName, "", "0", isPickup, pickUpComment));
            }
        } else {
            for (GetRecommendItemEntity.Content content : itemEntity.data.contents) {
                mThumbNails.add(new Item(content.imageUrl, content.contentId, content.title, shopName));
            }
        }
    }

    public ScrollRecommendItem(final GetRankingEntity rankingEntity, final String shopName) {
        init();
        // A missing data block or ranking list gives an empty list instead of failing.
        if (rankingEntity.data != null && rankingEntity.data.rankings != null) {
            for (GetRankingEntity.Ranking rank : rankingEntity.data.rankings) {
                String title = "";
                // The title may arrive as a map or as a plain string. For a map holding title=Foo
                // the result is Foo; a map without that key, or any other type, leaves the empty
                // string.
                if (rank.title instanceof Map) {
                    Map<String, String> titles = (Map<String, String>) rank.title;
                    if (titles.get("title") != null) {
                        title = titles.get("title");
                    }
                } else if (rank.title instanceof String) {
                    title = (String) rank.title;
                }
                mThumbNails.add(new Item(rank.url, rank.contentId, title, shopName));
            }
        }
    }

    private void init() {
        recommendType = "";
        mThumbNails = new ArrayList<>();
    }

    public List<Item> getThumbNails() {
        return mThumbNails;
    }

    /**
     * This is an inner class, not a static one, so each Item needs an enclosing
     * ScrollRecommendItem. The shorter constructors chain to the longest one and fill defaults: an
     * empty tracking id, price 0, not pickup and an empty comment. url always starts out empty.
     */
    public class Item {
        public String packageUrl;
        public String url;
        public String contentId;
        public String shopName;
        public String title;
        public String price;
        public boolean isPickup;
        public String pickUpComment;
        public String trackingId;

        /**
         * contentId and shopName become empty. url is assigned after the chained call because the
         * full constructor resets it to an empty string.
         */
        public Item(final String imageUrl, final String url, final String title) {
            this(imageUrl, "", title, "");
            this.url = url;
        }

        public Item(final String packageUrl, final String contentId, final String title, final String shopName) {
            this(packageUrl, contentId, title, shopName, "");
        }

        public Item(final String packageUrl, final String contentId, final String title, final String shopName, final String trackingId) {
            this(packageUrl, contentId, title, shopName, trackingId, "0");
        }

        public Item(final String packageUrl, final String contentId, final String title, final String shopName, final String trackingId, final String price) {
            this(packageUrl, contentId, title, shopName, trackingId, price, false, "");
        }

        public Item(final String packageUrl, final String contentId, final String title, final String shopName,
                    final String trackingId, final String price, final boolean isPickup, final String pickupComment) {
            this.packageUrl = packageUrl;
            this.url = "";
            this.contentId = contentId;
            this.shopName = shopName;
            this.title = title;
            this.price = price;
            this.isPickup = isPickup;
            this.pickUpComment = pickupComment;
            this.trackingId = trackingId;
        }
    }
}
