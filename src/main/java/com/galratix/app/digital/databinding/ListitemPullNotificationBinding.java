/*
 * Binds the listitem_pull_notification layout, exposing its two TextViews as non-null final fields
 * beside the LinearLayout root. Both inflate overloads route through bind, which either finds both
 * children and builds the binding or throws, naming the first one missing.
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

public final class ListitemPullNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listitemText;

    @NonNull
    public final TextView listitemTitle;

    private ListitemPullNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView listitemText,
            @NonNull TextView listitemTitle) {
        this.rootView = rootView;
        this.listitemText = listitemText;
        this.listitemTitle = listitemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemPullNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false keeps inflate returning the row itself; attaching happens separately and needs a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static ListitemPullNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_pull_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is text, then title, so if both are missing only listitem_text is reported.
     */
    @NonNull
    public static ListitemPullNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.listitem_text;
            TextView listitemText = ViewBindings.findChildViewById(rootView, id);
            if (listitemText == null) {
                break missingId;
            }

            id = R.id.listitem_title;
            TextView listitemTitle = ViewBindings.findChildViewById(rootView, id);
            if (listitemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new ListitemPullNotificationBinding((LinearLayout) rootView, listitemText, listitemTitle);
        }
        // Converts the int id to its resource name; for example, the name ends in
        // id/listitem_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
