/*
 * A top bar with genre and menu image buttons inflated into itself. setOnClickListener is
 * overridden so that both buttons get the caller's listener instead of the container. Each button
 * carries a ButtonTag, so the shared listener can tell them apart through getTag.
 */
package com.galratix.app.vplayer.parts.search.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galratix.app.vplayer.R;

/**
 * NavigationViewクラス
 */
public class StoreTopNavigationView extends RelativeLayout {

    /** ジャンルボタン */
    private ImageButton mGenreButton;

    /** メニューボタン */
    private ImageButton mMenuButton;

    public StoreTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreTopNavigationView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_store_top_navigation, this);
        mGenreButton = (ImageButton) v.findViewById(R.id.btn_search_genre);
        // The tags are the public enum below, which lets the caller's listener compare them.
        mGenreButton.setTag(ButtonTag.GENRE);
        mMenuButton = (ImageButton) v.findViewById(R.id.btn_search_menu);
        mMenuButton.setTag(ButtonTag.MENU);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The container itself gets no listener here, so a tap outside the two buttons is not
        // reported.
        mGenreButton.setOnClickListener(l);
        mMenuButton.setOnClickListener(l);
    }

    public enum ButtonTag {
        GENRE,
        MENU
    }
}
