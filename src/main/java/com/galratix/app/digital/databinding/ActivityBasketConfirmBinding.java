/*
 * Binds the basket confirmation layout: a LinearLayout root plus 27 child views, held as final
 * public fields. The children are two CheckBoxes, one ImageView, one ScrollView, ten LinearLayouts
 * and thirteen TextViews. Both inflate overloads reach bind, which looks the children up one at a
 * time in a fixed order and builds the object only when all 27 are found. Many children come in
 * Top and Bottom pairs under separate IDs, so each pair means two independent lookups and two
 * fields. The constructor is private, so every instance comes through bind and has no null field.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityBasketConfirmBinding implements ViewBinding {
    /**
     * Checked first in bind, so when several IDs are missing the error message names this one.
     */
    @NonNull
    public final CheckBox basketConfirmAllSelectionBottom;
    /**
     * Top partner of the CheckBox above. Each field is final and assigned once in the constructor,
     * so binding a new view tree means calling bind again for a new object.
     */
    @NonNull
    public final CheckBox basketConfirmAllSelectionTop;
    /**
     * Like every LinearLayout field, this one is cast from what findChildViewById returns, so the
     * layout must use a LinearLayout or a subclass under this ID.
     */
    @NonNull
    public final LinearLayout basketConfirmBottomLayout;
    @NonNull
    public final LinearLayout basketConfirmEmptyProduct;
    /**
     * The one ImageView field, fifth in the lookup order, so it is reported as missing only when
     * the first four IDs are all present.
     */
    @NonNull
    public final ImageView basketConfirmHeaderLogo;
    @NonNull
    public final LinearLayout basketConfirmLinkFavoritesList;
    @NonNull
    public final LinearLayout basketConfirmLinkPurchasedList;
    @NonNull
    public final LinearLayout basketConfirmLinkTopPage;
    /**
     * A TextView, while the field after it, looked up right after it, is a LinearLayout. Their IDs
     * differ only by the _layout suffix, so swapping their widget types in the layout breaks both
     * casts.
     */
    @NonNull
    public final TextView basketConfirmOverWarning;
    @NonNull
    public final LinearLayout basketConfirmOverWarningLayout;
    /**
     * The two duplicate layouts, basket then purchase, are separate LinearLayout fields with their
     * own IDs, and bind requires both.
     */
    @NonNull
    public final LinearLayout basketConfirmPackBasketDuplicateLayout;
    @NonNull
    public final LinearLayout basketConfirmPackPurchaseDuplicateLayout;
    /**
     * Price change, discontinued, purchase button, selection delete, total price and total product
     * each have a Bottom and a Top TextView. bind looks up Bottom before Top in every pair.
     */
    @NonNull
    public final TextView basketConfirmPriceChangeBottom;
    @NonNull
    public final TextView basketConfirmPriceChangeTop;
    @NonNull
    public final TextView basketConfirmProductDiscontinuedBottom;
    @NonNull
    public final TextView basketConfirmProductDiscontinuedTop;
    /**
     * Field order is alphabetical by name, and bind looks views up in that same order, so this one
     * comes seventeenth.
     */
    @NonNull
    public final LinearLayout basketConfirmProductItemLayout;
    @NonNull
    public final TextView basketConfirmPurchaseButtonBottom;
    @NonNull
    public final TextView basketConfirmPurchaseButtonTop;
    /**
     * The only ScrollView field. Its lookup is the twentieth of 27, so its ID appears in the error
     * only when the first 19 views exist.
     */
    @NonNull
    public final ScrollView basketConfirmScrollView;
    @NonNull
    public final TextView basketConfirmSelectionDeleteBottom;
    @NonNull
    public final TextView basketConfirmSelectionDeleteTop;
    /**
     * Checked twenty-third, long after basket_confirm_bottom_layout at third, because lookups
     * follow the alphabetical field order.
     */
    @NonNull
    public final LinearLayout basketConfirmTopLayout;
    @NonNull
    public final TextView basketConfirmTotalPriceBottom;
    @NonNull
    public final TextView basketConfirmTotalPriceTop;
    @NonNull
    public final TextView basketConfirmTotalProductBottom;
    @NonNull
    public final TextView basketConfirmTotalProductTop;
    /**
     * The layout root itself. It is not looked up but cast from the view passed to bind, so it is
     * never one of the IDs named in the error message.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityBasketConfirmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox basketConfirmAllSelectionBottom, @NonNull CheckBox basketConfirmAllSelectionTop, @NonNull LinearLayout basketConfirmBottomLayout, @NonNull LinearLayout basketConfirmEmptyProduct, @NonNull ImageView basketConfirmHeaderLogo, @NonNull LinearLayout basketConfirmLinkFavoritesList, @NonNull LinearLayout basketConfirmLinkPurchasedList, @NonNull LinearLayout basketConfirmLinkTopPage, @NonNull TextView basketConfirmOverWarning, @NonNull LinearLayout basketConfirmOverWarningLayout, @NonNull LinearLayout basketConfirmPackBasketDuplicateLayout, @NonNull LinearLayout basketConfirmPackPurchaseDuplicateLayout, @NonNull TextView basketConfirmPriceChangeBottom, @NonNull TextView basketConfirmPriceChangeTop, @NonNull TextView basketConfirmProductDiscontinuedBottom, @NonNull TextView basketConfirmProductDiscontinuedTop, @NonNull LinearLayout basketConfirmProductItemLayout, @NonNull TextView basketConfirmPurchaseButtonBottom, @NonNull TextView basketConfirmPurchaseButtonTop, @NonNull ScrollView basketConfirmScrollView, @NonNull TextView basketConfirmSelectionDeleteBottom, @NonNull TextView basketConfirmSelectionDeleteTop, @NonNull LinearLayout basketConfirmTopLayout, @NonNull TextView basketConfirmTotalPriceBottom, @NonNull TextView basketConfirmTotalPriceTop, @NonNull TextView basketConfirmTotalProductBottom, @NonNull TextView basketConfirmTotalProductTop) {
        // Fields are assigned in parameter order, which is alphabetical by field name and matches
        // the lookup order in bind.
        this.rootView = rootView;
        this.basketConfirmAllSelectionBottom = basketConfirmAllSelectionBottom;
        this.basketConfirmAllSelectionTop = basketConfirmAllSelectionTop;
        this.basketConfirmBottomLayout = basketConfirmBottomLayout;
        this.basketConfirmEmptyProduct = basketConfirmEmptyProduct;
        this.basketConfirmHeaderLogo = basketConfirmHeaderLogo;
        this.basketConfirmLinkFavoritesList = basketConfirmLinkFavoritesList;
        this.basketConfirmLinkPurchasedList = basketConfirmLinkPurchasedList;
        this.basketConfirmLinkTopPage = basketConfirmLinkTopPage;
        this.basketConfirmOverWarning = basketConfirmOverWarning;
        this.basketConfirmOverWarningLayout = basketConfirmOverWarningLayout;
        this.basketConfirmPackBasketDuplicateLayout = basketConfirmPackBasketDuplicateLayout;
        this.basketConfirmPackPurchaseDuplicateLayout = basketConfirmPackPurchaseDuplicateLayout;
        this.basketConfirmPriceChangeBottom = basketConfirmPriceChangeBottom;
        this.basketConfirmPriceChangeTop = basketConfirmPriceChangeTop;
        this.basketConfirmProductDiscontinuedBottom = basketConfirmProductDiscontinuedBottom;
        this.basketConfirmProductDiscontinuedTop = basketConfirmProductDiscontinuedTop;
        this.basketConfirmProductItemLayout = basketConfirmProductItemLayout;
        this.basketConfirmPurchaseButtonBottom = basketConfirmPurchaseButtonBottom;
        this.basketConfirmPurchaseButtonTop = basketConfirmPurchaseButtonTop;
        this.basketConfirmScrollView = basketConfirmScrollView;
        this.basketConfirmSelectionDeleteBottom = basketConfirmSelectionDeleteBottom;
        this.basketConfirmSelectionDeleteTop = basketConfirmSelectionDeleteTop;
        this.basketConfirmTopLayout = basketConfirmTopLayout;
        this.basketConfirmTotalPriceBottom = basketConfirmTotalPriceBottom;
        this.basketConfirmTotalPriceTop = basketConfirmTotalPriceTop;
        this.basketConfirmTotalProductBottom = basketConfirmTotalProductBottom;
        this.basketConfirmTotalProductTop = basketConfirmTotalProductTop;
    }

    /**
     * Returns the same object that was passed to bind, now typed as LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBasketConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasketConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, not parent. parent
        // still supplies layout params, and addView below attaches the root when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_basket_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasketConfirmBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress. Each successful lookup moves it on
        // before the next search, so when a lookup returns null the throw below reports exactly
        // that ID.
        int i = R.id.basket_confirm_all_selection_bottom;
        // findChildViewById searches only below rootView, so an ID set on the root itself would
        // not match here.
        CheckBox basketConfirmAllSelectionBottom = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_all_selection_bottom);
        if (basketConfirmAllSelectionBottom != null) {
            i = R.id.basket_confirm_all_selection_top;
            // Second lookup. Reaching it means the bottom CheckBox was found; the top one has a
            // separate ID and its own null check.
            CheckBox basketConfirmAllSelectionTop = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_all_selection_top);
            if (basketConfirmAllSelectionTop != null) {
                i = R.id.basket_confirm_bottom_layout;
                // From here the cast type changes with each ID. A lookup that finds a different
                // widget class throws ClassCastException, which this method does not catch.
                LinearLayout basketConfirmBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_bottom_layout);
                if (basketConfirmBottomLayout != null) {
                    i = R.id.basket_confirm_empty_product;
                    // Fourth lookup. As at every step, a null result skips all later lookups, so
                    // no view past this point is searched.
                    LinearLayout basketConfirmEmptyProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_empty_product);
                    if (basketConfirmEmptyProduct != null) {
                        i = R.id.basket_confirm_header_logo;
                        // Fifth lookup and the only ImageView cast; i now holds
                        // basket_confirm_header_logo in case it is absent.
                        ImageView basketConfirmHeaderLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_header_logo);
                        if (basketConfirmHeaderLogo != null) {
                            i = R.id.basket_confirm_link_favorites_list;
                            // Lookups six to eight cover the three link layouts in field order:
                            // favorites list, purchased list, top page.
                            LinearLayout basketConfirmLinkFavoritesList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_link_favorites_list);
                            if (basketConfirmLinkFavoritesList != null) {
                                i = R.id.basket_confirm_link_purchased_list;
                                // Seventh lookup. i is reassigned before the search, so a null
                                // here reports the purchased list ID, not the favorites list ID.
                                LinearLayout basketConfirmLinkPurchasedList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_link_purchased_list);
                                if (basketConfirmLinkPurchasedList != null) {
                                    i = R.id.basket_confirm_link_top_page;
                                    LinearLayout basketConfirmLinkTopPage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_link_top_page);
                                    if (basketConfirmLinkTopPage != null) {
                                        i = R.id.basket_confirm_over_warning;
                                        // Ninth lookup: a TextView, followed at the tenth by the
                                        // LinearLayout whose ID adds _layout. Each has its own
                                        // check, so either can be the one reported.
                                        TextView basketConfirmOverWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_over_warning);
                                        if (basketConfirmOverWarning != null) {
                                            i = R.id.basket_confirm_over_warning_layout;
                                            LinearLayout basketConfirmOverWarningLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_over_warning_layout);
                                            if (basketConfirmOverWarningLayout != null) {
                                                i = R.id.basket_confirm_pack_basket_duplicate_layout;
                                                // Lookups eleven and twelve are the two duplicate
                                                // layouts, basket before purchase.
                                                LinearLayout basketConfirmPackBasketDuplicateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_pack_basket_duplicate_layout);
                                                if (basketConfirmPackBasketDuplicateLayout != null) {
                                                    i = R.id.basket_confirm_pack_purchase_duplicate_layout;
                                                    LinearLayout basketConfirmPackPurchaseDuplicateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_pack_purchase_duplicate_layout);
                                                    if (basketConfirmPackPurchaseDuplicateLayout != null) {
                                                        i = R.id.basket_confirm_price_change_bottom;
                                                        // Lookup thirteen starts the paired TextViews: price
                                                        // change bottom then top, and the same
                                                        // bottom-then-top order for each later pair.
                                                        TextView basketConfirmPriceChangeBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_price_change_bottom);
                                                        if (basketConfirmPriceChangeBottom != null) {
                                                            i = R.id.basket_confirm_price_change_top;
                                                            TextView basketConfirmPriceChangeTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_price_change_top);
                                                            if (basketConfirmPriceChangeTop != null) {
                                                                i = R.id.basket_confirm_product_discontinued_bottom;
                                                                // Lookups fifteen and sixteen. If the bottom one is
                                                                // missing, i holds its ID and the top one is never
                                                                // searched.
                                                                TextView basketConfirmProductDiscontinuedBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_product_discontinued_bottom);
                                                                if (basketConfirmProductDiscontinuedBottom != null) {
                                                                    i = R.id.basket_confirm_product_discontinued_top;
                                                                    TextView basketConfirmProductDiscontinuedTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_product_discontinued_top);
                                                                    if (basketConfirmProductDiscontinuedTop != null) {
                                                                        i = R.id.basket_confirm_product_item_layout;
                                                                        // Seventeenth lookup. The product item layout sits
                                                                        // between the discontinued pair and the purchase
                                                                        // button pair in the checking order.
                                                                        LinearLayout basketConfirmProductItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_product_item_layout);
                                                                        if (basketConfirmProductItemLayout != null) {
                                                                            i = R.id.basket_confirm_purchase_button_bottom;
                                                                            // The eighteenth and nineteenth lookups, the
                                                                            // purchase button pair, are cast to TextView. A
                                                                            // Button would also pass the cast, since Button
                                                                            // extends TextView.
                                                                            TextView basketConfirmPurchaseButtonBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_purchase_button_bottom);
                                                                            if (basketConfirmPurchaseButtonBottom != null) {
                                                                                i = R.id.basket_confirm_purchase_button_top;
                                                                                TextView basketConfirmPurchaseButtonTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_purchase_button_top);
                                                                                if (basketConfirmPurchaseButtonTop != null) {
                                                                                    i = R.id.basket_confirm_scroll_view;
                                                                                    // Twentieth lookup. If it fails, the 19 views
                                                                                    // already found are dropped along with the
                                                                                    // exception.
                                                                                    ScrollView basketConfirmScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_scroll_view);
                                                                                    if (basketConfirmScrollView != null) {
                                                                                        i = R.id.basket_confirm_selection_delete_bottom;
                                                                                        // Lookups twenty-one and twenty-two are the
                                                                                        // selection delete pair.
                                                                                        TextView basketConfirmSelectionDeleteBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_selection_delete_bottom);
                                                                                        if (basketConfirmSelectionDeleteBottom != null) {
                                                                                            i = R.id.basket_confirm_selection_delete_top;
                                                                                            TextView basketConfirmSelectionDeleteTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_selection_delete_top);
                                                                                            if (basketConfirmSelectionDeleteTop != null) {
                                                                                                i = R.id.basket_confirm_top_layout;
                                                                                                LinearLayout basketConfirmTopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_top_layout);
                                                                                                if (basketConfirmTopLayout != null) {
                                                                                                    i = R.id.basket_confirm_total_price_bottom;
                                                                                                    // Lookups twenty-four to twenty-seven are the total
                                                                                                    // price and total product pairs, each bottom before
                                                                                                    // top.
                                                                                                    TextView basketConfirmTotalPriceBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_total_price_bottom);
                                                                                                    if (basketConfirmTotalPriceBottom != null) {
                                                                                                        i = R.id.basket_confirm_total_price_top;
                                                                                                        TextView basketConfirmTotalPriceTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_total_price_top);
                                                                                                        if (basketConfirmTotalPriceTop != null) {
                                                                                                            i = R.id.basket_confirm_total_product_bottom;
                                                                                                            TextView basketConfirmTotalProductBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_total_product_bottom);
                                                                                                            if (basketConfirmTotalProductBottom != null) {
                                                                                                                // Last lookup. For example, a layout missing only
                                                                                                                // basket_confirm_total_product_top passes the first
                                                                                                                // 26 checks, i ends on this ID, and the error names
                                                                                                                // it.
                                                                                                                i = R.id.basket_confirm_total_product_top;
                                                                                                                TextView basketConfirmTotalProductTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.basket_confirm_total_product_top);
                                                                                                                if (basketConfirmTotalProductTop != null) {
                                                                                                                    // Arguments are positional and must follow the
                                                                                                                    // constructor's parameter order. With 13 TextView
                                                                                                                    // arguments, swapping two of them still compiles but
                                                                                                                    // binds the wrong view to each field.
                                                                                                                    return new ActivityBasketConfirmBinding((LinearLayout) rootView, basketConfirmAllSelectionBottom, basketConfirmAllSelectionTop, basketConfirmBottomLayout, basketConfirmEmptyProduct, basketConfirmHeaderLogo, basketConfirmLinkFavoritesList, basketConfirmLinkPurchasedList, basketConfirmLinkTopPage, basketConfirmOverWarning, basketConfirmOverWarningLayout, basketConfirmPackBasketDuplicateLayout, basketConfirmPackPurchaseDuplicateLayout, basketConfirmPriceChangeBottom, basketConfirmPriceChangeTop, basketConfirmProductDiscontinuedBottom, basketConfirmProductDiscontinuedTop, basketConfirmProductItemLayout, basketConfirmPurchaseButtonBottom, basketConfirmPurchaseButtonTop, basketConfirmScrollView, basketConfirmSelectionDeleteBottom, basketConfirmSelectionDeleteTop, basketConfirmTopLayout, basketConfirmTotalPriceBottom, basketConfirmTotalPriceTop, basketConfirmTotalProductBottom, basketConfirmTotalProductTop);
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
        // Reached on the first null lookup. getResourceName turns i into the full
        // package:type/entry name, which ends in id/basket_confirm_scroll_view when that view is
        // the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
