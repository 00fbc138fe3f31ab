/*
 * Inflates R.layout.view_scroll_item straight into a parent the caller supplies, then binds that
 * parent as the root. As a result, getRoot() returns the parent rather than a newly created view.
 * Only one child, thumbnail_list, is looked up.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ViewScrollItemBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout thumbnailList;

    private ViewScrollItemBinding(View view, LinearLayout linearLayout) {
        this.rootView = view;
        this.thumbnailList = linearLayout;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * No parent-less variant exists. The parent is required and checked for null first, and the
     * two-argument inflate attaches the layout to it.
     */
    public static ViewScrollItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_scroll_item, viewGroup);
        // bind searches the whole parent, so thumbnailList is whichever view with that id the
        // search reaches there.
        return bind(viewGroup);
    }

    public static ViewScrollItemBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thumbnail_list);
        if (linearLayout != null) {
            return new ViewScrollItemBinding(view, linearLayout);
        }
        // With a single lookup, the missing id can only be thumbnail_list, so no tracking variable
        // is needed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.thumbnail_list)));
    }
}
