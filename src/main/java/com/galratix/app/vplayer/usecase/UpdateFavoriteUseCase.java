/*
 * Declares an asynchronous update of one purchased item that reports a Boolean result.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.repository.PurchasedContentDataModel;

public interface UpdateFavoriteUseCase {
    void execute(PurchasedContentDataModel dataModel, UseCaseListener<Boolean> listener);
}
