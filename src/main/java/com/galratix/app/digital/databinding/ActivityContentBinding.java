/*
 * Declares the data-binding holder for the content layout: nine view references fixed at
 * construction, plus static factories that route inflation and binding through the data-binding
 * runtime. Instances come from ViewDataBinding.inflateInternal or the static bind for
 * R.layout.activity_content and are cast to this abstract type. The overloads without a component
 * argument delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.galratix.app.digital.R;
import com.galratix.app.player.chromecast.CastListController;
import com.galratix.app.vplayer.parts.TitleView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout advanceNoticeLayout;
    @NonNull
    public final FrameLayout barcodeSearchListContainer;
    @NonNull
    public final BottomNavigationView bottomTab;
    @NonNull
    public final View bottomTabDivider;
    @NonNull
    public final CastListController castController;
    /**
     * A ViewStubProxy rather than a view. The stub's content exists only after the stub is
     * inflated, and until then the proxy's root is null.
     */
    @NonNull
    public final ViewStubProxy castMiniController;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout advanceNoticeLayout, FrameLayout barcodeSearchListContainer, BottomNavigationView bottomTab, View bottomTabDivider, CastListController castController, ViewStubProxy castMiniController, LinearLayout mainView, TitleView title, ViewPager2 viewPager) {
        // _localFieldCount goes to ViewDataBinding, which uses it as the number of observed local
        // fields. The view fields below are set only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.advanceNoticeLayout = advanceNoticeLayout;
        this.barcodeSearchListContainer = barcodeSearchListContainer;
        this.bottomTab = bottomTab;
        this.bottomTabDivider = bottomTabDivider;
        this.castController = castController;
        this.castMiniController = castMiniController;
        this.mainView = mainView;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the runtime yields an ActivityContentBinding subtype for this
        // layout. root and attachToRoot follow the LayoutInflater rules.
        return (ActivityContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment, so the caller must add
        // the root view itself.
        return (ActivityContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_content, null, false, component);
    }

    public static ActivityContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the static ViewDataBinding.bind with this layout's ID, so the runtime picks the
        // binding class for a view that is already inflated.
        return (ActivityContentBinding) bind(component, view, R.layout.activity_content);
    }
}
