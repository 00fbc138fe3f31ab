/*
 * Holds the purchased-list screen state as three LiveData values (progress, error, list) and fills
 * them from use cases, network connections and the local viewing-history store. fetch either pages
 * through the purchased list via a use case or, for any sort value other than "desc"/"asc", merges
 * stored new- and old-format viewing history, asks the server for marking flags, caps the result
 * at 30 and publishes it. Item taps pass through reserve, expiry, VR and shop checks and end in a
 * PurchasedListCallback navigation, an error message, or an expired-content deletion flow that
 * reuses the arguments fetch last saved. Edits to an existing list copy it, replace one entry with
 * a modified copy and set the new list. The callback must be set before responses arrive;
 * onCleared nulls it and disposes history subscriptions.
 */
package com.galratix.app.vplayer.viewmodel;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.DmmDate;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.GetMarkingConnection;
import com.galratix.app.vplayer.connection.GetPackConnection;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailConnection;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailParams;
import com.galratix.app.vplayer.data.datastore.PurchasedContent;
import com.galratix.app.vplayer.data.datastore.PurchasedContentDao;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.entity.connection.GetListEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListCallback;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.PurchasedContentConverter;
import com.galratix.app.vplayer.usecase.DeleteExpiredContentUseCase;
import com.galratix.app.vplayer.usecase.FetchPurchasedListUseCase;
import com.galratix.app.vplayer.usecase.PurchasedBindingModelConverter;
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCase;
import com.galratix.app.vplayer.usecase.UseCaseListener;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ViewingHistory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class PurchasedListViewModel extends ViewModel {
	/**
	 * Request tags: before each send, cancelAll is called with the same tag that the send then
	 * uses, so requests of one kind share a tag.
	 */
	private static final String CONN_PACK_TAG = "pack";
	private static final String CONN_DETAIL_TAG = "detail";
	/**
	 * Caps the merged viewing history, both when building the product ids sent for marking flags
	 * and when trimming the merged result.
	 */
	private static final int MAX_VIEWING_HISTORY_RECORDS = 30;
	private static final String CONN_VIEWING_HISTORY_TAG = "viewing_history";

	private Context context;
	private FetchPurchasedListUseCase fetchPurchasedListUseCase;
	private UpdateFavoriteUseCase updateFavoriteUseCase;
	private DeleteExpiredContentUseCase deleteExpiredContentUseCase;
	private final UserSecretsHostService userSecretsHostService;

	/**
	 * Last fetch arguments, reused by deleteExpiredContentIfNeeded; fetch must run before any
	 * deletion flow because prevSortValue is dereferenced there.
	 */
	private int prevPageNum;
	private String prevSortValue;
	private boolean prevIsMarking;

	/**
	 * Set by the view; response handlers call it without a null check.
	 */
	public PurchasedListCallback purchasedListCallback;
	public MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
	/**
	 * Carries either a String from resources or an error object (VolleyError, DmmApiError or a
	 * use-case error), so observers must check the type.
	 */
	public MutableLiveData<Object> errorLiveData = new MutableLiveData<>();
	public MutableLiveData<List<PurchasedBindingModel>> purchasedListLiveData = new MutableLiveData<>();

	/**
	 * Holds the viewing-history subscriptions created by fetch.
	 */
	private CompositeDisposable disposable = new CompositeDisposable();

	public PurchasedListViewModel(Context context,
								  FetchPurchasedListUseCase fetchPurchasedListUseCase,
								  UpdateFavoriteUseCase updateFavoriteUseCase,
								  DeleteExpiredContentUseCase deleteExpiredContentUseCase,
								  UserSecretsHostService userSecretsHostService) {
		this.context = context;
		this.fetchPurchasedListUseCase = fetchPurchasedListUseCase;
		this.updateFavoriteUseCase = updateFavoriteUseCase;
		this.deleteExpiredContentUseCase = deleteExpiredContentUseCase;
		this.userSecretsHostService = userSecretsHostService;
	}

	@Override
	protected void onCleared() {
		purchasedListCallback = null;
		// Disposes the history subscriptions added in fetch; the callback is nulled first.
		disposable.clear();
		super.onCleared();
	}

	public void fetch(final int pageNum,
					  final String sortValue,
					  final boolean isMarking,
					  final int purchasedPageTotal) {
		// 検索値を保存
		prevPageNum = pageNum;
		prevSortValue = sortValue;
		prevIsMarking = isMarking;

		// Every result branch below sets this back to false.
		progressLiveData.setValue(true);

		// Only "desc" and "asc" use the paged use case; any other value, including the "history"
		// checked in deleteExpiredContentIfNeeded, takes the viewing-history path.
		if(sortValue.equals("desc") || sortValue.equals("asc")) {
			fetchPurchasedListUseCase.execute(pageNum, sortValue, isMarking, purchasedPageTotal, new UseCaseListener<List<PurchasedBindingModel>>() {
				@Override
				public void onSuccess(List<PurchasedBindingModel> result) {
					progressLiveData.setValue(false);
					// Page 1 replaces the list; later pages are appended to a copy. If the current
					// list is null or empty, a later page's result is dropped.
					if(pageNum == 1) {
						purchasedListLiveData.setValue(result);
					} else {
						List<PurchasedBindingModel> list = purchasedListLiveData.getValue();
						if (list != null && !list.isEmpty()) {
							List<PurchasedBindingModel> newList = new ArrayList<>(list);
							newList.addAll(result);
							purchasedListLiveData.setValue(newList);
						}
					}
				}

				@Override
				public void onError(Object error) {
					progressLiveData.setValue(false);
					errorLiveData.setValue(error);
					// For page 1, the raw error is set first and then replaced by the reload
					// message; setValue dispatches at once, so active observers receive both
					// values in that order.
					if(pageNum == 1) {
						errorLiveData.setValue(context.getString(R.string.purchased_reload_error));
					}
				}
			});
		} else { // _viewHistory
			String userId = userSecretsHostService.fetchUserSecrets().getUserId();
			// The callback gets old-format entries and new-format binding models for this user; it
			// returns Unit because the callback is a Kotlin function.
			Disposable disposable = ViewingHistory.fetchViewHistory(context, userId, (oldViewingHistoryList, newViewingHistoryList) -> {
				// 送信する配列作成
				List<String> sendList = new ArrayList<>();
				// Every new-format id is sent, then old-format ids only while the list is under
				// 30. Example: 25 new and 10 old gives 25 + 5 = 30 ids; 35 new gives 35 ids and no
				// old ones.
				for (PurchasedBindingModel model : newViewingHistoryList) {
					sendList.add(model.getProductId());
				}
				for (GetListEntityContents model : oldViewingHistoryList) {
					if (sendList.size() < MAX_VIEWING_HISTORY_RECORDS) {
						sendList.add(model.contents.productId);
					}
				}

				// お気に入り状態を取得
				Map<String, Object> apiParam = new HashMap<>();
				apiParam.put("exploit_id", userSecretsHostService.fetchUserSecrets().getExploitId());
				apiParam.put("product_ids", sendList);
				GetMarkingConnection connection = new GetMarkingConnection<>(context.getApplicationContext(), apiParam, GetMarkingEntity.class, new DmmListener<GetMarkingEntity>() {
					@Override
					public void onResponse(GetMarkingEntity result) {
						progressLiveData.setValue(false);

						// Wraps the old entries in a GetListEntity so the existing converters can
						// turn them into binding models.
						GetListEntity oldGetListEntity = new GetListEntity();
						oldGetListEntity.data = oldGetListEntity.new Data();
						oldGetListEntity.data.list = oldViewingHistoryList;
						List<PurchasedBindingModel> oldBindingModels = PurchasedBindingModelConverter.convertToBindingModel(PurchasedContentConverter.convertToDataModel(oldGetListEntity));
						// A flag is set only for ids in the response with a non-null value; "1"
						// means marked and any other value unmarked, while absent ids keep their
						// previous flag.
						for(PurchasedBindingModel viewingHistoryModel : newViewingHistoryList) {
							if(result.data.containsKey(viewingHistoryModel.getProductId())) {
								if(result.data.get(viewingHistoryModel.getProductId()) != null) {
									viewingHistoryModel.setMarking(result.data.get(viewingHistoryModel.getProductId()).equals("1"));
								}
							}
						}
						for(PurchasedBindingModel viewingHistoryModel : oldBindingModels) {
							if(result.data.containsKey(viewingHistoryModel.getProductId())) {
								if(result.data.get(viewingHistoryModel.getProductId()) != null) {
									viewingHistoryModel.setMarking(result.data.get(viewingHistoryModel.getProductId()).equals("1"));
								}
							}
						}
						// New entries come before old ones and trimming removes from the end, so
						// old-format entries go first. Example: 20 new + 15 old = 35, and the last
						// 5 (all old) are removed.
						newViewingHistoryList.addAll(oldBindingModels);

						// 更新の結果、配列が既定数を超えてる場合取り除く
						if(newViewingHistoryList.size() > MAX_VIEWING_HISTORY_RECORDS) {
							while(newViewingHistoryList.size() > MAX_VIEWING_HISTORY_RECORDS) {
								newViewingHistoryList.remove(newViewingHistoryList.size()-1);
							}
						}

						// 結果をLiveDataへ設定
						if(isMarking) {
							List<PurchasedBindingModel> resultList = new LinkedList<>();
							for(int i=0; i<newViewingHistoryList.size(); i++) {
								if(newViewingHistoryList.get(i).isMarking()) {
									resultList.add(newViewingHistoryList.get(i));
								}
							}
							purchasedListLiveData.setValue(resultList);
						} else {
							// addAll and remove above act on the list handed over by the history
							// store, which is published as is.
							purchasedListLiveData.setValue(newViewingHistoryList);
						}
					}

                           @Override
                           public void onErrorResponse(DmmApiError error) {
                               FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
                               FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
       						FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMarkingConnection Failed With Error!"));
       						progressLiveData.setValue(false);
       						errorLiveData.setValue(error);
       					}
       				}, new GetMarkingErrorListener(PurchasedListViewModel.this));
				// Cancels any pending history request with this tag before this one is sent.
				connection.cancelAll(CONN_VIEWING_HISTORY_TAG);
				connection.connection(CONN_VIEWING_HISTORY_TAG);
				return Unit.INSTANCE;
			});
			// The local disposable shadows the field; this.disposable is the composite cleared in
			// onCleared.
			this.disposable.add(disposable);
		}
	}

	// 閲覧履歴保存
	public void savedViewingHistory(int myLibraryId) {
		// No list yet means nothing is saved.
		List<PurchasedBindingModel> list = purchasedListLiveData.getValue();
		if (list == null) {
			return;
		}

		//コンテンツ一覧がない場合終了
		for (PurchasedBindingModel purchasedBindingModel : list) {
			// Only the first entry with a matching myLibraryId is saved; if none matches, nothing
			// is saved.
			if (purchasedBindingModel.getMyLibraryId() == myLibraryId) {
				String userId = userSecretsHostService.fetchUserSecrets().getUserId();
				ViewingHistory.save(context, userId, purchasedBindingModel);
				break;
			}
		}
	}

	public void updateFavorite(PurchasedBindingModel bindingModel) {
		// Optimistic updateの実装
		changeFavoriteStatus(bindingModel, !bindingModel.isMarking());

		updateFavoriteUseCase.execute(PurchasedBindingModelConverter.convertToDataModel(bindingModel), new UseCaseListener<Boolean>() {
			@Override
			public void onSuccess(Boolean result) {
				changeFavoriteStatus(bindingModel, result);
			}

			@Override
			public void onError(Object error) {
				changeFavoriteStatus(bindingModel, bindingModel.isMarking());
				errorLiveData.setValue(error);
			}
		});
	}

	public void fetchPackContent(final PurchasedBindingModel item,
								 String memberId) {

		progressLiveData.setValue(true);

		// mylibrary_id is sent as a String, and memberId goes in as exploit_id.
		Map<String, Object> map = new HashMap<>();
		map.put("exploit_id", memberId);
		map.put("mylibrary_id", String.valueOf(item.getMyLibraryId()));
		map.put("product_id", item.getProductId());
		map.put("shop_name", item.getShopName());
		map.put("device", "android");

		GetPackConnection connection = new GetPackConnection<>(context, map, GetPackEntity.class, new DmmListener<GetPackEntity>() {
			@Override
			public void onResponse(GetPackEntity result) {
				progressLiveData.setValue(false);
				// A pack result opens pack detail, with the list item's expireScreenView copied
				// onto result.data.parent; any other result opens the item as normal content.
				if (result.data.isPack) {
					result.data.parent.expireScreenView = item.getExpireScreenView();
					purchasedListCallback.transitionToPackDetail(item, result);
				} else {
					purchasedListCallback.onClickDmmContent(item);
				}
			}

               @Override
               public void onErrorResponse(DmmApiError error) {
               	FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
               	FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
				FirebaseCrashlytics.getInstance().setCustomKey("ProductID", item.getProductId());
				FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetPackConnection Failed With Error!"));
				progressLiveData.setValue(false);
				errorLiveData.setValue(error);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
				FirebaseCrashlytics.getInstance().setCustomKey("ProductID", item.getProductId());
				FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetPackConnection Failed With Error!"));
				progressLiveData.setValue(false);
				errorLiveData.setValue(error);
			}
		});
		connection.cancelAll(CONN_PACK_TAG);
		connection.connection(CONN_PACK_TAG);
	}

	public void fetchDetail(PurchasedBindingModel item,
							String memberId) {
		// The public entry point never requests the reserve-check refresh.
		this.fetchDetail(item, memberId, false);
	}

	private void fetchDetail(final PurchasedBindingModel item,
							 String memberId,
							 final boolean isReserveCheck) {

		progressLiveData.setValue(true);

		GetPurchasedDetailConnection connection = new GetPurchasedDetailConnection<>(
				context,
				"Digital_Api_Mylibrary.getDetail",
				GetPurchasedDetailParams.getDigitalGetDetailParam(item.getProductId(), item.getMyLibraryId(), item.getShopName(), memberId),
				GetPurchasedDetailEntity.class,
				new DmmListener<GetPurchasedDetailEntity>() {
					@Override
					public void onResponse(GetPurchasedDetailEntity detail) {
						progressLiveData.setValue(false);

						// 予約チェック時、または取得したliveBegin・liveEndが変わっている場合、一覧を更新
						if (isReserveCheck || (item.getContentType().equals("live") && !(detail.contents.liveEnd.equals(item.getLiveEnd()) && detail.contents.liveBegin.equals(item.getLiveBegin())))) {
							updatePurchasedContentIfNeeded(item, detail);
							return;
						}

						// A detail lacking contents or ratePattern shows the system error and does
						// not navigate.
						if ( DmmCommonUtil.isEmpty(detail) || DmmCommonUtil.isEmpty(detail.contents) || DmmCommonUtil.isEmpty(detail.contents.ratePattern)) {
							errorLiveData.setValue(context.getString(R.string.error_system_message));
							return;
						}

						purchasedListCallback.transitionToDmmDetail(item, detail);
					}

					@Override
					public void onErrorResponse(DmmApiError error) {
						FirebaseCrashlytics.getInstance().log("【API】ERROR_CODE: " + error.getErrorCode());
						FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getErrorMessage());
						FirebaseCrashlytics.getInstance().setCustomKey("ProductID", item.getProductId());
						FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetPurchasedDetailConnection Failed With Error!"));
						progressLiveData.setValue(false);
						errorLiveData.setValue(error);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
						FirebaseCrashlytics.getInstance().setCustomKey("ProductID", item.getProductId());
						FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetPurchasedDetailConnection Failed With Error!"));
						progressLiveData.setValue(false);
						errorLiveData.setValue(error);
					}
				});
		connection.cancelAll(CONN_DETAIL_TAG);
		connection.connection(CONN_DETAIL_TAG);
	}

	/**
	 * リスト項目がクリックされた時の処理を実行します。各機能は下記に記述
	 */
	public void onClickListItem(final PurchasedBindingModel item,
								final String currentTime) {

		// 予約有効フラグがtrueかつ配信開始日時を過ぎている場合、詳細情報を再取得
		if (item.isReserveFlag() && ContentsUtil.isContentPlayBegin(item, DmmDate.convertDate(currentTime))) {
			final String memberId = userSecretsHostService.fetchUserSecrets().getExploitId();
			fetchDetail(item, memberId, true);
			return;
		}

		// VR items go through their own checks; otherwise the "ganime" shop opens as pack content
		// and every other shop as normal content.
		if (item.getContentType().equals("vr")) {
			onClickVrContent(item, currentTime);
		} else {
			if (item.getShopName().equals("ganime")) {
				purchasedListCallback.onClickPackContent(item);
			} else {
				purchasedListCallback.onClickDmmContent(item);
			}
		}
	}

	private void onClickVrContent(final PurchasedBindingModel item,
								  final String currentTime) {

		// Checked in order: reserved shows a message; distribution and license both expired shows
		// the expiry message; no license expiry on purchase or license not expired plays;
		// otherwise the deletion flow runs with the current list size as page total, or 0 with no
		// list.
		if (item.isReserveFlag()) {
			errorLiveData.setValue(context.getString(R.string.purchased_reserve));
		}
		else if (ContentsUtil.isDistributionExpire(item, currentTime) && ContentsUtil.isExpire(item, currentTime)) {
			errorLiveData.setValue(context.getString(R.string.purchased_expiredate));
		}
		else if (item.getLicenseExpireOnPurchase() == null) {
			purchasedListCallback.onClickVrContent(item);
		}
		else if (!ContentsUtil.isExpire(item, currentTime)){
			purchasedListCallback.onClickVrContent(item);
		}
		else {
			deleteExpiredContentIfNeeded(item.getMyLibraryId(), purchasedListLiveData.getValue() == null ? 0 : purchasedListLiveData.getValue().size());
		}
	}

	/**
	 * Returns true when it has posted an error or started deletion; non-live items that are
	 * present always return false.
	 */
	public boolean showUnavailablePlayLiveContentsIfNeeded(final PurchasedBindingModel item,
														   GetPurchasedDetailEntity detail,
														   final int purchasedPageTotal) {

		if (DmmCommonUtil.isEmpty(item)) {
			errorLiveData.setValue(context.getString(R.string.purchased_contents_invalid));
			return true;
		}

		if (item.getContentType().equals("live")) {
			// 視聴可能期間外の場合にエラーを表示
			if (!ContentsUtil.isLiveOpen(detail.contents.playBegin, detail.contents.currentTime)) {
				final String gateOpenTime = DmmDate.createGateOpenDate(detail.contents.playBegin);
				final String liveName = DmmDate.createLiveStartTime(detail.contents.liveBegin);
				errorLiveData.setValue(context.getString(R.string.live_not_ready, liveName, gateOpenTime));
				return true;
			}
			// ライブ終了時間後の場合にエラーを表示、一覧より消す
			if(ContentsUtil.isLiveClose(detail.contents.liveEnd, detail.contents.currentTime)) {
				// A finished live event goes straight to the deletion flow without an error
				// message.
				deleteExpiredContentIfNeeded(item.getMyLibraryId(), purchasedPageTotal);
				return true;
			}
		}
		return false;
	}

	public boolean showUnavailablePlayContentsIfNeeded(final PurchasedBindingModel item,
													   final String currentTime,
													   final int purchasedPageTotal) {

		if (DmmCommonUtil.isEmpty(item)) {
			errorLiveData.setValue(context.getString(R.string.purchased_contents_invalid));
			return true;
		}

		// ライブ以外の種類は予約チェック・有効期限チェックをする
		if (!item.getContentType().equals("live")) {
			// 予約チェック サーバーから取得した時間との比較を行う
			if (isReservation(item, currentTime)) {
				errorLiveData.setValue(context.getString(R.string.purchased_reserve));
				return true;
			}

			// When both distribution and license have expired, only the message is shown; a
			// license expiry alone leads to deletion below.
			if (ContentsUtil.isDistributionExpire(item, currentTime) && ContentsUtil.isExpire(item, currentTime)) {
				errorLiveData.setValue(context.getString(R.string.purchased_expiredate));
				return true;
			}

			// 期限切れを判定
			if (ContentsUtil.isExpire(item, currentTime)) {
				deleteExpiredContentIfNeeded(item.getMyLibraryId(), purchasedPageTotal);
				return true;
			}
		}
		return false;
	}

	private boolean isSameDeliveryBegin(String deliveryBegin, String serverTime) {
		// An empty deliveryBegin counts as not yet begun.
		if (deliveryBegin.equals("")) {
			return false;
		}
		Calendar date1 = TimeUtil.convertString2Calendar(serverTime);
		Calendar date2 = TimeUtil.convertString2Calendar(deliveryBegin);

		// True when server time is at or after deliveryBegin; equal times give compareTo 0, so
		// true.
		return date1.compareTo(date2) >= 0;
	}

	private boolean isReservation(PurchasedBindingModel b, String serverTime) {
		// HD archive content is judged only by delivery begin and ignores reserveFlag. Example:
		// server time before deliveryBegin makes isSameDeliveryBegin false, so the item counts as
		// reserved.
		if (b.isAksArchiveContent() && b.getGrade().equals("hd")) {
			// 配信開始日を過ぎていれば予約判定無し
			return !isSameDeliveryBegin(b.getDeliveryBegin(), serverTime);
		}

		return b.isReserveFlag();
	}

	private void changeFavoriteStatus(PurchasedBindingModel bindingModel, boolean status) {
		// Compares against the passed model's own flag, not the list entry's.
		if (bindingModel.isMarking() == status) {
			return;
		}

		List<PurchasedBindingModel> list = purchasedListLiveData.getValue();
		if (list == null || list.isEmpty()) {
			return;
		}

		// The entry is found by myLibraryId, and the replacement is a copy of bindingModel rather
		// than of the list entry, so all its fields come from bindingModel.
		List<PurchasedBindingModel> newList = new ArrayList<>(list);
		int listIndex = -1;
		for (PurchasedBindingModel model : newList) {
			if (model.getMyLibraryId() == bindingModel.getMyLibraryId()) {
				listIndex = newList.indexOf(model);
				break;
			}
		}

		if (listIndex == -1) {
			return;
		}

		PurchasedBindingModel newBindingModel = bindingModel.copy();
		newBindingModel.setMarking(status);
		newList.remove(listIndex);
		newList.add(listIndex, newBindingModel);

		purchasedListLiveData.setValue(newList);
	}

	/**
	 * 取得した詳細情報でリスト内の該当する項目を更新します
	 */
	private void updatePurchasedContentIfNeeded(final PurchasedBindingModel bindingModel,
										 final GetPurchasedDetailEntity detail) {

		List<PurchasedBindingModel> list = purchasedListLiveData.getValue();
		if (list == null || list.isEmpty()) {
			return;
		}

		List<PurchasedBindingModel> newList = new ArrayList<>(list);
		// The copy is made so the current LiveData value is never modified in place.
		if (newList.isEmpty()) {
			return;
		}

		int listIndex = -1;
		for (PurchasedBindingModel model : newList) {
			if (model.getMyLibraryId() == bindingModel.getMyLibraryId()) {
				listIndex = newList.indexOf(model);
				break;
			}
		}

		if (listIndex == -1) {
			return;
		}

		// The server's reserve and time fields go onto a copy of the passed model, and
		// expireScreenView is recomputed against the server's current time.
		PurchasedBindingModel newBindingModel = bindingModel.copy();
		newBindingModel.setReserveFlag(detail.contents.reserveFlag);
		newBindingModel.setPlayBegin(detail.contents.playBegin);
		newBindingModel.setLiveBegin(detail.contents.liveBegin);
		newBindingModel.setLiveEnd(detail.contents.liveEnd);
		newBindingModel.setExpireScreenView(ContentsUtil.getDigitalPlayExpire(newBindingModel, DmmDate.convertDate(detail.contents.currentTime)));
		newList.remove(listIndex);
		newList.add(listIndex, newBindingModel);

		// The list is updated before navigation, and the callback receives the updated copy.
		purchasedListLiveData.setValue(newList);
		purchasedListCallback.transitionToDmmDetail(newBindingModel, detail);

		// The database row is updated on a background thread with only the four server fields, not
		// expireScreenView; a missing row makes it a no-op.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				PurchasedContentDao dao = PurchasedDatabase.getInstance(context).purchasedContentDao();
				PurchasedContent purchasedDataModel = dao.fetchById(bindingModel.getMyLibraryId());
				if (purchasedDataModel == null) {
					return;
				}
				purchasedDataModel.setReserveFlag(detail.contents.reserveFlag);
				purchasedDataModel.setPlayBegin(detail.contents.playBegin);
				purchasedDataModel.setLiveBegin(detail.contents.liveBegin);
				purchasedDataModel.setLiveEnd(detail.contents.liveEnd);
				dao.update(purchasedDataModel);
			}
		});
	}

	private void deleteExpiredContentIfNeeded(final int myLibraryId, final int purchasedPageTotal) {
		progressLiveData.setValue(true);
		// Uses the saved fetch arguments, not the current screen values, with purchasedPageTotal
		// and myLibraryId from the caller.
		deleteExpiredContentUseCase.execute(prevPageNum, prevSortValue, prevIsMarking, purchasedPageTotal, myLibraryId, new UseCaseListener<PurchasedBindingModel>() {
			@Override
			public void onSuccess(PurchasedBindingModel result) {
				progressLiveData.setValue(false);

				// In the history view, the dialog gets the stored history entry with this id
				// instead of the use case result. The old-format search runs second, so an
				// old-format match wins when both stores have one.
				if(prevSortValue.equals("history")) {
					String userId = userSecretsHostService.fetchUserSecrets().getUserId();
					int index = -1;
					List<PurchasedBindingModel> newViewingHistoryList = ViewingHistory.newReadViewingHistory(context, userId);
					if (!DmmCommonUtil.isEmpty(newViewingHistoryList)) {
						for (PurchasedBindingModel model : newViewingHistoryList) {
							if (model.getMyLibraryId() != myLibraryId) {
								continue;
							}
							index = newViewingHistoryList.indexOf(model);
							break;
						}
						if (index != -1) {
							result = newViewingHistoryList.get(index);
						}
					}

					index = -1;
					List<GetListEntityContents> oldViewingHistoryList = ViewingHistory.oldReadViewingHistory(context, userId);
					if (!DmmCommonUtil.isEmpty(oldViewingHistoryList)) {
						GetListEntity oldGetListEntity = new GetListEntity();
						oldGetListEntity.data = oldGetListEntity.new Data();
						oldGetListEntity.data.list = oldViewingHistoryList;
						List<PurchasedBindingModel> oldBindingModels = PurchasedBindingModelConverter.convertToBindingModel(PurchasedContentConverter.convertToDataModel(oldGetListEntity));
						for (PurchasedBindingModel model : oldBindingModels) {
							if (model.getMyLibraryId() != myLibraryId) {
								continue;
							}
							index = oldBindingModels.indexOf(model);
							break;
						}
						if (index != -1) {
							result = oldBindingModels.get(index);
						}
					}
				}
				purchasedListCallback.showDeleteExpiredContentDialog(myLibraryId, result);
			}

			@Override
			public void onError(Object error) {
				progressLiveData.setValue(false);
				// Any failure shows the fixed expiry message, and the raw error is discarded.
				errorLiveData.setValue(context.getString(R.string.purchased_format_expiredate));
			}
		});
	}

	/**
	 * Removes the entry with this id and appends addedPurchasedBindingModel at the end unless the
	 * list already contains an equal element or the sort is history. If no entry matches, neither
	 * the list nor the stored history changes.
	 */
	public void updatePurchasedListAfterDelete(final int myLibraryId, final PurchasedBindingModel addedPurchasedBindingModel) {
		List<PurchasedBindingModel> list = purchasedListLiveData.getValue();
		if (list == null || list.isEmpty()) {
			return;
		}

		List<PurchasedBindingModel> newList = new ArrayList<>(list);
		int listIndex = -1;
		for (PurchasedBindingModel model : newList) {
			if (model.getMyLibraryId() == myLibraryId) {
				listIndex = newList.indexOf(model);
				break;
			}
		}

		if (listIndex == -1) {
			return;
		}

		// The entry leaves the stored viewing history before it leaves the list, and only when it
		// was found.
		inputNewReadViewingHistory(newList.get(listIndex));
		newList.remove(listIndex);

		if (addedPurchasedBindingModel != null) {
			if (!newList.contains(addedPurchasedBindingModel) && !prevSortValue.equals("history")) {
				newList.add(addedPurchasedBindingModel);
			}
		}
		purchasedListLiveData.setValue(newList);
	}

	private void inputNewReadViewingHistory(PurchasedBindingModel removeData){
		//閲覧履歴から削除する
		String userId = userSecretsHostService.fetchUserSecrets().getUserId();
		// Removes the entry from this user's stored viewing history.
		ViewingHistory.remove(context, userId, removeData);
	}
}
