/*
 * Dagger module that declares a subcomponent for ResumeLoginActivity and binds its injector
 * factory into the class-keyed multibound map. AndroidInjection can then find that factory when
 * the activity asks to be injected.
 */
package com.galratix.app.vplayer.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.class)
public abstract class ResumeLoginActivityModule_ResumeLoginActivity {
    private ResumeLoginActivityModule_ResumeLoginActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ResumeLoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ResumeLoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ResumeLoginActivitySubcomponent extends AndroidInjector<ResumeLoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResumeLoginActivity> { }
    }
}
