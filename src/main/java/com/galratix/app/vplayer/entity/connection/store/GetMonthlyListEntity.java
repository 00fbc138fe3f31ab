/*
 * Maps the listing API response for Gson and can rebuild a separate copy of it. Data holds
 * litevideo_info and output, and output carries paging, refine and sort settings, search words and
 * a list of content records with their actresses, makers, series, actors and actress details.
 * clone(param) replaces this.data with a new Data and fills it through cloneMonthlyListOutput,
 * which in turn calls cloneMonthlyListRefineArray and cloneMonthlySortList. Those two write into
 * this.data.mOutput, so they only work after cloneMonthlyListOutput has created it. Strings, maps
 * and lists get new containers, but the content records inside the list are shared with the
 * source.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 月額一覧APIのレスポンス
 */
public class GetMonthlyListEntity extends ApiResult implements Serializable
{
    private static final long serialVersionUID = -8027556345207964213L;

    public Data data;

    public Data getData()
    {
        return this.data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }
    /**
     * Overwrites this.data and returns that same object, so the returned Data stays shared with
     * this entity until the next clone or setData. param must not be null, since param.mOutput is
     * read right away.
     */
    public Data clone(Data param)
    {
        // Created before any helper runs, because every helper writes through this.data.
        this.data = new Data();

        MonthlyListOutput output = param.mOutput;

        cloneMonthlyListOutput(output);

        // litevideo_info クローン
        if (param.mLitevideoInfo != null)
        {
            // A HashMap copy: the entries are the same strings, but iteration order is not kept
            // from the source map.
            Map<String, String> copyText = new HashMap<String, String>(param.mLitevideoInfo);
            this.data.mLitevideoInfo = copyText;
        }
        else
        {
            this.data.mLitevideoInfo = null;
        }

        return this.data;
    }

    /**
     * output のクローンを生成し、結果を this.data.mOutput に格納する
     * 
     * @param param
     *        クローンを生成するオブジェクト
     */
    private void cloneMonthlyListOutput(MonthlyListOutput param)
    {
        // Copies each of the eighteen fields of MonthlyListOutput; a field added to that class
        // needs its own line here, or clones will leave it at its default.
        if (param != null)
        {
            // Must be assigned before the refine array and sort list helpers below, which
            // dereference this.data.mOutput.
            this.data.mOutput = new MonthlyListOutput();
            // service_name クローン
            this.data.mOutput.mServiceName =
                    param.mServiceName != null ? new String(param.mServiceName) : null;
            // category クローン
            this.data.mOutput.mCategory =
                    param.mCategory != null ? new String(param.mCategory) : null;
            // category_name クローン
            this.data.mOutput.mCategoryName =
                    param.mCategoryName != null ? new String(param.mCategoryName) : null;
            // reserveAgree クローン
            this.data.mOutput.mReserveAgree = new Boolean(param.mReserveAgree);
            // page クローン
            this.data.mOutput.mPage = param.mPage;

            // total_page クローン
            this.data.mOutput.mTotalPage = param.mTotalPage;
            // refine_array クローン
            cloneMonthlyListRefineArray(param.mRefineArray);
            // refine_order クローン
            if (param.mRefineOrder != null)
            {
                // A HashMap copy of refine_order, with the same string values and no guaranteed
                // order.
                Map<String, String> copyText = new HashMap<String, String>(param.mRefineOrder);
                this.data.mOutput.mRefineOrder = copyText;
            }
            else
            {
                this.data.mOutput.mRefineOrder = null;
            }
            // sort_list クローン
            cloneMonthlySortList(param.mSortList);
            // debug クローン
            this.data.mOutput.mDebug = param.mDebug != null ? new String(param.mDebug) : null;

            // count クローン
            this.data.mOutput.mCount = param.mCount != null ? new String(param.mCount) : null;
            // contents クローン
            if (param.mContents != null)
            {
                // A new list holding the same MonthlyContents objects, so changing a content
                // record through either Data shows in both; only adding or removing items stays
                // separate.
                List<MonthlyContents> copyText = new ArrayList<MonthlyContents>(param.mContents);
                this.data.mOutput.mContents = copyText;
            }
            else
            {
                this.data.mOutput.mContents = null;
            }
            // title_start クローン
            this.data.mOutput.mTitleStart = param.mTitleStart;
            // title_end クローン
            this.data.mOutput.mTitleEnd = param.mTitleEnd;
            // article_search_word クローン
            this.data.mOutput.mArticleSearchWord =
                    param.mArticleSearchWord != null ? new String(param.mArticleSearchWord) : null;
            // article_search_word_ruby クローン
            this.data.mOutput.mArticleSearchWordRuby =
                    param.mArticleSearchWordRuby != null ? new String(param.mArticleSearchWordRuby)
                            : null;
            // article_search_word_classify クローン
            this.data.mOutput.mArticleSearchWordClassify =
                    param.mArticleSearchWordClassify != null ? new String(param.mArticleSearchWordClassify)
                            : null;
            // api_cache_remove_flag クローン
            this.data.mOutput.mApiCacheRemoveFlag = new Boolean(param.mApiCacheRemoveFlag);
        }
        else
        {
            // A null output gives a null mOutput, and the refine array and sort list helpers are
            // then skipped, which they need since they write into mOutput.
            this.data.mOutput = null;
        }
    }


    /**
     * refine_array のクローンを生成し、結果を this.data.mOutput.mRefineArray に格納する
     * 
     * @param param
     *        クローンを生成するオブジェクト
     */
    private void cloneMonthlyListRefineArray(MonthlyListRefineArray param)
    {
        // Only called from cloneMonthlyListOutput after mOutput exists; copies service and floor
        // as new strings.
        if (param != null)
        {
            this.data.mOutput.mRefineArray = new MonthlyListRefineArray();
            // service クローン
            this.data.mOutput.mRefineArray.mService =
                    param.mService != null ? new String(param.mService) : null;
            // floor クローン
            this.data.mOutput.mRefineArray.mFloor =
                    param.mFloor != null ? new String(param.mFloor) : null;
        }
        else
        {
            this.data.mOutput.mRefineArray = null;
        }
    }

    /**
     * sort_list のクローンを生成し、結果を this.data.mOutput.mSortList に格納する
     * 
     * @param param
     *        クローンを生成するオブジェクト
     */
    private void cloneMonthlySortList(MonthlySortList param)
    {
        // A null sort_list gives a null mSortList, while a present one with a null list keeps list
        // null and still copies select and FQL.
        if (param != null)
        {
            this.data.mOutput.mSortList = new MonthlySortList();
            // list クローン
            if (param.mList != null)
            {
                // Rebuilt as a LinkedTreeMap and filled in the source's iteration order, so the
                // sort options keep their order, unlike the HashMap copies used for the other
                // maps.
                this.data.mOutput.mSortList.mList = new LinkedTreeMap<String, String>();
                Set<java.util.Map.Entry<String, String>> set = param.mList.entrySet();
                for (Entry<String, String> entry : set)
                {
                    this.data.mOutput.mSortList.mList.put(entry.getKey(), entry.getValue());
                }
            }
            else
            {
                this.data.mOutput.mSortList.mList = null;
            }
            // select クローン
            this.data.mOutput.mSortList.mSelect =
                    param.mSelect != null ? new String(param.mSelect) : null;
            // FQL クローン
            this.data.mOutput.mSortList.mFql = param.mFql != null ? new String(param.mFql) : null;
        }
        else
        {
            this.data.mOutput.mSortList = null;
        }
    }

    /**
     * One content record; clone shares these objects between source and copy rather than copying
     * them.
     */
    public class MonthlyContents
    {

        @SerializedName("content_category")
        public String mContentCategory;

        @SerializedName("content_id")
        public String mContentId;

        @SerializedName("content_category_name")
        public String mContentCategoryName;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("date")
        public String mDate;

        @SerializedName("comment")
        public String mComment;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;

        @SerializedName("prefix")
        public Map<String, String> mPrefix;

        @SerializedName("actresses")
        public List<MonthlyListActress> mActresses;

        @SerializedName("makers")
        public List<MonthlyListMaker> mMakers;

        @SerializedName("series")
        public List<MonthlyListSeries> mSeries;

        @SerializedName("actors")
        public List<Actors> mActors;

        /**
         * A single object, not a list like the actresses above, and its measurements are nested
         * one level further.
         */
        @SerializedName("actress_info")
        public MonthlyActressInfo mActressInfo;

        @SerializedName("review")
        public String mReview;

        @SerializedName("subinfo")
        public List<String> mSubInfo;

        @SerializedName("begin")
        public String mBegin;
        @SerializedName("end")
        public String mEnd;

        @SerializedName("reserve")
        public String mReserve;

        /**
         * The three flags are primitives and read as false when their keys are absent.
         */
        @SerializedName("pc_sample_movie_flag")
        public boolean mPcSampleMovieFlag;

        @SerializedName("sp_sample_movie_flag")
        public boolean mSpSampleMovieFlag;

        @SerializedName("is_half_price")
        public boolean mIsHalfPrice;

        @SerializedName("view_status")
        public String mViewStatus;
        
        /**
         * True only for the exact, case-sensitive value limit; a null or any other view_status
         * gives false.
         */
        public boolean isVisualLimit(){
            if(mViewStatus == null){
                return false;
            }
            return mViewStatus.equals("limit");
        }
    }

    public class Actors
    {

        @SerializedName("actor_id")
        public String id;

        @SerializedName("actor")
        public String name;
    }

    public class MonthlyActressInfo
    {

        @SerializedName("age")
        public String mAge;

        @SerializedName("measurements")
        public MonthlyMeasurements mMeasurements;
    }

    public class MonthlyListActress
    {

        @SerializedName("actress_id")
        public String mActressId;

        @SerializedName("actress")
        public String mActress;
    }

    public class MonthlyListMaker
    {

        @SerializedName("maker_id")
        public String mMakerId;

        @SerializedName("maker")
        public String mMaker;
    }

    /**
     * Every field here is copied by cloneMonthlyListOutput.
     */
    public class MonthlyListOutput
    {

        @SerializedName("service_name")
        public String mServiceName;

        @SerializedName("category")
        public String mCategory;

        @SerializedName("category_name")
        public String mCategoryName;

        /**
         * reserveAgree is a camelCase key, unlike the others here.
         */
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

        @SerializedName("sort_list")
        public MonthlySortList mSortList;

        @SerializedName("debug")
        public String mDebug;

        /**
         * count arrives as text, while page and total_page are ints.
         */
        @SerializedName("count")
        public String mCount;

        @SerializedName("contents")
        public List<MonthlyContents> mContents;

        /**
         * title_start and title_end are ints and stay 0 when absent.
         */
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

    public class MonthlyListRefineArray
    {

        @SerializedName("service")
        public String mService;

        @SerializedName("floor")
        public String mFloor;
    }

    public class MonthlyListSeries
    {

        @SerializedName("series_id")
        public String mSeriesId;

        @SerializedName("series")
        public String mSeries;
    }

    /**
     * All measurements are text, so numeric comparison needs parsing by the caller.
     */
    public class MonthlyMeasurements
    {

        @SerializedName("waist")
        public String mWaist;

        @SerializedName("height")
        public String mHeight;

        @SerializedName("hip")
        public String mHip;

        @SerializedName("bust_top")
        public String mBustTop;

        @SerializedName("bust")
        public String mBust;
    }

    public class MonthlyRefineDevice
    {

        @SerializedName("name")
        public String mName;

        @SerializedName("list")
        public Map<String, String> mList;
    }

    /**
     * Groups trans_type and device, each a name plus a string-keyed list map.
     */
    public class MonthlyRefineList
    {

        @SerializedName("trans_type")
        public MonthlyRefineTransType mTransType;

        @SerializedName("device")
        public MonthlyRefineDevice mDevice;
    }

    public class MonthlyRefineTransType
    {

        @SerializedName("name")
        public String mName;

        @SerializedName("list")
        public Map<String, String> mList;
    }

    public class MonthlySortList
    {

        /**
         * Declared as LinkedTreeMap rather than Map, which is why cloneMonthlySortList rebuilds
         * that exact type.
         */
        @SerializedName("list")
        public LinkedTreeMap<String, String> mList;
        @SerializedName("select")
        public String mSelect;

        /**
         * Bound to the upper-case key FQL.
         */
        @SerializedName("FQL")
        public String mFql;
    }

    public class MonthlySortListDetail
    {

        @SerializedName("ranking")
        public String mRanking;

        @SerializedName("date")
        public String mDate;

        @SerializedName("review_rank")
        public String mReviewRank;
    }

    /** 最上位の項目 */
    public class Data
    {

        /**
         * Copied into a HashMap by clone.
         */
        @SerializedName("litevideo_info")
        public Map<String, String> mLitevideoInfo;

        /**
         * clone reads this from the source, and when it is null the copy's output is null too.
         */
        @SerializedName("output")
        public MonthlyListOutput mOutput;
    }
}
