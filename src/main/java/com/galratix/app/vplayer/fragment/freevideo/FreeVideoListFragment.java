/*
 * Shows a paged list of free videos under a search tab that hides and reappears with scrolling.
 * Pages come from the free-list API, or from the search API when a search word is set. The genre
 * dialog, sort selector, search box, reload button, login broadcast and onReload arguments update
 * the filter fields mSortType, mSearchText, mArticle and mArticleId, then call reloadList.
 * reloadList queues a clear message and a load message on LoadingHandler, which runs clearList,
 * loadList or onSearch on the fragment and skips messages while its loading flag is set. Each
 * response callback appends rows to the adapter, clears the flag and queues a notify message,
 * while onScroll queues further pages near the end of the list.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.freevideo.FreeVideoListAdapter;
import com.galratix.app.vplayer.analytics.AnalyticsManager;
import com.galratix.app.vplayer.connection.freevideo.GetFreeListConnection;
import com.galratix.app.vplayer.connection.freevideo.GetFreeListParams;
import com.galratix.app.vplayer.connection.search.GetSearchListConnection;
import com.galratix.app.vplayer.connection.search.GetSearchListParams;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.fragment.base.BaseListFragment;
import com.galratix.app.vplayer.fragment.search.GenreDialogFragment;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchTabImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchUniqueSelectImpl;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoTotalCountImpl;
import com.galratix.app.vplayer.parts.header.fragment.SearchFragment;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.UrlParser;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FreeVideoListFragment extends BaseListFragment implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	/**
	 * Message codes for LoadingHandler: clear the list, load a free-list page, load a search page,
	 * and refresh the adapter; arg1 decides how scrolling affects each, as processMessage shows.
	 */
	public static final int WHAT_NO_LOADING = 10;
	public static final int WHAT_LOADING_LIST = 11;
	public static final int WHAT_LOADING_SEARCH = 12;
	public static final int WHAT_NOTIFY = 13;
	/**
	 * Tag attached to every request this fragment starts, so initConnection can cancel them all
	 * together.
	 */
	public static final String TAG_CONNECTION = "free_video_list_connection";
	/**
	 * Prefix of the code shown in error toasts; each failure path appends its own two digits, so a
	 * search API error shows "1501".
	 */
	public static final String ERROR_BASE_CODE = "15";

	@Inject
	UserSecretsHostService userSecretsHostService;

	private LoadingHandler mLoadingHandler;
	private ListView mFreeVideoList;
	private FreeVideoSearchTabImpl mFreeVideoSearchTabImpl;
	/**
	 * Invisible list header sized to the search tab's height, so the first rows start below the
	 * tab that sits over the list.
	 */
	private FreeVideoSearchTabImpl mFreeVideoSearchTabDummyImpl;

	private FreeVideoListAdapter mFreeVideoListAdapter;
	private FreeVideoTotalCountImpl mFreeVideoTotalCount;
	private GetFreeListConnection<GetFreeListEntity> mGetFreeListConnection;
	private GetSearchListConnection<GetSearchListEntity> mGetSearchListConnection;
	/**
	 * Last first-visible position seen by onScroll, used to tell scrolling up from scrolling down.
	 */
	private int mFirstVisibleItem = 0;
	private boolean mIsAdult = true;
	/**
	 * True from onCreateView until the first onResume, which then skips its reload because
	 * onCreateView has already started one through onReload.
	 */
	private boolean initFragment = false;
	private String mSortType = "";
	private String mSearchText = "";
	private String mArticle = "";
	private String mArticleId = "";
	/**
	 * Measured height of the search tab; zero until a layout pass reports a positive height.
	 */
	private int mSearchTabHeight;
	/**
	 * Item count at which the last paging load was queued; it keeps onScroll from requesting again
	 * while the count is unchanged, and clearList resets it to zero.
	 */
	private int mLatestTotalItemCount = 0;
	/**
	 * User id recorded by reloadList, "guest" when the fetched id is empty; onResume compares it
	 * with the current id to decide whether to reload.
	 */
	private String mUniqueId;

	private VplayerBroadcastReceiver mVplayerBroadcastReceiver;

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach so userSecretsHostService is set before onResume or
		// reloadList reads it.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public View onCreateView(	LayoutInflater inflater,
								ViewGroup container,
								Bundle savedInstanceState) {
		// The inflater is cloned onto a themed context so the layout takes the
		// free_video_list_view style.
		Context context = new ContextThemeWrapper(	getActivity(),
													R.style.free_video_list_view);
		LayoutInflater localInflater = inflater.cloneInContext(context);
		final View view = localInflater.inflate(R.layout.fragment_free_video_list,
												container,
												false);

		// 検索タブ
		mFreeVideoSearchTabImpl = (FreeVideoSearchTabImpl) view.findViewById(R.id.free_list_search_tab);
		mFreeVideoSearchTabImpl.setValue(	2,
											false,
											4,
											true);
		// Tapping the unselected left tab opens the genre dialog; a picked genre sets the article
		// filter, clears any search word, logs the screen name and reloads.
		mFreeVideoSearchTabImpl.setOnSearchTabClickListner(new FreeVideoSearchTabImpl.OnSearchTabClickListner() {
			@Override
			public void onLeftClick(boolean isSelected) {
				if (!isSelected) {
					GenreDialogFragment fragment = new GenreDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable(	"floordata_serializable_key",
											new FloorData(
													"litevideo"));
					fragment.setArguments(bundle);
					fragment.setOnClickGenreListener(new GenreFragment.OnClickGenreListener() {
						@Override
						public void onClickSearchWithType(UrlParser.FragmentType type) {
							// nothing to do.
						}

						@Override
						public void onClick(ContentListEntity entity) {

							// The article filter changes only when both article and articleId are
							// non-empty; otherwise the previous filter stays and only the search
							// word is cleared.
							if ((entity.article != null) && !entity.article.isEmpty()
									&& (entity.articleId != null)
									&& !entity.articleId.isEmpty()) {
								mArticle = entity.article;
								mArticleId = entity.articleId;
							}
							// Clearing the search word makes reloadList queue a free-list load
							// instead of a search.
							mSearchText = "";

							AnalyticsManager        analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
							StringBuilder stringBuilder      = new StringBuilder();
							stringBuilder.append("r18/android/free/-/list/=/article=");
							stringBuilder.append(mArticle);
							stringBuilder.append("/id=");
							stringBuilder.append(mArticleId);
							stringBuilder.append("/");
							if (stringBuilder.length() > 0) {
								analyticsManager.sendScreenName(stringBuilder.toString());
							}

							reloadList(null);
						}
					});
					fragment.show(	getActivity().getSupportFragmentManager(),
									"free_genre");
				}
			}

			@Override
			public void onRightClick(boolean isSelected) {
				// nothing to do.
			}
		});
		mFreeVideoSearchTabImpl.addLeftContents(null);

		mFreeVideoSearchTabDummyImpl = new FreeVideoSearchTabImpl(	getActivity(),
																	null);
		mFreeVideoSearchTabDummyImpl.setVisibility(View.INVISIBLE);

		// The tab's height is known only after layout, so the listener reads it on each layout
		// pass and detaches once it is positive.
		mFreeVideoSearchTabImpl.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mSearchTabHeight = mFreeVideoSearchTabImpl.getDefaultHeight();
						if (mSearchTabHeight > 0) {
							mFreeVideoSearchTabImpl.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}
					}
				});

		mFreeVideoSearchTabDummyImpl = new FreeVideoSearchTabImpl(	getActivity(),
																	null);
		// Once the real tab's height is known, the dummy header takes the same height so list
		// content lines up below the tab; until then this listener stays attached.
		mFreeVideoSearchTabDummyImpl.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						if (mSearchTabHeight > 0) {
							ViewGroup.LayoutParams lp = mFreeVideoSearchTabDummyImpl.getLayoutParams();
							lp.height = mSearchTabHeight;
							mFreeVideoSearchTabDummyImpl.setLayoutParams(lp);
							mFreeVideoSearchTabDummyImpl.requestLayout();
							mFreeVideoSearchTabDummyImpl.setVisibility(View.INVISIBLE);

							mFreeVideoSearchTabDummyImpl.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

					}
				});

		mFreeVideoList = (ListView) view.findViewById(R.id.free_list_list);
		// initializeListView adds the dummy tab created above as the first header, so it must run
		// after it exists.
		initializeListView();

		mFreeVideoList.setEmptyView(view.findViewById(R.id.free_list_list_empty));
		// The empty view starts hidden; showEmptyList reveals it only when the first page comes
		// back empty or fails.
		mFreeVideoList.getEmptyView().setVisibility(View.GONE);

		mLoadingHandler = new LoadingHandler();
		// Attaching the fragment to the handler before onReload lets the messages queued by
		// reloadList be processed.
		mLoadingHandler.resume(this);

		initFragment = true;
		// Applies the fragment arguments and starts the first load; initFragment makes the next
		// onResume skip a second reload.
		onReload(getArguments());

		IntentFilter intentFilter = new IntentFilter(
				"broadcast_tab_fragment");
		intentFilter.setPriority(500);
		// Unregisters a receiver left from an earlier onCreateView, so one receiver per fragment
		// instance stays registered.
		if (mVplayerBroadcastReceiver != null) {
			getActivity().unregisterReceiver(mVplayerBroadcastReceiver);
		}
		mVplayerBroadcastReceiver = new VplayerBroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Only the toggle_login_display action is handled; it reloads so the list follows
				// the new login state.
				String action = intent.getStringExtra("broadcast_action");
				if ("toggle_login_display".equals(action)) {
					reloadList(null);
				}
			}
		};
		getActivity().registerReceiver(	mVplayerBroadcastReceiver,
										intentFilter);

		return view;
	}

	@Override
	public void onPause() {
		// The right-hand sort selector is removed on pause; addSearchMenu builds it again after
		// the next non-empty response.
		mFreeVideoSearchTabImpl.hideRightButton();
		mFreeVideoSearchTabImpl.removeRightContents();

		if (mLoadingHandler != null) {
			// Pausing detaches the fragment from the handler, so messages that arrive while paused
			// are dropped and touch no views.
			mLoadingHandler.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The handler is recreated if missing and reattached to this fragment before anything can
		// queue messages.
		if (mLoadingHandler == null) {
			mLoadingHandler = new LoadingHandler();
		}
		mLoadingHandler.resume(this);

		// After the first resume, reloads only when no id was recorded or the current id, or
		// "guest" for an empty one, differs, as when the id changes from "guest" to a real one
		// after login.
		if (initFragment) {
			initFragment = false;
		} else if (mUniqueId == null || mUniqueId.isEmpty()
				|| !mUniqueId.equals(userSecretsHostService.fetchUserSecrets().getExploitId().isEmpty()
						? "guest" : userSecretsHostService.fetchUserSecrets().getExploitId())) {
			reloadList(null);
		}

		// When the parent fragment is maximized the search tab and its dummy header collapse;
		// otherwise both are shown.
		if (getParentFragment() != null
				&& ((FreeVideoFragment) getParentFragment()).mIsMax) {
			setSearchTabVisibility(View.GONE);
		} else {
			setSearchTabVisibility(View.VISIBLE);
		}

		initHeader();
	}

	@Override
	public void onDestroy() {

		// Pending requests tagged TAG_CONNECTION are cancelled before the fragment is destroyed.
		initConnection();

		// ブロードキャスト登録解除
		if (getActivity() != null) {
			// Unregistering needs the activity, hence the null check; the field is cleared
			// afterwards so onCreateView does not unregister the same receiver again.
			getActivity().unregisterReceiver(mVplayerBroadcastReceiver);
			mVplayerBroadcastReceiver = null;
		}

		super.onDestroy();
	}

	/**
	 * @param adapterView アダプタービュー
	 * @param view ビュー
	 * @param position ポジション
	 * @param adapterViewId アダプタービューID
	 */
	@Override
	public void onItemClick(final AdapterView<?> adapterView,
			final View view,
			final int position,
			final long adapterViewId) {

		// List positions count header views, two here (dummy tab and total count), so position 3
		// maps to adapter item 3 - 2 = 1, and positions 0 and 1 are ignored.
		int headerCount = mFreeVideoList.getHeaderViewsCount();
		if (position > headerCount - 1) {
			final FreeVideoListItemImpl.FreeVideoListItem listItem =
					(FreeVideoListItemImpl.FreeVideoListItem) mFreeVideoListAdapter.getItem(position - headerCount);
			// Opening the detail screen is left to the parent, which is cast to FreeVideoFragment.
			if (listItem != null && getParentFragment() != null) {
				((FreeVideoFragment) getParentFragment()).showDetailFragment(listItem.contentId);
			}
		}
	}

	/**
	 * @param view ビュー
	 * @param firstVisibleItem 一番上の項目の位置
	 * @param visibleItemCount 表示項目の数
	 * @param totalItemCount 全体の項目数
	 */
	@Override
	public void onScroll(	final AbsListView view,
			final int firstVisibleItem,
			final int visibleItemCount,
			final int totalItemCount) {
		// Acts only when the first visible row changes: moving up reveals the search tab unless
		// the parent is maximized; moving down hides it and may queue the next page.
		if (mFirstVisibleItem != firstVisibleItem) {
			if (firstVisibleItem < mFirstVisibleItem) {
				if (getParentFragment() == null
						|| !((FreeVideoFragment) getParentFragment()).mIsMax) {
					mFreeVideoSearchTabImpl.setVisibility(View.VISIBLE);
				}
			} else {
				mFreeVideoSearchTabImpl.setVisibility(View.GONE);
				// The next page is requested when fewer than ten rows remain past the visible
				// ones. With 2 headers, 1 footer and 30 items (total 33), first 15 and visible 8
				// give 15 + 8 + 10 + 2 = 35 > 33, so a load is queued and 33 is recorded so
				// further events at 33 queue nothing.
				if (totalItemCount < firstVisibleItem + visibleItemCount + 10
						+ mFreeVideoList.getHeaderViewsCount()
						&& totalItemCount != mLatestTotalItemCount) {

					mLatestTotalItemCount = totalItemCount;

					if (mLoadingHandler != null) {
						// arg1 1 marks a paging load, which LoadingHandler runs even while the
						// list scrolls; the search API is used whenever a search word is set.
						if (mSearchText != null && !mSearchText.isEmpty()) {
							mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_LOADING_SEARCH,
																						1,
																						0));
						} else {
							mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_LOADING_LIST,
																						1,
																						0));
						}
					}
				}
			}
			mFirstVisibleItem = firstVisibleItem;
		}
	}

	/**
	 * @param view ビュー
	 * @param scrollState スクロール状態
	 */
	@Override
	public void onScrollStateChanged(	AbsListView view,
			int scrollState) {
		// Any non-idle state counts as scrolling, during which the handler drops clear messages
		// and reload and notify messages with arg1 0.
		mLoadingHandler.scrolling = scrollState != SCROLL_STATE_IDLE;
	}

	/**
	 * Initializes the header.
	 */
	@Override
	protected void initHeader() {
		// Hides the favourite and basket buttons and wires the search and reload buttons; onResume
		// calls it each time the fragment resumes.
		final MainActivity activity = (MainActivity) getActivity();

		activity.getToolbarController()
				.setButtonItemVisibility(	ToolbarController.ToolbarItemTag.FAV_HEART,
											View.GONE);
		activity.getToolbarController()
				.setButtonItemVisibility(	ToolbarController.ToolbarItemTag.FAV_STAR,
											View.GONE);
		activity.getToolbarController()
				.setButtonItemVisibility(	ToolbarController.ToolbarItemTag.BASKET,
											View.GONE);

		// 検索ボタン
		activity.getToolbarController()
				.settingButtonItem(	ToolbarController.ToolbarItemTag.SEARCH,
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// The button's selected state toggles on each tap, and
											// the search screen opens only while the fragment is
											// added, since getActivity can be null otherwise.
											view.setSelected(!view.isSelected());
											if (isAdded()) {
												((MainActivity) getActivity()).displaySwitchingSearchFragment(
																											ToolbarController.ScreenType.FREE_MOVIE_SCREEN,
																											"litevideo",
																											"");
											}
										}
									});

		activity.getToolbarController()
				.settingButtonItem(	ToolbarController.ToolbarItemTag.RELOAD,
									new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											// Reload empties both tab areas first; the sort
											// selector returns after the next non-empty response
											// calls addSearchMenu.
											mFreeVideoSearchTabImpl.hideLeftButton();
											mFreeVideoSearchTabImpl.removeLeftContents();
											mFreeVideoSearchTabImpl.hideRightButton();
											mFreeVideoSearchTabImpl.removeRightContents();
											reloadList(null);
										}
									});

		activity.setOnSearchClickListener(new SearchFragment.OnSearchClickListener() {
			@Override
			public void onSearchClick(	final String searchWord,
					final boolean isAdult,
					final String navi1,
					final String navi2) {
				// 検索
				mSearchText = searchWord;
				// A search word replaces any genre filter, so the next load goes to the search API
				// with only the word and the sort.
				mArticle = "";
				mArticleId = "";

				mFreeVideoSearchTabImpl.hideLeftButton();
				mFreeVideoSearchTabImpl.removeLeftContents();
				mFreeVideoSearchTabImpl.hideRightButton();
				mFreeVideoSearchTabImpl.removeRightContents();
				reloadList(null);
			}
		});
	}

	@Override
	protected void initConnection() {
		// Cancels every in-flight request of either kind; reloadList calls this before queuing new
		// loads, and onDestroy before teardown.
		if (mGetSearchListConnection != null) {
			mGetSearchListConnection.cancelAll(TAG_CONNECTION);
		}
		if (mGetFreeListConnection != null) {
			mGetFreeListConnection.cancelAll(TAG_CONNECTION);
		}
	}

	/**
	 * Builds the sort selector with date, ranking and all_ranking options and adds it to the tab's
	 * right contents, returning early when the left contents already hold such a selector.
	 */
	private void addSearchMenu() {

		View view = mFreeVideoSearchTabImpl.getLeftContents();
		if ((view != null && view instanceof FreeVideoSearchUniqueSelectImpl)) {
			return;
		} else if (view != null) {
			mFreeVideoSearchTabImpl.removeLeftContents();
		}

		FreeVideoSearchUniqueSelectImpl freeVideoSearchUniqueSelectImpl = new FreeVideoSearchUniqueSelectImpl(	getActivity(),
																												null);

		List<RefineEntity.Item> items = new ArrayList<>();
		items.add(new RefineEntity.Item(	getString(R.string.free_search_sort_date),
							"sort_type",
							"date"));
		items.add(new RefineEntity.Item(	getString(R.string.free_search_sort_ranking),
							"sort_type",
							"ranking"));
		items.add(new RefineEntity.Item(	getString(R.string.free_search_sort_allranking),
							"sort_type",
							"all_ranking"));

		for (RefineEntity.Item item : items) {
			// Marks the option matching the current sort; with the default "ranking" the second
			// option starts selected.
			if (mSortType.equals(item.getValue())) {
				item.isSelected = true;
			}
		}

		freeVideoSearchUniqueSelectImpl.setValue(	new RefineEntity(	" ",
																		items),
													new RefineSection.OnRefineSelectListener() {
														@Override
														public void onSelect(Map<String, String> newList) {

															String sortType;
															// A selection without a sort_type key, or with a
															// null value, keeps the current sort.
															if (newList.containsKey("sort_type")) {
																sortType =
																		newList.get("sort_type");
															} else {
																sortType = mSortType;
															}

															if (sortType != null) {
																mSortType =
																		sortType;
															}

															// ここで検索条件を自動適用
															mFreeVideoSearchTabImpl.hideRightButton();
															// The screen name records the chosen sort, ending in
															// sort=date/ when date is picked, and the list then
															// reloads in that order.
															AnalyticsManager        analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
															StringBuilder stringBuilder      = new StringBuilder();
															stringBuilder.append("r18/android/free/-/list/=/sort=");
															stringBuilder.append(mSortType);
															stringBuilder.append("/");
															if (stringBuilder.length() > 0) {
																analyticsManager.sendScreenName(stringBuilder.toString());
															}
															reloadList(null);
														}

														@Override
														public void onClick(final String name,
																final String value) {
														}
													});
		mFreeVideoSearchTabImpl.addRightContents(freeVideoSearchUniqueSelectImpl);
	}

	/**
	 * 検索実行時のAPI通信
	 */
	private void onSearch() {

		// Requests page mPage of search results for mSearchText, 30 per page, and appends them;
		// the handler set loading before this call, and each callback clears it.
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		// The footer shows while loading; it is hidden again when a page comes back short, empty
		// or failed.
		showListFooter();

		Map<String, Object> mProxyParameter =
				GetSearchListParams.getProxyParameter(	mSearchText,
														mSortType,
														mPage,
														30,
														mIsAdult,
														"litevideo",
														"");
		mGetSearchListConnection = new GetSearchListConnection<>(	activity,
																	"Search.list",
																	mProxyParameter,
																	GetSearchListEntity.class,
																	new DmmListener<GetSearchListEntity>() {
																		@Override
																		public void onResponse(GetSearchListEntity entity) {
																			// An empty result ends paging; on the first page the
																			// empty view replaces the list.
																			if (entity.data == null
																					|| entity.data.listItems == null
																					|| entity.data.listItems.isEmpty()) {
																				mLoadingHandler.loading = false;
																				hideListFooter();
																				if (mPage == 1) {
																					showEmptyList();
																				}
																			} else {
																				hideEmptyList();

																				List<GetSearchListEntity.ListItem> listItems = entity.data.listItems;
																				int size = listItems.size();

																				// A page of fewer than 30 items is taken as the
																				// last, so the footer is removed.
																				if (size < 30) {
																					hideListFooter();
																				}

																				ArrayList<FreeVideoListItemImpl.FreeVideoListItem> list =
																						new ArrayList<FreeVideoListItemImpl.FreeVideoListItem>();

																				// When the sort changed since the previous page, old
																				// rows are cleared so the list does not mix orders.
																				if (!mFreeVideoListAdapter.getSortType()
																										.equals(mSortType)) {
																					mFreeVideoListAdapter.clearItems();
																				}

																				addSearchMenu();
																				mFreeVideoListAdapter.setSortType(mSortType);

																				for (int i = 0; i < size; i++) {

																					GetSearchListEntity.ListItem responseItem =
																							listItems.get(i);

																					FreeVideoListItemImpl.FreeVideoListItem item =
																							new FreeVideoListItemImpl.FreeVideoListItem();
																					item.title =
																							responseItem.title;
																					// Search results show the all-time ranking count
																					// whatever the sort.
																					item.playCount =
																							responseItem.playCount.allRanking;
																					item.averageRatingCount =
																							0;
																					item.imageUrl =
																							responseItem.imageSrc;
																					item.contentId =
																							responseItem.contentId;
																					list.add(item);
																				}

																				mFreeVideoListAdapter.addItems(list);
																				mLoadingHandler.loading = false;
																				// The notify message refreshes the adapter; with
																				// arg1 0 it is dropped if the list is scrolling at
																				// that moment.
																				mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_NOTIFY,
																																			0,
																																			0));
																				// Search paging advances locally, unlike loadList,
																				// which takes the page number from the response.
																				mPage++;
																			}
																		}

																		@Override
																		public void onErrorResponse(DmmApiError error) {
																			mLoadingHandler.loading = false;

																			hideListFooter();
																			if (mPage == 1) {
																				showEmptyList();
																			}

																			// The toast shows only while the fragment is added,
																			// with code "1501" for an API error and "1502" for a
																			// network error below.
																			if (activity != null
																					&& isAdded()) {
																				Toast.makeText(activity,
																								activity.getString(	R.string.error_msg_toast,
																													ERROR_BASE_CODE
																															+ "01"),
																								Toast.LENGTH_LONG)
																						.show();
																			}
																		}
																	},
																	new Response.ErrorListener() {
																		@Override
																		public void onErrorResponse(VolleyError error) {
																			mLoadingHandler.loading = false;

																			hideListFooter();

																			if (mPage == 1) {
																				showEmptyList();
																			}

																			if (activity != null
																					&& isAdded()) {
																				Toast.makeText(activity,
																								activity.getString(	R.string.error_msg_toast,
																													ERROR_BASE_CODE
																															+ "02"),
																								Toast.LENGTH_LONG)
																						.show();
																			}
																		}
																	});
		mGetSearchListConnection.connection(TAG_CONNECTION);
	}

	/**
	 * @param args 引数
	 */
	@Override
	public void onReload(Bundle args) {

		if (args == null) {
			return;
		}

		// Each filter comes from the arguments, with a null or empty sort falling back to
		// "ranking" and other strings to ""; is_adult is false when absent.
		mSortType =
				args.getString("sort_type") != null
						&& !args.getString("sort_type").isEmpty() ? args.getString("sort_type")
																				: "ranking";

		mIsAdult = args.getBoolean("is_adult");
		mSearchText =
				args.getString("search_text") != null
						&& !args.getString("search_text").isEmpty() ? args.getString("search_text")
																					: "";
		mArticle =
				args.getString("article") != null && !args.getString("article").isEmpty() ? args.getString("article")
																							: "";
		mArticleId =
				args.getString("article_id") != null && !args.getString("article_id").isEmpty() ? args.getString("article_id")
																								: "";

		AnalyticsManager        analyticsManager = AnalyticsManager.getInstance((DMMApplication) getActivity().getApplication());
		StringBuilder stringBuilder      = new StringBuilder();
		stringBuilder.append("r18/android/free/-/list/=/");

		// The screen name records the genre when an article id is set, otherwise the sort; with no
		// genre and the default sort it ends in sort=ranking/.
		if(mArticleId.isEmpty()) {
			stringBuilder.append("sort=");
			stringBuilder.append(mSortType);
		} else {
			stringBuilder.append("article=");
			stringBuilder.append(mArticle);
			stringBuilder.append("/id=");
			stringBuilder.append(mArticleId);
		}
		stringBuilder.append("/");
		if (stringBuilder.length() > 0) {
			analyticsManager.sendScreenName(stringBuilder.toString());
		}

		// Resets the tab selection and drops the old sort selector before reloading with the new
		// filters.
		mFreeVideoSearchTabImpl.resetSelected();
		mFreeVideoSearchTabImpl.hideRightButton();
		mFreeVideoSearchTabImpl.removeRightContents();

		reloadList(null);
	}

	@Override
	protected void clearList() {
		// Besides the base reset, empties the adapter and total count, scrolls to the top and
		// zeroes mLatestTotalItemCount so paging can trigger again.
		super.clearList();
		mLatestTotalItemCount = 0;
		mFreeVideoList.setSelection(0);
		mFreeVideoListAdapter.clearItems();
		mFreeVideoTotalCount.init();
		// The handler set loading before calling this; clearing it here lets the load message
		// queued right after the clear run.
		mLoadingHandler.loading = false;
	}

	@Override
	protected void initializeListView() {
		// Creates the total-count header and adapter; headers and footer are added only when
		// absent, so a repeated call does not stack duplicates, and the dummy tab goes first so it
		// sits above the count.
		if (getActivity() == null) {
			return;
		}

		mFreeVideoTotalCount = new FreeVideoTotalCountImpl(	getActivity(),
															null);
		if (mFreeVideoList.getHeaderViewsCount() == 0) {
			mFreeVideoList.addHeaderView(mFreeVideoSearchTabDummyImpl);
			mFreeVideoList.addHeaderView(mFreeVideoTotalCount);
		}
		if (mFreeVideoList.getFooterViewsCount() == 0) {
			mFreeVideoList.addFooterView(mFooter);
		}

		mFreeVideoListAdapter = new FreeVideoListAdapter(	getActivity(),
															mImageLoader);
		mFreeVideoList.setAdapter(mFreeVideoListAdapter);
		mFreeVideoList.setOnItemClickListener(this);
		mFreeVideoList.setOnScrollListener(this);
	}

	@Override
	protected void hideEmptyList() {
		// The list and its empty view are toggled as a pair so one of them shows.
		mFreeVideoList.setVisibility(View.VISIBLE);
		mFreeVideoList.getEmptyView().setVisibility(View.GONE);
	}

	@Override
	protected void showEmptyList() {
		mFreeVideoList.setVisibility(View.GONE);
		mFreeVideoList.getEmptyView().setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the visibility of the search tab.
	 *
	 * @param visibility the visibility of the search tab.
	 */
	public void setSearchTabVisibility(int visibility) {

		// The dummy header follows the real tab: the measured height when visible, zero when
		// hidden, so rows neither sit under the tab nor leave a gap; without layout params only
		// visibility changes.
		if (visibility == View.VISIBLE) {
			ViewGroup.LayoutParams lp = mFreeVideoSearchTabDummyImpl.getLayoutParams();
			if (lp != null) {
				lp.height = mSearchTabHeight;
				mFreeVideoSearchTabDummyImpl.setLayoutParams(lp);
			}
			mFreeVideoSearchTabImpl.relayoutContents();
		} else {
			ViewGroup.LayoutParams lp = mFreeVideoSearchTabDummyImpl.getLayoutParams();
			if (lp != null) {
				lp.height = 0;
				mFreeVideoSearchTabDummyImpl.setLayoutParams(lp);
			}
		}

		mFreeVideoSearchTabImpl.setVisibility(visibility);
		mFreeVideoSearchTabDummyImpl.setVisibility(visibility);
	}

	/**
	 * リロードするメソッド
	 * @param args 引数
	 */
	@Override
	protected void reloadList(Bundle args) {
		mFreeVideoSearchTabImpl.hideLeftButton();
		mFreeVideoSearchTabImpl.hideRightButton();
		// Records the current user id for onResume's comparison, using "guest" when the id is
		// empty.
		mUniqueId = userSecretsHostService.fetchUserSecrets().getExploitId()
				.isEmpty() ? "guest" : userSecretsHostService.fetchUserSecrets().getExploitId();
		// The clear is queued before the load so the list empties first. A running load is
		// cancelled first so neither message is dropped for it, and the clear is dropped during a scroll.
		initConnection();
		mLoadingHandler.loading = false;
		mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_NO_LOADING,
																	2,
																	0));

		// A non-empty search word routes the load to the search API; otherwise the free-list API
		// with the genre and sort filters is used.
		if (mSearchText != null && !mSearchText.isEmpty()) {
			mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_LOADING_SEARCH,
																		0,
																		0,
																		args));
		} else {
			mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_LOADING_LIST,
																		0,
																		0,
																		args));
		}
	}

	/**
	 * 再読込時のAPI通信
	 */
	private void loadList() {

		// Requests free-list page mPage with the genre, sort and adult filters, then appends the
		// rows; each callback clears loading so the handler accepts the next message.
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		showListFooter();

		Map<String, Object> mProxyParameter =
				GetFreeListParams.getProxyParameter("litevideo",
													mArticle,
													mArticleId,
													mSortType,
													mIsAdult,
													mPage);
		mGetFreeListConnection = new GetFreeListConnection<>(	activity,
																mProxyParameter,
																GetFreeListEntity.class,
																new DmmListener<GetFreeListEntity>() {
																	@Override
																	public void onResponse(GetFreeListEntity entity) {
																		if ((entity.data == null)
																				|| (entity.data.output == null)
																				|| (entity.data.output.freeItems == null)
																				|| entity.data.output.freeItems.isEmpty()) {
																			mLoadingHandler.loading = false;
																			hideListFooter();
																			if (mPage == 1) {
																				showEmptyList();
																			}
																		} else {
																			// The next page comes from the server's page number,
																			// so a response for page 3 sets mPage to 4.
																			mPage =
																					entity.data.output.page + 1;

																			List<GetFreeListEntity.FreeItem> freeItems = entity.data.output.freeItems;
																			hideEmptyList();

																			int size = freeItems.size();

																			if (size < 30) {
																				hideListFooter();
																			}

																			ArrayList<FreeVideoListItemImpl.FreeVideoListItem> list =
																					new ArrayList<FreeVideoListItemImpl.FreeVideoListItem>();

																			if (!mFreeVideoListAdapter.getSortType()
																									.equals(mSortType)) {
																				mFreeVideoListAdapter.clearItems();
																			}

																			addSearchMenu();
																			mFreeVideoListAdapter.setSortType(mSortType);

																			// The total-count header shows the server's overall
																			// count, which only this API's response supplies
																			// here.
																			mFreeVideoTotalCount.setValue(entity.data.output.count);

																			for (int i = 0; i < size; i++) {

																				GetFreeListEntity.FreeItem responseItem = freeItems.get(i);

																				FreeVideoListItemImpl.FreeVideoListItem item = new FreeVideoListItemImpl.FreeVideoListItem();
																				item.title = responseItem.title;
																				// The shown count follows the sort: the ranking
																				// count for "ranking", the all-time ranking count
																				// for "date" or "all_ranking".
																				if (mSortType.equals("ranking")) {
																					item.playCount = responseItem.ranking;
																				} else {
																					item.playCount = responseItem.allRanking;
																				}

																				item.averageRatingCount =
																						0;
																				item.imageUrl =
																						responseItem.getPackageImageUrl();
																				item.contentId =
																						responseItem.contentId;
																				list.add(item);
																			}

																			mFreeVideoListAdapter.addItems(list);
																			mLoadingHandler.loading = false;
																			mLoadingHandler.sendMessage(mLoadingHandler.obtainMessage(	WHAT_NOTIFY,
																																		0,
																																		0));
																		}
																	}

																	@Override
																	public void onErrorResponse(DmmApiError error) {
																		mLoadingHandler.loading = false;

																		hideListFooter();

																		if (mPage == 1) {
																			showEmptyList();
																		}

																		// Toast codes here are "1503" for API errors and
																		// "1504" for network errors.
																		if (activity != null
																				&& isAdded()) {
																			Toast.makeText(activity,
																							activity.getString(	R.string.error_msg_toast,
																												ERROR_BASE_CODE
																														+ "03"),
																							Toast.LENGTH_LONG)
																					.show();
																		}
																	}
																},
																new Response.ErrorListener() {
																	@Override
																	public void onErrorResponse(VolleyError error) {
																		mLoadingHandler.loading = false;

																		hideListFooter();

																		if (mPage == 1) {
																			showEmptyList();
																		}

																		if (activity != null
																				&& isAdded()) {

																			Toast.makeText(	activity,
																							activity.getString(	R.string.error_msg_toast,
																												ERROR_BASE_CODE
																														+ "04"),
																							Toast.LENGTH_LONG)
																					.show();
																		}
																	}
																});
		mGetFreeListConnection.connection(TAG_CONNECTION);
	}

	/**
	 * list handler
	 */
	protected static class LoadingHandler extends BaseLoadingHandler {

		/**
		 * Fragment the handler works for, set by resume and cleared by pause; the class is static,
		 * so this field is its link to the fragment.
		 */
		protected FreeVideoListFragment sFragment;

		/**
		 * Attaches the fragment before resuming the base handler, so messages processed after
		 * resume find it.
		 */
		public final synchronized void resume(FreeVideoListFragment fragment) {
			sFragment = fragment;
			super.resume();
		}

		/**
		 * pause
		 */
		@Override
		public final synchronized void pause() {
			sFragment = null;
			super.pause();
		}

		/**
		 * @return boolean value
		 */
		@Override
		public final boolean isEmpty() {
			// Reports empty while no fragment is attached.
			return sFragment == null;
		}

		@Override
		protected final void processMessage(final Message msg) {
			// Every message is dropped while detached or while a request is outstanding, which is
			// why reloadList resets loading before queuing.
			if (sFragment == null || loading) {
				return;
			}
			switch (msg.what) {
				case WHAT_NO_LOADING:
					// The clear runs only for arg1 2 and never during a scroll; loading stays set
					// until clearList resets it.
					if (msg.arg1 == 2 && !scrolling) {
						loading = true;
						sFragment.clearList();
					}
					break;
				case WHAT_LOADING_LIST:
					// arg1 1 (paging from onScroll) runs even while scrolling; arg1 0 (from
					// reloadList) is dropped during a scroll.
					if (msg.arg1 != 1 && scrolling) {
						break;
					}
					// loading is set before the request starts, so later messages are dropped
					// until a callback clears it.
					loading = true;
					sFragment.loadList();
					break;
				case WHAT_LOADING_SEARCH:
					if (msg.arg1 != 1 && scrolling) {
						break;
					}
					loading = true;
					sFragment.onSearch();
					break;
				case WHAT_NOTIFY:
					if (msg.arg1 != 1 && scrolling) {
						break;
					}
					// The adapter is notified on the UI thread, and only while the fragment still
					// has an activity.
					if (sFragment.getActivity() == null) {
						break;
					}
					sFragment.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							sFragment.mFreeVideoListAdapter.notifyDataSetChanged();
						}
					});
					break;
				default:
					break;
			}
		}
	}
}
