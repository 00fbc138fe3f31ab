/*
 * Implements the logout confirm binding for the sw600dp layout variant. It mirrors the default
 * implementation: the same ID-to-slot map, the same three views passed to the shared parent, and
 * the same dirty-flag bookkeeping. Either variant therefore exposes identical fields to callers.
 * No variables or expressions are bound, so a rebind only resets the flag.
 */
package com.galratix.app.digital.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;

public class DialogLogoutConfirmBindingSw600dpImpl extends DialogLogoutConfirmBinding {

    @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot map must agree with the default variant's; both hand slots 2, 1, 3 to the parent as
   * cancel, message and OK.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.message_text_view, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.ok_button, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogLogoutConfirmBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root ConstraintLayout at 0 and the three mapped views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogLogoutConfirmBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 0: this binding watches no observable fields.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.Button) bindings[3]
      );
    // The root must be a ConstraintLayout in this variant too, or the cast throws.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so later lookups for the view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the only flag bit makes requestRebind schedule executeBindings and keeps
        // hasPendingBindings true until then.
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
    // Reports success for every ID even though the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass here, since no view properties are set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
