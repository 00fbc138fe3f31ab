/*
 * Binds the default view_4k_popup_window layout. A three-slot view array yields the root frame in
 * slot 0, the bubble in slot 1 and the explanation text in slot 2. The layout has no variables or
 * observed fields, so the dirty flag is the only state. The constructor sets it through
 * invalidateAll, which schedules one empty binding pass; hasPendingBindings reports true until
 * that pass clears it.
 */
package com.galratix.app.digital.purchased.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.purchased.R;

/**
 * Default layout of view_4k_popup_window. It has no variables, so a binding pass only clears the dirty flag.
 */
public class View4kPopupWindowBindingImpl extends View4kPopupWindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bubble_layout, 1);
    sViewsWithIds.put(R.id.explain_4k_text_view, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public View4kPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private View4kPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.daasuu.bl.BubbleLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The root is kept as a private field because the base class exposes only the two views with
    // ids. Its tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and nothing is stored, since there is no variable to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
