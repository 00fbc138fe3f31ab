/*
 * Copies the notice model's title, date and message into three text views found by their binding
 * tags, tracked with two dirty bits. setBindingModel stores the model, sets bit 0x1 and schedules
 * a rebind; invalidateAll replaces the flags with 0x2. executeBindings snapshots and clears the
 * flags, then writes all three texts if either bit was set. The getters are read once per pass and
 * not observed, so changes inside the same model show only after another setBindingModel or
 * invalidateAll.
 */
package com.galratix.app.digital.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.ui.others.notice.NoticeBindingModel;

/**
 * Writes the title, date and message of the notice into the three text views of fragment_notice.
 */
public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because the views are reached through binding tags, which put the root in slot 0 and the
   * text views in slots 1 to 3 of the four-slot array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending model bit is dropped. Bit 0x2 alone still
        // triggers the same full pass.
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
    // Only the bindingModel id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.bindingModel == variableId) {
      setBindingModel((NoticeBindingModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindingModel(@Nullable NoticeBindingModel BindingModel) {
    this.mBindingModel = BindingModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear of the change first. The rebind is then only scheduled, and
    // the texts change on the next pass.
    notifyPropertyChanged(BR.bindingModel);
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
      // Snapshotting and zeroing inside the lock means a set arriving during this pass raises the
      // flag again and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bindingModelTitle = null;
    java.lang.String bindingModelDate = null;
    java.lang.String bindingModelMessage = null;
    NoticeBindingModel bindingModel = mBindingModel;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three texts null.
            if (bindingModel != null) {
                // read bindingModel.title
                bindingModelTitle = bindingModel.getTitle();
                // read bindingModel.date
                bindingModelDate = bindingModel.getDate();
                // read bindingModel.message
                bindingModelMessage = bindingModel.getMessage();
            }
    }
    // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are written
    // even with a null model, which clears them. A pass with flags 0 writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, bindingModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, bindingModelDate);
            TextViewBindingAdapter.setText(this.mboundView3, bindingModelMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): bindingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
