/*
 * Binds a layout whose only referenced view is its ScrollView root: inflate produces that root and
 * bind wraps it, with no child lookups.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ActivityBarcodeScanGuideBinding implements ViewBinding {
    private final ScrollView rootView;

    private ActivityBarcodeScanGuideBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBarcodeScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeScanGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent. Attaching
        // happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_barcode_scan_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScanGuideBinding bind(@NonNull View rootView) {
        // With no children to check, bind can fail only on a null root, which raises
        // NullPointerException with message rootView, or on a root that is not a ScrollView, which
        // fails the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityBarcodeScanGuideBinding((ScrollView) rootView);
    }
}
