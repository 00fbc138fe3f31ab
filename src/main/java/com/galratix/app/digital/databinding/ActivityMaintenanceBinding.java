/*
 * Binds the maintenance layout, a LinearLayout root with one WebView, to typed fields. inflate
 * builds the tree and calls bind. bind throws if the WebView id is absent, so a returned binding
 * always holds the WebView.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView maintenanceWebView;

    private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
            @NonNull WebView maintenanceWebView) {
        this.rootView = rootView;
        this.maintenanceWebView = maintenanceWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the check and the exception sit
        // inline. The message carries the full resource name of maintenance_web_view.
        int id = R.id.maintenance_web_view;
        WebView maintenanceWebView = ViewBindings.findChildViewById(rootView, id);
        if (maintenanceWebView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root.
        return new ActivityMaintenanceBinding((LinearLayout) rootView, maintenanceWebView);
    }
}
