/*
 * Binds the barcode scan layout, a RelativeLayout root holding a TextView and a SurfaceView, and
 * keeps all three as final fields. Both inflate overloads funnel into bind, which builds the
 * object only when both children are found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView scanText;
    public final SurfaceView scanView;

    private ActivityBarcodeScanBinding(RelativeLayout rootView, TextView scanText, SurfaceView scanView) {
        this.rootView = rootView;
        this.scanText = scanText;
        this.scanView = scanView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent, while
        // parent still supplies layout params. Attaching is then done by hand, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
        // i tracks the ID being searched, so the exception names the first missing child. For
        // example, if scan_text is found but scan_view is absent, i stays on scan_view.
        int i = R.id.scan_text;
        TextView scanText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scan_text);
        if (scanText != null) {
            i = R.id.scan_view;
            SurfaceView scanView = (SurfaceView) ViewBindings.findChildViewById(rootView, R.id.scan_view);
            if (scanView != null) {
                // The root cast needs a RelativeLayout; any other root type throws
                // ClassCastException.
                return new ActivityBarcodeScanBinding((RelativeLayout) rootView, scanText, scanView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
