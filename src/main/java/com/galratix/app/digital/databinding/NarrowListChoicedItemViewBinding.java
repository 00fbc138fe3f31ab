/*
 * Binds the narrow_list_choiced_item_view layout, a LinearLayout root that doubles as
 * searchTextBar and contains one text view. inflate hands the new root to bind, which casts it,
 * finds the text view by id and builds the binding.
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

public final class NarrowListChoicedItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout searchTextBar;

    @NonNull
    public final TextView searchedText;

    private NarrowListChoicedItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchTextBar, @NonNull TextView searchedText) {
        this.rootView = rootView;
        this.searchTextBar = searchTextBar;
        this.searchedText = searchedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowListChoicedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowListChoicedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment happens in the addView step and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.narrow_list_choiced_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowListChoicedItemViewBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
        // before the text view is looked up.
        LinearLayout searchTextBar = (LinearLayout) rootView;
        TextView searchedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.searched_text);
        if (searchedText != null) {
            // searchTextBar fills both the root slot and the searchTextBar slot.
            return new NarrowListChoicedItemViewBinding(searchTextBar, searchTextBar, searchedText);
        }
        String missingId = rootView.getResources().getResourceName(R.id.searched_text);
        // Reached only when searched_text is absent; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
