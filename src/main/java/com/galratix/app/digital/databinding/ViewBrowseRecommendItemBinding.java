/*
 * Holds typed references to the root and eight child views of the view_browse_recommend_item
 * layout so callers can read them straight from fields. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names its id.
 * Every field is final and set once in the private constructor, so a returned binding has all of
 * its views present.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailReviewStarView;

public final class ViewBrowseRecommendItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as a RelativeLayout, which is the type bind casts
     * the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView browseRecommendBookmarkScore;

    @NonNull
    public final TextView browseRecommendPrice;

    @NonNull
    public final TextView browseRecommendReviewCount;

    @NonNull
    public final DigitalDetailReviewStarView browseRecommendReviewStars;

    @NonNull
    public final NetworkImageView browseRecommendThumbnail;

    /**
     * This is a second NetworkImageView, separate from browseRecommendThumbnail, and it is also
     * required. Any layout passed to bind must carry both image ids.
     */
    @NonNull
    public final NetworkImageView browseRecommendThumbnameSquare;

    @NonNull
    public final TextView browseRecommendTitle;

    @NonNull
    public final FrameLayout thumbnailContainer;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup has succeeded.
     */
    private ViewBrowseRecommendItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView browseRecommendBookmarkScore, @NonNull TextView browseRecommendPrice,
            @NonNull TextView browseRecommendReviewCount,
            @NonNull DigitalDetailReviewStarView browseRecommendReviewStars,
            @NonNull NetworkImageView browseRecommendThumbnail,
            @NonNull NetworkImageView browseRecommendThumbnameSquare,
            @NonNull TextView browseRecommendTitle, @NonNull FrameLayout thumbnailContainer) {
        this.rootView = rootView;
        this.browseRecommendBookmarkScore = browseRecommendBookmarkScore;
        this.browseRecommendPrice = browseRecommendPrice;
        this.browseRecommendReviewCount = browseRecommendReviewCount;
        this.browseRecommendReviewStars = browseRecommendReviewStars;
        this.browseRecommendThumbnail = browseRecommendThumbnail;
        this.browseRecommendThumbnameSquare = browseRecommendThumbnameSquare;
        this.browseRecommendTitle = browseRecommendTitle;
        this.thumbnailContainer = thumbnailContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrowseRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no LayoutParams from a parent until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBrowseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false on purpose, so inflate returns the layout's own root
        // rather than the parent. When a parent is given, it only supplies LayoutParams; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.view_browse_recommend_item, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBrowseRecommendItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, and a failed lookup breaks out of this block
        // with id still holding that value. A full success returns from inside, so the code after
        // the block runs only for a missing view.
        missingId: {
            id = R.id.browse_recommend_bookmark_score;
            TextView browseRecommendBookmarkScore = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendBookmarkScore == null) {
                break missingId;
            }

            id = R.id.browse_recommend_price;
            TextView browseRecommendPrice = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendPrice == null) {
                break missingId;
            }

            id = R.id.browse_recommend_review_count;
            TextView browseRecommendReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendReviewCount == null) {
                break missingId;
            }

            id = R.id.browse_recommend_review_stars;
            // The lookup's return type is inferred from this variable. A view that has this id but
            // is of another class throws a ClassCastException here rather than yielding null.
            DigitalDetailReviewStarView browseRecommendReviewStars = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendReviewStars == null) {
                break missingId;
            }

            id = R.id.browse_recommend_thumbnail;
            NetworkImageView browseRecommendThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendThumbnail == null) {
                break missingId;
            }

            id = R.id.browse_recommend_thumbname_square;
            NetworkImageView browseRecommendThumbnameSquare = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendThumbnameSquare == null) {
                break missingId;
            }

            id = R.id.browse_recommend_title;
            TextView browseRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (browseRecommendTitle == null) {
                break missingId;
            }

            id = R.id.thumbnail_container;
            FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a RelativeLayout. It is
            // reached only after all eight lookups have succeeded.
            return new ViewBrowseRecommendItemBinding((RelativeLayout) rootView,
                    browseRecommendBookmarkScore, browseRecommendPrice, browseRecommendReviewCount,
                    browseRecommendReviewStars, browseRecommendThumbnail,
                    browseRecommendThumbnameSquare, browseRecommendTitle, thumbnailContainer);
        }
        // For example, if browse_recommend_price is absent, the second lookup breaks out with id
        // equal to R.id.browse_recommend_price. The message then ends in a name of the form
        // package:id/browse_recommend_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
