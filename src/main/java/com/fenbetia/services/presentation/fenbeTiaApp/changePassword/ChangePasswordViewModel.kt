/*
 * Sends a change-password request on the IO dispatcher and reports it through a LiveData: loading
 * first, then the final result. When the first reply has status 3, the result depends on
 * getAuthorization's return code. A code of 1 repeats the request, -9 becomes an error with code
 * -9, and any other code becomes an error with -1.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.changePassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePasswordViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences,
) : BaseViewModel() {
    /**
     * Holds the latest outcome. Reading it before the first request finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changePasswordApiResult: ApiResult<LoginResp>
    var changePasswordObserver = MutableLiveData<ApiResult<LoginResp>>()
    fun changePassword(data: HashMap<String, Any>) {
        // LiveData.setValue must run on the main thread, so callers must invoke this method there.
        changePasswordObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            changePasswordApiResult = tahweelaUseCases.changePassword(data = data)
            // Status 3: renew authorization, then retry the request once
            if (changePasswordApiResult.status == 3) {
                when(getAuthorization(tahweelaUseCases, globalPreferences)){
                    // The retry's result is final, even if it also returns status 3.
                    1 -> changePasswordApiResult = tahweelaUseCases.changePassword(data = data)
                    -9 -> changePasswordApiResult = ApiResult.error("", -9, null)
                    else -> changePasswordApiResult = ApiResult.error("", -1, null)
                }
            }
            // Switches back to Main because the result is published with setValue, not postValue.
            withContext(Dispatchers.Main) { changePasswordObserver.value = changePasswordApiResult }
        }
    }
}
