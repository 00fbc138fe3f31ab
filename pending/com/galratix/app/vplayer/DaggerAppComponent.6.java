package com.galratix.app.vplayer;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.StoreFragmentModule_StoreFragment;
import com.galratix.app.vplayer.activity.store.StoreMonthlyTopModule_StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule_BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule_DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressListModule_StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelListModule_StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTopModule_StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelListModule_StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerListModule_StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingListModule_StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragmentModule_StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18FragmentModule_StoreTopR18Fragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment_MembersInjector;

/**
 * Injects the listed fragments. Each nested class fills one fragment type's fields from the
 * AppComponentImpl it is given. It keeps nothing else besides that parent and a reference to
 * itself.
 */
public final class DaggerAppComponent {

  /**
   * Handles StoreMonthlyRankingList. Being static, it has no hidden outer reference and reaches
   * services only through appComponentImpl.
   */
  private static final class StoreMonthlyRankingListSubcomponentImpl implements StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent {
    private final StoreMonthlyRankingListSubcomponentImpl storeMonthlyRankingListSubcomponentImpl = this;
    /**
     * The parent is asked for each service on every injection, and nothing is cached here. Whether
     * repeated calls return the same service object is up to AppComponentImpl.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment passed at creation is not kept, so only the parent is stored. The fragment that
     * actually gets filled is whichever instance is later handed to inject.
     */
    private StoreMonthlyRankingListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyRankingList storeMonthlyRankingListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyRankingList storeMonthlyRankingList) {
      // The helper's return value is dropped, so inject works only by side effect on the fragment
      // passed in.
      injectStoreMonthlyRankingList(storeMonthlyRankingList);
    }

    /**
     * Only the auth host service and the user-secrets service are set on this type. No view-model
     * factory is set.
     */
    private StoreMonthlyRankingList injectStoreMonthlyRankingList(StoreMonthlyRankingList instance) {
      StoreMonthlyRankingList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyRankingList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * Same shape as the ranking-list subcomponent. It sets the same two services for
   * StoreMonthlyPremiumChannelList.
   */
  private static final class StoreMonthlyPremiumChannelListSubcomponentImpl implements StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent {
    private final StoreMonthlyPremiumChannelListSubcomponentImpl storeMonthlyPremiumChannelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyPremiumChannelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyPremiumChannelList storeMonthlyPremiumChannelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyPremiumChannelList storeMonthlyPremiumChannelList) {
      injectStoreMonthlyPremiumChannelList(storeMonthlyPremiumChannelList);
    }

    private StoreMonthlyPremiumChannelList injectStoreMonthlyPremiumChannelList(
        StoreMonthlyPremiumChannelList instance) {
      StoreMonthlyPremiumChannelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyPremiumChannelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class StoreMonthlyMakerListSubcomponentImpl implements StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent {
    private final StoreMonthlyMakerListSubcomponentImpl storeMonthlyMakerListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyMakerListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyMakerList storeMonthlyMakerListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyMakerList storeMonthlyMakerList) {
      injectStoreMonthlyMakerList(storeMonthlyMakerList);
    }

    private StoreMonthlyMakerList injectStoreMonthlyMakerList(StoreMonthlyMakerList instance) {
      StoreMonthlyMakerList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyMakerList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class StoreMonthlyLabelListSubcomponentImpl implements StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent {
    private final StoreMonthlyLabelListSubcomponentImpl storeMonthlyLabelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyLabelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyLabelList storeMonthlyLabelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyLabelList storeMonthlyLabelList) {
      injectStoreMonthlyLabelList(storeMonthlyLabelList);
    }

    private StoreMonthlyLabelList injectStoreMonthlyLabelList(StoreMonthlyLabelList instance) {
      StoreMonthlyLabelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyLabelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class StoreMonthlyChannelTopSubcomponentImpl implements StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent {
    private final StoreMonthlyChannelTopSubcomponentImpl storeMonthlyChannelTopSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyChannelTopSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyChannelTop storeMonthlyChannelTopParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyChannelTop storeMonthlyChannelTop) {
      injectStoreMonthlyChannelTop(storeMonthlyChannelTop);
    }

    private StoreMonthlyChannelTop injectStoreMonthlyChannelTop(StoreMonthlyChannelTop instance) {
      StoreMonthlyChannelTop_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyChannelTop_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class StoreMonthlyChannelListSubcomponentImpl implements StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent {
    private final StoreMonthlyChannelListSubcomponentImpl storeMonthlyChannelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyChannelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyChannelList storeMonthlyChannelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyChannelList storeMonthlyChannelList) {
      injectStoreMonthlyChannelList(storeMonthlyChannelList);
    }

    private StoreMonthlyChannelList injectStoreMonthlyChannelList(StoreMonthlyChannelList instance) {
      StoreMonthlyChannelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyChannelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  private static final class StoreMonthlyActressListSubcomponentImpl implements StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent {
    private final StoreMonthlyActressListSubcomponentImpl storeMonthlyActressListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyActressListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyActressList storeMonthlyActressListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyActressList storeMonthlyActressList) {
      injectStoreMonthlyActressList(storeMonthlyActressList);
    }

    private StoreMonthlyActressList injectStoreMonthlyActressList(StoreMonthlyActressList instance) {
      StoreMonthlyActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyActressList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * StoreMonthlyTop is the only monthly store screen here that also gets a CSAMViewModelFactory.
   * The other monthly lists get the two services alone.
   */
  private static final class StoreMonthlyTopSubcomponentImpl implements StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent {
    private final StoreMonthlyTopSubcomponentImpl storeMonthlyTopSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyTopSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyTop storeMonthlyTopParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyTop storeMonthlyTop) {
      injectStoreMonthlyTop(storeMonthlyTop);
    }

    private StoreMonthlyTop injectStoreMonthlyTop(StoreMonthlyTop instance) {
      // The factory and the two fragment fields come from separate calls to the parent. Whether
      // the factory holds the same service objects as the fragment depends on what those parent
      // methods return.
      StoreMonthlyTop_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreMonthlyTop_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyTop_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * Builds a new factory on every call, so each injected StoreMonthlyTop gets its own instance
     * and none is shared between fragments.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      // application and errorHandler are read straight from the parent's fields, while the two
      // services go through its methods. The argument order must match the CSAMViewModelFactory
      // constructor.
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  /**
   * StoreFragment is the only type here given both view-model factories as well as the two
   * services.
   */
  private static final class StoreFragmentSubcomponentImpl implements StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent {
    private final StoreFragmentSubcomponentImpl storeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreFragment storeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    private StoreFragment injectStoreFragment(StoreFragment instance) {
      // Both factories are created fresh for this one injection, in the order shown. Neither
      // factory is reused by another fragment.
      StoreFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      StoreFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * This is the same construction used in the StoreMonthlyTop, DetailNormalFragment and
     * StoreTopR18Fragment subcomponents. A change to the CSAMViewModelFactory constructor must be
     * made in each copy.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    private LoginViewModelFactory loginViewModelFactory() {
      // LoginViewModelFactory takes the same four arguments in the same order as
      // CSAMViewModelFactory. Only StoreFragment receives one.
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  /**
   * BarcodeSearchListFragment gets the two services and no view-model factory.
   */
  private static final class BarcodeSearchListFragmentSubcomponentImpl implements BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent {
    private final BarcodeSearchListFragmentSubcomponentImpl barcodeSearchListFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BarcodeSearchListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BarcodeSearchListFragment barcodeSearchListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BarcodeSearchListFragment barcodeSearchListFragment) {
      injectBarcodeSearchListFragment(barcodeSearchListFragment);
    }

    private BarcodeSearchListFragment injectBarcodeSearchListFragment(
        BarcodeSearchListFragment instance) {
      BarcodeSearchListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BarcodeSearchListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * DetailNormalFragment gets a CSAMViewModelFactory plus the two services, the same set as
   * StoreMonthlyTop.
   */
  private static final class DetailNormalFragmentSubcomponentImpl implements DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent {
    private final DetailNormalFragmentSubcomponentImpl detailNormalFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private DetailNormalFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DetailNormalFragment detailNormalFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DetailNormalFragment detailNormalFragment) {
      injectDetailNormalFragment(detailNormalFragment);
    }

    private DetailNormalFragment injectDetailNormalFragment(DetailNormalFragment instance) {
      // A new factory is built for each DetailNormalFragment injected. Two detail screens never
      // share one.
      DetailNormalFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      DetailNormalFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DetailNormalFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  /**
   * This subcomponent sets the smallest set of fields of any here.
   */
  private static final class MonthlyDetailDialogFragmentSubcomponentImpl implements MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent {
    private final MonthlyDetailDialogFragmentSubcomponentImpl monthlyDetailDialogFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MonthlyDetailDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MonthlyDetailDialogFragment monthlyDetailDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MonthlyDetailDialogFragment monthlyDetailDialogFragment) {
      injectMonthlyDetailDialogFragment(monthlyDetailDialogFragment);
    }

    private MonthlyDetailDialogFragment injectMonthlyDetailDialogFragment(
        MonthlyDetailDialogFragment instance) {
      // This dialog receives only the user-secrets service. Nothing here sets an auth host service
      // or a view-model factory on it.
      MonthlyDetailDialogFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  /**
   * StoreTopR18Fragment gets a CSAMViewModelFactory plus the two services.
   */
  private static final class StoreTopR18FragmentSubcomponentImpl implements StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent {
    private final StoreTopR18FragmentSubcomponentImpl storeTopR18FragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreTopR18FragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreTopR18Fragment storeTopR18FragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreTopR18Fragment storeTopR18Fragment) {
      injectStoreTopR18Fragment(storeTopR18Fragment);
    }

    private StoreTopR18Fragment injectStoreTopR18Fragment(StoreTopR18Fragment instance) {
      // The factory is created per injection, like the other cSAMViewModelFactory helpers, so
      // reopening this fragment yields a different factory object.
      StoreTopR18Fragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreTopR18Fragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreTopR18Fragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  /**
   * StoreSearchListFragment gets the two services and no view-model factory, the same as the
   * barcode search list.
   */
  private static final class StoreSearchListFragmentSubcomponentImpl implements StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent {
    private final StoreSearchListFragmentSubcomponentImpl storeSearchListFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreSearchListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreSearchListFragment storeSearchListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreSearchListFragment storeSearchListFragment) {
      injectStoreSearchListFragment(storeSearchListFragment);
    }

    private StoreSearchListFragment injectStoreSearchListFragment(StoreSearchListFragment instance) {
      StoreSearchListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreSearchListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }
}
