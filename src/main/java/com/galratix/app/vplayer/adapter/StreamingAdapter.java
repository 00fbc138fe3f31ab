/*
 * Lists MovieURLEntity rows, each with a title and a streaming button whose click passes the view
 * and that row's entity to an OnClickStreamingButton. Items are supplied through ArrayAdapter's
 * own methods, since the constructor takes no list.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.activity.MovieURLEntity;

/**
 * ストリーミング用アダプタ
 */
public class StreamingAdapter extends ArrayAdapter<MovieURLEntity> {

    private LayoutInflater mInflater;
    private OnClickStreamingButton mListener;

    public StreamingAdapter(Context context, int resourceId, OnClickStreamingButton listener) {
        // The resourceId goes to ArrayAdapter, but getView inflates listitem_detail_streaming
        // itself.
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (null == view) {
            // Inflated without a parent, so the layout's root layout params are not applied
            // against the list.
            view = mInflater.inflate(R.layout.listitem_detail_streaming, null);
        }

        final TextView sBTxt = (TextView) view.findViewById(R.id.detailTitle);
        final MovieURLEntity entity = getItem(position);
        // A non-empty title is shown as is. Otherwise isAKS entries show "本編" plus their rate
        // info's "rate" entry, and others show "本編" plus count; for example, count 2 gives "本編2".
        if (null != entity.title && !entity.title.isEmpty()) {
            sBTxt.setText(entity.title);
        } else {
            // アキシズは 本編などで表記
            if (entity.isAKS) {
                sBTxt.setText("本編" + entity.rateInfo.get("rate"));
            } else {
                sBTxt.setText("本編" + entity.count);
            }
        }

        ((ImageButton) view.findViewById(R.id.streamingButton)).setOnClickListener
            (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 mListener.onClick(v, entity);
                }
        });
        return view;
    }

    public interface OnClickStreamingButton {
        void onClick(final View view, final MovieURLEntity entity);
    }
}
