/*
 * Binds the listitem_free_video_search_multi_select layout, a LinearLayout root with a decide
 * Button and a refine-area LinearLayout, to typed fields. Both inflate overloads end in bind. bind
 * finds the button and then the refine area, and it passes the root twice, as rootView and as
 * freeSearchMultiContainer.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoSearchMultiSelectBinding implements ViewBinding {
    @NonNull
    public final Button freeSearchDecide;
    /**
     * The same object as rootView; bind passes the root LinearLayout for both arguments.
     */
    @NonNull
    public final LinearLayout freeSearchMultiContainer;
    @NonNull
    public final LinearLayout freeSearchMultiRefineArea;
    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoSearchMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull Button freeSearchDecide, @NonNull LinearLayout freeSearchMultiContainer, @NonNull LinearLayout freeSearchMultiRefineArea) {
        this.rootView = rootView;
        this.freeSearchDecide = freeSearchDecide;
        this.freeSearchMultiContainer = freeSearchMultiContainer;
        this.freeSearchMultiRefineArea = freeSearchMultiRefineArea;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoSearchMultiSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoSearchMultiSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; addView below attaches the view, and it
        // requires a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_search_multi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoSearchMultiSelectBinding bind(@NonNull View view) {
        // Initially names the decide button, so a missing button is reported by that id.
        int missingId = R.id.free_search_decide;
        Button freeSearchDecide = (Button) ViewBindings.findChildViewById(view, R.id.free_search_decide);
        if (freeSearchDecide != null) {
            // Cast right after the button is found; a non-LinearLayout root throws
            // ClassCastException before the refine area is searched.
            LinearLayout rootLayout = (LinearLayout) view;
            LinearLayout freeSearchMultiRefineArea = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free_search_multi_refine_area);
            if (freeSearchMultiRefineArea != null) {
                return new ListitemFreeVideoSearchMultiSelectBinding(rootLayout, freeSearchDecide, rootLayout, freeSearchMultiRefineArea);
            }
            // Here missingId is updated after the failed lookup rather than before it, but the
            // result is the same: a missing refine area leaves missingId as
            // R.id.free_search_multi_refine_area at the throw.
            missingId = R.id.free_search_multi_refine_area;
        }
        // Reached only when one of the two lookups returned null, and names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
