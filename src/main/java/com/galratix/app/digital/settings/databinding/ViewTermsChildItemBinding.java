/*
 * Abstract binding type for view_terms_child_item that exposes the child title text view and a
 * bindable OtherItemType model. A concrete subclass turns that model into view state. Every
 * inflate and bind overload reaches the data binding library with the layout id
 * R.layout.view_terms_child_item, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType;

public abstract class ViewTermsChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsChildTitleTextView;

  /**
   * Model stored by the subclass's setter, possibly null, and read during its next binding pass.
   */
  @Bindable
  protected OtherItemType mBindingModel;

  protected ViewTermsChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsChildTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsChildTitleTextView = termsChildTitleTextView;
  }

  /**
   * The views are not changed during this call; implementations mark the model dirty and request a
   * rebind.
   */
  public abstract void setBindingModel(@Nullable OtherItemType bindingModel);

  @Nullable
  public OtherItemType getBindingModel() {
    return mBindingModel;
  }

  @NonNull
  public static ViewTermsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTermsChildItemBinding>inflateInternal(inflater, R.layout.view_terms_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTermsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ViewTermsChildItemBinding>inflateInternal(inflater, R.layout.view_terms_child_item, null, false, component);
  }

  @NonNull
  public static ViewTermsChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTermsChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_terms_child_item, since the library selects
    // the binding by that layout id.
    return (ViewTermsChildItemBinding)bind(component, view, R.layout.view_terms_child_item);
  }
}
