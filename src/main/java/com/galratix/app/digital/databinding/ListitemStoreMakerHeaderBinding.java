/*
 * Binds the listitem_store_maker_header layout, a LinearLayout root with count, empty and title
 * text views, to typed public fields. Either inflate overload inflates the layout and then hands
 * it to bind. Bind resolves the three text views by id and returns a binding only when all are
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

public final class ListitemStoreMakerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeMakerHeaderCount;

    @NonNull
    public final TextView storeMakerHeaderEmpty;

    @NonNull
    public final TextView storeMakerHeaderTitle;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private ListitemStoreMakerHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeMakerHeaderCount, @NonNull TextView storeMakerHeaderEmpty,
            @NonNull TextView storeMakerHeaderTitle) {
        this.rootView = rootView;
        this.storeMakerHeaderCount = storeMakerHeaderCount;
        this.storeMakerHeaderEmpty = storeMakerHeaderEmpty;
        this.storeMakerHeaderTitle = storeMakerHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root gets no layout parameters from a container
     * and stays detached.
     */
    @NonNull
    public static ListitemStoreMakerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation when attachToParent is true, so parent must
     * then be non-null.
     */
    @NonNull
    public static ListitemStoreMakerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_maker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMakerHeaderBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups run count, empty, title, and a break leaves id on the failed one; with count
        // present and empty missing, store_maker_header_empty is reported and the title is never
        // checked.
        missingId: {
            id = R.id.store_maker_header_count;
            TextView storeMakerHeaderCount = ViewBindings.findChildViewById(rootView, id);
            if (storeMakerHeaderCount == null) {
                break missingId;
            }

            id = R.id.store_maker_header_empty;
            TextView storeMakerHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
            if (storeMakerHeaderEmpty == null) {
                break missingId;
            }

            id = R.id.store_maker_header_title;
            TextView storeMakerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeMakerHeaderTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ListitemStoreMakerHeaderBinding((LinearLayout) rootView, storeMakerHeaderCount,
                    storeMakerHeaderEmpty, storeMakerHeaderTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
