/*
 * Binds the parts_detail_purchase_add_basket_button layout, whose root is a LinearLayout. The
 * inflate overloads create that root, optionally add it to a parent, and pass it to bind. bind
 * does no child lookups and stores the same root as both getRoot() and detailPurchaseAddBasket.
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

public final class PartsDetailPurchaseAddBasketButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Identical to rootView, since bind casts the root into both fields.
     */
    @NonNull
    public final LinearLayout detailPurchaseAddBasket;

    private PartsDetailPurchaseAddBasketButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailPurchaseAddBasket) {
        this.rootView = rootView;
        this.detailPurchaseAddBasket = detailPurchaseAddBasket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailPurchaseAddBasketButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it. inflate
     * itself never attaches, so bind always receives the LinearLayout root.
     */
    @NonNull
    public static PartsDetailPurchaseAddBasketButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_purchase_add_basket_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailPurchaseAddBasketButtonBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with the message "rootView". A root that is not
        // a LinearLayout throws a ClassCastException on the casts below.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout detailPurchaseAddBasket = (LinearLayout) rootView;
        return new PartsDetailPurchaseAddBasketButtonBinding((LinearLayout) rootView, detailPurchaseAddBasket);
    }
}
