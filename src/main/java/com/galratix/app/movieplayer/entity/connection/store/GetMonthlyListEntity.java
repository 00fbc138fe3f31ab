/*
 * Holds the monthly works list response as a tree of nested classes that Gson fills from the JSON
 * keys named in each @SerializedName. Data wraps a MonthlyListOutput, which holds the paging
 * numbers, the refine and sort options and the list of MonthlyContents items. The clone method
 * rebuilds this.data from another Data by calling cloneMonthlyListOutput. That method creates the
 * new output object first and then hands its sub-objects to cloneMonthlyListRefineArray,
 * cloneMonthlyRefineList and cloneMonthlySortList, which all write into the shared
 * this.data.mOutput, so they can only run after it exists. Strings and maps get new containers,
 * while the items of the contents list stay shared with the source.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月額作品リストAPI エンティティ
 */
public class GetMonthlyListEntity extends ApiResult implements Serializable {

    /**
     * Set explicitly so Java serialization does not derive an ID from the class shape, which would
     * change whenever members change.
     */
    private static final long serialVersionUID = -8027556345207964213L;

    /**
     * Root of the parsed response body; it is null until the response is deserialized or set, and
     * clone replaces it wholesale.
     */
    public Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One actor credited on a content item; the id and name come from the actor_id and actor keys.
     */
    public class Actors implements Serializable {
        /**
         * (en)シリアルバージョンID<br/>
         * (ja)シリアルバージョンID<br/>
         */
        private static final long serialVersionUID = -3878913261664494879L;

        @SerializedName("actor_id")
        public String id;

        @SerializedName("actor")
        public String name;
    }

    public class MonthlyListActress implements Serializable {

        private static final long serialVersionUID = -1684550664227600509L;

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;
    }

    public class MonthlyListMaker implements Serializable {

        private static final long serialVersionUID = -5944779759621597292L;

        @SerializedName("maker_id")
        public String mMakerId;

        @SerializedName("maker")
        public String mMaker;
    }

    public class MonthlyListSeries implements Serializable {

        private static final long serialVersionUID = 8321598309250696898L;

        @SerializedName("series_id")
        public String mSeriesId;

        @SerializedName("series")
        public String mSeries;
    }

    /**
     * Body figures are typed as String exactly as the JSON sends them, so any numeric use must
     * parse them first.
     */
    public class MonthlyMeasurements implements Serializable {

        private static final long serialVersionUID = -4478354838347991013L;

        @SerializedName("bust")
        public String mBust;

        @SerializedName("bust_top")
        public String mBustTop;

        @SerializedName("waist")
        public String mWaist;

        @SerializedName("hip")
        public String mHip;

        @SerializedName("height")
        public String mHeight;
    }

    /**
     * Actress profile for a content item: age as a string plus a nested measurements object.
     */
    public class MonthlyActressInfo implements Serializable {

        private static final long serialVersionUID = -8893080911836555472L;

        @SerializedName("age")
        public String mAge;

        @SerializedName("measurements")
        public MonthlyMeasurements mMeasurements;
    }

    /**
     * One work in the list. Clone copies the list that holds these but not the items themselves,
     * so a change to an item's fields shows in both the source and the copy.
     */
    public class MonthlyContents implements Serializable {

        private static final long serialVersionUID = 8037942543518190940L;

        @SerializedName("content_id")
        public String mContentId;

        @SerializedName("content_category")
        public String mContentCategory;

        @SerializedName("content_category_name")
        public String mContentCategoryName;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("date")
        public String mDate;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;

        @SerializedName("prefix")
        public Map<String, String> mPrefix;

        /**
         * Each list field here stays null, not empty, when its key is missing from the JSON,
         * because Gson leaves absent fields untouched.
         */
        @SerializedName("actors")
        public List<Actors> mActors;

        @SerializedName("actresses")
        public List<MonthlyListActress> mActresses;

        @SerializedName("makers")
        public List<MonthlyListMaker> mMakers;

        @SerializedName("series")
        public List<MonthlyListSeries> mSeries;

        @SerializedName("subinfo")
        public List<String> mSubInfo;

        @SerializedName("actress_info")
        public MonthlyActressInfo mActressInfo;

        @SerializedName("review")
        public String mReview;

        @SerializedName("comment")
        public String mComment;

        /**
         * Booleans whose key is absent keep Java's default of false.
         */
        @SerializedName("is_half_price")
        public boolean mIsHalfPrice;

        @SerializedName("begin")
        public String mBegin;

        @SerializedName("end")
        public String mEnd;

        @SerializedName("reserve")
        public String mReserve;

        @SerializedName("sp_sample_movie_flag")
        public boolean mSpSampleMovieFlag;

        @SerializedName("pc_sample_movie_flag")
        public boolean mPcSampleMovieFlag;

        @SerializedName("view_status")
        public String mViewStatus;

        /**
         * Returns true only when view_status is exactly "limit", and the comparison is
         * case-sensitive; "Limit", any other status, or a missing status all give false.
         */
        public boolean isVisualLimit() {
            // A missing view_status key leaves this null, so the guard avoids calling equals on
            // null.
            if (mViewStatus == null) {
                return false;
            }
            return mViewStatus.equals("limit");
        }
    }

    public class MonthlySortListDetail implements Serializable {

        private static final long serialVersionUID = 1507391344710927653L;

        @SerializedName("review_rank")
        public String mReviewRank;

        @SerializedName("date")
        public String mDate;

        @SerializedName("ranking")
        public String mRanking;
    }

    public class MonthlySortList implements Serializable {

        private static final long serialVersionUID = -6307439272113142507L;

        @SerializedName("select")
        public String mSelect;

        @SerializedName("FQL")
        public String mFql;

        /**
         * Declared as Gson's LinkedTreeMap, which keeps entries in the order the JSON object
         * listed them; cloneMonthlySortList rebuilds the same type to keep that order.
         */
        @SerializedName("list")
        public LinkedTreeMap<String, String> mList;
    }

    public class MonthlyRefineTransType implements Serializable {

        private static final long serialVersionUID = 820197509670715838L;

        @SerializedName("name")
        public String mName;

        @SerializedName("list")
        public Map<String, String> mList;
    }

    public class MonthlyRefineDevice implements Serializable {

        private static final long serialVersionUID = 3854968062349284450L;

        @SerializedName("name")
        public String mName;

        @SerializedName("list")
        public Map<String, String> mList;

    }

    /**
     * Refine options come in two groups, device and trans type, each with a name and a
     * string-to-string list.
     */
    public class MonthlyRefineList implements Serializable {

        private static final long serialVersionUID = 6347925017631499437L;

        @SerializedName("device")
        public MonthlyRefineDevice mDevice;

        @SerializedName("trans_type")
        public MonthlyRefineTransType mTransType;
    }

    public class MonthlyListRefineArray implements Serializable {

        private static final long serialVersionUID = 6351916231361852902L;

        @SerializedName("service")
        public String mService;

        @SerializedName("floor")
        public String mFloor;
    }

    /**
     * Paging and listing block; mPage, mTotalPage and the title bounds are ints that stay 0 when
     * their keys are missing, and clone copies them by value.
     */
    public class MonthlyListOutput implements Serializable {

        private static final long serialVersionUID = 6063801809637438537L;

        @SerializedName("service_name")
        public String mServiceName;

        @SerializedName("category")
        public String mCategory;

        @SerializedName("category_name")
        public String mCategoryName;

        @SerializedName("reserveAgree")
        public boolean mReserveAgree;

        @SerializedName("page")
        public int mPage;

        @SerializedName("total_page")
        public int mTotalPage;

        @SerializedName("refine_array")
        public MonthlyListRefineArray mRefineArray;

        @SerializedName("refine_order")
        public Map<String, String> mRefineOrder;

        @SerializedName("refine_list")
        public MonthlyRefineList mRefineList;

        @SerializedName("sort_list")
        public MonthlySortList mSortList;

        @SerializedName("debug")
        public String mDebug;

        /**
         * Kept as a string, unlike the int page fields, so clone copies it as text.
         */
        @SerializedName("count")
        public String mCount;

        @SerializedName("contents")
        public List<MonthlyContents> mContents;

        @SerializedName("title_start")
        public int mTitleStart;

        @SerializedName("title_end")
        public int mTitleEnd;

        @SerializedName("article_search_word")
        public String mArticleSearchWord;

        @SerializedName("article_search_word_ruby")
        public String mArticleSearchWordRuby;

        @SerializedName("article_search_word_classify")
        public String mArticleSearchWordClassify;

        @SerializedName("api_cache_remove_flag")
        public boolean mApiCacheRemoveFlag;
    }

    /**
     * Top-level payload under the data key: the output block plus a flat string map for
     * litevideo_info.
     */
    public class Data implements Serializable {

        private static final long serialVersionUID = 5281436436262798458L;

        @SerializedName("output")
        public MonthlyListOutput mOutput;

        @SerializedName("litevideo_info")
        public Map<String, String> mLitevideoInfo;
    }


    /**
     * Replaces this entity's data with a copy of src and returns that new object, so the return
     * value and a later getData() are the same instance. src must not be null, because its fields
     * are read without a check. A null src.mOutput or src.mLitevideoInfo simply gives null in the
     * copy. Fields inherited from ApiResult are not touched.
     */
    public Data clone(Data src) {

        // Assigned first because every clone helper writes through this.data; running a helper
        // before this line would write into the previous data object.
        data = new GetMonthlyListEntity.Data();

        // output
        this.cloneMonthlyListOutput(src.mOutput);

        // litevideo_info
        if (src.mLitevideoInfo != null) {
            // A new HashMap with the same entries, so adding or removing keys in the copy leaves
            // the source map intact. The String values are shared, and strings cannot change.
            this.data.mLitevideoInfo = new HashMap<String, String>(src.mLitevideoInfo);
        } else {
            this.data.mLitevideoInfo = null;
        }

        return data;
    }

    /**
     * Outputオブジェクトを複製する
     *
     * @param src
     */
    private void cloneMonthlyListOutput(MonthlyListOutput src) {
        // When src is null, the copy's output becomes null and none of the sub-helpers run, so
        // they never dereference a null this.data.mOutput.
        if (src != null) {
            // Must exist before the refine array, refine list and sort list helpers below are
            // called, because they assign into fields of this.data.mOutput.
            this.data.mOutput = new MonthlyListOutput();

            // service_name
            this.data.mOutput.mServiceName =
                    (src.mServiceName != null) ? new String(src.mServiceName) : null;
            // category
            this.data.mOutput.mCategory =
                    (src.mCategory != null) ? new String(src.mCategory) : null;
            // category_name
            this.data.mOutput.mCategoryName =
                    (src.mCategoryName != null) ? new String(src.mCategoryName) : null;
            // reserveAgree
            this.data.mOutput.mReserveAgree = new Boolean(src.mReserveAgree);
            // page
            this.data.mOutput.mPage = src.mPage;
            // total_page
            this.data.mOutput.mTotalPage = src.mTotalPage;
            // refine array
            this.cloneMonthlyListRefineArray(src.mRefineArray);
            // refine order
            if (src.mRefineOrder != null) {
                this.data.mOutput.mRefineOrder = new HashMap<String, String>(src.mRefineOrder);
            } else {
                this.data.mOutput.mRefineOrder = null;
            }
            // refine list
            this.cloneMonthlyRefineList(src.mRefineList);
            // sort list
            this.cloneMonthlySortList(src.mSortList);
            // debug
            this.data.mOutput.mDebug = (src.mDebug != null) ? new String(src.mDebug) : null;
            // count
            this.data.mOutput.mCount = (src.mCount != null) ? new String(src.mCount) : null;
            // contents
            if (src.mContents != null) {
                // Only the list is new. Each MonthlyContents element is the same object as in src,
                // so editing an item's mTitle changes both, while adding or removing items affects
                // only the copy.
                this.data.mOutput.mContents = new ArrayList<MonthlyContents>(src.mContents);
            } else {
                this.data.mOutput.mContents = null;
            }
            // title_start
            this.data.mOutput.mTitleStart = src.mTitleStart;
            // title_end
            this.data.mOutput.mTitleEnd = src.mTitleEnd;
            // article_search_word
            this.data.mOutput.mArticleSearchWord = (src.mArticleSearchWord != null) ? new String(src.mArticleSearchWord) : null;
            // article_search_word_ruby
            this.data.mOutput.mArticleSearchWordRuby = (src.mArticleSearchWordRuby != null) ? new String(src.mArticleSearchWordRuby) : null;
            // article_search_word_classify
            this.data.mOutput.mArticleSearchWordClassify = (src.mArticleSearchWordClassify != null) ? new String(src.mArticleSearchWordClassify) : null;
            // api_cache_remove_flag
            this.data.mOutput.mApiCacheRemoveFlag = new Boolean(src.mApiCacheRemoveFlag);

        } else {
            this.data.mOutput = null;
        }
    }

    /**
     * MonthlyListRefineArrayを複製する
     *
     * @param src
     */
    private void cloneMonthlyListRefineArray(MonthlyListRefineArray src) {
        // Runs inside cloneMonthlyListOutput after this.data.mOutput is created; a null src leaves
        // the copy's refine array null.
        if (src != null) {
            this.data.mOutput.mRefineArray = new MonthlyListRefineArray();

            // service
            this.data.mOutput.mRefineArray.mService = (src.mService != null) ? new String(src.mService) : null;
            // floor
            this.data.mOutput.mRefineArray.mFloor = (src.mFloor != null) ? new String(src.mFloor) : null;

        } else {
            this.data.mOutput.mRefineArray = null;
        }
    }

    /**
     * MonthlyRefineListを複製する
     *
     * @param src
     */
    private void cloneMonthlyRefineList(MonthlyRefineList src) {
        // Device and trans type are copied independently: either may be null in src while the
        // other is still copied, each into a fresh object with a new HashMap for its list.
        if (src != null) {
            this.data.mOutput.mRefineList = new MonthlyRefineList();

            if (src.mDevice != null) {
                this.data.mOutput.mRefineList.mDevice = new MonthlyRefineDevice();

                // device
                this.data.mOutput.mRefineList.mDevice.mName = (src.mDevice.mName != null) ? new String(src.mDevice.mName) : null;
                // list
                if (src.mDevice.mList != null) {
                    this.data.mOutput.mRefineList.mDevice.mList = new HashMap<String, String>(src.mDevice.mList);
                } else {
                    this.data.mOutput.mRefineList.mDevice.mList = null;
                }

            } else {
                this.data.mOutput.mRefineList.mDevice = null;
            }

            if (src.mTransType != null) {
                this.data.mOutput.mRefineList.mTransType = new MonthlyRefineTransType();

                // trans type
                this.data.mOutput.mRefineList.mTransType.mName = (src.mTransType.mName != null) ? new String(src.mTransType.mName) : null;
                // list
                if (src.mTransType.mList != null) {
                    this.data.mOutput.mRefineList.mTransType.mList = new HashMap<String, String>(src.mTransType.mList);
                } else {
                    this.data.mOutput.mRefineList.mTransType.mList = null;
                }

            } else {
                this.data.mOutput.mRefineList.mTransType = null;
            }

        } else {
            this.data.mOutput.mRefineList = null;
        }
    }

    /**
     * MonthlySortListを複製する
     *
     * @param src
     */
    private void cloneMonthlySortList(MonthlySortList src) {
        // A null src gives a null sort list; otherwise select, FQL and the option map are each
        // copied into a new MonthlySortList.
        if (src != null) {
            this.data.mOutput.mSortList = new MonthlySortList();

            // list
            if (src.mList != null) {
                // Rebuilt by putting each entry in the source's iteration order, so the new
                // LinkedTreeMap lists the options in the same order as src. For example, source
                // keys in the order a, b give a copy iterating a, b.
                this.data.mOutput.mSortList.mList = new LinkedTreeMap<String, String>();
                for(Map.Entry<String, String> entry : src.mList.entrySet()) {
                    this.data.mOutput.mSortList.mList.put(entry.getKey(), entry.getValue());
                }
            } else {
                this.data.mOutput.mSortList.mList = null;
            }
            // select
            this.data.mOutput.mSortList.mSelect = (src.mSelect != null) ? new String(src.mSelect) : null;
            // fql
            this.data.mOutput.mSortList.mFql = (src.mFql != null) ? new String(src.mFql) : null;

        } else {
            this.data.mOutput.mSortList = null;
        }
    }
}
