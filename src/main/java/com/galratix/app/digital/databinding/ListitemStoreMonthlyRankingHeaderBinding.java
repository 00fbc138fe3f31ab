/*
 * Gives typed access to the single title TextView of a header row whose root is a LinearLayout.
 * Both inflate overloads build the row from its layout resource and hand the root to bind. bind
 * looks the title up by id and either wraps both views or throws a NullPointerException naming the
 * missing id.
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

public final class ListitemStoreMonthlyRankingHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeMonthlyRankingHeaderTitle;

    private ListitemStoreMonthlyRankingHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView storeMonthlyRankingHeaderTitle) {
        this.rootView = rootView;
        this.storeMonthlyRankingHeaderTitle = storeMonthlyRankingHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreMonthlyRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreMonthlyRankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the row's own root;
        // attaching here instead would return the parent.
        View root = inflater.inflate(R.layout.listitem_store_monthly_ranking_header, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMonthlyRankingHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.store_monthly_ranking_header_title;
            TextView storeMonthlyRankingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyRankingHeaderTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ListitemStoreMonthlyRankingHeaderBinding((LinearLayout) rootView, storeMonthlyRankingHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
