/*
 * Produces PurchasedSearchViewModel instances for a ViewModelProvider. The constructor stores a
 * context, the purchased-list search use case, the favorite and expired-content use cases and the
 * user secrets host service. create passes these same references into every view model it makes.
 * It follows the list factory's shape, with the search use case in place of the fetch use case.
 */
package com.galratix.app.vplayer.fragment.purchased;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.usecase.DeleteExpiredContentUseCase;
import com.galratix.app.vplayer.usecase.SearchFromPurchasedListUseCase;
import com.galratix.app.vplayer.usecase.UpdateFavoriteUseCase;
import com.galratix.app.vplayer.viewmodel.PurchasedSearchViewModel;

public class PurchasedSearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    private Context context;
    /**
     * Search use case that takes the place of the fetch use case held by the list screen's
     * factory.
     */
    @NonNull
    private SearchFromPurchasedListUseCase searchFromPurchasedListUseCase;
    @NonNull
    private UpdateFavoriteUseCase updateFavoriteUseCase;
    @NonNull
    private DeleteExpiredContentUseCase deleteExpiredContentUseCase;
    @NonNull
    private UserSecretsHostService userSecretsHostService;


    public PurchasedSearchViewModelFactory(@NonNull Context context, @NonNull SearchFromPurchasedListUseCase searchFromPurchasedListUseCase, @NonNull UpdateFavoriteUseCase updateFavoriteUseCase, @NonNull DeleteExpiredContentUseCase deleteExpiredContentUseCase
            , @NonNull UserSecretsHostService userSecretsHostService) {
        super();
        this.context = context;
        this.searchFromPurchasedListUseCase = searchFromPurchasedListUseCase;
        this.updateFavoriteUseCase = updateFavoriteUseCase;
        this.deleteExpiredContentUseCase = deleteExpiredContentUseCase;
        this.userSecretsHostService = userSecretsHostService;
    }

    /**
     * modelClass is not consulted and a fresh PurchasedSearchViewModel results from each call. The
     * unchecked cast therefore only holds when the caller asks for that class, and a request for
     * any other ViewModel type would fail at the caller's cast.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new PurchasedSearchViewModel(context, searchFromPurchasedListUseCase, updateFavoriteUseCase, deleteExpiredContentUseCase, userSecretsHostService);
    }
}
