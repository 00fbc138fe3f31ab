/*
 * Abstract binding type for view_terms_item. It exposes the expand or collapse arrow image and a
 * bindable OtherItemType.Terms model, while a concrete subclass applies the model. The inflate and
 * bind overloads all end in the data binding library keyed by R.layout.view_terms_item. The
 * non-deprecated forms pass DataBindingUtil's default component.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType;

public abstract class ViewTermsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icoTermsExpandable;

  /**
   * Narrower than the other item bindings: only an OtherItemType.Terms can be stored here,
   * possibly null.
   */
  @Bindable
  protected OtherItemType.Terms mBindingModel;

  protected ViewTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icoTermsExpandable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icoTermsExpandable = icoTermsExpandable;
  }

  /**
   * Implementations store the model and schedule a rebind, so the arrow and label update on the
   * next binding pass.
   */
  public abstract void setBindingModel(@Nullable OtherItemType.Terms bindingModel);

  @Nullable
  public OtherItemType.Terms getBindingModel() {
    return mBindingModel;
  }

  @NonNull
  public static ViewTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTermsItemBinding>inflateInternal(inflater, R.layout.view_terms_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so placing the root in a hierarchy is left to
    // the caller.
    return ViewDataBinding.<ViewTermsItemBinding>inflateInternal(inflater, R.layout.view_terms_item, null, false, component);
  }

  @NonNull
  public static ViewTermsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_terms_item.
    return (ViewTermsItemBinding)bind(component, view, R.layout.view_terms_item);
  }
}
