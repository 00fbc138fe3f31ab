/*
 * Wraps the view_digital_bookmark_listview_header layout, whose LinearLayout root must contain a
 * TextView with the id notFoundTextView. inflate builds the tree and hands it to bind, which finds
 * that TextView. If it is absent, bind throws a NullPointerException naming the id.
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

public final class ViewDigitalBookmarkListviewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notFoundTextView;

    private ViewDigitalBookmarkListviewHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView notFoundTextView) {
        this.rootView = rootView;
        this.notFoundTextView = notFoundTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDigitalBookmarkListviewHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes get no LayoutParams until it is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDigitalBookmarkListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the header's root. Attaching happens
        // below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.view_digital_bookmark_listview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDigitalBookmarkListviewHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This is the only required lookup, so every failure message from this binding names
            // notFoundTextView.
            id = R.id.notFoundTextView;
            TextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
            if (notFoundTextView == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a LinearLayout.
            return new ViewDigitalBookmarkListviewHeaderBinding((LinearLayout) rootView,
                    notFoundTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
