/*
 * Wraps the fragment_search_list layout, whose FrameLayout root holds a ListView and two
 * LinearLayout containers. inflate creates the view tree and passes it to bind, which finds each
 * of the three children by id and builds the binding. bind stops at the first child it cannot find
 * and throws instead.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentSearchListBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot; it is whatever view bind was given, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView searchListView;

    @NonNull
    public final LinearLayout subNavigationViewContainer;

    @NonNull
    public final LinearLayout topNavigationLinearLayout;

    /**
     * Private, so bind, which rules out null arguments, is the only way to create an instance.
     */
    private FragmentSearchListBinding(@NonNull FrameLayout rootView, @NonNull ListView searchListView,
            @NonNull LinearLayout subNavigationViewContainer, @NonNull LinearLayout topNavigationLinearLayout) {
        this.rootView = rootView;
        this.searchListView = searchListView;
        this.subNavigationViewContainer = subNavigationViewContainer;
        this.topNavigationLinearLayout = topNavigationLinearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so root is the layout's own FrameLayout; parent, if given,
        // only lends layout params.
        View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
        // A null parent with attachToParent true fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchListBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path can report the one that
        // failed.
        int id;
        // Reaching the end of this block by break means a lookup returned null; the return inside
        // runs only on full success.
        missingId: {
            id = R.id.searchListView;
            ListView searchListView = ViewBindings.findChildViewById(rootView, id);
            if (searchListView == null) {
                break missingId;
            }

            id = R.id.subNavigationViewContainer;
            LinearLayout subNavigationViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (subNavigationViewContainer == null) {
                break missingId;
            }

            id = R.id.topNavigationLinearLayout;
            LinearLayout topNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationLinearLayout == null) {
                break missingId;
            }

            // ClassCastException results if rootView is not a FrameLayout.
            return new FragmentSearchListBinding((FrameLayout) rootView, searchListView, subNavigationViewContainer,
                    topNavigationLinearLayout);
        }
        // Example: with searchListView present and subNavigationViewContainer missing, id is
        // R.id.subNavigationViewContainer and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
