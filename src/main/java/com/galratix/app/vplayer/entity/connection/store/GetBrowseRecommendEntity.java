/*
 * Maps the browse-recommendation response: two product lists, item-to-item and similar, plus one
 * actress block with profile, content list and body measurements. The nested types add formatting
 * on top of the raw strings: Item reports whether its price list holds differing prices, and
 * ActressData builds an image address and display strings. Nothing is converted at parse time;
 * each getter works on the stored strings when called.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetBrowseRecommendEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = 4042665523599662893L;

	public Data data;

	public class Data {

		@SerializedName("itemtoitem")
		public List<Item>    itemToItemItems;

        @SerializedName("actress")
        public ActressData   actressData;

        @SerializedName("similar")
        public List<Item>    similarItems;


        public class Item {

			@SerializedName("package_image_url")
			public String url;

			public String         title;

			@SerializedName("content_id")
			public String contentId;

			@SerializedName("product_id")
			public String         productId;

			@SerializedName("dmmref")
			public String         trackingId;

			@SerializedName("floor")
			public String         shopName;

			@SerializedName("pricelist")
			public List<PriceData> priceList;

			@SerializedName("bookmark_score")
			public String bookmarkScore;

			@SerializedName("review_score")
			public String reviewScore;

            public String         prefix;

            public int            price;

            /**
             * Compares each price with the one before it and returns true at the first differing
             * pair; the starting PriceData has a null price, so the first entry is never compared
             * against anything. A comparison runs only when the earlier price is non-null, so
             * ["500", null] gives true but [null, "500"] gives false; ["500", "500", "300"] gives
             * true at the third entry and an empty list gives false.
             */
            public boolean isMultiplePrice() {
                PriceData prev = new PriceData();
                for(PriceData next : priceList){
                    if(prev.price != null){
                        if(!prev.price.equals(next.price)) return true;
                    }
                    prev = next;
                }
                return false;
            }
        }

        public class ActressData {

            @SerializedName("image")
            public String              image;

            @SerializedName("actress")
            public String              name;

            @SerializedName("actress_id")
            public String              id;

            public List<Content>       contents;

            @SerializedName("dmmref")
            public String              trackingId;

            public String              height;
            /**
             * Package-private, and read by getThreeSize and getAppearance below, which format
             * them.
             */
            String              bust;
            String              waist;
            String              hip;
            @SerializedName("count")
            String              appearance;

            public String getImage() {
                return "http://pics.example/mono/actjpgs/" + this.image;
            }

            public class Content {

                @SerializedName("package_image_url")
                public String url;

                public String title;

                @SerializedName("content_id")
                public String contentId;

                @SerializedName("floor")
                public String shopName;

                public String price;
            }

			/**
			 * Joins four parts, height, bust, waist and hip, with single spaces; an empty value
			 * yields an empty part but keeps its separator, so a height of "158" alone gives
			 * "T158cm" followed by three spaces.
			 */
			public String getThreeSize() {
				List<String> strList = new ArrayList<>(4);
				strList.add(getOneBodySize("T", height));
				strList.add(getOneBodySize("B", bust));
				strList.add(getOneBodySize("W", waist));
				strList.add(getOneBodySize("H", hip));

				StringBuilder builder = new StringBuilder();
				for (Iterator<String> it = strList.iterator(); it.hasNext(); ) {
					builder.append(it.next());
					if (it.hasNext()) builder.append(" ");
				}
				return builder.toString();
			}

			/**
			 * Returns "" for empty values, otherwise the prefix, the value and "cm". A bust like
			 * "85(D)" matches one to three leading digits then "(" and a capital letter, giving 85
			 * and D inside the fixed cup wording; a bust like "85" falls through to "B85cm".
			 */
			private String getOneBodySize(String prefix, String value) {
				if (DmmCommonUtil.isEmpty(value)) return "";

				if (prefix.equals("B")) {
                    Pattern pattern = Pattern.compile("^([0-9]{1,3})\\(([A-Z])");
					Matcher matcher = pattern.matcher(value);
					if (matcher.find()) {
						return String.format("%s%scm(%sカップ)", prefix, matcher.group(1), matcher.group(2));
					}
				}
				return String.format("%s%scm", prefix, value);
			}

            public String getAppearance() {
                return "出演作品 : " + this.appearance;
            }
        }

        public class PriceData {
            @SerializedName("product_id")
            public String productId;

            @SerializedName("price")
            public String price;
        }
    }

}
