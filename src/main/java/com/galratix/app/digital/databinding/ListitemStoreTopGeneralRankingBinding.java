/*
 * Binds a general ranking row: a LinearLayout with a Volley NetworkImageView and two TextViews,
 * text and title. inflate builds the row and defers to bind. bind resolves the image first, then
 * the text, then the title, and throws a NullPointerException naming whichever id is missing
 * first.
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

public final class ListitemStoreTopGeneralRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Volley's NetworkImageView; bind requires the view under ranking_image to be of this class,
     * otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final NetworkImageView rankingImage;

    @NonNull
    public final TextView rankingText;

    @NonNull
    public final TextView rankingTitle;

    private ListitemStoreTopGeneralRankingBinding(@NonNull LinearLayout rootView,
            @NonNull NetworkImageView rankingImage, @NonNull TextView rankingText,
            @NonNull TextView rankingTitle) {
        this.rootView = rootView;
        this.rankingImage = rankingImage;
        this.rankingText = rankingText;
        this.rankingTitle = rankingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopGeneralRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopGeneralRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned view is always the row
        // itself, which bind expects.
        View root = inflater.inflate(R.layout.listitem_store_top_general_ranking, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopGeneralRankingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.ranking_image;
            NetworkImageView rankingImage = ViewBindings.findChildViewById(rootView, id);
            if (rankingImage == null) {
                break missingId;
            }

            id = R.id.ranking_text;
            TextView rankingText = ViewBindings.findChildViewById(rootView, id);
            if (rankingText == null) {
                break missingId;
            }

            id = R.id.ranking_title;
            TextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankingTitle == null) {
                break missingId;
            }

            // The LinearLayout cast is unchecked, so a different root type in the layout throws
            // ClassCastException.
            return new ListitemStoreTopGeneralRankingBinding((LinearLayout) rootView, rankingImage,
                    rankingText, rankingTitle);
        }
        // id holds the last id tried, which is the missing one because the block exits right after
        // that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
