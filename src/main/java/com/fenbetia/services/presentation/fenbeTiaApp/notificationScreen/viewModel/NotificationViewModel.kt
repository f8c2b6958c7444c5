/*
 * Loads one page of a user's notifications on an IO coroutine and publishes the progress and the
 * outcome through notificationObserver. Page 0 posts loading and later pages post loadingMore, so
 * an observer can tell a first load from a next-page load. A status of 3 triggers
 * getAuthorization. After that, the fetch is retried once, or the result becomes an error with
 * code -9 or -1. The final result is always posted on the main thread.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences,
) : BaseViewModel() {

    /**
     * Written on the IO coroutine and read in the main-thread block that posts it; holds the
     * latest call's result.
     */
    lateinit var notificationApiResult: ApiResult<NotificationResp>
    var notificationObserver: MutableLiveData<ApiResult<NotificationResp>> = MutableLiveData()

    fun getNotification(userId: Int, langId: Int, pageNum: Int) {
        // Example: pageNum 0 posts loading(), and pageNum 2 posts loadingMore(); the value is set
        // directly, so LiveData requires this call to come from the main thread.
        if (pageNum == 0)
            notificationObserver.value = ApiResult.loading()
        else
            notificationObserver.value = ApiResult.loadingMore()
        viewModelScope.launch(Dispatchers.IO) {
            notificationApiResult =
                tahweelaUseCases.getUserNotifications(userId, langId, pageNum)
            // status 3: re-authorize and retry once
            if (notificationApiResult.status == 3) {
                // A return of 1 repeats the same request once, and the retried result is not
                // checked for status 3 again; -9 keeps the code -9, and any other value becomes
                // -1.
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> notificationApiResult =
                        tahweelaUseCases.getUserNotifications(userId, langId, pageNum)
                    -9 -> notificationApiResult = ApiResult.error("", -9, null)
                    else -> notificationApiResult = ApiResult.error("", -1, null)
                }

            }
            // LiveData's value setter must run on the main thread, so the coroutine switches from
            // IO before posting.
            withContext(Dispatchers.Main) { notificationObserver.value = notificationApiResult }
        }
    }
}
