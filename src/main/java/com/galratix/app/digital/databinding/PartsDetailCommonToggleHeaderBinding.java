/*
 * Binds the parts_detail_common_toggle_header layout: a RelativeLayout root containing an
 * ImageView found by the parts_detail_common_header_arrow ID. The inflate overloads create the
 * root, optionally add it to a parent, and pass it to bind. bind looks up the arrow among the
 * root's children, exposes the root under two names, and throws if the arrow is missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsDetailCommonToggleHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView partsDetailCommonHeaderArrow;

    /**
     * Not looked up by ID. bind sets it to rootView cast to RelativeLayout, so it is the same
     * object as getRoot().
     */
    @NonNull
    public final RelativeLayout partsDetailToggleInfoHeader;

    private PartsDetailCommonToggleHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView partsDetailCommonHeaderArrow, @NonNull RelativeLayout partsDetailToggleInfoHeader) {
        this.rootView = rootView;
        this.partsDetailCommonHeaderArrow = partsDetailCommonHeaderArrow;
        this.partsDetailToggleInfoHeader = partsDetailToggleInfoHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailCommonToggleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. inflate
     * is always told not to attach, so it returns the layout root that bind expects.
     */
    @NonNull
    public static PartsDetailCommonToggleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_common_toggle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailCommonToggleHeaderBinding bind(@NonNull View rootView) {
        // id names the lookup in progress so the exception can report it. With a single lookup it
        // always holds the arrow's ID when the throw is reached.
        int id = R.id.parts_detail_common_header_arrow;
        ImageView partsDetailCommonHeaderArrow = ViewBindings.findChildViewById(rootView, R.id.parts_detail_common_header_arrow);
        if (partsDetailCommonHeaderArrow != null) {
            // The arrow is checked first, so a missing arrow is reported before a root of the
            // wrong type would fail this cast.
            RelativeLayout partsDetailToggleInfoHeader = (RelativeLayout) rootView;
            return new PartsDetailCommonToggleHeaderBinding((RelativeLayout) rootView, partsDetailCommonHeaderArrow, partsDetailToggleInfoHeader);
        }
        // Reached only when the arrow lookup returned null. The message carries the ID's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
