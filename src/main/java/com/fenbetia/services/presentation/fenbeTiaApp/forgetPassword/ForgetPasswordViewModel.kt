/*
 * Sends a forgot-password request through the injected use cases and reports it on one LiveData:
 * observers first see a loading state, then whatever result the use case returns.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword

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

class ForgetPasswordViewModel@Inject constructor(private val tahweelaUseCases: TahweelaUseCases):ViewModel() {
    var forgetPasswordObserver:MutableLiveData<ApiResult<LoginResp>> = MutableLiveData()
    fun forgetPassword(data:HashMap<String,Any>){
        forgetPasswordObserver.value=ApiResult.loading()
        viewModelScope.launch (Dispatchers.IO){
            val response =tahweelaUseCases.forgetPassword(data)
            // Switching back to Main is required because setting value on a MutableLiveData from a
            // background thread throws.
            withContext(Dispatchers.Main){
                forgetPasswordObserver.value=response
            }
        }

    }
}
