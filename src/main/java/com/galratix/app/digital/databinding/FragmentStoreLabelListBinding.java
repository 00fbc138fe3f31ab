/*
 * Binds the fragment_store_label_list layout, whose LinearLayout root holds a single required
 * ListView. inflate builds the layout and passes its root to bind. bind either returns the binding
 * or throws if the list is missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentStoreLabelListBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView storeLabelListView;

    /**
     * Private, so bind's null check always runs first.
     */
    private FragmentStoreLabelListBinding(@NonNull LinearLayout rootView, @NonNull ListView storeLabelListView) {
        this.rootView = rootView;
        this.storeLabelListView = storeLabelListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreLabelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the result is the layout's own root, not parent; attaching happens
        // below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_store_label_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreLabelListBinding bind(@NonNull View rootView) {
        // Stays set to the list's id if the lookup fails, for the message below.
        int id;
        missingId: {
            id = R.id.store_label_list_view;
            ListView storeLabelListView = ViewBindings.findChildViewById(rootView, id);
            if (storeLabelListView == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new FragmentStoreLabelListBinding((LinearLayout) rootView, storeLabelListView);
        }
        // The message ends with the full resource name of R.id.store_label_list_view, in
        // package:id/store_label_list_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
