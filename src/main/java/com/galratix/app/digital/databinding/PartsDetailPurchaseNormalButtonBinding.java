/*
 * Wraps the parts_detail_purchase_normal_button layout, whose root is a single TextView with no
 * bound children. inflate creates the view and optionally attaches it, then bind checks for null,
 * casts, and stores it for getRoot().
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

public final class PartsDetailPurchaseNormalButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Private, so bind is the only place a binding is built.
     */
    private PartsDetailPurchaseNormalButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailPurchaseNormalButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it. inflate
     * itself never attaches, so bind gets the TextView root.
     */
    @NonNull
    public static PartsDetailPurchaseNormalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_purchase_normal_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailPurchaseNormalButtonBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with the message "rootView". A root that is not
        // a TextView throws a ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new PartsDetailPurchaseNormalButtonBinding((TextView) rootView);
    }
}
