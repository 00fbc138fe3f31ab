/*
 * View binding for R.layout.view_image_viewer, whose root is a FrameLayout holding the photo_view
 * ImageView. inflate builds the layout and passes its root to bind, which looks up the ImageView
 * and throws NullPointerException when that id is absent.
 */
package com.galratix.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.common.R;

/**
 * Holds the one child view of R.layout.view_image_viewer: the ImageView that shows a page of the
 * image pager.
 */
public final class ViewImageViewerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView photoView;

    private ViewImageViewerBinding(FrameLayout rootView, ImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still applies the parent's layout params;
        // the view is attached afterwards by addView only when asked.
        View root = inflater.inflate(R.layout.view_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageViewerBinding bind(@NonNull View rootView) {
        int i = R.id.photo_view;
        ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo_view);
        if (photoView != null) {
            // The cast requires the layout's root to be a FrameLayout.
            return new ViewImageViewerBinding((FrameLayout) rootView, photoView);
        }
        // The message carries the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
