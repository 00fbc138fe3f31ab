/*
 * A free-video action bar with a buy button and a favorite button, found in a layout inflated into
 * this view and kept in a ViewHolder stored as its tag. The buy button is wired at construction to
 * the onClickBuy hook; the favorite button starts hidden and appears only after setValue receives
 * a non-empty content id, which it stores on the button's tag and passes to onClickFavorite on
 * tap. Both hooks are empty here, so a subclass supplies the real actions.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

public class FreeVideoDetailNaviImpl extends LinearLayout {

    private static class ViewHolder
    {
        private ImageButton freeDetailActionBuy;
        private ImageButton freeDetailActionFavorite;

        ViewHolder(View view)
        {
            this.freeDetailActionBuy = (ImageButton)view.findViewById(R.id.free_detail_action_buy);
            this.freeDetailActionFavorite = (ImageButton)view.findViewById(R.id.free_detail_action_favorite);
        }
    }

    /**
     * コンストラクタ
     * @param context
     */
    public FreeVideoDetailNaviImpl(Context context) {
        this(context,null);
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public FreeVideoDetailNaviImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        final View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_detail_navi, this);
        final ViewHolder tag = new ViewHolder(view);
        view.setTag(tag);
        // The buy listener is set once here, since it needs no data; only the favorite button
        // depends on setValue.
        if(tag.freeDetailActionBuy != null) {
            tag.freeDetailActionBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickBuy();
                }
            });
        }

        if(tag.freeDetailActionFavorite != null) {
            // The favorite button stays hidden until setValue provides a content id to act on.
            tag.freeDetailActionFavorite.setVisibility(View.GONE);
        }
    }
    
    /**
     * パッケージのセット
     * @param contentId コンテンツID
     */
    public void setValue(String contentId)
    {
        ViewHolder tag = (ViewHolder)getTag();

        if(tag.freeDetailActionFavorite != null) {
            if(contentId != null && ! contentId.isEmpty()) {
                // The id is kept on the button's tag rather than captured, so the listener reads
                // whatever id the latest setValue stored.
                tag.freeDetailActionFavorite.setTag(contentId);
                tag.freeDetailActionFavorite.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The tag is checked for null before the hook is called, so
                        // onClickFavorite receives only an id that setValue actually stored.
                        String contentId = (String) v.getTag();
                        if (contentId != null)
                        {
                            onClickFavorite(contentId);
                        }
                    }
                });
                tag.freeDetailActionFavorite.setVisibility(View.VISIBLE);
            } else {
                // A null or empty id hides the button again; the listener and tag from an earlier
                // call stay on it but cannot be tapped while it is GONE.
                tag.freeDetailActionFavorite.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Empty; a subclass overriding it receives taps on the buy button.
     */
    public void onClickBuy()
    {

    }

    /**
     * Empty; a subclass overriding it receives the content id stored by the latest setValue.
     */
    public void onClickFavorite(String contentId)
    {

    }

    @Override
    public void setVisibility(int visibility) {
        // The inner action container gets the same visibility as this view.
        View container = findViewById(R.id.free_detail_action_container);
        container.setVisibility(visibility);
        
        super.setVisibility(visibility);
    }

}
