/*
 * Binds a layout whose root is a LinearLayout. inflate loads the layout and passes its root to
 * bind, which finds each required child by id and wraps the children and the root in one immutable
 * holder. The root also fills the container field, so getRoot and digitalDetailFooterContainer
 * return the same object. bind resolves the icon, the title area, five link frames and the to-top
 * block in a fixed sequence and stops at the first one it cannot find. Callers that already
 * inflated this layout can skip inflate and call bind on that view directly.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * Holds direct references to the views so callers need no repeated findViewById calls. Every field
 * is final and set once in the private constructor, and bind is its only caller, so an instance
 * exists only when all eight lookups succeeded.
 */
public final class ListitemDigitalDetailFooterAdultBinding implements ViewBinding {
    /**
     * The inflated root view, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind casts the root itself instead of searching for a child
     * with this id.
     */
    @NonNull
    public final LinearLayout digitalDetailFooterContainer;
    @NonNull
    public final ImageView digitalDetailFooterLabelIcon;
    @NonNull
    public final LinearLayout digitalDetailFooterTitleArea;
    /**
     * The link frames, numbered 0 to 4 after their ids; each one must be present or bind throws.
     */
    @NonNull
    public final FrameLayout digitalDetailFooterToLink0;
    @NonNull
    public final FrameLayout digitalDetailFooterToLink1;
    @NonNull
    public final FrameLayout digitalDetailFooterToLink2;
    @NonNull
    public final FrameLayout digitalDetailFooterToLink3;
    @NonNull
    public final FrameLayout digitalDetailFooterToLink4;
    /**
     * Expected to be a RelativeLayout in the layout; a view of another type under this id fails
     * the cast in bind with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout digitalDetailFooterToTop;

    /**
     * Only stores the references and does no checks of its own; the non-null contract rests on
     * bind, which calls this after the last lookup passed.
     */
    private ListitemDigitalDetailFooterAdultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout digitalDetailFooterContainer, @NonNull ImageView digitalDetailFooterLabelIcon, @NonNull LinearLayout digitalDetailFooterTitleArea, @NonNull FrameLayout digitalDetailFooterToLink0, @NonNull FrameLayout digitalDetailFooterToLink1, @NonNull FrameLayout digitalDetailFooterToLink2, @NonNull FrameLayout digitalDetailFooterToLink3, @NonNull FrameLayout digitalDetailFooterToLink4, @NonNull RelativeLayout digitalDetailFooterToTop) {
        this.rootView = rootView;
        this.digitalDetailFooterContainer = digitalDetailFooterContainer;
        this.digitalDetailFooterLabelIcon = digitalDetailFooterLabelIcon;
        this.digitalDetailFooterTitleArea = digitalDetailFooterTitleArea;
        this.digitalDetailFooterToLink0 = digitalDetailFooterToLink0;
        this.digitalDetailFooterToLink1 = digitalDetailFooterToLink1;
        this.digitalDetailFooterToLink2 = digitalDetailFooterToLink2;
        this.digitalDetailFooterToLink3 = digitalDetailFooterToLink3;
        this.digitalDetailFooterToLink4 = digitalDetailFooterToLink4;
        this.digitalDetailFooterToTop = digitalDetailFooterToTop;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static ListitemDigitalDetailFooterAdultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailFooterAdultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by the explicit addView below, and bind then
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.listitem_digital_detail_footer_adult, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDigitalDetailFooterAdultBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a failed lookup leaves the right id
        // for the exception message. For example, if the icon is found but the title area is not,
        // id is digital_detail_footer_title_area when the throw runs.
        int id = R.id.digital_detail_footer_label_icon;
        // This cast throws ClassCastException if the root is not a LinearLayout. A missing child
        // shows up separately, as a NullPointerException at the end of bind.
        LinearLayout digital_detail_footer_container = (LinearLayout) rootView;
        // findChildViewById searches below the root and returns null when no view has the id. The
        // cast assumes the layout gives that id an ImageView.
        ImageView digitalDetailFooterLabelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (digitalDetailFooterLabelIcon != null) {
            id = R.id.digital_detail_footer_title_area;
            LinearLayout digitalDetailFooterTitleArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailFooterTitleArea != null) {
                id = R.id.digital_detail_footer_to_link0;
                FrameLayout digitalDetailFooterToLink0 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (digitalDetailFooterToLink0 != null) {
                    id = R.id.digital_detail_footer_to_link1;
                    FrameLayout digitalDetailFooterToLink1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (digitalDetailFooterToLink1 != null) {
                        id = R.id.digital_detail_footer_to_link2;
                        FrameLayout digitalDetailFooterToLink2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (digitalDetailFooterToLink2 != null) {
                            id = R.id.digital_detail_footer_to_link3;
                            FrameLayout digitalDetailFooterToLink3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (digitalDetailFooterToLink3 != null) {
                                id = R.id.digital_detail_footer_to_link4;
                                FrameLayout digitalDetailFooterToLink4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (digitalDetailFooterToLink4 != null) {
                                    id = R.id.digital_detail_footer_to_top;
                                    RelativeLayout digitalDetailFooterToTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (digitalDetailFooterToTop != null) {
                                        // Reached only when every lookup succeeded. The root is
                                        // passed twice, once as rootView and once as the
                                        // container.
                                        ListitemDigitalDetailFooterAdultBinding listitemDigitalDetailFooterAdultBinding = new ListitemDigitalDetailFooterAdultBinding((LinearLayout) rootView, digital_detail_footer_container, digitalDetailFooterLabelIcon, digitalDetailFooterTitleArea, digitalDetailFooterToLink0, digitalDetailFooterToLink1, digitalDetailFooterToLink2, digitalDetailFooterToLink3, digitalDetailFooterToLink4, digitalDetailFooterToTop);
                                        return listitemDigitalDetailFooterAdultBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns the int id into its full
        // resource name so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
