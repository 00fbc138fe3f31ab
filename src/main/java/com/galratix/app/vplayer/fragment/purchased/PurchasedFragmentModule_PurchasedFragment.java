/*
 * Dagger module that registers the subcomponent factory for PurchasedFragment in the class-keyed
 * injector map. This registration is what lets AndroidSupportInjection.inject, called in onAttach,
 * find an injector for that fragment.
 */
package com.galratix.app.vplayer.fragment.purchased;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is responsible for binding {@link com.galratix.app.vplayer.fragment.purchased.PurchasedFragment}.
 */
@dagger.Module(subcomponents = PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.class)
public abstract class PurchasedFragmentModule_PurchasedFragment {

    /**
     * The private constructor blocks instantiation; the module only declares bindings.
     */
    private PurchasedFragmentModule_PurchasedFragment() {}

    /**
     * Maps the PurchasedFragment class key to the subcomponent factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PurchasedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchasedFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PurchasedFragmentSubcomponent extends AndroidInjector<PurchasedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchasedFragment> {}
    }
}
