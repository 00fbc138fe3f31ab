/*
 * Shows the recommendation section of a detail screen: a labelled item-to-item list, plus a second
 * list for the similar-users recommendation. The constructor inflates the layout into this view
 * and keeps its child views in a ViewHolder stored as the view's tag. Each public setter first
 * hides and clears everything through initView, then fills the lists with adapters whose item
 * clicks call onThumbnailClick, sends a show-recommend tracking request for each list it handles,
 * and finally makes the section visible. The overridden setVisibility keeps an inner container in
 * step with the view itself.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowRecommendParams;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiShowRecommendConnection;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailBrowseRecommendItemAdapter;
import com.galratix.app.movieplayer.util.LogUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 詳細画面の関連コンテンツ。
 */
public class DigitalDetailBrowseRecommendImpl extends LinearLayout {
    public DigitalDetailBrowseRecommendImpl(final Context context) {
        this(context, null);
    }

    public DigitalDetailBrowseRecommendImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final View root = LayoutInflater.from(context)
                .inflate(R.layout.listitem_digital_detail_browse_recommend, this);
        // Because inflate attaches the layout to this view, root is this view itself, so the
        // setters read the holder back with getTag.
        root.setTag(new ViewHolder(root));
    }

    /**
     * アイテム2アイテムのお薦め情報をセットする。
     *
     * @param digitalDetailItem お薦め情報
     * @param imageLoader 画像ローダ
     * @param userSecretsHostService 認証情報へアクセスするためのサービス
     */
    public void setItem2ItemRecommend(final DigitalDetailItem digitalDetailItem, final ImageLoader imageLoader, final UserSecretsHostService userSecretsHostService) {
        final ViewHolder holder = (ViewHolder) this.getTag();
        // Resetting first clears adapters and labels left from an earlier call and keeps the
        // section invisible until it is filled.
        initView(holder);

        if (holder.labelTextView != null) {
            holder.labelTextView.setText(digitalDetailItem.title);
            // The title type is stored as the label's tag and is also passed to onThumbnailClick
            // as the recommend type.
            holder.labelTextView.setTag(digitalDetailItem.titleType);
        }

        // With a null items list the recycler view gets no adapter and no tracking is sent, but
        // the section still becomes visible.
        if (holder.item2itemRecyclerView != null && digitalDetailItem.items != null) {
            holder.item2itemRecyclerView.setVisibility(VISIBLE);
            final DigitalDetailBrowseRecommendItemAdapter itemAdapter = new DigitalDetailBrowseRecommendItemAdapter(getContext(), imageLoader);
            itemAdapter.setItemList(digitalDetailItem.items);
            itemAdapter.setItemSelectedListener(new DigitalDetailBrowseRecommendItemAdapter.BrowseRecommendItemSelectListener() {
                @Override
                public void onClick(DigitalDetailBrowseRecommendItem item, int viewRank) {
                    onThumbnailClick(item.contentId, item.shopName, item.trackingId, digitalDetailItem.titleType, viewRank);
                }
            });
            holder.item2itemRecyclerView.setAdapter(itemAdapter);

            // I3タグ送信
            if (digitalDetailItem.items.size() > 0) {
                // The tracking request uses the first item's tracking id together with the item
                // count and all content ids in list order.
                sendTrackingInfoShowRecommend(digitalDetailItem.items.get(0).trackingId, digitalDetailItem.items.size(), getContentIdList(digitalDetailItem.items), userSecretsHostService);
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * お薦め情報をセットする。
     *
     * @param recommendItems お薦め情報
     * @param imageLoader 画像ローダ
     * @param userSecretsHostService 認証情報へアクセスするためのサービス
     */
    public void setRecommendItems(final List<DigitalDetailItem> recommendItems, final ImageLoader imageLoader, final UserSecretsHostService userSecretsHostService) {
        final ViewHolder holder = (ViewHolder) getTag();
        initView(holder);

        if (holder.labelTextView != null) {
            holder.labelTextView.setText(getContext().getString(R.string.digital_detail_recommend_title));
        }

        // recommendItems and each entry's titleType must be non-null, since both are dereferenced;
        // entries of any other type are ignored.
        for (DigitalDetailItem digitalDetailItem : recommendItems) {

            // Genre recommendations are only tracked here; no list in this view displays them.
            if (digitalDetailItem.titleType.equals("genre-recommend")) {
                // I3タグ送信
                if (digitalDetailItem.items != null && digitalDetailItem.items.size() > 0) {
                    sendTrackingInfoShowRecommend(digitalDetailItem.items.get(0).trackingId, digitalDetailItem.items.size(),
                        getContentIdList(digitalDetailItem.items), userSecretsHostService);
                }
            }

            // A similar-users entry is shown only when the similar recycler view exists and items
            // is non-null; a later entry of the same type replaces the earlier adapter.
            if (digitalDetailItem.titleType.equals("similaruser-recommend")
                    && holder.similarRecyclerView != null
                    && digitalDetailItem.items != null) {
                showRecommendWithSimilar(holder, digitalDetailItem, imageLoader);

                // I3タグ送信
                if (digitalDetailItem.items.size() > 0) {
                    sendTrackingInfoShowRecommend(digitalDetailItem.items.get(0).trackingId, digitalDetailItem.items.size(), getContentIdList(digitalDetailItem.items), userSecretsHostService);
                }
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * 同じような人が買っているビューを表示する。
     *
     * @param holder ViewHolder
     * @param digitalDetailItem おすすめアイテム
     * @param imageLoader 画像ローダ
     */
    private void showRecommendWithSimilar(final ViewHolder holder, final DigitalDetailItem digitalDetailItem, final ImageLoader imageLoader) {
        final DigitalDetailBrowseRecommendItemAdapter itemAdapter;
        // The title label and list are shown here because initView sets both to GONE on every
        // refill.
        holder.similarTitleLabel.setVisibility(VISIBLE);
        holder.similarTitleLabel.setText(digitalDetailItem.title);
        holder.similarTitleLabel.setTag(digitalDetailItem.titleType);
        holder.similarRecyclerView.setVisibility(VISIBLE);
        itemAdapter = new DigitalDetailBrowseRecommendItemAdapter(getContext(), imageLoader);
        itemAdapter.setItemList(digitalDetailItem.items);
        itemAdapter.setItemSelectedListener(new DigitalDetailBrowseRecommendItemAdapter.BrowseRecommendItemSelectListener() {
            @Override
            public void onClick(DigitalDetailBrowseRecommendItem item, int viewRank) {
                onThumbnailClick(item.contentId, item.shopName, item.trackingId, digitalDetailItem.titleType, viewRank);
            }
        });
        holder.similarRecyclerView.setAdapter(itemAdapter);
    }

    /**
     * Collects content ids in the same order as the items, so the list lines up with the item
     * count sent alongside it.
     */
    private List<String> getContentIdList(List<DigitalDetailBrowseRecommendItem> items) {
        List<String> result = new ArrayList<>();
        for (final DigitalDetailBrowseRecommendItem item : items) {
            result.add(item.contentId);
        }
        return result;
    }

    /**
     * I3タグへデータを連携する。
     *
     * @param trackingId トラッキングID
     * @param itemCount 表示件数
     * @param listContentId 表示したコンテンツIDのリスト
     * @param userSecretsHostService 認証情報へアクセスするためのサービス
     */
    private void sendTrackingInfoShowRecommend(final String trackingId, final int itemCount, final List<String> listContentId, final UserSecretsHostService userSecretsHostService) {
        // The user id comes from the secrets service and the screen size in pixels from the
        // default display; both go into the request parameters with the tracking data.
        String userId = userSecretsHostService.fetchUserSecrets().getUserId();
        Point window = new Point();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(window);

        try {
            final I3TrackingApiShowRecommendConnection connection = new I3TrackingApiShowRecommendConnection(this.getContext(),
                    new I3TrackingApiShowRecommendParams(userId, window, trackingId, itemCount, listContentId));
            // On success the response is only logged, together with the JSON parameters that were
            // sent.
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    final String logText = String.format("response: %s | params: %s", response, connection.getParams().getJsonParams().toString());
                    LogUtil.V(this.getClass().getSimpleName(), logText);
                }
            });
            connection.execute();

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            final String logText = e.toString();
            LogUtil.V(this.getClass().getSimpleName(), logText);
        }
    }

    /**
     * 表示の初期化を行う。
     *
     * @param holder 表示を実施するViewHolder
     */
    private void initView(final ViewHolder holder) {
        // INVISIBLE rather than GONE keeps the section's space in the layout while it is being
        // refilled.
        setVisibility(INVISIBLE);
        if (holder.labelTextView != null) {
            holder.labelTextView.setText("");
        }

        if (holder.item2itemRecyclerView != null) {
            holder.item2itemRecyclerView.setAdapter(null);
        }

        if (holder.similarRecyclerView != null) {
            holder.similarRecyclerView.setAdapter(null);
            // Only the similar-users views go to GONE; the item-to-item list keeps its visibility
            // and just loses its adapter.
            holder.similarRecyclerView.setVisibility(GONE);
        }

        if (holder.similarTitleLabel != null) {
            holder.similarTitleLabel.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // The inner container is looked up on every call and given the same visibility before the
        // view itself.
        this.findViewById(R.id.digital_detail_recommend_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * ビュー内のControlを持つ。
     */
    private static class ViewHolder {
        /** リコメンドビューのタイトルラベル */
        private TextView labelTextView;

        /** アイテム2アイテムのレコメンドのリサイクルビュー。 */
        private RecyclerView item2itemRecyclerView;

        /** 同じような人がかったコンテンツのレコメンド。 */
        private RecyclerView similarRecyclerView;

        /** 同じような人が買ったコンテンツのタイトルを表示するテキストビュー。 */
        private TextView similarTitleLabel;

        /**
         * findViewById returns null for an id absent from the inflated layout, which is why
         * initView and the setters check these fields before use.
         */
        ViewHolder(final View root) {
            labelTextView = (TextView) root.findViewById(R.id.digital_detail_recommend_thumbnail_label);
            item2itemRecyclerView = (RecyclerView) root.findViewById(R.id.digital_detail_recommend_item2item_recycler_view);
            similarRecyclerView = (RecyclerView) root.findViewById(R.id.digital_detail_recommend_similar_recycler_view);
            similarTitleLabel = (TextView) root.findViewById(R.id.digital_detail_recommend_similar_title_label);
        }
    }

    /**
     * Does nothing here; both adapters' click listeners call it with the item's content id, shop
     * name, tracking id, the list's title type and the view rank, so a subclass must override it
     * to react to taps.
     */
    public void onThumbnailClick(final String contentId, final String shopName, final String trackingId, final String recommendType, final int viewRank) { }

    /**
     * One recommendation list: its label, a type string that decides how setRecommendItems handles
     * it, and its items.
     */
    public static class DigitalDetailItem {
        /** 表示用タイトル */
        public String title;
        /** レコメンドの種別 */
        public String titleType;
        /** アイテムリスト */
        public List<DigitalDetailBrowseRecommendItem> items;
    }

    /**
     * A single recommended content as handed to the item adapter; contentId and trackingId also
     * feed tracking and click handling.
     */
    public static class DigitalDetailBrowseRecommendItem {
        /** タイトルの左に表示させるプレフィックス */
        public String prefix;
        /** アイテムのタイトル */
        public String title;
        /** ショップ名 */
        public String shopName;
        /** 画像URL */
        public String imageUrl;
        /** トラッキングID */
        public String trackingId;
        /** コンテンツID */
        public String contentId;
        /** 値段。 */
        public int price;
        /** レビュースコア。 */
        public String reviewScore;
        /** レビュー数。 */
        public String reviewCount;
        /** ブックマークスコア。 */
        public String bookmarkScore;
        /** 複数の配信形態があるかどうか */
        public boolean isMultipleDeliveryType;
    }
}
