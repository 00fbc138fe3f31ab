/*
 * Picks the product ID used when adding a bookmark, with one overload per listing entity, and sets
 * the transfer-type badge on a bookmark row. Four of the six getProductIdForAddBookmark overloads
 * follow one pattern: they return the empty string when the item or its delivery data is missing,
 * use the stream product ID only when the matching isExistsOnlyStreamTransferType overload says
 * stream is the sole offer, and otherwise fall back to androiddl, then download, then hd. The
 * stream-only test compares price strings: stream needs a non-empty price that no other delivery
 * form repeats. The monthly overload returns the content ID, and the ranking overload searches its
 * price list instead.
 */
package com.galratix.app.vplayer.utility;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBarcodeDigitalListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;

import java.util.List;

/**
 * ブックマークユーティリティ
 *
 */
public final class BookmarkUtil {


	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param contents：詳細エンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetBarcodeDigitalListEntity.Contents contents) {

		// 作品情報
		if (contents == null) {
			// A null item gives the same empty-string result as an item whose delivery forms carry
			// no product ID, so callers cannot tell the two cases apart.
			return "";
		}

		// 配信形態
		GetBarcodeDigitalListEntity.ProvideType provideType = contents.provideType;
		if (provideType == null) {
			return "";
		}

		// 商品IDを返す

		// ストリームのみの配信形態が存在する場合は、ストリーム形態の商品IDを利用
		if(  provideType.stream!=null && provideType.stream.productId!=null){
			// The stream ID is used only when stream is the sole offer. For example, a stream
			// price of "300" with an androiddl price of "300" makes this check false, so the
			// androiddl ID below is returned instead.
			if(isExistsOnlyStreamTransferType(contents)) {
				return provideType.stream.productId;
			}
		}

		// ストリームのみの配信形態が存在しない場合は、ストリーム以外の形態から商品IDを取得して利用する
		if(  provideType.androiddl!=null && provideType.androiddl.productId!=null){
			// The first form in the order androiddl, download, hd whose product ID is non-null
			// wins, even if that ID is an empty string.
			return provideType.androiddl.productId;
		}else if( provideType.download!=null && provideType.download.productId!=null){
			return provideType.download.productId;
		}else if( provideType.hd!=null && provideType.hd.productId!=null){
			return provideType.hd.productId;
		}

		// Also reached when stream has an ID but is not stream-only and no other form has an ID,
		// because the stream ID is never used as a last fallback.
		return "";
	}

	/**
	 * 指定されたコンテンツ形態のエントリーが現在ストリーム配信のみであるかを取得します。
	 * ストリーム以外の配信形態にストリームと同一価格のものがあれば false を返します。
	 *
	 * @param contents 対象コンテンツ形態データ
	 * @return 指定されたコンテンツがストリームか否か
	 */
	public static boolean isExistsOnlyStreamTransferType(GetBarcodeDigitalListEntity.Contents contents) {

		GetBarcodeDigitalListEntity.ProvideData stream;
		GetBarcodeDigitalListEntity.ProvideData androiddl;
		GetBarcodeDigitalListEntity.ProvideData download;
		GetBarcodeDigitalListEntity.ProvideData hd;

		// 作品情報
		if (contents == null) {
			return false;
		}

		// 配信形態
		GetBarcodeDigitalListEntity.ProvideType provideType = contents.provideType;
		if (provideType == null) {
			return false;
		}

		stream = provideType.stream;
		if(stream==null){
			return false;
		}

		if( stream.productId==null){
			return false;
		}

		// 他の配信形態にストリームと同一価格のものがあればストリームのみではない
		String price = stream.price;
		// A missing or empty stream price means stream-only cannot be shown, so false is returned.
		// The checks below use exact string equality, so "500" and "500.0" count as different
		// prices.
		if( DmmCommonUtil.isEmpty(price) ) return false;

		androiddl = provideType.androiddl;
		if(  androiddl!=null){
			if(androiddl.price!=null && androiddl.price.equals(price)) return false;
		}

		download = provideType.download;
		if(  download!=null){
			if(download.price!=null && download.price.equals(price)) return false;
		}

		hd = provideType.hd;
		if(  hd!=null){
			if(hd.price!=null && hd.price.equals(price)) return false;
		}

		// True only when stream has an ID and a price that no present androiddl, download or hd
		// entry repeats. Absent forms, and forms with a null price, do not block it.
		return true;
	}

	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param contents：詳細エンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetMonthlyMovieEntity.Data.OutPut.Contents contents) {

		if (contents == null) {
			return "";
		}

		// No delivery-form choice is made here; the item's content ID is returned directly.
		return contents.getContentId();
	}

	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param item：一覧アイテムエンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetSearchListEntity.ListItem item) {

		GetSearchListEntity.Delivery delivery;
		GetSearchListEntity.Stream stream;
		GetSearchListEntity.Download download;
		GetSearchListEntity.Androiddl androiddl;
		GetSearchListEntity.Hd hd;

		// 作品情報
		if (item == null) {
			return "";
		}

		// 配信形態
		delivery = item.getDelivery();
		if (delivery == null) {
			return "";
		}

		// 商品IDを返す

		// ストリームのみの配信形態が存在する場合は、ストリーム形態の商品IDを利用

		stream = delivery.stream;
		if( stream!=null && stream.productId!=null){
			// The rule is the same as in the barcode overload: the stream ID wins only if the
			// search item's stream price matches no other form's price.
			if(isExistsOnlyStreamTransferType(item)) {
				return stream.productId;
			}
		}

		// ストリームのみの配信形態が存在しない場合は、ストリーム以外の形態から商品IDを取得して利用する

		androiddl = delivery.androiddl;
		if(  androiddl!=null && androiddl.productId!=null){
			return androiddl.productId;
		}

		download = delivery.download;
		if( download!=null && download.productId!=null){
			return download.productId;
		}

		hd = delivery.hd;
		if( hd!=null && hd.productId!=null){
			return hd.productId;
		}

		// Empty when no form qualifies.
		return "";
	}

	/**
	 * 指定されたコンテンツ形態のエントリーが現在ストリーム配信のみであるかを取得します。
	 * ストリーム以外の配信形態にストリームと同一価格のものがあれば false を返します。
	 *
	 * @param item 対象コンテンツ形態データ
	 * @return 指定されたコンテンツがストリームか否か
	 */
	public static boolean isExistsOnlyStreamTransferType(GetSearchListEntity.ListItem item){

		GetSearchListEntity.Delivery delivery;
		GetSearchListEntity.Stream stream;
		GetSearchListEntity.Download download;
		GetSearchListEntity.Androiddl androiddl;
		GetSearchListEntity.Hd hd;

		// 作品情報
		if (item == null) {
			return false;
		}

		// 配信形態
		delivery = item.getDelivery();
		if (delivery == null) {
			return false;
		}


		stream = delivery.stream;
		if(  stream==null){
			return false;
		}

		if(  stream.productId==null){
			return false;
		}

		// 他の配信形態にストリームと同一価格のものがあればストリームのみではない
		String price = stream.price;
		if( DmmCommonUtil.isEmpty(price) ) return false;

		androiddl = delivery.androiddl;
		if(  androiddl!=null){
			if(androiddl.price!=null && androiddl.price.equals(price)) return false;
		}

		download = delivery.download;
		if(  download!=null){
			if(download.price!=null && download.price.equals(price)) return false;
		}

		hd = delivery.hd;
		if(  hd!=null){
			if(hd.price!=null && hd.price.equals(price)) return false;
		}

		return true;

	}

	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param contents：詳細エンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetBestsellerListEntity.ListItem contents) {

		GetBestsellerListEntity.Delivery delivery;
		GetBestsellerListEntity.Stream stream;
		GetBestsellerListEntity.Download download;
		GetBestsellerListEntity.Androiddl androiddl;
		GetBestsellerListEntity.Hd hd;

		// 作品情報
		if (contents == null) {
			return "";
		}

		// 配信形態
		delivery = contents.delivery;
		if (delivery == null) {
			return "";
		}

		// 商品IDを返す

		// ストリームのみの配信形態が存在する場合は、ストリーム形態の商品IDを利用
		stream = delivery.stream;
		if(  stream!=null && stream.productId!=null){
			// The stream ID is returned only when isExistsOnlyStreamTransferType reads the same
			// item's delivery data and finds stream unmatched in price.
			if(isExistsOnlyStreamTransferType(contents)) {
				return stream.productId;
			}
		}

		// ストリームのみの配信形態が存在しない場合は、ストリーム以外の形態から商品IDを取得して利用する
		androiddl = delivery.androiddl;
		if(  androiddl!=null && androiddl.productId!=null){
			return androiddl.productId;
		}

		download = delivery.download;
		if( download!=null && download.productId!=null){
			return download.productId;
		}

		hd = delivery.hd;
		if( hd!=null && hd.productId!=null){
			return hd.productId;
		}

		return "";
	}

	/**
	 * 指定されたコンテンツ形態のエントリーが現在ストリーム配信のみであるかを取得します。
	 * ストリーム以外の配信形態にストリームと同一価格のものがあれば false を返します。
	 *
	 * @param delivery 対象コンテンツ形態データ
	 * @return 指定されたコンテンツがストリームか否か
	 */
	public static boolean isExistsOnlyStreamTransferType(GetBestsellerListEntity.ListItem delivery){

		GetBestsellerListEntity.Delivery d;
		GetBestsellerListEntity.Stream stream;
		GetBestsellerListEntity.Download download;
		GetBestsellerListEntity.Androiddl androiddl;
		GetBestsellerListEntity.Hd hd;

		// 作品情報
		if (delivery == null) {
			return false;
		}

		// 配信形態
		d = delivery.delivery;
		if (d == null) {
			return false;
		}


		stream = d.stream;
		if(  stream==null){
			return false;
		}

		if(  stream.productId==null){
			return false;
		}

		// 他の配信形態にストリームと同一価格のものがあればストリームのみではない
		String price = stream.price;
		if( DmmCommonUtil.isEmpty(price) ) return false;

		androiddl = d.androiddl;
		if(  androiddl!=null){
			if(androiddl.price!=null && androiddl.price.equals(price)) return false;
		}

		download = d.download;
		if(  download!=null){
			if(download.price!=null && download.price.equals(price)) return false;
		}

		hd = d.hd;
		if(  hd!=null){
			if(hd.price!=null && hd.price.equals(price)) return false;
		}

		return true;
	}

	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param contents：詳細エンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetContentsListEntity.Contents contents) {

		GetContentsListEntity.ProvideData rp;
		GetContentsListEntity.ProvideData stream;
		GetContentsListEntity.ProvideData androiddl;
		GetContentsListEntity.ProvideData download;
		GetContentsListEntity.ProvideData hd;

		// 作品情報
		if (contents == null) {
			return "";
		}

		// 配信形態
		GetContentsListEntity.ProvideType provideType = contents.provideType;
		if (provideType == null) {
			return "";
		}

		// 商品IDを返す

		// rp 形態の商品IDがあれば優先して返す
		rp = provideType.rp;
		// rp takes precedence over every other form, including a stream-only offer. This overload
		// tests with TextUtils.isEmpty, so an empty product ID is skipped and the next form is
		// tried.
		if(rp != null && !TextUtils.isEmpty(rp.productId)){
			return rp.productId;
		}

		// ストリームのみの配信形態が存在する場合は、ストリーム形態の商品IDを利用
		stream = provideType.stream;
		// Here the stream ID must be non-empty, whereas isExistsOnlyStreamTransferType only tests
		// it for null.
		if( stream!=null && !TextUtils.isEmpty(stream.productId) ){
			if(isExistsOnlyStreamTransferType(contents)) {
				return stream.productId;
			}
		}

		// ストリームのみの配信形態が存在しない場合は、ストリーム以外の形態から商品IDを取得して利用する
		androiddl = provideType.androiddl;
		if( androiddl!=null && !TextUtils.isEmpty(androiddl.productId) ){
			return androiddl.productId;
		}

		download = provideType.download;
		if( download!=null && !TextUtils.isEmpty(download.productId) ){
			return download.productId;
		}

		hd = provideType.hd;
		if( hd!=null && !TextUtils.isEmpty(hd.productId) ){
			return hd.productId;
		}

		return "";
	}

	/**
	 * 指定されたコンテンツ形態のエントリーが現在ストリーム配信のみであるかを取得します。
	 * ストリーム以外の配信形態にストリームと同一価格のものがあれば false を返します。
	 *
	 * @param contents 対象コンテンツ形態データ
	 * @return 指定されたコンテンツがストリームか否か
	 */
	public static boolean isExistsOnlyStreamTransferType(GetContentsListEntity.Contents contents) {

		GetContentsListEntity.ProvideData stream;
		GetContentsListEntity.ProvideData androiddl;
		GetContentsListEntity.ProvideData download;
		GetContentsListEntity.ProvideData hd;

		// 作品情報
		if (contents == null) {
			return false;
		}

		// 配信形態
		GetContentsListEntity.ProvideType deliveryV2 = contents.provideType;
		if (deliveryV2 == null) {
			return false;
		}

		stream = deliveryV2.stream;
		if(stream==null){
			return false;
		}

		if( stream.productId==null){
			return false;
		}

		// 他の配信形態にストリームと同一価格のものがあればストリームのみではない
		String price = stream.price;
		if( DmmCommonUtil.isEmpty(price) ) return false;

		androiddl = deliveryV2.androiddl;
		if(  androiddl!=null){
			if(androiddl.price!=null && androiddl.price.equals(price)) return false;
		}

		download = deliveryV2.download;
		if(  download!=null){
			if(download.price!=null && download.price.equals(price)) return false;
		}

		hd = deliveryV2.hd;
		if(  hd!=null){
			if(hd.price!=null && hd.price.equals(price)) return false;
		}

		return true;
	}

	/**
	 * ブックマーク追加用に商品IDを取得します
	 * @param ranking ランキングエンティティ
	 * @return 商品ID 取得できなかった場合は空文字
	 */
	public static String getProductIdForAddBookmark(GetRankingEntity.Ranking ranking) {

		// ストリームのみの配信形態が存在する場合は、ストリーム形態のcontentIdを利用
		if(isExistsOnlyStreamTransferType(ranking)) {
			// When stream is the sole offer, the ranking's contentId is returned rather than a
			// product ID from prices.
			return ranking.contentId;
		}

		List<GetRankingEntity.Price> prices = ranking.prices;
		if( prices==null) return "";

		// ストリームのみの配信形態が存在しない場合は、価格情報から商品IDを取得して利用する
		String kaiyakuId = "";
		// Prices are scanned in order. The first product ID ending in "dl" is taken at once;
		// otherwise the longest ID seen is kept, and on a tie the earlier one stays. For example,
		// ["abc001", "abc001hd", "abc001dl"] gives "abc001dl", while ["abc001", "abc001hd"] gives
		// "abc001hd".
		for( GetRankingEntity.Price p : prices){

			if(p==null) continue;
			if( p.productId==null) continue;

			String productIdTmp = p.productId;

			// 末尾2文字が"dl"なら即採用する
			if( productIdTmp.startsWith("dl",productIdTmp.length()-2)){
				kaiyakuId = productIdTmp;
				break;
			}else{
				// 末尾2文字が"dl"でなければ、より長いものを採用する
				if(kaiyakuId.length() < productIdTmp.length() ) {
					kaiyakuId = productIdTmp;
				}
			}
		}

		// Still empty when every entry was null or had a null or empty product ID.
		return kaiyakuId;
	}

	/**
	 * 指定されたコンテンツ形態のエントリーが現在ストリーム配信のみであるかを取得します。
	 * ストリームとダウンロードの価格情報が異なる場合に true を返します。
	 *
	 * @param ranking 対象コンテンツ形態データ
	 * @return 指定されたコンテンツがストリームか否か
	 */
	public static boolean isExistsOnlyStreamTransferType(GetRankingEntity.Ranking ranking) {

		if (ranking == null) {
			return false;
		}
		GetRankingEntity.TaxItem taxItem = ranking.getTaxItem();

		// Without a stream value, stream is not offered, so it cannot be stream-only.
		if(taxItem.stream==null) {
			return false;
		}

		// A stream value with no download value counts as stream-only.
		if(taxItem.download==null) {
			return true;
		}

		// With both values present, stream-only means they differ; equal values mean download is
		// offered at the same price.
		return !taxItem.stream.equals(taxItem.download);
	}

	/**
	 * 転送形態アイコンのtextViewに、マーカーイメージと色をつける
	 * @param textView 対象のtextView
	 * @param bookmark ブックマークデータ
	 */
	public static void setTransferTypeIconText(TextView textView, GetDigitalBookMarkListEntity.BookMark bookmark) {

		if (textView == null || bookmark == null || bookmark.transferTypeIcon == null) {
			return;
		}

		// "stream" maps to "S", and each download variant maps to "D" in its own colour, with
		// download_hd and download_hq sharing one. Any other value falls to default and leaves the
		// view's earlier text and colour in place.
		switch (bookmark.transferTypeIcon) {
			case "stream":
				textView.setTextColor(Color.parseColor("#124dbb"));
				textView.setText("S");
				break;
			case "download_4k":
				textView.setTextColor(Color.parseColor("#00A000"));
				textView.setText("D");
				break;
			case "download_hd":
				textView.setTextColor(Color.parseColor("#009ee5"));
				textView.setText("D");
				break;
			case "download_8k":
				textView.setTextColor(Color.parseColor("#9429FF"));
				textView.setText("D");
				break;
			case "download_hq":
				textView.setTextColor(Color.parseColor("#009ee5"));
				textView.setText("D");
				break;
			case "download":
				textView.setTextColor(Color.parseColor("#c90500"));
				textView.setText("D");
				break;
			default:
				break;
		}
	}
}
