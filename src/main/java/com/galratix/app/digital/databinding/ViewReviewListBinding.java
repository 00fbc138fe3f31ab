/*
 * Binds the review list screen, whose root is a ScrollView. bind looks up eight ids in a fixed
 * order and builds the binding only if all are found; otherwise it throws a NullPointerException
 * naming the first absent id. The root itself is exposed again as detailReviewContainer, so no
 * lookup exists for that field. Both inflate overloads end in bind with R.layout.view_review_list.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemReviewImpl;

public final class ViewReviewListBinding implements ViewBinding {
    public final LinearLayout averageRatingContainer;
    public final TextView averageRatingText;
    /**
     * Always the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    public final ScrollView detailReviewContainer;
    public final FreeVideoListItemReviewImpl detailReviewStarContainer;
    public final LinearLayout moreReviewsContainer;
    public final TextView moreReviewsText;
    public final TextView reviewCountText;
    public final TextView reviewEmpty;
    public final LinearLayout reviewViewContainer;
    private final ScrollView rootView;

    /**
     * scrollView and scrollView2 receive one instance from bind, so getRoot() and
     * detailReviewContainer return the same view.
     */
    private ViewReviewListBinding(ScrollView scrollView, LinearLayout linearLayout, TextView textView, ScrollView scrollView2, FreeVideoListItemReviewImpl freeVideoListItemReviewImpl, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout3) {
        this.rootView = scrollView;
        this.averageRatingContainer = linearLayout;
        this.averageRatingText = textView;
        this.detailReviewContainer = scrollView2;
        this.detailReviewStarContainer = freeVideoListItemReviewImpl;
        this.moreReviewsContainer = linearLayout2;
        this.moreReviewsText = textView2;
        this.reviewCountText = textView3;
        this.reviewEmpty = textView4;
        this.reviewViewContainer = linearLayout3;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ViewReviewListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot stays false so that addView does any attaching. With attachToParent true, a
     * null viewGroup fails at addView.
     */
    public static ViewReviewListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_review_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewReviewListBinding bind(View view) {
        // i tracks the id being sought so the final throw can report it. For example, a layout
        // lacking only more_reviews_container leaves i at R.id.more_reviews_container.
        int i = R.id.average_rating_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.average_rating_container);
        if (linearLayout != null) {
            i = R.id.average_rating_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.average_rating_text);
            if (textView != null) {
                // The root is cast only after the first two lookups succeed. A non-ScrollView root
                // missing either of those ids reports the missing id; one that has both fails here
                // with ClassCastException.
                ScrollView scrollView = (ScrollView) view;
                i = R.id.detail_review_star_container;
                FreeVideoListItemReviewImpl freeVideoListItemReviewImpl = (FreeVideoListItemReviewImpl) ViewBindings.findChildViewById(view, R.id.detail_review_star_container);
                if (freeVideoListItemReviewImpl != null) {
                    i = R.id.more_reviews_container;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.more_reviews_container);
                    if (linearLayout2 != null) {
                        i = R.id.more_reviews_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.more_reviews_text);
                        if (textView2 != null) {
                            i = R.id.review_count_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.review_count_text);
                            if (textView3 != null) {
                                i = R.id.review_empty;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.review_empty);
                                if (textView4 != null) {
                                    i = R.id.review_view_container;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.review_view_container);
                                    if (linearLayout3 != null) {
                                        // scrollView is passed twice, once as the root and once as
                                        // detailReviewContainer.
                                        return new ViewReviewListBinding(scrollView, linearLayout, textView, scrollView, freeVideoListItemReviewImpl, linearLayout2, textView2, textView3, textView4, linearLayout3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name for i rather than the raw integer, so logs show which
        // id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
