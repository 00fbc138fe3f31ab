/*
 * Shows a free video's title together with an optional minimum price and an optional monthly
 * price. The constructor inflates the layout into this view and stores a ViewHolder of the found
 * child views as this view's tag, which initView and setValue read back through getTag. initView
 * blanks the texts, hides both price containers and makes this view INVISIBLE; setValue fills the
 * title, shows each price container only for a non-empty price and then makes the view visible.
 * The setVisibility override passes every visibility change on to an inner container as well.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

public class FreeVideoDetailContentsImpl extends LinearLayout{

    /**
     * Static and created lazily by the first constructor, so every instance shares one bold
     * StyleSpan object.
     */
    private static StyleSpan sBoldStyle = null;

    /**
     * Holder fields are final and may be null when the layout lacks an id, which is why every use
     * below checks for null first.
     */
    private static class ViewHolder
    {
        private final TextView titleText;
        private final LinearLayout minPriceContainer;
        private final TextView minPriceText;
        private final LinearLayout monthlyPriceContainer;
        private final TextView monthlyPriceText;

        ViewHolder(View view)
        {
            this.titleText = (TextView)view.findViewById(R.id.free_detail_contents_title);
            this.minPriceContainer = (LinearLayout)view.findViewById(R.id.free_detail_contents_min_price_container);
            this.minPriceText = (TextView)view.findViewById(R.id.free_detail_contents_min_price);
            this.monthlyPriceContainer = (LinearLayout)view.findViewById(R.id.free_detail_contents_monthly_price_container);
            this.monthlyPriceText = (TextView)view.findViewById(R.id.free_detail_contents_monthly_price);
        }
    }

    /**
     * コンストラクタ
     * @param context
     */
    public FreeVideoDetailContentsImpl(Context context) {
        this(context,null);
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public FreeVideoDetailContentsImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(sBoldStyle == null) {
            sBoldStyle = new StyleSpan(Typeface.BOLD);
        }

        // Inflating with this as root returns this view itself, so the tag set below lands on this
        // view, where getTag in the other methods finds it.
        final View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_detail_contents, this);
        final ViewHolder tag = new FreeVideoDetailContentsImpl.ViewHolder(view);
        view.setTag(tag);
    }

    /**
     * ViewHolder初期化
     */
    public void initView()
    {
        // INVISIBLE, unlike GONE, keeps this view's space in the parent while the texts are blank,
        // and the override also applies it to the inner container.
        this.setVisibility(View.INVISIBLE);
        ViewHolder tag = (ViewHolder)getTag();
        
        if(tag.titleText != null) {
            tag.titleText.setText("");
        }
        if(tag.minPriceText != null) {
            tag.minPriceText.setText("");
        }
        if(tag.minPriceContainer != null) {
            tag.minPriceContainer.setVisibility(View.GONE);
        }
        if(tag.monthlyPriceText != null) {
            tag.monthlyPriceText.setText("");
        }
        if(tag.monthlyPriceContainer != null) {
            tag.monthlyPriceContainer.setVisibility(View.GONE);
        }
    }
    
    /**
     * パッケージのセット
     * @param title 動画タイトル
     * @param minPrice 最低価格
     * @param monthlyPrice 月額価格
     */
    public void setValue(String title, String minPrice, String monthlyPrice)
    {
        ViewHolder tag = (ViewHolder)getTag();
        
        if(tag.titleText != null) {
            tag.titleText.setText(title);
        }
        
        // A price is shown only when both its text view and its container exist and the price is
        // non-null and non-empty; in every other case the container, if found, is hidden with
        // GONE.
        if(tag.minPriceText != null && tag.minPriceContainer != null ) {
            if(minPrice == null || minPrice.isEmpty()) {
                tag.minPriceContainer.setVisibility(View.GONE);
            } else {
                tag.minPriceText.setText(minPrice);
                tag.minPriceContainer.setVisibility(View.VISIBLE);
            }
        } else if(tag.minPriceContainer != null) {
            tag.minPriceContainer.setVisibility(View.GONE);
        }
        
        if(tag.monthlyPriceText != null && tag.monthlyPriceContainer != null ) {
            if(monthlyPrice == null || monthlyPrice.isEmpty()) {
                tag.monthlyPriceContainer.setVisibility(View.GONE);
            } else {
                tag.monthlyPriceText.setText(monthlyPrice);
                tag.monthlyPriceContainer.setVisibility(View.VISIBLE);
            }
        } else if(tag.monthlyPriceContainer != null) {
            tag.monthlyPriceContainer.setVisibility(View.GONE);
        }
        
        // The view becomes visible only after every part is filled, which undoes the INVISIBLE
        // left by initView.
        setVisibility(View.VISIBLE);
    }
    
    @Override
    public void setVisibility(int visibility) {
        // The inner container is looked up on each call and gets the same visibility as this view,
        // so the two never differ.
        View container = findViewById(R.id.free_detail_contents_container);
        container.setVisibility(visibility);
        
        super.setVisibility(visibility);
    }
    
}
