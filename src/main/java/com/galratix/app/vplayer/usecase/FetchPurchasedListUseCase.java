/*
 * Declares the request for one page of purchased items, sorted and filtered by a marking flag, and
 * delivered as a list of binding models.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

import java.util.List;

public interface FetchPurchasedListUseCase {
    void execute(
            int page,
            String sortValue,
            boolean isMarking,
            int purchasedPageTotal,
            UseCaseListener<List<PurchasedBindingModel>> listener);

}
