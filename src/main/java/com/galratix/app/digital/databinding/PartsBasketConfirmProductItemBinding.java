/*
 * Binds the parts_basket_confirm_product_item layout to typed view references. Either inflate
 * overload creates the layout's root view and passes it to bind. bind looks up sixteen required
 * children by ID, stops at the first one missing and throws. The root is exposed twice, through
 * getRoot() and as partsBasketConfirmProductItemLayout. Instances are built only through bind, so
 * a binding never exists with a null view field.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * The private constructor means every instance comes from bind. That makes each public field a
 * non-null view taken from the same inflated tree.
 */
public final class PartsBasketConfirmProductItemBinding implements ViewBinding {
    /**
     * Holds the inflated root that getRoot returns. It is the same object as
     * partsBasketConfirmProductItemLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView basketConfirmProductSales;

    @NonNull
    public final CheckBox deleteItemCheck;

    /**
     * Not found by ID. bind fills it with rootView cast to LinearLayout, so it is identical to
     * getRoot().
     */
    @NonNull
    public final LinearLayout partsBasketConfirmProductItemLayout;

    @NonNull
    public final ImageView productDelete;

    @NonNull
    public final LinearLayout productDetailLayout;

    @NonNull
    public final TextView productDiscontinued;

    @NonNull
    public final ImageView productFavorite;

    @NonNull
    public final TextView productNotAvailable;

    @NonNull
    public final TextView productOriginPrice;

    /**
     * Typed as ImageViewLoader rather than ImageView. If the view under product_package_image is
     * of another class, the assignment in bind fails with a ClassCastException instead of
     * returning null.
     */
    @NonNull
    public final ImageViewLoader productPackageImage;

    @NonNull
    public final TextView productPlayType4k;

    @NonNull
    public final TextView productPlayType8k;

    @NonNull
    public final TextView productPlayTypeHd;

    @NonNull
    public final TextView productPlayTypeHq;

    @NonNull
    public final TextView productPriceChange;

    @NonNull
    public final TextView productSalesPrice;

    @NonNull
    public final TextView productTitle;

    /**
     * Called only from bind, with arguments in the order of the fields above. The first argument
     * and partsBasketConfirmProductItemLayout receive the same root object.
     */
    private PartsBasketConfirmProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView basketConfirmProductSales, @NonNull CheckBox deleteItemCheck, @NonNull LinearLayout partsBasketConfirmProductItemLayout, @NonNull ImageView productDelete, @NonNull LinearLayout productDetailLayout, @NonNull TextView productDiscontinued, @NonNull ImageView productFavorite, @NonNull TextView productNotAvailable, @NonNull TextView productOriginPrice, @NonNull ImageViewLoader productPackageImage, @NonNull TextView productPlayType4k, @NonNull TextView productPlayType8k, @NonNull TextView productPlayTypeHd, @NonNull TextView productPlayTypeHq, @NonNull TextView productPriceChange, @NonNull TextView productSalesPrice, @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.basketConfirmProductSales = basketConfirmProductSales;
        this.deleteItemCheck = deleteItemCheck;
        this.partsBasketConfirmProductItemLayout = partsBasketConfirmProductItemLayout;
        this.productDelete = productDelete;
        this.productDetailLayout = productDetailLayout;
        this.productDiscontinued = productDiscontinued;
        this.productFavorite = productFavorite;
        this.productNotAvailable = productNotAvailable;
        this.productOriginPrice = productOriginPrice;
        this.productPackageImage = productPackageImage;
        this.productPlayType4k = productPlayType4k;
        this.productPlayType8k = productPlayType8k;
        this.productPlayTypeHd = productPlayTypeHd;
        this.productPlayTypeHq = productPlayTypeHq;
        this.productPriceChange = productPriceChange;
        this.productSalesPrice = productSalesPrice;
        this.productTitle = productTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container. The
     * caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static PartsBasketConfirmProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to inflate only so the root gets matching layout params. attachToRoot
     * is fixed at false, so inflate returns the layout's own root and not the parent, which is
     * what bind needs. When attachToParent is true, parent must be non-null, because addView is
     * then called on it.
     */
    @NonNull
    public static PartsBasketConfirmProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_basket_confirm_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous one's null check. The first missing view skips
     * every later lookup and falls through to the exception.
     */
    @NonNull
    public static PartsBasketConfirmProductItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the ID that came back
        // null. For example, if product_favorite is absent, the five lookups before it succeed and
        // the message names product_favorite.
        int id = R.id.basket_confirm_product_sales;
        TextView basketConfirmProductSales = ViewBindings.findChildViewById(rootView, R.id.basket_confirm_product_sales);
        if (basketConfirmProductSales != null) {
            id = R.id.delete_item_check;
            CheckBox deleteItemCheck = ViewBindings.findChildViewById(rootView, R.id.delete_item_check);
            if (deleteItemCheck != null) {
                // The root, not a child, fills this field. A root that is not a LinearLayout
                // throws a ClassCastException here, before the remaining lookups run.
                LinearLayout partsBasketConfirmProductItemLayout = (LinearLayout) rootView;
                id = R.id.product_delete;
                ImageView productDelete = ViewBindings.findChildViewById(rootView, R.id.product_delete);
                if (productDelete != null) {
                    id = R.id.product_detail_layout;
                    LinearLayout productDetailLayout = ViewBindings.findChildViewById(rootView, R.id.product_detail_layout);
                    if (productDetailLayout != null) {
                        id = R.id.product_discontinued;
                        TextView productDiscontinued = ViewBindings.findChildViewById(rootView, R.id.product_discontinued);
                        if (productDiscontinued != null) {
                            id = R.id.product_favorite;
                            ImageView productFavorite = ViewBindings.findChildViewById(rootView, R.id.product_favorite);
                            if (productFavorite != null) {
                                id = R.id.product_not_available;
                                TextView productNotAvailable = ViewBindings.findChildViewById(rootView, R.id.product_not_available);
                                if (productNotAvailable != null) {
                                    id = R.id.product_origin_price;
                                    TextView productOriginPrice = ViewBindings.findChildViewById(rootView, R.id.product_origin_price);
                                    if (productOriginPrice != null) {
                                        id = R.id.product_package_image;
                                        ImageViewLoader productPackageImage = ViewBindings.findChildViewById(rootView, R.id.product_package_image);
                                        if (productPackageImage != null) {
                                            id = R.id.product_play_type_4k;
                                            TextView productPlayType4k = ViewBindings.findChildViewById(rootView, R.id.product_play_type_4k);
                                            if (productPlayType4k != null) {
                                                id = R.id.product_play_type_8k;
                                                TextView productPlayType8k = ViewBindings.findChildViewById(rootView, R.id.product_play_type_8k);
                                                if (productPlayType8k != null) {
                                                    id = R.id.product_play_type_hd;
                                                    TextView productPlayTypeHd = ViewBindings.findChildViewById(rootView, R.id.product_play_type_hd);
                                                    if (productPlayTypeHd != null) {
                                                        id = R.id.product_play_type_hq;
                                                        TextView productPlayTypeHq = ViewBindings.findChildViewById(rootView, R.id.product_play_type_hq);
                                                        if (productPlayTypeHq != null) {
                                                            id = R.id.product_price_change;
                                                            TextView productPriceChange = ViewBindings.findChildViewById(rootView, R.id.product_price_change);
                                                            if (productPriceChange != null) {
                                                                id = R.id.product_sales_price;
                                                                TextView productSalesPrice = ViewBindings.findChildViewById(rootView, R.id.product_sales_price);
                                                                if (productSalesPrice != null) {
                                                                    id = R.id.product_title;
                                                                    TextView productTitle = ViewBindings.findChildViewById(rootView, R.id.product_title);
                                                                    if (productTitle != null) {
                                                                        // Repeats the root cast from above, so the root
                                                                        // argument and partsBasketConfirmProductItemLayout
                                                                        // are one object.
                                                                        return new PartsBasketConfirmProductItemBinding((LinearLayout) rootView, basketConfirmProductSales, deleteItemCheck, partsBasketConfirmProductItemLayout, productDelete, productDetailLayout, productDiscontinued, productFavorite, productNotAvailable, productOriginPrice, productPackageImage, productPlayType4k, productPlayType8k, productPlayTypeHd, productPlayTypeHq, productPriceChange, productSalesPrice, productTitle);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID held in id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
