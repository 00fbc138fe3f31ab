/*
 * Wraps a layout whose root is a single TextView, created from
 * R.layout.view_search_dialog_relational_shop_name or handed to bind. No child lookups are made;
 * the root is the only view held.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ViewSearchDialogRelationalShopNameBinding implements ViewBinding {
    private final TextView rootView;

    private ViewSearchDialogRelationalShopNameBinding(TextView textView) {
        this.rootView = textView;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ViewSearchDialogRelationalShopNameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated unattached and added through addView only when attachToParent is true,
     * which then needs a non-null viewGroup.
     */
    public static ViewSearchDialogRelationalShopNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_search_dialog_relational_shop_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewSearchDialogRelationalShopNameBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView. A view
        // that is not a TextView fails on the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ViewSearchDialogRelationalShopNameBinding((TextView) view);
    }
}
