/*
 * Binds a TvDevice to the CheckedTextView of view_tv_list_view so that it displays the device
 * name. A two-bit dirty mask records whether the device changed (bit 0) or everything was
 * invalidated (bit 1). Setters mark bits and request a rebind, and executeBindings consumes the
 * mask atomically before touching the view. Since no observable fields are registered, only
 * setTvDevice and invalidateAll lead to new text.
 */
package com.galratix.app.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTvListViewBindingImpl extends ViewTvListViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTvListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array from mapBindings holds only the root, because no ids or includes are
        // mapped; the root itself is the CheckedTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTvListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        // Ends construction with a pending rebind, so the text is filled even if setTvDevice is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which discards the all-ones initial value but
                // still triggers a full text update.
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
            // Bit 0 is ORed in so that an earlier invalidation bit survives until executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts for tvDevice.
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
            // Clearing inside the lock means a setter that runs after this point sets fresh bits
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.galratix.app.vplayer.adapter.detail.TvDevice tvDevice = mTvDevice;
        java.lang.String tvDeviceDeviceName = null;

        // Either bit forces the read; for example, after only invalidateAll (0x2) with a null
        // device, the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tvDevice != null) {
                // read tvDevice.deviceName
                tvDeviceDeviceName = tvDevice.getDeviceName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
