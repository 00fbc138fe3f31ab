/*
 * Binds the narrow_navigation_history_header layout: a RelativeLayout root with a subtitle text, a
 * SwitchCompat and a title text. inflate creates the tree and hands it to bind. bind finds the
 * children in the order subtitle, switch, title and builds the binding only when all three exist.
 * Otherwise it throws, naming the first one that is missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowNavigationHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView narrowHistorySubtitle;

    /**
     * The view with id narrow_history_switch must be a SwitchCompat or a subclass of it for the
     * cast in bind to succeed.
     */
    @NonNull
    public final SwitchCompat narrowHistorySwitch;

    @NonNull
    public final TextView narrowHistoryTitle;

    private NarrowNavigationHistoryHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView narrowHistorySubtitle, @NonNull SwitchCompat narrowHistorySwitch, @NonNull TextView narrowHistoryTitle) {
        this.rootView = rootView;
        this.narrowHistorySubtitle = narrowHistorySubtitle;
        this.narrowHistorySwitch = narrowHistorySwitch;
        this.narrowHistoryTitle = narrowHistoryTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowNavigationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowNavigationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the addView step attaches only on request and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.narrow_navigation_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowNavigationHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and advances only on success, so after the block it holds
        // the first id not found. Example: a missing switch leaves id at
        // R.id.narrow_history_switch, and the title is never searched even if it is present.
        missingId:
        {
            id = R.id.narrow_history_subtitle;
            TextView narrowHistorySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (narrowHistorySubtitle != null) {
                id = R.id.narrow_history_switch;
                SwitchCompat narrowHistorySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                if (narrowHistorySwitch != null) {
                    id = R.id.narrow_history_title;
                    TextView narrowHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (narrowHistoryTitle != null) {
                        // The root cast requires a RelativeLayout at the top of the layout.
                        return new NarrowNavigationHistoryHeaderBinding((RelativeLayout) rootView, narrowHistorySubtitle, narrowHistorySwitch, narrowHistoryTitle);
                    }
                }
            }
        }
        // Turns the id into its resource name so the exception message is readable.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
