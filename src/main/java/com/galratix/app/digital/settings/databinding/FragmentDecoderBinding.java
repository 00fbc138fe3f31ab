/*
 * Gives typed access to the decoder settings screen in the fragment_decoder layout: back button,
 * switch, description and annotation text, and divider. It also holds one bindable variable,
 * isTablet. Subclasses implement setIsTablet to store the value and schedule a rebind, while
 * getIsTablet reads the stored field. The static inflate and bind overloads pass the
 * fragment_decoder layout ID to the library's inflateInternal or bind, using the default component
 * when none is supplied.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;

public abstract class FragmentDecoderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView decoderAnnotation;
    @NonNull
    public final TextView decoderDescription;
    /**
     * Switch for the decoder setting; this class only exposes it, so reading and handling its
     * state happens elsewhere.
     */
    @NonNull
    public final Switch decoderSwitch;
    @NonNull
    public final View divider;
    /**
     * Back button whose visibility the concrete binding derives from isTablet.
     */
    @NonNull
    public final AppCompatImageButton icBack;
    // variables
    @Bindable
    @Nullable
    protected Boolean mIsTablet;

    /**
     * Stores the five views as given; the concrete subclass decides which array slot feeds each
     * parameter.
     */
    protected FragmentDecoderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView decoderAnnotation
        , @NonNull TextView decoderDescription
        , @NonNull Switch decoderSwitch
        , @NonNull View divider
        , @NonNull AppCompatImageButton icBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.decoderAnnotation = decoderAnnotation;
        this.decoderDescription = decoderDescription;
        this.decoderSwitch = decoderSwitch;
        this.divider = divider;
        this.icBack = icBack;
    }

    /**
     * Abstract so the implementation can also mark the binding dirty, notify listeners and request
     * a rebind when the value changes.
     */
    public abstract void setIsTablet(@Nullable Boolean isTablet);

    @Nullable
    public Boolean getIsTablet() {
        // Returns the last value stored, or null if setIsTablet has not been called.
        return mIsTablet;
    }

    @NonNull
    public static FragmentDecoderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDecoderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDecoderBinding>inflateInternal(inflater, R.layout.fragment_decoder, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDecoderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDecoderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false leave the inflated root unattached.
        return ViewDataBinding.<FragmentDecoderBinding>inflateInternal(inflater, R.layout.fragment_decoder, null, false, component);
    }

    @NonNull
    public static FragmentDecoderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDecoderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library looks up the binding for this view and layout ID, and the cast narrows the
        // result.
        return (FragmentDecoderBinding)bind(component, view, R.layout.fragment_decoder);
    }
}
