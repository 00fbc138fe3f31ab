/*
 * Binds the fragment_store_digital_label_list layout: a FrameLayout root holding a LinearLayout
 * search header, an ImageView and a ListView. inflate builds the layout, attaches it to a parent
 * only when asked, and then calls bind. bind looks up the three children in order and either
 * returns a fully populated binding or throws at the first missing id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentStoreDigitalLabelListBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; the root passed to bind must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout storeDigitalLabelListSearchHeader;

    @NonNull
    public final ImageView storeDigitalLabelListSort;

    @NonNull
    public final ListView storeDigitalLabelListView;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private FragmentStoreDigitalLabelListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout storeDigitalLabelListSearchHeader, @NonNull ImageView storeDigitalLabelListSort,
            @NonNull ListView storeDigitalLabelListView) {
        this.rootView = rootView;
        this.storeDigitalLabelListSearchHeader = storeDigitalLabelListSearchHeader;
        this.storeDigitalLabelListSort = storeDigitalLabelListSort;
        this.storeDigitalLabelListView = storeDigitalLabelListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreDigitalLabelListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreDigitalLabelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself rather than parent,
        // which bind expects.
        View root = inflater.inflate(R.layout.fragment_store_digital_label_list, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreDigitalLabelListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw below reports the id that came back null.
        int id;
        // Leaving this block through break signals a missing view; only a full set of lookups
        // reaches the return.
        missingId: {
            // Checked first, so when several views are missing the search header is the one
            // reported.
            id = R.id.store_digital_label_list_search_header;
            LinearLayout storeDigitalLabelListSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalLabelListSearchHeader == null) {
                break missingId;
            }

            id = R.id.store_digital_label_list_sort;
            ImageView storeDigitalLabelListSort = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalLabelListSort == null) {
                break missingId;
            }

            id = R.id.store_digital_label_list_view;
            ListView storeDigitalLabelListView = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalLabelListView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FragmentStoreDigitalLabelListBinding((FrameLayout) rootView, storeDigitalLabelListSearchHeader,
                    storeDigitalLabelListSort, storeDigitalLabelListView);
        }
        // Example: if store_digital_label_list_view is the only missing view, id holds
        // R.id.store_digital_label_list_view and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
