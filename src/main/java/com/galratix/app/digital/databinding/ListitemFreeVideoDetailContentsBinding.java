/*
 * Binds the free-video detail contents list item. Its LinearLayout root also serves as the
 * container and holds a title and two price rows, each a TextView inside its own LinearLayout.
 * Both inflate overloads end in bind, which looks up five children in a fixed order. It either
 * returns the binding or throws a NullPointerException naming the first absent id. Callers read
 * the public final fields; the binding itself sets no text or visibility.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoDetailContentsBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes its root for both parameters.
     */
    @NonNull
    public final LinearLayout freeDetailContentsContainer;

    @NonNull
    public final TextView freeDetailContentsMinPrice;

    @NonNull
    public final LinearLayout freeDetailContentsMinPriceContainer;

    @NonNull
    public final TextView freeDetailContentsMonthlyPrice;

    @NonNull
    public final LinearLayout freeDetailContentsMonthlyPriceContainer;

    @NonNull
    public final TextView freeDetailContentsTitle;

    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoDetailContentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout freeDetailContentsContainer, @NonNull TextView freeDetailContentsMinPrice, @NonNull LinearLayout freeDetailContentsMinPriceContainer, @NonNull TextView freeDetailContentsMonthlyPrice, @NonNull LinearLayout freeDetailContentsMonthlyPriceContainer, @NonNull TextView freeDetailContentsTitle) {
        this.rootView = rootView;
        this.freeDetailContentsContainer = freeDetailContentsContainer;
        this.freeDetailContentsMinPrice = freeDetailContentsMinPrice;
        this.freeDetailContentsMinPriceContainer = freeDetailContentsMinPriceContainer;
        this.freeDetailContentsMonthlyPrice = freeDetailContentsMonthlyPrice;
        this.freeDetailContentsMonthlyPriceContainer = freeDetailContentsMonthlyPriceContainer;
        this.freeDetailContentsTitle = freeDetailContentsTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoDetailContentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemFreeVideoDetailContentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params only. Attaching is the addView call below, which needs
        // a non-null viewGroup when attachToParent is true.
        View itemView = layoutInflater.inflate(R.layout.listitem_free_video_detail_contents, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemFreeVideoDetailContentsBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another type fails with ClassCastException before any
        // lookup.
        LinearLayout rootLayout = (LinearLayout) view;
        // missingId moves to each id just before its lookup. For example, with both min-price
        // views found but the monthly price text absent, the exception names
        // free_detail_contents_monthly_price.
        int missingId = R.id.free_detail_contents_min_price;
        // findChildViewById looks only among the root's descendants and returns null for an absent
        // id. The container field takes rootLayout directly, with no lookup.
        TextView minPrice = (TextView) ViewBindings.findChildViewById(view, R.id.free_detail_contents_min_price);
        if (minPrice != null) {
            missingId = R.id.free_detail_contents_min_price_container;
            LinearLayout minPriceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free_detail_contents_min_price_container);
            if (minPriceContainer != null) {
                missingId = R.id.free_detail_contents_monthly_price;
                TextView monthlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.free_detail_contents_monthly_price);
                if (monthlyPrice != null) {
                    missingId = R.id.free_detail_contents_monthly_price_container;
                    LinearLayout monthlyPriceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free_detail_contents_monthly_price_container);
                    if (monthlyPriceContainer != null) {
                        missingId = R.id.free_detail_contents_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.free_detail_contents_title);
                        if (title != null) {
                            // Reached only after all five lookups return non-null views.
                            return new ListitemFreeVideoDetailContentsBinding(rootLayout, rootLayout, minPrice, minPriceContainer, monthlyPrice, monthlyPriceContainer, title);
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into a readable resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
