/*
 * Handles a Volley transport failure of the marking request sent from the view model's
 * viewing-history path: it logs the message and a fixed exception to Crashlytics, then turns off
 * the shared progress flag and publishes the error.
 */
package com.galratix.app.vplayer.viewmodel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class GetMarkingErrorListener implements Response.ErrorListener {

    final PurchasedListViewModel viewModel;

    GetMarkingErrorListener(final PurchasedListViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FirebaseCrashlytics.getInstance().log("【API】ERROR_MSG: " + error.getMessage());
        FirebaseCrashlytics.getInstance().recordException(new Exception("【API】GetMarkingConnection Failed With Error!"));
        viewModel.progressLiveData.setValue(false);
        viewModel.errorLiveData.setValue(error);
    }
}
