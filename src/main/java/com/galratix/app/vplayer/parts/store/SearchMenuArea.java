/*
 * Inflates a titled search-menu block for a store screen and passes menu taps outward. init
 * inflates view_search_menu_area into this LinearLayout and keeps its SearchMenu list and title
 * TextView. show refills the list from button definitions, and setTitle fills the title. Taps are
 * handled only after setMenuFragmentOnClickListener installs its handler, which logs an analytics
 * event with the floor code and current title and then forwards the tapped string to the stored
 * listener.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.fragment.search.MenuFragment;
import com.galratix.app.vplayer.parts.search.SearchMenu;
import com.galratix.app.vplayer.utility.FirebaseUtil;

import java.util.List;

public class SearchMenuArea extends LinearLayout {

    /**
     * Kept for the resource-string lookups made inside the click handler.
     */
    private Context mContext;
    private TextView mTextView;
    private SearchMenu mSearchMenu;

    //　MenuFragmentのonClickリスナ
    private MenuFragment.MenuFragmentListener mListener;

    public SearchMenuArea(final Context context) {
        super(context);
        init(context);
    }

    public SearchMenuArea(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        // Passing this as root attaches the layout's children to this LinearLayout, so the
        // returned view is this layout and the lookups below search those children.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_search_menu_area, this);
        mSearchMenu = view.findViewById(R.id.search_menu_list);
        mTextView = view.findViewById(R.id.recommend_title);
    }

    /**
     * リスナーのセット
     *
     * @param listener リスナー
     */
    public void setMenuFragmentOnClickListener(final MenuFragment.MenuFragmentListener listener) {
        mListener = listener;
        // 検索メニューのリスナー設定
        mSearchMenu.setMenuFragmentListener(s -> {
            // Firebaseにメニューをクリックしたイベントを送信
            String floorCode = s.split("/")[4];
            // An empty segment skips the event, but the tap is still forwarded below.
            if (!floorCode.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString(mContext.getString(R.string.floor_name), floorCode);
                // The title is read at tap time, so the event records whatever setTitle last set.
                bundle.putString(mContext.getString(R.string.item), String.valueOf(mTextView.getText()));
                FirebaseUtil.sendEvent(getContext(), mContext.getString(R.string.store_top_menu), bundle);
            }
            // Forwarded whether or not an event was sent, to the listener given in this call.
            mListener.onClick(s);
        });
    }

    /**
     * タイトルのセット
     *
     * @param text テキスト
     */
    public void setTitle(String text) {
        mTextView.setText(text);
    }

    /**
     * 各ボタンを表示
     *
     * @param buttons データ
     */
    public void show(List<GetButtonDefinitionConnectionEntity.SearchButton> buttons) {
        // Removes child views left by an earlier call before the new buttons are shown.
        mSearchMenu.removeAllViews();
        mSearchMenu.show(buttons);
    }
}
