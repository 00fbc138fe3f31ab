/*
 * Holds the views of the listitem_mylibrary layout: a LinearLayout root plus nine required
 * children exposed as public final fields, so callers reach them without repeated lookups. Both
 * inflate overloads inflate that layout and pass its root to bind. bind resolves each child by id
 * in a fixed order and builds the binding through the private constructor only if all of them are
 * present; otherwise it throws, naming the first absent view. Every field is therefore non-null
 * for the binding's whole life.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemMylibraryBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view bind searched, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mylibListItemArrow;

    @NonNull
    public final TextView mylibListItemBitrate;

    @NonNull
    public final CheckBox mylibListItemCheckBox;

    @NonNull
    public final TextView mylibListItemLicense;

    @NonNull
    public final TextView mylibListItemPart;

    @NonNull
    public final TextView mylibListItemStorage;

    @NonNull
    public final TextView mylibListItemTxtTitle;

    @NonNull
    public final ImageView mylistItemFolderImage;

    /**
     * This is a Volley NetworkImageView rather than a plain ImageView. The typed assignment in
     * bind casts the found view, so the layout's mylistItemImage entry must be of that class or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final NetworkImageView mylistItemImage;

    /**
     * Private, so instances come only from bind after every child has been found; the constructor
     * stores the references and checks nothing itself.
     */
    private ListitemMylibraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView mylibListItemArrow,
            @NonNull TextView mylibListItemBitrate, @NonNull CheckBox mylibListItemCheckBox,
            @NonNull TextView mylibListItemLicense, @NonNull TextView mylibListItemPart,
            @NonNull TextView mylibListItemStorage, @NonNull TextView mylibListItemTxtTitle,
            @NonNull ImageView mylistItemFolderImage, @NonNull NetworkImageView mylistItemImage) {
        this.rootView = rootView;
        this.mylibListItemArrow = mylibListItemArrow;
        this.mylibListItemBitrate = mylibListItemBitrate;
        this.mylibListItemCheckBox = mylibListItemCheckBox;
        this.mylibListItemLicense = mylibListItemLicense;
        this.mylibListItemPart = mylibListItemPart;
        this.mylibListItemStorage = mylibListItemStorage;
        this.mylibListItemTxtTitle = mylibListItemTxtTitle;
        this.mylistItemFolderImage = mylistItemFolderImage;
        this.mylistItemImage = mylistItemImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout parameters generated from its layout_
     * attributes and is attached nowhere.
     */
    @NonNull
    public static ListitemMylibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate and attaches with addView afterwards, so root is
     * always the inflated row and never the parent. A non-null parent still lets the inflater
     * build the root's layout parameters. When attachToParent is true, parent must be non-null or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static ListitemMylibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_mylibrary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches beneath rootView, and a null result breaks out of the labeled block
     * with id still holding that child's id. For example, if the checkbox is absent, the arrow and
     * bitrate are found, id becomes R.id.mylibListItemCheckBox, the break fires, and the six later
     * lookups never run.
     */
    @NonNull
    public static ListitemMylibraryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The label serves only as a jump target. A break goes to the error path, and reaching the
        // return inside the block means all nine views were found; the label and the later String
        // local share a name but live in separate namespaces.
        missingId: {
            id = R.id.mylibListItemArrow;
            ImageView mylibListItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemArrow == null) {
                break missingId;
            }

            id = R.id.mylibListItemBitrate;
            TextView mylibListItemBitrate = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemBitrate == null) {
                break missingId;
            }

            id = R.id.mylibListItemCheckBox;
            CheckBox mylibListItemCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemCheckBox == null) {
                break missingId;
            }

            id = R.id.mylibListItemLicense;
            TextView mylibListItemLicense = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemLicense == null) {
                break missingId;
            }

            id = R.id.mylibListItemPart;
            TextView mylibListItemPart = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemPart == null) {
                break missingId;
            }

            id = R.id.mylibListItemStorage;
            TextView mylibListItemStorage = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemStorage == null) {
                break missingId;
            }

            id = R.id.mylibListItemTxtTitle;
            TextView mylibListItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (mylibListItemTxtTitle == null) {
                break missingId;
            }

            id = R.id.mylistItemFolderImage;
            ImageView mylistItemFolderImage = ViewBindings.findChildViewById(rootView, id);
            if (mylistItemFolderImage == null) {
                break missingId;
            }

            id = R.id.mylistItemImage;
            NetworkImageView mylistItemImage = ViewBindings.findChildViewById(rootView, id);
            if (mylistItemImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even after
            // every child was found.
            return new ListitemMylibraryBinding((LinearLayout) rootView, mylibListItemArrow, mylibListItemBitrate,
                    mylibListItemCheckBox, mylibListItemLicense, mylibListItemPart, mylibListItemStorage,
                    mylibListItemTxtTitle, mylistItemFolderImage, mylistItemImage);
        }
        // getResourceName yields the full package:type/entry name, so the message names the view
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
