package com.galratix.app.vplayer.fragment.store;

import android.content.DialogInterface;

class StoreMonthlyActressList$3 implements DialogInterface.OnCancelListener {
    /**
     * This is a strong reference, so the list stays reachable for as long as the dialog holds this
     * listener.
     */
    final StoreMonthlyActressList actressList;

    StoreMonthlyActressList$3(final StoreMonthlyActressList actressList) {
        this.actressList = actressList;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Restore the previously selected ruby type when the dialog is cancelled
        actressList.mRubyTypeId = actressList.mCurrentRubyTypeId;
    }
}
