/*
 * Callbacks the purchased list's items and loaders use to reach their host. The interface covers
 * three content-kind click handlers, a sub-navigation refresh, and transitions that carry the
 * fetched entity. It also covers a delete-expired dialog that takes a message resource.
 */
package com.galratix.app.vplayer.fragment.purchased;

import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.vplayer.entity.connection.GetPurchasedDetailEntity;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

public interface PurchasedListCallback {
    void onClickVrContent(PurchasedBindingModel bindingModel);
    void onClickDmmContent(PurchasedBindingModel bindingModel);
    void onClickPackContent(PurchasedBindingModel bindingModel);

    void updateSubNavigation();
    void transitionToPackDetail(PurchasedBindingModel bindingModel, GetPackEntity getPackEntity);
    void transitionToDmmDetail(PurchasedBindingModel bindingModel, GetPurchasedDetailEntity getPurchasedDetailEntity);
    /**
     * messageResourceId is a string resource ID for the dialog text, paired with the item to
     * delete.
     */
    void showDeleteExpiredContentDialog(int messageResourceId, PurchasedBindingModel bindingModel);
}
