/*
 * Wraps the parts_detail_contents_info_item_container layout, whose root is a single TextView.
 * There are no child fields, so getRoot() is the only way to reach the view. inflate creates the
 * view and optionally attaches it, then bind checks for null and casts.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class PartsDetailContentsInfoItemContainerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Private, so bind is the only place a binding is built.
     */
    private PartsDetailContentsInfoItemContainerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailContentsInfoItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * inflate always receives false so that bind gets the TextView itself.
     */
    @NonNull
    public static PartsDetailContentsInfoItemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_contents_info_item_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailContentsInfoItemContainerBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message "rootView". A root that
        // is not a TextView throws a ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new PartsDetailContentsInfoItemContainerBinding((TextView) rootView);
    }
}
