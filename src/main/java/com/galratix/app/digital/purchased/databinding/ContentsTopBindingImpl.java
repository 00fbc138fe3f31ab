/*
 * Concrete binding for contents_top. It collects the layout's views into an array and hands them
 * to the fields of ContentsTopBinding. executeBindings writes nothing to the views and only clears
 * the dirty flag. What this class tracks is mainly whether a rebind is pending.
 */
package com.galratix.app.digital.purchased.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.purchased.R;

public class ContentsTopBindingImpl extends ContentsTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each id'd child a slot in the bindings array, 1 through 9, with the root at slot 0. The
   * super call reads these slots; for example, bindings[7] becomes the date text.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.package_image_overlay, 1);
    sViewsWithIds.put(R.id.title_container, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.white_background, 4);
    sViewsWithIds.put(R.id.time_layout, 5);
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.date, 7);
    sViewsWithIds.put(R.id.relativeLayout, 8);
    sViewsWithIds.put(R.id.favorite_check, 9);
  }

  public ContentsTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root plus the nine id'd views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ContentsTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.google.android.material.textview.MaterialTextView) bindings[7]
      , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.RelativeLayout) bindings[8]
      , (com.google.android.material.textview.MaterialTextView) bindings[6]
      , (android.widget.RelativeLayout) bindings[5]
      , (com.galratix.app.view.ExpandableTextView) bindings[3]
      , (android.widget.FrameLayout) bindings[2]
      , (android.view.View) bindings[4]
      );
    // Clears the root's tag, which the mapper used to pick this class. setRootTag then stores this
    // binding on the root view.
    this.contentsTopConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag that marks everything dirty; requestRebind schedules
        // executeBindings to run later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any invalidateAll until executeBindings clears the flag.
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
      // Resetting to 0 makes hasPendingBindings report false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1 before any
   * binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
