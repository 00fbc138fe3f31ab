/*
 * Binds the monthly layout: a FrameLayout root holding a ListView and two LinearLayout containers.
 * The inflate overloads build the tree and call bind. bind looks up the three ids in order and
 * throws on the first one absent, so a returned binding has every field non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityMonthlyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView monthlyList;

    @NonNull
    public final LinearLayout subNavigationViewContainer;

    @NonNull
    public final LinearLayout topNavigationLinearLayout;

    private ActivityMonthlyBinding(@NonNull FrameLayout rootView, @NonNull ListView monthlyList,
            @NonNull LinearLayout subNavigationViewContainer,
            @NonNull LinearLayout topNavigationLinearLayout) {
        this.rootView = rootView;
        this.monthlyList = monthlyList;
        this.subNavigationViewContainer = subNavigationViewContainer;
        this.topNavigationLinearLayout = topNavigationLinearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. If attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_monthly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthlyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order is monthly_list, subNavigationViewContainer, topNavigationLinearLayout. If the
        // list is present but subNavigationViewContainer is absent, id is
        // R.id.subNavigationViewContainer and the last lookup is skipped.
        missingId: {
            id = R.id.monthly_list;
            ListView monthlyList = ViewBindings.findChildViewById(rootView, id);
            if (monthlyList == null) {
                break missingId;
            }

            id = R.id.subNavigationViewContainer;
            LinearLayout subNavigationViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (subNavigationViewContainer == null) {
                break missingId;
            }

            id = R.id.topNavigationLinearLayout;
            LinearLayout topNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationLinearLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, unlike the LinearLayout roots of several other
            // bindings here, or this cast throws ClassCastException.
            return new ActivityMonthlyBinding((FrameLayout) rootView, monthlyList,
                    subNavigationViewContainer, topNavigationLinearLayout);
        }
        // This is reached only after a break; getResourceName turns the int id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
