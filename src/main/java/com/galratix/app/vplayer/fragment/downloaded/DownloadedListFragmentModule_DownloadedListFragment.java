/*
 * Dagger module that declares a subcomponent for DownloadedListFragment and binds its factory into
 * the injector map under that fragment's class. Android injection can then find and build the
 * injector for that fragment.
 */
package com.galratix.app.vplayer.fragment.downloaded;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * サブコンポーネント「DownloadedListFragmentSubcomponent」をバインドするためのモジュールクラス.
 */
@Module(subcomponents = DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.class)
public abstract class DownloadedListFragmentModule_DownloadedListFragment {
    /**
     * Private so that the abstract module is only read by Dagger and never created.
     */
    private DownloadedListFragmentModule_DownloadedListFragment() {}

    /**
     * Puts the subcomponent factory in the multibound map keyed by DownloadedListFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadedListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadedListFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DownloadedListFragmentSubcomponent extends AndroidInjector<DownloadedListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadedListFragment> { }
    }
}
