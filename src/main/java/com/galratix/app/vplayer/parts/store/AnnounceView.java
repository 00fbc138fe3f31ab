/*
 * Inflates an announcement layout into itself and, once a StoreFragmentListener is set, turns a
 * tap anywhere on the view into that listener's bookmark-list call.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.listener.StoreFragmentListener;

/**
 * アナウンスを表示し、クリックしたらイベントを発火する
 */
public class AnnounceView extends RelativeLayout {

    private StoreFragmentListener mListener;

    public AnnounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.view_announce, this);
    }

    public void setStoreFragmentListener(StoreFragmentListener listener) {
        mListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the most recently set listener receives the
                // click.
                mListener.onClickToBookMarkList();
            }
        });
    }
}
