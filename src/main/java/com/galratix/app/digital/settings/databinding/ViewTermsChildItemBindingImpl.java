/*
 * Keeps the text and color of a view_terms_child_item row in step with an OtherItemType model. The
 * setter and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the bits, reads the model's name resource and selected
 * state, and writes both to the child title view. The ConstraintLayout root holds no bound values.
 */
package com.galratix.app.digital.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType;

public class ViewTermsChildItemBindingImpl extends ViewTermsChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new model and 0x2 a full refresh; hasPendingBindings reports true while any
   * bit is set.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root ConstraintLayout taken from bindings[0]; the constructor only clears its mapping tag.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewTermsChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps two views: index 0 is the layout root and index 1 is the child title TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewTermsChildItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the mapping tags on both views, then tags the root with this binding before the first
    // invalidation.
    this.termsChildTitleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1L so that only the full-refresh bit remains.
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
    if (BR.bindingModel == variableId) {
      // Only BR.bindingModel is accepted; a value that is not an OtherItemType fails the cast, and
      // other ids return false.
      setBindingModel((OtherItemType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindingModel(@Nullable OtherItemType BindingModel) {
    this.mBindingModel = BindingModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bindingModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so nothing here ever triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock lets a setter running in parallel leave new bits for a
      // later pass instead of being overwritten.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int bindingModelNameResId = 0;
    boolean bindingModelIsSelected = false;
    java.lang.String bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId = null;
    OtherItemType bindingModel = mBindingModel;
    int termsChildTitleTextViewAndroidColorBlue106cf8TermsChildTitleTextViewAndroidColorBlack_de000000 = 0;
    int bindingModelNameResIdInt0I18956176I18956334 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            bindingModelIsSelected = false;
            // A null model keeps resource id 0 and unselected; those defaults flow into the text
            // and color below.
            if (bindingModel != null) {
                // read bindingModel.nameResId
                bindingModelNameResId = bindingModel.getNameResId();
                // read bindingModel.selected
                bindingModelIsSelected = bindingModel.isSelected();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(bindingModelIsSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read getString(bindingModelNameResId)
            bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId = getRoot().getContext().getString(bindingModelNameResId);
            // read bindingModelIsSelected ? @color/blue_106cf8 : @color/black_de000000
            bindingModelNameResIdInt0I18956176I18956334 = ((bindingModelIsSelected) ? (0x1) : (0));
            // Example: for a selected model the flag is 1, so blue_106cf8 is applied; an
            // unselected or null model gets black_de000000.
            termsChildTitleTextViewAndroidColorBlue106cf8TermsChildTitleTextViewAndroidColorBlack_de000000 = bindingModelNameResIdInt0I18956176I18956334 != 0 ? getColorFromResource(this.termsChildTitleTextView, R.color.blue_106cf8) : getColorFromResource(this.termsChildTitleTextView, R.color.black_de000000);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Either dirty bit causes text and color to be rewritten together, so they never come
            // from different models.
            TextViewBindingAdapter.setText(this.termsChildTitleTextView, bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId);
            this.termsChildTitleTextView.setTextColor(termsChildTitleTextViewAndroidColorBlue106cf8TermsChildTitleTextViewAndroidColorBlack_de000000);
    }
  }
}
