/*
 * Connects the content screen's layout to a binding that hands nine mapped views to its
 * superclass, one of them a view stub for a mini controller. It tracks whether a rebind is pending
 * in a single dirty-flag word. The public constructor maps the root's views into an array, and the
 * private one casts each slot to its view type. The constructor then marks the binding dirty and
 * asks for a rebind. executeBindings later clears the flags and passes the rebind on to the stub's
 * binding once that exists.
 */
package com.galratix.app.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratix.app.digital.R;

public class ActivityContentBindingImpl extends ActivityContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here is an index into the bindings array; index 0 is kept for the tagged
        // main view, so the table starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.barcode_searchList_container, 3);
        sViewsWithIds.put(R.id.advance_notice_layout, 4);
        sViewsWithIds.put(R.id.bottom_tab, 5);
        sViewsWithIds.put(R.id.bottom_tab_divider, 6);
        sViewsWithIds.put(R.id.castController, 7);
        sViewsWithIds.put(R.id.cast_mini_controller, 8);
    }

    public ActivityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: index 0 plus the eight ids in the table; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.galratix.app.player.chromecast.CastListController) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.LinearLayout) bindings[0]
            , (com.galratix.app.vplayer.parts.TitleView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Ties the stub's future binding back to this one, so executeBindings can reach it after
        // the stub inflates.
        this.castMiniController.setContainingBinding(this);
        // Clears the tag that the mapping pass read from this view.
        this.mainView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to bit 0 and
        // schedules the first bind.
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
            // Stays true from construction until executeBindings clears the word.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored anywhere, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // The super call passes 0 local fields, so nothing is observed and no change here asks for
        // a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock before the work starts means an invalidateAll that
            // arrives during the bind sets the flags again and is not lost.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated, and until then there is nothing to
        // pass the rebind to.
        if (castMiniController.getBinding() != null) {
            executeBindingsOn(castMiniController.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
