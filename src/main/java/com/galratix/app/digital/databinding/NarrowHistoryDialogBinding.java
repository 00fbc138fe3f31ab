/*
 * Holds the views of the narrow_history_dialog layout: the LinearLayout root and one check box.
 * inflate creates the view tree and passes it to bind. bind checks that the check box is present
 * before building the binding, so a returned binding always has both references set.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowHistoryDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox narrowHistoryDialogCheckBox;

    private NarrowHistoryDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox narrowHistoryDialogCheckBox) {
        this.rootView = rootView;
        this.narrowHistoryDialogCheckBox = narrowHistoryDialogCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the following addView does. A call with
        // attachToParent true and a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.narrow_history_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowHistoryDialogBinding bind(@NonNull View rootView) {
        // Only one child is required, so this lookup alone decides whether bind returns or throws.
        CheckBox narrowHistoryDialogCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.narrow_history_dialog_check_box);
        if (narrowHistoryDialogCheckBox != null) {
            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new NarrowHistoryDialogBinding((LinearLayout) rootView, narrowHistoryDialogCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(R.id.narrow_history_dialog_check_box);
        // Reached only when narrow_history_dialog_check_box is absent; the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
