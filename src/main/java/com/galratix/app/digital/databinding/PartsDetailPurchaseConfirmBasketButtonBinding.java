/*
 * Binds the parts_detail_purchase_confirm_basket_button layout, whose root is a LinearLayout.
 * inflate creates the root, optionally adds it to a parent, and hands it to bind. bind makes no
 * child lookups and keeps that one root as both getRoot() and detailPurchaseConfirmBasket.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class PartsDetailPurchaseConfirmBasketButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, so it is the same object getRoot() returns.
     */
    @NonNull
    public final LinearLayout detailPurchaseConfirmBasket;

    private PartsDetailPurchaseConfirmBasketButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailPurchaseConfirmBasket) {
        this.rootView = rootView;
        this.detailPurchaseConfirmBasket = detailPurchaseConfirmBasket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailPurchaseConfirmBasketButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. inflate
     * is always told not to attach, so it returns the layout root and not the parent.
     */
    @NonNull
    public static PartsDetailPurchaseConfirmBasketButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_purchase_confirm_basket_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailPurchaseConfirmBasketButtonBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView". A
        // non-LinearLayout root fails on the following casts with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout detailPurchaseConfirmBasket = (LinearLayout) rootView;
        return new PartsDetailPurchaseConfirmBasketButtonBinding((LinearLayout) rootView, detailPurchaseConfirmBasket);
    }
}
