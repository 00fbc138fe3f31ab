/*
 * Fills each row of a ranking list with a product's rank, price, performer or maker line, title
 * and thumbnail, and sends its favorite and sample button taps to a ListItemButtonListener by row
 * position. getView keeps its view lookups in a ViewHolder tagged on each inflated row, so
 * recycled rows reuse them and their visibility, color and listener state is reset or rewritten on
 * every bind. Prices take one of two paths: a plain price list when the product has neither a
 * discount nor a regular campaign, otherwise a struck-through old price beside a red bold campaign
 * price. The discount keyword name picked on the second path is later prefixed to the title. The
 * two public flags are read on each bind, so changes affect rows drawn afterward.
 */
package com.galratix.app.vplayer.adapter.ranking;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.listener.ListItemButtonListener;
import com.galratix.app.vplayer.utility.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * ランキングリスト用のアダプタです。
 *
 */
public class RankingAdapter extends ArrayAdapter<GetRankingEntity.Ranking> {



    /**
     * May be null; each click handler checks it before calling through.
     */
    private ListItemButtonListener mListener;
    private LayoutInflater mLayoutInflater;

    /**
     * One loader is shared by every thumbnail this adapter binds.
     */
    private ImageLoader mImageLoader;
    // 演者を表示するか否かのフラグ
    public boolean isShowActorView;
    // メーカーを表示するか否かのフラグ
    public boolean isShowMaker;
    /** ユーザシークレット管理クラス */
    private UserSecretsHostService userSecretsHostService;


	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param objects 表示用データ
	 * @param imageLoader 画像ローダ
	 * @param listener ボタンリスナ
	 * @param userSecretsHostService ユーザシークレット管理のサービス
	 */
	public RankingAdapter(final Context context, final int resource,
			final List<GetRankingEntity.Ranking> objects,
			final ImageLoader imageLoader,
			final ListItemButtonListener listener,
			final UserSecretsHostService userSecretsHostService) {
		super(context, resource, objects);

		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageLoader = imageLoader;
		mListener = listener;
        // Defaults: the performer line is shown and the maker line is not, until a caller changes
        // the public flags.
        this.isShowActorView = true;
        this.isShowMaker = false;
        this.userSecretsHostService = userSecretsHostService;

	}

	// ビュー作成
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) { // ビューが未生成の場合、新しく生成

			convertView = mLayoutInflater.inflate(R.layout.listitem_ranking, null);

			// The holder is stored as the row's tag, and the recycled branch below depends on
			// every row having been built here.
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else { // ビューが生成済の場合、Viewから情報を取得

			holder = (ViewHolder) convertView.getTag();
		}

		final GetRankingEntity.Ranking product = getItem(position);

        // A recycled row may still show these from an earlier product, so both are hidden first
        // and turned back on only when this product needs them.
        holder.sampleButton.setVisibility(View.GONE);
        holder.actressView.setVisibility(View.GONE);

        // ランキング設定
        holder.rankView.setText(product.rank + "位");

        // タイトル, 価格設定

        // 値引きタイトル
        String discountName = "";
        List<GetRankingEntity.DiscountCampaign> discountCampaignList = product.getDiscountCampaignList();

        // 定価商材
        GetRankingEntity.RegularCampaign regularCampaignPrice = product.getRegularCampaigns();
        // Neither the regular campaign object nor its lowest-price object is null-checked, so both
        // must be present whenever they are read below.
        GetRankingEntity.RegularCampaignPrice regularCampaignLowestPrice = regularCampaignPrice.getLowestPriceObject();


        // 値引き商材の添え字(存在しなければ-1)
        int discountIndex = product.getDiscountCampaignIndex(discountCampaignList);
        // 値引き商材の有無(true:値引き有)
        boolean hasDiscountCampaign = (discountIndex != -1);

        // 定価商材の有無(true:定価商材有)
        boolean hasRegularCampaignPrice = regularCampaignPrice.regularCampaignFlag;

        // 値引きも定価もない
        if (!hasDiscountCampaign && !hasRegularCampaignPrice) {

            // 新旧価格
            holder.oldPriceView.setVisibility(TextView.GONE);

            // 新価格
            holder.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            // Restores the plain style, because the campaign branch sets the same view to red bold
            // and the row may be reused.
            holder.priceView.setTypeface(Typeface.DEFAULT);

            // 価格の設定があるばやい
            if (product.prices != null && product.prices.size() > 1) {

                // With two or more prices only the first is shown, followed by "円〜"; for example a
                // first price of 1980 renders as "価格 : 1980円〜" in bold colored text.
                final String price = "価格 : <font color=#c12927><b>" + product.prices.get(0).price + "円〜</b></font>";
                holder.priceView.setText(Html.fromHtml(price));
            }
            else if (product.prices != null && product.prices.size() == 1) {

                // A single price drops the "〜", giving for example "価格 : 1980円".
                final String price = "価格 : <font color=#c12927><b>" + product.prices.get(0).price + "円</b></font>";
                holder.priceView.setText(Html.fromHtml(price));
            }

        } else { // 値引き・定価のどちらか(かつ両方)

            // 新旧価格
            holder.oldPriceView.setVisibility(TextView.VISIBLE);
            // ORing with the current flags adds strike-through while keeping the paint's other
            // flags.
            holder.oldPriceView.getPaint().setFlags(
                    holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // 旧価格
            // プレイスデータがある場合そちらのデータを優先して表示する
            String oldPrice = (product.prices != null && !product.prices.isEmpty()) ? product.prices.get(0).price : "";
            // For a regular-campaign-only product the proper price replaces the price-list value;
            // the int cast drops any fractional part before formatting.
            if(!hasDiscountCampaign){
                // 値引き商材がない場合は定価商材を優先する
                oldPrice = String.valueOf((int)regularCampaignLowestPrice.getRegularCampaignProperPrice());
            }
            // The old price is written only when the string passes the emptiness check, and
            // moneyFormat shapes it before "円" is appended.
            if (!DmmCommonUtil.isEmpty(oldPrice)) holder.oldPriceView.setText(StringUtil.moneyFormat(oldPrice) + "円");


            // 新価格

            // 値引き優先
            Long price = 0L;

            // 値引き商材がある
            if (hasDiscountCampaign) {

                // The tax-included price of the campaign found at discountIndex is the discount
                // candidate.
                price = discountCampaignList.get(discountIndex).campaignPriceAddTax;
            }

            // 定価・定価セールがある
            Long rcCampaignPrice = 0L;

            if (hasRegularCampaignPrice) {

                // The lowest regular campaign price is cast to long so it can be compared against
                // zero like the discount price.
                rcCampaignPrice = (long)regularCampaignLowestPrice.getRegularCampaignPrice();
            }

            // A zero amount counts as that source being absent: with discount 980 and regular 1480
            // the last branch wins and shows the formatted 980 followed by "円〜"; with discount 0
            // and regular 1480 the regular price is shown instead.
            String newPrice = "";

            // 値引きのみ
            if (0L == rcCampaignPrice) {

                // Only the branches that show the discount price fill discountName, so a
                // regular-only row gets no title prefix.
                discountName = discountCampaignList.get(discountIndex).getDiscountCampaignKeyWordName();
                newPrice = StringUtil.moneyFormat(price.toString()) + "円〜";

            }
            // 定価のみ
            else if (0L == price) {

                newPrice = StringUtil.moneyFormat(rcCampaignPrice.toString()) + "円〜";
            }
            // 値引きも定価セールがある場合は値引きを優先
            else {

                discountName = discountCampaignList.get(discountIndex).getDiscountCampaignKeyWordName();
                newPrice = StringUtil.moneyFormat(price.toString()) + "円〜";
            }


            if (!DmmCommonUtil.isEmpty(newPrice)) {

                // Campaign prices are drawn red and bold; the plain branch above undoes both for
                // reused rows.
                holder.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                holder.priceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.priceView.setText(newPrice);
            }
        }

        // 演者
        if (product.actresses != null && (product.actresses.size() > 0) && isShowActorView) {
            // Only the first listed performer is shown.
            final String actress = "出演者 : " + product.actresses.get(0).getActress();
            holder.actressView.setText(actress);
            holder.actressView.setVisibility(View.VISIBLE);
        } else {
            holder.actressView.setVisibility(View.GONE);
        }

        // 最新作品
        if (product.latest != null) {
            // The latest-work and maker lines reuse actressView, so the maker text overrides the
            // latest-work text, which overrides the performer; the latest-work line appears even
            // when isShowActorView is false.
            final String latest = "最新作 : " + product.latest.get("title");
            holder.actressView.setText(latest);
            holder.actressView.setVisibility(View.VISIBLE);
        }

        // メーカー
        if (isShowMaker && product.maker != null) {
            final String maker = "メーカー : " + product.maker;
            holder.actressView.setText(maker);
            holder.actressView.setVisibility(View.VISIBLE);
        }

        // タイトル
        String newDescription;

        // The title field may hold a map whose "title" entry is the text, or another value that is
        // used through string concatenation.
        if (product.title instanceof  Map) {

            // キャンペーン冠品名+表示プレフィックス+タイトル
            newDescription =
                    discountName + product.getPrefix()
                            + (String) ((Map) product.title).get("title");
        } else {

            // キャンペーン冠品名+表示プレフィックス+タイトル
            newDescription = discountName + product.getPrefix() + product.title;
        }

        // The combined string goes through Html.fromHtml, so markup in the campaign name, prefix
        // or title is rendered rather than shown as literal tags.
        holder.titleView.setText(Html.fromHtml(newDescription));



        // The limit status is read from the service on every bind instead of being cached.
        final int viewLimitStatus = userSecretsHostService.getViewLimitStatus();


        // サムネイル
        final NetworkImageView imageView = (NetworkImageView) convertView.findViewById(R.id.ranking_thumbnail);

        // A product marked "limit" while the service reports status 0 shows the display_limit
        // drawable as its default image and gets a null URL instead of its own.
        if(product.viewStatus != null && product.viewStatus.equals("limit") && viewLimitStatus == 0){
            imageView.setDefaultImageResId(R.drawable.display_limit);
            imageView.setImageUrl(null, mImageLoader);
        }else{
            // The default image is reset to 0 so a recycled row that last showed a limited product
            // does not keep the limit drawable as its placeholder.
            imageView.setDefaultImageResId(0);
            imageView.setErrorImageResId(R.drawable.noimage);
            imageView.setImageUrl(product.url, mImageLoader);
        }

        // サンプル動画
        if (product.hasSample()) {
            // The listener is set only for products with a sample; otherwise the button stays
            // hidden from the reset at the top.
            holder.sampleButton.setVisibility(View.VISIBLE);
            holder.sampleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    if (mListener != null) {
                        // The listener is rebuilt on each bind with the final position captured,
                        // so after recycling a tap reports the row now shown.
                        mListener.onClickSample(position);
                    }
                }
            });
        }

        // お気に入り追加
        holder.favButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (mListener != null) {
					mListener.onClickAddFavorite(position);
				}
			}
		});

		return convertView;
	}


	/**
	 * リストアイテムのViewデータ
	 *
	 */
	private static class ViewHolder {

		/**
		 * Filled once per inflated row, so findViewById is not repeated on every bind.
		 */
		TextView rankView;
		TextView actressView;
		TextView priceView;
		TextView oldPriceView;
		TextView titleView;
        ImageButton favButton;
        ImageButton sampleButton;

		/**
		 * コンストラクタ
		 * @param view ビュー
		 */
		public ViewHolder(final View view) {

			rankView = (TextView) view.findViewById(R.id.ranking_rank);
            actressView = (TextView) view.findViewById(R.id.ranking_actress);
            titleView = (TextView) view.findViewById(R.id.ranking_title);
            priceView = (TextView) view.findViewById(R.id.ranking_price);
            oldPriceView = (TextView) view.findViewById(R.id.ranking_old_price);
            favButton = (ImageButton) view.findViewById(R.id.btn_favorite);
            sampleButton = (ImageButton) view.findViewById(R.id.btn_sample);

		}
	}
}
