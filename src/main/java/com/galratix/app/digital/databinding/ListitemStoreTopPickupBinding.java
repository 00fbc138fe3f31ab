/*
 * Binds the views of the listitem_store_top_pickup layout: a LinearLayout root and three typed
 * children, held in final fields. Either inflate overload creates the root view and passes it to
 * bind. bind looks up each child by id and calls the private constructor only once all three are
 * found. Each field is set once, so a binding keeps the views that existed when bind ran.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemStoreTopPickupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout pickupArea;

    @NonNull
    public final NetworkImageView pickupImage;

    @NonNull
    public final TextView pickupText;

    private ListitemStoreTopPickupBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout pickupArea, @NonNull NetworkImageView pickupImage, @NonNull TextView pickupText) {
        this.rootView = rootView;
        this.pickupArea = pickupArea;
        this.pickupImage = pickupImage;
        this.pickupText = pickupText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreTopPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreTopPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater uses parent only to build layout
        // params. Attaching is done by the addView step below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_store_top_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreTopPickupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is reassigned before each one. When a lookup returns
        // null, the labeled block is left with id naming that first missing view, and later views
        // are never looked up. Example: if pickup_image is absent, id still holds
        // R.id.pickup_image and the exception message ends in its resource name.
        missingId:
        {
            id = R.id.pickup_area;
            RelativeLayout pickupArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pickupArea != null) {
                id = R.id.pickup_image;
                NetworkImageView pickupImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
                if (pickupImage != null) {
                    id = R.id.pickup_text;
                    TextView pickupText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pickupText != null) {
                        // The cast assumes the layout's root is a LinearLayout; any other root
                        // type fails here with ClassCastException.
                        return new ListitemStoreTopPickupBinding((LinearLayout) rootView, pickupArea, pickupImage, pickupText);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
