package com.galratix.app.vplayer;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule_DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule_FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule_FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule_DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImplModule_MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragmentModule_PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragmentModule_PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesListModule_StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesListModule_StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList_MembersInjector;

/**
 * Dagger の自動生成クラスです。<br>
 * <br>
 */
public final class DaggerAppComponent {

    /**
     *
     * StoreDigitalSeriesListModule_StoreDigitalSeriesList の SubComponent です。<br>
     * <br>
     */
    private static final class StoreDigitalSeriesListSubcomponentImpl implements
        StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent {

        private final StoreDigitalSeriesListSubcomponentImpl storeDigitalSeriesListSubcomponentImpl = this;

        /**
         * Every dependency comes from the app component. Nothing is cached here, so each injection
         * asks the app component again.
         */
        private final AppComponentImpl appComponentImpl;

        private StoreDigitalSeriesListSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            StoreDigitalSeriesList arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Fields are set on the fragment object that already exists. The fragment must not read
         * these services before this call returns.
         */
        @Override
        public void inject(final StoreDigitalSeriesList storeDigitalSeriesList) {
            injectStoreDigitalSeriesList(storeDigitalSeriesList);
        }

        /**
         * Sets the auth host service first, then the user secrets host service, and returns the
         * same instance it received.
         */
        private StoreDigitalSeriesList injectStoreDigitalSeriesList(StoreDigitalSeriesList instance) {
            StoreDigitalSeriesList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            StoreDigitalSeriesList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * PurchasedSearchFragmentModule_PurchasedSearchFragment の SubComponent です。<br>
     * <br>
     */
    private static final class PurchasedSearchFragmentSubcomponentImpl implements
            PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent {

        private final PurchasedSearchFragmentSubcomponentImpl purchasedSearchFragmentSubcomponentImpl = this;

        /**
         * The app component supplies both services handed to the search fragment on each
         * injection.
         */
        private final AppComponentImpl appComponentImpl;

        private PurchasedSearchFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                PurchasedSearchFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Members are filled in on the given fragment, so they stay unset until this runs.
         */
        @Override
        public void inject(final PurchasedSearchFragment purchasedSearchFragment) {
            injectPurchasedSearchFragment(purchasedSearchFragment);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance it was given.
         */
        private PurchasedSearchFragment injectPurchasedSearchFragment(PurchasedSearchFragment instance) {
            PurchasedSearchFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            PurchasedSearchFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * PurchasedListFragmentModule_PurchasedListFragment の SubComponent です。<br>
     * <br>
     */
    private static final class PurchasedListFragmentSubcomponentImpl implements
            PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent {

        private final PurchasedListFragmentSubcomponentImpl purchasedListFragmentSubcomponentImpl = this;

        /**
         * The app component supplies both services for the purchased list fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private PurchasedListFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                PurchasedListFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The fragment's service members stay unset until this call completes.
         */
        @Override
        public void inject(final PurchasedListFragment purchasedListFragment) {
            injectPurchasedListFragment(purchasedListFragment);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private PurchasedListFragment injectPurchasedListFragment(PurchasedListFragment instance) {
            PurchasedListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            PurchasedListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyMovieListFragmentImplSubcomponentImpl implements
        MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent {

        private final MonthlyMovieListFragmentImplSubcomponentImpl monthlyMovieListFragmentImplSubcomponentImpl = this;

        /**
         * Dependencies for the monthly movie list fragment are read from this app component at
         * injection time.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyMovieListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyMovieListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The fragment's service members are set here on the existing object, not through its
         * constructor.
         */
        @Override
        public void inject(final MonthlyMovieListFragmentImpl monthlyMovieListFragmentImpl) {
            injectMonthlyMovieListFragmentImpl(monthlyMovieListFragmentImpl);
        }

        /**
         * Sets the auth host service first and the user secrets host service second, then returns
         * the same instance.
         */
        private MonthlyMovieListFragmentImpl injectMonthlyMovieListFragmentImpl(MonthlyMovieListFragmentImpl instance) {
            MonthlyMovieListFragmentImpl_MembersInjector.injectDmmAuthHostService(
                    instance,
                    appComponentImpl.dMMAuthHostService()
            );
            MonthlyMovieListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyListFragmentImplModule_MonthlyListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyListFragmentImplSubcomponentImpl implements
        MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent {

        private final MonthlyListFragmentImplSubcomponentImpl monthlyListFragmentImplSubcomponentImpl = this;

        /**
         * The app component is the only source of the services for the monthly list fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Must run before the fragment uses either host service, since both are assigned here.
         */
        @Override
        public void inject(final MonthlyListFragmentImpl monthlyListFragmentImpl) {
            injectMonthlyListFragmentImpl(monthlyListFragmentImpl);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private MonthlyListFragmentImpl injectMonthlyListFragmentImpl(MonthlyListFragmentImpl instance) {
            MonthlyListFragmentImpl_MembersInjector.injectDmmAuthHostService(
                    instance,
                    appComponentImpl.dMMAuthHostService()
            );
            MonthlyListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     * Subcomponent for MonthlyLiveOnDemandDetailDialogFragment. Unlike most of its siblings, it
     * injects only the user secrets host service.
     */
    private static final class MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl
        implements MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.
        MonthlyLiveOnDemandDetailDialogFragmentSubcomponent{

        private final MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl monthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyLiveOnDemandDetailDialogFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Until this runs, the dialog fragment has no user secrets host service set.
         */
        @Override
        public void inject(MonthlyLiveOnDemandDetailDialogFragment arg) {
            injectMonthlyLiveOnDemandDetailDialogFragment(arg);
        }

        private MonthlyLiveOnDemandDetailDialogFragment injectMonthlyLiveOnDemandDetailDialogFragment(MonthlyLiveOnDemandDetailDialogFragment instance) {
            // Only the user secrets host service is set on this dialog fragment. No auth host
            // service is injected here.
            MonthlyLiveOnDemandDetailDialogFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyGeneralMovieListFragmentImplSubcomponentImpl implements
        MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent {

        private final MonthlyGeneralMovieListFragmentImplSubcomponentImpl monthlyGeneralMovieListFragmentImplSubcomponentImpl = this;

        /**
         * Both host services for the general movie list fragment come from the app component.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyGeneralMovieListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyGeneralMovieListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The fragment's service members are assigned on the existing object by this call.
         */
        @Override
        public void inject(final MonthlyGeneralMovieListFragmentImpl monthlyGeneralMovieListFragmentImpl) {
            injectMonthlyGeneralMovieListFragmentImpl(monthlyGeneralMovieListFragmentImpl);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private MonthlyGeneralMovieListFragmentImpl injectMonthlyGeneralMovieListFragmentImpl(MonthlyGeneralMovieListFragmentImpl instance) {
            MonthlyGeneralMovieListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            MonthlyGeneralMovieListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyBookMarkListFragmentImplSubcomponentImpl implements
        MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent {

        private final MonthlyBookMarkListFragmentImplSubcomponentImpl monthlyBookMarkListFragmentImplSubcomponentImpl = this;

        /**
         * The app component supplies both services for the bookmark list fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyBookMarkListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyBookMarkListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The bookmark list fragment's service members are unset until this call completes.
         */
        @Override
        public void inject(final MonthlyBookMarkListFragmentImpl monthlyBookMarkListFragmentImpl) {
            injectMonthlyBookMarkListFragmentImpl(monthlyBookMarkListFragmentImpl);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private MonthlyBookMarkListFragmentImpl injectMonthlyBookMarkListFragmentImpl(MonthlyBookMarkListFragmentImpl instance) {
            MonthlyBookMarkListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            MonthlyBookMarkListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * DreamChannelFragmentImplModule_DreamChannelFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class DreamChannelFragmentImplSubcomponentImpl implements
        DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent {

        private final DreamChannelFragmentImplSubcomponentImpl dreamChannelFragmentImplSubcomponentImpl = this;

        /**
         * The app component supplies both services for this fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private DreamChannelFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            DreamChannelFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Both host services are assigned on the existing fragment object here.
         */
        @Override
        public void inject(final DreamChannelFragmentImpl dreamChannelFragmentImpl) {
            injectDreamChannelFragmentImpl(dreamChannelFragmentImpl);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private DreamChannelFragmentImpl injectDreamChannelFragmentImpl(DreamChannelFragmentImpl instance) {
            DreamChannelFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            DreamChannelFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * FreeVideoListFragmentModule_FreeVideoListFragment の SubComponent です。<br>
     * <br>
     */
    private static final class FreeVideoListFragmentSubcomponentImpl implements
        FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent {

        private final FreeVideoListFragmentSubcomponentImpl freeVideoListFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private FreeVideoListFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoListFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The list fragment's user secrets host service stays unset until this runs.
         */
        @Override
        public void inject(final FreeVideoListFragment freeVideoListFragment) {
            injectFreeVideoListFragment(freeVideoListFragment);
        }

        /**
         * Like the dialog subcomponent above, this sets only the user secrets host service on the
         * list fragment.
         */
        private FreeVideoListFragment injectFreeVideoListFragment(FreeVideoListFragment instance) {
            FreeVideoListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * FreeVideoDetailFragmentModule_FreeVideoDetailFragment の SubComponent です。<br>
     * <br>
     */
    private static final class FreeVideoDetailFragmentSubcomponentImpl implements
        FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent {

        private final FreeVideoDetailFragmentSubcomponentImpl freeVideoDetailFragmentSubcomponentImpl = this;

        /**
         * The app component supplies both services for the free video detail fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private FreeVideoDetailFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoDetailFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The detail fragment's service members are assigned here on the existing object.
         */
        @Override
        public void inject(final FreeVideoDetailFragment freeVideoDetailFragment) {
            injectFreeVideoDetailFragment(freeVideoDetailFragment);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private FreeVideoDetailFragment injectFreeVideoDetailFragment(FreeVideoDetailFragment instance) {
            FreeVideoDetailFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            FreeVideoDetailFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment の SubComponent です。<br>
     * <br>
     */
    private static final class FreeVideoAdultTopFragmentSubcomponentImpl implements
        FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent {

        private final FreeVideoAdultTopFragmentSubcomponentImpl freeVideoAdultTopFragmentSubcomponentImpl = this;

        /**
         * Holds the app component used both to build the view model factory and to supply the user
         * secrets host service.
         */
        private final AppComponentImpl appComponentImpl;

        private FreeVideoAdultTopFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoAdultTopFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Builds a new factory on every call, so each injected fragment gets its own factory
         * object. The application and error handler are read straight from the app component's
         * fields, while the two host services come through its accessor methods.
         */
        private CSAMViewModelFactory cSAMViewModelFactory() {
            return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(),
                    appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
        }

        /**
         * The factory and the user secrets host service are both set on the existing fragment by
         * this call.
         */
        @Override
        public void inject(final FreeVideoAdultTopFragment freeVideoAdultTopFragment) {
            injectFreeVideoAdultTopFragment(freeVideoAdultTopFragment);
        }

        /**
         * Sets a freshly built factory first, then the user secrets host service, and returns the
         * same instance.
         */
        private FreeVideoAdultTopFragment injectFreeVideoAdultTopFragment(FreeVideoAdultTopFragment instance) {
            // This injector sets no auth host service member on the fragment. That service reaches
            // the fragment only inside the factory.
            FreeVideoAdultTopFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
            FreeVideoAdultTopFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * DetailMonthlyFragmentModule_DetailMonthlyFragment の SubComponent です。<br>
     * <br>
     */
    private static final class DetailMonthlyFragmentSubcomponentImpl implements
        DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent {

        private final DetailMonthlyFragmentSubcomponentImpl detailMonthlyFragmentSubcomponentImpl = this;

        /**
         * The app component supplies both services for the monthly detail fragment.
         */
        private final AppComponentImpl appComponentImpl;

        private DetailMonthlyFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            DetailMonthlyFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The detail fragment's service members stay unset until this call completes.
         */
        @Override
        public void inject(final DetailMonthlyFragment detailMonthlyFragment) {
            injectDetailMonthlyFragment(detailMonthlyFragment);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private DetailMonthlyFragment injectDetailMonthlyFragment(DetailMonthlyFragment instance) {
            DetailMonthlyFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            DetailMonthlyFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * StoreMonthlySeriesListModule_StoreMonthlySeriesList の SubComponent です。<br>
     * <br>
     */
    private static final class StoreMonthlySeriesListSubcomponentImpl implements
        StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent {

        private final StoreMonthlySeriesListSubcomponentImpl storeMonthlySeriesListSubcomponentImpl = this;

        /**
         * The app component supplies both services for the monthly series list.
         */
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlySeriesListSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            StoreMonthlySeriesList arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The series list's service members are assigned here on the existing object.
         */
        @Override
        public void inject(final StoreMonthlySeriesList storeMonthlySeriesList) {
            injectStoreMonthlySeriesList(storeMonthlySeriesList);
        }

        /**
         * Sets the auth host service, then the user secrets host service, and returns the same
         * instance.
         */
        private StoreMonthlySeriesList injectStoreMonthlySeriesList(StoreMonthlySeriesList instance) {
            StoreMonthlySeriesList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            StoreMonthlySeriesList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }
}
