/*
 * Binds the listitem_store_maker layout, a LinearLayout root with a description text, an
 * ImageViewLoader and a title text, to typed public fields. It looks up the same three ids as
 * ListitemStoreLabelBinding, but inflates and binds a different layout. The inflate overloads
 * build the view tree and pass it to bind, which returns a binding holding all three views or
 * throws a NullPointerException naming the first missing id.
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

public final class ListitemStoreMakerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeVariousDescription;

    @NonNull
    public final ImageViewLoader storeVariousPackageImage;

    @NonNull
    public final TextView storeVariousTitle;

    /**
     * Private, so only bind creates instances, and only once all three lookups have returned a
     * view.
     */
    private ListitemStoreMakerBinding(@NonNull LinearLayout rootView,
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
    public static ListitemStoreMakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to parent afterward when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static ListitemStoreMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_maker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMakerBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // The order is description, package image, title, and a break keeps id on the failed
        // lookup, so if the description is missing the later two are never checked.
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

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ListitemStoreMakerBinding((LinearLayout) rootView, storeVariousDescription,
                    storeVariousPackageImage, storeVariousTitle);
        }
        // Reached only through a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
