/*
 * Dagger module that declares a subcomponent for StoreFragment and binds its injector factory into
 * the class-keyed multibound map. When the fragment is injected, the factory is found through that
 * map, and the subcomponent then fills the fragment's @Inject fields.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.vplayer.fragment.store.StoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.class)
public abstract class StoreFragmentModule_StoreFragment {
    private StoreFragmentModule_StoreFragment() {}

    @Binds
    @IntoMap
    @ClassKey(StoreFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface StoreFragmentSubcomponent extends AndroidInjector<StoreFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreFragment> { }
    }
}
