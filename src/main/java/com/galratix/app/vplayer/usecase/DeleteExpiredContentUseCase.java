/*
 * Declares two overloads of one asynchronous operation that deliver a single PurchasedBindingModel
 * through a UseCaseListener. They differ only in taking a boolean marking flag or a search word.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

public interface DeleteExpiredContentUseCase {
    void execute(int page,
                 String sortVal,
                 boolean isMarking,
                 int purchasedPageTotal,
                 int maxOfMyLibraryId,
                 UseCaseListener<PurchasedBindingModel> listener);
    void execute(int page,
                 String sortVal,
                 String searchWord,
                 int purchasedPageTotal,
                 int maxOfMyLibraryId,
                 UseCaseListener<PurchasedBindingModel> listener);
}
