/*
 * Binds an OtherItemType model to a version row layout, showing the model's name string in the
 * row's unnamed TextView. The constructor maps the view tree into a four-slot array. It hands
 * slots 3 and 2 to the superclass and keeps the root layout and the slot-1 TextView itself.
 * setBindingModel and invalidateAll set bits in mDirtyFlags, under synchronized(this), and request
 * a rebind. executeBindings later takes and clears those bits, looks up the string through the
 * root view's Context, and writes it into the TextView.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratix.app.digital.settings.BR;
import com.galratix.app.digital.settings.R;

public class ViewVersionItemBindingImpl extends ViewVersionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids get fixed array slots: the version name goes to 2 and the new-version
        // view to 3. The root and the bound TextView fill slots 0 and 1.
        sViewsWithIds.put(R.id.version_name_text_view, 2);
        sViewsWithIds.put(R.id.new_version_text_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewVersionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sets the size of the bindings array, slots 0 through 3, which must agree with the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVersionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that the mapping pass read leaves the views with no leftover binding
        // tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes text even if no model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces all other bits with 0x2, the "all" bit in the
                // flag mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bindingModel id is accepted. Any other id returns false, and a wrong object
        // type fails the cast with ClassCastException.
        if (BR.bindingModel == variableId) {
            setBindingModel((com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingModel(@Nullable com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType BindingModel) {
        this.mBindingModel = BindingModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-invalidate bit, so a model set after invalidateAll
            // still leaves both bits set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingModel);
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
            // The flags are cleared inside the lock, so a model set while binding runs marks them
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidViewViewGetContextGetStringBindingModelNameResId = null;
        com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType bindingModel = mBindingModel;
        android.content.Context androidViewViewGetContext = null;
        int bindingModelNameResId = 0;

        // 0x3 tests both bits, so either a new model (0x1) or a full invalidate (0x2) re-reads the
        // name. For example, flags 0x2 & 0x3 = 0x2, which is nonzero, so the text is resolved.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read bindingModel.getNameResId()
                    bindingModelNameResId = (bindingModel != null) ? bindingModel.getNameResId() : 0;


                    // read android.view.View.getContext()
                    androidViewViewGetContext = getRoot().getContext();
                    // read android.view.View.getContext().getString(bindingModel.getNameResId())
                    androidViewViewGetContextGetStringBindingModelNameResId = androidViewViewGetContext.getString(bindingModelNameResId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The string resolved above, or null when neither bit was set, is pushed to the slot-1
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidViewViewGetContextGetStringBindingModelNameResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
