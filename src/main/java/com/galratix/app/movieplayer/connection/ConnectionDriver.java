/*
 * Creates one API request per ConnectionDriver.ConnectionId and reports its outcome to a single
 * DmmListenerWrapper, tagged with that id. The static create() picks, for each id, the entity
 * class the response is delivered as and the required parameter names from
 * ConnectionRequiredField. The constructor then wraps an ApiConnection that uses the driver itself
 * as both its success and its error listener. Calling connection(url) starts the request, and the
 * result comes back through onResponse or one of the two onErrorResponse overloads, each of which
 * calls onConnectionFinished with S_OK or E_FAIL. The id, listener and connection are set once in
 * the constructor and shared by all three callbacks.
 */
package com.galratix.app.movieplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.movieplayer.entity.connection.BookmarkEntity;
import com.galratix.app.movieplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.movieplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.movieplayer.entity.connection.GetDreamListEntity;
import com.galratix.app.movieplayer.entity.connection.GetHistoryEntity;
import com.galratix.app.movieplayer.entity.connection.GetListEntity;
import com.galratix.app.movieplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity;
import com.galratix.app.movieplayer.entity.connection.GetMonthlyJoiningChannelListEntity;
import com.galratix.app.movieplayer.entity.connection.GetPackEntity;
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.movieplayer.entity.connection.GetServerTimeEntity;
import com.galratix.app.movieplayer.entity.connection.monthly.GetMonthlyDetailEntity;
import com.galratix.app.movieplayer.entity.connection.monthly.GetMonthlyGetBookmarkAppOnlyEntity;
import com.galratix.app.movieplayer.entity.connection.search.GetRelatedShopGenreEntity;
import com.galratix.app.movieplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetLodLeftNaviPartsConnectionEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyActressEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyGenreEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyLabelEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyListEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyMakerEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlyRankingEntity;
import com.galratix.app.movieplayer.entity.connection.store.GetMonthlySeriesEntity;
import com.galratix.app.movieplayer.util.LogUtil;
import com.galratix.app.common.DmmCommonUtil;

import java.util.Map;

/****************************************
 * コネクション用のドライバークラス
 ****************************************/
public class ConnectionDriver<T> implements DmmListener<T>, Response.ErrorListener
{
    /** クラス名 */
    private static final String ClassName = "ConnectionDriver";

	/** 正常終了 */
	public static final boolean S_OK = true;
	/** 異常終了 */
	public static final boolean E_FAIL = !S_OK;

	/** コネクション用 */
	private ApiConnection<T> mConnection = null;
	/** リスナー */
	private DmmListenerWrapper mListener = null;
	/** ID管理 */
	private ConnectionId mId = null;

	/**
	 * Failure reported by Volley rather than by the API, so there is no API error code to pass on;
	 * the listener still gets the E_FAIL flag and a ResultContainer.
	 */
	@Override
	public void onErrorResponse(VolleyError e)
	{
		LogUtil.D(ClassName, "onErrorResponse() [INF] err:" + e.getMessage());

		// When isEmpty reports the listener as empty, the failure ends here after the log line and
		// nobody is notified.
		if (DmmCommonUtil.isEmpty(mListener))
		{
			return;
		}

		// The code slot is the fixed string "0" and the text is Volley's message, which can be
		// null when the exception was built without one.
		ResultContainer result = new ResultContainer("0", e.getMessage());
		mListener.onConnectionFinished(mId, E_FAIL, result);
	}

	/**
	 * Failure carrying an API error code and message; it reaches the listener the same way as a
	 * Volley failure, so one E_FAIL branch can handle both.
	 */
	@Override
	public void onErrorResponse(DmmApiError e)
	{
		LogUtil.D(ClassName, "onErrorResponse() [INF] err:" + e.getErrorMessage());

		if (DmmCommonUtil.isEmpty(mListener))
		{
			return;
		}

		// The error code is turned into text so both error paths fill ResultContainer with
		// strings, e.g. an error code of 7 arrives as "7".
		ResultContainer result = new ResultContainer(String.valueOf(e.getErrorCode()), e.getErrorMessage());
		mListener.onConnectionFinished(mId, E_FAIL, result);
	}

	/**
	 * Success path: the response of type T is handed on as a plain Object, so the receiver tells
	 * its type apart by the id, which matches the class chosen in create().
	 */
	@Override
	public void onResponse(final T response)
	{
		// Same listener check as the error paths; without a listener a successful response is
		// dropped silently.
		if (DmmCommonUtil.isEmpty(mListener))
		{
			return;
		}

		mListener.onConnectionFinished(mId, S_OK, response);
	}

	/**
	 * Stores the listener and id first because building the ApiConnection reads mId.getApiName(),
	 * so id must not be null. The driver registers itself twice, as DmmListener for results and as
	 * Response.ErrorListener for Volley failures, which is how every outcome is routed back
	 * through mId to the one listener.
	 */
	public ConnectionDriver(Context ctx, Class<T> classOfT,
			Map<String, Object> map, ConnectionId id, DmmListenerWrapper listener, String[] requiredParamNames)
	{
		mListener = listener;
		mId = id;

		mConnection = new ApiConnection<T>(ctx,
				mId.getApiName(), map, classOfT, this, this);
		// When the driver comes from create(), these names come from ConnectionRequiredField, and
		// for most ids the array is empty.
		mConnection.setRequiredParamNames(requiredParamNames);
	}

	/**
	 * Starts the request with the given URL; the outcome is reported through the callbacks above,
	 * not returned here.
	 */
	public void connection(String url)
	{
	    mConnection.connection(url);
	}

	// コネクション一覧
	public static enum ConnectionId
	{
		/**
		 * Each constant carries the API name passed to ApiConnection. A new API needs a constant
		 * here, a constant of the same name in ConnectionRequiredField.ConnectionId, and a case in
		 * create(); Monthly_Api_Appeal_getEpisode has no case there.
		 */
		Digital_Api_Mylibrary_getList("Digital_Api_Mylibrary.getList"),
		Digital_Api_Mylibrary_getMarkingStatus("Digital_Api_Mylibrary.getMarkingStatus"),
		Digital_Api_Mylibrary_getPack("Digital_Api_Mylibrary.getPack"),
		Digital_Api_Mylibrary_updateMarking("Digital_Api_Mylibrary.updateMarking"),
		Digital_Api_Mylibrary_getDetail("Digital_Api_Mylibrary.getDetail"),
		Digital_Api_Proxy_getURL("Digital_Api_Proxy.getURL"),
		Digital_Util_Date_getCurrentDatetime("Digital_Util_Date.getCurrentDatetime"),

		Lod_Api_List_getList("Lod_Api_List.getList"),
		Lod_Api_Live_getLiveSP("Lod_Api_Live.getLiveSP"),
		Lod_Api_Member_getLeftNaviParts("Lod_Api_Member.getLeftNaviParts"),
		
		Monthly_Api_Actress_getActress("Monthly_Api_Actress.getActress"),
		Monthly_Api_Appeal_getEpisode("Monthly_Api_Appeal.getEpisode"),
		Monthly_Api_Bookmark_addBookmark("Monthly_Api_Bookmark.addBookmark"),
		Monthly_Api_Bookmark_deleteBookmark("Monthly_Api_Bookmark.deleteBookmark"),
		Monthly_Api_Bookmark_getBookmark("Monthly_Api_Bookmark.getBookmark"),
		Monthly_Api_Bookmark_getBookmarkAppOnly("Monthly_Api_Bookmark.getBookmarkAppOnly"),
		Monthly_Api_Channel_getDreamChannelSubFloor("Monthly_Api_Channel.getDreamChannelSubFloor"),
		Monthly_Api_Channel_getJoiningChannelList("Monthly_Api_Channel.getJoiningChannelList"),
		Monthly_Api_Detail_getDetail("Monthly_Api_Detail.getDetail"),
		Monthly_Api_Genre_getGenre("Monthly_Api_Genre.getGenre"),
		Monthly_Api_Genre_getRelatedShopGenre("Monthly_Api_Genre.getRelatedShopGenre"),

		Monthly_Api_Label_getLabel("Monthly_Api_Label.getLabel"),
		Monthly_Api_List_getList("Monthly_Api_List.getList"),
		Monthly_Api_Maker_getMaker("Monthly_Api_Maker.getMaker"),
		Monthly_Api_PlayHistory_getPlayHistory("Monthly_Api_PlayHistory.getPlayHistory"),
		Monthly_Api_Proxy_getURL("Monthly_Api_Proxy.getURL"),
		Monthly_Api_Ranking_getRanking("Monthly_Api_Ranking.getRanking"),
		Monthly_Api_Ranking_getSeries("Monthly_Api_Ranking.getSeries"),
		Monthly_Api_Series_getSeries("Monthly_Api_Series.getSeries"),
		Monthly_Api_Series_getSeriesByRuby("Monthly_Api_Series.getSeriesByRuby"),

		Search_list("Search.list"),
		;

		/**
		 * Name string fixed per constant, e.g. Search_list holds "Search.list".
		 */
		private final String mName;

		private ConnectionId(String name)
		{
			mName = name;
		}

		/**
		 * Read by the constructor as the API name given to ApiConnection.
		 */
		public String getApiName()
		{
			return mName;
		}

	}

	/**
	 * Factory that pairs each id with its response entity class and its required-field list, then
	 * returns a built but not yet started driver; the caller follows with connection(url).
	 */
	public static ConnectionDriver create(Context context, Map<String, Object> map, ConnectionId id, DmmListenerWrapper listener)
	{
		LogUtil.D(ClassName, "create() [INF] id:" + id);

		ConnectionDriver connection = null;

		// A null id throws NullPointerException at this switch, before any driver is built.
		switch (id)
		{
			case Digital_Api_Mylibrary_getList:
				// Every case follows this shape: the type argument and the class literal name the
				// same entity, and the required names are looked up by the constant of the same
				// name in ConnectionRequiredField.
				connection = new ConnectionDriver<GetListEntity>(context, GetListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Mylibrary_getList.getFieldName());
				break;
			case Digital_Api_Mylibrary_getMarkingStatus:
				connection = new ConnectionDriver<GetMarkingEntity>(context, GetMarkingEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Mylibrary_getMarkingStatus.getFieldName());
				break;
			case Digital_Api_Mylibrary_getPack:
				connection = new ConnectionDriver<GetPackEntity>(context, GetPackEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Mylibrary_getPack.getFieldName());
				break;
			case Digital_Api_Mylibrary_getDetail:
				connection = new ConnectionDriver<GetPurchasedDetailEntity>(context, GetPurchasedDetailEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Mylibrary_getDetail.getFieldName());
				break;
			case Digital_Api_Mylibrary_updateMarking:
				// updateMarking is delivered as the general ApiResult type rather than a dedicated
				// entity.
				connection = new ConnectionDriver<ApiResult>(context, ApiResult.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Mylibrary_updateMarking.getFieldName());
				break;
			case Digital_Api_Proxy_getURL:
				// Same GetUrlEntity type as Monthly_Api_Proxy_getURL below, so a listener needs
				// the id to tell the two URL results apart.
				connection = new ConnectionDriver<GetUrlEntity>(context, GetUrlEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Api_Proxy_getURL.getFieldName());
				break;
			case Digital_Util_Date_getCurrentDatetime:
				connection = new ConnectionDriver<GetServerTimeEntity>(context, GetServerTimeEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Digital_Util_Date_getCurrentDatetime.getFieldName());
				break;
				
			case Lod_Api_List_getList:
				connection = new ConnectionDriver<GetContentsListEntity>(context, GetContentsListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Lod_Api_List_getList.getFieldName());
				break;
			case Lod_Api_Live_getLiveSP:
				connection = new ConnectionDriver<GetLiveOnDemandDetailEntity>(context, GetLiveOnDemandDetailEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Lod_Api_Live_getLiveSP.getFieldName());
				break;
			case Lod_Api_Member_getLeftNaviParts:
				connection = new ConnectionDriver<GetLodLeftNaviPartsConnectionEntity>(context, GetLodLeftNaviPartsConnectionEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Lod_Api_Member_getLeftNaviParts.getFieldName());
				break;

			case Monthly_Api_Actress_getActress:
				connection = new ConnectionDriver<GetMonthlyActressEntity>(context, GetMonthlyActressEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Actress_getActress.getFieldName());
				break;
			// Adding and deleting a bookmark both deliver BookmarkEntity.
			case Monthly_Api_Bookmark_addBookmark:
				connection = new ConnectionDriver<BookmarkEntity>(context, BookmarkEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Bookmark_addBookmark.getFieldName());
				break;
			case Monthly_Api_Bookmark_deleteBookmark:
				connection = new ConnectionDriver<BookmarkEntity>(context, BookmarkEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Bookmark_deleteBookmark.getFieldName());
				break;
			case Monthly_Api_Bookmark_getBookmark:
				connection = new ConnectionDriver<GetBookMarkListEntity>(context, GetBookMarkListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Bookmark_getBookmark.getFieldName());
				break;
			// The only id whose required list is not empty: it names shop and exploit_id.
			case Monthly_Api_Bookmark_getBookmarkAppOnly:
				connection = new ConnectionDriver<GetMonthlyGetBookmarkAppOnlyEntity>(context, GetMonthlyGetBookmarkAppOnlyEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Bookmark_getBookmarkAppOnly.getFieldName());
				break;
			case Monthly_Api_Channel_getDreamChannelSubFloor:
				connection = new ConnectionDriver<GetDreamListEntity>(context, GetDreamListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Channel_getDreamChannelSubFloor.getFieldName());
				break;
			case Monthly_Api_Channel_getJoiningChannelList:
				connection = new ConnectionDriver<GetMonthlyJoiningChannelListEntity>(context, GetMonthlyJoiningChannelListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Channel_getJoiningChannelList.getFieldName());
				break;
			case Monthly_Api_Detail_getDetail:
				connection = new ConnectionDriver<GetMonthlyDetailEntity>(context, GetMonthlyDetailEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Detail_getDetail.getFieldName());
				break;
			case Monthly_Api_Genre_getGenre:
				connection = new ConnectionDriver<GetMonthlyGenreEntity>(context, GetMonthlyGenreEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Genre_getGenre.getFieldName());
				break;
			case Monthly_Api_Genre_getRelatedShopGenre:
				connection = new ConnectionDriver<GetRelatedShopGenreEntity>(context, GetRelatedShopGenreEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Genre_getRelatedShopGenre.getFieldName());
				break;
			case Monthly_Api_Label_getLabel:
				connection = new ConnectionDriver<GetMonthlyLabelEntity>(context, GetMonthlyLabelEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Label_getLabel.getFieldName());
				break;
			case Monthly_Api_List_getList:
				connection = new ConnectionDriver<GetMonthlyListEntity>(context, GetMonthlyListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_List_getList.getFieldName());
				break;
			case Monthly_Api_Maker_getMaker:
				connection = new ConnectionDriver<GetMonthlyMakerEntity>(context, GetMonthlyMakerEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Maker_getMaker.getFieldName());
				break;
			case Monthly_Api_PlayHistory_getPlayHistory:
				connection = new ConnectionDriver<GetHistoryEntity>(context, GetHistoryEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_PlayHistory_getPlayHistory.getFieldName());
				break;
			case Monthly_Api_Proxy_getURL:
				connection = new ConnectionDriver<GetUrlEntity>(context, GetUrlEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Proxy_getURL.getFieldName());
				break;
			case Monthly_Api_Ranking_getRanking:
				connection = new ConnectionDriver<GetMonthlyRankingEntity>(context, GetMonthlyRankingEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Ranking_getRanking.getFieldName());
				break;
			// The ranking series call is delivered as GetMonthlyRankingEntity, the same type as
			// getRanking, not as GetMonthlySeriesEntity.
			case Monthly_Api_Ranking_getSeries:
				connection = new ConnectionDriver<GetMonthlyRankingEntity>(context, GetMonthlyRankingEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Ranking_getSeries.getFieldName());
				break;
			case Monthly_Api_Series_getSeries:
				connection = new ConnectionDriver<GetMonthlySeriesEntity>(context, GetMonthlySeriesEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Series_getSeries.getFieldName());
				break;
			// getSeries and getSeriesByRuby share GetMonthlySeriesEntity.
			case Monthly_Api_Series_getSeriesByRuby:
				connection = new ConnectionDriver<GetMonthlySeriesEntity>(context, GetMonthlySeriesEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Monthly_Api_Series_getSeriesByRuby.getFieldName());
				break;

			case Search_list:
				connection = new ConnectionDriver<GetSearchListEntity>(context, GetSearchListEntity.class, map, id, listener, ConnectionRequiredField.ConnectionId.Search_list.getFieldName());
				break;		
			}
		// Null for an id with no case above, such as Monthly_Api_Appeal_getEpisode; no listener is
		// ever called then, because no ApiConnection was built.
		return connection;
	}
}
