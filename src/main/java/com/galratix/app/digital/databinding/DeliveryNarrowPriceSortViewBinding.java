/*
 * Wraps the delivery_narrow_price_sort_view layout: a RelativeLayout root with three required
 * children. inflate builds the tree and calls bind, and bind looks up center_view,
 * sort_clear_button and sort_navigation_narrow_button in that order. The first one missing is
 * reported by resource name in a NullPointerException, so any instance handed out has all three
 * fields set.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DeliveryNarrowPriceSortViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under center_view satisfies bind. Callers must cast
     * it to use widget-specific methods.
     */
    @NonNull
    public final View centerView;

    /**
     * Typed as TextView rather than Button. If the view under sort_clear_button is not a TextView,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView sortClearButton;

    @NonNull
    public final Button sortNavigationNarrowButton;

    private DeliveryNarrowPriceSortViewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull View centerView,
        @NonNull TextView sortClearButton,
        @NonNull Button sortNavigationNarrowButton) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.sortClearButton = sortClearButton;
        this.sortNavigationNarrowButton = sortNavigationNarrowButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryNarrowPriceSortViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static DeliveryNarrowPriceSortViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_narrow_price_sort_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryNarrowPriceSortViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if center_view exists but sort_clear_button does not, id is left at
        // sort_clear_button and the button lookup never runs.
        missingId: {
            id = R.id.center_view;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.sort_clear_button;
            TextView sortClearButton = ViewBindings.findChildViewById(rootView, id);
            if (sortClearButton == null) {
                break missingId;
            }

            id = R.id.sort_navigation_narrow_button;
            Button sortNavigationNarrowButton = ViewBindings.findChildViewById(rootView, id);
            if (sortNavigationNarrowButton == null) {
                break missingId;
            }

            // The root is cast only after all three children are found.
            return new DeliveryNarrowPriceSortViewBinding((RelativeLayout) rootView, centerView,
                sortClearButton, sortNavigationNarrowButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
