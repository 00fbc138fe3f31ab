/*
 * Wraps the thumbnail list-item layout, a FrameLayout root holding one NetworkImageView, so
 * callers reach both without further lookups. Both inflate overloads end in bind, which finds the
 * child by id and throws at once if it is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemDetailThumbnailsImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NetworkImageView thumbnail;

    private ListitemDetailThumbnailsImageBinding(@NonNull FrameLayout rootView, @NonNull NetworkImageView thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDetailThumbnailsImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDetailThumbnailsImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root takes its layout parameters from it; attaching is
        // done separately so the returned view is the inflated root, not the parent. parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = layoutInflater.inflate(R.layout.listitem_detail_thumbnails_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDetailThumbnailsImageBinding bind(@NonNull View view) {
        NetworkImageView thumbnail = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail != null) {
            return new ListitemDetailThumbnailsImageBinding((FrameLayout) view, thumbnail);
        }
        // getResourceName gives the id in package:type/entry form, so the message ends in
        // id/thumbnail.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.thumbnail)));
    }
}
