/*
 * Runs the reset-password request and reports its progress through resetPasswordObserver. A call
 * to resetPassword first sets a loading result, then runs the use case on the IO dispatcher, then
 * switches back to the main thread to publish the final ApiResult. Observers therefore see loading
 * first and the outcome after it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.resetPassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases
) : ViewModel() {

    var resetPasswordObserver: MutableLiveData<ApiResult<LoginResp>> = MutableLiveData()

    fun resetPassword(data: HashMap<String, Any>) {
        resetPasswordObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = tahweelaUseCases.resetPassword(data)
            // LiveData.value may only be set on the main thread, so the result is handed back from
            // IO before it is assigned.
            withContext(Dispatchers.Main) {
                resetPasswordObserver.value = result
            }
        }
    }

}
