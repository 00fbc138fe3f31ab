/*
 * Gives typed access to the views of the fragment_purchased_search layout: a RecyclerView for
 * results, an EditText with a separate hint TextView, a cancel ImageView and two navigation
 * containers. inflate builds the layout without attaching it, attaches it only on request, and
 * passes the root to bind. bind resolves all seven views by id, in a fixed order, before it
 * constructs anything. The first id that cannot be found ends the lookup with an exception naming
 * that id, so a partly filled binding never exists.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentPurchasedSearchBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView purchasedSearchList;

    @NonNull
    public final ImageView searchCancelImageView;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextView searchEditTextHintTextView;

    @NonNull
    public final LinearLayout subNavigationViewContainer;

    @NonNull
    public final LinearLayout topNavigation;

    /**
     * Reached only through bind, after each argument has been checked for null.
     */
    private FragmentPurchasedSearchBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView purchasedSearchList,
            @NonNull ImageView searchCancelImageView, @NonNull RelativeLayout searchContainer,
            @NonNull EditText searchEditText, @NonNull TextView searchEditTextHintTextView,
            @NonNull LinearLayout subNavigationViewContainer, @NonNull LinearLayout topNavigation) {
        this.rootView = rootView;
        this.purchasedSearchList = purchasedSearchList;
        this.searchCancelImageView = searchCancelImageView;
        this.searchContainer = searchContainer;
        this.searchEditText = searchEditText;
        this.searchEditTextHintTextView = searchEditTextHintTextView;
        this.subNavigationViewContainer = subNavigationViewContainer;
        this.topNavigation = topNavigation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchasedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchasedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps LayoutInflater from returning parent in place of the new root;
        // attaching, if asked for, is done just below instead.
        View root = inflater.inflate(R.layout.fragment_purchased_search, parent, false);
        // attachToParent set to true with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchasedSearchBinding bind(@NonNull View rootView) {
        // Set before each lookup, so whichever lookup fails leaves its own id here for the error
        // message.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw
        // below.
        missingId: {
            // Lookups run in this order, so if several views are missing, only the first of them,
            // starting from purchased_search_list, is reported.
            id = R.id.purchased_search_list;
            RecyclerView purchasedSearchList = ViewBindings.findChildViewById(rootView, id);
            if (purchasedSearchList == null) {
                break missingId;
            }

            id = R.id.search_cancel_image_view;
            ImageView searchCancelImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchCancelImageView == null) {
                break missingId;
            }

            id = R.id.search_container;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_edit_text_hint_text_view;
            TextView searchEditTextHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchEditTextHintTextView == null) {
                break missingId;
            }

            id = R.id.sub_navigation_view_container;
            LinearLayout subNavigationViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (subNavigationViewContainer == null) {
                break missingId;
            }

            id = R.id.top_navigation;
            LinearLayout topNavigation = ViewBindings.findChildViewById(rootView, id);
            if (topNavigation == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, not with the
            // missing-view message.
            return new FragmentPurchasedSearchBinding((RelativeLayout) rootView, purchasedSearchList,
                    searchCancelImageView, searchContainer, searchEditText, searchEditTextHintTextView,
                    subNavigationViewContainer, topNavigation);
        }
        // Example: if search_edit_text is absent, id holds R.id.search_edit_text and the exception
        // reads "Missing required view with ID: " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
