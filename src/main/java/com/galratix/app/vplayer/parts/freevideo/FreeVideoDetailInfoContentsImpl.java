/*
 * Shows a free video's thumbnail, title, formatted play count and review stars, using child views
 * held in a ViewHolder stored as this view's tag. setValue first resets every part through
 * initView, then loads the image with Volley's ImageLoader, fills the title with a tap handler and
 * builds the play-count text with the number in bold and a fixed size. The stars are set
 * separately by setReviewValue, which has to come after setValue, because setValue's reset hides
 * them. onTitleClick is an empty hook that a subclass can override to handle title taps.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StringUtil;

public class FreeVideoDetailInfoContentsImpl extends LinearLayout{

    private static StyleSpan sBoldStyle = null;

    private static class ViewHolder
    {
        private NetworkImageView imageView;
        private TextView titleText;
        private TextView playCount;
        private FreeVideoListItemReviewImpl review;

        ViewHolder(View view)
        {
            this.imageView = (NetworkImageView)view.findViewById(R.id.free_detail_info_thumbnail);
            this.titleText = (TextView)view.findViewById(R.id.free_detail_info_title);
            this.playCount = (TextView)view.findViewById(R.id.free_detail_info_contents_play_count);
            this.review = (FreeVideoListItemReviewImpl)view.findViewById(R.id.free_detail_info_review_star);
        }
    }

    /**
     * コンストラクタ
     * @param context
     */
    public FreeVideoDetailInfoContentsImpl(Context context) {
        this(context,null);
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public FreeVideoDetailInfoContentsImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(sBoldStyle == null) {
            sBoldStyle = new StyleSpan(Typeface.BOLD);
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_detail_info_contents, this);
        final ViewHolder tag = new FreeVideoDetailInfoContentsImpl.ViewHolder(view);
        view.setTag(tag);
    }

    /**
     * ViewHolder初期化
     */
    public void initView()
    {
        ViewHolder tag = (ViewHolder)getTag();
        initView(tag);
    }

    /**
     * ViewHolder初期化
     * @param tag 該当ViewGroupのViewHolder
     */
    private void initView(ViewHolder tag)
    {
        if(tag.imageView != null) {
            // Passing a null URL makes the NetworkImageView drop the previous image and request,
            // so a reused view does not keep showing the last thumbnail.
            tag.imageView.refreshDrawableState();
            tag.imageView.setImageUrl(null, null);
            tag.imageView.setErrorImageResId(R.drawable.noimage);
        }
        
        if(tag.titleText != null){
            tag.titleText.setText("");
        }
        
        if(tag.playCount != null){
            // The play count is reset to "0" and hidden; setValue shows it again with the real
            // number.
            tag.playCount.setText("0");
            tag.playCount.setVisibility(View.GONE);
        }
        
        // The stars are reset to empty and hidden here, and only setReviewValue makes them visible
        // again.
        if(tag.review != null) {
            tag.review.initView();
            tag.review.setVisibility(View.GONE);
        }
    }
    
    /**
     * パッケージのセット
     * @param packageImageUrl パッケージ画像URL
     * @param title 動画タイトル
     * @param count 動画再生数
     * @param imageLoader 画像取得のためのImageLoader
     */
    public void setValue(String packageImageUrl, String title, int count, ImageLoader imageLoader)
    {
        ViewHolder tag = (ViewHolder)getTag();
        
        // The reset runs before filling, so parts not found in the layout stay in their reset
        // state and none of the previous values remain.
        initView(tag);
        
        if(tag.imageView != null) {
            tag.imageView.setErrorImageResId(R.drawable.noimage);
            tag.imageView.setImageUrl(packageImageUrl, imageLoader);
        }
        
        if(tag.titleText != null){
            tag.titleText.setText(title);
            // A new listener is set on every setValue; it only forwards to onTitleClick, which
            // does nothing unless a subclass overrides it.
            tag.titleText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onTitleClick();
                }
            });
        }
        
        if(tag.playCount != null) {
            //ローカライズ
            StringBuilder builder = new StringBuilder();
            builder.append(getResources().getString(R.string.free_pickup_play_count_label));
            builder.append(" ");

            // start and end mark only the formatted number: with a 4-character label, start is 5
            // (label plus space) and end is 5 plus the length of the formatted count, so the unit
            // after it stays unstyled.
            int start = builder.length();
            builder.append(StringUtil.moneyFormat(count));
            int end = builder.length();
            builder.append(" ").append(getResources().getString(R.string.free_pickup_play_count_unit));

            SpannableString spannable = new SpannableString(builder.toString());
            // EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at their edges;
            // the same shared bold span object is used by every instance.
            spannable.setSpan(sBoldStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getDimension returns pixels and the int AbsoluteSizeSpan constructor takes pixels,
            // so the count is drawn at the vplayer_text_size_medium size.
            spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.vplayer_text_size_medium)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tag.playCount.setText(spannable);
            tag.playCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 星のセット
     * @param count 星の数
     */
    public void setReviewValue(float count)
    {
        ViewHolder tag = (ViewHolder)getTag();
        
        if(tag.review != null) {
            // The review stars take the score as is; that view treats scores above 5 as 0.
            tag.review.setValue(count);
            tag.review.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * タイトルクリックで実行する処理
     */
    public void onTitleClick()
    {

    }
    
    @Override
    public void setVisibility(int visibility) {
        // As in the other free-video parts, the inner container gets the same visibility as this
        // view.
        View container = findViewById(R.id.free_detail_info_container);
        container.setVisibility(visibility);
        super.setVisibility(visibility);
    }
}
