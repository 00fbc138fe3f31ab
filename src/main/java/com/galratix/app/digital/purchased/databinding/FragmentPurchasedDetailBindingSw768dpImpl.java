/*
 * Concrete binding for the sw768dp variant of the purchased-detail layout. Its thirteen slots hold
 * no scroll view or relative container. The constructor passes null for those parent fields and
 * for the contents LinearLayout and dragDismissLayout. It keeps the root FrameLayout and the
 * LinearLayout that holds the includes as private fields. Dirty flags, child observation,
 * lifecycle propagation and executeBindings work as in the default binding: children report
 * through bits 0x1 to 0x4, and 0x8 marks a full rebind.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratix.app.digital.purchased.R;

public class FragmentPurchasedDetailBindingSw768dpImpl extends FragmentPurchasedDetailBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots: the root at 0, the LinearLayout at 1, the includes at 2 to 4, and eight
    // views with ids at 5 to 12. The numbers differ from the default binding from slot 5 on, so
    // its maps cannot be reused here.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
          new String[]{"contents_top", "streaming_view", "download_view"},
          new int[]{2, 3, 4},
          new int[]{com.galratix.app.digital.purchased.R.layout.contents_top, com.galratix.app.digital.purchased.R.layout.streaming_view, com.galratix.app.digital.purchased.R.layout.download_view});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.close_detail, 5);
    sViewsWithIds.put(R.id.media_route_button, 6);
    sViewsWithIds.put(R.id.cast_container, 7);
    sViewsWithIds.put(R.id.package_image_container, 8);
    sViewsWithIds.put(R.id.package_image, 9);
    sViewsWithIds.put(R.id.curtain, 10);
    sViewsWithIds.put(R.id.progress_bar, 11);
    sViewsWithIds.put(R.id.uhd_explain_popup_background_view, 12);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Holds the three includes in slot 1. The parent's contentsBodyLinearLayout stays null in this
   * class, so this field is the way to reach that container here.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPurchasedDetailBindingSw768dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 must match the IncludedLayouts size and stay above the highest slot used, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPurchasedDetailBindingSw768dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nulls fill the contentsBodyLinearLayout, contentsBodyNestedScrollView,
    // contentsContainerRelativeLayout and dragDismissLayout positions, so code using those parent
    // fields has to handle this variant.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , null
        , null
        , null
        , (com.galratix.app.digital.purchased.databinding.ContentsTopBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (com.galratix.app.digital.purchased.databinding.DownloadViewBinding) bindings[4]
        , null
        , (com.galratix.app.chromecast.ui.mediarouter.CustomMediaRouteButton) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[11]
        , (com.galratix.app.digital.purchased.databinding.StreamingViewBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[12]
        );
    setContainedBinding(this.contentsTop);
    setContainedBinding(this.downloadView);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the tags on slots 0 and 1 removes the markers that mapBindings used to find them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.streamingView);
    setRootTag(root);
    // Called last, after every child is registered, because it invalidates each child in turn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Same full-rebind bit as the default binding, kept clear of the child bits 0x1, 0x2 and
        // 0x4.
        mDirtyFlags = 0x8L;
    }
    contentsTop.invalidateAll();
    streamingView.invalidateAll();
    downloadView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A nested binding with pending work makes this binding report pending too.
    if (contentsTop.hasPendingBindings()) {
        return true;
    }
    if (streamingView.hasPendingBindings()) {
        return true;
    }
    if (downloadView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children share this owner so their LiveData observers follow the same lifecycle.
    contentsTop.setLifecycleOwner(lifecycleOwner);
    streamingView.setLifecycleOwner(lifecycleOwner);
    downloadView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is downloadView, 1 is contentsTop and 2 is streamingView. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeDownloadView((com.galratix.app.digital.purchased.databinding.DownloadViewBinding) object, fieldId);
      case 1 :
        return onChangeContentsTop((com.galratix.app.digital.purchased.databinding.ContentsTopBinding) object, fieldId);
      case 2 :
        return onChangeStreamingView((com.galratix.app.digital.purchased.databinding.StreamingViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDownloadView(com.galratix.app.digital.purchased.databinding.DownloadViewBinding DownloadView, int fieldId) {
    if (fieldId == com.galratix.app.digital.purchased.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentsTop(com.galratix.app.digital.purchased.databinding.ContentsTopBinding ContentsTop, int fieldId) {
    // For example, contentsTop reporting BR._all through id 1 sets 0x2. With 0x8 still set from
    // construction, the flags read 0xA until executeBindings resets them to 0.
    if (fieldId == com.galratix.app.digital.purchased.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStreamingView(com.galratix.app.digital.purchased.databinding.StreamingViewBinding StreamingView, int fieldId) {
    if (fieldId == com.galratix.app.digital.purchased.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset first, so a child change reported while the children execute sets a new bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentsTop);
    executeBindingsOn(streamingView);
    executeBindingsOn(downloadView);
  }
}
