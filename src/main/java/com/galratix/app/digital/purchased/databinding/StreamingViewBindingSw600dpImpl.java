/*
 * Binds the sw600dp variant of streaming_view. The public constructor collects the layout's views
 * into a four-slot array, and the private one hands slots 1 to 3 to the base class and keeps slot
 * 0 as the root. Rebinding state lives in one dirty-flag word: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.galratix.app.digital.purchased.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.purchased.R;

/**
 * Layout variant Sw600dp of streaming_view. It has no variables, so a binding pass only clears the dirty flag.
 */
public class StreamingViewBindingSw600dpImpl extends StreamingViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The number given with each id is the array index that view lands in. Slot 0 is reserved for
    // the root, so the ids start at 1, and the count passed to mapBindings must be one more than
    // the highest slot.
    sViewsWithIds.put(R.id.stream_title_text, 1);
    sViewsWithIds.put(R.id.info_4k_button, 2);
    sViewsWithIds.put(R.id.streaming_part_list, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public StreamingViewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StreamingViewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (button, title, list), not slot order, so slot
    // 2 comes before slot 1. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.google.android.material.textview.MaterialTextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
