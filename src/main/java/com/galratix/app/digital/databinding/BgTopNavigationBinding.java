/*
 * Wraps the bg_top_navigation layout: a LinearLayout root holding two buttons, an inner
 * LinearLayout and a ScrollView. Callers get an instance in one of two ways: through inflate,
 * which builds the tree and passes it to bind, or through bind on a tree they inflated themselves.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A binding that is returned therefore has every field non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class BgTopNavigationBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button topNaviBtHelp;

    @NonNull
    public final Button topNaviBtTotops;

    @NonNull
    public final LinearLayout topNaviLlContBox;

    @NonNull
    public final ScrollView topNaviScrollView;

    /**
     * Private, and called only from bind after all four lookups have succeeded.
     */
    private BgTopNavigationBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button topNaviBtHelp,
        @NonNull Button topNaviBtTotops,
        @NonNull LinearLayout topNaviLlContBox,
        @NonNull ScrollView topNaviScrollView) {
        this.rootView = rootView;
        this.topNaviBtHelp = topNaviBtHelp;
        this.topNaviBtTotops = topNaviBtTotops;
        this.topNaviLlContBox = topNaviLlContBox;
        this.topNaviScrollView = topNaviScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with the parent but with attachToParent false, so the parent can
     * supply layout params; the root is added afterwards only when asked. If attachToParent is
     * true and parent is null, addView throws NullPointerException.
     */
    @NonNull
    public static BgTopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bg_top_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgTopNavigationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that failed.
        // For example, if only topNaviLlContBox is absent, the first two lookups pass and the
        // message ends with id/topNaviLlContBox.
        missingId: {
            id = R.id.topNaviBtHelp;
            Button topNaviBtHelp = ViewBindings.findChildViewById(rootView, id);
            if (topNaviBtHelp == null) {
                break missingId;
            }

            id = R.id.topNaviBtTotops;
            Button topNaviBtTotops = ViewBindings.findChildViewById(rootView, id);
            if (topNaviBtTotops == null) {
                break missingId;
            }

            id = R.id.topNaviLlContBox;
            LinearLayout topNaviLlContBox = ViewBindings.findChildViewById(rootView, id);
            if (topNaviLlContBox == null) {
                break missingId;
            }

            id = R.id.topNaviScrollView;
            ScrollView topNaviScrollView = ViewBindings.findChildViewById(rootView, id);
            if (topNaviScrollView == null) {
                break missingId;
            }

            return new BgTopNavigationBinding((LinearLayout) rootView, topNaviBtHelp, topNaviBtTotops,
                topNaviLlContBox, topNaviScrollView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
