/*
 * Holds typed references to the five views of a monthly ranking list row under a LinearLayout
 * root: an icon ImageView, the info, real rank and title TextViews, and a package image of type
 * ImageViewLoader. Inflating goes through bind, which looks the views up in a fixed order. It
 * stops at the first one that is absent and turns it into a NullPointerException carrying that
 * id's resource name.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

public final class ListitemStoreMonthlyRankingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fanzaTvPlusIcon;

    @NonNull
    public final TextView storeMonthlyRankingInfo;

    /**
     * ImageViewLoader is a View subclass from another package; bind requires the view under this
     * id to be one.
     */
    @NonNull
    public final ImageViewLoader storeMonthlyRankingPackageImage;

    @NonNull
    public final TextView storeMonthlyRankingRealRank;

    @NonNull
    public final TextView storeMonthlyRankingTitle;

    private ListitemStoreMonthlyRankingListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView fanzaTvPlusIcon, @NonNull TextView storeMonthlyRankingInfo,
            @NonNull ImageViewLoader storeMonthlyRankingPackageImage,
            @NonNull TextView storeMonthlyRankingRealRank,
            @NonNull TextView storeMonthlyRankingTitle) {
        this.rootView = rootView;
        this.fanzaTvPlusIcon = fanzaTvPlusIcon;
        this.storeMonthlyRankingInfo = storeMonthlyRankingInfo;
        this.storeMonthlyRankingPackageImage = storeMonthlyRankingPackageImage;
        this.storeMonthlyRankingRealRank = storeMonthlyRankingRealRank;
        this.storeMonthlyRankingTitle = storeMonthlyRankingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreMonthlyRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreMonthlyRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params; attachment, if any, happens in the next step
        // so the returned view stays the row root.
        View root = inflater.inflate(R.layout.listitem_store_monthly_ranking_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMonthlyRankingListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // The order of lookups decides which id is reported: with both the icon and the info
            // view missing, only the icon's id reaches the error.
            id = R.id.fanza_tv_plus_icon;
            ImageView fanzaTvPlusIcon = ViewBindings.findChildViewById(rootView, id);
            if (fanzaTvPlusIcon == null) {
                break missingId;
            }

            id = R.id.store_monthly_ranking_info;
            TextView storeMonthlyRankingInfo = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyRankingInfo == null) {
                break missingId;
            }

            id = R.id.store_monthly_ranking_package_image;
            // The lookup's result type is inferred from the variable, so a view with this id of
            // another class fails with ClassCastException rather than the missing-view error.
            ImageViewLoader storeMonthlyRankingPackageImage = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyRankingPackageImage == null) {
                break missingId;
            }

            id = R.id.store_monthly_ranking_real_rank;
            TextView storeMonthlyRankingRealRank = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyRankingRealRank == null) {
                break missingId;
            }

            id = R.id.store_monthly_ranking_title;
            TextView storeMonthlyRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyRankingTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the unchecked cast still
            // requires the root to be a LinearLayout.
            return new ListitemStoreMonthlyRankingListBinding((LinearLayout) rootView,
                    fanzaTvPlusIcon, storeMonthlyRankingInfo, storeMonthlyRankingPackageImage,
                    storeMonthlyRankingRealRank, storeMonthlyRankingTitle);
        }
        // id still holds the value of the lookup that failed, since each step overwrites it just
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
