/*
 * A search menu row that inflates its layout into itself and holds a title, an optional annotation
 * and an optional icon loaded from the network. Each row builds its own ImageLoader from a shared
 * image cache and a request queue made from the context. Background changes go to the inner layout
 * rather than this container. The annotation and the icon become visible only when their setters
 * are called.
 */
package com.galratix.app.vplayer.parts.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.movieplayer.utility.ImageUtil;

public class SearchMenuItem extends RelativeLayout {

    private RelativeLayout mLayout;

    private TextView mTextView;

    private NetworkImageView mImageView;

    private TextView mAnnotation;

    private ImageLoader mImageLoader;

    public SearchMenuItem(Context context) {

        super(context);
        init(context);
    }

    public SearchMenuItem(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        // The cache comes from the ImageUtil singleton, so rows can share bitmaps, but a new
        // request queue is made here for every row.
        ImageLoader.ImageCache imageCache = ImageUtil.getInstance().getCache();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(context);
        mImageLoader = new ImageLoader(queue, imageCache);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this row's own children.
        View view = inflater.inflate(R.layout.listitem_search_menu, this);

        mLayout = (RelativeLayout) view.findViewById(R.id.menu_layout);
        mTextView = (TextView) view.findViewById(R.id.text);
        mImageView = (NetworkImageView) view.findViewById(R.id.menu_icon);
        mAnnotation = (TextView) view.findViewById(R.id.sub_text);
    }

    /**
     * Redirects the background to menu_layout, so a caller's background is drawn on the inflated
     * layout and not on the outer container.
     */
    @Override
    public void setBackgroundResource(int resId) {
        mLayout.setBackgroundResource(resId);
    }

    public void setTitle(String title) {
        mTextView.setText(title);
    }

    public void setAnnotation(String text) {
        // Each call shows the annotation, and nothing in this class sets it back to GONE.
        mAnnotation.setVisibility(VISIBLE);
        mAnnotation.setText(text);
    }

    public void showIcon(String url) {
        mImageView.setVisibility(VISIBLE);
        // The icon is fetched through this row's loader, which checks the shared cache before
        // using the row's request queue.
        mImageView.setImageUrl(url, mImageLoader);
    }
}
