/*
 * Binds the listitem_store_label_header layout, a LinearLayout root holding count, empty and title
 * text views, to typed public fields. Either inflate overload builds the view tree and ends in
 * bind, which resolves the three text views by id. Bind returns a binding only when all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ListitemStoreLabelHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeLabelHeaderCount;

    @NonNull
    public final TextView storeLabelHeaderEmpty;

    @NonNull
    public final TextView storeLabelHeaderTitle;

    /**
     * Private; bind is the only caller and passes only views already checked for null.
     */
    private ListitemStoreLabelHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeLabelHeaderCount, @NonNull TextView storeLabelHeaderEmpty,
            @NonNull TextView storeLabelHeaderTitle) {
        this.rootView = rootView;
        this.storeLabelHeaderCount = storeLabelHeaderCount;
        this.storeLabelHeaderEmpty = storeLabelHeaderEmpty;
        this.storeLabelHeaderTitle = storeLabelHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the inflater takes no layout parameters from a
     * container and the caller adds the root itself.
     */
    @NonNull
    public static ListitemStoreLabelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; addView runs afterward when attachToParent is true,
     * so parent must not be null then.
     */
    @NonNull
    public static ListitemStoreLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_label_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreLabelHeaderBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Checked in the order count, empty, title; the first null breaks out with id still naming
        // it, so a layout missing only the title reports store_label_header_title.
        missingId: {
            id = R.id.store_label_header_count;
            TextView storeLabelHeaderCount = ViewBindings.findChildViewById(rootView, id);
            if (storeLabelHeaderCount == null) {
                break missingId;
            }

            id = R.id.store_label_header_empty;
            TextView storeLabelHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
            if (storeLabelHeaderEmpty == null) {
                break missingId;
            }

            id = R.id.store_label_header_title;
            TextView storeLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeLabelHeaderTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ListitemStoreLabelHeaderBinding((LinearLayout) rootView, storeLabelHeaderCount,
                    storeLabelHeaderEmpty, storeLabelHeaderTitle);
        }
        // The numeric id is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
