package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.app.digital.settings.R;

/**
 * Binding of fragment_migrate_from_plus, a layout with no views of its own.
 */
public abstract class FragmentMigrateFromPlusBinding extends ViewDataBinding {
  protected FragmentMigrateFromPlusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMigrateFromPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMigrateFromPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMigrateFromPlusBinding>inflateInternal(inflater, R.layout.fragment_migrate_from_plus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMigrateFromPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMigrateFromPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMigrateFromPlusBinding>inflateInternal(inflater, R.layout.fragment_migrate_from_plus, null, false, component);
  }

  @NonNull
  public static FragmentMigrateFromPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMigrateFromPlusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMigrateFromPlusBinding)bind(component, view, R.layout.fragment_migrate_from_plus);
  }
}
