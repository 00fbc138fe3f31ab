/*
 * Binds the listitem_search layout, exposing eighteen required children of a LinearLayout root:
 * seven TextViews, six ImageViews, two ImageButtons, two LinearLayouts and one Volley
 * NetworkImageView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * every child up in field order and either builds the binding through the private constructor or
 * throws, naming the first view it could not find. Because of that all-or-nothing check, a built
 * binding never holds a null field, and its fields never change afterwards.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child beneath the root, not the root itself.
     */
    @NonNull
    public final LinearLayout evaluateArea;

    @NonNull
    public final ImageView fanzaTvPlusIcon;

    /**
     * The five stars are separate fields rather than an array, so code that sets a rating must
     * refer to each one by name; bind looks them up in order from 1 to 5.
     */
    @NonNull
    public final ImageView reviewStar1;

    @NonNull
    public final ImageView reviewStar2;

    @NonNull
    public final ImageView reviewStar3;

    @NonNull
    public final ImageView reviewStar4;

    @NonNull
    public final ImageView reviewStar5;

    @NonNull
    public final TextView searchActress;

    @NonNull
    public final TextView searchCampaignEndDateTime;

    @NonNull
    public final ImageButton searchListBtnFavorite;

    @NonNull
    public final ImageButton searchListBtnSample;

    @NonNull
    public final TextView searchPrice;

    /**
     * Declared as a TextView, not an image view, so the layout's search_price_arrow entry must be
     * a TextView or a subclass of it.
     */
    @NonNull
    public final TextView searchPriceArrow;

    /**
     * A second LinearLayout, distinct from both rootView and evaluateArea.
     */
    @NonNull
    public final LinearLayout searchPriceLinearLayout;

    @NonNull
    public final TextView searchRegularCampaignPrice;

    /**
     * A NetworkImageView; the typed assignment in bind throws ClassCastException if the layout's
     * search_thumbnail entry is some other ImageView.
     */
    @NonNull
    public final NetworkImageView searchThumbnail;

    @NonNull
    public final TextView searchTitle;

    @NonNull
    public final TextView subFloorName;

    /**
     * Takes nineteen positional arguments, including six ImageViews in a row and several adjacent
     * TextViews. Swapping two same-typed arguments would compile and silently put views in the
     * wrong fields, so the single call in bind must match this order exactly.
     */
    private ListitemSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout evaluateArea,
            @NonNull ImageView fanzaTvPlusIcon, @NonNull ImageView reviewStar1, @NonNull ImageView reviewStar2,
            @NonNull ImageView reviewStar3, @NonNull ImageView reviewStar4, @NonNull ImageView reviewStar5,
            @NonNull TextView searchActress, @NonNull TextView searchCampaignEndDateTime,
            @NonNull ImageButton searchListBtnFavorite, @NonNull ImageButton searchListBtnSample,
            @NonNull TextView searchPrice, @NonNull TextView searchPriceArrow,
            @NonNull LinearLayout searchPriceLinearLayout, @NonNull TextView searchRegularCampaignPrice,
            @NonNull NetworkImageView searchThumbnail, @NonNull TextView searchTitle,
            @NonNull TextView subFloorName) {
        this.rootView = rootView;
        this.evaluateArea = evaluateArea;
        this.fanzaTvPlusIcon = fanzaTvPlusIcon;
        this.reviewStar1 = reviewStar1;
        this.reviewStar2 = reviewStar2;
        this.reviewStar3 = reviewStar3;
        this.reviewStar4 = reviewStar4;
        this.reviewStar5 = reviewStar5;
        this.searchActress = searchActress;
        this.searchCampaignEndDateTime = searchCampaignEndDateTime;
        this.searchListBtnFavorite = searchListBtnFavorite;
        this.searchListBtnSample = searchListBtnSample;
        this.searchPrice = searchPrice;
        this.searchPriceArrow = searchPriceArrow;
        this.searchPriceLinearLayout = searchPriceLinearLayout;
        this.searchRegularCampaignPrice = searchRegularCampaignPrice;
        this.searchThumbnail = searchThumbnail;
        this.searchTitle = searchTitle;
        this.subFloorName = subFloorName;
    }

    /**
     * Returns the root passed to bind, already typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ListitemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is called with false so it returns the row, not the parent; the row is then attached
     * with addView only if asked, and a null parent in that case throws a NullPointerException.
     */
    @NonNull
    public static ListitemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eighteen lookups run in field order, and the first null breaks out with id left at that
     * child's id. A layout missing several views reports only the earliest one in this order, so
     * fixing one missing view can expose the next on a later run.
     */
    @NonNull
    public static ListitemSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.evaluate_area;
            LinearLayout evaluateArea = ViewBindings.findChildViewById(rootView, id);
            if (evaluateArea == null) {
                break missingId;
            }

            id = R.id.fanza_tv_plus_icon;
            ImageView fanzaTvPlusIcon = ViewBindings.findChildViewById(rootView, id);
            if (fanzaTvPlusIcon == null) {
                break missingId;
            }

            // For example, if review_star_3 is absent while stars 1 and 2 exist, id becomes
            // R.id.review_star_3 and the break skips stars 4 and 5 and everything after them.
            id = R.id.review_star_1;
            ImageView reviewStar1 = ViewBindings.findChildViewById(rootView, id);
            if (reviewStar1 == null) {
                break missingId;
            }

            id = R.id.review_star_2;
            ImageView reviewStar2 = ViewBindings.findChildViewById(rootView, id);
            if (reviewStar2 == null) {
                break missingId;
            }

            id = R.id.review_star_3;
            ImageView reviewStar3 = ViewBindings.findChildViewById(rootView, id);
            if (reviewStar3 == null) {
                break missingId;
            }

            id = R.id.review_star_4;
            ImageView reviewStar4 = ViewBindings.findChildViewById(rootView, id);
            if (reviewStar4 == null) {
                break missingId;
            }

            id = R.id.review_star_5;
            ImageView reviewStar5 = ViewBindings.findChildViewById(rootView, id);
            if (reviewStar5 == null) {
                break missingId;
            }

            id = R.id.search_actress;
            TextView searchActress = ViewBindings.findChildViewById(rootView, id);
            if (searchActress == null) {
                break missingId;
            }

            id = R.id.search_campaign_end_date_time;
            TextView searchCampaignEndDateTime = ViewBindings.findChildViewById(rootView, id);
            if (searchCampaignEndDateTime == null) {
                break missingId;
            }

            id = R.id.search_list_btn_favorite;
            ImageButton searchListBtnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (searchListBtnFavorite == null) {
                break missingId;
            }

            id = R.id.search_list_btn_sample;
            ImageButton searchListBtnSample = ViewBindings.findChildViewById(rootView, id);
            if (searchListBtnSample == null) {
                break missingId;
            }

            id = R.id.search_price;
            TextView searchPrice = ViewBindings.findChildViewById(rootView, id);
            if (searchPrice == null) {
                break missingId;
            }

            id = R.id.search_price_arrow;
            TextView searchPriceArrow = ViewBindings.findChildViewById(rootView, id);
            if (searchPriceArrow == null) {
                break missingId;
            }

            id = R.id.search_price_linear_layout;
            LinearLayout searchPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPriceLinearLayout == null) {
                break missingId;
            }

            id = R.id.search_regular_campaign_price;
            TextView searchRegularCampaignPrice = ViewBindings.findChildViewById(rootView, id);
            if (searchRegularCampaignPrice == null) {
                break missingId;
            }

            id = R.id.search_thumbnail;
            NetworkImageView searchThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (searchThumbnail == null) {
                break missingId;
            }

            id = R.id.search_title;
            TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchTitle == null) {
                break missingId;
            }

            id = R.id.sub_floor_name;
            TextView subFloorName = ViewBindings.findChildViewById(rootView, id);
            if (subFloorName == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new ListitemSearchBinding((LinearLayout) rootView, evaluateArea, fanzaTvPlusIcon, reviewStar1,
                    reviewStar2, reviewStar3, reviewStar4, reviewStar5, searchActress, searchCampaignEndDateTime,
                    searchListBtnFavorite, searchListBtnSample, searchPrice, searchPriceArrow, searchPriceLinearLayout,
                    searchRegularCampaignPrice, searchThumbnail, searchTitle, subFloorName);
        }
        // The missing view's id is converted to its full resource name so the NullPointerException
        // message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
