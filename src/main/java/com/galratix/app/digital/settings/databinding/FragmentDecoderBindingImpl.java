/*
 * Implements the decoder screen binding and shows the back button only when isTablet is true.
 * setIsTablet, or setVariable with BR.isTablet, stores the value, raises dirty bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock. When bit 0x1
 * or 0x2 is set it sets icBack to VISIBLE or GONE. invalidateAll uses bit 0x2, so a full refresh
 * recomputes the visibility even if the value did not change.
 */
package com.galratix.app.digital.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.R;

public class FragmentDecoderBindingImpl extends FragmentDecoderBinding {

    @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * icBack has no entry here yet is read from slot 1; the library finds views that carry bindings
   * through their layout tags, which is why its tag is cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.decoder_description, 2);
    sViewsWithIds.put(R.id.decoder_annotation, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.decoder_switch, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentDecoderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0, back button at 1, and the four mapped views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDecoderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects annotation, description, switch, divider, back, so slots are read as 3,
    // 2, 5, 4, 1.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.Switch) bindings[5]
      , (android.view.View) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
      );
    this.icBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, separate from 0x1 for isTablet; both fall inside mask 0x3,
        // so either one updates the back button.
        mDirtyFlags = 0x2L;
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
    // Only BR.isTablet is handled; any other ID leaves state untouched and returns false.
    if (BR.isTablet == variableId) {
      setIsTablet((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsTablet(@Nullable Boolean IsTablet) {
    this.mIsTablet = IsTablet;
    synchronized(this) {
      // OR keeps any bit already pending, such as 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear about the change before the rebind is scheduled.
    notifyPropertyChanged(BR.isTablet);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a set that arrives during this pass raises a new
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on one value even if the field changes
    // meanwhile.
    java.lang.Boolean isTablet = mIsTablet;
    int isTabletViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(isTablet)
      boolean isTablet_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isTablet);
      if((dirtyFlags & 0x3L) != 0) {
        if(isTablet_boolean) {
            // Bits 0x8 and 0x4 mark the true and false branches in the local copy only;
            // mDirtyFlags is not touched.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(isTablet) ? View.VISIBLE : View.GONE
      isTabletViewVISIBLEViewGONE = ((isTablet_boolean) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Visibility is the only view property this binding sets, and only when bit 0x1 or 0x2 was
      // dirty.
      this.icBack.setVisibility(isTabletViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
