/*
 * Binds the listitem_store_label layout, a LinearLayout root with a description text, an
 * ImageViewLoader and a title text, to typed public fields. The inflate overloads build the view
 * tree and pass it to bind, and bind can also take a view inflated elsewhere. Bind looks up the
 * three children by id and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ListitemStoreLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeVariousDescription;

    @NonNull
    public final ImageViewLoader storeVariousPackageImage;

    @NonNull
    public final TextView storeVariousTitle;

    /**
     * Private, so instances come only from bind, after all three lookups have succeeded.
     */
    private ListitemStoreLabelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeVariousDescription, @NonNull ImageViewLoader storeVariousPackageImage,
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
    public static ListitemStoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is true the root is added by addView
     * afterward, which needs a non-null parent.
     */
    @NonNull
    public static ListitemStoreLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreLabelBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups go description, package image, title, and a break leaves id on the failed one,
        // so a missing package image is reported even if the title is also absent.
        missingId: {
            id = R.id.store_various_description;
            TextView storeVariousDescription = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousDescription == null) {
                break missingId;
            }

            id = R.id.store_various_package_image;
            ImageViewLoader storeVariousPackageImage = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousPackageImage == null) {
                break missingId;
            }

            id = R.id.store_various_title;
            TextView storeVariousTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeVariousTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another type throws ClassCastException
            // instead of the missing-view exception.
            return new ListitemStoreLabelBinding((LinearLayout) rootView, storeVariousDescription,
                    storeVariousPackageImage, storeVariousTitle);
        }
        // Runs only after a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
