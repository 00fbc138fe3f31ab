/*
 * Loads the navigation item list for the UI: fetchNavigationItemList checks connectivity, asks the
 * repository inside a coroutine tied to the view model's lifetime, and publishes the response
 * through navigationItemListLiveData, with the whole block run under errorLiveData.catchIfThrow.
 */
package com.galratix.app.vplayer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.api.data.FetchNavigationItemResponse
import com.galratix.app.digital.api.data.NavigationApiResponse
import com.galratix.app.digital.error.NetworkOfflineException
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.util2.NetworkUtil
import com.galratix.app.vplayer.repository.NavigationRepository
import kotlinx.coroutines.launch

class NavigationViewModel(
    private val app: Application,
    private val navigationRepository: NavigationRepository,
    val errorLiveData: ErrorLiveData
) : AndroidViewModel(app) {

    private val _navigationItemListLiveData = MutableLiveData<NavigationApiResponse<FetchNavigationItemResponse>>()
    val navigationItemListLiveData: LiveData<NavigationApiResponse<FetchNavigationItemResponse>>
        get() = _navigationItemListLiveData

    fun fetchNavigationItemList() {
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // Throwing here when offline means the repository is never called without a
                // network.
                if (!NetworkUtil.isOnline(app)) {
                    throw NetworkOfflineException
                }
                // postValue allows posting from any thread; if several values are posted before
                // the main thread delivers them, observers get only the last one.
                _navigationItemListLiveData.postValue(navigationRepository.fetch())
            }
        }
    }
}
