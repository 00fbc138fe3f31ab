/*
 * Binds the view_digital_detail_comment_layout layout to typed fields: a comment TextView, a
 * device-support container, and its comment and link TextViews. The root LinearLayout is also
 * exposed as digitalDetailCommentLayout. inflate builds the tree and passes it to bind, which
 * checks the three child TextViews and the container in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find. All fields are final and set once by
 * the private constructor.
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

public final class ViewDigitalDetailCommentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailCommentItemComment;

    /**
     * This refers to the same object as rootView, since bind fills both from the root view.
     * Changes made through either field affect the same view.
     */
    @NonNull
    public final LinearLayout digitalDetailCommentLayout;

    @NonNull
    public final TextView digitalDetailItemDeviceSupportComment;

    @NonNull
    public final LinearLayout digitalDetailItemDeviceSupportContainer;

    @NonNull
    public final TextView digitalDetailItemDeviceSupportLink;

    private ViewDigitalDetailCommentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView detailCommentItemComment,
            @NonNull LinearLayout digitalDetailCommentLayout,
            @NonNull TextView digitalDetailItemDeviceSupportComment,
            @NonNull LinearLayout digitalDetailItemDeviceSupportContainer,
            @NonNull TextView digitalDetailItemDeviceSupportLink) {
        this.rootView = rootView;
        this.detailCommentItemComment = detailCommentItemComment;
        this.digitalDetailCommentLayout = digitalDetailCommentLayout;
        this.digitalDetailItemDeviceSupportComment = digitalDetailItemDeviceSupportComment;
        this.digitalDetailItemDeviceSupportContainer = digitalDetailItemDeviceSupportContainer;
        this.digitalDetailItemDeviceSupportLink = digitalDetailItemDeviceSupportLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDigitalDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDigitalDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_digital_detail_comment_layout, parent, false);
        // attachToParent set to true requires a non-null parent, or this line throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDigitalDetailCommentLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.detail_comment_item_comment;
            TextView detailCommentItemComment = ViewBindings.findChildViewById(rootView, id);
            if (detailCommentItemComment == null) {
                break missingId;
            }

            // The root itself is used here, so no lookup happens and this entry cannot be reported
            // as missing. If the root is not a LinearLayout, this cast throws a ClassCastException
            // before the remaining lookups run.
            LinearLayout digitalDetailCommentLayout = (LinearLayout) rootView;

            id = R.id.digital_detail_item_device_support_comment;
            TextView digitalDetailItemDeviceSupportComment = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailItemDeviceSupportComment == null) {
                break missingId;
            }

            // Lookups run in field order, so a layout missing both this container and the link
            // reports only the container.
            id = R.id.digital_detail_item_device_support_container;
            LinearLayout digitalDetailItemDeviceSupportContainer = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailItemDeviceSupportContainer == null) {
                break missingId;
            }

            id = R.id.digital_detail_item_device_support_link;
            TextView digitalDetailItemDeviceSupportLink = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailItemDeviceSupportLink == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as digitalDetailCommentLayout.
            return new ViewDigitalDetailCommentLayoutBinding((LinearLayout) rootView,
                    detailCommentItemComment, digitalDetailCommentLayout,
                    digitalDetailItemDeviceSupportComment, digitalDetailItemDeviceSupportContainer,
                    digitalDetailItemDeviceSupportLink);
        }
        // For example, if every view exists except digital_detail_item_device_support_link, id
        // holds that link id when the block is left. The message then ends in
        // package:id/digital_detail_item_device_support_link.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
