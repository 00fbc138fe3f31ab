/*
 * Shows a label and a row of recommended item thumbnails on the detail screen, and reports the
 * display of some recommendation types. setValue takes a DigitalDetailItem and resets the view
 * through initView. It builds one NetworkImageView per item, loaded by the given Volley
 * ImageLoader, and wires each one to onThumbnailClick with its 1-based rank. For the genre and
 * similar-user types, it then sends a show-recommend tracking request built from the user id, the
 * screen size, the first tracking id and all content ids.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.tracking.params.I3TrackingApiShowRecommendParams;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.tracking.I3TrackingApiShowRecommendConnection;
import com.galratix.app.movieplayer.util.LogUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品詳細おすすめ
 */
public class DigitalDetailRecommendImpl extends LinearLayout {

    /**
     * おすすめ一覧のデータ
     */
    public static class DigitalDetailItem {
        public String title;
        /**
         * Thumbnails are built in list order; when this is null, the thumbnails and tracking are
         * skipped.
         */
        public ArrayList<DigitalDetailRecommendItem> items;
        /**
         * Decides whether a display is tracked, and is stored as the label's tag. It must be
         * non-null whenever items is non-empty, since setValue calls equals on it.
         */
        public String titleType;
    }

    /**
     * DigitalDetailのアイテムの各アイテム
     */
    public static class DigitalDetailRecommendItem {
        public String title;
        public String imageUrl;
        public String contentId;
        public String shopName;
        public String trackingId;
    }

    /**
     * ViewHolder
     */
    private static class ViewHolder {
        private TextView textView;
        private LinearLayout listView;

        /**
         * ViewHolderのコンストラクタ
         * @param convertView 変更するView
         */
        ViewHolder(final View convertView) {
            textView = convertView.findViewById(R.id.digital_detail_recommend_thumbnail_label);
            listView = convertView.findViewById(R.id.digital_detail_recommend_thumbnail_list);
        }
    }

    public DigitalDetailRecommendImpl(final Context context) {
        this(context, null);
    }

    public DigitalDetailRecommendImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.listitem_digital_detail_recommend, this);
        // inflate with this as root returns this view, so the holder becomes this view's tag.
        inflatedView.setTag(new ViewHolder(inflatedView));
    }

    /**
     * 表示する値を設定する
     *
     * @param item {@link DigitalDetailItem}
     * @param density 密度
     * @param imageLoader {@link ImageLoader}
     * @param userSecretsHostService {@link UserSecretsHostService}
     */
    public void setValue(final DigitalDetailItem item, final float density, final ImageLoader imageLoader,
            @NonNull final UserSecretsHostService userSecretsHostService) {
        ViewHolder viewHolder = (ViewHolder) getTag();

        // initView hides the view and removes the old thumbnails, so repeated calls do not stack
        // images.
        initView(viewHolder);

        if (viewHolder.textView != null) {
            viewHolder.textView.setText(item.title);
            // Kept on the label so that getRecommendType can return it later.
            viewHolder.textView.setTag(item.titleType);
        }

        if (viewHolder.listView != null && item.items != null) {
            int size = item.items.size();

            for (int i = 0; i < size; i++) {
                NetworkImageView networkImageView = new NetworkImageView(getContext());
                // Sizes are dp values times density, cast down to whole pixels. Density 2.0 gives
                // 160 by 218 px with 10 px margins; density 1.5 gives 120 by 163 px with 7 px
                // margins.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (80 * density), (int) (109 * density));
                int margin = (int) (5 * density);
                lp.setMargins(margin,margin,margin,margin);
                networkImageView.setAdjustViewBounds(true);
                networkImageView.setErrorImageResId(R.drawable.noimage);
                networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                networkImageView.setLayoutParams(lp);
                final DigitalDetailRecommendItem recommendItem = item.items.get(i);
                final String recommendType = item.titleType;
                // Ranks start at 1, so the first thumbnail reports rowNumber 1.
                final Integer viewRank = i + 1;
                networkImageView.setImageUrl(recommendItem.imageUrl, imageLoader);
                networkImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onThumbnailClick(recommendItem.contentId, recommendItem.shopName, recommendItem.trackingId,
                                recommendType, viewRank);
                    }
                });
                // Index i matches list order because initView emptied the list first.
                viewHolder.listView.addView(networkImageView, i);
            }

            // Only these two types are tracked, once per setValue call and only when at least one
            // item exists. The first item's trackingId is sent for the whole row.
            if (size > 0 && (item.titleType.equals("genre-recommend") || item.titleType.equals(
                    "similaruser-recommend"))) {
                String trackingId = item.items.get(0).trackingId;

                List<String> listContentId = getContentIdList(item.items);
                sendTrackingInfoShowRecommend(trackingId, size, listContentId, userSecretsHostService);
            }
        }

        // The view is shown again even when items is null, leaving only the label.
        setVisibility(View.VISIBLE);
    }

    /**
     * Collects the contentId of every item in list order, null values included.
     */
    private List<String> getContentIdList(final List<DigitalDetailRecommendItem> items) {
        List<String> listContentId = new ArrayList<>();
        for (DigitalDetailRecommendItem item : items) {
            listContentId.add(item.contentId);
        }
        return listContentId;
    }

    /**
     * Builds the request from the user id, the default display's size in pixels, the tracking id,
     * the item count and the content ids, then executes it. The success listener only logs the
     * response together with the sent parameters.
     */
    private void sendTrackingInfoShowRecommend(final String trackingId, final int size,
                                               final List<String> listContentId,
                                               @NonNull final UserSecretsHostService userSecretsHostService) {
        String dmmAccountId = userSecretsHostService.fetchUserSecrets().getUserId();
        Point point = new Point();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);

        try {
            final I3TrackingApiShowRecommendConnection connection = new I3TrackingApiShowRecommendConnection(getContext(),
                    new I3TrackingApiShowRecommendParams(dmmAccountId, point, trackingId, size, listContentId));
            connection.setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    LogUtil.V(getClass().getSimpleName(),
                            String.format("response: %s | params: %s", response, connection.getParams().getJsonParams().toString()));
                }
            });
            connection.execute();
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LogUtil.V(getClass().getSimpleName(), e.toString());
        }
    }

    private void initView(@NonNull final  ViewHolder viewHolder) {
        // INVISIBLE keeps the row's space while it is rebuilt, and the overridden setVisibility
        // hides the container too.
        setVisibility(View.INVISIBLE);

        if (viewHolder.textView != null) {
            viewHolder.textView.setText("");
        }

        if (viewHolder.listView != null) {
            viewHolder.listView.removeAllViews();
        }
    }

    /**
     * おすすめのコンテナも合わせて表示状態を切り替える
     *
     * @param visibility 可視を示す宣言
     */
    @Override
    public void setVisibility(final int visibility) {
        // Keeps the inner container's visibility equal to this view's, so initView's INVISIBLE and
        // setValue's VISIBLE apply to both.
        findViewById(R.id.digital_detail_recommend_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * おすすめリストをクリックした時のコールバック
     *
     * @param contentId コンテンツID
     * @param shopName  shopName
     */
    public void onThumbnailClick(final String contentId, final String shopName) {
        // do nothing
    }

    /**
     * おすすめリストをクリックした時のコールバック
     *
     * @param contentId    コンテンツID
     * @param shopName     shopName
     * @param trackingId   トラッキングID
     * @param recommendKey キー
     * @param rowNumber    行
     */
    public void onThumbnailClick(final String contentId, final String shopName, final String trackingId,
                                 final String recommendKey, final int rowNumber) {
        // do nothing
    }

    /**
     * タイトルタイプを返す
     * @return タイトルタイプ
     */
    public String getRecommendType() {
        // Returns the titleType stored on the label by the latest setValue call, or null before
        // the first call, since a view's tag starts as null.
        ViewHolder viewHolder = (ViewHolder) getTag();
        return (String) viewHolder.textView.getTag();
    }
}
