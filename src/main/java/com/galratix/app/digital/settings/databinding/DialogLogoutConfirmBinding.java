/*
 * Declares the typed fields for the dialog_logout_confirm layout (cancel button, message text and
 * OK button) on top of the data binding base class. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with this layout's ID. Those calls create the concrete
 * subclass, so callers hold the result through this abstract type. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;

public abstract class DialogLogoutConfirmBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final Button okButton;

    /**
     * localFieldCount tells the base class how many observable fields it watches; the three views
     * are stored unchanged.
     */
    protected DialogLogoutConfirmBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button cancelButton
        , @NonNull TextView messageTextView
        , @NonNull Button okButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.messageTextView = messageTextView;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so inflation goes through the single component-taking
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout ID selects what is inflated; the library then builds the matching binding
        // subclass.
        return ViewDataBinding.<DialogLogoutConfirmBinding>inflateInternal(inflater, R.layout.dialog_logout_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given on this path, so the inflated root stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false mean the root gets no container layout params and is not attached.
        return ViewDataBinding.<DialogLogoutConfirmBinding>inflateInternal(inflater, R.layout.dialog_logout_confirm, null, false, component);
    }

    @NonNull
    public static DialogLogoutConfirmBinding bind(@NonNull View view) {
        // For a view that is already inflated; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLogoutConfirmBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library resolves the binding from the view and this layout ID, and the cast narrows
        // its general result to this type.
        return (DialogLogoutConfirmBinding)bind(component, view, R.layout.dialog_logout_confirm);
    }
}
