/*
 * Binds the view_search_menu_area layout, rooted at a LinearLayout, to a title text, a SearchMenu
 * view and an icon. Both inflate forms produce a detached tree, attach it only on request, and
 * pass the root to bind. bind looks the three ids up in a fixed order and either returns a binding
 * with all of them or throws, naming the first missing id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.search.SearchMenu;

public final class ViewSearchMenuAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView recommendTitle;

    /**
     * bind assigns the generic lookup result to this SearchMenu type. If R.id.search_menu_list
     * holds a view of another class, that assignment throws ClassCastException instead of
     * reporting a missing view.
     */
    @NonNull
    public final SearchMenu searchMenuList;

    @NonNull
    public final ImageView textIcon;

    private ViewSearchMenuAreaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView recommendTitle,
            @NonNull SearchMenu searchMenuList,
            @NonNull ImageView textIcon) {
        this.rootView = rootView;
        this.recommendTitle = recommendTitle;
        this.searchMenuList = searchMenuList;
        this.textIcon = textIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchMenuAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchMenuAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches separately, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_search_menu_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchMenuAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order recommend_title, search_menu_list, text_icon. When several
            // ids are missing, the one earliest in that order is reported.
            id = R.id.recommend_title;
            TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendTitle != null) {
                id = R.id.search_menu_list;
                SearchMenu searchMenuList = ViewBindings.findChildViewById(rootView, id);
                if (searchMenuList != null) {
                    id = R.id.text_icon;
                    ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
                    if (textIcon != null) {
                        return new ViewSearchMenuAreaBinding((LinearLayout) rootView, recommendTitle,
                                searchMenuList, textIcon);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id left from the failed lookup into its
        // package:type/entry name for the exception text.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
