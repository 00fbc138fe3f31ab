/*
 * Concrete binding for fragment_free_video with no variables or observed fields. The public
 * constructor maps the view tree into a three-slot array, passes the slots to the base class as
 * the three containers, and marks itself dirty. executeBindings then only clears the flag.
 */
package com.galratix.app.digital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public class FragmentFreeVideoBindingImpl extends FragmentFreeVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set. invalidateAll in the constructor narrows it to 0x1, and
   * executeBindings resets it to 0, which hasPendingBindings reports as no work left.
   */
  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are filled by id; slot 0, used for freeVideoContainer, has no entry here.
    sViewsWithIds.put(R.id.free_video_fragment_container, 1);
    sViewsWithIds.put(R.id.free_video_movie_container, 2);
  }

  public FragmentFreeVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFreeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]);
    this.freeVideoContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called after leaving the lock, so scheduling a rebind does not hold the monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
