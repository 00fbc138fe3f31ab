/*
 * Gives typed references to the four children of the view_ranking_content_list_header layout,
 * including a SelectRankingTypeView, under a LinearLayout root. The inflate overloads create the
 * layout and pass its root to bind, which returns a holder only when every child is found and
 * throws otherwise.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;

public final class ViewRankingContentListHeaderBinding implements ViewBinding {
    public final TextView rankingTitle;
    public final ImageView rankingTitleHeadlineImage;
    public final TextView rankingUpdateTime;
    private final LinearLayout rootView;
    public final SelectRankingTypeView typeSelectArea;

    private ViewRankingContentListHeaderBinding(LinearLayout rootView, TextView rankingTitle, ImageView rankingTitleHeadlineImage, TextView rankingUpdateTime, SelectRankingTypeView typeSelectArea) {
        this.rootView = rootView;
        this.rankingTitle = rankingTitle;
        this.rankingTitleHeadlineImage = rankingTitleHeadlineImage;
        this.rankingUpdateTime = rankingUpdateTime;
        this.typeSelectArea = typeSelectArea;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewRankingContentListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRankingContentListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_ranking_content_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in the order title, headline image, update time, type selector; the
     * first null result skips every later lookup.
     */
    public static ViewRankingContentListHeaderBinding bind(View rootView) {
        // Tracks the ID of the view currently being looked up, reported if it is missing
        int id = R.id.ranking_title;
        TextView rankingTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.ranking_title);
        if (rankingTitle != null) {
            id = R.id.ranking_title_headline_image;
            ImageView rankingTitleHeadlineImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ranking_title_headline_image);
            if (rankingTitleHeadlineImage != null) {
                id = R.id.ranking_update_time;
                TextView rankingUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.ranking_update_time);
                if (rankingUpdateTime != null) {
                    id = R.id.type_select_area;
                    // The layout must declare type_select_area as a SelectRankingTypeView or a
                    // subclass of it, or this cast throws ClassCastException.
                    SelectRankingTypeView typeSelectArea = (SelectRankingTypeView) ViewBindings.findChildViewById(rootView, R.id.type_select_area);
                    if (typeSelectArea != null) {
                        // Fails with ClassCastException if rootView is not a LinearLayout, even
                        // though every child was found.
                        return new ViewRankingContentListHeaderBinding((LinearLayout) rootView, rankingTitle, rankingTitleHeadlineImage, rankingUpdateTime, typeSelectArea);
                    }
                }
            }
        }
        // For example, a layout without ranking_update_time leaves id at R.id.ranking_update_time,
        // so the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
