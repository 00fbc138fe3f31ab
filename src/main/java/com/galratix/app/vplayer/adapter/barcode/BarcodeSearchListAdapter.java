/*
 * Binds BarcodeSearchListItem objects to rows of a barcode search result list. getView inflates a
 * row or reuses one, then fills in the prices, campaign prices, cast, category, a title indented
 * past the prefix, the thumbnail, the rating, the favorite count and two buttons. The sample and
 * favorite buttons report the row position through OnClickButton, and the listener is checked for
 * null on each click. Rows are recycled, so a view whose visibility, colour or strike-through is
 * changed for one item is set back for items that do not need it.
 */
package com.galratix.app.vplayer.adapter.barcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.EstimateView;
import com.galratix.app.vplayer.parts.PrefixView;
import com.galratix.app.vplayer.parts.barcode.BarcodeSearchListItem;
import com.galratix.app.vplayer.utility.ConvertUtil;
import com.galratix.app.vplayer.utility.StringUtil;

import java.util.List;

/**
 * バーコード検索の結果用アダプター.
 */
public class BarcodeSearchListAdapter extends ArrayAdapter<BarcodeSearchListItem> {

    /** コンテキスト */
    private Context mContext;

    /** レイアウトインフォレーター */
    private LayoutInflater mLayoutInflater;

    /** 画像 */
    private ImageLoader mImageLoader;

    /** リスナー */
    private OnClickButton mListener;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param objects 一覧
     * @param imageLoader 画像
     */
    public BarcodeSearchListAdapter(
            Context context,
            List<BarcodeSearchListItem> objects,
            ImageLoader imageLoader,
            OnClickButton listener) {
        // Resource id 0 is passed because getView inflates its own layout and does not use
        // ArrayAdapter's default view creation.
        super(context, 0, objects);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mImageLoader = imageLoader;
        mContext = context;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BarcodeSearchListItem item = getItem(position);

        if (convertView == null) {
            // A recycled convertView still holds the previous item's texts, flags and visibility,
            // which is why every section below sets its views both ways.
            convertView = mLayoutInflater.inflate(R.layout.listitem_barcode_search_list, null);
        }


        // 価格・キャンペーン価格
        TextView contentPriceTitle = (TextView) convertView.findViewById(R.id.price_title);
        TextView contentPrice = (TextView) convertView.findViewById(R.id.content_price);
        TextView contentCampaignPrice = (TextView) convertView.findViewById(R.id.content_campaign_price);

        if (DmmCommonUtil.isEmpty(item.priceText)) {
            contentPriceTitle.setVisibility(View.GONE);
            contentPrice.setVisibility(View.GONE);
        } else {
            contentPriceTitle.setVisibility(View.VISIBLE);
            contentPrice.setVisibility(View.VISIBLE);

            // Items with several prices get the wave dash after "円", read as "from"; a single
            // price gets "円" alone.
            if (item.hasVariousPrice) {
                // 価格が複数ある場合
                contentPrice.setText(StringUtil.moneyFormat(item.priceText) + "円\u301c");
            } else {
                contentPrice.setText(StringUtil.moneyFormat(item.priceText) + "円");
            }
        }

        // A regular campaign strikes through the normal price and paints it black, then shows the
        // campaign price. The normal price text is rewritten without the wave dash even when
        // hasVariousPrice set it.
        if (!DmmCommonUtil.isEmpty(item.regularCampaignPriceText)) {
            TextPaint textPaint = contentPrice.getPaint();
            textPaint.setFlags(contentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textPaint.setAntiAlias(true);
            contentPrice.setTextColor(Color.BLACK);
            contentPrice.setText(StringUtil.moneyFormat(item.priceText) + "円");
            contentCampaignPrice.setVisibility(View.VISIBLE);
            contentCampaignPrice.setText(StringUtil.moneyFormat(item.regularCampaignPriceText) + "円\u301c");
        }

        // This block runs after the regular-campaign block, so when both texts exist the special
        // campaign price replaces the regular one in contentCampaignPrice.
        if (!DmmCommonUtil.isEmpty(item.specialCampaignPriceText)) {
            TextPaint textPaint = contentPrice.getPaint();
            textPaint.setFlags(contentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textPaint.setAntiAlias(true);
            contentPrice.setTextColor(Color.BLACK);
            contentPrice.setText(StringUtil.moneyFormat(item.priceText) + "円");
            contentCampaignPrice.setVisibility(View.VISIBLE);
            contentCampaignPrice.setText(StringUtil.moneyFormat(item.specialCampaignPriceText)+ "円\u301c");
        }

        // Only with no campaign at all is the price drawn red. setFlags(0) clears every paint
        // flag, which removes a strike-through left by a recycled row, so anti-aliasing has to be
        // turned back on afterwards.
        if (DmmCommonUtil.isEmpty(item.regularCampaignPriceText) &&DmmCommonUtil.isEmpty(item.specialCampaignPriceText)) {
            contentPrice.setTextColor(mContext.getResources().getColor(R.color.red));
            TextPaint textPaint = contentPrice.getPaint();
            textPaint.setFlags(0);
            textPaint.setAntiAlias(true);
            contentCampaignPrice.setVisibility(View.GONE);
        }

        // 出演者（女優・男優）
        TextView contentCast = (TextView) convertView.findViewById(R.id.content_cast);

        // Each name is followed by a space. If both lists have names, the actor line follows the
        // actress names.
        if (item.actressNames.size() != 0) {
            StringBuilder actresssName = new StringBuilder();
            for (String name : item.actressNames) {
                actresssName.append(name);
                actresssName.append(" ");
            }
            contentCast.setText(actresssName.toString());
        }
        if (item.actorNames.size() != 0) {
            StringBuilder actorNames = new StringBuilder();
            // The actress text is read back from the view written just above. For example,
            // actresses ["A","B"] and actors ["C"] produce "A B 出演者：C ".
            if (item.actressNames.size() != 0) {
                actorNames.append(contentCast.getText());
            }
            actorNames.append("出演者：");
            for (String name : item.actorNames) {
                actorNames.append(name);
                actorNames.append(" ");
            }
            contentCast.setText(actorNames.toString());
        }

        // With no names the view is hidden but keeps any old text, which is harmless while it is
        // gone.
        if (item.actorNames.size() == 0 && item.actressNames.size() == 0) {
            contentCast.setVisibility(View.GONE);
        } else {
            contentCast.setVisibility(View.VISIBLE);
        }

        // カテゴリ名のレンダリング
        TextView categoryName = (TextView) convertView.findViewById(R.id.category_name);
        // String concatenation turns a null categoryName into "【null】".
        categoryName.setText("【" + item.categoryName + "】");

        // プレフィックスのレンダリングとcontent_titleの先頭余白設定
        final PrefixView prefixView = (PrefixView) convertView.findViewById(R.id.content_prefix);
        final TextView titleView = (TextView) convertView.findViewById(R.id.content_title);
        prefixView.showPrefix(item.prefix);
        final String title = item.titleName;
        // The title's indent depends on the prefix view's measured width, so setting the text is
        // posted to run later on the UI thread, after that view has had a chance to be measured.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                // For example, if the prefix measures 40px and ConvertUtil turns 3dp into 6px, the
                // first title line is indented 46px and wrapped lines start at 0.
                titleView.setText(createIndentedText(title, prefixView.getMeasuredWidth() + ConvertUtil.dpToPx(mContext, 3), 0));
            }
        });

        // サムネイル画像のレンダリング
        NetworkImageView thumbnail = (NetworkImageView) convertView.findViewById(R.id.ranking_thumbnail);
        // This image is shown if the thumbnail request fails.
        thumbnail.setErrorImageResId(R.drawable.noimage);
        if (item.thumbnailUrlText != null
                && mImageLoader != null) {
            thumbnail.setImageUrl(item.thumbnailUrlText, mImageLoader);
        } else {
            // A null URL is still set so a recycled row does not keep the previous item's
            // thumbnail.
            thumbnail.setImageUrl(null, mImageLoader);
        }

        // レビュー
        EstimateView estimateView = (EstimateView) convertView.findViewById(R.id.estimate_view);
        // Both texts must be numeric, since Float.valueOf and Integer.valueOf throw
        // NumberFormatException otherwise. With no average rating the view is hidden.
        estimateView.setVisibility(item.reviewAverageRatingText != null ? View.VISIBLE : View.GONE);
        if (item.reviewAverageRatingText != null
                && item.reviewTotalText != null) {
            // With both texts present, for example "4.5" and "12", the two-argument overload gets
            // 4.5f and 12. A review total without an average is ignored.
            estimateView.showAverage(Float.valueOf(item.reviewAverageRatingText), Integer.valueOf(item.reviewTotalText));
        } else if (item.reviewAverageRatingText != null) {
            estimateView.showAverage(Float.valueOf(item.reviewAverageRatingText));
        }

        // お気に入り数
        TextView contentBookmark = (TextView)convertView.findViewById(R.id.content_bookmark);
        if (DmmCommonUtil.isEmpty(item.bookMarkCountText)) {
            contentBookmark.setVisibility(View.GONE);
        } else {
            contentBookmark.setVisibility(View.VISIBLE);
            // For example, a bookMarkCountText of "25" is shown as "お気に入り：25人".
            contentBookmark.setText("お気に入り：" + item.bookMarkCountText + "人");
        }

        ImageButton sampleBtn = (ImageButton)convertView.findViewById(R.id.btn_sample);
        if (!item.hasSampleMovie) {
            sampleBtn.setVisibility(View.GONE);
        } else {
            sampleBtn.setVisibility(View.VISIBLE);
            // Each bind replaces the listener, so a recycled row reports its current position. A
            // hidden button keeps its old listener, but it cannot be tapped.
            sampleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickSample(position);
                    }
                }
            });
        }

        ImageButton addFavoriteBtn = (ImageButton) convertView.findViewById(R.id.btn_favorite);
        // Monthly items get no add-to-favorites button.
        if (item.isMonthly) {
            addFavoriteBtn.setVisibility(View.GONE);
        } else {
            addFavoriteBtn.setVisibility(View.VISIBLE);
            addFavoriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onClickAddFavorite(position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * A LeadingMarginSpan over the whole text indents the first line by marginFirst pixels and
     * every following line by marginRest pixels.
     */
    static SpannableString createIndentedText(String text, int marginFirst, int marginRest) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new LeadingMarginSpan.Standard(marginFirst, marginRest), 0, text.length(), 0);
        return result;
    }

    /**
     * コンテンツ内のボタンの処理.
     */
    public interface OnClickButton {
        /**
         * お気に入り追加をクリック.
         * @param position 一覧の位置
         */
        void onClickAddFavorite(int position);

        /**
         * サンプルボタンをクリック.
         * @param position 一覧の位置
         */
        void onClickSample(int position);
    }

}
