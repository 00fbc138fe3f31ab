/*
 * Declares a subcomponent for PullDialogFragment and binds its factory into a multibound map under
 * the fragment's class. Each injection then builds that subcomponent to fill the fragment's
 * fields.
 */
package com.galratix.app.vplayer.notification.fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for PullDialogFragment in the class-keyed map that
 * AndroidSupportInjection.inject searches.
 */
@dagger.Module(subcomponents = PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.class)
public abstract class PullDialogFragmentModule_PullDialogFragment {
    /**
     * Never instantiated; Dagger reads only the annotations and the abstract binding.
     */
    private PullDialogFragmentModule_PullDialogFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PullDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PullDialogFragmentSubcomponent.Factory builder);

    /**
     * Injects one PullDialogFragment; its Factory is what the binding above exposes.
     */
    @Subcomponent
    public interface PullDialogFragmentSubcomponent extends AndroidInjector<PullDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PullDialogFragment> { }
    }
}
