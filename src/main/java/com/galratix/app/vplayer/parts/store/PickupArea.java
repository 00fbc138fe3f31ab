/*
 * Shows pickup items in a grid. show replaces the adapter's items with the given thumbnails. On
 * its first call only, it also installs a click listener that reports the tapped item's content id
 * and shop name with the recommendType. PickupAdapter draws each cell through a holder kept in the
 * view's tag. It loads the image through Volley and shows the comment overlay only for flagged
 * items that have a comment.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.store.ScrollRecommendItem.Item;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PickupArea extends LinearLayout {
    private PickupAdapter mAdapter;
    private GridView mGridView;

    public PickupArea(Context context) {
        super(context);
        init(context);
    }

    public PickupArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_pickup_area, this);
        // Starts with an empty list that show fills.
        mAdapter = new PickupAdapter(context, R.layout.listitem_store_top_pickup, new ArrayList<ScrollRecommendItem.Item>());
        mGridView = (GridView) view.findViewById(R.id.grid_pickup);
        mGridView.setAdapter(mAdapter);
    }

    public void show(final ScrollRecommendItem item, final StoreFragmentListener listener) {
        mAdapter.addAll(item.getThumbNails());
        // The listener is installed only while none is set, so later calls leave clicks bound to
        // the first call's listener and recommendType.
        if (null == mGridView.getOnItemClickListener()) {
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Item pickupItem = (Item) parent.getItemAtPosition(position);
                    listener.onClickContent(new ContentEntity(pickupItem.contentId, pickupItem.shopName), item.recommendType);
                }
            });
        }
    }

    private class PickupAdapter extends ArrayAdapter<Item> {
        private ImageLoader mImageLoader;

        /**
         * The image loader uses the cache from ImageUtil's instance and a request queue made for
         * each adapter.
         */
        PickupAdapter(Context context, int resource, List<Item> objects) {
            super(context, resource, objects);
            ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
            RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(context);
            mImageLoader = new ImageLoader(requestQueue, cache);
        }

        @Override
        public void addAll(Collection<? extends Item> collection) {
            // 既存の項目を消してから追加し、内容を置き換える
            clear();
            super.addAll(collection);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh cell gets a new holder that stores itself in the view's tag; a recycled cell
            // gets that holder back from the tag.
            Item item = getItem(position);
            PickupViewHolder viewHolder;
            if (DmmCommonUtil.isEmpty(view)) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_store_top_pickup, null);
                viewHolder = new PickupViewHolder(view);
            } else {
                viewHolder = (PickupViewHolder) view.getTag();
            }

            // Both conditions are needed: a flagged item with no comment text shows no overlay.
            if (item.isPickup && !DmmCommonUtil.isEmpty(item.pickUpComment)) {
                viewHolder.pickupArea.setVisibility(VISIBLE);
                viewHolder.pickUpText.setText(item.pickUpComment);
            } else {
                // INVISIBLE keeps the overlay's space in the layout, and clearing the text stops a
                // recycled cell from showing the previous item's comment.
                viewHolder.pickupArea.setVisibility(INVISIBLE);
                viewHolder.pickUpText.setText(null);
            }

            // Setting the URL on every bind replaces whatever image a recycled cell showed.
            viewHolder.thumbnail.setImageUrl(item.packageUrl, mImageLoader);
            return view;
        }

        private class PickupViewHolder {
            RelativeLayout pickupArea;
            TextView pickUpText;
            NetworkImageView thumbnail;

            PickupViewHolder(View view) {
                pickupArea = (RelativeLayout) view.findViewById(R.id.pickup_area);
                // The comment text is looked up inside the overlay, so both hide together.
                pickUpText = (TextView) pickupArea.findViewById(R.id.pickup_text);
                thumbnail = (NetworkImageView) view.findViewById(R.id.pickup_image);
                view.setTag(this);
            }
        }
    }
}
