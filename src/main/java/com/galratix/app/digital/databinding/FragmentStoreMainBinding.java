/*
 * Declares the data-binding type for the fragment_store_main layout, with typed fields for a
 * FloorFlickAreaView and a LinearLayout container. Its static inflate and bind methods all go
 * through ViewDataBinding and DataBindingUtil, which pick the concrete binding class for this
 * layout and return it under this abstract type. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;

public abstract class FragmentStoreMainBinding extends ViewDataBinding {

    @NonNull
    public final FloorFlickAreaView floorFlickArea;

    @NonNull
    public final LinearLayout storeGroupFragmentContainer;

    /**
     * Called by a subclass that has already found both views; _localFieldCount tells
     * ViewDataBinding how many observable fields it has to track.
     */
    protected FragmentStoreMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloorFlickAreaView floorFlickArea, LinearLayout storeGroupFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floorFlickArea = floorFlickArea;
        this.storeGroupFragmentContainer = storeGroupFragmentContainer;
    }

    @NonNull
    public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was last set through DataBindingUtil,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil, which builds the binding
        // class mapped to fragment_store_main and returns it under this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The explicit type argument fixes the generic return type of inflateInternal to this
        // class.
        return ViewDataBinding.<FragmentStoreMainBinding>inflateInternal(inflater, R.layout.fragment_store_main, null,
                false, component);
    }

    public static FragmentStoreMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreMainBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id through DataBindingUtil;
        // the cast assumes the view was laid out from fragment_store_main.
        return (FragmentStoreMainBinding) bind(component, view, R.layout.fragment_store_main);
    }
}
