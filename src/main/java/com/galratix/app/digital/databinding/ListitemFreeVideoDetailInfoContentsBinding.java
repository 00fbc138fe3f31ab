/*
 * Binds the free-video detail info list item. Its LinearLayout root, reused as the container
 * field, holds a title, a play-count text, a review-star view and a Volley NetworkImageView
 * thumbnail. Both inflate overloads pass the inflated view to bind, which looks up the four
 * children by id in a fixed order. On success, callers get public final fields to fill. The first
 * missing child ends the chain with a NullPointerException naming its resource.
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

public final class ListitemFreeVideoDetailInfoContentsBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes rootLayout twice.
     */
    @NonNull
    public final LinearLayout freeDetailInfoContainer;

    @NonNull
    public final TextView freeDetailInfoContentsPlayCount;

    /**
     * Cast target for the free_detail_info_review_star id, so the layout must declare that class
     * there or bind throws ClassCastException.
     */
    @NonNull
    public final FreeVideoListItemReviewImpl freeDetailInfoReviewStar;

    @NonNull
    public final NetworkImageView freeDetailInfoThumbnail;

    @NonNull
    public final TextView freeDetailInfoTitle;

    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoDetailInfoContentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout freeDetailInfoContainer, @NonNull TextView freeDetailInfoContentsPlayCount, @NonNull FreeVideoListItemReviewImpl freeDetailInfoReviewStar, @NonNull NetworkImageView freeDetailInfoThumbnail, @NonNull TextView freeDetailInfoTitle) {
        this.rootView = rootView;
        this.freeDetailInfoContainer = freeDetailInfoContainer;
        this.freeDetailInfoContentsPlayCount = freeDetailInfoContentsPlayCount;
        this.freeDetailInfoReviewStar = freeDetailInfoReviewStar;
        this.freeDetailInfoThumbnail = freeDetailInfoThumbnail;
        this.freeDetailInfoTitle = freeDetailInfoTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoDetailInfoContentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemFreeVideoDetailInfoContentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup without attaching. The addView call below attaches when asked
        // and needs a non-null viewGroup.
        View itemView = layoutInflater.inflate(R.layout.listitem_free_video_detail_info_contents, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemFreeVideoDetailInfoContentsBinding bind(@NonNull View view) {
        // The cast precedes the lookups, so a root of another type fails before any child is
        // checked.
        LinearLayout rootLayout = (LinearLayout) view;
        // missingId names the lookup about to run. For example, if play count and review star are
        // found but the thumbnail is missing, the message names free_detail_info_thumbnail.
        int missingId = R.id.free_detail_info_contents_play_count;
        TextView playCount = (TextView) ViewBindings.findChildViewById(view, R.id.free_detail_info_contents_play_count);
        if (playCount != null) {
            missingId = R.id.free_detail_info_review_star;
            FreeVideoListItemReviewImpl reviewStar = (FreeVideoListItemReviewImpl) ViewBindings.findChildViewById(view, R.id.free_detail_info_review_star);
            if (reviewStar != null) {
                missingId = R.id.free_detail_info_thumbnail;
                // Volley image view: the binding only holds the reference and starts no image
                // load.
                NetworkImageView thumbnail = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.free_detail_info_thumbnail);
                if (thumbnail != null) {
                    missingId = R.id.free_detail_info_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.free_detail_info_title);
                    if (title != null) {
                        // Reached only when all four lookups returned non-null views.
                        return new ListitemFreeVideoDetailInfoContentsBinding(rootLayout, rootLayout, playCount, reviewStar, thumbnail, title);
                    }
                }
            }
        }
        // getResourceName expands missingId into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
