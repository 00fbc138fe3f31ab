/*
 * Wraps the dialog_detail layout: a RelativeLayout root holding a LinearLayout, a close Button and
 * a ListView. inflate builds the tree and passes it to bind, which checks contents_area,
 * detailCloseBtn and detailList in that order. The first id not found is reported in a
 * NullPointerException with its resource name, so any binding that is returned has every field
 * non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DialogDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentsArea;

    @NonNull
    public final Button detailCloseBtn;

    @NonNull
    public final ListView detailList;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private DialogDetailBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout contentsArea,
        @NonNull Button detailCloseBtn,
        @NonNull ListView detailList) {
        this.rootView = rootView;
        this.contentsArea = contentsArea;
        this.detailCloseBtn = detailCloseBtn;
        this.detailList = detailList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent for layout params and added by hand only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if only detailList is missing, the first two lookups pass and the error
        // names detailList.
        missingId: {
            id = R.id.contents_area;
            LinearLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
            if (contentsArea == null) {
                break missingId;
            }

            id = R.id.detailCloseBtn;
            Button detailCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (detailCloseBtn == null) {
                break missingId;
            }

            id = R.id.detailList;
            ListView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }

            // If all three children are found but the root is not a RelativeLayout, this cast
            // throws ClassCastException.
            return new DialogDetailBinding((RelativeLayout) rootView, contentsArea, detailCloseBtn,
                detailList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
