/*
 * Binds the narrow_list_choiced_base_view layout, whose root LinearLayout is itself the only named
 * view, so no child lookup takes place. inflate produces the root and bind wraps it. rootView and
 * narrowSearchBaseView end up as the same object.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class NarrowListChoicedBaseViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout narrowSearchBaseView;

    private NarrowListChoicedBaseViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout narrowSearchBaseView) {
        this.rootView = rootView;
        this.narrowSearchBaseView = narrowSearchBaseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowListChoicedBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowListChoicedBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.narrow_list_choiced_base_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowListChoicedBaseViewBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods in this document, a null rootView is rejected explicitly,
        // before the cast, with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout narrowSearchBaseView = (LinearLayout) rootView;
        // No view can be missing, so this bind never throws for an absent id. It fails only on
        // null or on a root that is not a LinearLayout.
        return new NarrowListChoicedBaseViewBinding(narrowSearchBaseView, narrowSearchBaseView);
    }
}
