/*
 * Backs a search over purchased items. Results are held in searchListData, and each method that
 * changes them sets a new list instead of editing the current one, so observers see every change.
 * The parameters of the latest non-empty search are kept and reused when an expired item is
 * deleted. Taps are routed by reservation state, content type and shop to a detail fetch, a pack
 * lookup, a deletion or a call on purchasedListCallback. Failures go to errorLiveData, and
 * progressLiveData is switched on and off around each network request or deletion.
 */
package com.galratix.app.vplayer.viewmodel;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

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
import com.galratix.app.vplayer.connection.GetPackConnection;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailConnection;
import com.galratix.app.vplayer.connection.purchase.GetPurchasedDetailParams;
import com.galratix.app.vplayer.data.datastore.PurchasedContent;
import com.galratix.app.vplayer.data.datastore.PurchasedContentDao;
import com.galratix.app.vplayer.data.datastore.PurchasedDatabase;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListCallback;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.base.Sort;
import com.galratix.app.vplayer.usecase.DeleteExpiredContentUseCase;
import com.galratix.app.vplayer.usecase.PurchasedBindingModelConverter;
import com.galratix.app.vplayer.usecase.SearchFromPurchasedListUseCase;
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCase;
import com.galratix.app.vplayer.usecase.UseCaseListener;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ViewingHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchasedSearchViewModel extends ViewModel {

    /**
     * Request tags: before a new request of the same kind starts, any outstanding one with that
     * tag is cancelled, so only the latest detail or pack answer is delivered.
     */
    private static final String CONN_DETAIL_TAG = "detail";
    private static final String CONN_PACK_TAG = "pack";

    private Context context;
    private SearchFromPurchasedListUseCase searchFromPurchasedListUseCase;
    private UpdateFavoriteUseCase updateFavoriteUseCase;
    private DeleteExpiredContentUseCase deleteExpiredContentUseCase;
    /**
     * Must be assigned by the screen before taps or fetch results arrive; every navigation path
     * dereferences it without a null check.
     */
    public PurchasedListCallback purchasedListCallback;
    private final UserSecretsHostService userSecretsHostService;

    public MutableLiveData<List<PurchasedBindingModel>> searchListData = new MutableLiveData<>();
    public MutableLiveData<Object> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    /**
     * Recorded only by searches with a non-empty word; until then they hold null, null and 0, and
     * deleteExpiredContentIfNeeded passes them on as they are.
     */
    private String prevSearchWord;
    private String prevSortValue;
    private int prevPageNum;


    public PurchasedSearchViewModel(
            Context context,
            SearchFromPurchasedListUseCase searchFromPurchasedListUseCase,
            UpdateFavoriteUseCase updateFavoriteUseCase,
            DeleteExpiredContentUseCase deleteExpiredContentUseCase,
            UserSecretsHostService userSecretsHostService
    ) {
        this.context = context;
        this.searchFromPurchasedListUseCase = searchFromPurchasedListUseCase;
        this.updateFavoriteUseCase = updateFavoriteUseCase;
        this.deleteExpiredContentUseCase = deleteExpiredContentUseCase;
        this.userSecretsHostService = userSecretsHostService;
    }

    public void search(int currentPageNum, String searchWord, String sortValue, int purchasedAllLength) {
        // An empty or null word clears the results and leaves the remembered search parameters
        // unchanged.
        if (TextUtils.isEmpty(searchWord)) {
            searchListData.setValue(new ArrayList<>());
            return;
        }

        prevPageNum = currentPageNum;
        prevSortValue = sortValue;
        prevSearchWord = searchWord;

        // Any value other than "asc" means descending order; a null sortValue throws here after
        // the parameters were already recorded.
        Sort sort = sortValue.equals("asc") ? Sort.ASC : Sort.DSC;

        searchFromPurchasedListUseCase.execute(currentPageNum, searchWord, sort, purchasedAllLength, new UseCaseListener<List<PurchasedBindingModel>>() {
            @Override
            public void onSuccess(List<PurchasedBindingModel> bindingModelList) {
                // Page 1 replaces the list. For example, a new search with 20 hits shows exactly
                // those 20 items, whatever was listed before.
                if (currentPageNum == 1) {
                    searchListData.setValue(bindingModelList);
                    return;
                }

                // Later pages are appended only when earlier results exist; with no list or an
                // empty list the page is dropped. Example: 20 listed plus 20 from page 2 gives a
                // new list of 40.
                List<PurchasedBindingModel> currentList = searchListData.getValue();
                if (currentList == null || currentList.isEmpty()) {
                    return;
                }

                List<PurchasedBindingModel> newList = new ArrayList<>(currentList);
                newList.addAll(bindingModelList);
                searchListData.setValue(newList);
            }

            @Override
            public void onError(Object error) {
                errorLiveData.setValue(error);
            }
        });
    }

    public void updateFavorite(final PurchasedBindingModel model) {
        // Flips the listed entry at once, before the use case answers. The passed model itself
        // keeps its old marking, because changeFavoriteStatus swaps in a copy rather than changing
        // it.
        changeFavoriteStatus(model, !model.isMarking());

        updateFavoriteUseCase.execute(PurchasedBindingModelConverter.convertToDataModel(model), new UseCaseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isFavorite) {
                // The use case's answer is compared with the original marking again; if it
                // matches, the method returns early and the optimistic flip stays in the list.
                changeFavoriteStatus(model, isFavorite);
            }

            @Override
            public void onError(Object error) {
                changeFavoriteStatus(model, model.isMarking());
                errorLiveData.setValue(error);
            }
        });
    }

    private void changeFavoriteStatus(PurchasedBindingModel favoriteModel, boolean isFavorite) {
        // Compares against the marking of the passed model, not the listed entry, and does nothing
        // when they already agree.
        if (favoriteModel.isMarking() == isFavorite) {
            return;
        }

        List<PurchasedBindingModel> currentList = searchListData.getValue();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        List<PurchasedBindingModel> newList = new ArrayList<>(currentList);
        int pos = -1;
        // Matches on myLibraryId and stops at the first hit; if no entry matches, the list is left
        // untouched.
        for (PurchasedBindingModel model : newList) {
            if (model.getMyLibraryId() == favoriteModel.getMyLibraryId()) {
                pos = newList.indexOf(model);
                break;
            }
        }

        if (pos == -1) {
            return;
        }

        // A copy is changed and put back at the same position, so the listed object is replaced
        // and the order is kept.
        PurchasedBindingModel copiedModel = favoriteModel.copy();
        copiedModel.setMarking(isFavorite);

        newList.remove(pos);
        newList.add(pos, copiedModel);
        searchListData.setValue(newList);
    }

    public void onClickListItem(PurchasedBindingModel model, String serverTime) {
        // A reserved item whose play start has been reached by server time gets its detail fetched
        // again, flagged as an immediate reservation, so the stored entry is refreshed before
        // detail opens.
        if (model.isReserveFlag() && ContentsUtil.isContentPlayBegin(model, DmmDate.convertDate(serverTime))) {
            fetchDetail(model, userSecretsHostService.fetchUserSecrets().getExploitId(), true);
            return;
        }
        if (model.getContentType().equals("vr")) {
            onClickVrContent(model, serverTime);
        } else if (model.getShopName().equals("ganime")) {
            purchasedListCallback.onClickPackContent(model);
        } else {
            purchasedListCallback.onClickDmmContent(model);
        }
    }

    private void onClickVrContent(PurchasedBindingModel model, String serverTime) {
        // The checks run in order and the first match wins. Reserved shows a message. Distribution
        // and license both expired show the expiry message. No license expiry, or a license not
        // yet expired, opens the content. A license that has expired while distribution has not
        // leads to deletion.
        if (model.isReserveFlag()) {
            errorLiveData.setValue(context.getString(R.string.purchased_reserve));
        } else if (ContentsUtil.isDistributionExpire(model, serverTime) && ContentsUtil.isExpire(model, serverTime)) {
            errorLiveData.setValue(context.getString(R.string.purchased_expiredate));
        } else if (model.getLicenseExpireOnPurchase() == null) {
            purchasedListCallback.onClickVrContent(model);
        } else if (!ContentsUtil.isExpire(model, serverTime)) {
            purchasedListCallback.onClickVrContent(model);
        } else {
            // The current number of results, or 0 when there is no list, tells the delete use case
            // how long the list is.
            int purchasedAllLength = searchListData.getValue() == null ? 0 : searchListData.getValue().size();
            deleteExpiredContentIfNeeded(model.getMyLibraryId(), purchasedAllLength);
        }
    }

    public void fetchDetail(final PurchasedBindingModel model, String exploitId, final boolean isImmediateReservationContent) {
        // Switched off again in each of the three callbacks below, so every outcome ends the
        // progress display.
        progressLiveData.setValue(true);
        GetPurchasedDetailConnection<GetPurchasedDetailEntity> connection = new GetPurchasedDetailConnection<>(context, "Digital_Api_Mylibrary.getDetail",
            GetPurchasedDetailParams.getDigitalGetDetailParam(model.getProductId(), model.getMyLibraryId(), model.getShopName(), exploitId), GetPurchasedDetailEntity.class,
            new DmmListener<GetPurchasedDetailEntity>() {
                public void onResponse(GetPurchasedDetailEntity entity) {
                    progressLiveData.setValue(false);

                    // A missing entity, contents or ratePattern is reported as a general system
                    // error, and nothing further happens.
                    if (DmmCommonUtil.isEmpty(entity) || DmmCommonUtil.isEmpty(entity.contents) || DmmCommonUtil.isEmpty(entity.contents.ratePattern)) {
                        errorLiveData.setValue(context.getString(R.string.error_system_message));
                        return;
                    }

                    // Refresh the stored item first when it was a reservation or its live schedule changed
                    if (isImmediateReservationContent || (model.getContentType().equals("live") && (!entity.contents.liveEnd.equals(model.getLiveEnd()) || !entity.contents.liveBegin.equals(model.getLiveBegin())))) {
                        // This path navigates only after finding the item in the current list; if
                        // the list is empty or the item is gone, no detail screen opens.
                        updatePurchasedContentIfNeeded(model, entity);
                    } else {
                        purchasedListCallback.transitionToDmmDetail(model, entity);
                    }
                }

                public void onErrorResponse(DmmApiError error) {
                    progressLiveData.setValue(false);
                    errorLiveData.setValue(error);
                }
            },
            new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    progressLiveData.setValue(false);
                    errorLiveData.setValue(error);
                }
            });
        connection.cancelAll(CONN_DETAIL_TAG);
        connection.connection(CONN_DETAIL_TAG);
    }

    public boolean showUnavailablePlayLiveContentsIfNeeded(PurchasedBindingModel model, GetPurchasedDetailEntity purchaseDetailEntity, int purchasedAllLength) {
        // Returns true when the caller must not play, after a message or deletion has already been
        // triggered. Only live content is checked; other types return false.
        if (DmmCommonUtil.isEmpty(model)) {
            errorLiveData.setValue(context.getString(R.string.purchased_contents_invalid));
            return true;
        }

        if (model.getContentType().equals("live")) {
            // Before the live gate opens, the message shows the live start time and the gate-open
            // time built from the server's detail.
            if (!ContentsUtil.isLiveOpen(purchaseDetailEntity.contents.playBegin, purchaseDetailEntity.contents.currentTime)) {
                String date = DmmDate.createGateOpenDate(purchaseDetailEntity.contents.playBegin);
                String startDate = DmmDate.createLiveStartTime(purchaseDetailEntity.contents.liveBegin);
                errorLiveData.setValue(context.getString(R.string.live_not_ready, startDate, date));
                return true;
            }
            if (ContentsUtil.isLiveClose(purchaseDetailEntity.contents.liveEnd, purchaseDetailEntity.contents.currentTime)) {
                // After the live end time, no message is shown; the expired-item deletion flow
                // runs instead.
                deleteExpiredContentIfNeeded(model.getMyLibraryId(), purchasedAllLength);
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of the live check for every non-live type; live content always returns false here.
     */
    public boolean showUnavailablePlayContentsIfNeeded(PurchasedBindingModel model, String serverTime, int purchasedAllLength) {
        if (DmmCommonUtil.isEmpty(model)) {
            errorLiveData.setValue(context.getString(R.string.purchased_contents_invalid));
            return true;
        }

        if (!model.getContentType().equals("live")) {
            // The order matters: reservation is checked first, then the case where both
            // distribution and license have expired, and only then a license-only expiry, which
            // triggers deletion.
            if (isReservation(model, serverTime)) {
                errorLiveData.setValue(context.getString(R.string.purchased_reserve));
                return true;
            }
            if (ContentsUtil.isDistributionExpire(model, serverTime) && ContentsUtil.isExpire(model, serverTime)) {
                errorLiveData.setValue(context.getString(R.string.purchased_expiredate));
                return true;
            }
            if (ContentsUtil.isExpire(model, serverTime)) {
                deleteExpiredContentIfNeeded(model.getMyLibraryId(), purchasedAllLength);
                return true;
            }
        }
        return false;
    }

    public void fetchPackContent(final PurchasedBindingModel model, String exploitId) {
        progressLiveData.setValue(true);
        // Request parameters. The library id is sent as a string, and the device is fixed to
        // android.
        Map<String, Object> params = new HashMap<>();
        params.put("exploit_id", exploitId);
        params.put("mylibrary_id", String.valueOf(model.getMyLibraryId()));
        params.put("product_id", model.getProductId());
        params.put("shop_name", model.getShopName());
        params.put("device", "android");
        GetPackConnection<GetPackEntity> connection = new GetPackConnection<>(
            context, params, GetPackEntity.class,
            new DmmListener<GetPackEntity>() {
                public void onResponse(GetPackEntity entity) {
                    progressLiveData.setValue(false);

                    // Pack items carry the tapped model's expireScreenView over to the pack parent
                    // before the pack detail opens. Non-pack items fall back to the regular detail
                    // route.
                    if (entity.data.isPack) {
                        entity.data.parent.expireScreenView = model.getExpireScreenView();
                        purchasedListCallback.transitionToPackDetail(model, entity);
                    } else {
                        purchasedListCallback.onClickDmmContent(model);
                    }
                }

                public void onErrorResponse(DmmApiError error) {
                    progressLiveData.setValue(false);
                    errorLiveData.setValue(error);
                }
            },
            new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    progressLiveData.setValue(false);
                    errorLiveData.setValue(error);
                }
            });
        connection.cancelAll(CONN_PACK_TAG);
        connection.connection(CONN_PACK_TAG);
    }

    private boolean isReservation(PurchasedBindingModel model, String serverTime) {
        // For HD archive content, reservation comes from the delivery start instead of the stored
        // flag. Example: server time earlier than deliveryBegin makes compareTo negative, so
        // isSameDeliveryBegin returns false and the item counts as reserved.
        if (model.isAksArchiveContent() && model.getGrade().equals("hd")) {
            return !isSameDeliveryBegin(model.getDeliveryBegin(), serverTime);
        } else {
            return model.isReserveFlag();
        }
    }

    private boolean isSameDeliveryBegin(String deliveryBegin, String serverTime) {
        // An empty delivery start returns false, so an HD archive item without one is always
        // treated as reserved.
        if (deliveryBegin.equals("")) {
            return false;
        }
        // True once server time is equal to or later than the delivery start.
        return TimeUtil.convertString2Calendar(serverTime).compareTo(TimeUtil.convertString2Calendar(deliveryBegin)) >= 0;
    }

    private void deleteExpiredContentIfNeeded(final int myLibraryId, final int purchasedAllLength) {
        progressLiveData.setValue(true);
        // Passes the remembered search parameters so the use case can take account of the current
        // search. On success it returns a model, handed on as the replacement to list in place of
        // the deleted item.
        deleteExpiredContentUseCase.execute(prevPageNum, prevSortValue, prevSearchWord, purchasedAllLength, myLibraryId, new UseCaseListener<PurchasedBindingModel>() {
            @Override
            public void onSuccess(PurchasedBindingModel addedMylibraryModel) {
                progressLiveData.setValue(false);
                purchasedListCallback.showDeleteExpiredContentDialog(myLibraryId, addedMylibraryModel);
            }

            @Override
            public void onError(Object error) {
                progressLiveData.setValue(false);
                // Any failure is shown as the same fixed expiry message; the actual error object
                // is not passed on.
                errorLiveData.setValue(context.getString(R.string.purchased_format_expiredate));
            }
        });
    }

    /**
     * Removes the deleted entry and its viewing history, then appends the replacement if one was
     * given and the list does not already contain an equal item. An empty list or an unknown id
     * changes nothing, and the viewing history is left in place.
     */
    public void updatePurchasedListAfterDelete(int deleteMylibraryId, PurchasedBindingModel addedMylibraryModel) {
        List<PurchasedBindingModel> currentList = searchListData.getValue();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        List<PurchasedBindingModel> newList = new ArrayList<>(currentList);

        int deletePos = -1;
        PurchasedBindingModel expiredModel = null;
        for (PurchasedBindingModel model : newList) {
            if (model.getMyLibraryId() == deleteMylibraryId) {
                deletePos = newList.indexOf(model);
                expiredModel = model;
                break;
            }
        }
        if (deletePos == -1) {
            return;
        }

        newList.remove(deletePos);
        String userId = userSecretsHostService.fetchUserSecrets().getUserId();
        // Viewing history is keyed by the current user's id, so the entry is removed for the
        // signed-in user only.
        ViewingHistory.remove(context, userId, expiredModel);

        if (addedMylibraryModel != null && !newList.contains(addedMylibraryModel)) {
            newList.add(addedMylibraryModel);
        }
        searchListData.setValue(newList);
    }

    private void updatePurchasedContentIfNeeded(final PurchasedBindingModel model, final GetPurchasedDetailEntity entity) {
        List<PurchasedBindingModel> currentList = searchListData.getValue();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        List<PurchasedBindingModel> newList = new ArrayList<>(currentList);
        if (newList.isEmpty()) {
            return;
        }

        int pos = -1;
        for (PurchasedBindingModel listedModel : newList) {
            if (listedModel.getMyLibraryId() == model.getMyLibraryId()) {
                pos = newList.indexOf(listedModel);
                break;
            }
        }
        if (pos == -1) {
            return;
        }

        // Copies the tapped model and overwrites the reservation flag, play start and live times
        // with the values returned by the server.
        PurchasedBindingModel copiedModel = model.copy();
        copiedModel.setReserveFlag(entity.contents.reserveFlag);
        copiedModel.setPlayBegin(entity.contents.playBegin);
        copiedModel.setLiveBegin(entity.contents.liveBegin);
        copiedModel.setLiveEnd(entity.contents.liveEnd);

        newList.remove(pos);
        newList.add(pos, copiedModel);
        searchListData.setValue(newList);
        // Opens detail with the refreshed copy, so the screen shows the same values the list now
        // holds.
        purchasedListCallback.transitionToDmmDetail(copiedModel, entity);

        // The same four fields are written to the local database on a background thread after the
        // list has been updated. If no stored row exists for the id, only the in-memory list
        // reflects the change.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                PurchasedContentDao purchasedContentDao = PurchasedDatabase.getInstance(context).purchasedContentDao();
                PurchasedContent saveContent = purchasedContentDao.fetchById(model.getMyLibraryId());
                if (saveContent == null) {
                    return;
                }

                saveContent.setReserveFlag(entity.contents.reserveFlag);
                saveContent.setPlayBegin(entity.contents.playBegin);
                saveContent.setLiveBegin(entity.contents.liveBegin);
                saveContent.setLiveEnd(entity.contents.liveEnd);
                purchasedContentDao.update(saveContent);
            }

        });
    }

    public void savedViewingHistory(int myLibraryId) {
        // Saves history only for an item still listed; with no list, or no entry with this id,
        // nothing is saved.
        List<PurchasedBindingModel> currentList = searchListData.getValue();
        if (currentList == null) {
            return;
        }

        String userId = userSecretsHostService.fetchUserSecrets().getUserId();
        // Stops at the first entry with a matching id, so an id listed twice is saved once.
        for (PurchasedBindingModel model : currentList) {
            if (model.getMyLibraryId() == myLibraryId) {
                ViewingHistory.save(context, userId, model);
                return;
            }
        }
    }
}
