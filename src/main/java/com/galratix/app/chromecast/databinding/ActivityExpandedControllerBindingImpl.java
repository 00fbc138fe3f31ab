/*
 * Concrete binding for activity_expanded_controller that locates every view with an id in the
 * inflated tree and hands them to the base class. A static table maps each view id to a slot in
 * the array built by mapBindings, and the constructor casts those slots into the base
 * constructor's parameter order. No variables or observed fields are bound here, so the dirty-flag
 * methods only track whether a rebind was requested: invalidateAll sets a flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.galratix.app.chromecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.chromecast.R;

public class ActivityExpandedControllerBindingImpl extends ActivityExpandedControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped, so mapBindings fills no slots for includes.
        sIncludes = null;
        // Slots 1 to 19 each belong to one view id; slot 0 is left for the root view, which
        // mapBindings stores without an entry here, so the array needs 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.blurred_background_image_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.loading_indicator, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.preview_frame_layout, 6);
        sViewsWithIds.put(R.id.seek_thumbnail_image_view, 7);
        sViewsWithIds.put(R.id.seek_position_view, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
        sViewsWithIds.put(R.id.position_text, 10);
        sViewsWithIds.put(R.id.duration_text, 11);
        sViewsWithIds.put(R.id.live_text, 12);
        sViewsWithIds.put(R.id.volume_down_button, 13);
        sViewsWithIds.put(R.id.backward_button, 14);
        sViewsWithIds.put(R.id.play_pause_button_wrapper, 15);
        sViewsWithIds.put(R.id.play_pause_button, 16);
        sViewsWithIds.put(R.id.forward_button, 17);
        sViewsWithIds.put(R.id.volume_up_button, 18);
        sViewsWithIds.put(R.id.dummy_subtitle_view, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExpandedControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root at index 0 plus the 19 ids in sViewsWithIds; a smaller
        // size would leave no room for slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityExpandedControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the casts pick slots in the base constructor's
        // parameter order, e.g. backwardButton is the second view parameter but lives in slot 14,
        // so swapping two entries would put a view in the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views are mapped; setRootTag then stores this binding on
        // the root view so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under the lock on this, so a set here and a clear in
        // executeBindings on another thread are seen consistently.
        synchronized(this) {
                // One bit is enough since nothing else is tracked; it replaces the all-ones
                // starting value, which already made hasPendingBindings true before this call.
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
        // Returns true for every id and stores nothing, so setting any variable is accepted with
        // no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed fields passed to the base constructor, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and updates no view; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
