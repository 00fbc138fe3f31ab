/*
 * Binds a main general recommend row, a LinearLayout holding a title TextView and a Volley
 * NetworkImageView. It uses the same fields, ids and lookup order as the general recommend row but
 * its own layout resource. inflate builds the row and calls bind, which throws a
 * NullPointerException with the first missing id's name.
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

public final class ListitemStoreTopMainGeneralRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rankingTitle;

    @NonNull
    public final NetworkImageView recommendImage;

    private ListitemStoreTopMainGeneralRecommendBinding(@NonNull LinearLayout rootView,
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
    public static ListitemStoreTopMainGeneralRecommendBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopMainGeneralRecommendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument to the inflater is always false; attachment is handled below so the
        // returned view stays the row root.
        View root = inflater.inflate(R.layout.listitem_store_top_main_general_recommend, parent,
                false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopMainGeneralRecommendBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.ranking_title;
            // Checked before the image, so if both are missing only ranking_title is reported.
            TextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankingTitle == null) {
                break missingId;
            }

            id = R.id.recommend_image;
            NetworkImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a LinearLayout.
            return new ListitemStoreTopMainGeneralRecommendBinding((LinearLayout) rootView,
                    rankingTitle, recommendImage);
        }
        // getResourceName gives the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
