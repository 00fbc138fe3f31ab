/*
 * Binds the parts_detail_purchase_item layout: a TableRow root with four required children, three
 * TextViews and a RadioButton. The inflate overloads create the row, optionally add it to a
 * parent, and pass it to bind. bind looks up the children by ID in a fixed order and only then
 * casts the root. A missing child ends with an exception naming it.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * The constructor is private, so instances come only from bind and all four child fields are
 * non-null.
 */
public final class PartsDetailPurchaseItemBinding implements ViewBinding {
    @NonNull
    private final TableRow rootView;

    @NonNull
    public final TextView detailPurchaseItemListPrice;

    @NonNull
    public final RadioButton detailPurchaseItemRadioButton;

    @NonNull
    public final TextView detailPurchaseItemSalePrice;

    @NonNull
    public final TextView detailPurchaseItemSellSpan;

    /**
     * Receives the views in the order bind finds them: list price, radio button, sale price, sell
     * span.
     */
    private PartsDetailPurchaseItemBinding(@NonNull TableRow rootView, @NonNull TextView detailPurchaseItemListPrice, @NonNull RadioButton detailPurchaseItemRadioButton, @NonNull TextView detailPurchaseItemSalePrice, @NonNull TextView detailPurchaseItemSellSpan) {
        this.rootView = rootView;
        this.detailPurchaseItemListPrice = detailPurchaseItemListPrice;
        this.detailPurchaseItemRadioButton = detailPurchaseItemRadioButton;
        this.detailPurchaseItemSalePrice = detailPurchaseItemSalePrice;
        this.detailPurchaseItemSellSpan = detailPurchaseItemSellSpan;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * inflate always gets false so that bind receives the TableRow and not the parent.
     */
    @NonNull
    public static PartsDetailPurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested, so the first one that returns null skips the rest. For example, a
     * missing radio button means the sale price and sell span are never searched.
     */
    @NonNull
    public static PartsDetailPurchaseItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and so holds the ID that failed when the throw is
        // reached. If only detail_purchase_item_sell_span is absent, id equals
        // R.id.detail_purchase_item_sell_span there.
        int id = R.id.detail_purchase_item_list_price;
        TextView detailPurchaseItemListPrice = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_item_list_price);
        if (detailPurchaseItemListPrice != null) {
            id = R.id.detail_purchase_item_radio_button;
            RadioButton detailPurchaseItemRadioButton = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_item_radio_button);
            if (detailPurchaseItemRadioButton != null) {
                id = R.id.detail_purchase_item_sale_price;
                TextView detailPurchaseItemSalePrice = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_item_sale_price);
                if (detailPurchaseItemSalePrice != null) {
                    id = R.id.detail_purchase_item_sell_span;
                    TextView detailPurchaseItemSellSpan = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_item_sell_span);
                    if (detailPurchaseItemSellSpan != null) {
                        // The root is cast only here, after all four lookups succeed. A root that
                        // is not a TableRow therefore surfaces as a ClassCastException, not as a
                        // missing-view error.
                        return new PartsDetailPurchaseItemBinding((TableRow) rootView, detailPurchaseItemListPrice, detailPurchaseItemRadioButton, detailPurchaseItemSalePrice, detailPurchaseItemSellSpan);
                    }
                }
            }
        }
        // Reached only when a child lookup returned null. getResourceName turns the int in id into
        // the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
