/*
 * Lists, per API, the parameter names that ConnectionDriver.create() hands to
 * ApiConnection.setRequiredParamNames. Every entry is an empty array except
 * Monthly_Api_Bookmark_getBookmarkAppOnly, which names shop and exploit_id from
 * ConnectionRequiredKey.
 */
package com.galratix.app.movieplayer.connection;

/****************************************
 * APIパラメータのキーに対する必須フィールド定義用クラス
 ****************************************/
public class ConnectionRequiredField
{
    /*****
     * 提供されているAPI一覧
     *****/
    public static enum ConnectionId
    {
        /**
         * Constants are matched to ConnectionDriver.ConnectionId only by sharing a name; renaming
         * one here breaks the explicit lookup in create() at compile time.
         * Monthly_Api_Bookmark_isBookmarkContent has no counterpart there, so create() never reads
         * it.
         */
        Digital_Api_Mylibrary_getList(new String[0]),                   // ユーザー所持作品情報取得
        Digital_Api_Mylibrary_getMarkingStatus(new String[0]),          // マーキング情報取得
        Digital_Api_Mylibrary_getPack(new String[0]),                   // パック情報取得
        Digital_Api_Mylibrary_updateMarking(new String[0]),             // マーキング更新
        Digital_Api_Mylibrary_getDetail(new String[0]),                 // 購入商品詳細
        Digital_Api_Proxy_getURL(new String[0]),                        // URL取得
        Digital_Util_Date_getCurrentDatetime(new String[0]),            // サーバー日時取得

		Lod_Api_List_getList(new String[0]),							// Lod作品リスト取得
		Lod_Api_Live_getLiveSP(new String[0]),							//	LODスマートフォン向け配信情報取得
		Lod_Api_Member_getLeftNaviParts(new String[0]),					//	APP左メニュー情報を返却
		

        Monthly_Api_Actress_getActress(new String[0]),                  // 女優情報取得
        Monthly_Api_Appeal_getEpisode(new String[0]),                   // シリーズ作品一覧
        Monthly_Api_Bookmark_addBookmark(new String[0]),                // ブックマーク追加
        Monthly_Api_Bookmark_deleteBookmark(new String[0]),             // ブックマーク削除
        Monthly_Api_Bookmark_getBookmark(new String[0]),                // ブックマーク一覧取得
        /**
         * The keys come from ConnectionRequiredKey, giving the strings "shop" and "exploit_id".
         */
        Monthly_Api_Bookmark_getBookmarkAppOnly(new String[]{ConnectionRequiredKey.API_KEY_SHOP, ConnectionRequiredKey.API_KEY_EXPLOIT_ID}),// ブックマーク一覧取得
        Monthly_Api_Bookmark_isBookmarkContent(new String[0]),          // ブックマークされている商品かどうか
        Monthly_Api_Channel_getDreamChannelSubFloor(new String[0]),     // チャンネルの下層サイト情報取得
        Monthly_Api_Channel_getJoiningChannelList(new String[0]),       // 入会済みのチャンネルリスト取得
        Monthly_Api_Detail_getDetail(new String[0]),                    // 商品の詳細情報を返す
        Monthly_Api_Genre_getGenre(new String[0]),                      // ジャンル情報取得
        Monthly_Api_Genre_getRelatedShopGenre(new String[0]),           // 関連ショップのジャンル取得
        Monthly_Api_Label_getLabel(new String[0]),                      // レーベル取得
        Monthly_Api_List_getList(new String[0]),                       // リスト
        Monthly_Api_Maker_getMaker(new String[0]),                      // メーカー取得
        Monthly_Api_PlayHistory_getPlayHistory(new String[0]),          // 視聴履歴
        Monthly_Api_Proxy_getURL(new String[0]),                        // URL取得
        Monthly_Api_Ranking_getRanking(new String[0]),                  // ランキング
        Monthly_Api_Ranking_getSeries(new String[0]),                  // ランキング
        Monthly_Api_Series_getSeries(new String[0]),                    // シリーズ一覧取得
        Monthly_Api_Series_getSeriesByRuby(new String[0]),              // ルビ指定でのシリーズ一覧取得

        Search_list(new String[0]),                         // 検索を実行する
        ;

        /**
         * One array per constant, created once when the enum is initialised.
         */
        private final String[] mRequiredFieldName;

        private ConnectionId(String[] nameList)
        {
            mRequiredFieldName = nameList;
        }

        /**
         * Returns that array itself, not a copy, so writing into it would change the required
         * names for every driver built afterwards.
         */
        public String[] getFieldName()
        {
            return mRequiredFieldName;
        }

    }

}
