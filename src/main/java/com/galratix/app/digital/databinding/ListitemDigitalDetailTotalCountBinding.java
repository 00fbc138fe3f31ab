/*
 * Binds the total-count list item, a LinearLayout root with one required TextView. Both inflate
 * overloads build the view and pass it to bind. bind finds the text view beneath the root, or
 * throws a NullPointerException naming its id if it is absent.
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

public final class ListitemDigitalDetailTotalCountBinding implements ViewBinding {

    @NonNull
    public final TextView digitalDetailTotalCount;

    @NonNull
    private final LinearLayout rootView;

    private ListitemDigitalDetailTotalCountBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalDetailTotalCount) {
        this.rootView = rootView;
        this.digitalDetailTotalCount = digitalDetailTotalCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailTotalCountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach: the caller adds getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailTotalCountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup only for layout params and does not attach. The addView call
        // below does the attaching, so attachToParent true needs a non-null viewGroup.
        View itemView = layoutInflater.inflate(R.layout.listitem_digital_detail_total_count, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemDigitalDetailTotalCountBinding bind(@NonNull View view) {
        TextView totalCount = (TextView) ViewBindings.findChildViewById(view, R.id.digital_detail_total_count);
        if (totalCount != null) {
            // The root cast runs only after the lookup succeeds, so a missing child is reported
            // before a wrongly typed root.
            return new ListitemDigitalDetailTotalCountBinding((LinearLayout) view, totalCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.digital_detail_total_count)));
    }
}
