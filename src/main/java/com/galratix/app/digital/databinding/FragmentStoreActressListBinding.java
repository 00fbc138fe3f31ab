/*
 * Binds the fragment_store_actress_list layout: a FrameLayout root holding a HeaderFooterGridView,
 * a LinearLayout search header and an ImageView. Both inflate overloads end in bind, which looks
 * up the three children in a fixed order. bind throws a NullPointerException naming the first
 * child it cannot find, so every binding it returns has all three fields set.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;

public final class FragmentStoreActressListBinding implements ViewBinding {
    /**
     * Outermost view, exposed only through getRoot; bind casts whatever root it receives to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A view type from com.galratix.app.vplayer.parts.store; bind requires the view with id
     * store_actress_grid_view to be assignable to it.
     */
    @NonNull
    public final HeaderFooterGridView storeActressGridView;

    @NonNull
    public final LinearLayout storeActressListSearchHeader;

    @NonNull
    public final ImageView storeActressListSort;

    /**
     * Only bind calls this, and only after confirming each view is non-null.
     */
    private FragmentStoreActressListBinding(@NonNull FrameLayout rootView,
            @NonNull HeaderFooterGridView storeActressGridView,
            @NonNull LinearLayout storeActressListSearchHeader, @NonNull ImageView storeActressListSort) {
        this.rootView = rootView;
        this.storeActressGridView = storeActressGridView;
        this.storeActressListSearchHeader = storeActressListSearchHeader;
        this.storeActressListSort = storeActressListSort;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreActressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreActressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the new root, not parent, so bind gets the layout's
        // own top view.
        View root = inflater.inflate(R.layout.fragment_store_actress_list, parent, false);
        // Attaching requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreActressListBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; after a break it still holds the missing one.
        int id;
        // A break from this labelled block skips construction and goes to the throw.
        missingId: {
            id = R.id.store_actress_grid_view;
            HeaderFooterGridView storeActressGridView = ViewBindings.findChildViewById(rootView, id);
            if (storeActressGridView == null) {
                break missingId;
            }

            id = R.id.store_actress_list_search_header;
            LinearLayout storeActressListSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (storeActressListSearchHeader == null) {
                break missingId;
            }

            id = R.id.store_actress_list_sort;
            ImageView storeActressListSort = ViewBindings.findChildViewById(rootView, id);
            if (storeActressListSort == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new FragmentStoreActressListBinding((FrameLayout) rootView, storeActressGridView,
                    storeActressListSearchHeader, storeActressListSort);
        }
        // Example: if store_actress_grid_view and store_actress_list_search_header are found but
        // store_actress_list_sort is not, the message ends with the resource name of
        // R.id.store_actress_list_sort.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
