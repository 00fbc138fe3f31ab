/*
 * Wraps the inflated view_search_list_area layout and keeps direct references to three views
 * inside it, so callers need no repeated id lookups. Both inflate overloads create the view tree
 * detached, add it to the parent only when asked, and hand the root to bind. bind resolves each
 * child id in turn and builds the instance. If any id is not found, it throws a message naming
 * that id, so a returned binding never holds a null field.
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

public final class ViewSearchListAreaBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView recommendTitle;

    @NonNull
    public final LinearLayout searchListContent;

    @NonNull
    public final ImageView textIcon;

    private ViewSearchListAreaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView recommendTitle,
            @NonNull LinearLayout searchListContent,
            @NonNull ImageView textIcon) {
        this.rootView = rootView;
        this.recommendTitle = recommendTitle;
        this.searchListContent = searchListContent;
        this.textIcon = textIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchListAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchListAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps inflation the same whether or
        // not the caller attaches. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_search_list_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchListAreaBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after any break it still holds the id whose lookup
        // came back null, and the message below names it.
        missingId:
        {
            id = R.id.recommend_title;
            TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendTitle != null) {
                id = R.id.search_list_content;
                LinearLayout searchListContent = ViewBindings.findChildViewById(rootView, id);
                if (searchListContent != null) {
                    id = R.id.text_icon;
                    ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
                    if (textIcon != null) {
                        return new ViewSearchListAreaBinding((LinearLayout) rootView, recommendTitle,
                                searchListContent, textIcon);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
