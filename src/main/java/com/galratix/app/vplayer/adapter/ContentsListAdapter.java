/*
 * Feeds a ListView from two lists of content entries: a main list followed by a ranking list, with
 * one header row between them. getCount, getItemViewType and getItem share one position layout:
 * main items first, the header at index mContents.size(), then ranking items shifted by one.
 * getView picks a layout for each view type and resets the recycled row. It then rebinds price,
 * campaign, cast, image, review and bookmark fields from the Contents entry, and forwards button
 * clicks with the row position to the ListItemButtonListener. The server time set through
 * setServerTime decides whether time-limited campaign prices show.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity.Actor;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity.Actress;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity.Contents;
import com.galratix.app.vplayer.listener.ListItemButtonListener;
import com.galratix.app.vplayer.parts.EstimateView;
import com.galratix.app.vplayer.parts.PrefixView;
import com.galratix.app.vplayer.utility.StringUtil;

import java.util.List;

public class ContentsListAdapter extends ArrayAdapter<Contents> {
    /**
     * The three view-type values must stay within 0..2, because getViewTypeCount returns 3 and
     * ListView requires every type to fall in 0..count-1.
     */
    private static final int CONTENTS_LIST_VIEW = 0;
    public static final int RANKING_CONTENTS_HEADER_VIEW = 1;
    private static final int RANKING_CONTENTS_LIST_VIEW = 2;
    /**
     * Yen suffixes: the plain one follows a single price, and the "〜" form marks a starting price,
     * used for entries with various values and for campaign prices.
     */
    private static final String PRICE_TEXT = "円";
    private static final String MANY_PRICE_TEXT = "円〜";

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ImageLoader mImageLoader;
    private ListItemButtonListener mListener;
    /**
     * Passed to hasCampaignPriceWithDate on every bind; it is null until setServerTime is called.
     */
    private String mServerTime;

    /**
     * getCount and getItem read these fields rather than the ArrayAdapter base, which receives
     * only the main list.
     */
    private List<Contents> mContents = null;
    private List<Contents> mRankingContents = null;

    /**
     * Read at bind time, so changing it affects only rows bound afterwards; when true, a row may
     * show the first threeSize entry.
     */
    public boolean isShowThreeSize;

    private UserSecretsHostService userSecretsHostService;

    public ContentsListAdapter(Context context
            , int textViewResourceId
            , final List<GetContentsListEntity.Contents> objects
            , final ImageLoader imageLoader
            , final ListItemButtonListener listener
            , final List<GetContentsListEntity.Contents> rankingObjects
            , UserSecretsHostService userSecretsHostService) {
        // The base class gets only the main list; counting and item lookup are overridden below to
        // cover the header and the ranking list too.
        super(context, textViewResourceId, objects);
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mImageLoader = imageLoader;
        this.mContext = context;
        this.mListener = listener;
        this.mContents = objects;
        this.mRankingContents = rankingObjects;
        this.userSecretsHostService = userSecretsHostService;
    }

    /**
     * Does not refresh anything itself; rows already on screen keep the campaign state they were
     * bound with until they are bound again.
     */
    public void setServerTime(final String serverTime) {
        this.mServerTime = serverTime;
    }

    @Override
    public Contents getItem(int position) {
        // Example with 3 main and 5 ranking items: positions 0-2 return main items, position 3 is
        // the header, and position 4 maps to ranking index 4 - 3 - 1 = 0. The header position
        // itself must not be passed here, since it would give index -1.
        if (position < mContents.size()) {
            return mContents.get(position);
        } else {
            // One row for the ranking header sits between the two lists
            return mRankingContents.get(position - mContents.size() - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the lists change.
        return position;
    }

    @Override
    public int getCount() {

        // Four cases by emptiness. Ranking only gives ranking size + 1, with the header at
        // position 0. Main only gives main size, so the header position is never reached. Both
        // give main + header + ranking, e.g. 3 + 1 + 5 = 9. Neither gives the sum of both sizes.
        if (DmmCommonUtil.isEmpty(mContents) && (!DmmCommonUtil.isEmpty(mRankingContents))) {
            return mRankingContents.size() + 1;
        } else if ((!DmmCommonUtil.isEmpty(mContents)) && DmmCommonUtil.isEmpty(mRankingContents)) {
            return mContents.size();
        } else if ((!DmmCommonUtil.isEmpty(mContents)) && (!DmmCommonUtil.isEmpty(mRankingContents))) {
            return mContents.size() + mRankingContents.size() + 1;
        } else {
            return mContents.size() + mRankingContents.size();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns, so the ListView keeps a separate
        // recycle pool per type and never hands a header row to the content binding.
        return 3;
    }

    @Override
    public int getItemViewType(final int position) {

        // The header sits at exactly mContents.size(); with an empty main list that is position 0,
        // which matches the ranking-only count.
        if (position < mContents.size()) {
            return CONTENTS_LIST_VIEW;
        } else if (position == mContents.size()) {
            return RANKING_CONTENTS_HEADER_VIEW;
        } else {
            return RANKING_CONTENTS_LIST_VIEW;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        switch (getItemViewType(position)) {
            // Main and ranking rows share one layout and one binding; they differ only in which
            // list getItem reads.
            case CONTENTS_LIST_VIEW:
            case RANKING_CONTENTS_LIST_VIEW:
                ViewHolder holder;
                // Inflated without a parent. The ViewHolder is stored in the tag, so recycled rows
                // skip the findViewById lookups.
                if (convertView == null) {
                    convertView = mLayoutInflater.inflate(R.layout.listitem_contents, null);

                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                final Contents content = this.getItem(position);

                // Visibility is reset first because a recycled row keeps whatever its previous
                // item set, so every optional view starts from a known state before this item's
                // rules apply.
                holder.campaignNameView.setVisibility(View.GONE);
                holder.campaignEndDate.setVisibility(View.GONE);
                holder.threeSize.setVisibility(View.GONE);

                holder.priceTitle.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.VISIBLE);
                holder.favoriteBtn.setVisibility(View.VISIBLE);
                holder.castView.setVisibility(View.VISIBLE);

                // Entries with various values get a "from" price. Otherwise, a price of "0" or
                // empty with no various value on the provide type is shown as free and hides the
                // price title and favorite button; any other price gets the plain yen suffix.
                if (content.isVariousValue) {
                    String price = content.getPrice();
                    if (price != null && !price.isEmpty()) {
                        holder.priceView.setText(StringUtil.moneyFormat(price) + MANY_PRICE_TEXT);
                    }
                } else {
                    if (!content.provideType.hasVariousValue()
                            && (content.getPrice().equals("0") || content.getPrice().isEmpty())) {
                        holder.priceTitle.setVisibility(View.GONE);
                        holder.favoriteBtn.setVisibility(View.GONE);
                        holder.priceView.setText("無料作品");
                    } else {
                        String price = content.getPrice();
                        if (price != null && !price.isEmpty()) {
                            holder.priceView.setText(StringUtil.moneyFormat(price) + PRICE_TEXT);
                        }
                    }
                }

                // Regular campaign: the list price is struck through in black, and the campaign
                // price beside it is taken from rp when present, otherwise from stream. OR-ing
                // with getPaintFlags keeps the paint's existing flags.
                if (content.provideType.hasRegularCampaign()) {
                    TextPaint tp = holder.priceView.getPaint();
                    tp.setFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tp.setAntiAlias(true);

                    holder.priceView.setTextColor(Color.BLACK);

                    String price = content.getPrice();
                    if (price != null && !price.isEmpty()) {
                        holder.priceView.setText(StringUtil.moneyFormat(price) + PRICE_TEXT);
                    }

                    holder.campaignPriceView.setVisibility(View.VISIBLE);

                    String campaignPrice;

                    if (content.provideType.rp != null) {
                        campaignPrice = content.provideType.rp.regularCampaignPrice;
                    } else {
                        campaignPrice = content.provideType.stream.regularCampaignPrice;
                    }

                    if (campaignPrice != null && !campaignPrice.isEmpty()) {
                        holder.campaignPriceView.setText(StringUtil.moneyFormat(campaignPrice) + MANY_PRICE_TEXT);
                    }
                } else if (!content.getCampaignName().isEmpty() && content.hasCampaignPriceWithDate(mServerTime)) {

                    // Time-limited campaign, applied only when a campaign name exists and
                    // hasCampaignPriceWithDate accepts mServerTime. With no campaignPrice, the
                    // list price view is hidden and the list price moves into the campaign view as
                    // a "from" price. Otherwise, the list price is struck through and the campaign
                    // price fills the campaign view.
                    TextPaint title = holder.priceView.getPaint();

                    holder.priceView.setTextColor(Color.BLACK);
                    String price = content.getPrice();
                    holder.campaignPriceView.setVisibility(View.VISIBLE);
                    String campaignPrice = content.campaignPrice;
                    if (price != null && !price.isEmpty()) {
                        if (campaignPrice == null) {
                            holder.priceView.setVisibility(View.GONE);
                            holder.campaignPriceView.setText(StringUtil.moneyFormat(price) + MANY_PRICE_TEXT);
                        } else {

                            holder.priceView.setVisibility(View.VISIBLE);
                            title.setFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            title.setAntiAlias(true);

                            holder.priceView.setText(StringUtil.moneyFormat(price) + PRICE_TEXT);
                        }
                    }
                    if (campaignPrice != null && !campaignPrice.isEmpty()) {
                        holder.campaignPriceView.setText(StringUtil.moneyFormat(campaignPrice) + MANY_PRICE_TEXT);
                    }
                }

                // This is the exact complement of both campaign branches above. setFlags(0) drops
                // any strike-through left by a recycled row, but it also clears anti-aliasing, so
                // that is switched back on; the price turns red and the campaign price view is
                // hidden.
                if (!content.provideType.hasRegularCampaign()
                        && (content.getCampaignName().isEmpty() || !content.hasCampaignPriceWithDate(mServerTime))) {
                    holder.priceView.setTextColor(mContext.getResources().getColor(R.color.red));

                    TextPaint tp = holder.priceView.getPaint();

                    tp.setFlags(0);
                    tp.setAntiAlias(true);
                    holder.campaignPriceView.setVisibility(View.GONE);
                }

                // Actresses are joined with a trailing space after each name. When actors is also
                // non-null, its "出演者："-prefixed list overwrites the actress text.
                if (content.actresses != null) {
                    final StringBuilder contentCast = new StringBuilder();
                    for (final Actress actress : content.actresses) {
                        contentCast.append(actress.name);
                        contentCast.append(" ");
                    }
                    holder.castView.setText(contentCast.toString());
                }

                if (content.actors != null) {
                    final StringBuilder contentCast = new StringBuilder();
                    contentCast.append("出演者：");
                    for (final Actor actor : content.actors) {
                        contentCast.append(actor.name);
                        contentCast.append(" ");
                    }
                    holder.castView.setText(contentCast.toString());
                }

                // The cast view stays visible from the reset unless both lists are null.
                if (content.actors == null && content.actresses == null) {
                    holder.castView.setVisibility(View.GONE);
                }

                holder.prefixView.showPrefix(content.getPrefix());
                holder.titleView.setText(content.title);
                // A non-empty regular end date shows the "セール" label and that end date. A valid
                // time-limited campaign, checked next, overwrites both with its own name and end
                // date.
                if (!content.campaignTerm.getRegularEndDate().equals("")) {
                    holder.campaignNameView.setText("セール");
                    holder.campaignNameView.setVisibility(View.VISIBLE);
                    holder.campaignEndDate.setText("※ " + content.campaignTerm.getRegularEndDate());
                    holder.campaignEndDate.setVisibility(View.VISIBLE);
                }

                if (!content.getCampaignName().isEmpty() && content.hasCampaignPriceWithDate(mServerTime)) {
                    holder.campaignNameView.setText(content.getCampaignName());
                    holder.campaignNameView.setVisibility(View.VISIBLE);
                    holder.campaignEndDate.setText("※ " + content.getCampaignEndDate());
                    holder.campaignEndDate.setVisibility(View.VISIBLE);
                }

                // When viewStatus is "limit" and the service's view-limit status is 0, no URL is
                // loaded and the display_limit drawable is set as the default image. Otherwise,
                // the default is cleared, noimage is set as the error image, and content.url is
                // loaded.
                int viewLimitStatus = userSecretsHostService.getViewLimitStatus();
                if (content.viewStatus != null && content.viewStatus.equals("limit")
                        && viewLimitStatus == 0) {
                    holder.image.setDefaultImageResId(R.drawable.display_limit);
                    holder.image.setImageUrl(null, mImageLoader);
                } else {
                    holder.image.setDefaultImageResId(0);
                    holder.image.setErrorImageResId(R.drawable.noimage);
                    holder.image.setImageUrl(content.url, mImageLoader);
                }

                // Both review strings must be present to be shown. They are parsed with
                // Float.valueOf and Integer.valueOf, which throw NumberFormatException on
                // non-numeric text; missing values show an average of 0 from 0 reviews.
                if (content.reviewAverage != null && content.reviewTotal != null) {
                    holder.estimateView.showAverage(Float.valueOf(content.reviewAverage), Integer.valueOf(content.reviewTotal));
                } else {
                    holder.estimateView.showAverage(0, 0);
                }
                // Hidden by default. The bookmark line appears only when the count parses to more
                // than 0: e.g. "12" gives " | お気に入り：", the moneyFormat result for "12", then "人".
                holder.bookMark.setVisibility(View.GONE);

                if (content.bookMarkCount != null && !content.bookMarkCount.isEmpty()
                        && Integer.valueOf(content.bookMarkCount) > 0) {
                    final String bookMarkCount = content.bookMarkCount;
                    if (bookMarkCount != null && !bookMarkCount.isEmpty()) {
                        holder.bookMark.setText(" | お気に入り：" + StringUtil.moneyFormat(bookMarkCount) + "人");
                    }
                    holder.bookMark.setVisibility(View.VISIBLE);
                }

                // Listeners are set on every bind, replacing those from the row's previous item,
                // so each callback carries this row's position and entry.
                if (!content.hasSample) {
                    holder.sampleBtn.setVisibility(View.GONE);
                } else {
                    holder.sampleBtn.setVisibility(View.VISIBLE);
                    holder.sampleBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            if (mListener != null) {
                                // Clicks on an entry with no sampleMovieUrl are ignored, even
                                // though the button is shown.
                                if (content.sampleMovieUrl == null || content.sampleMovieUrl.isEmpty()) {
                                    return;
                                }
                                mListener.onClickSample(position);
                            }
                        }
                    });
                }

                // Attached even when the favorite button was hidden for a free entry.
                holder.favoriteBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        if (mListener != null) {
                            mListener.onClickAddFavorite(position);
                        }

                    }
                });

                // Only the first threeSize entry is used, and only when isShowThreeSize is set and
                // that text contains no "<a href=" markup; otherwise the view stays hidden from
                // the reset.
                if (isShowThreeSize && content.threeSize != null && content.threeSize.size() > 0) {
                    if (!content.threeSize.get(0).contains("<a href=")) {
                        holder.threeSize.setVisibility(View.VISIBLE);
                        holder.threeSize.setText(content.threeSize.get(0));
                    }
                }

                break;
            case RANKING_CONTENTS_HEADER_VIEW:
                SearchRankingViewHolder rankHolder;
                if (convertView == null) {
                    convertView = mLayoutInflater.inflate(R.layout.search_ranking_header, null);

                    rankHolder = new SearchRankingViewHolder(convertView);
                    convertView.setTag(rankHolder);
                } else {
                    rankHolder = (SearchRankingViewHolder) convertView.getTag();
                }

                // The header's two titles show only when the ranking list has items.
                if (!DmmCommonUtil.isEmpty(mRankingContents)) {
                    rankHolder.rankingTitle.setVisibility(View.VISIBLE);
                    rankHolder.countTitle.setVisibility(View.VISIBLE);
                } else {
                    rankHolder.rankingTitle.setVisibility(View.GONE);
                    rankHolder.countTitle.setVisibility(View.GONE);
                }

                break;
            default:
                // Reached only if getItemViewType returns a value outside the three constants.
                throw new IllegalStateException("Unsupported Item View Type!");
        }

        return convertView;
    }


    /**
     * Child views of listitem_contents, looked up once when the row is inflated.
     */
    private static class ViewHolder {
        NetworkImageView image;
        PrefixView prefixView;
        TextView titleView;
        TextView castView;
        TextView priceTitle;
        TextView priceView;
        TextView threeSize;
        TextView campaignPriceView;
        EstimateView estimateView;
        TextView bookMark;
        ImageButton sampleBtn;
        ImageButton favoriteBtn;
        TextView campaignNameView;
        TextView campaignEndDate;

        public ViewHolder(final View view) {

            this.priceTitle = (TextView) view.findViewById(R.id.price_title);
            this.priceView = (TextView) view.findViewById(R.id.content_price);
            this.threeSize = (TextView) view.findViewById(R.id.content_list_three_size);
            this.campaignPriceView = (TextView) view.findViewById(R.id.content_campaign_price);
            this.castView = (TextView) view.findViewById(R.id.content_cast);
            this.prefixView = (PrefixView) view.findViewById(R.id.content_prefix);
            this.titleView = (TextView) view.findViewById(R.id.content_title);
            this.image = (NetworkImageView) view.findViewById(R.id.ranking_thumbnail);
            this.estimateView = (EstimateView) view.findViewById(R.id.estimate_view);
            this.bookMark = (TextView) view.findViewById(R.id.content_bookmark);
            this.sampleBtn = (ImageButton) view.findViewById(R.id.btn_sample);
            this.favoriteBtn = (ImageButton) view.findViewById(R.id.btn_favorite);
            this.campaignNameView = (TextView) view.findViewById(R.id.content_campaign_name);
            this.campaignEndDate = (TextView) view.findViewById(R.id.campaign_end_date);
        }
    }

    /**
     * The two title views of the ranking header layout.
     */
    private static class SearchRankingViewHolder {

        TextView rankingTitle;
        TextView countTitle;

        public SearchRankingViewHolder(final View view) {
            this.rankingTitle = (TextView) view.findViewById(R.id.search_ranking_title);
            this.countTitle = (TextView) view.findViewById(R.id.search_ranking_count_title);
        }
    }
}
