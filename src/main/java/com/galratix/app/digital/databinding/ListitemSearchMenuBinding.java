/*
 * Binds the listitem_search_menu layout, a RelativeLayout root holding a Volley NetworkImageView
 * and two text views, to typed public fields. Both inflate overloads build the view tree and then
 * hand it to bind, and bind also accepts a view inflated elsewhere. Bind resolves each child by id
 * in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemSearchMenuBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; menuLayout refers to this same object rather than to
     * a child.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetworkImageView menuIcon;

    @NonNull
    public final RelativeLayout menuLayout;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView text;

    /**
     * Private, so instances come only from bind, which calls this after every lookup has returned
     * a view and so never passes null.
     */
    private ListitemSearchMenuBinding(@NonNull RelativeLayout rootView, @NonNull NetworkImageView menuIcon,
            @NonNull RelativeLayout menuLayout, @NonNull TextView subText, @NonNull TextView text) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuLayout = menuLayout;
        this.subText = subText;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added afterward when
     * attachToParent is true, so parent must not be null in that case.
     */
    @NonNull
    public static ListitemSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_search_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemSearchMenuBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out with id still holding that lookup, so a layout that has
        // menu_icon but no sub_text reports sub_text; later ids are never checked.
        missingId: {
            id = R.id.menu_icon;
            NetworkImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            // menuLayout is the root itself, cast rather than looked up, and a root that is not a
            // RelativeLayout throws ClassCastException here before sub_text is checked.
            RelativeLayout menuLayout = (RelativeLayout) rootView;
            id = R.id.sub_text;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ListitemSearchMenuBinding((RelativeLayout) rootView, menuIcon, menuLayout, subText, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
