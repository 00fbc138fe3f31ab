/*
 * Wraps one inflated recommendation list item in typed fields: a LinearLayout root that holds a
 * label text view and a thumbnail list layout. Both inflate overloads end in bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. The root also fills the container field, so callers reach the same object through
 * either name.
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

public final class ListitemDigitalDetailRecommendBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root for both constructor parameters.
     */
    @NonNull
    public final LinearLayout digitalDetailRecommendContainer;

    @NonNull
    public final TextView digitalDetailRecommendThumbnailLabel;

    @NonNull
    public final LinearLayout digitalDetailRecommendThumbnailList;

    @NonNull
    private final LinearLayout rootView;

    private ListitemDigitalDetailRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout digitalDetailRecommendContainer, @NonNull TextView digitalDetailRecommendThumbnailLabel, @NonNull LinearLayout digitalDetailRecommendThumbnailList) {
        this.rootView = rootView;
        this.digitalDetailRecommendContainer = digitalDetailRecommendContainer;
        this.digitalDetailRecommendThumbnailLabel = digitalDetailRecommendThumbnailLabel;
        this.digitalDetailRecommendThumbnailList = digitalDetailRecommendThumbnailList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attaching is done by
        // the addView call below, so attachToParent true with a null viewGroup fails at addView.
        View itemView = layoutInflater.inflate(R.layout.listitem_digital_detail_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemDigitalDetailRecommendBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child is present.
        LinearLayout rootLayout = (LinearLayout) view;
        // missingId is moved forward before each lookup, so on failure it names the first absent
        // view. For example, if the label is found but the list is not, the message names
        // digital_detail_recommend_thumbnail_list.
        int missingId = R.id.digital_detail_recommend_thumbnail_label;
        TextView thumbnailLabel = (TextView) ViewBindings.findChildViewById(view, R.id.digital_detail_recommend_thumbnail_label);
        if (thumbnailLabel != null) {
            missingId = R.id.digital_detail_recommend_thumbnail_list;
            LinearLayout thumbnailList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.digital_detail_recommend_thumbnail_list);
            if (thumbnailList != null) {
                return new ListitemDigitalDetailRecommendBinding(rootLayout, rootLayout, thumbnailLabel, thumbnailList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
