package com.galratix.app.vplayer;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule_DownloadedListFragment;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule_DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImplModule_MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragmentModule_PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragmentModule_PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragmentModule_PurchasedSearchFragment;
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
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesListModule_StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressListModule_StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragmentModule_PullDialogFragment;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Holds the per-fragment injection pieces. Each fragment type gets a factory that builds a
 * subcomponent from the shared AppComponentImpl. Every subcomponent reads its dependencies from
 * that one parent and keeps no app-wide state of its own.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for StoreDigitalLabelList. Its only job is to set the auth host service on the
   * fragment passed to inject.
   */
  private static final class StoreDigitalLabelListSubcomponentImpl implements StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent {
    private final StoreDigitalLabelListSubcomponentImpl storeDigitalLabelListSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment given to the factory is not stored. Injection acts on whatever instance reaches
     * inject, which need not be the one used at creation.
     */
    private StoreDigitalLabelListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalLabelList arg0) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets the auth host service and returns the same instance so the call can be chained. The
     * service is fetched from the parent on every call, so injecting one fragment twice assigns
     * the field twice.
     */
    private StoreDigitalLabelList injectStoreDigitalLabelList(StoreDigitalLabelList instance) {
      // The service is read from the parent when injection runs, not when this subcomponent is
      // built. A change to how the parent provides it takes effect here without touching this
      // class.
      StoreDigitalLabelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }

    @Override
    public void inject(StoreDigitalLabelList storeDigitalLabelList) {
      // The returned instance is not needed because the fragment is changed in place.
      injectStoreDigitalLabelList(storeDigitalLabelList);
    }
  }

  /**
   * Same shape as the label list subcomponent: only the auth host service is set, from the shared
   * parent.
   */
  private static final class StoreDigitalActorListSubcomponentImpl implements StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent {
    private final StoreDigitalActorListSubcomponentImpl storeDigitalActorListSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor argument is only a key for creation and is never kept.
     */
    private StoreDigitalActorListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalActorList arg0) {
      this.appComponentImpl = appComponentImpl;

    }

    private StoreDigitalActorList injectStoreDigitalActorList(StoreDigitalActorList instance) {
      StoreDigitalActorList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }

    @Override
    public void inject(StoreDigitalActorList storeDigitalActorList) {
      injectStoreDigitalActorList(storeDigitalActorList);
    }
  }

  /**
   * Same shape as the label and actor list subcomponents. Keep all three in step if the set of
   * injected members changes.
   */
  private static final class StoreDigitalMakerListSubcomponentImpl implements StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent {
    private final StoreDigitalMakerListSubcomponentImpl storeDigitalMakerListSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StoreDigitalMakerListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalMakerList arg0) {
      this.appComponentImpl = appComponentImpl;

    }

    private StoreDigitalMakerList injectStoreDigitalMakerList(StoreDigitalMakerList instance) {
      StoreDigitalMakerList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }

    @Override
    public void inject(StoreDigitalMakerList storeDigitalMakerList) {
      injectStoreDigitalMakerList(storeDigitalMakerList);
    }
  }

  /**
   * Factory for the general movie list subcomponent. It keeps only the parent component, so one
   * factory can serve any number of fragment instances.
   */
  private static final class MonthlyGeneralMovieListFragmentImplSubcomponentFactory implements MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyGeneralMovieListFragmentImplSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent create(
        MonthlyGeneralMovieListFragmentImpl arg0) {
      // A null fragment throws NullPointerException here. The failure then shows up at creation
      // rather than later inside injection.
      checkNotNull(arg0);
      // A new subcomponent is built on every call and nothing is cached. Two creates for the same
      // fragment give two independent subcomponents.
      return new MonthlyGeneralMovieListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the live-on-demand detail dialog. Null is rejected and a new subcomponent is
   * returned per call, like the other factories.
   */
  private static final class MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory implements MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent create(
        MonthlyLiveOnDemandDetailDialogFragment arg0) {
      checkNotNull(arg0);
      return new MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the purchased search fragment. It carries no state beyond the parent reference.
   */
  private static final class PurchasedSearchFragmentSubcomponentFactory implements PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent create(PurchasedSearchFragment arg0) {
      // The null check must stay before construction so a subcomponent is never built around a
      // missing fragment.
      checkNotNull(arg0);
      return new PurchasedSearchFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the series list. Unlike the label, actor and maker lists, its subcomponent class
   * does not appear in this file, so which members it injects can't be read from here.
   */
  private static final class StoreDigitalSeriesListSubcomponentFactory implements StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalSeriesListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent create(StoreDigitalSeriesList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalSeriesListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the monthly dream channel store screen. It passes the same shared parent to each
   * subcomponent it creates.
   */
  private static final class StoreMonthlyDreamChannelSubcomponentFactory implements StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyDreamChannelSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent create(StoreMonthlyDreamChannel arg0) {
      checkNotNull(arg0);
      return new StoreMonthlyDreamChannelSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the Nikkatsu actress list. It follows the same null check, then build-new pattern.
   */
  private static final class StoreDigitalNikkatsuActressListSubcomponentFactory implements StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalNikkatsuActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent create(StoreDigitalNikkatsuActressList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalNikkatsuActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the dream channel fragment. It is separate from the store dream channel factory
   * because each fragment class has its own subcomponent type.
   */
  private static final class DreamChannelFragmentImplSubcomponentFactory implements DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DreamChannelFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent create(DreamChannelFragmentImpl arg0) {
      checkNotNull(arg0);
      return new DreamChannelFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the Videoa actress list. It is separate from the Videoc one because each fragment
   * type is bound to its own factory.
   */
  private static final class StoreDigitalVideoaActressListSubcomponentFactory implements StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalVideoaActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent create(StoreDigitalVideoaActressList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalVideoaActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class StoreDigitalVideocActressListSubcomponentFactory implements StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalVideocActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent create(StoreDigitalVideocActressList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalVideocActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory whose product is StoreDigitalActorListSubcomponentImpl above. That product injects
   * only the auth host service.
   */
  private static final class StoreDigitalActorListSubcomponentFactory implements StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalActorListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent create(StoreDigitalActorList arg0) {
      checkNotNull(arg0);
      // The fragment is passed through but dropped by the subcomponent's constructor. Only the
      // parent reference survives.
      return new StoreDigitalActorListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds StoreDigitalLabelListSubcomponentImpl above. Each call yields a new one tied to the
   * same parent.
   */
  private static final class StoreDigitalLabelListSubcomponentFactory implements StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalLabelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent create(StoreDigitalLabelList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalLabelListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds StoreDigitalMakerListSubcomponentImpl above. Null input is refused before construction.
   */
  private static final class StoreDigitalMakerListSubcomponentFactory implements StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalMakerListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent create(StoreDigitalMakerList arg0) {
      checkNotNull(arg0);
      return new StoreDigitalMakerListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the monthly bookmark list. It holds only the parent component.
   */
  private static final class MonthlyBookMarkListFragmentImplSubcomponentFactory implements MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyBookMarkListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent create(
        MonthlyBookMarkListFragmentImpl arg0) {
      checkNotNull(arg0);
      return new MonthlyBookMarkListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the monthly list fragment. It is kept apart from the monthly movie list factory
   * because the fragment types differ.
   */
  private static final class MonthlyListFragmentImplSubcomponentFactory implements MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent create(MonthlyListFragmentImpl arg0) {
      checkNotNull(arg0);
      return new MonthlyListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class MonthlyMovieListFragmentImplSubcomponentFactory implements MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyMovieListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent create(MonthlyMovieListFragmentImpl arg0) {
      checkNotNull(arg0);
      return new MonthlyMovieListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the purchased list. It follows the same pattern as the purchased fragment and
   * purchased search factories.
   */
  private static final class PurchasedListFragmentSubcomponentFactory implements PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent create(PurchasedListFragment arg0) {
      checkNotNull(arg0);
      return new PurchasedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class PurchasedFragmentSubcomponentFactory implements PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent create(PurchasedFragment arg0) {
      checkNotNull(arg0);
      return new PurchasedFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the downloaded list fragment. Each create call returns a new subcomponent bound to
   * the shared parent.
   */
  private static final class DownloadedListFragmentSubcomponentFactory implements DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent create(DownloadedListFragment arg0) {
      checkNotNull(arg0);
      return new DownloadedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the notification pull dialog. It lives with the fragment factories because it is
   * injected the same way.
   */
  private static final class PullDialogFragmentSubcomponentFactory implements PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PullDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent create(PullDialogFragment arg0) {
      // A null dialog is refused here with NullPointerException, as with every other factory.
      checkNotNull(arg0);
      return new PullDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }
}
