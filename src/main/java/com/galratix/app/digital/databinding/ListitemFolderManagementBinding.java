/*
 * Binds the folder-management list item, a LinearLayout root with two required TextViews for a
 * folder's name and path. Either inflate overload builds the view and passes it to bind. bind
 * finds both text views by id, name first and then path, and returns a binding that exposes them
 * as public final fields.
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

public final class ListitemFolderManagementBinding implements ViewBinding {

    @NonNull
    public final TextView folderName;

    @NonNull
    public final TextView folderPath;

    @NonNull
    private final LinearLayout rootView;

    private ListitemFolderManagementBinding(@NonNull LinearLayout rootView, @NonNull TextView folderName, @NonNull TextView folderPath) {
        this.rootView = rootView;
        this.folderName = folderName;
        this.folderPath = folderPath;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFolderManagementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemFolderManagementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView, not by the inflater, so true with a null viewGroup
        // fails there.
        View itemView = layoutInflater.inflate(R.layout.listitem_folder_management, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemFolderManagementBinding bind(@NonNull View view) {
        // Tracks the id being looked for. If folderName is found but folderPath is not, the
        // exception names folderPath.
        int missingId = R.id.folderName;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.folderName);
        if (nameView != null) {
            missingId = R.id.folderPath;
            TextView pathView = (TextView) ViewBindings.findChildViewById(view, R.id.folderPath);
            if (pathView != null) {
                // The root cast happens only after both lookups succeed.
                return new ListitemFolderManagementBinding((LinearLayout) view, nameView, pathView);
            }
        }
        // getResourceName expands missingId into its package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
