/*
 * Binds the listitem_ranking layout: a LinearLayout root, two ImageButtons, five TextViews and one
 * Volley NetworkImageView, all required. Callers use an inflate overload or pass an already
 * inflated root to bind. bind finds each child by id in field order and passes them all to the
 * private constructor, or throws with the name of the first view it could not find. Fields never
 * change after construction.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnFavorite;

    @NonNull
    public final ImageButton btnSample;

    @NonNull
    public final TextView rankingActress;

    @NonNull
    public final TextView rankingOldPrice;

    @NonNull
    public final TextView rankingPrice;

    @NonNull
    public final TextView rankingRank;

    /**
     * A NetworkImageView, so the layout's ranking_thumbnail entry must be that class; a plain
     * ImageView there would make the typed assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final NetworkImageView rankingThumbnail;

    @NonNull
    public final TextView rankingTitle;

    /**
     * The arguments are positional, and five of them are TextViews; only the order of arguments at
     * the single call in bind keeps each field on its matching view.
     */
    private ListitemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFavorite,
            @NonNull ImageButton btnSample, @NonNull TextView rankingActress, @NonNull TextView rankingOldPrice,
            @NonNull TextView rankingPrice, @NonNull TextView rankingRank, @NonNull NetworkImageView rankingThumbnail,
            @NonNull TextView rankingTitle) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnSample = btnSample;
        this.rankingActress = rankingActress;
        this.rankingOldPrice = rankingOldPrice;
        this.rankingPrice = rankingPrice;
        this.rankingRank = rankingRank;
        this.rankingThumbnail = rankingThumbnail;
        this.rankingTitle = rankingTitle;
    }

    /**
     * The root is the view handed to bind, returned as LinearLayout through a covariant override.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent with no attachment, so no parent supplies layout parameters for the root.
     */
    @NonNull
    public static ListitemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is always given false so it returns the row itself; attaching is done with addView,
     * which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ListitemRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both buttons are looked up first and the title last. For example, if ranking_old_price is
     * missing, id holds R.id.ranking_old_price when the break fires, and price, rank, thumbnail
     * and title are never looked up.
     */
    @NonNull
    public static ListitemRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btn_favorite;
            ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btn_sample;
            ImageButton btnSample = ViewBindings.findChildViewById(rootView, id);
            if (btnSample == null) {
                break missingId;
            }

            id = R.id.ranking_actress;
            TextView rankingActress = ViewBindings.findChildViewById(rootView, id);
            if (rankingActress == null) {
                break missingId;
            }

            id = R.id.ranking_old_price;
            TextView rankingOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (rankingOldPrice == null) {
                break missingId;
            }

            id = R.id.ranking_price;
            TextView rankingPrice = ViewBindings.findChildViewById(rootView, id);
            if (rankingPrice == null) {
                break missingId;
            }

            id = R.id.ranking_rank;
            TextView rankingRank = ViewBindings.findChildViewById(rootView, id);
            if (rankingRank == null) {
                break missingId;
            }

            id = R.id.ranking_thumbnail;
            NetworkImageView rankingThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rankingThumbnail == null) {
                break missingId;
            }

            id = R.id.ranking_title;
            TextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankingTitle == null) {
                break missingId;
            }

            // Reached only after all eight children are found; the cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ListitemRankingBinding((LinearLayout) rootView, btnFavorite, btnSample, rankingActress,
                    rankingOldPrice, rankingPrice, rankingRank, rankingThumbnail, rankingTitle);
        }
        // Resolves id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
