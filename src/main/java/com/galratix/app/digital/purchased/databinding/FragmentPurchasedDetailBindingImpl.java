/*
 * Concrete binding for the default purchased-detail layout. The constructor maps fifteen slots and
 * passes them to the parent in its alphabetical field order. It also registers the three included
 * bindings as contained children, which it observes as local fields 0 to 2. A change reported by a
 * child sets one dirty bit. invalidateAll sets the 0x8 bit and invalidates every child.
 * executeBindings clears the flags and then runs each child's bindings in the order contentsTop,
 * streamingView, downloadView.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratix.app.digital.purchased.R;

public class FragmentPurchasedDetailBindingImpl extends FragmentPurchasedDetailBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots: the root at 0, the LinearLayout at 1, the three includes at 2 to 4, and ten
    // views with ids at 5 to 14. setIncludes records that slot 1 contains the includes and which
    // slot each one's binding fills.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
          new String[]{"contents_top", "streaming_view", "download_view"},
          new int[]{2, 3, 4},
          new int[]{com.galratix.app.digital.purchased.R.layout.contents_top, com.galratix.app.digital.purchased.R.layout.streaming_view, com.galratix.app.digital.purchased.R.layout.download_view});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.contents_container_relative_layout, 5);
    sViewsWithIds.put(R.id.close_detail, 6);
    sViewsWithIds.put(R.id.media_route_button, 7);
    sViewsWithIds.put(R.id.cast_container, 8);
    sViewsWithIds.put(R.id.package_image_container, 9);
    sViewsWithIds.put(R.id.package_image, 10);
    sViewsWithIds.put(R.id.contents_body_nested_scroll_view, 11);
    sViewsWithIds.put(R.id.curtain, 12);
    sViewsWithIds.put(R.id.progress_bar, 13);
    sViewsWithIds.put(R.id.uhd_explain_popup_background_view, 14);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPurchasedDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 must match the IncludedLayouts size and stay above the highest slot used, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentPurchasedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local fields, one per included binding, matching the three cases in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.galratix.app.digital.purchased.databinding.ContentsTopBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[12]
        , (com.galratix.app.digital.purchased.databinding.DownloadViewBinding) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (com.galratix.app.chromecast.ui.mediarouter.CustomMediaRouteButton) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[13]
        , (com.galratix.app.digital.purchased.databinding.StreamingViewBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[14]
        );
    this.contentsBodyLinearLayout.setTag(null);
    // Makes this binding the parent of the child, so the child's rebind requests go through this
    // binding.
    setContainedBinding(this.contentsTop);
    setContainedBinding(this.downloadView);
    this.dragDismissLayout.setTag(null);
    setContainedBinding(this.streamingView);
    setRootTag(root);
    // Runs after all three children are registered, because it calls invalidateAll on each of
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 sits above the child bits 0x1, 0x2 and 0x4, so it marks a full rebind without
        // claiming that any child changed.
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
    // Own flags are checked first. Any child with pending work also counts, so waiting on this
    // binding also waits on the included layouts.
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
    // Passes the owner down so the included layouts observe LiveData under the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    contentsTop.setLifecycleOwner(lifecycleOwner);
    streamingView.setLifecycleOwner(lifecycleOwner);
    downloadView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map as 0 downloadView, 1 contentsTop and 2 streamingView. Any other id
    // returns false and leaves the flags unchanged.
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
    // Only BR._all counts. A downloadView invalidating everything sets bit 0x1 and returns true so
    // the base class schedules a rebind. Any other field id is ignored.
    if (fieldId == com.galratix.app.digital.purchased.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentsTop(com.galratix.app.digital.purchased.databinding.ContentsTopBinding ContentsTop, int fieldId) {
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
      // Flags are cleared before the children run, so a change reported while they execute sets a
      // fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentsTop);
    executeBindingsOn(streamingView);
    executeBindingsOn(downloadView);
  }
}
