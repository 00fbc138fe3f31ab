/*
 * Registers the subcomponent that injects DownloadPlayerActivity, keyed by that class in the
 * Dagger Android injector map, so the activity's injection call can find its factory.
 */
package com.galratix.app.digital.player.ui.download;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DownloadPlayerActivityModule_DownloadPlayerActivity.DownloadPlayerActivitySubcomponent.class
)
public abstract class DownloadPlayerActivityModule_DownloadPlayerActivity {

    private DownloadPlayerActivityModule_DownloadPlayerActivity() {}

    /**
     * Binds the subcomponent's factory into the map under the activity's class key. The private
     * constructor prevents instances of the module.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        DownloadPlayerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DownloadPlayerActivitySubcomponent extends AndroidInjector<DownloadPlayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadPlayerActivity> {
        }
    }
}
