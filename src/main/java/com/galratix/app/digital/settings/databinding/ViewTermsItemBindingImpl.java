/*
 * Drives a view_terms_item row from an OtherItemType.Terms model: the arrow image follows the
 * expanded state and an unnamed text view shows the name resource. The setter and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings then takes
 * and clears those bits, reads expanded and nameResId, and writes the drawable and text. Only the
 * flag word is shared between the setter and the binding pass.
 */
package com.galratix.app.digital.settings.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType;

public class ViewTermsItemBindingImpl extends ViewTermsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 means a new model and 0x2 a full refresh; hasPendingBindings is true while any bit
   * remains.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root ConstraintLayout from bindings[0]; the constructor clears its mapping tag.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Label TextView from bindings[1], kept private because the public base type exposes only the
   * arrow image.
   */
  @NonNull
  private final TextView mboundView1;

  public ViewTermsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps three views: index 0 is the root, 1 is the label and 2 is the expand arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewTermsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    // Clears the mapping tag on each of the three views, then tags the root with this binding
    // before the first invalidation.
    this.icoTermsExpandable.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1L so that only the full-refresh bit is pending after
        // construction.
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
      // The value must be an OtherItemType.Terms; any other model type fails here with a
      // ClassCastException, and other ids return false.
      setBindingModel((OtherItemType.Terms) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindingModel(@Nullable OtherItemType.Terms BindingModel) {
    this.mBindingModel = BindingModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bindingModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered (local field count 0), so field changes never reach this
    // binding.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen together under the lock, so a model set during this pass
      // sets new bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean bindingModelExpanded = false;
    int bindingModelNameResId = 0;
    OtherItemType.Terms bindingModel = mBindingModel;
    Drawable bindingModelExpandedIcoTermsExpandableGetContextGetDrawableR_drawable_ic_arrow_up_black_24dpR_drawable_ic_arrow_down_black_24dp = null;
    java.lang.String bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // read bindingModel.expanded
            bindingModelExpanded = false;
            // read bindingModel.nameResId
            bindingModelNameResId = 0;
            // A null model leaves the row collapsed with resource id 0.
            if (bindingModel != null) {
                // read bindingModel.expanded
                bindingModelExpanded = bindingModel.isExpanded();
                // read bindingModel.nameResId
                bindingModelNameResId = bindingModel.getNameResId();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(bindingModelExpanded) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read bindingModel.expanded ? @drawable/ic_arrow_up_black_24dp : @drawable/ic_arrow_down_black_24dp
            bindingModelExpandedIcoTermsExpandableGetContextGetDrawableR_drawable_ic_arrow_up_black_24dpR_drawable_ic_arrow_down_black_24dp = ((bindingModelExpanded) ? (AppCompatResources.getDrawable(icoTermsExpandable.getContext(), R.drawable.ic_arrow_up_black_24dp)) : (AppCompatResources.getDrawable(icoTermsExpandable.getContext(), R.drawable.ic_arrow_down_black_24dp)));
            // read getString(bindingModelNameResId)
            bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId = getRoot().getContext().getString(bindingModelNameResId);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Drawable and label are applied together for any dirty bit, so both always reflect
            // the same model.
            ImageViewBindingAdapter.setImageDrawable(this.icoTermsExpandable, bindingModelExpandedIcoTermsExpandableGetContextGetDrawableR_drawable_ic_arrow_up_black_24dpR_drawable_ic_arrow_down_black_24dp);
            TextViewBindingAdapter.setText(this.mboundView1, bindingModelTypeGetNameGetRootContextGetStringBindingModelNameResId);
    }
  }
}
