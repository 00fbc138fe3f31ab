package com.galratix.app.vplayer;
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivityModule_BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivity_MembersInjector;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule_BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity_MembersInjector;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule_DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity_MembersInjector;
import com.galratix.app.vplayer.activity.IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule_IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivity_MembersInjector;
import com.galratix.app.vplayer.activity.IntentReceiverViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainActivityModule_MainActivity;
import com.galratix.app.vplayer.activity.MainActivity_MembersInjector;
import com.galratix.app.vplayer.activity.MainViewModelFactory;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivityModule_PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity_MembersInjector;
import com.galratix.app.vplayer.activity.ResumeLoginActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivityModule_ResumeLoginActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivity_MembersInjector;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivityModule_SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragmentModule_SettingPreferenceFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule_MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragmentModule_RankingFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule_ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment_MembersInjector;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule_FetchAllPurchasedService;
import com.galratix.app.vplayer.viewmodel.ResumeLoginViewModelFactory;
import dagger.internal.Preconditions;

/**
 * Holds one subcomponent or subcomponent factory per activity, fragment, receiver or service. Each
 * one keeps only a reference to its AppComponentImpl parent, so every dependency handed out comes
 * from, or is built from, that parent.
 */
public final class DaggerAppComponent {
  private static final class ContentsListFragmentSubcomponentImpl implements ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent {
    private final ContentsListFragmentSubcomponentImpl contentsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is accepted but not stored. The subcomponent's only state is the
     * parent reference.
     */
    private ContentsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentsListFragment contentsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;

    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      // Each call builds a new CSAMViewModelFactory, so every injected ContentsListFragment gets
      // its own factory object. application and errorHandler are read straight from fields and are
      // whatever the parent holds, while the two host services come from method calls on the
      // parent.
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(ContentsListFragment contentsListFragment) {
      injectContentsListFragment(contentsListFragment);
    }

    /**
     * Sets three members in sequence and returns the same instance. The returned value is dropped
     * by inject, so callers see the effect only through the fragment's fields.
     */
    private ContentsListFragment injectContentsListFragment(
        ContentsListFragment instance) {
      ContentsListFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      ContentsListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      ContentsListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class RankingFragmentSubcomponentImpl implements RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent {
    private final RankingFragmentSubcomponentImpl rankingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RankingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RankingFragment rankingFragmentArg) {
      this.appComponentImpl = appComponentImpl;

    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      // Same construction as in the ContentsListFragment subcomponent. CSAMViewModelFactory is
      // also built this way for MainActivity and DigitalBookMarkListActivity, so all four sites
      // must change together.
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(RankingFragment rankingFragment) {
      injectRankingFragment(rankingFragment);
    }

    /**
     * Mirrors the ContentsListFragment injection: one fresh view-model factory plus the two host
     * services from the parent.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      RankingFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      RankingFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      RankingFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class MonthlySearchListFragmentImplSubcomponentImpl implements MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent {
    private final MonthlySearchListFragmentImplSubcomponentImpl monthlySearchListFragmentImplSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MonthlySearchListFragmentImplSubcomponentImpl(AppComponentImpl appComponentImpl,
        MonthlySearchListFragmentImpl monthlySearchListFragmentImplArg) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MonthlySearchListFragmentImpl monthlySearchListFragmentImpl) {
      injectMonthlySearchListFragmentImpl(monthlySearchListFragmentImpl);
    }

    private MonthlySearchListFragmentImpl injectMonthlySearchListFragmentImpl(
        MonthlySearchListFragmentImpl instance) {
      // This fragment receives only the two host services and no view-model factory.
      MonthlySearchListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      MonthlySearchListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class ResumeLoginActivitySubcomponentImpl implements ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent {
    private final ResumeLoginActivitySubcomponentImpl resumeLoginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ResumeLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ResumeLoginActivity resumeLoginActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new Provider is made per injection. It depends on the auth host service alone, unlike the
     * other factories here, which also take application and errorHandler.
     */
    private ResumeLoginViewModelFactory.Provider provider() {
      return new ResumeLoginViewModelFactory.Provider(appComponentImpl.dMMAuthHostService());
    }

    @Override
    public void inject(ResumeLoginActivity resumeLoginActivity) {
      injectResumeLoginActivity(resumeLoginActivity);
    }

    /**
     * The Provider is the only member set on ResumeLoginActivity.
     */
    private ResumeLoginActivity injectResumeLoginActivity(ResumeLoginActivity instance) {
      ResumeLoginActivity_MembersInjector.injectProvider(instance, provider());
      return instance;
    }
  }

  private static final class PurchasedCacheActivitySubcomponentImpl implements PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent {
    private final PurchasedCacheActivitySubcomponentImpl purchasedCacheActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurchasedCacheActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchasedCacheActivity purchasedCacheActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PurchasedCacheActivity purchasedCacheActivity) {
      injectPurchasedCacheActivity(purchasedCacheActivity);
    }

    private PurchasedCacheActivity injectPurchasedCacheActivity(PurchasedCacheActivity instance) {
      // PurchasedCacheActivity gets just the auth host service and no view-model factory.
      PurchasedCacheActivity_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivityModule_MainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * MainViewModelFactory is the only factory here built from the update, APK download and event
     * host services rather than the auth and secrets ones.
     */
    private MainViewModelFactory mainViewModelFactory() {
      return new MainViewModelFactory(appComponentImpl.application, appComponentImpl.fetchAppUpdateDataService(), appComponentImpl.ignoreUpdateVersionService(), appComponentImpl.downloadApkService(), appComponentImpl.sendEventHostService());
    }

    private ChromeCastViewModelFactory.Provider provider() {
      // castContext and application are read as parent fields, so every MainActivity injection
      // receives the objects the parent currently holds. The two media-router services are fetched
      // through parent methods on each call.
      return new ChromeCastViewModelFactory.Provider(appComponentImpl.application, appComponentImpl.castContext, appComponentImpl.mediaRouterIsDeviceConnectedHostService(), appComponentImpl.mediaRouterAreDevicesNearByHostService());
    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      // MainActivity gets both a CSAMViewModelFactory and a LoginViewModelFactory built from the
      // same four arguments. dMMAuthHostService() and userSecretsHostService() are each called
      // once per factory here, plus once more by the injector calls below where they apply.
      // Whether those calls return one shared instance is decided by AppComponentImpl, not here.
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    private LoginViewModelFactory loginViewModelFactory() {
      // The LoginViewModelFactory construction is repeated verbatim in the MainActivity,
      // BasketConfirmActivity, DigitalBookMarkListActivity and BasketActivity subcomponents. A
      // change to its constructor has to be made in all four places.
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Five members are set. Three are fresh factory objects created on this call, so a recreated
     * MainActivity gets new factories rather than the previous activity's ones.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactory());
      MainActivity_MembersInjector.injectChromeCastViewModelFactoryProvider(instance, provider());
      MainActivity_MembersInjector.injectGetIsDownloadWithWiFiOnlyHostService(instance, appComponentImpl.getIsDownloadWithWiFiOnlyHostService());
      MainActivity_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      MainActivity_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      return instance;
    }
  }

  private static final class BasketConfirmActivitySubcomponentImpl implements BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent {
    private final BasketConfirmActivitySubcomponentImpl basketConfirmActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BasketConfirmActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BasketConfirmActivity basketConfirmActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(BasketConfirmActivity basketConfirmActivity) {
      injectBasketConfirmActivity(basketConfirmActivity);
    }

    private BasketConfirmActivity injectBasketConfirmActivity(BasketConfirmActivity instance) {
      // The BasketConfirmActivity members use an M prefix, unlike the fragment injectors. The
      // injector method names have to match that spelling.
      BasketConfirmActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      BasketConfirmActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BasketConfirmActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class DigitalBookMarkListActivitySubcomponentImpl implements DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent {
    private final DigitalBookMarkListActivitySubcomponentImpl digitalBookMarkListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DigitalBookMarkListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DigitalBookMarkListActivity digitalBookMarkListActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(DigitalBookMarkListActivity digitalBookMarkListActivity) {
      injectDigitalBookMarkListActivity(digitalBookMarkListActivity);
    }

    /**
     * DigitalBookMarkListActivity gets both the login and the CSAM factory, each newly built here,
     * along with the two host services.
     */
    private DigitalBookMarkListActivity injectDigitalBookMarkListActivity(
        DigitalBookMarkListActivity instance) {
      DigitalBookMarkListActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      DigitalBookMarkListActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DigitalBookMarkListActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      DigitalBookMarkListActivity_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      return instance;
    }
  }

  private static final class BasketActivitySubcomponentImpl implements BasketActivityModule_BasketActivity.BasketActivitySubcomponent {
    private final BasketActivitySubcomponentImpl basketActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BasketActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BasketActivity basketActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(BasketActivity basketActivity) {
      injectBasketActivity(basketActivity);
    }

    /**
     * Same member set as BasketConfirmActivity: a new LoginViewModelFactory plus the auth and
     * secrets host services.
     */
    private BasketActivity injectBasketActivity(BasketActivity instance) {
      BasketActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      BasketActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BasketActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class SettingPreferenceActivitySubcomponentImpl implements SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent {
    private final SettingPreferenceActivitySubcomponentImpl settingPreferenceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingPreferenceActivity settingPreferenceActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SettingPreferenceActivity settingPreferenceActivity) {
    }
  }

  private static final class IntentReceiverActivitySubcomponentImpl implements IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent {
    private final IntentReceiverActivitySubcomponentImpl intentReceiverActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private IntentReceiverActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IntentReceiverActivity intentReceiverActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Takes the same four arguments as the login and CSAM factories, but is a separate type used
     * only by IntentReceiverActivity.
     */
    private IntentReceiverViewModelFactory intentReceiverViewModelFactory() {
      return new IntentReceiverViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(IntentReceiverActivity intentReceiverActivity) {
      injectIntentReceiverActivity(intentReceiverActivity);
    }

    /**
     * Five members are set. Both Wi-Fi-only host services are injected, streaming and download
     * alike, together with the download-related service and a fresh view-model factory.
     */
    private IntentReceiverActivity injectIntentReceiverActivity(IntentReceiverActivity instance) {
      IntentReceiverActivity_MembersInjector.injectDownloadRelatedHostService(instance, appComponentImpl.downloadRelatedHostService());
      IntentReceiverActivity_MembersInjector.injectGetIsStreamingWithWiFiOnlyHostService(instance, appComponentImpl.getIsStreamingWithWiFiOnlyHostService());
      IntentReceiverActivity_MembersInjector.injectGetIsDownloadWithWiFiOnlyHostService(instance, appComponentImpl.getIsDownloadWithWiFiOnlyHostService());
      IntentReceiverActivity_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      IntentReceiverActivity_MembersInjector.injectIntentReceiverViewModelFactory(instance, intentReceiverViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds only the parent reference. Each create call builds an independent subcomponent bound to
   * that same parent.
   */
  private static final class SettingPreferenceFragmentSubcomponentFactory implements SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent create(
        SettingPreferenceFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // The new subcomponent is always tied to this factory's parent graph.
      Preconditions.checkNotNull(arg0);
      return new SettingPreferenceFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Follows the same pattern as the other subcomponent factories: parent reference in, one
   * subcomponent per non-null receiver out.
   */
  private static final class OpenApiConnectErrorReceiverSubcomponentFactory implements OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OpenApiConnectErrorReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent create(
        OpenApiConnectErrorReceiver arg0) {
      // A null receiver is rejected with a NullPointerException, so the subcomponent constructor
      // never sees null.
      Preconditions.checkNotNull(arg0);
      return new OpenApiConnectErrorReceiverSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Each FetchAllPurchasedService instance passed to create gets its own subcomponent sharing this
   * parent.
   */
  private static final class FetchAllPurchasedServiceSubcomponentFactory implements FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FetchAllPurchasedServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent create(
        FetchAllPurchasedService arg0) {
      // A null service is rejected with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new FetchAllPurchasedServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Each MonthlyFragment passed to create gets its own subcomponent sharing this parent.
   */
  private static final class MonthlyFragmentSubcomponentFactory implements MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent create(
        MonthlyFragment arg0) {
      // A null fragment is rejected with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new MonthlyFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }
}
