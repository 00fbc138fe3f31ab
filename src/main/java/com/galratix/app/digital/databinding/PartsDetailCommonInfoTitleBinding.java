/*
 * Binds the parts_detail_common_info_title layout, whose root is itself a TextView. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind. bind makes no child
 * lookups and only casts the root into both stored references.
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

public final class PartsDetailCommonInfoTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, since bind casts the root into both.
     */
    @NonNull
    public final TextView partsDetailCommonInfoTitle;

    private PartsDetailCommonInfoTitleBinding(@NonNull TextView rootView, @NonNull TextView partsDetailCommonInfoTitle) {
        this.rootView = rootView;
        this.partsDetailCommonInfoTitle = partsDetailCommonInfoTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailCommonInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * inflate always gets false so that bind receives the layout root.
     */
    @NonNull
    public static PartsDetailCommonInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_common_info_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailCommonInfoTitleBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView". A
        // root that is not a TextView fails on the cast below with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView partsDetailCommonInfoTitle = (TextView) rootView;
        return new PartsDetailCommonInfoTitleBinding((TextView) rootView, partsDetailCommonInfoTitle);
    }
}
