/*
 * Binds a monthly recommend content row: a LinearLayout with a Volley NetworkImageView and a title
 * TextView. The inflate overloads create the row from its layout and pass it to bind. bind looks
 * up the image and then the title, and throws a NullPointerException with the resource name of the
 * first one missing.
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

public final class ListitemStoreTopMonthlyRecommendContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a NetworkImageView in the layout; a different view class under content_image makes
     * bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final NetworkImageView contentImage;

    @NonNull
    public final TextView contentTitle;

    private ListitemStoreTopMonthlyRecommendContentBinding(@NonNull LinearLayout rootView,
            @NonNull NetworkImageView contentImage, @NonNull TextView contentTitle) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.contentTitle = contentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopMonthlyRecommendContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopMonthlyRecommendContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the row root comes back even with a parent, whose layout params still
        // apply.
        View root = inflater.inflate(R.layout.listitem_store_top_monthly_recommend_content, parent,
                false);
        // The row is added only on request, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopMonthlyRecommendContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.content_image;
            NetworkImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            // Both lookups succeeded; the root still has to be a LinearLayout for the cast.
            return new ListitemStoreTopMonthlyRecommendContentBinding((LinearLayout) rootView,
                    contentImage, contentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
