/*
 * Dagger module that declares a subcomponent for PurchasedCacheActivity and adds that
 * subcomponent's injector factory to the multibound map keyed by class. AndroidInjection.inject in
 * the activity looks up this entry to create the subcomponent, which then fills the activity's
 * @Inject fields.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.class)
public abstract class PurchasedCacheActivityModule_PurchasedCacheActivity {
    private PurchasedCacheActivityModule_PurchasedCacheActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PurchasedCacheActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PurchasedCacheActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PurchasedCacheActivitySubcomponent extends AndroidInjector<PurchasedCacheActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchasedCacheActivity> { }
    }
}
