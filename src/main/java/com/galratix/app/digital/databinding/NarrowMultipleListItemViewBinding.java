/*
 * Binds the narrow_multiple_list_item_view layout, a LinearLayout root holding a count text, a
 * title text and an inner LinearLayout area. inflate builds the root and passes it to bind. bind
 * finds the three children in order before building the binding, so a returned instance has no
 * missing view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowMultipleListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView narrowContentCount;

    @NonNull
    public final TextView narrowContentTitle;

    /**
     * A child of the root found by id narrow_item_area, not the root itself, even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout narrowItemArea;

    private NarrowMultipleListItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView narrowContentCount, @NonNull TextView narrowContentTitle, @NonNull LinearLayout narrowItemArea) {
        this.rootView = rootView;
        this.narrowContentCount = narrowContentCount;
        this.narrowContentTitle = narrowContentTitle;
        this.narrowItemArea = narrowItemArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowMultipleListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowMultipleListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes parent for layout params; the addView below attaches, and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.narrow_multiple_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowMultipleListItemViewBinding bind(@NonNull View rootView) {
        int id;
        // There are no break statements. When a lookup returns null, its if body is skipped and
        // control falls out of the block with id set to that view. Example: with
        // narrow_content_count and narrow_content_title present but narrow_item_area absent, id is
        // R.id.narrow_item_area and the exception names it.
        missingId:
        {
            id = R.id.narrow_content_count;
            TextView narrowContentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (narrowContentCount != null) {
                id = R.id.narrow_content_title;
                TextView narrowContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (narrowContentTitle != null) {
                    id = R.id.narrow_item_area;
                    LinearLayout narrowItemArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (narrowItemArea != null) {
                        // The root cast requires a LinearLayout at the top of the layout.
                        return new NarrowMultipleListItemViewBinding((LinearLayout) rootView, narrowContentCount, narrowContentTitle, narrowItemArea);
                    }
                }
            }
        }
        // Converts the id of the first missing view into its resource name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
