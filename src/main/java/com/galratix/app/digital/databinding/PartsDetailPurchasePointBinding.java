/*
 * Binds the parts_detail_purchase_point layout: a LinearLayout root holding three required
 * TextViews for the common, default and digital point values. The inflate overloads create the
 * root, optionally attach it, and pass it to bind. bind finds each TextView by ID among the root's
 * children and casts the root only after all three are found. A missing view makes bind throw an
 * exception naming that view's resource.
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

/**
 * The constructor is private, so every instance comes from bind with all three TextViews present.
 */
public final class PartsDetailPurchasePointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailPurchasePointCommonPoint;

    @NonNull
    public final TextView detailPurchasePointDefaultPoint;

    @NonNull
    public final TextView detailPurchasePointDigitalPoint;

    private PartsDetailPurchasePointBinding(@NonNull LinearLayout rootView, @NonNull TextView detailPurchasePointCommonPoint, @NonNull TextView detailPurchasePointDefaultPoint, @NonNull TextView detailPurchasePointDigitalPoint) {
        this.rootView = rootView;
        this.detailPurchasePointCommonPoint = detailPurchasePointCommonPoint;
        this.detailPurchasePointDefaultPoint = detailPurchasePointDefaultPoint;
        this.detailPurchasePointDigitalPoint = detailPurchasePointDigitalPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailPurchasePointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartsDetailPurchasePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_purchase_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups are nested. The first null result skips the remaining ones, and control
     * goes to the throw at the end.
     */
    @NonNull
    public static PartsDetailPurchasePointBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If detail_purchase_point_default_point is missing,
        // the common point lookup has already succeeded and id holds
        // R.id.detail_purchase_point_default_point at the throw.
        int id = R.id.detail_purchase_point_common_point;
        TextView detailPurchasePointCommonPoint = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_point_common_point);
        if (detailPurchasePointCommonPoint != null) {
            id = R.id.detail_purchase_point_default_point;
            TextView detailPurchasePointDefaultPoint = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_point_default_point);
            if (detailPurchasePointDefaultPoint != null) {
                id = R.id.detail_purchase_point_digital_point;
                TextView detailPurchasePointDigitalPoint = ViewBindings.findChildViewById(rootView, R.id.detail_purchase_point_digital_point);
                if (detailPurchasePointDigitalPoint != null) {
                    // The root is cast to LinearLayout only at this point. A root of another type
                    // fails with a ClassCastException after the child lookups, not with the
                    // missing-view exception.
                    return new PartsDetailPurchasePointBinding((LinearLayout) rootView, detailPurchasePointCommonPoint, detailPurchasePointDefaultPoint, detailPurchasePointDigitalPoint);
                }
            }
        }
        // Reached only when one of the three lookups returned null. The message gives the full
        // resource name of the ID stored in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
