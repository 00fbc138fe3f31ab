/*
 * Inflates a fixed layout of seven text labels and shows only those whose keys appear in a given
 * map. Each showPrefix call first hides all seven labels, then reveals the ones named, so the
 * result depends only on the latest map.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

import java.util.Map;

public class PrefixView extends LinearLayout{

    private TextView mMonopoly;
    private TextView mSoon;
    private TextView mRecent;
    private TextView mNew;
    private TextView mLatest;
    private TextView mPreSale;
    private TextView mReserve;

    public PrefixView(Context context) {
        super(context);
        init(context);
    }

    public PrefixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout. The
        // lookups that follow depend on these ids being in that layout; findViewById returns null
        // for an id it cannot find.
        inflate(context, R.layout.parts_store_degital_bookmark_prefix_view, this);
        mMonopoly = (TextView) findViewById(R.id.bookmark_title_prefix_monopoly);
        mSoon = (TextView) findViewById(R.id.bookmark_title_prefix_soon);
        mRecent = (TextView) findViewById(R.id.bookmark_title_prefix_recent);
        mLatest = (TextView) findViewById(R.id.bookmark_title_prefix_latest);
        mPreSale = (TextView) findViewById(R.id.bookmark_title_prefix_pre_sale);
        mNew = (TextView) findViewById(R.id.bookmark_title_prefix_new);
        mReserve = (TextView) findViewById(R.id.bookmark_title_prefix_reserve);
    }

    /**
     * Only the map's keys matter; the Boolean values are never read, so a key mapped to false
     * still shows its label. A null map throws NullPointerException at keySet().
     */
    public void showPrefix(Map<String, Boolean> prefixContent) {
        // Hiding every label first keeps labels from an earlier call from staying visible when
        // their key is absent now.
        mMonopoly.setVisibility(TextView.GONE);
        mSoon.setVisibility(TextView.GONE);
        mRecent.setVisibility(TextView.GONE);
        mLatest.setVisibility(TextView.GONE);
        mPreSale.setVisibility(TextView.GONE);
        mNew.setVisibility(TextView.GONE);
        mReserve.setVisibility(TextView.GONE);

        // Keys are matched exactly and with case, so "New" or an unknown key shows nothing. A key
        // that reads "presale" shows mPreSale.
        for(String prefix : prefixContent.keySet()){
            if (prefix.equals("monopoly")) {
                mMonopoly.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("soon")) {
                mSoon.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("recent")) {
                mRecent.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("presale")) {
                mPreSale.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("latest")) {
                mLatest.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("new")) {
                mNew.setVisibility(TextView.VISIBLE);
            } else if (prefix.equals("reserve")) {
                mReserve.setVisibility(TextView.VISIBLE);
            }
        }
    }
}
