/*
 * Binds a list of recommended items into RecyclerView rows, each with a thumbnail, an HTML-styled
 * title, review count and stars, bookmark score and price. onCreateViewHolder hands the shared
 * ImageLoader to each holder, and onBindViewHolder passes the item and its position to bind.
 * setItemList must be called before the adapter is used, because getItemCount and onBindViewHolder
 * read the list directly. A row tap reports the item and its position, and is dropped when no
 * listener is set.
 */
package com.galratix.app.vplayer.parts.detail.parts;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl.DigitalDetailBrowseRecommendItem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class DigitalDetailBrowseRecommendItemAdapter extends RecyclerView.Adapter<DigitalDetailBrowseRecommendItemAdapter.BrowseRecommendItemViewHolder> {
    private Context context;
    private ImageLoader imageLoader;
    private List<DigitalDetailBrowseRecommendItem> itemList;
    private BrowseRecommendItemSelectListener listener;

    /**
     * Keeps view references so bind can refill them when the row is reused. The constants turn
     * span/class markup into font/color tags that Html.fromHtml can render.
     */
    class BrowseRecommendItemViewHolder extends RecyclerView.ViewHolder {
        private static final String HTML_HEX_COLOR_ORANGE_RED = "#ff4400";
        private static final String HTML_HEX_COLOR_RED = "#cc0000";
        private static final String HTML_TAG_CLASS = "class";
        private static final String HTML_TAG_COLOR = "color";
        private static final String HTML_TAG_FONT = "font";
        private static final String HTML_TAG_RED = "red";
        private static final String HTML_TAG_SPAN = "span";
        private static final String HTML_TAG_TX_HANGAKU = "tx-hangaku";
        private ImageLoader imageLoader;
        NetworkImageView thumbnail;
        NetworkImageView squareThumbnail;
        TextView title;
        TextView reviewCount;
        TextView bookmark;
        DigitalDetailReviewStarView reviewStarView;
        TextView price;

        BrowseRecommendItemViewHolder(View itemView, ImageLoader imageLoader) {
            super(itemView);
            this.imageLoader = imageLoader;
            this.thumbnail = (NetworkImageView) itemView.findViewById(R.id.browse_recommend_thumbnail);
            this.squareThumbnail = (NetworkImageView) itemView.findViewById(R.id.browse_recommend_thumbname_square);
            this.title = (TextView) itemView.findViewById(R.id.browse_recommend_title);
            this.reviewCount = (TextView) itemView.findViewById(R.id.browse_recommend_review_count);
            this.bookmark = (TextView) itemView.findViewById(R.id.browse_recommend_bookmark_score);
            this.reviewStarView = (DigitalDetailReviewStarView) itemView.findViewById(R.id.browse_recommend_review_stars);
            this.price = (TextView) itemView.findViewById(R.id.browse_recommend_price);
        }

        /**
         * Every view is set on each bind, including which thumbnail is visible, so a recycled row
         * never keeps the previous item's state. shopName must be non-null. reviewCount and
         * reviewScore must parse as decimal integers, or Integer.parseInt throws
         * NumberFormatException.
         */
        void bind(final int pos, final DigitalDetailBrowseRecommendItem item) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (DigitalDetailBrowseRecommendItemAdapter.this.listener != null) {
                        DigitalDetailBrowseRecommendItemAdapter.this.listener.onClick(item, pos);
                    }
                }
            });
            // Items from the videoc shop use the square thumbnail; all others use the regular one.
            if (item.shopName.equals("videoc")) {
                this.thumbnail.setVisibility(View.GONE);
                this.squareThumbnail.setVisibility(View.VISIBLE);
                this.squareThumbnail.setErrorImageResId(R.drawable.noimage);
                this.squareThumbnail.setImageUrl(item.imageUrl, this.imageLoader);
            } else {
                this.squareThumbnail.setVisibility(View.GONE);
                this.thumbnail.setVisibility(View.VISIBLE);
                this.thumbnail.setErrorImageResId(R.drawable.noimage);
                this.thumbnail.setImageUrl(item.imageUrl, this.imageLoader);
            }
            this.title.setText(Html.fromHtml(formatTitleWithPrefix(item.prefix, item.title)));
            // Locale.JAPAN fixes how %d is written. For example, "12" becomes "(12)".
            this.reviewCount.setText(String.format(Locale.JAPAN, "(%d)", Integer.parseInt(item.reviewCount)));
            this.bookmark.setText(String.format(DigitalDetailBrowseRecommendItemAdapter.this.context.getString(R.string.digital_detail_recommend_item_to_item_bookmark_score), formatNumbersWithComma(item.bookmarkScore)));
            // The price gets separators and then a yen suffix, with 〜 when the item has several
            // delivery types. For example, 1980 with multiple types shows "1,980円〜".
            this.price.setText(String.format(Locale.JAPAN, "%s%s", formatNumbersWithComma(String.valueOf(item.price)), item.isMultipleDeliveryType ? "円〜" : "円"));
            // reviewScore is read as thousandths: BigDecimal.valueOf(4250, 3) is 4.250, and
            // setScale(1, 0) uses ROUND_UP (mode 0), giving 4.3. A score of 4201 also gives 4.3.
            this.reviewStarView.setStarImageViews(BigDecimal.valueOf(Integer.parseInt(item.reviewScore), 3).setScale(1, 0).floatValue());
        }

        /**
         * The prefix is prepended when non-null. The patterns hold no regex metacharacters, so
         * each replaceAll swaps every literal occurrence. For example, <span class="tx-hangaku">
         * becomes <font color="#ff4400">, and "red" becomes "#cc0000".
         */
        private String formatTitleWithPrefix(String prefix, String title) {
            if (prefix != null) {
                title = prefix + title;
            }
            return title.replaceAll(HTML_TAG_SPAN, HTML_TAG_FONT).replaceAll(HTML_TAG_CLASS, HTML_TAG_COLOR).replaceAll(HTML_TAG_RED, HTML_HEX_COLOR_RED).replaceAll(HTML_TAG_TX_HANGAKU, HTML_HEX_COLOR_ORANGE_RED);
        }

        /**
         * Adds separators based on length. null gives "0", and up to three characters come back
         * unchanged. Four to six characters get one comma (12345 becomes 12,345); seven or more
         * get two (1234567 becomes 1,234,567).
         */
        private String formatNumbersWithComma(String target) {
            if (target == null) {
                return "0";
            }
            if (target.length() <= 3) {
                return target;
            }
            if (target.length() < 7) {
                StringBuilder builder = new StringBuilder(target);
                builder.insert(target.length() - 3, ",");
                return builder.toString();
            }
            // Insert the rightmost comma first so the left offset stays valid
            StringBuilder builder = new StringBuilder(target);
            builder.insert(target.length() - 3, ",");
            builder.insert(target.length() - 6, ",");
            return builder.toString();
        }
    }

    /**
     * Implemented by the host to receive the tapped item and its adapter position.
     */
    public interface BrowseRecommendItemSelectListener {
        void onClick(DigitalDetailBrowseRecommendItem item, int position);
    }

    public DigitalDetailBrowseRecommendItemAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public void setItemList(List<DigitalDetailBrowseRecommendItem> itemList) {
        this.itemList = itemList;
    }

    public void setItemSelectedListener(BrowseRecommendItemSelectListener listener) {
        this.listener = listener;
    }

    public BrowseRecommendItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowseRecommendItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.view_browse_recommend_item, parent, false), this.imageLoader);
    }

    public void onBindViewHolder(BrowseRecommendItemViewHolder holder, int position) {
        holder.bind(position, this.itemList.get(position));
    }

    public int getItemCount() {
        return this.itemList.size();
    }
}
