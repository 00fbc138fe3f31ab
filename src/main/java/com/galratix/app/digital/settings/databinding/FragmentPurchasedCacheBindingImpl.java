/*
 * Drives two views of this layout from the bound variables isTablet and viewModel. Each setter
 * stores its value, ORs one dirty bit under the object lock and asks for a rebind. executeBindings
 * then takes all bits at once and writes only the views whose bits are set. Bit 0x4 is part of
 * both masks, so the constructor's invalidateAll gets both views written on the first pass. No
 * field is observed, so the status title comes from the LiveData's current value only when a pass
 * runs.
 */
package com.galratix.app.digital.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.settings.bindingmodel.PurchasedCachingStatus;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheViewModel;

/**
 * Shows the back icon only when isTablet is true, and the title of the caching status that the
 * view model holds when it is bound.
 */
public class FragmentPurchasedCacheBindingImpl extends FragmentPurchasedCacheBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The button has an id but no binding expression, so it is found by id and stored in slot 3 of
    // the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.purchased_cache_button, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentPurchasedCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the back icon, 2 the title text and 3 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPurchasedCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.Button) bindings[3]
      );
    this.icBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits instead of ORing, and 0x4 alone is enough because both masks
        // in executeBindings include it.
        mDirtyFlags = 0x4L;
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
    // Returns false for any other id, telling the caller that this layout has no such variable.
    if (BR.isTablet == variableId) {
      setIsTablet((java.lang.Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((PurchasedCacheViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsTablet(@Nullable java.lang.Boolean IsTablet) {
    this.mIsTablet = IsTablet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isTablet);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PurchasedCacheViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means a setter that runs during this pass sets a
    // fresh bit and gets its own later pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isTablet = mIsTablet;
    PurchasedCacheViewModel viewModel = mViewModel;
    int isTabletViewVISIBLEViewGONE = 0;
    java.lang.String viewModelStatusTitle = null;

    // Mask 0x5 is the isTablet bit plus the full-refresh bit. For example, after only
    // setViewModel, dirtyFlags is 0x2: 0x2 & 0x5 is 0, so visibility is left alone, while 0x2 &
    // 0x6 is 0x2, so only the title is written.
    if ((dirtyFlags & 0x5L) != 0) {
            // read isTablet ? View.VISIBLE : View.GONE; a null isTablet counts as false.
            isTabletViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isTablet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.purchasedCachingStatusLiveData.getValue().title
            PurchasedCachingStatus status = viewModel != null ? viewModel.getPurchasedCachingStatusLiveData().getValue() : null;
            // A null view model or an empty LiveData leaves the title null, and that null is
            // passed to the text view as is.
            if (status != null) {
                viewModelStatusTitle = status.getTitle();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            this.icBack.setVisibility(isTabletViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): isTablet
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
