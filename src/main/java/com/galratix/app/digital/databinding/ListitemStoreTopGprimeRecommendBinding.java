/*
 * Binds a recommend row with a Volley NetworkImageView and a title TextView under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves the image and then the title by id. It
 * returns the holder only when both are found; otherwise a NullPointerException names the first
 * missing id.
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

public final class ListitemStoreTopGprimeRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetworkImageView recommendImage;

    @NonNull
    public final TextView recommendTitle;

    /**
     * Private, so every holder has passed bind's null checks on both views.
     */
    private ListitemStoreTopGprimeRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull NetworkImageView recommendImage, @NonNull TextView recommendTitle) {
        this.rootView = rootView;
        this.recommendImage = recommendImage;
        this.recommendTitle = recommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopGprimeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopGprimeRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the row root even when a parent is
        // given, which bind relies on.
        View root = inflater.inflate(R.layout.listitem_store_top_gprime_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopGprimeRecommendBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Lookups search below the root; an id placed on the root view itself would not be
            // found and would be reported missing.
            id = R.id.recommend_image;
            NetworkImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage == null) {
                break missingId;
            }

            id = R.id.recommend_title;
            TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendTitle == null) {
                break missingId;
            }

            return new ListitemStoreTopGprimeRecommendBinding((LinearLayout) rootView,
                    recommendImage, recommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
