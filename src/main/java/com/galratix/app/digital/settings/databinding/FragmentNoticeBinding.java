/*
 * Base type for the fragment_notice binding: it stores the bindable notice model and declares the
 * setter that the concrete binding implements. It also offers static factories that inflate the
 * layout or bind an existing view. No view fields are exposed, so code reaches the layout only
 * through the model. All factory overloads end in inflateInternal or bind with
 * R.layout.fragment_notice, using DataBindingUtil's default component when none is given.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.notice.NoticeBindingModel;

/**
 * Binding of fragment_notice. The title, date and message of bindingModel are shown in views without ids.
 */
public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @Bindable
  protected NoticeBindingModel mBindingModel;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation has to mark the model dirty and request a rebind, or the texts keep showing
   * the previous model.
   */
  public abstract void setBindingModel(@Nullable NoticeBindingModel bindingModel);

  /**
   * Returns whatever was last set, which is null before the first set.
   */
  @Nullable
  public NoticeBindingModel getBindingModel() {
    return mBindingModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
