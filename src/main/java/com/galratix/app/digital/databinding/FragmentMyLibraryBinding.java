/*
 * Declares typed fields for the views of the fragment_my_library layout on top of the data-binding
 * base class ViewDataBinding. The class is abstract. Every factory method goes through
 * ViewDataBinding, either inflateInternal or bind, passing the layout ID and a binding component,
 * and casts the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one, so
 * each inflate or bind path ends in the same two base-class calls.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public abstract class FragmentMyLibraryBinding extends ViewDataBinding {
  @NonNull
  public final Button myLibraryDeleteBtn;

  @NonNull
  public final LinearLayout myLibraryEditArea;

  @NonNull
  public final Button myLibraryFolder;

  @NonNull
  public final ListView myLibraryList;

  @NonNull
  public final Button myLibraryMoveBtn;

  @NonNull
  public final TextView mylibFooterTxt;

  protected FragmentMyLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button myLibraryDeleteBtn, LinearLayout myLibraryEditArea, Button myLibraryFolder,
      ListView myLibraryList, Button myLibraryMoveBtn, TextView mylibFooterTxt) {
    // The component, root and local field count go to ViewDataBinding unchanged. The view fields
    // are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.myLibraryDeleteBtn = myLibraryDeleteBtn;
    this.myLibraryEditArea = myLibraryEditArea;
    this.myLibraryFolder = myLibraryFolder;
    this.myLibraryList = myLibraryList;
    this.myLibraryMoveBtn = myLibraryMoveBtn;
    this.mylibFooterTxt = mylibFooterTxt;
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_library, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding that the data-binding library maps to fragment_my_library
    // being of this type; if it is not, the cast throws ClassCastException.
    return (FragmentMyLibraryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_my_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_library, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyLibraryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_my_library, null, false, component);
  }

  @NonNull
  public static FragmentMyLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMyLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (component, view, layout ID) selects the inherited ViewDataBinding.bind
    // overload rather than this class's bind(View, Object), so this call does not recurse.
    return (FragmentMyLibraryBinding) bind(component, view, R.layout.fragment_my_library);
  }
}
