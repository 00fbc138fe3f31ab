/*
 * Maps the JSON of a monthly-title listing response and derives screen data from it. Gson fills
 * data. Its output part holds the content list, the total count, the category name and the sort
 * options. now_live and next_live carry live entries, and litevideo_info is a string map.
 * getSortEntity turns output.sort_list into a sort picker, appends a history option and flags the
 * current choice. getAverageRatingWithReview turns a rating string into a value rounded to halves.
 * Live and content entries both implement ContentsInterface, and the getShopName of each strips
 * the text up to a "monthly_" marker from content_category.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 月額作品一覧を取得するAPI
 *
 */
public class GetMonthlyMovieEntity extends ApiResult implements Serializable{

    private static final long serialVersionUID = 1640699372951657773L;

	public Data data;

    //「並び替え」のデータ群を発行して返す
    public RefineEntity getSortEntity(final String selectedSort) {

        // The list starts empty, so when any link from data down to sort_list.list is missing, the
        // returned entity has no items rather than being null.
        List<RefineEntity.Item> itemList = new ArrayList<RefineEntity.Item>();
        // The history option is appended only inside this block, after every API key, so it is
        // absent whenever the sort list is missing.
        if(this.data != null && this.data.output != null && this.data.output.sortList != null && this.data.output.sortList.list != null)
        {
            //API側で取得したソートリストをセット
            for (String key : this.data.output.sortList.list.keySet()) {
                // Each map value becomes the first constructor argument, and its key fills both
                // others. Gson's LinkedTreeMap keeps insertion order, so items follow the order
                // the keys had in the JSON.
                itemList.add(new RefineEntity.Item(this.data.output.sortList.list.get(key), key, key));
            }

            //視聴履歴順ボタン
            itemList.add(new RefineEntity.Item("視聴履歴順", "history", "history"));

            //カレントのソート順を判定して参照用のフラグを建てる
            for( RefineEntity.Item item : itemList )
            {
                // selectedSort must be non-null here, because equals is called on it. Every item
                // whose getValue matches is flagged, and when none matches, nothing is selected.
                if( selectedSort.equals( item.getValue() ) )
                    item.isSelected = true;
            }


        }
        return new RefineEntity("並び替え", itemList);
    }

    /**
     *
     * @param ratingStr [B28]みたいな文字列
     * @return 平均評価値(0.1単位)
     */
    public float getAverageRatingWithReview(String ratingStr) {
        // Stays 0 for input that is null or shorter than three characters, which is returned
        // without parsing.
        float avgRating = 0;

        if (ratingStr == null || ratingStr.length() < 3) {
            return avgRating;
        }

        int nAverageIntPart;
        int nAverageFloatPart;
        int nAverageDecimalFloatPart;

        // Reads the characters at index 1 and 2 as single digits. A non-digit there makes
        // Integer.valueOf throw NumberFormatException, and anything after index 2 is ignored.
        nAverageIntPart = Integer.valueOf(ratingStr.substring(1, 2));
        nAverageFloatPart = Integer.valueOf(ratingStr.substring(2, 3));

        // Rounds the tenths digit to the nearest half: 0 to 2 gives .0, 3 to 7 gives .5, and 8 or
        // 9 carries into the whole part. Digits 2 and 4 give 2.5, 2 and 8 give 3.0, and 9 and 9
        // give 10.0.
        if (nAverageFloatPart < 3) {
            nAverageDecimalFloatPart = 0;
        } else if (nAverageFloatPart < 8) {
            nAverageDecimalFloatPart = 5;
        } else {
            nAverageDecimalFloatPart = 0;
            nAverageIntPart++;
        }

        // Only 0 or 5 tenths are ever added, so the result is always a whole or half value, such
        // as 2.5.
        avgRating = (float) ((float) nAverageIntPart + (float) nAverageDecimalFloatPart * 0.1);
        return avgRating;
    }

    /**
     * The top-level data object; each field stays null when its key is absent from the JSON.
     */
    public class Data
    {
        @SerializedName("output")
        public OutPut output;

        @SerializedName("now_live")
        public Live live;

        @SerializedName("next_live")
        public List<Live> nextLive;

        @SerializedName( "litevideo_info" )
        public Map<String, String> liteVideoList;

    	/**
    	 * A live entry. It satisfies ContentsInterface with a blank group name and a null end, and
    	 * adds time checks against gate_open and live_end.
    	 */
    	public class Live implements ContentsInterface
    	{
            public String getGroupName() { return ""; }

    		/**
    		 * live contents information getter
    		 */
            @SerializedName("package_image_url")
            private String imageUrl;
    		public String getImageUrl() { return imageUrl; }

    		@SerializedName("content_id")
    		private String contentId;
    		public String getContentId() { return contentId; }

    		@SerializedName("content_category")
    		private String shopName;
    		public String getShopName() {
                // Returns the text after the first "monthly_" wherever it occurs, so "monthly_abc"
                // and "x_monthly_abc" both give "abc". Without the marker, the raw value is
                // returned, including null.
                if (shopName != null && shopName.indexOf("monthly_") > -1) {
                    int start = shopName.indexOf("monthly_") + "monthly_".length();
                    return shopName.substring(start);
                }
    	        return shopName;
            }

    		@SerializedName("title")
    		private String title;
            public String getTitle() { return title; }

            @SerializedName("subinfo")
            private List<String> subinfo;
            public List<String> getSubinfo() { return subinfo; }

            @SerializedName("grade")
            private String grade;
            public String getGrade() { return grade; }

            @SerializedName( "is_stream" )
            private boolean isStream;

        	/**
        	 * number of evaluation point getter
        	 */
            @SerializedName("review")
            private String review;
    		public String getReview() { return review; }

            public String getEnd() {
                return null;
            }

            @SerializedName("live_begin")
            private String beginDate;
            public String getBeginDate() { return beginDate; }


            @SerializedName("live_end")
            private String endDate;
            @SerializedName("gate_open")
            private String gateOpen;

            public String getGateOpen(){
                return gateOpen;
            }


    		/**
    		 * Parses both strings with the minute-precision pattern in the default time zone.
    		 * Returns true once now equals or passes gate_open, so equal strings count as started.
    		 * A value that does not match the pattern throws ParseException.
    		 */
    		public boolean isStarted(String nowDate) throws ParseException {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date now = format.parse(nowDate);
                Date gate = format.parse(gateOpen);

                if (now.compareTo(gate)>= 0) {
                    return true;
                }
                return false;
    		}

            /**
             * The same test with a ready Date. gate_open is read in the JVM default time zone, so
             * the result depends on that zone.
             */
            public boolean isStarted(Date nowDate) throws ParseException {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date gate = format.parse(gateOpen);

                if (nowDate.compareTo(gate)>= 0) {
                    return true;
                }
                return false;
            }

    		/**
    		 * Checks against live_end instead. The local endDate shadows the field, which is why
    		 * the field is read through this. Returns true at or after the end minute.
    		 */
    		public boolean isEnded(Date nowDate) throws ParseException {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date endDate = format.parse(this.endDate);

                if (nowDate.compareTo(endDate)>= 0) {
                    return true;
                }
                return false;
    		}

    		@SerializedName( "stream_begin_dete" )
    		public String streamBeginDate;
    	}

		/**
		 * The listing payload: a page of contents, the total count and the sort options that
		 * getSortEntity reads.
		 */
		public class OutPut
		{
			@SerializedName("contents")
			private List<Contents> contents;
			
			/**
			 * Returns the JSON count, which is stored apart from the list, so it can differ from
			 * getContent().size().
			 */
			public int getMaxCount() {
				return maxCount;
			}

			/**
			 * Replaces the list reference outright, and getContent hands back that same reference,
			 * so callers share one list.
			 */
			public void setContents(List<Contents> contents) {
				this.contents = contents;
			}

			public List<Contents> getContent() {
				return contents;
			}
			
			@SerializedName("count")
			private int maxCount;
			
			@SerializedName("category_name")
			public String categoryName; 
			
			@SerializedName("sort_list")
			public SortList sortList;			
			/**
			 * select and FQL are kept as raw strings; only list feeds getSortEntity.
			 */
			public class SortList
			{
				@SerializedName("select")
				public String select;
				
				@SerializedName("FQL")
				public String fql;
				
				@SerializedName("list")
				public LinkedTreeMap<String, String> list;
			}

			/**
			 * One title in the listing. Unlike Live, it reports group_name and end through its
			 * ContentsInterface getters.
			 */
			public class Contents implements ContentsInterface
			{
				/**
				 * contents information getter
				 */
				@SerializedName("group_name")
				public String groupName;
                public String getGroupName() { return groupName; }

    			@SerializedName("package_image_url")
				private String imageUrl;
				public String getImageUrl() { return imageUrl; }

				@SerializedName("content_id")
                private String contentId;
				public String getContentId() { return contentId; }

				@SerializedName("content_category")
	    		private String shopName;
				/**
				 * Strips up to the first "monthly_" the same way Live.getShopName does.
				 */
				public String getShopName() {
                    if (shopName != null && shopName.indexOf("monthly_") > -1) {
                        int start = shopName.indexOf("monthly_") + "monthly_".length();
                        return shopName.substring(start);
                    }
	                return shopName;
	            }

				@SerializedName("title")
    			private String title;
				public String getTitle() { return title; }

				@SerializedName("subinfo")
                private List<String> subinfo;
                public List<String> getSubinfo() { return subinfo; }

				@SerializedName("grade")
                private String grade;
				public String getGrade() { return grade; }

				@SerializedName("date")
				public String date;

				@SerializedName("end")
				public String end;
				public String getEnd() { return end; }

				@SerializedName("stream_begin_dete")
				public String streamBeginDate;
				public String getStreamBeginDete() { return streamBeginDate; }

				@SerializedName("content_category_name")
				public String contentCategoryName;

				@SerializedName( "is_stream" )
				private boolean isStream;

                /**
    			 * number of evaluation point getter
    			 */
                @SerializedName("review")
                private String review;
                public String getReview() { return review; }

                @SerializedName("actors")
			    public List<Actors> mActors;

				@SerializedName("actresses")
				public List<Actress> mActresses;

				@SerializedName("content_dream_type")
				public String contentDreamType;

				/**
				 * Declared as Object so that any JSON shape is accepted. A JSON object arrives as
				 * a Map, which getDeliveryBegin walks.
				 */
				@SerializedName("delivery_begin")
				public Object deliveryBegin;

				/**
				 * Follows delivery_begin, then stream, then sp, and copies only hd and sd from
				 * that level. A missing key or a level that is not a map yields an empty map,
				 * never null. A present hd or sd whose value is not a string throws
				 * ClassCastException. For {stream:{sp:{hd:x}}}, the result holds only hd.
				 */
				public Map<String, String> getDeliveryBegin() {
				    Map<String, String> hashMap = new HashMap<String, String>();
			        Object obj = null;
				    if( deliveryBegin != null && deliveryBegin instanceof Map ) {
				        Map<String, Object> map = (Map<String, Object>) deliveryBegin;
						if( map.containsKey( "stream" ) ) {
						    obj = map.get( "stream" );
	                        if( obj != null && obj instanceof Map ) {
	                            Map<String, Object> spMap = (Map<String, Object>) obj;
	                            if( spMap.containsKey( "sp" ) ) {
	                                obj = spMap.get( "sp" );
	                                if( obj != null && obj instanceof Map ) {
	                                    Map<String, Object> stringMap = (Map<String, Object>) obj;
	                                    if( stringMap.containsKey( "hd" ) ) {
	                                        hashMap.put( "hd", (String) stringMap.get( "hd" ) );
	                                    }
	                                    if( stringMap.containsKey( "sd" ) ) {
	                                        hashMap.put( "sd", (String) stringMap.get( "sd" ) );
	                                    }
	                                }
	                            }
	                        }
	                    }
				    }
                    return hashMap;
				}


				@SerializedName( "sp_sample_movie_flag" )
				public boolean spSampleMovieFlag;

				@SerializedName( "fanzatv_plus_limited_flag" )
				public boolean fanzatvPlusLimitedFlag;

				@SerializedName("actress_info")
				public MonthlyActressInfo mActressInfo;



			}

    	}

	}

	/**
	 * Extra details from actress_info; age and every measurement stay strings exactly as sent.
	 */
	public class MonthlyActressInfo {
		@SerializedName("age")
		public String mAge;

		@SerializedName("measurements")
		public MonthlyMeasurements mMeasurements;
	}

	public class MonthlyMeasurements {
		@SerializedName("height")
		public String mHeight;

		@SerializedName("bust_top")
		public String mBustTop;

		@SerializedName("bust")
		public String mBust;

		@SerializedName("waist")
		public String mWaist;

		@SerializedName("hip")
		public String mHip;
	}

	/**
	 * An id and name pair read from each entry of actors; Actress does the same for actresses.
	 */
	public class Actors {

		@SerializedName("actor_id")
		public String id;

		@SerializedName("actor")
		public String name;
		
	}

	public class Actress {
		
		@SerializedName("actress_id")
		public String id;

		@SerializedName("actress")
		public String name;
		
	}
}
