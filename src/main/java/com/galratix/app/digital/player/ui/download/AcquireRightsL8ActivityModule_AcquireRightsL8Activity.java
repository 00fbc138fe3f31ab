/*
 * Registers the subcomponent that injects AcquireRightsL8Activity, keyed by that class in the
 * Dagger Android injector map, so AndroidInjection.inject can find it.
 */
package com.galratix.app.digital.player.ui.download;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AcquireRightsL8ActivityModule_AcquireRightsL8Activity.AcquireRightsL8ActivitySubcomponent.class
)
public abstract class AcquireRightsL8ActivityModule_AcquireRightsL8Activity {

    private AcquireRightsL8ActivityModule_AcquireRightsL8Activity() {}

    /**
     * Binds the subcomponent's factory into the map under the activity's class key. The private
     * constructor prevents instances of the module.
     */
    @Binds
    @IntoMap
    @ClassKey(AcquireRightsL8Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AcquireRightsL8ActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AcquireRightsL8ActivitySubcomponent extends AndroidInjector<AcquireRightsL8Activity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AcquireRightsL8Activity> {
        }
    }
}
