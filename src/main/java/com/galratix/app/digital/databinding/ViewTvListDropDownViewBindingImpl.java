/*
 * Binds one TvDevice variable to a CheckedTextView so that the view shows the device name. Changes
 * are tracked in a two-bit dirty mask. setTvDevice or invalidateAll sets a bit and schedules a
 * rebind. executeBindings later takes and clears the mask under the instance lock, then writes the
 * name. No observable fields are tracked, so the text changes only through these two calls.
 */
package com.galratix.app.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTvListDropDownViewBindingImpl extends ViewTvListDropDownViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTvListDropDownViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no include or id tables, mapBindings fills a one-slot array whose only entry is the
        // root view, which the private constructor casts to CheckedTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTvListDropDownViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange below has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just bit 1
                // (0x2); the 0x3 mask in executeBindings still sees it and rebinds.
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
        // 3 is the variable id of tvDevice
        if (3 == variableId) {
            setTvDevice((com.galratix.app.vplayer.adapter.detail.TvDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTvDevice(@Nullable com.galratix.app.vplayer.adapter.detail.TvDevice TvDevice) {
        this.mTvDevice = TvDevice;
        synchronized(this) {
            // ORs so that a pending invalidation (0x2) is kept; the mask becomes 0x1 or 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galratix.app.vplayer.adapter.detail.TvDevice tvDevice = mTvDevice;
        java.lang.String tvDeviceDeviceName = null;

        // Bit 0 comes from setTvDevice and bit 1 from invalidateAll; a mask of 0x1, 0x2 or 0x3
        // passes, while 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tvDevice != null) {
                // read tvDevice.deviceName
                tvDeviceDeviceName = tvDevice.getDeviceName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null device leaves the name null, and that null is what gets passed on as the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, tvDeviceDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
