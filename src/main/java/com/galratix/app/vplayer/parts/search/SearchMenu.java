/*
 * Builds the search menu from button definitions. Regular buttons are placed two per row with
 * border dividers, and highlighted buttons each get a full-width row of their own after all the
 * regular rows. Each item stores its button's link string as a tag. `onClick` passes that string
 * to the listener set with `setMenuFragmentListener`.
 */
package com.galratix.app.vplayer.parts.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.fragment.search.MenuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 2列仕様
 */
public class SearchMenu extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private MenuFragment.MenuFragmentListener mListener;

    public SearchMenu(Context context) {
        super(context);
        init(context);
    }

    public SearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    public void show(final List<GetButtonDefinitionConnectionEntity.SearchButton> menus) {

        // Width 0 with weight 1, so the cells in a row share the width equally; a single
        // highlighted item fills its row.
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        int i = 0;
        LinearLayout layout = null;
        LinearLayout row_layout;
        ArrayList<GetButtonDefinitionConnectionEntity.SearchButton> register_buttons = new ArrayList<GetButtonDefinitionConnectionEntity.SearchButton>();

        for (GetButtonDefinitionConnectionEntity.SearchButton button : menus) {
            row_layout = new LinearLayout(mContext);

            // `i` counts only regular buttons, so highlighted buttons between them do not break
            // the pairing. A new row starts on each even count.
            if ((i % 2 == 0) && !button.isHightLight()) {
                // 文字数をみて横に入るかどうかを決めるべき
                LayoutParams row_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layout = new LinearLayout(mContext);
                layout.setBackgroundResource(R.drawable.bg_border_bottom);
                layout.setOrientation(HORIZONTAL);
                this.addView(layout, row_params);

                row_layout.setBackgroundResource(R.drawable.bg_border_right);
            }

            // リストアイテム作成
            if (!button.isHightLight()) {
                SearchMenuItem smenu = new SearchMenuItem(mContext);

                smenu.showIcon(button.getIconUrl());
                smenu.setTitle(button.label);

                if (button.annotation != null) {
                    smenu.setAnnotation(button.annotation);
                }

                // アイテム選択イベントトリガー登録
                smenu.setTag(R.string.key_tag_menu_message, button.link);
                smenu.setOnClickListener(this);

                row_layout.addView(smenu);
                layout.addView(row_layout, params);
                i++;
            } else {
                register_buttons.add(button);
            }
        }
        // An odd number of regular buttons leaves a half-filled last row, which an empty weighted
        // layout pads. With no regular buttons `i` is 0 and `layout` is not used here.
        if (i % 2 != 0) {
            layout.addView(new LinearLayout(mContext), params);
        }
        // Each highlighted button gets its own row, in input order, below all regular rows, with a
        // separate campaign underline on the item.
        for (GetButtonDefinitionConnectionEntity.SearchButton button : register_buttons) {

            // ハイライトされたキャンペーンボタンのみ別立て
            // 文字数をみて横に入るかどうかを決めるべき

            row_layout = new LinearLayout(mContext);
            LayoutParams row_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layout = new LinearLayout(mContext);
            layout.setBackgroundResource(R.drawable.bg_border_bottom);
            layout.setOrientation(HORIZONTAL);
            this.addView(layout, row_params);

            // リストアイテム作成
            SearchMenuItem smenu = new SearchMenuItem(mContext);
            // キャンペーンボタンの下線
            smenu.setBackgroundResource(R.drawable.bg_border_bottom_campaign);

            smenu.showIcon(button.getIconUrl());

            // アイテム選択イベントトリガー登録
            smenu.setOnClickListener(this);
            smenu.setTag(R.string.key_tag_menu_message, button.link);
            smenu.setTitle(button.label);

            if (button.annotation != null) {
                smenu.setAnnotation(button.annotation);
            }

            row_layout.addView(smenu);

            layout.addView(row_layout, params);
        }
    }

    public void setMenuFragmentListener(MenuFragment.MenuFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Passes the link string stored in `show`; the tag is cast to `String`, which holds
            // for every item built there.
            mListener.onClick(((String) view.getTag(R.string.key_tag_menu_message)));
        }
    }


}
