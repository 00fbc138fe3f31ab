/*
 * Registers with dagger-android a subcomponent that injects BarcodeSearchListFragment. Its Factory
 * is bound into the injector-factory map under the fragment's class key, so an Android injector
 * can look it up by the fragment's class and inject it.
 */
package com.galratix.app.vplayer.fragment.barcode;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.class)
public abstract class BarcodeSearchListFragmentModule_BarcodeSearchListFragment {
    /**
     * The private constructor keeps this holder of Dagger declarations from being instantiated.
     */
    private BarcodeSearchListFragmentModule_BarcodeSearchListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BarcodeSearchListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BarcodeSearchListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BarcodeSearchListFragmentSubcomponent extends AndroidInjector<BarcodeSearchListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BarcodeSearchListFragment> {}
    }
}
