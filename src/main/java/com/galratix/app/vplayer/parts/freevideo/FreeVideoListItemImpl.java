/*
 * A list row showing a free video's thumbnail, title, play count and review stars from a
 * FreeVideoListItem record. The constructor inflates the row layout into this view and stores a
 * ViewHolder as its tag. setValue makes the row visible and copies each field into its child view.
 * The setVisibility override applies each visibility change to all four child views as well as to
 * the row itself.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StringUtil;

public class FreeVideoListItemImpl extends LinearLayout{

    private static class ViewHolder
    {
        private NetworkImageView imageView;
        private TextView titleText;
        private TextView playCount;
        private FreeVideoListItemReviewImpl reviewStar;

        ViewHolder(View view)
        {
            this.imageView = (NetworkImageView)view.findViewById(R.id.item_image_view);
            this.titleText = (TextView)view.findViewById(R.id.item_text_free_video_play_title);
            this.playCount = (TextView)view.findViewById(R.id.item_text_free_video_play_count);
            this.reviewStar = (FreeVideoListItemReviewImpl)view.findViewById(R.id.item_free_video_review_star);
        }
    }

    /**
     * ViewDetailの戦略用パーツデータ
     */
    public static class FreeVideoListItem
    {
        /**
         * The fields default to empty strings and zeros, so a partly filled record still shows a
         * blank title and a count of zero rather than null.
         */
        public String contentId = "";
        public String title = "";
        public int playCount = 0;
        public float averageRatingCount = 0;
        public String imageUrl = "";
    }

    /**
     * コンストラクタ
     * @param context
     */
    public FreeVideoListItemImpl(Context context) {
        this(context,null);
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public FreeVideoListItemImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        final View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_listitem, this);
        final ViewHolder tag = new ViewHolder(view);
        view.setTag(tag);
    }

    /**
     * FreeVideoListItemData
     * @param data 動画データ
     * @param imageLoader 画像取得のためのImageLoader
     */
    public void setValue(FreeVideoListItem data, ImageLoader imageLoader)
    {
        ViewHolder tag = (ViewHolder)getTag();

        // Visibility is set first through the override, so all four child views are visible before
        // they are filled.
        setVisibility(View.VISIBLE);

        if(tag.imageView != null) {
            tag.imageView.setErrorImageResId(R.drawable.noimage);
            // The error image is set before the URL, so a failed load for this row falls back to
            // the noimage drawable.
            tag.imageView.setImageUrl(data.imageUrl, imageLoader);
        }
        
        if(tag.titleText != null){
            tag.titleText.setText(data.title);
        }
        
        if(tag.playCount != null) {
            // The formatted count is put into the free_video_play_count format string, so the
            // label and its layout come from resources.
            tag.playCount.setText(getContext().getString(R.string.free_video_play_count, StringUtil.moneyFormat(data.playCount)));
        }
        
        if(tag.reviewStar != null) {
            tag.reviewStar.setValue(data.averageRatingCount);
        }
    }

    @Override
    public void setVisibility(int visibility)
    {
        // Unlike setValue, this override uses the holder views without null checks, so all four
        // ids have to exist in the row layout.
        ViewHolder tag = (ViewHolder)getTag();

        tag.imageView.setVisibility(visibility);
        tag.titleText.setVisibility(visibility);
        tag.playCount.setVisibility(visibility);
        tag.reviewStar.setVisibility(visibility);

        super.setVisibility(visibility);
    }
}
