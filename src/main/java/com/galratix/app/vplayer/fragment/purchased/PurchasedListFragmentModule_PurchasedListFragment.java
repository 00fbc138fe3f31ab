/*
 * Dagger module that binds the subcomponent factory for PurchasedListFragment into the class-keyed
 * injector map. Android injection uses that entry to find how to fill the list fragment's injected
 * fields.
 */
package com.galratix.app.vplayer.fragment.purchased;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is responsible for binding {@link com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment}.
 */
@dagger.Module(subcomponents = PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.class)
public abstract class PurchasedListFragmentModule_PurchasedListFragment {

    /**
     * The private constructor keeps the module from being created; it holds only abstract
     * bindings.
     */
    private PurchasedListFragmentModule_PurchasedListFragment() {}

    /**
     * Class key PurchasedListFragment maps to its subcomponent factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PurchasedListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchasedListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PurchasedListFragmentSubcomponent extends AndroidInjector<PurchasedListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchasedListFragment> {}
    }
}
