/*
 * Binds the listitem_free_video_listitem layout to typed fields. The layout has a LinearLayout
 * root holding a FreeVideoListItemReviewImpl view, a Volley NetworkImageView and three TextViews.
 * Both inflate overloads end in bind, which finds the five children one at a time and returns a
 * binding only when all are present. Because the constructor is private and only bind calls it,
 * every field of a binding is non-null. Any missing child ends in a NullPointerException that
 * names its resource id.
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

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemReviewImpl;

public final class ListitemFreeVideoListitemBinding implements ViewBinding {
    /**
     * Declared as FreeVideoListItemReviewImpl, so the view under item_free_video_review_star must
     * be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final FreeVideoListItemReviewImpl itemFreeVideoReviewStar;
    /**
     * A Volley NetworkImageView; the view with id item_image_view must be of that type for the
     * cast in bind to succeed.
     */
    @NonNull
    public final NetworkImageView itemImageView;
    @NonNull
    public final TextView itemTextFreeVideoAverageRatingName;
    @NonNull
    public final TextView itemTextFreeVideoPlayCount;
    @NonNull
    public final TextView itemTextFreeVideoPlayTitle;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Reached only from bind, after all five lookups have returned non-null views.
     */
    private ListitemFreeVideoListitemBinding(@NonNull LinearLayout rootView, @NonNull FreeVideoListItemReviewImpl itemFreeVideoReviewStar, @NonNull NetworkImageView itemImageView, @NonNull TextView itemTextFreeVideoAverageRatingName, @NonNull TextView itemTextFreeVideoPlayCount, @NonNull TextView itemTextFreeVideoPlayTitle) {
        this.rootView = rootView;
        this.itemFreeVideoReviewStar = itemFreeVideoReviewStar;
        this.itemImageView = itemImageView;
        this.itemTextFreeVideoAverageRatingName = itemTextFreeVideoAverageRatingName;
        this.itemTextFreeVideoPlayCount = itemTextFreeVideoPlayCount;
        this.itemTextFreeVideoPlayTitle = itemTextFreeVideoPlayTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoListitemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoListitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; the view is attached by addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoListitemBinding bind(@NonNull View view) {
        // missingId always holds the id currently being searched, so after the first null lookup
        // it names that view. For example, if the image view is absent, it is
        // R.id.item_image_view.
        int missingId = R.id.item_free_video_review_star;
        FreeVideoListItemReviewImpl itemFreeVideoReviewStar = (FreeVideoListItemReviewImpl) ViewBindings.findChildViewById(view, R.id.item_free_video_review_star);
        if (itemFreeVideoReviewStar != null) {
            missingId = R.id.item_image_view;
            NetworkImageView itemImageView = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.item_image_view);
            if (itemImageView != null) {
                missingId = R.id.item_text_free_video_average_rating_name;
                TextView itemTextFreeVideoAverageRatingName = (TextView) ViewBindings.findChildViewById(view, R.id.item_text_free_video_average_rating_name);
                if (itemTextFreeVideoAverageRatingName != null) {
                    missingId = R.id.item_text_free_video_play_count;
                    TextView itemTextFreeVideoPlayCount = (TextView) ViewBindings.findChildViewById(view, R.id.item_text_free_video_play_count);
                    if (itemTextFreeVideoPlayCount != null) {
                        missingId = R.id.item_text_free_video_play_title;
                        TextView itemTextFreeVideoPlayTitle = (TextView) ViewBindings.findChildViewById(view, R.id.item_text_free_video_play_title);
                        if (itemTextFreeVideoPlayTitle != null) {
                            // The root itself is not looked up; it is cast directly, which throws
                            // ClassCastException if it is not a LinearLayout.
                            return new ListitemFreeVideoListitemBinding((LinearLayout) view, itemFreeVideoReviewStar, itemImageView, itemTextFreeVideoAverageRatingName, itemTextFreeVideoPlayCount, itemTextFreeVideoPlayTitle);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the message holds the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
