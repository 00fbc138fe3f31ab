/*
 * Maps the views of the monthly store-top layout into the fields of its parent binding class and
 * keeps three included popular-channel bindings in step with it. The static tables tell
 * mapBindings which of 26 slots each included layout and each view found by id goes into, and the
 * private constructor casts those slots into the fields the superclass holds. State is shared
 * through mDirtyFlags: bits 0 to 2 record a change reported by each included binding, and bit 3
 * asks for a full pass. invalidateAll or onFieldChange sets bits, requestRebind schedules work,
 * and executeBindings clears the bits and runs the pending bindings of the three children.
 */
package com.galratix.app.digital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStoreMonthlyTopBindingImpl extends FragmentStoreMonthlyTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 here is the total slot count and must equal the 26 passed to mapBindings. Each
        // setIncludes call says that the view in one slot wraps a parts_popular_channel include
        // whose binding goes to another slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Worked case: the FrameLayout in slot 1 holds the first include, and its
        // PartsPopularChannelBinding lands in slot 4, which the constructor passes on as the first
        // channel binding.
        sIncludes.setIncludes(1, 
            new String[] {"parts_popular_channel"},
            new int[] {4},
            new int[] {com.galratix.app.digital.R.layout.parts_popular_channel});
        sIncludes.setIncludes(2, 
            new String[] {"parts_popular_channel"},
            new int[] {5},
            new int[] {com.galratix.app.digital.R.layout.parts_popular_channel});
        sIncludes.setIncludes(3, 
            new String[] {"parts_popular_channel"},
            new int[] {6},
            new int[] {com.galratix.app.digital.R.layout.parts_popular_channel});
        // Slots 7 to 25 are views located by resource id rather than by binding tag. Slot 0 is the
        // root LinearLayout and slots 1 to 3 are the include containers, so none of those appear
        // in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_scroll_view, 7);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_channel_participating, 8);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_popular_channel, 9);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_channel_selection_title, 10);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_many_video, 11);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_enjoy_cheap, 12);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_famous_maker, 13);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_various_content, 14);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_specific_genre, 15);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_many_video_layout, 16);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_many_video_title, 17);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_enjoy_cheap_layout, 18);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_enjoy_cheap_title, 19);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_famous_maker_layout, 20);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_want_to_watch_famous_maker_title, 21);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_various_content_layout, 22);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_various_content_title, 23);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_specific_genre_layout, 24);
        sViewsWithIds.put(com.galratix.app.digital.R.id.store_monthly_top_specific_genre_title, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * The three FrameLayouts in slots 1 to 3 wrap the included channel layouts. They are held only
     * in this class, not in the superclass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    /**
     * mapBindings walks the root's view tree once and returns the filled 26-slot array. The
     * private constructor then does all the casting.
     */
    public FragmentStoreMonthlyTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStoreMonthlyTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, which are the ids
        // onFieldChange switches on. The cast arguments follow the superclass constructor's
        // parameter order, not slot order, so slot 8 comes before slot 10, and slot 10 before slot
        // 9.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.galratix.app.digital.databinding.PartsPopularChannelBinding) bindings[4]
            , (com.galratix.app.digital.databinding.PartsPopularChannelBinding) bindings[5]
            , (com.galratix.app.digital.databinding.PartsPopularChannelBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galratix.app.vplayer.parts.ObservableScrollView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the view is not mapped a second time.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registering each include as a contained binding routes the child's rebind requests
        // through this binding.
        setContainedBinding(this.storeMonthlyTopPopularChannel1);
        setContainedBinding(this.storeMonthlyTopPopularChannel2);
        setContainedBinding(this.storeMonthlyTopPopularChannel3);
        this.storeMonthlyTopRoot.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil can return it for that
        // view later.
        setRootTag(root);
        // Marks everything dirty, so the first frame runs executeBindings for this binding and its
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any pending per-child bits, because a
                // full pass covers them.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, because executeBindingsOn only runs a child's bindings
        // when that child has pending work.
        storeMonthlyTopPopularChannel1.invalidateAll();
        storeMonthlyTopPopularChannel2.invalidateAll();
        storeMonthlyTopPopularChannel3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The children are then asked outside it, so
        // the result is true when any child has work, even if this binding's flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeMonthlyTopPopularChannel1.hasPendingBindings()) {
            return true;
        }
        if (storeMonthlyTopPopularChannel2.hasPendingBindings()) {
            return true;
        }
        if (storeMonthlyTopPopularChannel3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include makes their lifecycle-aware observation follow the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        storeMonthlyTopPopularChannel1.setLifecycleOwner(lifecycleOwner);
        storeMonthlyTopPopularChannel2.setLifecycleOwner(lifecycleOwner);
        storeMonthlyTopPopularChannel3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to the first, second and third channel binding. Any other id returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreMonthlyTopPopularChannel1((com.galratix.app.digital.databinding.PartsPopularChannelBinding) object, fieldId);
            case 1 :
                return onChangeStoreMonthlyTopPopularChannel2((com.galratix.app.digital.databinding.PartsPopularChannelBinding) object, fieldId);
            case 2 :
                return onChangeStoreMonthlyTopPopularChannel3((com.galratix.app.digital.databinding.PartsPopularChannelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreMonthlyTopPopularChannel1(com.galratix.app.digital.databinding.PartsPopularChannelBinding StoreMonthlyTopPopularChannel1, int fieldId) {
        // A fieldId of 0 is the whole-object change id, BR._all. For example, the second channel
        // reporting it with flags at 0 leaves mDirtyFlags at 0x2, and hasPendingBindings then
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreMonthlyTopPopularChannel2(com.galratix.app.digital.databinding.PartsPopularChannelBinding StoreMonthlyTopPopularChannel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreMonthlyTopPopularChannel3(com.galratix.app.digital.databinding.PartsPopularChannelBinding StoreMonthlyTopPopularChannel3, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are cleared before the children run, so a change that arrives during the
            // pass sets its bit again and is not lost. No view here is bound to an expression, so
            // the flags are never read, and the only work is the children's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(storeMonthlyTopPopularChannel1);
        executeBindingsOn(storeMonthlyTopPopularChannel2);
        executeBindingsOn(storeMonthlyTopPopularChannel3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeMonthlyTopPopularChannel1
        flag 1 (0x2L): storeMonthlyTopPopularChannel2
        flag 2 (0x4L): storeMonthlyTopPopularChannel3
        flag 3 (0x8L): null
    flag mapping end*/
}
