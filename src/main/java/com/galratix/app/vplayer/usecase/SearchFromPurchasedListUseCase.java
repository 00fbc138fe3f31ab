package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.base.Sort;

import java.util.List;

/**
 * ユースケース: キーワード検索
 *
 * 購入済み商品のデータが全件端末に保存されていることを前提に動く
 */
public interface SearchFromPurchasedListUseCase {
    /**
     * キーワード検索を実行する
     */
    void execute(int page,
                 String word,
                 Sort sort,
                 int purchasedPageTotal,
                 UseCaseListener<List<PurchasedBindingModel>> listener);
}
