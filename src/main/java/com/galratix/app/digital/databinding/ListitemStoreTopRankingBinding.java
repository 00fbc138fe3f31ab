/*
 * Binds the listitem_store_top_ranking layout, a LinearLayout root holding an image and a text
 * view, into one object with typed final fields. An inflate overload creates the root and passes
 * it to bind. bind resolves both children by id before calling the private constructor, so no
 * instance exists with a missing view.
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

public final class ListitemStoreTopRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetworkImageView rankingImage;

    @NonNull
    public final TextView rankingText;

    private ListitemStoreTopRankingBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView rankingImage, @NonNull TextView rankingText) {
        this.rootView = rootView;
        this.rankingImage = rankingImage;
        this.rankingText = rankingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params, while the addView below
        // decides attachment. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_store_top_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopRankingBinding bind(@NonNull View rootView) {
        int id;
        // There are no break statements here. When either lookup returns null, control runs off
        // the end of the labeled block with id still holding the id just tried. Example: if only
        // the text view is missing, id is R.id.ranking_text.
        missingId:
        {
            id = R.id.ranking_image;
            NetworkImageView rankingImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (rankingImage != null) {
                id = R.id.ranking_text;
                TextView rankingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (rankingText != null) {
                    // The root cast requires the layout root to be a LinearLayout.
                    return new ListitemStoreTopRankingBinding((LinearLayout) rootView, rankingImage, rankingText);
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        // The message carries the resource name of whichever id failed, not its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
