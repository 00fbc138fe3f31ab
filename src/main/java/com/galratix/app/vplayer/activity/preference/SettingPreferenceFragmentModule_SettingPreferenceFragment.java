/*
 * Dagger Android module that puts a subcomponent factory into the injector map under the
 * SettingPreferenceFragment class key. AndroidInjector looks up that factory to build the
 * subcomponent that injects the fragment's fields. The private constructor and the abstract
 * binding mean the class is only ever read by Dagger.
 */
package com.galratix.app.vplayer.activity.preference;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.class)
public abstract class SettingPreferenceFragmentModule_SettingPreferenceFragment {
    private SettingPreferenceFragmentModule_SettingPreferenceFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingPreferenceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingPreferenceFragmentSubcomponent.Factory builder);

    /**
     * Its Factory is the binding's parameter, so Dagger supplies it for the map entry.
     */
    @Subcomponent
    public interface SettingPreferenceFragmentSubcomponent extends AndroidInjector<SettingPreferenceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingPreferenceFragment> {}
    }
}
