/*
 * Binds search result items to rows of a list, filling each reused row with a thumbnail, title,
 * performers, a five-star rating, badges, sample and favorite buttons, and price details. The
 * constructor fixes which optional parts appear, and getView reads those flags together with a
 * per-call view-limit status from the host service. Sample and favorite taps call
 * onClickLinkFreevideo and onClickAddFavorite, which have empty bodies here, so taps only do
 * something when a subclass overrides them. Every branch in getView sets both the shown and the
 * hidden state of its views, because a recycled row keeps whatever an earlier item left on it.
 */
package com.galratix.app.vplayer.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.perf.PerformanceMonitor;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.search.SearchListItem;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Passes resource id 0 to ArrayAdapter because getView is overridden and always inflates
 * R.layout.listitem_search itself.
 */
public class SearchListAdapter extends ArrayAdapter<SearchListItem> {

  /**
   * Obtained once from the context's system service and used for every newly inflated row.
   */
  private LayoutInflater mLayoutInflater;
  /**
   * Queried on every getView call, so a change in the view-limit status shows up the next time a
   * row is bound.
   */
  private UserSecretsHostService userSecretsHostService;

  // 画像ロード用のオブジェクト
  private ImageLoader mImageLoader;

  // 価格を表示するか否か
  private boolean mIsDisplayPrice;

  // SubFloor 表示をするか否か
  private boolean mIsDisplaySubFloorName;

  // セール状態を表示するか否か
  private boolean mIsDisplaySalesStatus;

  // お気に入り登録・解除を表示するか否か
  private boolean mIsDisplayAddFavorite;

  /**
   * 画像のロードに ImageLoader を使用します。
   *
   * @param mIsDisplayAddFavorite お気に入り追加・解除アイコンを表示するか否か
   */
  public SearchListAdapter(Context context,
                           List<SearchListItem> item_list,
                           ImageLoader imageLoader,
                           boolean isDisplayPrice,
                           boolean isDisplaySubFloorName,
                           boolean isDisplaySalesStatus,
                           boolean mIsDisplayAddFavorite,
                           UserSecretsHostService userSecretsHostService) {
    // The adapter keeps the list object that is passed in, so items added to or removed from it
    // through the adapter change what getItem returns.
    super(context, 0, item_list);
    mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mImageLoader = imageLoader;
    mIsDisplayPrice = isDisplayPrice;
    mIsDisplaySubFloorName = isDisplaySubFloorName;
    mIsDisplaySalesStatus = isDisplaySalesStatus;
    this.mIsDisplayAddFavorite = mIsDisplayAddFavorite;
    this.userSecretsHostService = userSecretsHostService;
  }

  /**
   * アイテムビューの取得
   */
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // 現在位置のデータを取得
    final SearchListItem item = getItem(position);

    // ビューの再利用
    View view = convertView;
    if(view == null) {
      // Inflated with no parent only when there is no recycled row; a recycled row is reused as it
      // is, with whatever state it was left in.
      view = mLayoutInflater.inflate(R.layout.listitem_search, null);
    }

    // 閲覧制限ステータス
    int viewLimitStatus = this.userSecretsHostService.getViewLimitStatus();

    // サムネイル画像の設定
    // 閲覧制限対象の場合、表示制限画像を出す
    NetworkImageView thumbnailView =
            (NetworkImageView)view.findViewById(R.id.search_thumbnail);
    // A thumbnail is hidden only when the item says "limit" and the host status is exactly 0; any
    // other status shows the real thumbnail even for limited items.
    if (item.viewStatus != null && item.viewStatus.equals("limit") && viewLimitStatus == 0) {
      thumbnailView.setDefaultImageResId(R.drawable.display_limit);
      if( mImageLoader != null){
        // With a null URL, NetworkImageView drops any pending or earlier image and shows the
        // default image, which here is the limit picture set just above.
        thumbnailView.setImageUrl(null,mImageLoader);
      }
    } else {
      thumbnailView.setErrorImageResId(R.drawable.noimage);
      // Clears a default image that a recycled row may still hold from a limited item, so the
      // limit picture does not show while a normal thumbnail is loading.
      thumbnailView.setDefaultImageResId(0);
      if (mImageLoader != null)
        thumbnailView.setImageUrl(item.thumbnailUrlText != null
                ? ImageUtil.getHighQualityThumbnailUrl(item.thumbnailUrlText) : null,
                mImageLoader);
    }

    // フロア名の表示・非表示
    TextView subFloorNameView = (TextView)view.findViewById(R.id.sub_floor_name);
    // The brackets are added here, so subFloorName should hold only the bare name.
    if (mIsDisplaySubFloorName) {
      subFloorNameView.setVisibility(View.VISIBLE);
      subFloorNameView.setText("【" + item.subFloorName + "】");
    } else {
      subFloorNameView.setVisibility(View.GONE);
    }

    // セール状態による表示文言の変化
    if (mIsDisplaySalesStatus && item.saleStatusText != null && item.saleStatusText.equals("half_price")) {
      // The span below colors only the prefix. This prefix is 6 characters long, so the range is 0
      // to 6 and the title after it keeps the default color.
      String salePrefix = "【半額対象】";
      String titleNameText = item.titleName;
      int salePrefixLength = salePrefix.length();
      String resultStr = salePrefix + titleNameText;
      SpannableString ss = new SpannableString(resultStr);
      // EXCLUSIVE_EXCLUSIVE means text later inserted at either end of the range does not take on
      // the color.
      ss.setSpan(new ForegroundColorSpan(0xffc12927), 0, salePrefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView title = (TextView)view.findViewById(R.id.search_title);
      title.setText(ss);
    } else if (mIsDisplaySalesStatus && item.saleStatusText != null && (item.saleStatusText.equals("regular_campaign_sale_price") || item.saleStatusText.equals("discount_campaign_sale_price"))) {
      // item.saleStatusText が regular_campaign_sale_price もしくは discount_campaign_sale_price の場合、セールとみなす
      String salePrefix = "【セール】";
      String titleNameText = item.titleName;
      int salePrefixLength = salePrefix.length();
      String resultStr = salePrefix + titleNameText;
      SpannableString ss = new SpannableString(resultStr);
      ss.setSpan(new ForegroundColorSpan(0xffff6514), 0, salePrefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView title = (TextView)view.findViewById(R.id.search_title);
      title.setText(ss);
    } else {
      TextView title = (TextView)view.findViewById(R.id.search_title);
      // Setting plain text here replaces any colored span left on a recycled row by an earlier
      // sale item.
      title.setText(item.titleName);
    }

    // 女優名を結合
    String actress = getActressJoinTextByActressNames(item.actressNames);
    TextView actressTextView = (TextView)view.findViewById(R.id.search_actress);
    actressTextView.setText(actress);

    // 評価の星の表示
    ImageView review_star_1 = (ImageView)view.findViewById(R.id.review_star_1);
    ImageView review_star_2 = (ImageView)view.findViewById(R.id.review_star_2);
    ImageView review_star_3 = (ImageView)view.findViewById(R.id.review_star_3);
    ImageView review_star_4 = (ImageView)view.findViewById(R.id.review_star_4);
    ImageView review_star_5 = (ImageView)view.findViewById(R.id.review_star_5);
    // Only exact half steps are matched. Any rating above 0 that is not one of 0.5 to 4.5 in steps
    // of 0.5, such as 3.2 or 5.0, reaches the last branch and shows five full stars. A rating of 0
    // or below shows five gray stars.
    if (item.averageRating <= 0.0d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_2.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_3.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 0.5d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_half);
      review_star_2.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_3.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 1.0d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_3.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 1.5d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_half);
      review_star_3.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 2.0d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 2.5d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_half);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 3.0d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_4.setImageResource(R.drawable.icon_evaluation_glay);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 3.5d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_4.setImageResource(R.drawable.icon_evaluation_half);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 4.0d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_4.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_5.setImageResource(R.drawable.icon_evaluation_glay);
    } else if (item.averageRating == 4.5d) {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_4.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_5.setImageResource(R.drawable.icon_evaluation_half);
    } else {
      review_star_1.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_2.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_3.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_4.setImageResource(R.drawable.icon_evaluation_yellow);
      review_star_5.setImageResource(R.drawable.icon_evaluation_yellow);
    }

    // FANZA TV Plus対応商品の場合、表示を切り替える。
    ImageView icon = (ImageView) view.findViewById(R.id.fanza_tv_plus_icon);
    // The icon's visibility is set in both branches, so a recycled row never keeps the icon from
    // an earlier item.
    if (item.isShowFanzaTvPlusIcon == true) {
      icon.setVisibility(View.VISIBLE);
    } else {
      icon.setVisibility(View.GONE);
    }

    // サンプルをリンクしているか否かを確認
    ImageButton btnSample = (ImageButton)view.findViewById(R.id.search_list_btn_sample);
    if (item.hasSample) {
      btnSample.setVisibility(View.VISIBLE);
      // A new listener is attached on each bind so that it captures this position's item, not the
      // item the recycled row showed before.
      btnSample.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // パフォーマンスモニターでのPlayback開始の処理
          PerformanceMonitor.startTraceLatencyPlayback(true, PerformanceMonitor.PlaybackAction.PLAYBACK_FROM_LIST_SAMPLE);
          // リスト画面からサンプル再生するための処理
          onClickLinkFreevideo(item.sampleMovieUrlText, item.titleName);
        }
      });
    } else {
      btnSample.setVisibility(View.GONE);
    }

    ImageButton btnFavoriteList = (ImageButton)view.findViewById(R.id.search_list_btn_favorite);
    if (this.mIsDisplayAddFavorite) {
      // The button is shown only when the favorite flag is on and the item has a shopId. Without a
      // shopId there would be nothing to pass to onClickAddFavorite.
      if(!DmmCommonUtil.isEmpty(item.shopId)){
        btnFavoriteList.setVisibility(View.VISIBLE);
        btnFavoriteList.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Passes the shop id, content id and bookmark product id of the item captured for this
            // row.
            onClickAddFavorite(item.shopId, item.contentId, item.productIdForAddBookmark);
          }
        });
      }else{
        btnFavoriteList.setVisibility(View.GONE);
      }
    }else{
      btnFavoriteList.setVisibility(View.GONE);
    }

    LinearLayout priceLabel = (LinearLayout)view.findViewById(R.id.search_price_linear_layout);
    // Returning early skips all price work, so the price views inside the hidden layout keep their
    // last values, which are not seen.
    if (!mIsDisplayPrice) {
      priceLabel.setVisibility(View.GONE);
      return view;
    }
    priceLabel.setVisibility(View.VISIBLE);

    // Only the regular campaign status gets the struck-through layout. The discount campaign
    // status counts as a sale for the title prefix but falls to the normal price display here.
    if (item.saleStatusText != null && item.saleStatusText.equals("regular_campaign_sale_price")) {
      // 通常価格にキャンペーンが設定されている場合は通常価格に打ち消し線をつけて表示を変える
      TextView price = (TextView)view.findViewById(R.id.search_price);
      price.setTypeface(price.getTypeface(), Typeface.NORMAL);
      if (item.priceText != null && !item.priceText.isEmpty()) {
        price.setText(StringUtil.moneyFormat(item.priceText) + "円");
      } else {
        price.setText("");
      }
      // Adds the strike-through flag to the flags the paint already has, so other flags such as
      // anti-aliasing stay set.
      price.getPaint().setFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      TextView priceArrow = (TextView)view.findViewById(R.id.search_price_arrow);
      priceArrow.setVisibility(View.VISIBLE);
      TextView regularCampaignPrice = (TextView)view.findViewById(R.id.search_regular_campaign_price);
      regularCampaignPrice.setVisibility(View.VISIBLE);
      if (item.regularCampaignPriceText != null && !item.regularCampaignPriceText.isEmpty()) {
        // 価格を3桁コンマ区切りの文字列にフォーマット
        regularCampaignPrice.setText(StringUtil.moneyFormat(item.regularCampaignPriceText) + "円");
      } else {
        regularCampaignPrice.setText("");
      }
      TextView campaignEndDateTime = (TextView)view.findViewById(R.id.search_campaign_end_date_time);
      campaignEndDateTime.setVisibility(View.VISIBLE);
      // Returns an empty string when the end date is missing or cannot be parsed, so the visible
      // end-date line is then blank.
      String formatedCampaignEndDateTime = getFormatedCampaignEndDateTime(item.regularCampaignEndDateText);
      campaignEndDateTime.setText(formatedCampaignEndDateTime);
    } else {
      // キャンペーン価格でない場合
      TextView price = (TextView)view.findViewById(R.id.search_price);
      price.setTypeface(price.getTypeface(), Typeface.BOLD);
      if (item.priceText != null && !item.priceText.isEmpty()) {
        // The trailing 〜 marks a starting price here, while the campaign branch shows exact
        // amounts without it.
        price.setText(StringUtil.moneyFormat(item.priceText) + "円〜");
      } else {
        price.setText("");
      }
      // Clears only the strike-through flag, undoing the campaign branch on a recycled row.
      price.getPaint().setFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
      TextView priceArrow = (TextView)view.findViewById(R.id.search_price_arrow);
      priceArrow.setVisibility(View.GONE);
      TextView regularCampaignPrice = (TextView)view.findViewById(R.id.search_regular_campaign_price);
      regularCampaignPrice.setVisibility(View.GONE);
      // The campaign price is still formatted even though its view is hidden here, and it is not
      // cleared when empty, so a hidden view may keep an earlier row's text.
      if (item.regularCampaignPriceText != null && !item.regularCampaignPriceText.isEmpty()) {
        // 価格を3桁コンマ区切りの文字列にフォーマット
        regularCampaignPrice.setText(StringUtil.moneyFormat(item.regularCampaignPriceText) + "円");
      }
      TextView campaignEndDateTime = (TextView)view.findViewById(R.id.search_campaign_end_date_time);
      campaignEndDateTime.setVisibility(View.GONE);
      String formatedCampaignEndDateTime = getFormatedCampaignEndDateTime(item.regularCampaignEndDateText);
      campaignEndDateTime.setText(formatedCampaignEndDateTime);
    }

    return view;
  }

  /**
   * Has no body, so favorite taps have no effect unless a subclass overrides this. It receives the
   * item's shopId, contentId and productIdForAddBookmark in that order.
   */
  public void onClickAddFavorite(String mShopName, String mContentsId, String productId){

  }

  /**
   * Has no body, so sample taps only start the performance trace unless a subclass overrides this
   * to play sampleMovieUrlText.
   */
  public void onClickLinkFreevideo(String mMovieUrl, String mTitle) {

  }

  /**
   * Builds the performer line starting with the label "出演者 : ". A null list returns only the
   * label. An empty list appends "---". Otherwise each name that is not null and not empty is
   * added with a trailing space, so ["A", "", null, "B"] gives "出演者 : A B ". A list holding only
   * empty names gives just the label and a trailing space is kept after the last name.
   */
  private static String getActressJoinTextByActressNames(final List<String> actressNames) {
    String actressText = "出演者 : ";
    if (actressNames == null) {
      return actressText;
    }
    if (actressNames.size() == 0) {
      actressText += "---";
    } else {
      for (String name : actressNames) {
        // 女優名が null か空の場合は飛ばす
        if (name == null) {
          continue;
        }
        if (name.isEmpty()) {
          continue;
        }
        actressText += name + " ";
      }
    }
    return actressText;
  }

  /**
   * 期間限定キャンペーン終了日時を指定のフォーマットに変換する
   * @param nonformatedDateText yyyy-MM-dd HH:mm:ss に一致する文字列
   * @return 変換後の文字列
   */
  private String getFormatedCampaignEndDateTime(String nonformatedDateText) {
    // Missing input returns an empty string before any parsing takes place.
    if(DmmCommonUtil.isEmpty(nonformatedDateText)){
      return "";
    }

    String campaignEndDateText = "";
    try {
      // Both formats are created on each call with the default locale and time zone. Creating them
      // per call avoids sharing a SimpleDateFormat, which is not thread-safe, between calls.
      SimpleDateFormat beforeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date date = null;
      date = beforeSdf.parse(nonformatedDateText);
      // The output keeps the ※ mark and the Japanese month, day and まで text as literals. E gives
      // the weekday name in the default locale, so the text reads month, day, weekday in
      // parentheses and hour:minute, followed by まで.
      SimpleDateFormat afterSdf = new SimpleDateFormat("※MM月dd日（E）HH:mmまで");

      campaignEndDateText = afterSdf.format(date);
    } catch (ParseException e) {
      // Text that does not match the input pattern gives an empty string instead of an exception,
      // so one bad date does not stop the row from being bound.
      return "";
    }

    return campaignEndDateText;
  }
}
