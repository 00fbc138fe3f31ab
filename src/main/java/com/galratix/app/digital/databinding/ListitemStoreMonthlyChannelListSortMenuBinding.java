/*
 * Binds the listitem_store_monthly_channel_list_sort_menu layout, a LinearLayout root with a
 * ScrollView, a nested LinearLayout and a Button, to typed public fields. Both inflate overloads
 * inflate the layout and end in bind, which resolves the three children by id. It returns a
 * binding only when all three are present and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ListitemStoreMonthlyChannelListSortMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView monthlyListSortArea;

    @NonNull
    public final LinearLayout monthlyListSortMenuLayout;

    @NonNull
    public final Button monthlyListSortPositiveButton;

    /**
     * Private; only bind calls it, and only with views already checked for null.
     */
    private ListitemStoreMonthlyChannelListSortMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView monthlyListSortArea, @NonNull LinearLayout monthlyListSortMenuLayout,
            @NonNull Button monthlyListSortPositiveButton) {
        this.rootView = rootView;
        this.monthlyListSortArea = monthlyListSortArea;
        this.monthlyListSortMenuLayout = monthlyListSortMenuLayout;
        this.monthlyListSortPositiveButton = monthlyListSortPositiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root is returned detached and without layout
     * parameters from a container.
     */
    @NonNull
    public static ListitemStoreMonthlyChannelListSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is done detached, and the root is added afterward when attachToParent is true,
     * which needs a non-null parent.
     */
    @NonNull
    public static ListitemStoreMonthlyChannelListSortMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_channel_list_sort_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMonthlyChannelListSortMenuBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups run sort area, menu layout, positive button; a break keeps id on the failed one,
        // so a missing sort area is reported even if the button is also absent.
        missingId: {
            id = R.id.monthly_list_sort_area;
            ScrollView monthlyListSortArea = ViewBindings.findChildViewById(rootView, id);
            if (monthlyListSortArea == null) {
                break missingId;
            }

            id = R.id.monthly_list_sort_menu_layout;
            LinearLayout monthlyListSortMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlyListSortMenuLayout == null) {
                break missingId;
            }

            id = R.id.monthly_list_sort_positive_button;
            Button monthlyListSortPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyListSortPositiveButton == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ListitemStoreMonthlyChannelListSortMenuBinding((LinearLayout) rootView,
                    monthlyListSortArea, monthlyListSortMenuLayout, monthlyListSortPositiveButton);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
