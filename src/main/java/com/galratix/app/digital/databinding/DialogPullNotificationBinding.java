/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding a single ListView.
 * Both inflate overloads end in bind, which looks the list up by ID and throws a
 * NullPointerException naming the missing resource if it is absent. A returned binding therefore
 * always carries a non-null list.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DialogPullNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ListView dialogPullList;

    private DialogPullNotificationBinding(LinearLayout rootView, ListView dialogPullList) {
        this.rootView = rootView;
        this.dialogPullList = dialogPullList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPullNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DialogPullNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps one path for both
        // cases; if attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_pull_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPullNotificationBinding bind(View rootView) {
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.dialog_pull_list);
        if (listView != null) {
            // The root is cast to LinearLayout, so binding any other root view type fails with a
            // ClassCastException.
            return new DialogPullNotificationBinding((LinearLayout) rootView, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialog_pull_list)));
    }
}
