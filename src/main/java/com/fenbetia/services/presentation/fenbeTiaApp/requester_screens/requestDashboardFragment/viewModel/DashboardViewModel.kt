/*
 * Loads the requester dashboard for one user, language, sort type and date range, and publishes
 * the outcome through dashboardMainObserver. A loading value is posted first, and the final result
 * follows on the main thread. The request runs on the IO dispatcher. A status of 3 triggers
 * getAuthorization, after which the request is retried once or replaced by an error result.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.dashboardResponse.DashBoardResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {

    var dashboardMainObserver = MutableLiveData<ApiResult<DashBoardResp>>()
    lateinit var mainData: ApiResult<DashBoardResp>

    fun getDashboardDAta(userId: Int, langId: Int, sortType: Int, dateFrom: String, dateTo: String) {
        // Set synchronously, so the method must be called on the main thread; observers see
        // loading before any result.
        dashboardMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<DashBoardResp> = tahweelaUseCases.getMainRequesterDashBoardData(userId, langId, sortType, dateFrom, dateTo)
            //Authorization
            if (mainData.status == 3) {
                // Result 1 repeats the identical request once and publishes whatever it returns,
                // even another status 3. Result -9 becomes an error with code -9, and any other
                // value becomes code -1.
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.getMainRequesterDashBoardData(userId, langId, sortType, dateFrom, dateTo)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                dashboardMainObserver.value = mainData
            }
        }
    }
}
