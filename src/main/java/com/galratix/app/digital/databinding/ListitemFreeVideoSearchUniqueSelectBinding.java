/*
 * Binds the listitem_free_video_search_unique_select layout, a LinearLayout root holding one
 * refine-area LinearLayout, to a typed field. Both inflate overloads end in bind. bind looks up
 * that single child and throws a NullPointerException naming its id if it is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoSearchUniqueSelectBinding implements ViewBinding {
    /**
     * The single looked-up child, found among the root's children by its id,
     * free_search_unique_refine_area.
     */
    @NonNull
    public final LinearLayout freeSearchUniqueRefineArea;
    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoSearchUniqueSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout freeSearchUniqueRefineArea) {
        this.rootView = rootView;
        this.freeSearchUniqueRefineArea = freeSearchUniqueRefineArea;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoSearchUniqueSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoSearchUniqueSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; addView below attaches the view, and
        // parent must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_search_unique_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoSearchUniqueSelectBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if a view with this id exists but is not a
        // LinearLayout.
        LinearLayout freeSearchUniqueRefineArea = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free_search_unique_refine_area);
        if (freeSearchUniqueRefineArea != null) {
            return new ListitemFreeVideoSearchUniqueSelectBinding((LinearLayout) view, freeSearchUniqueRefineArea);
        }
        // With a single lookup there is no missingId variable; the one possible missing id is
        // named directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.free_search_unique_refine_area)));
    }
}
