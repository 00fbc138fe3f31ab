/*
 * Binds the sw600dp-land player_controller layout, chosen for wide screens in landscape, to the
 * typed fields of PlayerControllerBinding. Construction runs in two steps: the public constructor
 * has mapBindings collect the root and nine id'd views into a ten-slot array, and the private
 * constructor casts each slot to the type the superclass expects. invalidateAll then marks the
 * binding dirty and asks for a rebind, and executeBindings, the only method that clears that flag,
 * sets it back to 0 without touching any view.
 */
package com.galratix.app.digital.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.player.R;

/**
 * player_controller (layout-sw600dp-land) declares no variables or expressions, so the only work is wiring the
 * views once at construction.
 */
public class PlayerControllerBindingSw600dpLandImpl extends PlayerControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_cast, 1);
        sViewsWithIds.put(R.id.button_setting, 2);
        sViewsWithIds.put(R.id.exo_duration, 3);
        sViewsWithIds.put(R.id.exo_position, 4);
        sViewsWithIds.put(R.id.exo_progress, 5);
        sViewsWithIds.put(R.id.player_controls, 6);
        sViewsWithIds.put(R.id.preview_frame_layout, 7);
        sViewsWithIds.put(R.id.seek_thumbnail_image_view, 8);
        sViewsWithIds.put(R.id.text_title, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlayerControllerBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With 10 slots, indices 0 to 9 are valid, and the highest id index in the static table is
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayerControllerBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.mediarouter.app.MediaRouteButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root LinearLayout is slot 0 and is not listed in sViewsWithIds, since mapBindings
        // places the root there itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // false means no rebind is waiting; after construction this holds only once
        // executeBindings has run.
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
        // The lock pairs with invalidateAll, so a concurrent invalidation is either cleared here
        // or sets the flag again after this and requests another rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
