/*
 * Binds the basket layout, whose LinearLayout root must contain a DMMWebView. inflate creates the
 * view tree and bind pulls out the web view, so callers reach both through one object.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.android.lib.auth.view.DMMWebView;
import com.galratix.app.digital.R;

public final class ActivityBasketBinding implements ViewBinding {
    /**
     * Never null, because bind throws before the constructor runs when the lookup fails.
     */
    @NonNull
    public final DMMWebView activityBasketWebview;
    @NonNull
    private final LinearLayout rootView;

    private ActivityBasketBinding(@NonNull LinearLayout rootView, @NonNull DMMWebView activityBasketWebview) {
        this.rootView = rootView;
        this.activityBasketWebview = activityBasketWebview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind can cast to
        // LinearLayout. parent.addView then attaches it, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasketBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView. A missing ID throws NullPointerException naming the
        // resource, and a view of another type under that ID fails the DMMWebView cast.
        DMMWebView activityBasketWebview = (DMMWebView) ViewBindings.findChildViewById(rootView, R.id.activity_basket_webview);
        if (activityBasketWebview != null) {
            return new ActivityBasketBinding((LinearLayout) rootView, activityBasketWebview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.activity_basket_webview)));
    }
}
