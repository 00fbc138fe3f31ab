/*
 * Binds the narrow_navigation_history_list_view layout: a RelativeLayout root containing a lock
 * image button, a LinearLayout list area and a keywords text view. inflate creates the tree and
 * passes it to bind. bind resolves the three children in that order and constructs the binding
 * only once all of them are found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowNavigationHistoryListViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton lockButton;

    /**
     * A child layout found by id, separate from the RelativeLayout root.
     */
    @NonNull
    public final LinearLayout narrowHistoryList;

    @NonNull
    public final TextView narrowKeywords;

    private NarrowNavigationHistoryListViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton lockButton, @NonNull LinearLayout narrowHistoryList, @NonNull TextView narrowKeywords) {
        this.rootView = rootView;
        this.lockButton = lockButton;
        this.narrowHistoryList = narrowHistoryList;
        this.narrowKeywords = narrowKeywords;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowNavigationHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowNavigationHistoryListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params during inflation; the addView step below attaches and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.narrow_navigation_history_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowNavigationHistoryListViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null and leave id on that view. Example: with lock_button
        // missing, neither narrow_history_list nor narrow_keywords is searched, and the message
        // names lock_button.
        missingId:
        {
            id = R.id.lock_button;
            ImageButton lockButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (lockButton != null) {
                id = R.id.narrow_history_list;
                LinearLayout narrowHistoryList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (narrowHistoryList != null) {
                    id = R.id.narrow_keywords;
                    TextView narrowKeywords = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (narrowKeywords != null) {
                        // The root cast requires the layout root to be a RelativeLayout; otherwise
                        // ClassCastException is thrown here.
                        return new NarrowNavigationHistoryListViewBinding((RelativeLayout) rootView, lockButton, narrowHistoryList, narrowKeywords);
                    }
                }
            }
        }
        // The message uses the resource name of the missing view's id rather than its integer
        // value.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
