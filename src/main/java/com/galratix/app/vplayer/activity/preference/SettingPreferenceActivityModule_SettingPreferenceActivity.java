/*
 * Dagger Android module that puts a subcomponent factory into the injector map under the
 * SettingPreferenceActivity class key. AndroidInjector looks up that factory to build the
 * subcomponent that injects the activity's members. The private constructor and the abstract
 * binding mean the class is only ever read by Dagger.
 */
package com.galratix.app.vplayer.activity.preference;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.class)
public abstract class SettingPreferenceActivityModule_SettingPreferenceActivity {
    private SettingPreferenceActivityModule_SettingPreferenceActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingPreferenceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingPreferenceActivitySubcomponent.Factory builder);

    /**
     * Its Factory is the binding's parameter, so Dagger supplies it for the map entry.
     */
    @Subcomponent
    public interface SettingPreferenceActivitySubcomponent extends AndroidInjector<SettingPreferenceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingPreferenceActivity> {}
    }
}
