/*
 * Binds the listitem_store_detai_lite_recommend layout, a LinearLayout root with seven required
 * children: three text views, three nested LinearLayouts and a Volley NetworkImageView. Both
 * inflate overloads create the view tree and pass it to bind, which checks the children one at a
 * time. It either builds the binding or throws a NullPointerException naming the first missing id.
 * Every field is final and set once, so a binding keeps pointing at the same views for as long as
 * it lives.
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

public final class ListitemStoreDetaiLiteRecommendBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentPriceVa;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView contentTitleVa;

    @NonNull
    public final LinearLayout liteContentTitleArea;

    @NonNull
    public final LinearLayout lowwerArea;

    @NonNull
    public final NetworkImageView recommendImage;

    @NonNull
    public final LinearLayout videoaContentTitleArea;

    /**
     * Private so that only bind creates instances, and it passes only views it has already checked
     * for null.
     */
    private ListitemStoreDetaiLiteRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentPriceVa, @NonNull TextView contentTitle, @NonNull TextView contentTitleVa,
            @NonNull LinearLayout liteContentTitleArea, @NonNull LinearLayout lowwerArea,
            @NonNull NetworkImageView recommendImage, @NonNull LinearLayout videoaContentTitleArea) {
        this.rootView = rootView;
        this.contentPriceVa = contentPriceVa;
        this.contentTitle = contentTitle;
        this.contentTitleVa = contentTitleVa;
        this.liteContentTitleArea = liteContentTitleArea;
        this.lowwerArea = lowwerArea;
        this.recommendImage = recommendImage;
        this.videoaContentTitleArea = videoaContentTitleArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching, so the inflater takes
     * no layout parameters from a container.
     */
    @NonNull
    public static ListitemStoreDetaiLiteRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false, and the view is added to parent afterward when attachToParent
     * is true, so a null parent with true fails at addView.
     */
    @NonNull
    public static ListitemStoreDetaiLiteRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_detai_lite_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreDetaiLiteRecommendBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups run in field order and the first null breaks out with id naming that view, so if
        // content_title_va and lowwer_area were both absent only content_title_va would be
        // reported.
        missingId: {
            id = R.id.content_price_va;
            TextView contentPriceVa = ViewBindings.findChildViewById(rootView, id);
            if (contentPriceVa == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.content_title_va;
            TextView contentTitleVa = ViewBindings.findChildViewById(rootView, id);
            if (contentTitleVa == null) {
                break missingId;
            }

            id = R.id.lite_content_title_area;
            LinearLayout liteContentTitleArea = ViewBindings.findChildViewById(rootView, id);
            if (liteContentTitleArea == null) {
                break missingId;
            }

            id = R.id.lowwer_area;
            LinearLayout lowwerArea = ViewBindings.findChildViewById(rootView, id);
            if (lowwerArea == null) {
                break missingId;
            }

            id = R.id.recommend_image;
            NetworkImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage == null) {
                break missingId;
            }

            id = R.id.videoa_content_title_area;
            LinearLayout videoaContentTitleArea = ViewBindings.findChildViewById(rootView, id);
            if (videoaContentTitleArea == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ListitemStoreDetaiLiteRecommendBinding((LinearLayout) rootView, contentPriceVa,
                    contentTitle, contentTitleVa, liteContentTitleArea, lowwerArea, recommendImage,
                    videoaContentTitleArea);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
