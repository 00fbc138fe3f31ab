/*
 * Holds references to six views inside the view_search_listview_header layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree detached, optionally add it to a parent,
 * and pass the root to bind. bind looks up the divider, the keyword text, the not-found layout,
 * the not-found text, the other-result title and the filter checkbox in that order. The first
 * lookup that returns null ends the chain, and its id appears in the thrown message, so any
 * returned instance has all six fields set.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewSearchListviewHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any widget class under R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView keywordTextView;

    @NonNull
    public final LinearLayout notFoundLinearLayout;

    @NonNull
    public final TextView notFoundTextView;

    @NonNull
    public final TextView otherResultTitleTextView;

    @NonNull
    public final CheckBox serviceFilterCheckBox;

    private ViewSearchListviewHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView keywordTextView,
            @NonNull LinearLayout notFoundLinearLayout,
            @NonNull TextView notFoundTextView,
            @NonNull TextView otherResultTitleTextView,
            @NonNull CheckBox serviceFilterCheckBox) {
        this.rootView = rootView;
        this.divider = divider;
        this.keywordTextView = keywordTextView;
        this.notFoundLinearLayout = notFoundLinearLayout;
        this.notFoundTextView = notFoundTextView;
        this.otherResultTitleTextView = otherResultTitleTextView;
        this.serviceFilterCheckBox = serviceFilterCheckBox;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created without a parent and stays detached.
     */
    @NonNull
    public static ViewSearchListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, and addView below does the attaching. That call
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_listview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchListviewHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block to the shared throw. The only return
        // is at the innermost level, after every lookup has succeeded.
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.keywordTextView;
                TextView keywordTextView = ViewBindings.findChildViewById(rootView, id);
                if (keywordTextView != null) {
                    id = R.id.notFoundLinearLayout;
                    LinearLayout notFoundLinearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (notFoundLinearLayout != null) {
                        id = R.id.notFoundTextView;
                        TextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
                        if (notFoundTextView != null) {
                            id = R.id.otherResultTitleTextView;
                            TextView otherResultTitleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (otherResultTitleTextView != null) {
                                id = R.id.serviceFilterCheckBox;
                                CheckBox serviceFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
                                // If only this check fails, control leaves the two enclosing ifs
                                // and reaches the break after them, with id still
                                // R.id.serviceFilterCheckBox.
                                if (serviceFilterCheckBox != null) {
                                    return new ViewSearchListviewHeaderBinding((ConstraintLayout) rootView, divider,
                                            keywordTextView, notFoundLinearLayout, notFoundTextView,
                                            otherResultTitleTextView, serviceFilterCheckBox);
                                }
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if keywordTextView is absent, id was last set to R.id.keywordTextView, so
        // getResourceName returns that entry's full name and the exception reports it.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
