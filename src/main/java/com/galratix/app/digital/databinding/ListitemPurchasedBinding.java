/*
 * Binds the listitem_purchased layout, whose root is a RelativeLayout, exposing nine required
 * children: four image views, three text views, a LinearLayout and a nested RelativeLayout. The
 * inflate overloads funnel into bind, which looks the children up in field order and calls the
 * private constructor only when none is missing. A missing child stops the process with an
 * exception that names it, so every public field of a built binding is non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemPurchasedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView downloadFailed;

    @NonNull
    public final ImageView downloadLoading;

    /**
     * A LinearLayout found beneath the root, separate from the root itself.
     */
    @NonNull
    public final LinearLayout listItem;

    @NonNull
    public final ImageView listMarking;

    /**
     * A second RelativeLayout nested under the root; it has the same type as rootView but is a
     * distinct view.
     */
    @NonNull
    public final RelativeLayout listMarkingTapArea;

    @NonNull
    public final TextView mylibListItemTxtDl;

    /**
     * R ids form one namespace per app, so this id constant is the same one another binding uses,
     * but here it is resolved only within this row's tree.
     */
    @NonNull
    public final TextView mylibListItemTxtTitle;

    /**
     * A plain ImageView here, so any ImageView subclass in the layout satisfies the typed
     * assignment in bind.
     */
    @NonNull
    public final ImageView mylistItemImage;

    @NonNull
    public final TextView searchListItemTxtActors;

    /**
     * Takes nine positional arguments, three of which are consecutive TextViews; passing two
     * same-typed views in the wrong order would still compile and silently swap the fields.
     */
    private ListitemPurchasedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView downloadFailed,
            @NonNull ImageView downloadLoading, @NonNull LinearLayout listItem, @NonNull ImageView listMarking,
            @NonNull RelativeLayout listMarkingTapArea, @NonNull TextView mylibListItemTxtDl,
            @NonNull TextView mylibListItemTxtTitle, @NonNull ImageView mylistItemImage,
            @NonNull TextView searchListItemTxtActors) {
        this.rootView = rootView;
        this.downloadFailed = downloadFailed;
        this.downloadLoading = downloadLoading;
        this.listItem = listItem;
        this.listMarking = listMarking;
        this.listMarkingTapArea = listMarkingTapArea;
        this.mylibListItemTxtDl = mylibListItemTxtDl;
        this.mylibListItemTxtTitle = mylibListItemTxtTitle;
        this.mylistItemImage = mylistItemImage;
        this.searchListItemTxtActors = searchListItemTxtActors;
    }

    /**
     * A covariant override returns RelativeLayout, so callers get the root's real type without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater generates no layout parameters for the root, and nothing is
     * attached.
     */
    @NonNull
    public static ListitemPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and then calling addView keeps root as the row rather than the parent;
     * a true attachToParent with a null parent throws a NullPointerException from addView.
     */
    @NonNull
    public static ListitemPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if downloadFailed and
     * downloadLoading are found but list_item is not, id is R.id.list_item and list_marking and
     * the later views are never checked, so a layout missing several views reports only the first
     * each time.
     */
    @NonNull
    public static ListitemPurchasedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.downloadFailed;
            ImageView downloadFailed = ViewBindings.findChildViewById(rootView, id);
            if (downloadFailed == null) {
                break missingId;
            }

            id = R.id.downloadLoading;
            ImageView downloadLoading = ViewBindings.findChildViewById(rootView, id);
            if (downloadLoading == null) {
                break missingId;
            }

            id = R.id.list_item;
            LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = R.id.list_marking;
            ImageView listMarking = ViewBindings.findChildViewById(rootView, id);
            if (listMarking == null) {
                break missingId;
            }

            id = R.id.list_marking_tap_area;
            RelativeLayout listMarkingTapArea = ViewBindings.findChildViewById(rootView, id);
            if (listMarkingTapArea == null) {
                break missingId;
            }

            id = R.id.mylibListItemTxtDl;
            TextView mylibListItemTxtDl = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemTxtDl == null) {
                break missingId;
            }

            id = R.id.mylibListItemTxtTitle;
            TextView mylibListItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemTxtTitle == null) {
                break missingId;
            }

            id = R.id.mylistItemImage;
            ImageView mylistItemImage = ViewBindings.findChildViewById(rootView, id);
            if (mylistItemImage == null) {
                break missingId;
            }

            id = R.id.searchListItemTxtActors;
            TextView searchListItemTxtActors = ViewBindings.findChildViewById(rootView, id);
            if (searchListItemTxtActors == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root throws ClassCastException
            // here.
            return new ListitemPurchasedBinding((RelativeLayout) rootView, downloadFailed, downloadLoading, listItem,
                    listMarking, listMarkingTapArea, mylibListItemTxtDl, mylibListItemTxtTitle, mylistItemImage,
                    searchListItemTxtActors);
        }
        // The id is turned into its resource name so the exception message identifies which
        // required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
