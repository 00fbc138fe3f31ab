package com.galratix.app.vplayer;

import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragmentModule_SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment_MembersInjector;
import com.galratix.app.vplayer.activity.preference.SettingViewModelFactory;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule_DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule_MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragmentModule_PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorListModule_StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelListModule_StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerListModule_StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressListModule_StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel_MembersInjector;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragmentModule_PullDialogFragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment_MembersInjector;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver_MembersInjector;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule_FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedService_MembersInjector;

// Subcomponent implementations that inject fragments, a receiver and a service
// with dependencies taken from the shared app component.
public final class DaggerAppComponent {

  /**
   * Root component holding the shared application, error handler and host services that every
   * subcomponent below reads through its appComponentImpl reference.
   */
  private static final class AppComponentImpl implements AppComponent {

    @Override
    public void inject(ModuleHasDispatchingAndroidInjector arg0) {
      injectModuleHasDispatchingAndroidInjector(arg0);
    }

    /**
     * Returns the same instance it was given, so callers can chain. The inject override above
     * discards it.
     */
    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      // Hands the holder a dispatching injector built on each call, so it can pass Android
      // instances to the matching subcomponent.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Wires PurchasedFragment. It needs only a login view model factory and no host service of its
   * own.
   */
  private static final class PurchasedFragmentSubcomponentImpl implements PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PurchasedFragmentSubcomponentImpl purchasedFragmentSubcomponentImpl = this;

    /**
     * The fragment handed in is not kept. Only the root component is stored, and every dependency
     * is pulled from it on demand.
     */
    private PurchasedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchasedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new factory on every call, so each injected fragment gets its own factory, never
     * one shared with another fragment. The four arguments are positional and must follow the
     * constructor's order.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(PurchasedFragment arg0) {
      injectPurchasedFragment(arg0);
    }

    /**
     * Until this runs, the fragment's injected members hold only what the fragment set itself, so
     * it must not read them before injection.
     */
    private PurchasedFragment injectPurchasedFragment(PurchasedFragment instance) {
      PurchasedFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the service that fetches purchased items. Like the receiver, it gets host services only
   * and no view model factory.
   */
  private static final class FetchAllPurchasedServiceSubcomponentImpl implements FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FetchAllPurchasedServiceSubcomponentImpl fetchAllPurchasedServiceSubcomponentImpl = this;

    private FetchAllPurchasedServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FetchAllPurchasedService arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FetchAllPurchasedService arg0) {
      injectFetchAllPurchasedService(arg0);
    }

    /**
     * Two independent member assignments. Neither depends on the other, so their order does not
     * matter.
     */
    private FetchAllPurchasedService injectFetchAllPurchasedService(
        FetchAllPurchasedService instance) {
      FetchAllPurchasedService_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      FetchAllPurchasedService_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * Wires MonthlyFragment. It receives a login view model factory and also the auth and user
   * secrets services directly.
   */
  private static final class MonthlyFragmentSubcomponentImpl implements MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MonthlyFragmentSubcomponentImpl monthlyFragmentSubcomponentImpl = this;

    private MonthlyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MonthlyFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Same construction as in the purchased subcomponent, but a separate method, so instances are
     * never shared across subcomponents.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(MonthlyFragment arg0) {
      injectMonthlyFragment(arg0);
    }

    /**
     * The auth service is fetched from the root once for the factory and again for the direct
     * field. Whether both calls yield one object depends on how the root provides it.
     */
    private MonthlyFragment injectMonthlyFragment(MonthlyFragment instance) {
      MonthlyFragment_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      MonthlyFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      MonthlyFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * Wires the receiver for open API connection errors. Its only dependency is the auth host
   * service.
   */
  private static final class OpenApiConnectErrorReceiverSubcomponentImpl implements OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OpenApiConnectErrorReceiverSubcomponentImpl openApiConnectErrorReceiverSubcomponentImpl = this;

    private OpenApiConnectErrorReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        OpenApiConnectErrorReceiver arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OpenApiConnectErrorReceiver arg0) {
      injectOpenApiConnectErrorReceiver(arg0);
    }

    private OpenApiConnectErrorReceiver injectOpenApiConnectErrorReceiver(
        OpenApiConnectErrorReceiver instance) {
      OpenApiConnectErrorReceiver_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  /**
   * The store list subcomponents for label, actor, actress and maker lists all follow one pattern:
   * inject only the auth host service. A new store list needs the same wiring to reach that
   * service.
   */
  private static final class StoreDigitalLabelListSubcomponentImpl implements StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalLabelListSubcomponentImpl storeDigitalLabelListSubcomponentImpl = this;

    private StoreDigitalLabelListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalLabelList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalLabelList arg0) {
      injectStoreDigitalLabelList(arg0);
    }

    /**
     * One assignment. The list reads nothing else from the root component.
     */
    private StoreDigitalLabelList injectStoreDigitalLabelList(StoreDigitalLabelList instance) {
      StoreDigitalLabelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class StoreDigitalActorListSubcomponentImpl implements StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalActorListSubcomponentImpl storeDigitalActorListSubcomponentImpl = this;

    private StoreDigitalActorListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalActorList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalActorList arg0) {
      injectStoreDigitalActorList(arg0);
    }

    private StoreDigitalActorList injectStoreDigitalActorList(StoreDigitalActorList instance) {
      StoreDigitalActorList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class StoreDigitalNikkatsuActressListSubcomponentImpl implements StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalNikkatsuActressListSubcomponentImpl storeDigitalNikkatsuActressListSubcomponentImpl = this;

    private StoreDigitalNikkatsuActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalNikkatsuActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalNikkatsuActressList arg0) {
      injectStoreDigitalNikkatsuActressList(arg0);
    }

    private StoreDigitalNikkatsuActressList injectStoreDigitalNikkatsuActressList(
        StoreDigitalNikkatsuActressList instance) {
      StoreDigitalNikkatsuActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class StoreDigitalMakerListSubcomponentImpl implements StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalMakerListSubcomponentImpl storeDigitalMakerListSubcomponentImpl = this;

    private StoreDigitalMakerListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalMakerList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalMakerList arg0) {
      injectStoreDigitalMakerList(arg0);
    }

    private StoreDigitalMakerList injectStoreDigitalMakerList(StoreDigitalMakerList instance) {
      StoreDigitalMakerList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class StoreDigitalVideoaActressListSubcomponentImpl implements StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalVideoaActressListSubcomponentImpl storeDigitalVideoaActressListSubcomponentImpl = this;

    private StoreDigitalVideoaActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalVideoaActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalVideoaActressList arg0) {
      injectStoreDigitalVideoaActressList(arg0);
    }

    private StoreDigitalVideoaActressList injectStoreDigitalVideoaActressList(
        StoreDigitalVideoaActressList instance) {
      StoreDigitalVideoaActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class StoreDigitalVideocActressListSubcomponentImpl implements StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalVideocActressListSubcomponentImpl storeDigitalVideocActressListSubcomponentImpl = this;

    private StoreDigitalVideocActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalVideocActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalVideocActressList arg0) {
      injectStoreDigitalVideocActressList(arg0);
    }

    private StoreDigitalVideocActressList injectStoreDigitalVideocActressList(
        StoreDigitalVideocActressList instance) {
      StoreDigitalVideocActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  /**
   * Unlike the other store lists, this one also needs the user secrets service.
   */
  private static final class StoreMonthlyDreamChannelSubcomponentImpl implements StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreMonthlyDreamChannelSubcomponentImpl storeMonthlyDreamChannelSubcomponentImpl = this;

    private StoreMonthlyDreamChannelSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreMonthlyDreamChannel arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyDreamChannel arg0) {
      injectStoreMonthlyDreamChannel(arg0);
    }

    /**
     * The auth service is set before user secrets, but the two assignments are independent.
     */
    private StoreMonthlyDreamChannel injectStoreMonthlyDreamChannel(StoreMonthlyDreamChannel instance) {
      StoreMonthlyDreamChannel_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyDreamChannel_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * Wires DownloadedListFragment, the only subcomponent that takes the seek thumbnail cache
   * deletion service.
   */
  private static final class DownloadedListFragmentSubcomponentImpl implements DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadedListFragmentSubcomponentImpl downloadedListFragmentSubcomponentImpl = this;

    private DownloadedListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadedListFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DownloadedListFragment arg0) {
      injectDownloadedListFragment(arg0);
    }

    /**
     * Three independent assignments, each fetched from the root at injection time rather than when
     * the subcomponent is created.
     */
    private DownloadedListFragment injectDownloadedListFragment(DownloadedListFragment instance) {
      DownloadedListFragment_MembersInjector.injectDeleteSeekThumbnailCacheHostService(instance, appComponentImpl.deleteSeekThumbnailCacheHostService());
      DownloadedListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DownloadedListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * Wires PullDialogFragment with both a login factory and a CSAM factory, built from the same
   * four root dependencies.
   */
  private static final class PullDialogFragmentSubcomponentImpl implements PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PullDialogFragmentSubcomponentImpl pullDialogFragmentSubcomponentImpl = this;

    private PullDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PullDialogFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A fresh instance per injection. It is not shared with the CSAM factory built below, though
     * both receive the same arguments.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * Takes the same argument list as the login factory. Keep both in step if either constructor
     * changes.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(PullDialogFragment arg0) {
      injectPullDialogFragment(arg0);
    }

    /**
     * The login factory is assigned before the CSAM factory. Each is a separate new object built
     * for this call.
     */
    private PullDialogFragment injectPullDialogFragment(PullDialogFragment instance) {
      PullDialogFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      PullDialogFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires SettingPreferenceFragment. It receives a settings view model provider, a CSAM factory
   * and the auth service directly.
   */
  private static final class SettingPreferenceFragmentSubcomponentImpl implements SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingPreferenceFragmentSubcomponentImpl settingPreferenceFragmentSubcomponentImpl = this;

    private SettingPreferenceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingPreferenceFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Nine positional arguments covering update data, ignored versions, notices, APK download,
     * events, auth, user secrets and errors. A reorder in the Provider constructor must be
     * mirrored here unless the types differ enough for the compiler to catch it.
     */
    private SettingViewModelFactory.Provider provider() {
      return new SettingViewModelFactory.Provider(appComponentImpl.application, appComponentImpl.fetchAppUpdateDataService(), appComponentImpl.ignoreUpdateVersionService(), appComponentImpl.fetchAppNoticeHostService(), appComponentImpl.downloadApkService(), appComponentImpl.sendEventHostService(), appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * Separate from the identically built factory in the pull dialog subcomponent, so the two
     * screens never share a CSAM factory.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(SettingPreferenceFragment arg0) {
      injectSettingPreferenceFragment(arg0);
    }

    /**
     * The provider and the CSAM factory are built anew on each injection. The auth service comes
     * straight from the root.
     */
    private SettingPreferenceFragment injectSettingPreferenceFragment(
        SettingPreferenceFragment instance) {
      SettingPreferenceFragment_MembersInjector.injectProvider(instance, provider());
      SettingPreferenceFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      SettingPreferenceFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }
}
