/*
 * Gives callers typed references to a review total text view and five image views, numbered 0 to
 * 4, in the listitem_monthly_detail_top_review layout. inflate inflates the layout and passes its
 * root to bind, which finds all six views by ID and builds the binding only when each is present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * Binding implementation class of {@code listitem_monthly_detail_top_review} layout file
 */
public final class ListitemMonthlyDetailTopReviewBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must stay a LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView digitalDetailReviewTotal;
    /**
     * The five image views are separate fields rather than an array, so code that walks them by
     * index must name each field itself.
     */
    public final ImageView digitalDetailStart0;
    public final ImageView digitalDetailStart1;
    public final ImageView digitalDetailStart2;
    public final ImageView digitalDetailStart3;
    public final ImageView digitalDetailStart4;
    private ListitemMonthlyDetailTopReviewBinding(LinearLayout rootView,
            TextView digitalDetailReviewTotal, ImageView digitalDetailStart0,
            ImageView digitalDetailStart1, ImageView digitalDetailStart2,
            ImageView digitalDetailStart3, ImageView digitalDetailStart4) {
        this.rootView = rootView;
        this.digitalDetailReviewTotal = digitalDetailReviewTotal;
        this.digitalDetailStart0 = digitalDetailStart0;
        this.digitalDetailStart1 = digitalDetailStart1;
        this.digitalDetailStart2 = digitalDetailStart2;
        this.digitalDetailStart3 = digitalDetailStart3;
        this.digitalDetailStart4 = digitalDetailStart4;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListitemMonthlyDetailTopReviewBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so layout_ attributes on the top element are not applied until the
        // caller adds the root with its own LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ListitemMonthlyDetailTopReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.listitem_monthly_detail_top_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemMonthlyDetailTopReviewBinding bind(View rootView) {
        // Look up each required view in order; break out with the ID of the first one missing.
        int id;
        // Lookups follow this order, so if digital_detail_start_2 and digital_detail_start_4 are
        // both missing, only digital_detail_start_2 is reported.
        missingId: {
            id = R.id.digital_detail_review_total;
            TextView digitalDetailReviewTotal = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailReviewTotal == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_0;
            ImageView digitalDetailStart0 = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStart0 == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_1;
            ImageView digitalDetailStart1 = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStart1 == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_2;
            ImageView digitalDetailStart2 = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStart2 == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_3;
            ImageView digitalDetailStart3 = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStart3 == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_4;
            ImageView digitalDetailStart4 = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStart4 == null) {
                break missingId;
            }

            return new ListitemMonthlyDetailTopReviewBinding((LinearLayout) rootView,
                    digitalDetailReviewTotal, digitalDetailStart0, digitalDetailStart1,
                    digitalDetailStart2, digitalDetailStart3, digitalDetailStart4);
        }
        // getResourceName gives the package:id/entry form, e.g.
        // "<package>:id/digital_detail_start_2", and the unchecked exception reaches callers of
        // inflate unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
