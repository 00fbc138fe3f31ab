/*
 * Data binding base for fragment_store_monthly_top that exposes the layout's views as public final
 * fields: a LinearLayout root, an ObservableScrollView, three nested PartsPopularChannelBinding
 * objects for included layouts, and five sections that each pair a TextView with a LinearLayout
 * and a title TextView. The constructor is protected and only stores what it is given, so
 * instances come from the inflate and bind overloads, which route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.ObservableScrollView;

public abstract class FragmentStoreMonthlyTopBinding extends ViewDataBinding {
  /**
   * With the next two TextView fields, these are the only single views outside the five section
   * groups and the included layouts.
   */
  @NonNull
  public final ImageView storeMonthlyTopChannelParticipating;

  @NonNull
  public final TextView storeMonthlyTopChannelSelectionTitle;

  @NonNull
  public final TextView storeMonthlyTopPopularChannel;

  /**
   * Each of the three popular channel slots is a child binding rather than a View, so its inner
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final PartsPopularChannelBinding storeMonthlyTopPopularChannel1;

  @NonNull
  public final PartsPopularChannelBinding storeMonthlyTopPopularChannel2;

  @NonNull
  public final PartsPopularChannelBinding storeMonthlyTopPopularChannel3;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout storeMonthlyTopRoot;

  /**
   * Typed as the ObservableScrollView class from the vplayer parts package, so code using this
   * field can call that class's methods without a cast.
   */
  @NonNull
  public final ObservableScrollView storeMonthlyTopScrollView;

  /**
   * First of five groups of three fields named alike: a TextView, its LinearLayout and a title
   * TextView; the same pattern repeats for various content, enjoy cheap, famous maker and many
   * video.
   */
  @NonNull
  public final TextView storeMonthlyTopSpecificGenre;

  @NonNull
  public final LinearLayout storeMonthlyTopSpecificGenreLayout;

  @NonNull
  public final TextView storeMonthlyTopSpecificGenreTitle;

  @NonNull
  public final TextView storeMonthlyTopVariousContent;

  @NonNull
  public final LinearLayout storeMonthlyTopVariousContentLayout;

  @NonNull
  public final TextView storeMonthlyTopVariousContentTitle;

  @NonNull
  public final TextView storeMonthlyTopWantToEnjoyCheap;

  @NonNull
  public final LinearLayout storeMonthlyTopWantToEnjoyCheapLayout;

  @NonNull
  public final TextView storeMonthlyTopWantToEnjoyCheapTitle;

  @NonNull
  public final TextView storeMonthlyTopWantToWatchFamousMaker;

  @NonNull
  public final LinearLayout storeMonthlyTopWantToWatchFamousMakerLayout;

  @NonNull
  public final TextView storeMonthlyTopWantToWatchFamousMakerTitle;

  @NonNull
  public final TextView storeMonthlyTopWantToWatchManyVideo;

  @NonNull
  public final LinearLayout storeMonthlyTopWantToWatchManyVideoLayout;

  @NonNull
  public final TextView storeMonthlyTopWantToWatchManyVideoTitle;

  /**
   * The 23 view arguments follow the three library arguments in the same order the fields are
   * declared, which is alphabetical by name, so adding a view to the layout changes this parameter
   * list at the matching position.
   */
  protected FragmentStoreMonthlyTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView storeMonthlyTopChannelParticipating,
      TextView storeMonthlyTopChannelSelectionTitle, TextView storeMonthlyTopPopularChannel,
      PartsPopularChannelBinding storeMonthlyTopPopularChannel1,
      PartsPopularChannelBinding storeMonthlyTopPopularChannel2,
      PartsPopularChannelBinding storeMonthlyTopPopularChannel3, LinearLayout storeMonthlyTopRoot,
      ObservableScrollView storeMonthlyTopScrollView, TextView storeMonthlyTopSpecificGenre,
      LinearLayout storeMonthlyTopSpecificGenreLayout,
      TextView storeMonthlyTopSpecificGenreTitle, TextView storeMonthlyTopVariousContent,
      LinearLayout storeMonthlyTopVariousContentLayout,
      TextView storeMonthlyTopVariousContentTitle, TextView storeMonthlyTopWantToEnjoyCheap,
      LinearLayout storeMonthlyTopWantToEnjoyCheapLayout,
      TextView storeMonthlyTopWantToEnjoyCheapTitle,
      TextView storeMonthlyTopWantToWatchFamousMaker,
      LinearLayout storeMonthlyTopWantToWatchFamousMakerLayout,
      TextView storeMonthlyTopWantToWatchFamousMakerTitle,
      TextView storeMonthlyTopWantToWatchManyVideo,
      LinearLayout storeMonthlyTopWantToWatchManyVideoLayout,
      TextView storeMonthlyTopWantToWatchManyVideoTitle) {
    // The super call has to come first in Java, so the view fields are still null while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.storeMonthlyTopChannelParticipating = storeMonthlyTopChannelParticipating;
    this.storeMonthlyTopChannelSelectionTitle = storeMonthlyTopChannelSelectionTitle;
    this.storeMonthlyTopPopularChannel = storeMonthlyTopPopularChannel;
    // Included bindings are stored just like views; nothing here checks arguments, so the @NonNull
    // markers hold only if the caller passes every value.
    this.storeMonthlyTopPopularChannel1 = storeMonthlyTopPopularChannel1;
    this.storeMonthlyTopPopularChannel2 = storeMonthlyTopPopularChannel2;
    this.storeMonthlyTopPopularChannel3 = storeMonthlyTopPopularChannel3;
    this.storeMonthlyTopRoot = storeMonthlyTopRoot;
    this.storeMonthlyTopScrollView = storeMonthlyTopScrollView;
    this.storeMonthlyTopSpecificGenre = storeMonthlyTopSpecificGenre;
    this.storeMonthlyTopSpecificGenreLayout = storeMonthlyTopSpecificGenreLayout;
    this.storeMonthlyTopSpecificGenreTitle = storeMonthlyTopSpecificGenreTitle;
    this.storeMonthlyTopVariousContent = storeMonthlyTopVariousContent;
    this.storeMonthlyTopVariousContentLayout = storeMonthlyTopVariousContentLayout;
    this.storeMonthlyTopVariousContentTitle = storeMonthlyTopVariousContentTitle;
    this.storeMonthlyTopWantToEnjoyCheap = storeMonthlyTopWantToEnjoyCheap;
    this.storeMonthlyTopWantToEnjoyCheapLayout = storeMonthlyTopWantToEnjoyCheapLayout;
    this.storeMonthlyTopWantToEnjoyCheapTitle = storeMonthlyTopWantToEnjoyCheapTitle;
    this.storeMonthlyTopWantToWatchFamousMaker = storeMonthlyTopWantToWatchFamousMaker;
    this.storeMonthlyTopWantToWatchFamousMakerLayout = storeMonthlyTopWantToWatchFamousMakerLayout;
    this.storeMonthlyTopWantToWatchFamousMakerTitle = storeMonthlyTopWantToWatchFamousMakerTitle;
    this.storeMonthlyTopWantToWatchManyVideo = storeMonthlyTopWantToWatchManyVideo;
    this.storeMonthlyTopWantToWatchManyVideoLayout = storeMonthlyTopWantToWatchManyVideoLayout;
    this.storeMonthlyTopWantToWatchManyVideoTitle = storeMonthlyTopWantToWatchManyVideoTitle;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, is the container that receives the
   * inflated view.
   */
  @NonNull
  public static FragmentStoreMonthlyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMonthlyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_store_monthly_top and returns the binding the library
    // makes for it, typed to this base class.
    return ViewDataBinding.<FragmentStoreMonthlyTopBinding>inflateInternal(inflater, R.layout.fragment_store_monthly_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreMonthlyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMonthlyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false the inflated view gets no container layout params and
    // stays detached, so the caller must add it to a parent.
    return ViewDataBinding.<FragmentStoreMonthlyTopBinding>inflateInternal(inflater, R.layout.fragment_store_monthly_top, null, false, component);
  }

  @NonNull
  public static FragmentStoreMonthlyTopBinding bind(@NonNull View view) {
    // Uses the default component, the same as calling the deprecated two-argument form with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMonthlyTopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works from the given view and this layout id; the cast narrows its
    // general result to this class.
    return (FragmentStoreMonthlyTopBinding)bind(component, view, R.layout.fragment_store_monthly_top);
  }
}
