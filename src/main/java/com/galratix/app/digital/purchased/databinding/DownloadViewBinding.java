/*
 * Abstract data binding for download_view, exposing the part-list RecyclerView, the title text and
 * the quality button. The inflate and bind methods reach DataBinderMapperImpl, which reads the
 * root view's tag to choose DownloadViewBindingSw600dpImpl for the layout-sw600dp variant or
 * DownloadViewBindingImpl for the default. Callers see only this base type, so both variants must
 * supply these three views.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.digital.purchased.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView downloadPartList;

  @NonNull
  public final MaterialTextView downloadTitleText;

  @NonNull
  public final MaterialButton qualityButton;

  /**
   * Both variant implementations pass their views through this constructor, so these fields are
   * all a caller can rely on.
   */
  protected DownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView downloadPartList, MaterialTextView downloadTitleText,
      MaterialButton qualityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadPartList = downloadPartList;
    this.downloadTitleText = downloadTitleText;
    this.qualityButton = qualityButton;
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper chooses the variant class from the tag on the inflated root, which depends on the
    // device configuration.
    return ViewDataBinding.<DownloadViewBinding>inflateInternal(inflater, R.layout.download_view, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no layout params from a parent are applied.
    return ViewDataBinding.<DownloadViewBinding>inflateInternal(inflater, R.layout.download_view, null, false, component);
  }

  public static DownloadViewBinding bind(@NonNull View view) {
    // Uses the default component. The view must already carry one of the two download_view tags.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // A tag other than the two download_view tags makes the mapper throw IllegalArgumentException
    // before this cast.
    return (DownloadViewBinding)bind(component, view, R.layout.download_view);
  }
}
