/*
 * Wraps a series row: a LinearLayout holding description and title TextViews and a package image
 * of type ImageViewLoader. The inflate overloads build the row from its layout and pass it to
 * bind. bind resolves the three views by id in order and throws a NullPointerException naming the
 * first one it cannot find.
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
import com.galratix.app.vplayer.loader.ImageViewLoader;

public final class ListitemStoreSeriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeVariousDescription;

    @NonNull
    public final ImageViewLoader storeVariousPackageImage;

    @NonNull
    public final TextView storeVariousTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ListitemStoreSeriesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeVariousDescription,
            @NonNull ImageViewLoader storeVariousPackageImage,
            @NonNull TextView storeVariousTitle) {
        this.rootView = rootView;
        this.storeVariousDescription = storeVariousDescription;
        this.storeVariousPackageImage = storeVariousPackageImage;
        this.storeVariousTitle = storeVariousTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the row root, which bind needs; the
        // flag is honoured by the addView below.
        View root = inflater.inflate(R.layout.listitem_store_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreSeriesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Lookups search the root's descendants, not the root itself, so these ids must sit on
            // child views.
            id = R.id.store_various_description;
            TextView storeVariousDescription = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousDescription == null) {
                break missingId;
            }

            id = R.id.store_various_package_image;
            // If a view with this id exists but is not an ImageViewLoader, the assignment throws
            // ClassCastException instead of the missing-view error.
            ImageViewLoader storeVariousPackageImage = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousPackageImage == null) {
                break missingId;
            }

            id = R.id.store_various_title;
            TextView storeVariousTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousTitle == null) {
                break missingId;
            }

            // The root is cast unchecked, so it must be a LinearLayout.
            return new ListitemStoreSeriesBinding((LinearLayout) rootView, storeVariousDescription,
                    storeVariousPackageImage, storeVariousTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
