/*
 * Binds a layout whose root is a LinearLayout holding a button, an arrow image and two text views.
 * inflate loads the layout and hands its root to bind, which looks up those four children in a
 * fixed sequence. It then stores them with the root in a final holder. The root is also exposed as
 * digitalDetailCommentContainer, so that field and getRoot return the same view. The first missing
 * child ends bind with a NullPointerException naming its id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDigitalDetailItemCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout digitalDetailCommentButton;
    /**
     * Same object as rootView; bind takes it from the root cast instead of a child lookup.
     */
    @NonNull
    public final LinearLayout digitalDetailCommentContainer;
    @NonNull
    public final ImageView digitalDetailItemCommentArrow;
    @NonNull
    public final TextView digitalDetailItemCommentComment;
    @NonNull
    public final TextView digitalDetailItemCommentTitle;

    /**
     * Stores references only. bind is the single caller and reaches it only after all four child
     * lookups returned non-null views.
     */
    private ListitemDigitalDetailItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout digitalDetailCommentButton, @NonNull LinearLayout digitalDetailCommentContainer, @NonNull ImageView digitalDetailItemCommentArrow, @NonNull TextView digitalDetailItemCommentComment, @NonNull TextView digitalDetailItemCommentTitle) {
        this.rootView = rootView;
        this.digitalDetailCommentButton = digitalDetailCommentButton;
        this.digitalDetailCommentContainer = digitalDetailCommentContainer;
        this.digitalDetailItemCommentArrow = digitalDetailItemCommentArrow;
        this.digitalDetailItemCommentComment = digitalDetailItemCommentComment;
        this.digitalDetailItemCommentTitle = digitalDetailItemCommentTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params. When attachToParent is
        // true, parent must be non-null, because the view is then added to it explicitly.
        View root = inflater.inflate(R.layout.listitem_digital_detail_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDigitalDetailItemCommentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw below reports whichever view was missing
        // first. For example, a missing title leaves id as digital_detail_item_comment_title.
        int id = R.id.digital_detail_comment_button;
        LinearLayout digitalDetailCommentButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (digitalDetailCommentButton != null) {
            // The root is cast only after the button check passes. A root that is not a
            // LinearLayout therefore fails here with ClassCastException only when the button was
            // found.
            LinearLayout digital_detail_comment_container = (LinearLayout) rootView;
            id = R.id.digital_detail_item_comment_arrow;
            ImageView digitalDetailItemCommentArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailItemCommentArrow != null) {
                id = R.id.digital_detail_item_comment_comment;
                TextView digitalDetailItemCommentComment = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (digitalDetailItemCommentComment != null) {
                    id = R.id.digital_detail_item_comment_title;
                    TextView digitalDetailItemCommentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (digitalDetailItemCommentTitle != null) {
                        // The root is passed for both the rootView and the container parameters.
                        ListitemDigitalDetailItemCommentBinding listitemDigitalDetailItemCommentBinding = new ListitemDigitalDetailItemCommentBinding(digital_detail_comment_container, digitalDetailCommentButton, digital_detail_comment_container, digitalDetailItemCommentArrow, digitalDetailItemCommentComment, digitalDetailItemCommentTitle);
                        return listitemDigitalDetailItemCommentBinding;
                    }
                }
            }
        }
        // Runs when any of the four lookups returned null. getResourceName converts the stored int
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
