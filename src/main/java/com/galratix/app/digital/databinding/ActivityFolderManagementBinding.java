/*
 * Binds the folder-management layout to typed fields: a root LinearLayout, a ListView and a
 * TitleView. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id and throws if one is absent, so any binding it returns holds every field non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.TitleView;

public final class ActivityFolderManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView folderList;

    @NonNull
    public final TitleView title;

    private ActivityFolderManagementBinding(@NonNull LinearLayout rootView, @NonNull ListView folderList, @NonNull TitleView title) {
        this.rootView = rootView;
        this.folderList = folderList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFolderManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFolderManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params, and attaching waits for
        // the next step. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_folder_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFolderManagementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // On success the method returns from inside the block, so the lines after it run only on a
        // miss. If folderList is found but title is not, id still holds R.id.title and the message
        // names that resource.
        missingId: {
            id = R.id.folderList;
            ListView folderList = ViewBindings.findChildViewById(rootView, id);
            if (folderList == null) {
                break missingId;
            }

            id = R.id.title;
            TitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityFolderManagementBinding((LinearLayout) rootView, folderList, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
