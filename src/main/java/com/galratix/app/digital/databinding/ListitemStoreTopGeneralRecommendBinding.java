/*
 * Binds a general recommend row: a LinearLayout with a title TextView and a Volley
 * NetworkImageView. inflate builds the row from its layout and calls bind. bind looks up the title
 * and then the image, and throws a NullPointerException naming the first id that is absent.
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

public final class ListitemStoreTopGeneralRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.ranking_title, an id other row layouts also use; lookups are scoped to this
     * row's root, so the shared id does not clash.
     */
    @NonNull
    public final TextView rankingTitle;

    @NonNull
    public final NetworkImageView recommendImage;

    private ListitemStoreTopGeneralRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rankingTitle, @NonNull NetworkImageView recommendImage) {
        this.rootView = rootView;
        this.rankingTitle = rankingTitle;
        this.recommendImage = recommendImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopGeneralRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopGeneralRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row root because attach is false; the parent, when given, only
        // supplies layout params until addView below.
        View root = inflater.inflate(R.layout.listitem_store_top_general_recommend, parent, false);
        // Requires a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopGeneralRecommendBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.ranking_title;
            TextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankingTitle == null) {
                break missingId;
            }

            id = R.id.recommend_image;
            NetworkImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast is not checked first.
            return new ListitemStoreTopGeneralRecommendBinding((LinearLayout) rootView,
                    rankingTitle, recommendImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
