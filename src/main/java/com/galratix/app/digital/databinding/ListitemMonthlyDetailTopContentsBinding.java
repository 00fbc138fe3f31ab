/*
 * Gives callers typed, final references to the 15 child views of the
 * listitem_monthly_detail_top_contents layout. inflate inflates the layout and hands its root to
 * bind; bind looks up each view by ID beneath that root and builds the binding through the private
 * constructor only after every lookup succeeds. A missing ID ends bind with a NullPointerException
 * naming it, so a binding never holds a null view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailTopReviewImpl;

/**
 * Binding implementation class of {@code listitem_monthly_detail_top_contents} layout file
 */
public final class ListitemMonthlyDetailTopContentsBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so changing the layout's top element to another type
     * makes bind throw ClassCastException even when every child is present.
     */
    private final LinearLayout rootView;
    /**
     * Each field is final and assigned once from a non-null lookup result, so it points to the
     * same view for as long as the binding is kept.
     */
    public final TextView digitalDetailActress;
    public final TextView digitalDetailActressMore;
    public final TextView digitalDetailActressTitle;
    public final ImageButton digitalDetailLinkFreevideo;
    public final FrameLayout digitalDetailNextStory;
    public final LinearLayout digitalDetailPrevNext;
    public final FrameLayout digitalDetailPrevStory;
    /**
     * Declared as MonthlyDetailTopReviewImpl, so the layout element with ID
     * digital_detail_review_star must be of that type or the assignment in bind fails with
     * ClassCastException.
     */
    public final MonthlyDetailTopReviewImpl digitalDetailReviewStar;
    public final TextView digitalDetailReviewTitle;
    public final TextView digitalDetailStartDate;
    public final TextView digitalDetailStartDateTitle;
    /**
     * A Volley NetworkImageView; like every field here, its declared type must match the element
     * in the layout.
     */
    public final NetworkImageView digitalDetailThumbnail;
    public final TextView digitalDetailTitle;
    public final TextView digitalDetailTotalTime;
    public final TextView digitalDetailTotalTimeTitle;
    /**
     * Private, so bind is the only way to build an instance; its argument order must match the
     * call in bind.
     */
    private ListitemMonthlyDetailTopContentsBinding(LinearLayout rootView,
            TextView digitalDetailActress, TextView digitalDetailActressMore,
            TextView digitalDetailActressTitle, ImageButton digitalDetailLinkFreevideo,
            FrameLayout digitalDetailNextStory, LinearLayout digitalDetailPrevNext,
            FrameLayout digitalDetailPrevStory, MonthlyDetailTopReviewImpl digitalDetailReviewStar,
            TextView digitalDetailReviewTitle, TextView digitalDetailStartDate,
            TextView digitalDetailStartDateTitle, NetworkImageView digitalDetailThumbnail,
            TextView digitalDetailTitle, TextView digitalDetailTotalTime,
            TextView digitalDetailTotalTimeTitle) {
        this.rootView = rootView;
        this.digitalDetailActress = digitalDetailActress;
        this.digitalDetailActressMore = digitalDetailActressMore;
        this.digitalDetailActressTitle = digitalDetailActressTitle;
        this.digitalDetailLinkFreevideo = digitalDetailLinkFreevideo;
        this.digitalDetailNextStory = digitalDetailNextStory;
        this.digitalDetailPrevNext = digitalDetailPrevNext;
        this.digitalDetailPrevStory = digitalDetailPrevStory;
        this.digitalDetailReviewStar = digitalDetailReviewStar;
        this.digitalDetailReviewTitle = digitalDetailReviewTitle;
        this.digitalDetailStartDate = digitalDetailStartDate;
        this.digitalDetailStartDateTitle = digitalDetailStartDateTitle;
        this.digitalDetailThumbnail = digitalDetailThumbnail;
        this.digitalDetailTitle = digitalDetailTitle;
        this.digitalDetailTotalTime = digitalDetailTotalTime;
        this.digitalDetailTotalTimeTitle = digitalDetailTotalTimeTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so layout_ attributes on the top element are not turned
     * into LayoutParams here.
     */
    public static ListitemMonthlyDetailTopContentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at addView.
     */
    public static ListitemMonthlyDetailTopContentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item's root rather than the parent;
        // the view is attached by hand just below when requested.
        View root = inflater.inflate(R.layout.listitem_monthly_detail_top_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, inflated here or elsewhere; bind keeps no
     * state between calls.
     */
    public static ListitemMonthlyDetailTopContentsBinding bind(View rootView) {
        // Look up each required view in order; break out with the ID of the first one missing.
        int id;
        // When several views are missing, only the first in this order is reported: without
        // digital_detail_prev_story and digital_detail_title, the message names
        // digital_detail_prev_story.
        missingId: {
            id = R.id.digital_detail_actress;
            TextView digitalDetailActress = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailActress == null) {
                break missingId;
            }

            id = R.id.digital_detail_actress_more;
            TextView digitalDetailActressMore = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailActressMore == null) {
                break missingId;
            }

            id = R.id.digital_detail_actress_title;
            TextView digitalDetailActressTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailActressTitle == null) {
                break missingId;
            }

            id = R.id.digital_detail_link_freevideo;
            ImageButton digitalDetailLinkFreevideo = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailLinkFreevideo == null) {
                break missingId;
            }

            id = R.id.digital_detail_next_story;
            FrameLayout digitalDetailNextStory = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailNextStory == null) {
                break missingId;
            }

            id = R.id.digital_detail_prev_next;
            LinearLayout digitalDetailPrevNext = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailPrevNext == null) {
                break missingId;
            }

            id = R.id.digital_detail_prev_story;
            FrameLayout digitalDetailPrevStory = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailPrevStory == null) {
                break missingId;
            }

            id = R.id.digital_detail_review_star;
            MonthlyDetailTopReviewImpl digitalDetailReviewStar = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailReviewStar == null) {
                break missingId;
            }

            id = R.id.digital_detail_review_title;
            TextView digitalDetailReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailReviewTitle == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_date;
            TextView digitalDetailStartDate = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStartDate == null) {
                break missingId;
            }

            id = R.id.digital_detail_start_date_title;
            TextView digitalDetailStartDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailStartDateTitle == null) {
                break missingId;
            }

            id = R.id.digital_detail_thumbnail;
            NetworkImageView digitalDetailThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailThumbnail == null) {
                break missingId;
            }

            id = R.id.digital_detail_title;
            TextView digitalDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailTitle == null) {
                break missingId;
            }

            id = R.id.digital_detail_total_time;
            TextView digitalDetailTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailTotalTime == null) {
                break missingId;
            }

            id = R.id.digital_detail_total_time_title;
            TextView digitalDetailTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailTotalTimeTitle == null) {
                break missingId;
            }

            // Runs only after all 15 lookups returned a view.
            return new ListitemMonthlyDetailTopContentsBinding((LinearLayout) rootView,
                    digitalDetailActress, digitalDetailActressMore, digitalDetailActressTitle,
                    digitalDetailLinkFreevideo, digitalDetailNextStory, digitalDetailPrevNext,
                    digitalDetailPrevStory, digitalDetailReviewStar, digitalDetailReviewTitle,
                    digitalDetailStartDate, digitalDetailStartDateTitle, digitalDetailThumbnail,
                    digitalDetailTitle, digitalDetailTotalTime, digitalDetailTotalTimeTitle);
        }
        // Converts the numeric ID into its package:id/entry name so the message shows, for
        // example, "<package>:id/digital_detail_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
