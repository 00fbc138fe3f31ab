/*
 * Binds the fragment_store_digital_maker_list layout: a FrameLayout root holding a LinearLayout
 * search header, an ImageView and a ListView. Callers either inflate the layout, which ends in
 * bind, or call bind on a view tree they already hold. bind resolves the three children by id in a
 * fixed order. If one is missing, it throws naming that id rather than returning a partial
 * binding.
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

public final class FragmentStoreDigitalMakerListBinding implements ViewBinding {
    /**
     * Exposed through getRoot only; bind accepts any View but casts it to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout storeDigitalMakerListSearchHeader;

    @NonNull
    public final ImageView storeDigitalMakerListSort;

    @NonNull
    public final ListView storeDigitalMakerListView;

    /**
     * Private, so instances only come from bind after every view is known to be non-null.
     */
    private FragmentStoreDigitalMakerListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout storeDigitalMakerListSearchHeader, @NonNull ImageView storeDigitalMakerListSort,
            @NonNull ListView storeDigitalMakerListView) {
        this.rootView = rootView;
        this.storeDigitalMakerListSearchHeader = storeDigitalMakerListSearchHeader;
        this.storeDigitalMakerListSort = storeDigitalMakerListSort;
        this.storeDigitalMakerListView = storeDigitalMakerListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreDigitalMakerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreDigitalMakerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false LayoutInflater returns the inflated root rather than parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.fragment_store_digital_maker_list, parent, false);
        // parent must be non-null here; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreDigitalMakerListBinding bind(@NonNull View rootView) {
        // Always the id of the lookup in progress, so it identifies the failing view after a
        // break.
        int id;
        // Every null lookup breaks to the throw after this block; the return runs only if all
        // three were found.
        missingId: {
            id = R.id.store_digital_maker_list_search_header;
            LinearLayout storeDigitalMakerListSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalMakerListSearchHeader == null) {
                break missingId;
            }

            id = R.id.store_digital_maker_list_sort;
            ImageView storeDigitalMakerListSort = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalMakerListSort == null) {
                break missingId;
            }

            id = R.id.store_digital_maker_list_view;
            ListView storeDigitalMakerListView = ViewBindings.findChildViewById(rootView, id);
            if (storeDigitalMakerListView == null) {
                break missingId;
            }

            // ClassCastException results if rootView is not a FrameLayout.
            return new FragmentStoreDigitalMakerListBinding((FrameLayout) rootView, storeDigitalMakerListSearchHeader,
                    storeDigitalMakerListSort, storeDigitalMakerListView);
        }
        // Example: if the first lookup, store_digital_maker_list_search_header, fails, the later
        // ones never run and the message names that header's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
