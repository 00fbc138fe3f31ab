/*
 * Declares the abstract binding for the purchased-detail layout. It exposes the layout's views and
 * three nested bindings for included layouts (contentsTop, streamingView, downloadView) as final
 * fields, each set once in the constructor. The static inflate and bind factories resolve this
 * layout id through the ViewDataBinding helpers, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). They return FragmentPurchasedDetailBindingImpl or
 * FragmentPurchasedDetailBindingSw768dpImpl, depending on which variant of the layout was
 * inflated. The two subclasses locate different views, so some fields are null in one of them.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.chromecast.ui.mediarouter.CustomMediaRouteButton;
import com.galratix.app.digital.purchased.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentPurchasedDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout castContainer;

  @NonNull
  public final MaterialButton closeDetail;

  /**
   * Null in FragmentPurchasedDetailBindingSw768dpImpl, which keeps its LinearLayout in a private
   * field instead.
   */
  @NonNull
  public final LinearLayout contentsBodyLinearLayout;

  /**
   * Null in FragmentPurchasedDetailBindingSw768dpImpl, whose layout maps no view under this id.
   */
  @NonNull
  public final NestedScrollView contentsBodyNestedScrollView;

  /**
   * Also null in the sw768dp binding, which has no slot for this container.
   */
  @NonNull
  public final RelativeLayout contentsContainerRelativeLayout;

  /**
   * Nested binding for the included contents_top layout. Both subclasses observe it as a local
   * field and run its bindings from their own executeBindings.
   */
  @NonNull
  public final ContentsTopBinding contentsTop;

  @NonNull
  public final FrameLayout curtain;

  @NonNull
  public final DownloadViewBinding downloadView;

  /**
   * Root view in FragmentPurchasedDetailBindingImpl. It is null in the sw768dp binding, which
   * keeps its root FrameLayout privately.
   */
  @NonNull
  public final FrameLayout dragDismissLayout;

  @NonNull
  public final CustomMediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final MaterialCardView packageImageContainer;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Nested binding for the included streaming_view layout, handled in the same way as contentsTop
   * and downloadView.
   */
  @NonNull
  public final StreamingViewBinding streamingView;

  @NonNull
  public final FrameLayout uhdExplainPopupBackgroundView;

  /**
   * Parameters come in alphabetical order of field name, so subclasses must pass views in that
   * order and not in slot order.
   */
  protected FragmentPurchasedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout castContainer, MaterialButton closeDetail,
      LinearLayout contentsBodyLinearLayout, NestedScrollView contentsBodyNestedScrollView,
      RelativeLayout contentsContainerRelativeLayout, ContentsTopBinding contentsTop,
      FrameLayout curtain, DownloadViewBinding downloadView, FrameLayout dragDismissLayout,
      CustomMediaRouteButton mediaRouteButton, ImageView packageImage,
      MaterialCardView packageImageContainer, MaterialProgressBar progressBar,
      StreamingViewBinding streamingView, FrameLayout uhdExplainPopupBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castContainer = castContainer;
    this.closeDetail = closeDetail;
    this.contentsBodyLinearLayout = contentsBodyLinearLayout;
    this.contentsBodyNestedScrollView = contentsBodyNestedScrollView;
    this.contentsContainerRelativeLayout = contentsContainerRelativeLayout;
    this.contentsTop = contentsTop;
    this.curtain = curtain;
    this.downloadView = downloadView;
    this.dragDismissLayout = dragDismissLayout;
    this.mediaRouteButton = mediaRouteButton;
    this.packageImage = packageImage;
    this.packageImageContainer = packageImageContainer;
    this.progressBar = progressBar;
    this.streamingView = streamingView;
    this.uhdExplainPopupBackgroundView = uhdExplainPopupBackgroundView;
  }

  @NonNull
  public static FragmentPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedDetailBinding>inflateInternal(inflater, R.layout.fragment_purchased_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedDetailBinding>inflateInternal(inflater, R.layout.fragment_purchased_detail, null, false, component);
  }

  public static FragmentPurchasedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of one of the fragment_purchased_detail layout
    // variants.
    return (FragmentPurchasedDetailBinding)bind(component, view, R.layout.fragment_purchased_detail);
  }
}
